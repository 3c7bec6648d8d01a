/*
 * Carries a success flag, a message and one nested ENTERPRISEUSERSCBean record with five String
 * fields; the accessors only store and return what they are given.
 */
package com.garrenex.job.bean;

public class EnterCollectResultBean {

    /**
     * Defaults to false, so a result built without a call to setSuccess reads as unsuccessful.
     */
    private boolean success;
    private String message;
    /**
     * Null until setENTERPRISEUSERSC runs; the setter keeps the reference passed in rather than a
     * copy.
     */
    private ENTERPRISEUSERSCBean ENTERPRISEUSERSC;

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

    public ENTERPRISEUSERSCBean getENTERPRISEUSERSC() {
        return ENTERPRISEUSERSC;
    }

    public void setENTERPRISEUSERSC(ENTERPRISEUSERSCBean ENTERPRISEUSERSC) {
        this.ENTERPRISEUSERSC = ENTERPRISEUSERSC;
    }

    /**
     * Has the same five fields as EnterInviteResultBean.ENTERPRISEUSERYQBean but is a distinct
     * type, so a value of one cannot be passed where the other is expected.
     */
    public static class ENTERPRISEUSERSCBean {

        private String APPUSER_ID;
        private String CREATE_TIME;
        private String ID;
        private String ENTERPRISE_ID;
        private String RESUME_ID;

        public String getAPPUSER_ID() {
            return APPUSER_ID;
        }

        public void setAPPUSER_ID(String APPUSER_ID) {
            this.APPUSER_ID = APPUSER_ID;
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

        public String getENTERPRISE_ID() {
            return ENTERPRISE_ID;
        }

        public void setENTERPRISE_ID(String ENTERPRISE_ID) {
            this.ENTERPRISE_ID = ENTERPRISE_ID;
        }

        public String getRESUME_ID() {
            return RESUME_ID;
        }

        public void setRESUME_ID(String RESUME_ID) {
            this.RESUME_ID = RESUME_ID;
        }
    }
}
