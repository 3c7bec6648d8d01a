/*
 * Carries one resume record together with a success flag and a message: the outer bean holds the
 * flag, the text and a single nested RESUMEBean, and the nested bean holds twenty String fields.
 * Every accessor simply stores or returns its field, with no checks or conversions. The flag
 * defaults to false and the other references to null, so a fresh instance reads as unsuccessful
 * with no resume until its setters run.
 */
package com.garrenex.person.bean;

import java.io.Serializable;

public class ResumeBaseInfoBean {

    /**
     * This is a primitive boolean, so it can never be null; an instance whose setter was never
     * called reports false from isSuccess.
     */
    private boolean success;
    private String message;
    /**
     * Null until setRESUME is called. Nothing here ties it to success being true, so callers
     * reading fields through getRESUME need a null check first.
     */
    private RESUMEBean RESUME;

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

    public RESUMEBean getRESUME() {
        return RESUME;
    }

    public void setRESUME(RESUMEBean RESUME) {
        this.RESUME = RESUME;
    }

    /**
     * The nested record implements Serializable while the outer bean does not, so the resume alone
     * can be serialized. Every field is a String, so nothing inside blocks that.
     */
    public static class RESUMEBean implements Serializable {

        private String BAK;
        private String HYZK;
        private String APPUSER_ID;
        private String GZJY;
        /**
         * IDCARD, PHONE and EMAIL are held as free text with no format, length or emptiness check
         * here, so any validation has to happen in the code that sets them.
         */
        private String IDCARD;
        private String GRPJ;
        private String SEX;
        private String PHONE;
        private String HKGJ;
        private String ZCSX;
        private String ZZMM;
        private String EMAIL;
        private String REAL_NAME;
        private String HEAD_ICON;
        /**
         * CREATE_TIME and BIRTHDAY are plain strings, not dates, so comparing or computing with
         * them needs parsing elsewhere.
         */
        private String CREATE_TIME;
        private String ID;
        private String BIRTHDAY;
        /**
         * The three _NAME fields pair by stem with HKGJ, ZZMM and GZJY, but the setters never
         * touch each other, so changing one leaves its partner as it was.
         */
        private String HKGJ_NAME;
        private String ZZMM_NAME;
        private String GZJY_NAME;

        public String getBAK() {
            return BAK;
        }

        public void setBAK(String BAK) {
            this.BAK = BAK;
        }

        public String getHYZK() {
            return HYZK;
        }

        public void setHYZK(String HYZK) {
            this.HYZK = HYZK;
        }

        public String getAPPUSER_ID() {
            return APPUSER_ID;
        }

        public void setAPPUSER_ID(String APPUSER_ID) {
            this.APPUSER_ID = APPUSER_ID;
        }

        public String getGZJY() {
            return GZJY;
        }

        public void setGZJY(String GZJY) {
            this.GZJY = GZJY;
        }

        public String getIDCARD() {
            return IDCARD;
        }

        public void setIDCARD(String IDCARD) {
            this.IDCARD = IDCARD;
        }

        public String getGRPJ() {
            return GRPJ;
        }

        public void setGRPJ(String GRPJ) {
            this.GRPJ = GRPJ;
        }

        public String getSEX() {
            return SEX;
        }

        public void setSEX(String SEX) {
            this.SEX = SEX;
        }

        public String getPHONE() {
            return PHONE;
        }

        public void setPHONE(String PHONE) {
            this.PHONE = PHONE;
        }

        public String getHKGJ() {
            return HKGJ;
        }

        public void setHKGJ(String HKGJ) {
            this.HKGJ = HKGJ;
        }

        public String getZCSX() {
            return ZCSX;
        }

        public void setZCSX(String ZCSX) {
            this.ZCSX = ZCSX;
        }

        public String getZZMM() {
            return ZZMM;
        }

        public void setZZMM(String ZZMM) {
            this.ZZMM = ZZMM;
        }

        public String getEMAIL() {
            return EMAIL;
        }

        public void setEMAIL(String EMAIL) {
            this.EMAIL = EMAIL;
        }

        public String getREAL_NAME() {
            return REAL_NAME;
        }

        public void setREAL_NAME(String REAL_NAME) {
            this.REAL_NAME = REAL_NAME;
        }

        public String getHEAD_ICON() {
            return HEAD_ICON;
        }

        public void setHEAD_ICON(String HEAD_ICON) {
            this.HEAD_ICON = HEAD_ICON;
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

        public String getBIRTHDAY() {
            return BIRTHDAY;
        }

        public void setBIRTHDAY(String BIRTHDAY) {
            this.BIRTHDAY = BIRTHDAY;
        }

        public String getHKGJ_NAME() {
            return HKGJ_NAME;
        }

        public void setHKGJ_NAME(String HKGJ_NAME) {
            this.HKGJ_NAME = HKGJ_NAME;
        }

        public String getZZMM_NAME() {
            return ZZMM_NAME;
        }

        public void setZZMM_NAME(String ZZMM_NAME) {
            this.ZZMM_NAME = ZZMM_NAME;
        }

        public String getGZJY_NAME() {
            return GZJY_NAME;
        }

        public void setGZJY_NAME(String GZJY_NAME) {
            this.GZJY_NAME = GZJY_NAME;
        }
    }
}
