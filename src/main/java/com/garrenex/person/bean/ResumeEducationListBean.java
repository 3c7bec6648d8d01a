/*
 * Holds the education entries of a resume: a wrapper around one list whose elements each keep a
 * school name, a time range, XL and XL_NAME, ZY, and the ids ID and RESUME_ID. All of these are
 * Strings set and read through plain accessors. Nothing is validated or derived, and each field is
 * null until set.
 */
package com.garrenex.person.bean;

import java.io.Serializable;
import java.util.List;

public class ResumeEducationListBean {

    /**
     * The getter returns this very list, not a copy, so adding or removing entries through it
     * changes the bean.
     */
    private List<ResumeeducationListBean> resumeeducationList;

    public List<ResumeeducationListBean> getResumeeducationList() {
        return resumeeducationList;
    }

    public void setResumeeducationList(List<ResumeeducationListBean> resumeeducationList) {
        this.resumeeducationList = resumeeducationList;
    }

    public static class ResumeeducationListBean implements Serializable {

        private String SCHOOL_NAME;
        /**
         * START_TIME and END_TIME are separate strings; nothing checks that one comes before the
         * other or that either is present.
         */
        private String START_TIME;
        private String END_TIME;
        private String XL;
        /**
         * RESUME_ID is only stored; nothing here confirms it matches any resume's ID.
         */
        private String RESUME_ID;
        private String ID;
        private String ZY;

        private String XL_NAME;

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
