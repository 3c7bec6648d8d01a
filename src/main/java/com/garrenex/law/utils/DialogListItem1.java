package com.garrenex.law.utils;

import com.garrenex.zhxl.videoplay.utils.BaseDialogList;

import java.util.List;

/**
 * Reply of the service-channel call of the category dialog (BottomDialog1): status and the
 * channels (id, name, code, icon, link ...), each a row of the dialog; also a row of its location
 * list (key/value).
 */
public class DialogListItem1 implements BaseDialogList {
    /**
     * A row of the location list: its key and the text shown.
     */
    public String key;
    public String value;

    private int status;
    private String exception;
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

    public static class BodyBean {
        private List<ChannelListBean> channelList;

        public List<ChannelListBean> getChannelList() {
            return channelList;
        }

        public void setChannelList(List<ChannelListBean> channelList) {
            this.channelList = channelList;
        }

        /**
         * A channel; NAME and DATA_TYPE are the names the dialog's rows read.
         */
        public static class ChannelListBean implements BaseDialogList {
            private String id;
            private String name;
            private String code;
            private String icon;
            private String link_type;
            private String link_url;
            private String remark;
            private String sort;
            private String required_login;
            private String need_right;
            private String NAME;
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

            public String getLink_type() {
                return link_type;
            }

            public void setLink_type(String link_type) {
                this.link_type = link_type;
            }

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

            public String getNAME() {
                return NAME;
            }

            public void setNAME(String NAME) {
                this.NAME = NAME;
            }

            public String getDATA_TYPE() {
                return DATA_TYPE;
            }

            public void setDATA_TYPE(String DATA_TYPE) {
                this.DATA_TYPE = DATA_TYPE;
            }

            public String getCODE() {
                return CODE;
            }

            public void setCODE(String CODE) {
                this.CODE = CODE;
            }
        }
    }
}
