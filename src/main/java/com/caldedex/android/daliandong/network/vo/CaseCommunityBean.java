/*
 * Holds one community record with upper-case ID, TYPE and DESCRIPTION strings, a STREET_TYPE of
 * open type and a separate currentcommunityid. Each field has a plain getter and setter that does
 * no checks.
 */
package com.caldedex.android.daliandong.network.vo;

public class CaseCommunityBean {
    /**
     * ID : 5b3b16b5418c4dc1ab75jock8971181
     * STREET_TYPE : null
     * TYPE : 01
     * DESCRIPTION : 龙禧佳苑1期
     */

    private String ID;
    /**
     * Typed as Object, so it can hold any value, including null as in the sample, and callers must
     * cast it before use.
     */
    private Object STREET_TYPE;
    private String TYPE;
    private String DESCRIPTION;
    /**
     * Absent from the sample record and kept apart from ID; no accessor copies one into the other.
     */
    private String currentcommunityid;

    public String getID() {
        return ID;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public String getDESCRIPTION() {
        return DESCRIPTION;
    }

    public void setDESCRIPTION(String DESCRIPTION) {
        this.DESCRIPTION = DESCRIPTION;
    }

    public Object getSTREET_TYPE() {
        return STREET_TYPE;
    }

    public void setSTREET_TYPE(Object STREET_TYPE) {
        this.STREET_TYPE = STREET_TYPE;
    }

    public String getTYPE() {
        return TYPE;
    }

    public void setTYPE(String TYPE) {
        this.TYPE = TYPE;
    }

    public String getCurrentcommunityid() {
        return currentcommunityid;
    }

    public void setCurrentcommunityid(String currentcommunityid) {
        this.currentcommunityid = currentcommunityid;
    }
}
