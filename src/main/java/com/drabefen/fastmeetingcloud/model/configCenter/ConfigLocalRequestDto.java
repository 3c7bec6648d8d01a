/*
 * Builds the body of the local-features request entirely in the constructor: app key, app version,
 * the cached feature version, a new DeviceInfo and the product id, then the current time and a
 * signature over them. Because timestamp and sign are computed only once there, changing the app
 * key or version through a setter afterwards leaves the signature based on the earlier values.
 */
package com.drabefen.fastmeetingcloud.model.configCenter;

import com.drabefen.fastmeetingcloud.domain.DeviceInfo;
import com.drabefen.fastmeetingcloud.model.login.ServerManager;
import com.drabefen.fastmeetingcloud.util.UmsUtils;
import com.drabefen.manager.util.MD5Utils;
import com.drabefen.nativeapi.interfaces.ConfConfig;

public class ConfigLocalRequestDto {

    private String appkey;
    private String sign;
    private long timestamp;
    private String version;
    private int featureVersion;
    private String productid;
    private DeviceInfo deviceParams;

    public ConfigLocalRequestDto() {
        // The real app key is used only when the current server is the FM server; otherwise a
        // fixed literal key is sent.
        if(ServerManager.getInstance().isCurFMServer())
            setAppkey(UmsUtils.getAppKey());
        else
            setAppkey("YOUR_APP_KEY");

        setVersion(UmsUtils.getVersionName());
        // Comes from the cached config file and is 0 when that file is missing or cannot be read.
        setFeatureVersion(ConfigModel.getInstance().getFeatureVersion());
        setDeviceParams(new DeviceInfo());
        setProductid(ConfConfig.getInstance().readClientConfig().productID);
        timestamp = System.currentTimeMillis();
        // Upper-cased MD5 of the app key twice, then the version, then the millisecond timestamp;
        // for example, key "k", version "1.0" and time 1000 give the MD5 of "kk1.01000".
        sign = MD5Utils.caclMd5(appkey + appkey + version + timestamp);
        sign = sign.toUpperCase();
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

    public int getFeatureVersion() {
        return featureVersion;
    }

    public void setFeatureVersion(int featureVersion) {
        this.featureVersion = featureVersion;
    }

    public DeviceInfo getDeviceParams() {
        return deviceParams;
    }

    public void setDeviceParams(DeviceInfo deviceParams) {
        this.deviceParams = deviceParams;
    }

    public String getProductid() {
        return productid;
    }

    public void setProductid(String productid) {
        this.productid = productid;
    }
}
