/*
 * Holds settings for a network location request together with a latitude, longitude, altitude and
 * accuracy, all plain fields with no validation. Unlike LocationOption it has no once, waiting-GPS
 * or purpose settings. Its interval starts at 0 rather than 2000 because that field has no
 * initializer. The sensor, cache, mock, timeout, address, Wi-Fi scan and protocol setters return
 * this for chaining; the rest return void.
 */
package com.obnofen.api.location.option;

import com.obnofen.api.location.CmccLocationClientOption;

public class NetOption {

    /**
     * Timeout 30000, HTTP protocol, and mock and cache allowed are the same defaults
     * LocationOption uses.
     */
    private long mHttpTimeOut = 30000;
    private boolean mNeedAddress = false;
    private boolean mWifiScan = false;
    private long interval;
    private CmccLocationClientOption.CmccLocationProtocol mLocationProtocol = CmccLocationClientOption.CmccLocationProtocol.HTTP;
    /**
     * Coordinates and accuracy stay at -1 until their setters run. Since -1 is itself a valid
     * latitude, longitude and altitude, these getters alone cannot tell an unset position from a
     * real one at that value.
     */
    private double mLatitude = -1;
    private double mLongtitude = -1;
    private double mAltitude = -1;
    private float mAccuracy = -1;
    private boolean mMockEnable = true;
    private boolean isLocationCacheEnable = true;
    private boolean isSensorEnable = false;
    private boolean mOnceLocationLatest = false;
    /**
     * Defaults to Hight_Accuracy, like LocationOption; LocationManager.startLocation maps that
     * mode to using GPS.
     */
    private CmccLocationClientOption.CmccLocationMode locationMode = CmccLocationClientOption.CmccLocationMode.Hight_Accuracy;

    public boolean isOnceLocationLatest() {
        return mOnceLocationLatest;
    }

    public void setOnceLocationLatest(boolean onceLocationLatest) {
        mOnceLocationLatest = onceLocationLatest;
    }

    public boolean isSensorEnable() {
        return isSensorEnable;
    }

    public NetOption setSensorEnable(boolean sensorEnable) {
        isSensorEnable = sensorEnable;
        return this;
    }

    public boolean isLocationCacheEnable() {
        return isLocationCacheEnable;
    }

    public NetOption setLocationCacheEnable(boolean locationCacheEnable) {
        isLocationCacheEnable = locationCacheEnable;
        return this;
    }

    public boolean isMockEnable() {
        return mMockEnable;
    }

    public NetOption setMockEnable(boolean mockEnable) {
        mMockEnable = mockEnable;
        return this;
    }

    public void setLocationMode(CmccLocationClientOption.CmccLocationMode locationMode) {
        this.locationMode = locationMode;
    }

    public CmccLocationClientOption.CmccLocationMode getLocationMode() {
        return locationMode;
    }

    public long getHttpTimeOut() {
        return mHttpTimeOut;
    }

    public NetOption setHttpTimeOut(long httpTimeOut) {
        mHttpTimeOut = httpTimeOut;
        return this;
    }

    public boolean isNeedAddress() {
        return mNeedAddress;
    }

    public NetOption setNeedAddress(boolean needAddress) {
        mNeedAddress = needAddress;
        return this;
    }

    public boolean isWifiScan() {
        return mWifiScan;
    }

    public NetOption setWifiScan(boolean wifiScan) {
        mWifiScan = wifiScan;
        return this;
    }

    public CmccLocationClientOption.CmccLocationProtocol getLocationProtocol() {
        return mLocationProtocol;
    }

    /**
     * The parameter shadows the field, hence the this. qualifier; without it the setter would
     * assign the parameter to itself.
     */
    public NetOption setLocationProtocol(CmccLocationClientOption.CmccLocationProtocol mLocationProtocol) {
        this.mLocationProtocol = mLocationProtocol;
        return this;
    }

    public double getLatitude() {
        return mLatitude;
    }

    public void setLatitude(double mLatitude) {
        this.mLatitude = mLatitude;
    }

    public double getLongtitude() {
        return mLongtitude;
    }

    public void setLongtitude(double mLongtitude) {
        this.mLongtitude = mLongtitude;
    }

    public double getAltitude() {
        return mAltitude;
    }

    public void setAltitude(double mAltitude) {
        this.mAltitude = mAltitude;
    }

    public float getAccuracy() {
        return mAccuracy;
    }

    public void setAccuracy(float mAccuracy) {
        this.mAccuracy = mAccuracy;
    }

    /**
     * Stores the value unchecked; unlike LocationManager.setOption, there is no floor of 1000
     * here.
     */
    public void setInterval(long interval){
        this.interval = interval;
    }

    public long getInterval(){
        return interval;
    }
}
