/*
 * Wraps a list of education entries, each a flat set of String fields with plain getters and
 * setters. The outer getter returns the stored list itself, so adding to or removing from it
 * changes this bean. The list reads null until setResumeeducationList is called.
 */
package com.garrenex.job.bean;

import java.io.Serializable;
import java.util.List;

public class ResumeEducationListBean {

    private List<ResumeeducationListBean> resumeeducationList;

    public List<ResumeeducationListBean> getResumeeducationList() {
        return resumeeducationList;
    }

    public void setResumeeducationList(List<ResumeeducationListBean> resumeeducationList) {
        this.resumeeducationList = resumeeducationList;
    }

    /**
     * The entries are Serializable and all eight fields are Strings, so Java serialization of one
     * entry needs nothing beyond these values.
     */
    public static class ResumeeducationListBean implements Serializable {

        private String SCHOOL_NAME;
        /**
         * START_TIME and END_TIME are stored as given, and nothing checks that one comes before
         * the other.
         */
        private String START_TIME;
        private String END_TIME;
        /**
         * XL and XL_NAME are separate fields, and setting one leaves the other unchanged.
         */
        private String XL;
        private String XL_NAME;
        /**
         * RESUME_ID is kept apart from ID, and no code here links an entry to a resume record or
         * checks the value.
         */
        private String RESUME_ID;
        private String ID;
        private String ZY;

        public String getSCHOOL_NAME() {
            return SCHOOL_NAME;
        }

        public void setSCHOOL_NAME(String SCHOOL_NAME) {
            this.SCHOOL_NAME = SCHOOL_NAME;
        }

        public String getSTART_TIME() {
            return START_TIME;
        }

        public void setSTART_TIME(String START_TIME) {
            this.START_TIME = START_TIME;
        }

        public String getEND_TIME() {
            return END_TIME;
        }

        public void setEND_TIME(String END_TIME) {
            this.END_TIME = END_TIME;
        }

        public String getXL() {
            return XL;
        }

        public void setXL(String XL) {
            this.XL = XL;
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

        public String getZY() {
            return ZY;
        }

        public void setZY(String ZY) {
            this.ZY = ZY;
        }

        public String getXL_NAME() {
            return XL_NAME;
        }

        public void setXL_NAME(String XL_NAME) {
            this.XL_NAME = XL_NAME;
        }
    }
}
