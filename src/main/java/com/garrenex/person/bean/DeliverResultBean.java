/*
 * Carries the outcome of a delivery request: a success flag, a message, and a nested JOBSEND
 * record. That record links a job, a resume, an app user and an enterprise by id, along with a
 * status, an acceptance field and a send time. Setters store every value exactly as given, with no
 * parsing or checks.
 */
package com.garrenex.person.bean;

public class DeliverResultBean {

    /**
     * A boolean field defaults to false, so a result whose flag was never set reads as failed.
     */
    private boolean success;
    private String message;
    /**
     * Null until setJOBSEND is called; callers must check it before reading the nested ids.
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
     * Every field here, STATUS and IS_ACCEPT included, is a string, so any comparison against them
     * must be made on text rather than on numbers or booleans.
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
