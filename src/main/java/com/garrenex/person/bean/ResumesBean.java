/*
 * Wraps a list of resume summaries, each a nested bean of sixteen String fields with plain get and
 * set methods. ResumeListBean does not implement Serializable, so writing an element with Java
 * serialization throws NotSerializableException. Values, including nulls, are stored and returned
 * unchanged, and no field is computed from another.
 */
package com.garrenex.person.bean;

import java.util.List;

public class ResumesBean {

    /**
     * Null until setResumeList is called; the same list reference goes in and comes out.
     */
    private List<ResumeListBean> resumeList;

    public List<ResumeListBean> getResumeList() {
        return resumeList;
    }

    public void setResumeList(List<ResumeListBean> resumeList) {
        this.resumeList = resumeList;
    }

    public static class ResumeListBean {

        private String APPUSER_ID;
        /**
         * CREATE_TIME stays an unparsed string, so any date comparison needs parsing elsewhere.
         */
        private String CREATE_TIME;
        private String SALARY;
        private String HEAD_ICON;
        private String JOB;
        private String SEX;
        private String GZJY;
        private String ID;
        /**
         * PHONE is free text with no format check here.
         */
        private String PHONE;
        private String ZZMM;
        /**
         * AGE is a stored string, not derived from any other field, and nothing here keeps it
         * current.
         */
        private String AGE;
        private String REAL_NAME;
        private String XL;
        /**
         * The three _NAME fields are stored separately from SALARY, GZJY and XL, and their setters
         * do not touch each other.
         */
        private String SALARY_NAME;
        private String GZJY_NAME;
        private String XL_NAME;

        public String getSALARY_NAME() {
            return SALARY_NAME;
        }

        public void setSALARY_NAME(String SALARY_NAME) {
            this.SALARY_NAME = SALARY_NAME;
        }

        public String getXL_NAME() {
            return XL_NAME;
        }

        public void setXL_NAME(String XL_NAME) {
            this.XL_NAME = XL_NAME;
        }

        public String getGZJY_NAME() {
            return GZJY_NAME;
        }

        public void setGZJY_NAME(String GZJY_NAME) {
            this.GZJY_NAME = GZJY_NAME;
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

        public String getZZMM() {
            return ZZMM;
        }

        public void setZZMM(String ZZMM) {
            this.ZZMM = ZZMM;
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

        public String getSALARY() {
            return SALARY;
        }

        public void setSALARY(String SALARY) {
            this.SALARY = SALARY;
        }

        public String getXL() {
            return XL;
        }

        public void setXL(String XL) {
            this.XL = XL;
        }

        public String getID() {
            return ID;
        }

        public void setID(String ID) {
            this.ID = ID;
        }

        public String getCREATE_TIME() {
            return CREATE_TIME;
        }

        public void setCREATE_TIME(String CREATE_TIME) {
            this.CREATE_TIME = CREATE_TIME;
        }

        public String getJOB() {
            return JOB;
        }

        public void setJOB(String JOB) {
            this.JOB = JOB;
        }

        public String getAGE() {
            return AGE;
        }

        public void setAGE(String AGE) {
            this.AGE = AGE;
        }
    }
}
