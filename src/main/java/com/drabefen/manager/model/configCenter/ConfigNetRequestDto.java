/*
 * Request parameters for fetching network features, all filled in by the constructor: the business
 * partner id, an app key chosen by server type, the app version name, the client product id, the
 * current time and a signature over them.
 */
package com.drabefen.manager.model.configCenter;

import com.drabefen.manager.server.ServerManager;
import com.drabefen.manager.util.AppUtils;
import com.drabefen.manager.util.MD5Utils;
import com.drabefen.manager.util.ManifestUtils;
import com.drabefen.nativeapi.interfaces.ConfConfig;

public class ConfigNetRequestDto {
    private int bpartnerId;
    private String appkey;
    private String productid;
    private String version;

    private long timestamp;
    private String sign;

    public ConfigNetRequestDto(int bpartnerId) {
        setBpartnerId(bpartnerId);
        // When isCurFMServer is true the manifest app key is used; otherwise the fixed literal key
        // below is sent.
        if(ServerManager.getInstance().isCurFMServer()) {
            setAppkey(ManifestUtils.getUmsAppKey());
        } else {
            setAppkey("YOUR_APP_KEY");
        }
        setVersion(AppUtils.getAppVersionName());
        setProductid(ConfConfig.getInstance().readClientConfig().productID);
        timestamp = System.currentTimeMillis();

        // Must stay after setAppkey and setVersion, since both feed the hash: the MD5 of appkey
        // written twice, then version and timestamp, upper-cased.
        sign = MD5Utils.caclMd5(appkey + appkey + version + timestamp);
        sign = sign.toUpperCase();
    }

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
    public String getProductid() {
        return productid;
    }

    public void setProductid(String productid) {
        this.productid = productid;
    }
}
