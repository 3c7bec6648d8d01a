/*
 * Holds a list of entries, each carrying six String fields including a PARAM_KEY and PARAM_VALUE
 * pair; the outer class only stores and returns that list.
 */
package com.garrenex.job.bean;

import java.util.List;

public class ChatInfoBean {

    /**
     * Null until setList runs; setList keeps the caller's list reference without copying, so
     * changes made through getList are seen by every holder of that list.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * Every field starts null and changes only through its own setter; nothing ties PARAM_KEY to
     * PARAM_VALUE, so a caller must set both.
     */
    public static class ListBean {

        private String DESCRIPTION;
        private String ID;
        private String SYS;
        private String REMARK;
        private String PARAM_KEY;
        private String PARAM_VALUE;

        public String getPARAM_VALUE() {
            return PARAM_VALUE;
        }

        public void setPARAM_VALUE(String PARAM_VALUE) {
            this.PARAM_VALUE = PARAM_VALUE;
        }

        public String getDESCRIPTION() {
            return DESCRIPTION;
        }

        public void setDESCRIPTION(String DESCRIPTION) {
            this.DESCRIPTION = DESCRIPTION;
        }

        public String getID() {
            return ID;
        }

        public void setID(String ID) {
            this.ID = ID;
        }

        public String getSYS() {
            return SYS;
        }

        public void setSYS(String SYS) {
            this.SYS = SYS;
        }

        public String getREMARK() {
            return REMARK;
        }

        public void setREMARK(String REMARK) {
            this.REMARK = REMARK;
        }

        public String getPARAM_KEY() {
            return PARAM_KEY;
        }

        public void setPARAM_KEY(String PARAM_KEY) {
            this.PARAM_KEY = PARAM_KEY;
        }
    }
}
