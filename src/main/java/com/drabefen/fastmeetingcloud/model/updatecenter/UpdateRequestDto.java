package com.drabefen.fastmeetingcloud.model.updatecenter;

/** Body of the update check (ANALYSIS_CHECK_UPDATE / PRIVATE_CONFIG_CHECKUPDATE). */
public class UpdateRequestDto {
    private String appid;
    private String appkey;
    private int bpartnerId;
    private String channel;
    private String curversion;
    private String lang;
    private String productid;

    public void setAppid(String appid) {
        this.appid = appid;
    }

    public void setAppkey(String appkey) {
        this.appkey = appkey;
    }

    public void setBpartnerId(int bpartnerId) {
        this.bpartnerId = bpartnerId;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public String getCurversion() {
        return curversion;
    }

    public void setCurversion(String curversion) {
        this.curversion = curversion;
    }

    public void setLang(String lang) {
        this.lang = lang;
    }

    public void setProductid(String productid) {
        this.productid = productid;
    }
}
