/*
 * Holds a list of items, each a set of plain fields that implements SelectableItem without storing
 * a selection. The outer getter returns the stored list itself, and it is null until setItemList
 * is called.
 */
package com.garrenex.job.bean;

import java.util.List;

public class SelectListBean {


    private List<ItemListBean> itemList;

    public List<ItemListBean> getItemList() {
        return itemList;
    }

    public void setItemList(List<ItemListBean> itemList) {
        this.itemList = itemList;
    }

    public static class ItemListBean implements SelectableItem{

        private String ZD_ID;

        private String BIANMA;
        /**
         * JB and ORDY_BY are ints that default to 0, so an item where they were never set cannot
         * be told apart from one set to 0.
         */
        private int JB;
        /**
         * SHOW_ON_NEWS is a String, not a boolean, so any check on it compares text.
         */
        private String SHOW_ON_NEWS;
        private int ORDY_BY;
        private String NAME;
        /**
         * PARENT_ID and P_BM are plain Strings, and this class builds no parent–child structure
         * from them.
         */
        private String PARENT_ID;
        private String P_BM;

        public String getZD_ID() {
            return ZD_ID;
        }

        public void setZD_ID(String ZD_ID) {
            this.ZD_ID = ZD_ID;
        }

        public int getJB() {
            return JB;
        }

        public void setJB(int JB) {
            this.JB = JB;
        }

        public String getSHOW_ON_NEWS() {
            return SHOW_ON_NEWS;
        }

        public void setSHOW_ON_NEWS(String SHOW_ON_NEWS) {
            this.SHOW_ON_NEWS = SHOW_ON_NEWS;
        }

        public String getBIANMA() {
            return BIANMA;
        }

        public void setBIANMA(String BIANMA) {
            this.BIANMA = BIANMA;
        }

        public String getNAME() {
            return NAME;
        }

        public void setNAME(String NAME) {
            this.NAME = NAME;
        }

        public int getORDY_BY() {
            return ORDY_BY;
        }

        public void setORDY_BY(int ORDY_BY) {
            this.ORDY_BY = ORDY_BY;
        }

        public String getPARENT_ID() {
            return PARENT_ID;
        }

        public void setPARENT_ID(String PARENT_ID) {
            this.PARENT_ID = PARENT_ID;
        }

        public String getP_BM() {
            return P_BM;
        }

        public void setP_BM(String P_BM) {
            this.P_BM = P_BM;
        }

        // Items of this list never keep a selection state.
        @Override
        public boolean isSelected() {
            return false;
        }

        /**
         * The call is ignored. After setSelected(true), isSelected() still returns false, so code
         * that toggles selection through SelectableItem sees no change for these items.
         */
        @Override
        public void setSelected(boolean selected) {
        }
    }
}
