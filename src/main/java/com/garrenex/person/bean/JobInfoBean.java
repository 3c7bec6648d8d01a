/*
 * Carries one job posting: a nested JOB record, an is_collection string and a list of strings
 * named zwldArray. JOBBean stores fourteen string fields, several of them in pairs of a raw value
 * and a _NAME text (SALARY, GZJY, XL, GZXZ). Each field in a pair is set on its own, and nothing
 * derives one from the other. Both classes are Serializable, so a whole posting can be put into an
 * Intent or Bundle, provided the list set into zwldArray is itself serializable.
 */
package com.garrenex.person.bean;

import java.io.Serializable;
import java.util.List;

public class JobInfoBean implements Serializable {

    /**
     * A string rather than a boolean, and null until it is set, so callers must compare it as text
     * and handle the unset case.
     */
    private String is_collection;
    /**
     * Null until setJOB is called, so any read of the nested fields needs a null check first.
     */
    private JOBBean JOB;

    /**
     * The setter stores the list reference it is given, so later changes made by whoever holds
     * that list show through getZwldArray.
     */
    private List<String> zwldArray;

    public JOBBean getJOB() {
        return JOB;
    }

    public void setJOB(JOBBean JOB) {
        this.JOB = JOB;
    }

    public String getIs_collection() {
        return is_collection;
    }

    public void setIs_collection(String is_collection) {
        this.is_collection = is_collection;
    }

    public List<String> getZwldArray() {
        return zwldArray;
    }

    public void setZwldArray(List<String> zwldArray) {
        this.zwldArray = zwldArray;
    }

    public static class JOBBean implements Serializable {

        private String CREATE_TIME;
        private String ENTERPRISE_ID;
        private String SALARY;
        private String XL;
        private String GZDD;
        private String DESCRIPTION;
        private String GZXZ;
        private String ID;
        private String NAME;
        private String GZJY;
        /**
         * The _NAME fields are strings kept apart from their paired raw fields; setting SALARY
         * does not update SALARY_NAME, so a writer must set both to keep them consistent.
         */
        private String SALARY_NAME;
        private String GZJY_NAME;
        private String XL_NAME;
        private String GZXZ_NAME;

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

        public String getNAME() {
            return NAME;
        }

        public void setNAME(String NAME) {
            this.NAME = NAME;
        }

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
    }
}
