/*
 * Wraps a list of training entries, and each entry carries its own list of ZsListBean items,
 * giving two levels of nesting. Every getter returns the stored reference, so both the outer list
 * and an entry's zsList can be changed in place through it. Both lists read null until their
 * setters are called.
 */
package com.garrenex.job.bean;

import java.io.Serializable;
import java.util.List;

public class ResumeTrainListBean {


    private List<ResumetrainingListBean> resumetrainingList;

    public List<ResumetrainingListBean> getResumetrainingList() {
        return resumetrainingList;
    }

    public void setResumetrainingList(List<ResumetrainingListBean> resumetrainingList) {
        this.resumetrainingList = resumetrainingList;
    }

    /**
     * The entries are Serializable, and zsList is not transient. Java serialization of an entry
     * therefore also writes the list and each ZsListBean, and it fails if the list object itself
     * is not serializable.
     */
    public static class ResumetrainingListBean implements Serializable {

        private String START_TIME;
        private String END_TIME;
        private String NAME;
        /**
         * SCORE is a String, not a number, so it is returned exactly as set and no range is
         * checked.
         */
        private String SCORE;
        private String QDZZ;
        private String RESUME_ID;
        private String ID;
        /**
         * This list is null until setZsList is called, so code looping over it must handle null as
         * well as an empty list.
         */
        private List<ZsListBean> zsList;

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

        public String getSCORE() {
            return SCORE;
        }

        public void setSCORE(String SCORE) {
            this.SCORE = SCORE;
        }

        public String getQDZZ() {
            return QDZZ;
        }

        public void setQDZZ(String QDZZ) {
            this.QDZZ = QDZZ;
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

        public String getNAME() {
            return NAME;
        }

        public void setNAME(String NAME) {
            this.NAME = NAME;
        }

        public List<ZsListBean> getZsList() {
            return zsList;
        }

        public void setZsList(List<ZsListBean> zsList) {
            this.zsList = zsList;
        }

        /**
         * Each item holds its own TRAINING_ID. Nothing here sets it from the ID of the entry that
         * holds the item, or compares the two.
         */
        public static class ZsListBean implements Serializable {

            private String TRAINING_ID;
            private String ZS_PIC;
            private String ID;

            public String getZS_PIC() {
                return ZS_PIC;
            }

            public void setZS_PIC(String ZS_PIC) {
                this.ZS_PIC = ZS_PIC;
            }

            public String getTRAINING_ID() {
                return TRAINING_ID;
            }

            public void setTRAINING_ID(String TRAINING_ID) {
                this.TRAINING_ID = TRAINING_ID;
            }

            public String getID() {
                return ID;
            }

            public void setID(String ID) {
                this.ID = ID;
            }
        }
    }
}
