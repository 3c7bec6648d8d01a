/*
 * Holds a crash report as eight string fields, each with a getter and a setter. Nothing is checked
 * or derived, so any field stays null until it is set, and each field is set on its own.
 */
package com.drabefen.manager.crash;

/**
 * Crash report sent to the analysis server (as JSON).
 */
public class AnalysisCrashInfo {
    private String appKey;
    private String version;
    private String deviceId;
    /**
     * Kept as a plain string, so this class imposes no time format; the caller chooses it.
     */
    private String time;
    private String crashAddress;
    private String crashFile;
    private String crashDesc;
    /**
     * Set independently of the crash fields above; no setter here reads or changes another field.
     */
    private String downloadURL;

    public String getAppKey() {
        return appKey;
    }

    public void setAppKey(String appKey) {
        this.appKey = appKey;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getCrashAddress() {
        return crashAddress;
    }

    public void setCrashAddress(String crashAddress) {
        this.crashAddress = crashAddress;
    }

    public String getCrashFile() {
        return crashFile;
    }

    public void setCrashFile(String crashFile) {
        this.crashFile = crashFile;
    }

    public String getCrashDesc() {
        return crashDesc;
    }

    public void setCrashDesc(String crashDesc) {
        this.crashDesc = crashDesc;
    }

    public String getDownloadURL() {
        return downloadURL;
    }

    public void setDownloadURL(String downloadURL) {
        this.downloadURL = downloadURL;
    }
}
