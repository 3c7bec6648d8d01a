/*
 * Holds one small-place record as 22 string fields, each exposed through a plain getter and setter
 * pair with no validation, conversion or derived value. A caller fills it through the setters and
 * reads the same values back unchanged.
 */
package com.caldedex.android.daliandong.network.vo;

/**
 * No equals or hashCode is defined, so two instances holding identical values still compare
 * unequal and hash by identity.
 */
public class SmallPlaceWgy {

    /**
     * Upper-case names with underscores are kept verbatim in both the fields and the accessor
     * names, so anything that binds by field or property name sees exactly these spellings, and
     * renaming one changes that binding.
     */
    private String WG_ID;
    private String ZYJG_DEPART;
    private String PTYPE;
    private String IS_ZL;
    private String ZYJG_JGRY;
    private String NAME;
    private String ZZQK;
    private String JYXZ_NAME;
    private String COMMUNITY_ID;
    private String JYXZ;
    private String COMMUNITY;
    private String IS_AQYH;
    private String ADDRESS;
    private String WGY_ID;
    private String ZYJG_LEADER;
    private String TEL;
    private String ID;
    private String CREATE_TIME;
    private String TYPE;
    private String WGY_TEL;
    private String REMARK;
    private String FZR;

    public String getWG_ID() {
        return WG_ID;
    }

    /**
     * Every setter stores its argument as given, including null or an empty string, with no
     * trimming or checks.
     */
    public void setWG_ID(String WG_ID) {
        this.WG_ID = WG_ID;
    }

    public String getZYJG_DEPART() {
        return ZYJG_DEPART;
    }

    public void setZYJG_DEPART(String ZYJG_DEPART) {
        this.ZYJG_DEPART = ZYJG_DEPART;
    }

    public String getPTYPE() {
        return PTYPE;
    }

    public void setPTYPE(String PTYPE) {
        this.PTYPE = PTYPE;
    }

    /**
     * This flag is held as text rather than a boolean, so callers must compare strings, and an
     * unset value is null rather than false.
     */
    public String getIS_ZL() {
        return IS_ZL;
    }

    public void setIS_ZL(String IS_ZL) {
        this.IS_ZL = IS_ZL;
    }

    public String getZYJG_JGRY() {
        return ZYJG_JGRY;
    }

    public void setZYJG_JGRY(String ZYJG_JGRY) {
        this.ZYJG_JGRY = ZYJG_JGRY;
    }

    public String getNAME() {
        return NAME;
    }

    public void setNAME(String NAME) {
        this.NAME = NAME;
    }

    public String getZZQK() {
        return ZZQK;
    }

    public void setZZQK(String ZZQK) {
        this.ZZQK = ZZQK;
    }

    public String getJYXZ_NAME() {
        return JYXZ_NAME;
    }

    public void setJYXZ_NAME(String JYXZ_NAME) {
        this.JYXZ_NAME = JYXZ_NAME;
    }

    public String getCOMMUNITY_ID() {
        return COMMUNITY_ID;
    }

    public void setCOMMUNITY_ID(String COMMUNITY_ID) {
        this.COMMUNITY_ID = COMMUNITY_ID;
    }

    public String getJYXZ() {
        return JYXZ;
    }

    public void setJYXZ(String JYXZ) {
        this.JYXZ = JYXZ;
    }

    public String getCOMMUNITY() {
        return COMMUNITY;
    }

    public void setCOMMUNITY(String COMMUNITY) {
        this.COMMUNITY = COMMUNITY;
    }

    /**
     * Like IS_ZL, this flag is a string, not a boolean.
     */
    public String getIS_AQYH() {
        return IS_AQYH;
    }

    public void setIS_AQYH(String IS_AQYH) {
        this.IS_AQYH = IS_AQYH;
    }

    public String getADDRESS() {
        return ADDRESS;
    }

    public void setADDRESS(String ADDRESS) {
        this.ADDRESS = ADDRESS;
    }

    public String getWGY_ID() {
        return WGY_ID;
    }

    public void setWGY_ID(String WGY_ID) {
        this.WGY_ID = WGY_ID;
    }

    public String getZYJG_LEADER() {
        return ZYJG_LEADER;
    }

    public void setZYJG_LEADER(String ZYJG_LEADER) {
        this.ZYJG_LEADER = ZYJG_LEADER;
    }

    public String getTEL() {
        return TEL;
    }

    public void setTEL(String TEL) {
        this.TEL = TEL;
    }

    /**
     * ID is a separate field from WG_ID, WGY_ID and COMMUNITY_ID; each accessor pair reads or
     * writes only its own field.
     */
    public String getID() {
        return ID;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    /**
     * Kept as a raw string with no date parsing, so its format is whatever was set.
     */
    public String getCREATE_TIME() {
        return CREATE_TIME;
    }

    public void setCREATE_TIME(String CREATE_TIME) {
        this.CREATE_TIME = CREATE_TIME;
    }

    public String getTYPE() {
        return TYPE;
    }

    public void setTYPE(String TYPE) {
        this.TYPE = TYPE;
    }

    /**
     * Separate from TEL; both are strings, so leading zeros or a plus sign are preserved.
     */
    public String getWGY_TEL() {
        return WGY_TEL;
    }

    public void setWGY_TEL(String WGY_TEL) {
        this.WGY_TEL = WGY_TEL;
    }

    public String getREMARK() {
        return REMARK;
    }

    public void setREMARK(String REMARK) {
        this.REMARK = REMARK;
    }

    public String getFZR() {
        return FZR;
    }

    public void setFZR(String FZR) {
        this.FZR = FZR;
    }
}
