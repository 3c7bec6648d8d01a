/*
 * Holds a parsed server reply: a status code, an error text and a body that carries one picture
 * address and two lists of the same item type. The outer object, the body and each item are plain
 * mutable holders with getters and setters and no checks, so any field left unset stays null and
 * status stays 0. Callers read status and exception first, then walk body down to the item lists.
 * Every item value arrives as text, including ones whose names suggest ids, times or flags, so any
 * conversion to numbers or dates is up to the caller.
 */
package com.garrenex.person.response;

import java.util.List;

public class NewModuleResponse {

    /**
     * Returned as set and 0 until a value is assigned, so a reply without this value cannot be
     * told apart from one whose status is 0.
     */
    private int status;
    private String exception;
    /**
     * Null until set, so callers must check it before calling getItemList or getJkinfohistoryList.
     */
    private BodyBean body;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getException() {
        return exception;
    }

    public void setException(String exception) {
        this.exception = exception;
    }

    public BodyBean getBody() {
        return body;
    }

    public void setBody(BodyBean body) {
        this.body = body;
    }

    /**
     * Body of the reply. The setters store the given list reference and the getters return it, so
     * changes a caller makes to a returned list are seen by every later getter call.
     */
    public static class BodyBean {

        private String picUrl;
        /**
         * Both lists use ItemListBean, so code that renders one list can render the other; either
         * may be null or empty.
         */
        private List<ItemListBean> itemList;
        private List<ItemListBean> jkinfohistoryList;

        public String getPicUrl() {
            return picUrl;
        }

        public void setPicUrl(String picUrl) {
            this.picUrl = picUrl;
        }

        public List<ItemListBean> getItemList() {
            return itemList;
        }

        public void setItemList(List<ItemListBean> itemList) {
            this.itemList = itemList;
        }

        public List<ItemListBean> getJkinfohistoryList() {
            return jkinfohistoryList;
        }

        public void setJkinfohistoryList(List<ItemListBean> jkinfohistoryList) {
            this.jkinfohistoryList = jkinfohistoryList;
        }

        /**
         * One entry of either list, made of sixteen text fields with paired getters and setters.
         * Unlike the matching item in NewsTypeBean, JB and ORDY_BY are text here, so comparing or
         * sorting them as numbers needs an explicit parse: as strings, "10" sorts before "9".
         */
        public static class ItemListBean {

            private String SOURCE_TYPE;
            private String IS_COLLECTION;
            private String CODE;
            private String PREVIEW_URL;
            private String ID;
            private String CREATE_TIME;
            private String REMARK;
            private String APP_USER_ID;
            private String ZD_ID;
            private String JB;
            private String SHOW_ON_NEWS;
            private String BIANMA;
            private String NAME;
            private String ORDY_BY;
            private String PARENT_ID;
            private String P_BM;

            public String getSOURCE_TYPE() {
                return SOURCE_TYPE;
            }

            public void setSOURCE_TYPE(String SOURCE_TYPE) {
                this.SOURCE_TYPE = SOURCE_TYPE;
            }

            public String getIS_COLLECTION() {
                return IS_COLLECTION;
            }

            public void setIS_COLLECTION(String IS_COLLECTION) {
                this.IS_COLLECTION = IS_COLLECTION;
            }

            public String getCODE() {
                return CODE;
            }

            public void setCODE(String CODE) {
                this.CODE = CODE;
            }

            public String getPREVIEW_URL() {
                return PREVIEW_URL;
            }

            public void setPREVIEW_URL(String PREVIEW_URL) {
                this.PREVIEW_URL = PREVIEW_URL;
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

            public String getREMARK() {
                return REMARK;
            }

            public void setREMARK(String REMARK) {
                this.REMARK = REMARK;
            }

            public String getAPP_USER_ID() {
                return APP_USER_ID;
            }

            public void setAPP_USER_ID(String APP_USER_ID) {
                this.APP_USER_ID = APP_USER_ID;
            }

            public String getZD_ID() {
                return ZD_ID;
            }

            public void setZD_ID(String ZD_ID) {
                this.ZD_ID = ZD_ID;
            }

            public String getJB() {
                return JB;
            }

            public void setJB(String JB) {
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

            public String getORDY_BY() {
                return ORDY_BY;
            }

            public void setORDY_BY(String ORDY_BY) {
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
        }
    }
}
