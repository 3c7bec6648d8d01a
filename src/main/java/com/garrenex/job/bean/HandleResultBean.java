/*
 * Carries a success flag, a message and a nested JOBSENDBean with STATUS, PRE_ACCEPT_TIME and ID
 * strings; the accessors only store and return values.
 */
package com.garrenex.job.bean;

public class HandleResultBean {

    /**
     * Reads false until setSuccess(true) is called.
     */
    private boolean success;
    private String message;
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
     * Distinct from DeliverResultBean.JOBSENDBean, which has more fields; code that uses both must
     * refer to at least one by its qualified name.
     */
    public static class JOBSENDBean {

        private String STATUS;
        private String PRE_ACCEPT_TIME;
        private String ID;

        public String getPRE_ACCEPT_TIME() {
            return PRE_ACCEPT_TIME;
        }

        public void setPRE_ACCEPT_TIME(String PRE_ACCEPT_TIME) {
            this.PRE_ACCEPT_TIME = PRE_ACCEPT_TIME;
        }

        public String getSTATUS() {
            return STATUS;
        }

        public void setSTATUS(String STATUS) {
            this.STATUS = STATUS;
        }

        public String getID() {
            return ID;
        }

        public void setID(String ID) {
            this.ID = ID;
        }
    }
}
