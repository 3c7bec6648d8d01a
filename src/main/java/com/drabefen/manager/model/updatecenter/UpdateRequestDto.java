/*
 * Carries the fields of an update-check request, filled one by one through setters; of its five
 * fields only the current version has a getter, so code holding the request can read back just
 * that value.
 */
package com.drabefen.manager.model.updatecenter;

/**
 * Body of the update check: partner, app key, current version, language and product.
 */
public class UpdateRequestDto {
    /**
     * Stays 0 until setBpartnerId is called, as the four string fields stay null until set.
     */
    private int bpartnerId;
    private String appkey;
    private String curversion;
    private String lang;
    private String productid;

    public void setBpartnerId(int bpartnerId) {
        this.bpartnerId = bpartnerId;
    }

    public void setAppkey(String appkey) {
        this.appkey = appkey;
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
