/*
 * Holds the server reply as plain values. Every getter returns its field unchanged and no method
 * converts or checks anything, so nulls and defaults reach the caller as they are. The outer bean
 * carries status, exception and body. BodyBean bundles all reply kinds, and ChannelListBean serves
 * both channels and lawyers, told apart by which field set is filled.
 */
package com.garrenex.law.entity;

import com.garrenex.zhxl.videoplay.utils.BaseDialogList;

import java.util.List;

/**
 * Reply of the legal-service server (citycloud /xly/ calls): status (200 = success), exception
 * and a body with the service channels, the lawyers, one lawyer, and the meeting account handed
 * out for a video consultation (have_free, lawyerhstuser, message).
 */
public class NewModuleBean {
    /**
     * link_type of a channel the app opens itself, and of one that is not available yet.
     */
    public static final String Operation_NATIVE = "NATIVE";
    /**
     * Compare as Operation_NATIVE.equals(getLink_type()); this way a null link_type gives false
     * instead of an exception.
     */
    public static final String Operation_UNDONE = "UNDONE";

    /**
     * Getter only. A caller checks getStatus() for 200 before reading the body.
     */
    private int status;
    private String exception;
    /**
     * Null until setBody runs or the reply fills it, so test it before calling any getter on it.
     */
    private BodyBean body;

    public int getStatus() {
        return status;
    }

    public String getException() {
        return exception;
    }

    public BodyBean getBody() {
        return body;
    }

    public void setBody(BodyBean body) {
        this.body = body;
    }

    /**
     * One body type serves every reply kind. Fields a reply does not carry stay at their defaults:
     * null lists and objects, false for have_free.
     */
    public static class BodyBean {
        /**
         * channelList and lawyerList hold the same ChannelListBean type. Channels use its
         * lower-case fields, lawyers its upper-case ones.
         */
        private List<ChannelListBean> channelList;
        /**
         * Has a getter but, unlike channelList, no setter.
         */
        private List<ChannelListBean> lawyerList;
        /**
         * False both when the server sends false and when the key is absent, so the two cases
         * cannot be told apart.
         */
        private boolean have_free;
        /**
         * Null when the reply carries no account, so check it before reading USER_NAME or
         * PASSWORD.
         */
        private LawyerhstuserBean lawyerhstuser;
        /**
         * A single lawyer, using the upper-case fields of ChannelListBean.
         */
        private ChannelListBean lawyer;
        private String message;

        public List<ChannelListBean> getChannelList() {
            return channelList;
        }

        public void setChannelList(List<ChannelListBean> channelList) {
            this.channelList = channelList;
        }

        public List<ChannelListBean> getLawyerList() {
            return lawyerList;
        }

        /**
         * The getter follows the field name with the boolean "is" prefix.
         */
        public boolean isHave_free() {
            return have_free;
        }

        public LawyerhstuserBean getLawyerhstuser() {
            return lawyerhstuser;
        }

        public ChannelListBean getLawyer() {
            return lawyer;
        }

        public String getMessage() {
            return message;
        }

        /**
         * A meeting account of the consultation rooms.
         */
        public static class LawyerhstuserBean {
            /**
             * Getters only, returning the values as stored with no trimming or checks.
             */
            private String USER_NAME;
            private String PASSWORD;

            public String getUSER_NAME() {
                return USER_NAME;
            }

            public String getPASSWORD() {
                return PASSWORD;
            }

        }

        /**
         * A service channel (id, name, code, icon, link_type ...) or a lawyer (upper-case fields);
         * also a row of BottomDialog1, which reads NAME, DATA_TYPE and CODE.
         */
        public static class ChannelListBean implements BaseDialogList {
            private String id;
            private String name;
            private String code;
            private String icon;
            private String link_type;
            private String link_url;
            private String remark;
            /**
             * Every field is a String, numbers and flags included (sort, YEARS, CONSULT_COUNT,
             * IS_TOP), so callers must parse them. A missing one is null.
             */
            private String sort;
            /**
             * required_login and need_right are text, not booleans; compare their string values.
             */
            private String required_login;
            private String need_right;
            /**
             * ID and id, NAME and name, REMARK and remark are separate fields. No getter falls
             * back to the other spelling.
             */
            private String ID;
            private String NAME;
            private String HEAD_ICON;
            private String HEAD_ICON2;
            private String INTRO;
            private String YEARS;
            private String CONSULT_COUNT;
            private String IS_TOP;
            private String IS_COLLECTION;
            private String HST_ROOM_ID;
            private String REMARK;
            private String LAWYER_SERVICE;
            private String CERTIFICATE;
            private String DATA_TYPE;
            private String CODE;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getCode() {
                return code;
            }

            public void setCode(String code) {
                this.code = code;
            }

            public String getIcon() {
                return icon;
            }

            public void setIcon(String icon) {
                this.icon = icon;
            }

            /**
             * Returns link_type as sent. For example, "NATIVE" matches Operation_NATIVE, and any
             * other text matches neither constant.
             */
            public String getLink_type() {
                return link_type;
            }

            public void setLink_type(String link_type) {
                this.link_type = link_type;
            }

            /**
             * Returned as received; nothing checks that it is a URL.
             */
            public String getLink_url() {
                return link_url;
            }

            public void setLink_url(String link_url) {
                this.link_url = link_url;
            }

            public String getRemark() {
                return remark;
            }

            public void setRemark(String remark) {
                this.remark = remark;
            }

            public String getSort() {
                return sort;
            }

            public void setSort(String sort) {
                this.sort = sort;
            }

            public String getRequired_login() {
                return required_login;
            }

            public void setRequired_login(String required_login) {
                this.required_login = required_login;
            }

            public String getNeed_right() {
                return need_right;
            }

            public void setNeed_right(String need_right) {
                this.need_right = need_right;
            }

            /**
             * getID and getId read different fields. For a lawyer only the upper-case one is
             * filled, so getId gives null.
             */
            public String getID() {
                return ID;
            }

            public String getNAME() {
                return NAME;
            }

            public String getHEAD_ICON() {
                return HEAD_ICON;
            }

            public String getHEAD_ICON2() {
                return HEAD_ICON2;
            }

            public String getINTRO() {
                return INTRO;
            }

            public String getYEARS() {
                return YEARS;
            }

            public String getCONSULT_COUNT() {
                return CONSULT_COUNT;
            }

            public String getIS_TOP() {
                return IS_TOP;
            }

            public String getIS_COLLECTION() {
                return IS_COLLECTION;
            }

            /**
             * The only setter among the upper-case fields, so IS_COLLECTION can change after the
             * reply while the others stay as received.
             */
            public void setIS_COLLECTION(String IS_COLLECTION) {
                this.IS_COLLECTION = IS_COLLECTION;
            }

            /**
             * The room id comes as text. StringUtils.toLong turns it into a number and gives -1
             * for text that is not a number, so -1 must be checked before use.
             */
            public String getHST_ROOM_ID() {
                return HST_ROOM_ID;
            }

            public String getREMARK() {
                return REMARK;
            }

            public String getLAWYER_SERVICE() {
                return LAWYER_SERVICE;
            }

            public String getCERTIFICATE() {
                return CERTIFICATE;
            }

            public String getDATA_TYPE() {
                return DATA_TYPE;
            }

            /**
             * getCODE and getCode read different fields, just as getID and getId do.
             */
            public String getCODE() {
                return CODE;
            }

        }
    }
}
