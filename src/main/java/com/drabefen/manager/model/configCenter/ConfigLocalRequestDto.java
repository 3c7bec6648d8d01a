/*
 * Builds the request sent to the configuration centre, filling every field in the constructor. It
 * sets an app key chosen by server type, the app version, the feature version held by ConfigModel,
 * a fresh DeviceInfo and the client product ID. It then stamps the current time and signs the
 * request. The sign is computed once, so later setter calls do not update it.
 */
package com.drabefen.manager.model.configCenter;

import com.drabefen.manager.server.ServerManager;
import com.drabefen.manager.util.AppUtils;
import com.drabefen.manager.util.MD5Utils;
import com.drabefen.manager.util.ManifestUtils;
import com.drabefen.nativeapi.interfaces.ConfConfig;

public class ConfigLocalRequestDto {

    private String appkey;//由配置中心提供
    private String version;//当前应用版本号
    private int featureVersion;
    private DeviceInfo deviceParams;
    private String productid;//由配置中心提供
    private long timestamp;
    private String sign;

    public ConfigLocalRequestDto(){
        // On an FM server the app key comes from the manifest; otherwise a fixed key is used.
        if (ServerManager.getInstance().isCurFMServer()){
            setAppkey(ManifestUtils.getUmsAppKey());
        }else {
            setAppkey("YOUR_CONFIG_CENTER_APP_KEY");
        }
        setVersion(AppUtils.getAppVersionName());
        setFeatureVersion(ConfigModel.getInstance().getFeatureVersion());

        setDeviceParams(new DeviceInfo());

        setProductid(ConfConfig.getInstance().readClientConfig().productID);

        // The timestamp must be set before the sign, since it is part of the signed text.
        timestamp = System.currentTimeMillis();
        // The text signed is the app key twice, then version, then timestamp; for example, key
        // "k", version "1.0" and time 1000 give the MD5 of "kk1.01000", which is then uppercased.
        sign = MD5Utils.caclMd5(appkey+appkey+version+timestamp);
        sign=sign.toUpperCase();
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
