/*
 * Holds a detail reply in three nested levels: the outer object carries a numeric status and an
 * exception text next to a body, the body holds one DysjBean, and that bean holds the record's
 * fields as plain strings. None of these classes has logic beyond getters and setters, and each
 * has only the implicit no-argument constructor. So a new instance starts with status 0 and every
 * reference field null until a setter or outside code assigns it.
 */
package com.caldedex.android.daliandong.network.vo;

/**
 * Callers reach the record through getBody().getDysj(), and either link may be null because
 * nothing here creates the body or the bean.
 */
public class DetailResponse {

    /**
     * A primitive int, so an unset status reads as 0 rather than null, and a caller cannot tell an
     * absent value from a real 0.
     */
    private int status;
    /**
     * Kept as text only; setting it does not change status or body.
     */
    private String exception;
    /**
     * Stays null until setBody is called; the getter does not create an empty body on demand.
     */
    private BodyBean body;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getException() {
        return exception;
    }

    public void setException(String exception) {
        this.exception = exception;
    }

    /**
     * Returns the stored reference itself, so changes made through it show up in this response.
     */
    public BodyBean getBody() {
        return body;
    }

    /**
     * Replaces the whole body, and with it the DysjBean it holds; null is accepted and stored.
     */
    public void setBody(BodyBean body) {
        this.body = body;
    }

    /**
     * Static, so it can be built on its own without an enclosing DetailResponse instance.
     */
    public static class BodyBean {

        /**
         * Holds one record, not a list; setting it again overwrites the previous one.
         */
        private DysjBean dysj;

        public DysjBean getDysj() {
            return dysj;
        }

        public void setDysj(DysjBean dysj) {
            this.dysj = dysj;
        }

        /**
         * Every field is a String, even those named like times or flags, so no parsing, date
         * conversion or number check happens here and callers must convert the text themselves.
         */
        public static class DysjBean {

            private String ID;
            private String WG_ID;
            private String WGY_ID;
            private String NAME;
            private String TEL;
            private String ADDRESS;
            /**
             * JYXZ, TYPE and PTYPE each have a matching _NAME field stored separately; setting one
             * never updates its partner, so the two can disagree if only one is changed.
             */
            private String JYXZ;
            private String PIC;
            private String CREATE_TIME;
            /**
             * ZYJG_LEADER and ZYJG_LEADER1, and likewise the DEPART and JGRY pairs below, are
             * independent fields with no link kept between them.
             */
            private String ZYJG_LEADER;
            private String ZYJG_LEADER1;
            private String ZYJG_DEPART1;
            private String ZYJG_DEPART;
            /**
             * Held as raw text like IS_YY and IS_AQYH; no boolean conversion is done, so any check
             * on it must compare strings.
             */
            private String IS_ZL;
            private String ZYJG_JGRY;
            private String ZYJG_JGRY1;
            private String TYPE;
            private String PTYPE;
            private String PTYPE_NAME;
            /**
             * COMMUNITY_ID and COMMUNITY are set separately, and nothing here keeps them
             * consistent.
             */
            private String COMMUNITY_ID;
            private String REMARK;
            private String ZZQK;
            private String IS_YY;
            private String IS_AQYH;
            private String PIC_TIME;
            private String WGY_TEL;
            private String TYPE_NAME;
            private String COMMUNITY;
            private String FZR;
            private String JYXZ_NAME;

            /**
             * Accessors follow the field names exactly, underscores and capitals included, so
             * renaming a field means renaming its getter and setter too.
             */
            public String getJYXZ_NAME() {
                return JYXZ_NAME;
            }

            public void setJYXZ_NAME(String JYXZ_NAME) {
                this.JYXZ_NAME = JYXZ_NAME;
            }

            public String getID() {
                return ID;
            }

            public void setID(String ID) {
                this.ID = ID;
            }

            public String getWG_ID() {
                return WG_ID;
            }

            public void setWG_ID(String WG_ID) {
                this.WG_ID = WG_ID;
            }

            public String getWGY_ID() {
                return WGY_ID;
            }

            public void setWGY_ID(String WGY_ID) {
                this.WGY_ID = WGY_ID;
            }

            public String getNAME() {
                return NAME;
            }

            public void setNAME(String NAME) {
                this.NAME = NAME;
            }

            public String getTEL() {
                return TEL;
            }

            public void setTEL(String TEL) {
                this.TEL = TEL;
            }

            public String getADDRESS() {
                return ADDRESS;
            }

            public void setADDRESS(String ADDRESS) {
                this.ADDRESS = ADDRESS;
            }

            public String getJYXZ() {
                return JYXZ;
            }

            public void setJYXZ(String JYXZ) {
                this.JYXZ = JYXZ;
            }

            public String getPIC() {
                return PIC;
            }

            public void setPIC(String PIC) {
                this.PIC = PIC;
            }

            /**
             * Returns the text as stored; sorting by it compares strings, not instants, unless the
             * caller parses it first.
             */
            public String getCREATE_TIME() {
                return CREATE_TIME;
            }

            public void setCREATE_TIME(String CREATE_TIME) {
                this.CREATE_TIME = CREATE_TIME;
            }

            public String getZYJG_LEADER() {
                return ZYJG_LEADER;
            }

            public void setZYJG_LEADER(String ZYJG_LEADER) {
                this.ZYJG_LEADER = ZYJG_LEADER;
            }

            public String getZYJG_LEADER1() {
                return ZYJG_LEADER1;
            }

            public void setZYJG_LEADER1(String ZYJG_LEADER1) {
                this.ZYJG_LEADER1 = ZYJG_LEADER1;
            }

            public String getZYJG_DEPART1() {
                return ZYJG_DEPART1;
            }

            public void setZYJG_DEPART1(String ZYJG_DEPART1) {
                this.ZYJG_DEPART1 = ZYJG_DEPART1;
            }

            public String getZYJG_DEPART() {
                return ZYJG_DEPART;
            }

            public void setZYJG_DEPART(String ZYJG_DEPART) {
                this.ZYJG_DEPART = ZYJG_DEPART;
            }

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

            public String getZYJG_JGRY1() {
                return ZYJG_JGRY1;
            }

            public void setZYJG_JGRY1(String ZYJG_JGRY1) {
                this.ZYJG_JGRY1 = ZYJG_JGRY1;
            }

            public String getTYPE() {
                return TYPE;
            }

            /**
             * Changes only TYPE; TYPE_NAME keeps its old value until setTYPE_NAME is called.
             */
            public void setTYPE(String TYPE) {
                this.TYPE = TYPE;
            }

            public String getPTYPE() {
                return PTYPE;
            }

            public void setPTYPE(String PTYPE) {
                this.PTYPE = PTYPE;
            }

            public String getPTYPE_NAME() {
                return PTYPE_NAME;
            }

            public void setPTYPE_NAME(String PTYPE_NAME) {
                this.PTYPE_NAME = PTYPE_NAME;
            }

            public String getCOMMUNITY_ID() {
                return COMMUNITY_ID;
            }

            public void setCOMMUNITY_ID(String COMMUNITY_ID) {
                this.COMMUNITY_ID = COMMUNITY_ID;
            }

            public String getREMARK() {
                return REMARK;
            }

            public void setREMARK(String REMARK) {
                this.REMARK = REMARK;
            }

            public String getZZQK() {
                return ZZQK;
            }

            public void setZZQK(String ZZQK) {
                this.ZZQK = ZZQK;
            }

            public String getIS_YY() {
                return IS_YY;
            }

            public void setIS_YY(String IS_YY) {
                this.IS_YY = IS_YY;
            }

            public String getIS_AQYH() {
                return IS_AQYH;
            }

            public void setIS_AQYH(String IS_AQYH) {
                this.IS_AQYH = IS_AQYH;
            }

            public String getPIC_TIME() {
                return PIC_TIME;
            }

            /**
             * Independent of PIC: replacing the picture text does not touch this value, nor the
             * reverse.
             */
            public void setPIC_TIME(String PIC_TIME) {
                this.PIC_TIME = PIC_TIME;
            }

            public String getWGY_TEL() {
                return WGY_TEL;
            }

            public void setWGY_TEL(String WGY_TEL) {
                this.WGY_TEL = WGY_TEL;
            }

            public String getTYPE_NAME() {
                return TYPE_NAME;
            }

            public void setTYPE_NAME(String TYPE_NAME) {
                this.TYPE_NAME = TYPE_NAME;
            }

            public String getCOMMUNITY() {
                return COMMUNITY;
            }

            public void setCOMMUNITY(String COMMUNITY) {
                this.COMMUNITY = COMMUNITY;
            }

            public String getFZR() {
                return FZR;
            }

            /**
             * Like every setter here, stores the argument as given, null included, with no
             * trimming or check.
             */
            public void setFZR(String FZR) {
                this.FZR = FZR;
            }
        }
    }
}
