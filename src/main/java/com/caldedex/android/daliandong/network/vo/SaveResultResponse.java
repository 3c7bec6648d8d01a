/*
 * Holds the result of a save call as nested plain data: an outer status and exception text, a body
 * with a success flag and message, and inside the body a DYSJBean of String fields. Every getter
 * returns its field as stored and every setter overwrites it without checks, so nothing links
 * status, success and message; callers must decide which one they test. Each level stays null
 * until set, so a chain such as getBody().getDYSJ().getID() throws NullPointerException when any
 * outer level is missing.
 */
package com.caldedex.android.daliandong.network.vo;

public class SaveResultResponse {

    /**
     * Primitive int with default 0, so a response whose status was never set reads as 0 rather
     * than null.
     */
    private int status;
    /**
     * exception is plain text and null when unset; no Throwable is built from it here.
     */
    private String exception;
    /**
     * Null until setBody is called; callers must check it before reading success, message or DYSJ.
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

    public BodyBean getBody() {
        return body;
    }

    public void setBody(BodyBean body) {
        this.body = body;
    }

    /**
     * Static nested class, so a body holds no link to an enclosing SaveResultResponse and can be
     * created on its own.
     */
    public static class BodyBean {

        /**
         * Primitive boolean defaulting to false, so a body with no success value reads the same as
         * an explicit failure.
         */
        private boolean success;
        private String message;
        /**
         * Field and accessor names keep their capital letters; under JavaBeans naming a name whose
         * first two letters are capitals keeps its case, so getDYSJ and setDYSJ map to a property
         * called DYSJ, matching the field.
         */
        private DYSJBean DYSJ;

        public boolean isSuccess() {
            return success;
        }

        public void setSuccess(boolean success) {
            this.success = success;
        }

        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        /**
         * Returns the stored reference, not a copy, or null when unset.
         */
        public DYSJBean getDYSJ() {
            return DYSJ;
        }

        public void setDYSJ(DYSJBean DYSJ) {
            this.DYSJ = DYSJ;
        }

        /**
         * Static nested class of plain String fields; none is parsed, so any numeric or date use
         * of CREATE_TIME or the other values needs conversion by the caller.
         */
        public static class DYSJBean {

            /**
             * All fields are Strings with no defaults, so each reads null until its setter runs,
             * and nothing checks format or length.
             */
            private String ADDRESS;
            private String COMMUNITY;
            private String COMMUNITY_ID;
            private String CREATE_TIME;
            private String FZR;
            private String ID;
            private String IS_AQYH;
            private String IS_ZL;
            private String JYXZ;
            private String NAME;
            private String PTYPE;
            private String REMARK;
            private String TEL;
            private String TYPE;
            private String WGY_ID;
            private String WGY_TEL;
            private String WG_ID;
            private String ZYJG_DEPART;
            private String ZYJG_JGRY;
            private String ZYJG_LEADER;
            private String ZZQK;

            /**
             * Accessors follow no field order; each reads or overwrites one field with no side
             * effects, so setters may run in any order.
             */
            public String getWG_ID() {
                return WG_ID;
            }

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
             * Returns ID as stored; nothing here requires it to be present or unique.
             */
            public String getID() {
                return ID;
            }

            public void setID(String ID) {
                this.ID = ID;
            }

            /**
             * Raw text as stored; no date parsing happens here.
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
    }
}
