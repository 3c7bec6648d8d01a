/*
 * Holds the training entries of a resume as a two-level tree: the wrapper keeps a list of training
 * beans, and each training bean keeps its own list of ZsListBean entries alongside seven String
 * fields. All three levels only store and return values. ZsListBean carries TRAINING_ID, but
 * nothing here sets it from the enclosing bean's ID, so a caller building the tree must keep the
 * two consistent.
 */
package com.garrenex.person.bean;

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
     * This class is Serializable, and serializing it also walks zsList. That works because
     * ZsListBean is Serializable too, as long as the list instance itself is.
     */
    public static class ResumetrainingListBean implements Serializable {

        private String START_TIME;
        private String END_TIME;
        /**
         * SCORE is text, not a number; any parsing and range checks belong to callers.
         */
        private String SCORE;
        private String QDZZ;
        private String RESUME_ID;
        private String ID;
        private String NAME;
        /**
         * Null until setZsList is called. The getter returns the same list object, so changes made
         * through it show up in this bean.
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
         * Leaf of the tree: each entry holds its own ID, the TRAINING_ID of the owning training,
         * and ZS_PIC, none of them checked.
         */
        public static class ZsListBean implements Serializable {

            private String TRAINING_ID;
            private String ID;
            private String ZS_PIC;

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
