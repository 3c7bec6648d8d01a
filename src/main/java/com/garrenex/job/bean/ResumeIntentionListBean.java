/*
 * Wraps a list of intention entries, each a flat set of String fields with plain getters and
 * setters. The outer getter hands back the stored list reference, so changes made through it show
 * up in this bean. The list is null until setResumeintentionList is called. No field is validated,
 * and null or empty strings are stored unchanged.
 */
package com.garrenex.job.bean;

import java.io.Serializable;
import java.util.List;

public class ResumeIntentionListBean {

    private List<ResumeintentionListBean> resumeintentionList;

    public List<ResumeintentionListBean> getResumeintentionList() {
        return resumeintentionList;
    }

    public void setResumeintentionList(List<ResumeintentionListBean> resumeintentionList) {
        this.resumeintentionList = resumeintentionList;
    }

    /**
     * The entries are Serializable and every field is a String, so an entry can be written with
     * Java serialization on its own.
     */
    public static class ResumeintentionListBean implements Serializable{

        /**
         * GZDD, GZXZ, SALARY and HYXZ each sit beside a separate _NAME field with no link kept
         * between a pair. Setting the code-like field leaves its _NAME partner as it was.
         */
        private String GZDD;
        private String GZDD_NAME;
        private String SALARY_NAME;
        private String GZXZ_NAME;
        /**
         * SALARY is text rather than a number, so no range is checked and any comparison by it
         * compares strings.
         */
        private String SALARY;
        private String GZXZ;
        /**
         * RESUME_ID and ID are separate values that are never cross-checked here.
         */
        private String RESUME_ID;
        private String ID;
        private String JOB;
        private String HYXZ;
        private String HYXZ_NAME;

        public String getHYXZ_NAME() {
            return HYXZ_NAME;
        }

        public void setHYXZ_NAME(String HYXZ_NAME) {
            this.HYXZ_NAME = HYXZ_NAME;
        }

        public String getGZDD_NAME() {
            return GZDD_NAME;
        }

        public void setGZDD_NAME(String GZDD_NAME) {
            this.GZDD_NAME = GZDD_NAME;
        }

        public String getSALARY_NAME() {
            return SALARY_NAME;
        }

        public void setSALARY_NAME(String SALARY_NAME) {
            this.SALARY_NAME = SALARY_NAME;
        }

        public String getGZXZ_NAME() {
            return GZXZ_NAME;
        }

        public void setGZXZ_NAME(String GZXZ_NAME) {
            this.GZXZ_NAME = GZXZ_NAME;
        }

        public String getHYXZ() {
            return HYXZ;
        }

        public void setHYXZ(String HYXZ) {
            this.HYXZ = HYXZ;
        }

        public String getGZDD() {
            return GZDD;
        }

        public void setGZDD(String GZDD) {
            this.GZDD = GZDD;
        }

        public String getSALARY() {
            return SALARY;
        }

        public void setSALARY(String SALARY) {
            this.SALARY = SALARY;
        }

        public String getGZXZ() {
            return GZXZ;
        }

        public void setGZXZ(String GZXZ) {
            this.GZXZ = GZXZ;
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

        public String getJOB() {
            return JOB;
        }

        public void setJOB(String JOB) {
            this.JOB = JOB;
        }
    }
}
