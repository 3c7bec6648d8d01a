/*
 * Wraps a list of JobListBean entries, each a job record with sixteen String fields and a
 * zwldArray list. JobListBean repeats every field of JobInfoBean.JOBBean and adds ENTERPRISE_NAME
 * and ENTERPRISE_LOGO, but the two are separate types and nothing converts one to the other. The
 * outer class does not implement Serializable while JobListBean does, so single entries can be
 * serialized but the wrapper itself cannot.
 */
package com.garrenex.job.bean;

import java.io.Serializable;
import java.util.List;

public class RecruitPositionListBean {


    /**
     * Null until setJobList runs; the setter stores the passed list without copying, so later
     * edits to that list show here.
     */
    private List<JobListBean> jobList;

    public List<JobListBean> getJobList() {
        return jobList;
    }

    public void setJobList(List<JobListBean> jobList) {
        this.jobList = jobList;
    }

    /**
     * Static nested, so entries can be built and serialized without an outer instance.
     */
    public static class JobListBean implements Serializable{

        private String GZDD;
        private String SALARY;
        private String GZJY;
        private String XL;
        private String GZXZ;
        private String DESCRIPTION;
        private String CREATE_TIME;
        private String ID;
        private String ENTERPRISE_ID;
        /**
         * ENTERPRISE_NAME and ENTERPRISE_LOGO sit beside ENTERPRISE_ID but are set independently;
         * nothing keeps them consistent with the enterprise that ID refers to.
         */
        private String ENTERPRISE_NAME;
        private String ENTERPRISE_LOGO;
        private String NAME;
        private String SALARY_NAME;
        private String GZJY_NAME;
        private String XL_NAME;
        private String GZXZ_NAME;
        /**
         * Serializing an entry succeeds only if the list stored here is a serializable
         * implementation; unlike the other fields it is a mutable reference shared with whoever
         * passed it in.
         */
        private List<String> zwldArray;

        /**
         * Each _NAME accessor reads a field separate from its raw counterpart, so setSALARY_NAME
         * leaves SALARY unchanged and the reverse.
         */
        public String getSALARY_NAME() {
            return SALARY_NAME;
        }

        public void setSALARY_NAME(String SALARY_NAME) {
            this.SALARY_NAME = SALARY_NAME;
        }

        public String getGZJY_NAME() {
            return GZJY_NAME;
        }

        public void setGZJY_NAME(String GZJY_NAME) {
            this.GZJY_NAME = GZJY_NAME;
        }

        public String getXL_NAME() {
            return XL_NAME;
        }

        public void setXL_NAME(String XL_NAME) {
            this.XL_NAME = XL_NAME;
        }

        public String getGZXZ_NAME() {
            return GZXZ_NAME;
        }

        public void setGZXZ_NAME(String GZXZ_NAME) {
            this.GZXZ_NAME = GZXZ_NAME;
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

        public String getGZJY() {
            return GZJY;
        }

        public void setGZJY(String GZJY) {
            this.GZJY = GZJY;
        }

        public String getXL() {
            return XL;
        }

        public void setXL(String XL) {
            this.XL = XL;
        }

        public String getGZXZ() {
            return GZXZ;
        }

        public void setGZXZ(String GZXZ) {
            this.GZXZ = GZXZ;
        }

        public String getDESCRIPTION() {
            return DESCRIPTION;
        }

        public void setDESCRIPTION(String DESCRIPTION) {
            this.DESCRIPTION = DESCRIPTION;
        }

        /**
         * Stored as the String received; no date handling happens here.
         */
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

        public String getENTERPRISE_NAME() {
            return ENTERPRISE_NAME;
        }

        public void setENTERPRISE_NAME(String ENTERPRISE_NAME) {
            this.ENTERPRISE_NAME = ENTERPRISE_NAME;
        }

        public String getENTERPRISE_LOGO() {
            return ENTERPRISE_LOGO;
        }

        public void setENTERPRISE_LOGO(String ENTERPRISE_LOGO) {
            this.ENTERPRISE_LOGO = ENTERPRISE_LOGO;
        }

        public String getNAME() {
            return NAME;
        }

        public void setNAME(String NAME) {
            this.NAME = NAME;
        }

        public List<String> getZwldArray() {
            return zwldArray;
        }

        public void setZwldArray(List<String> zwldArray) {
            this.zwldArray = zwldArray;
        }

    }
}
