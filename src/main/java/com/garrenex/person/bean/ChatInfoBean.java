/*
 * Holds a list of key-value parameter records, each carrying a key, its value, an id, a
 * description, a remark and a SYS field. All of them are strings, stored and returned with no
 * checks.
 */
package com.garrenex.person.bean;

import java.util.List;

public class ChatInfoBean {

    /**
     * Null until setList is called, so callers must check it before iterating.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * One parameter entry; each field is a plain string that stays null unless it is set, and no
     * getter changes or parses it.
     */
    public static class ListBean {

        private String PARAM_VALUE;
        private String DESCRIPTION;
        private String ID;
        private String SYS;
        private String REMARK;
        private String PARAM_KEY;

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
