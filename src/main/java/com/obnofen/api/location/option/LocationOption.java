/*
 * Holds the internal request settings that LocationManager.setOption fills from a client option
 * through OptionConverter and hands to LocationWrapper. It is a plain holder with field defaults
 * and no checks, so every setter keeps its value exactly as given. The sensor, cache, once-locate
 * and mock setters return this and can be chained; the others return void and end a chain.
 */
package com.obnofen.api.location.option;

import com.obnofen.api.location.CmccLocationClientOption;

public class LocationOption {
    private long mHttpTimeOut = 30000;
    private boolean mNeedAddress = false;
    private boolean mWifiScan = false;
    private CmccLocationClientOption.CmccLocationProtocol mLocationProtocol = CmccLocationClientOption.CmccLocationProtocol.HTTP;
    private long mInterval = 2000;
    private boolean mMockEnable = true;
    private boolean mWaitingGps = false;
    /**
     * isOnceLocate and mOnceLocationLatest are separate flags; setting one leaves the other
     * unchanged.
     */
    private boolean isOnceLocate = false;
    private boolean isLocationCacheEnable = true;
    private boolean isSensorEnable = false;
    private boolean mOnceLocationLatest = false;
    private CmccLocationClientOption.CmccLocationMode mLocationMode = CmccLocationClientOption.CmccLocationMode.Hight_Accuracy;
    /**
     * There is no purpose by default, so getLocationPurpose returns null until setLocationPurpose
     * is called, and callers must allow for that.
     */
    private CmccLocationClientOption.CmccLocationPurpose mLocationPurpose = null;

    public LocationOption(){
    }

    public boolean isOnceLocationLatest() {
        return mOnceLocationLatest;
    }

    public void setOnceLocationLatest(boolean onceLocationLatest) {
        mOnceLocationLatest = onceLocationLatest;
    }

    public boolean isSensorEnable() {
        return isSensorEnable;
    }

    /**
     * Returns this, so a call like setSensorEnable(true).setMockEnable(false) chains.
     */
    public LocationOption setSensorEnable(boolean sensorEnable) {
        isSensorEnable = sensorEnable;
        return this;
    }

    public boolean isLocationCacheEnable() {
        return isLocationCacheEnable;
    }

    public LocationOption setLocationCacheEnable(boolean locationCacheEnable) {
        isLocationCacheEnable = locationCacheEnable;
        return this;
    }

    public boolean isOnceLocate() {
        return isOnceLocate;
    }

    public LocationOption setOnceLocate(boolean onceLocate) {
        isOnceLocate = onceLocate;
        return this;
    }

    public long getHttpTimeOut() {
        return mHttpTimeOut;
    }

    public void setHttpTimeOut(long httpTimeOut) {
        mHttpTimeOut = httpTimeOut;
    }

    public boolean isNeedAddress() {
        return mNeedAddress;
    }

    public void setNeedAddress(boolean needAddress) {
        mNeedAddress = needAddress;
    }

    public boolean isWifiScan() {
        return mWifiScan;
    }

    public void setWifiScan(boolean wifiScan) {
        mWifiScan = wifiScan;
    }

    public CmccLocationClientOption.CmccLocationProtocol getLocationProtocol() {
        return mLocationProtocol;
    }

    public void setLocationProtocol(CmccLocationClientOption.CmccLocationProtocol locationProtocol) {
        mLocationProtocol = locationProtocol;
    }

    public boolean isMockEnable() {
        return mMockEnable;
    }

    public LocationOption setMockEnable(boolean mockEnable) {
        mMockEnable = mockEnable;
        return this;
    }

    public long getInterval() {
        return mInterval;
    }

    /**
     * There is no lower bound here; LocationManager.setOption applies its floor of 1000 to the
     * client option, not to this object.
     */
    public void setInterval(long interval) {
        mInterval = interval;
    }

    public boolean isWaitingGps() {
        return mWaitingGps;
    }

    public void setWaitingGps(boolean waitingGps) {
        mWaitingGps = waitingGps;
    }

    public CmccLocationClientOption.CmccLocationMode getLocationMode() {
        return mLocationMode;
    }

    public void setLocationMode(CmccLocationClientOption.CmccLocationMode locationMode) {
        mLocationMode = locationMode;
    }

    public void setLocationPurpose(CmccLocationClientOption.CmccLocationPurpose mLocationPurpose) {
        this.mLocationPurpose = mLocationPurpose;
    }

    public CmccLocationClientOption.CmccLocationPurpose getLocationPurpose(){
        return this.mLocationPurpose;
    }
}
