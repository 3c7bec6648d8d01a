/*
 * Holds one front-page list entry as flat text and integer fields, with plain getters and setters
 * and no other logic.
 */
package com.caldedex.android.daliandong.network.vo;

public class FirstPageListBean {

    private String TYPE;
    /**
     * The three int fields default to 0 when unset, so a missing count and a real zero look the
     * same.
     */
    private int NUMBER;
    private String NAME;
    private String CODE;
    /**
     * Stored separately from CODE; nothing here checks that it matches another entry's CODE.
     */
    private String PCODE;
    private int TYPE_NUMBER;
    private int DATA_NUMBER;

    public String getTYPE() {
        return TYPE;
    }

    public void setTYPE(String TYPE) {
        this.TYPE = TYPE;
    }

    public int getNUMBER() {
        return NUMBER;
    }

    public void setNUMBER(int NUMBER) {
        this.NUMBER = NUMBER;
    }

    public String getNAME() {
        return NAME;
    }

    public void setNAME(String NAME) {
        this.NAME = NAME;
    }

    public String getCODE() {
        return CODE;
    }

    public void setCODE(String CODE) {
        this.CODE = CODE;
    }

    public String getPCODE() {
        return PCODE;
    }

    public void setPCODE(String PCODE) {
        this.PCODE = PCODE;
    }

    public int getTYPE_NUMBER() {
        return TYPE_NUMBER;
    }

    public void setTYPE_NUMBER(int TYPE_NUMBER) {
        this.TYPE_NUMBER = TYPE_NUMBER;
    }

    public int getDATA_NUMBER() {
        return DATA_NUMBER;
    }

    public void setDATA_NUMBER(int DATA_NUMBER) {
        this.DATA_NUMBER = DATA_NUMBER;
    }
}
