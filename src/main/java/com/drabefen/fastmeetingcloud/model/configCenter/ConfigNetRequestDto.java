/*
 * Body of the net-features request, carrying a business-partner id. As with the local request, the
 * constructor fills the app key, version and product id and then fixes the timestamp and
 * signature, so later setter calls do not change the signature.
 */
package com.drabefen.fastmeetingcloud.model.configCenter;

import com.drabefen.fastmeetingcloud.model.login.ServerManager;
import com.drabefen.fastmeetingcloud.util.UmsUtils;
import com.drabefen.manager.util.MD5Utils;
import com.drabefen.nativeapi.interfaces.ConfConfig;

public class ConfigNetRequestDto {

    private String appkey;
    private String sign;
    private long timestamp;
    private String version;
    private String productid;
    private int bpartnerId;

    public int getBpartnerId() {
        return bpartnerId;
    }

    public void setBpartnerId(int bpartnerId) {
        this.bpartnerId = bpartnerId;
    }

    public String getAppkey() {
        return appkey;
    }

    public void setAppkey(String appkey) {
        this.appkey = appkey;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public ConfigNetRequestDto(int bpartId) {
        setBpartnerId(bpartId);
        // Same rule as the local request: the real app key only on the FM server, otherwise a
        // fixed literal.
        if(ServerManager.getInstance().isCurFMServer())
            setAppkey(UmsUtils.getAppKey());
        else
            setAppkey("YOUR_APP_KEY");

        setVersion(UmsUtils.getVersionName());
        setProductid(ConfConfig.getInstance().readClientConfig().productID);
        timestamp = System.currentTimeMillis();
        // Same formula as the local request; the partner id and product id are not part of the
        // signed string.
        sign = MD5Utils.caclMd5(appkey + appkey + version + timestamp);
        sign = sign.toUpperCase();
    }

    public String getProductid() {
        return productid;
    }

    public void setProductid(String productid) {
        this.productid = productid;
    }
}
