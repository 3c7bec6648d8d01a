/*
 * Holds one enterprise record of twenty-one string fields, each with a getter and a setter that
 * store and return it unchanged. It is Serializable, so an instance can be put whole into an
 * Intent or Bundle, and every field must stay serializable for that to keep working. Several
 * fields come in pairs of a code and a _NAME text, such as QYGM with QYGM_NAME and QYXZ with
 * QYXZ_NAME. Each member of a pair must be set on its own, since nothing derives one from the
 * other.
 */
package com.garrenex.person.bean;

import java.io.Serializable;

public class EnterpriseBean implements Serializable {

    private String APPUSER_ID;
    private String ID;
    private String ENTERPRISE_NUMBER;
    private String GSJJ;
    private String NAME;
    private String QYGM;
    private String QYGM_NAME;
    private String ZCZB;
    private String CREATE_TIME;
    /**
     * Spelled ADRESS in the field and in both accessors, so a rename must change all three
     * together.
     */
    private String ENTERPRISE_ADRESS;
    private String QYXZ;
    /**
     * IS_CHECK, like IS_LOOK, is a string rather than a boolean, so any check against it compares
     * text.
     */
    private String IS_CHECK;
    private String JYFW;
    private String TEL;
    private String QYXZ_NAME;
    /**
     * Picture and logo fields hold text only; nothing in this class loads or validates an address.
     */
    private String YYZZ_PICTURE;
    private String BUILD_TIME;
    /**
     * Declared apart from the other fields but handled the same way: a plain string that is null
     * until it is set.
     */
    private String SEND_ID;
    private String IS_LOOK;
    private String LOGO;
    private String FRDB;

    public String getSEND_ID() {
        return SEND_ID;
    }

    public void setSEND_ID(String SEND_ID) {
        this.SEND_ID = SEND_ID;
    }

    public String getIS_LOOK() {
        return IS_LOOK;
    }

    public void setIS_LOOK(String IS_LOOK) {
        this.IS_LOOK = IS_LOOK;
    }



    public String getJYFW() {
        return JYFW;
    }

    public void setJYFW(String JYFW) {
        this.JYFW = JYFW;
    }

    public String getTEL() {
        return TEL;
    }

    public String getYYZZ_PICTURE() {
        return YYZZ_PICTURE;
    }

    public void setYYZZ_PICTURE(String YYZZ_PICTURE) {
        this.YYZZ_PICTURE = YYZZ_PICTURE;
    }

    public void setTEL(String TEL) {
        this.TEL = TEL;
    }

    public String getAPPUSER_ID() {
        return APPUSER_ID;
    }

    public void setAPPUSER_ID(String APPUSER_ID) {
        this.APPUSER_ID = APPUSER_ID;
    }

    public String getQYXZ_NAME() {
        return QYXZ_NAME;
    }

    public void setQYXZ_NAME(String QYXZ_NAME) {
        this.QYXZ_NAME = QYXZ_NAME;
    }


    public String getLOGO() {
        return LOGO;
    }

    public void setLOGO(String LOGO) {
        this.LOGO = LOGO;
    }

    public String getQYGM() {
        return QYGM;
    }

    public void setQYGM(String QYGM) {
        this.QYGM = QYGM;
    }

    public String getFRDB() {
        return FRDB;
    }

    public void setFRDB(String FRDB) {
        this.FRDB = FRDB;
    }

    public String getENTERPRISE_NUMBER() {
        return ENTERPRISE_NUMBER;
    }

    public void setENTERPRISE_NUMBER(String ENTERPRISE_NUMBER) {
        this.ENTERPRISE_NUMBER = ENTERPRISE_NUMBER;
    }

    public String getQYXZ() {
        return QYXZ;
    }

    public void setQYXZ(String QYXZ) {
        this.QYXZ = QYXZ;
    }

    public String getGSJJ() {
        return GSJJ;
    }

    public void setGSJJ(String GSJJ) {
        this.GSJJ = GSJJ;
    }

    public String getNAME() {
        return NAME;
    }

    public void setNAME(String NAME) {
        this.NAME = NAME;
    }

    public String getQYGM_NAME() {
        return QYGM_NAME;
    }

    public void setQYGM_NAME(String QYGM_NAME) {
        this.QYGM_NAME = QYGM_NAME;
    }

    /**
     * ZCZB is kept as text like every other field, so any amount it holds must be parsed by
     * whoever reads it.
     */
    public String getZCZB() {
        return ZCZB;
    }

    public void setZCZB(String ZCZB) {
        this.ZCZB = ZCZB;
    }

    public String getIS_CHECK() {
        return IS_CHECK;
    }

    public void setIS_CHECK(String IS_CHECK) {
        this.IS_CHECK = IS_CHECK;
    }

    public String getENTERPRISE_ADRESS() {
        return ENTERPRISE_ADRESS;
    }

    public void setENTERPRISE_ADRESS(String ENTERPRISE_ADRESS) {
        this.ENTERPRISE_ADRESS = ENTERPRISE_ADRESS;
    }

    public String getCREATE_TIME() {
        return CREATE_TIME;
    }

    public void setCREATE_TIME(String CREATE_TIME) {
        this.CREATE_TIME = CREATE_TIME;
    }

    public String getID() {
        return ID;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public String getBUILD_TIME() {
        return BUILD_TIME;
    }

    public void setBUILD_TIME(String BUILD_TIME) {
        this.BUILD_TIME = BUILD_TIME;
    }
}
