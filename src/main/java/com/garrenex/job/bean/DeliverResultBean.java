/*
 * Carries a result made of a success flag, a message String and one nested JOBSENDBean record with
 * eight String fields. The getters and setters only store and return these values, and nothing
 * checks that the nested record is present when success is true.
 */
package com.garrenex.job.bean;

public class DeliverResultBean {

    /**
     * A primitive boolean, so it reads false until setSuccess(true) runs.
     */
    private boolean success;
    private String message;
    /**
     * Null until setJOBSEND runs; the setter keeps the passed object, so later changes made
     * through that object show here.
     */
    private JOBSENDBean JOBSEND;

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

    public JOBSENDBean getJOBSEND() {
        return JOBSEND;
    }

    public void setJOBSEND(JOBSENDBean JOBSEND) {
        this.JOBSEND = JOBSEND;
    }

    /**
     * A separate type from HandleResultBean.JOBSENDBean despite the same simple name; the two have
     * different fields and cannot be assigned to each other.
     */
    public static class JOBSENDBean {

        private String JOB_ID;
        private String STATUS;
        private String IS_ACCEPT;
        private String APPUSER_ID;
        private String SEND_TIME;
        private String RESUME_ID;
        private String ID;
        private String ENTERPRISE_ID;

        public String getJOB_ID() {
            return JOB_ID;
        }

        public void setJOB_ID(String JOB_ID) {
            this.JOB_ID = JOB_ID;
        }

        public String getSTATUS() {
            return STATUS;
        }

        public void setSTATUS(String STATUS) {
            this.STATUS = STATUS;
        }

        public String getIS_ACCEPT() {
            return IS_ACCEPT;
        }

        public void setIS_ACCEPT(String IS_ACCEPT) {
            this.IS_ACCEPT = IS_ACCEPT;
        }

        public String getAPPUSER_ID() {
            return APPUSER_ID;
        }

        public void setAPPUSER_ID(String APPUSER_ID) {
            this.APPUSER_ID = APPUSER_ID;
        }

        public String getSEND_TIME() {
            return SEND_TIME;
        }

        public void setSEND_TIME(String SEND_TIME) {
            this.SEND_TIME = SEND_TIME;
        }

        public String getRESUME_ID() {
            return RESUME_ID;
        }

        public void setRESUME_ID(String RESUME_ID) {
            this.RESUME_ID = RESUME_ID;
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
    }
}
