/*
 * Wraps a list of work entries, each a flat set of String fields with plain getters and setters.
 * The outer getter returns the stored list itself, so edits through it change this bean, and the
 * list is null until setResumeworkList runs. No value is checked or converted.
 */
package com.garrenex.job.bean;

import java.io.Serializable;
import java.util.List;

public class ResumeWorkListBean {

    private List<ResumeworkListBean> resumeworkList;

    public List<ResumeworkListBean> getResumeworkList() {
        return resumeworkList;
    }

    public void setResumeworkList(List<ResumeworkListBean> resumeworkList) {
        this.resumeworkList = resumeworkList;
    }

    /**
     * The entries are Serializable and all ten fields are Strings, so an entry can be written by
     * Java serialization on its own.
     */
    public static class ResumeworkListBean implements Serializable{

        private String COMPANY_NAME;
        /**
         * START_TIME and END_TIME are free text, and nothing checks their format or order.
         */
        private String START_TIME;
        private String END_TIME;
        /**
         * SALARY is a String, so no numeric range applies and sorting by it would compare text.
         */
        private String SALARY;
        private String HYXZ;
        /**
         * HYXZ_NAME is stored apart from HYXZ, so setting one never changes the other.
         */
        private String HYXZ_NAME;
        private String RESUME_ID;
        /**
         * WORK_CONTENT has no length limit or trimming here, and whatever text is set comes back
         * unchanged.
         */
        private String WORK_CONTENT;
        private String ID;
        private String ZW;

        public String getCOMPANY_NAME() {
            return COMPANY_NAME;
        }

        public void setCOMPANY_NAME(String COMPANY_NAME) {
            this.COMPANY_NAME = COMPANY_NAME;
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

        public String getSALARY() {
            return SALARY;
        }

        public void setSALARY(String SALARY) {
            this.SALARY = SALARY;
        }

        public String getHYXZ() {
            return HYXZ;
        }

        public void setHYXZ(String HYXZ) {
            this.HYXZ = HYXZ;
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

        public String getWORK_CONTENT() {
            return WORK_CONTENT;
        }

        public void setWORK_CONTENT(String WORK_CONTENT) {
            this.WORK_CONTENT = WORK_CONTENT;
        }

        public String getZW() {
            return ZW;
        }

        public void setZW(String ZW) {
            this.ZW = ZW;
        }

        public String getHYXZ_NAME() {
            return HYXZ_NAME;
        }

        public void setHYXZ_NAME(String HYXZ_NAME) {
            this.HYXZ_NAME = HYXZ_NAME;
        }
    }

}
