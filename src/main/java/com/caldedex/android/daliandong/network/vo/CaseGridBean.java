/*
 * Holds one grid record with CODE, DESCRIPTION and ID strings matching the sample, plus a separate
 * currentgridid. All four have plain accessors.
 */
package com.caldedex.android.daliandong.network.vo;

public class CaseGridBean {

    /**
     * CODE : D110221
     * DESCRIPTION : 中委(S)一网格
     * ID : 01030001
     */

    private String CODE;
    private String DESCRIPTION;
    private String ID;
    /**
     * Absent from the sample record and kept apart from ID; no setter copies one into the other.
     */
    private String currentgridid;

    public String getCODE() {
        return CODE;
    }

    public void setCODE(String CODE) {
        this.CODE = CODE;
    }

    public String getID() {
        return ID;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public String getCurrentgridid() {
        return currentgridid;
    }

    public void setCurrentgridid(String currentgridid) {
        this.currentgridid = currentgridid;
    }

    public String getDESCRIPTION() {
        return DESCRIPTION;
    }

    public void setDESCRIPTION(String DESCRIPTION) {
        this.DESCRIPTION = DESCRIPTION;
    }
}
