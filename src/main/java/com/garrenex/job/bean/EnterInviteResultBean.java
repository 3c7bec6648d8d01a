/*
 * Carries a success flag, a message and one nested ENTERPRISEUSERYQBean record with five String
 * fields; getters and setters pass values through unchanged.
 */
package com.garrenex.job.bean;

public class EnterInviteResultBean {

    /**
     * A primitive boolean that stays false unless setSuccess(true) is called.
     */
    private boolean success;
    private String message;
    /**
     * Null until setENTERPRISEUSERYQ runs; the setter stores the given object by reference.
     */
    private ENTERPRISEUSERYQBean ENTERPRISEUSERYQ;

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

    public ENTERPRISEUSERYQBean getENTERPRISEUSERYQ() {
        return ENTERPRISEUSERYQ;
    }

    public void setENTERPRISEUSERYQ(ENTERPRISEUSERYQBean ENTERPRISEUSERYQ) {
        this.ENTERPRISEUSERYQ = ENTERPRISEUSERYQ;
    }

    /**
     * Matches EnterCollectResultBean.ENTERPRISEUSERSCBean field for field, yet the two types are
     * unrelated, so code handling both needs separate handling for each.
     */
    public static class ENTERPRISEUSERYQBean {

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
