/*
 * Request body for an echo-delay report. The app key and version come from UmsUtils when the
 * object is built, and the caller sets the delay, signature and time stamp.
 */
package com.drabefen.fastmeetingcloud.domain;

import com.drabefen.fastmeetingcloud.util.UmsUtils;

/** Echo-delay measurement posted to the analysis server (ANALYSIS_POST_ECHODELAY). */
public class AudioEchoInfo {
    /**
     * Read once at construction, so an instance keeps the values current at that moment.
     */
    private String appkey = UmsUtils.getAppKey();
    private String version = UmsUtils.getVersionName();
    private String echoDelay;
    private String sign;
    private long timestamp;

    public String getAppkey() {
        return appkey;
    }

    public String getVersion() {
        return version;
    }

    public void setEchoDelay(String echoDelay) {
        this.echoDelay = echoDelay;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }
}
