/*
 * Holds the settings a location client runs with: timing values, a set of boolean switches, and
 * the protocol, mode and optional purpose enums. Setters return the same object so that calls can
 * be chained, and setLocationPurpose overwrites six of the other settings with a preset for the
 * chosen purpose. The object moves between components as a Parcelable, with booleans written as
 * single bytes and enums written by constant name. clone copies all fourteen settings into a new
 * instance, and enableLog is the one member that reaches outside the object, switching LogUtil
 * through static calls instead of storing anything here.
 */
package com.obnofen.api.location;

import android.os.Parcel;
import android.os.Parcelable;

import com.obnofen.api.util.LogUtil;

public class CmccLocationClientOption implements Cloneable, Parcelable{

    public enum CmccLocationProtocol {
        HTTP,
        HTTPS
    }

    public enum CmccLocationMode {
        /**
         * 省电模式
         */
        Battery_Saving,
        /**
         * 传感器模式
         */
        Device_Sensors,
        /**
         * 高精度模式
         */
        Hight_Accuracy,
    }

    public enum CmccLocationPurpose {
        SignIn,
        Sport,
        Transport
    }

    /**
     * Every field added here must also be set in the no-argument constructor and handled in the
     * Parcel constructor, writeToParcel and clone.
     */
    private boolean mMockEnable;

    private long mHttpTimeOut;

    private long mInterval;

    private boolean mOnceLocation;

    private boolean mNeedAddress;

    private boolean mWifiScan;

    private boolean mKillProcess;

    private boolean mGpsFirst;

    private boolean mLocationCacheEnable;

    private boolean mOnceLocationLatest;

    private boolean mSensorEnable;

    private CmccLocationProtocol mLocationProtocol;

    private CmccLocationMode mLocationMode;

    private CmccLocationPurpose mLocationPurpose;

    public CmccLocationClientOption(){
        this.mMockEnable = true;
        this.mHttpTimeOut = 30000l;
        this.mInterval = 2000l;
        this.mOnceLocation = false;
        this.mNeedAddress = false;
        this.mWifiScan  = true;
        this.mKillProcess = false;
        this.mGpsFirst = false;
        this.mLocationCacheEnable = true;
        this.mOnceLocationLatest = false;
        this.mSensorEnable = false;
        this.mLocationProtocol = CmccLocationProtocol.HTTP;
        this.mLocationMode = CmccLocationMode.Hight_Accuracy;
        // Purpose starts as null, so none of the presets in setLocationPurpose apply to a default
        // option. The values above are what a client sees if it never calls a setter.
        this.mLocationPurpose = null;
    }

    /**
     * Reads the values back in the order writeToParcel wrote them. Enums travel by name(), so
     * valueOf must find the same constant name; renaming a constant makes parcels written with the
     * old name fail with IllegalArgumentException.
     */
    protected CmccLocationClientOption(Parcel in) {
        // Each boolean is stored as one byte, 1 for true and 0 for false, and any non-zero byte
        // reads back as true.
        mMockEnable = in.readByte() != 0;
        mHttpTimeOut = in.readLong();
        mInterval = in.readLong();
        mOnceLocation = in.readByte() != 0;
        mNeedAddress = in.readByte() != 0;
        mWifiScan = in.readByte() != 0;
        mKillProcess = in.readByte() != 0;
        mGpsFirst = in.readByte() != 0;
        mLocationCacheEnable = in.readByte() != 0;
        mOnceLocationLatest = in.readByte() != 0;
        mSensorEnable = in.readByte() != 0;
        mLocationProtocol = CmccLocationProtocol.valueOf(in.readString());
        mLocationMode = CmccLocationMode.valueOf(in.readString());
        // purpose is optional and may have been written as null
        String purpose = in.readString();
        mLocationPurpose = purpose == null ? null : CmccLocationPurpose.valueOf(purpose);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte((byte) (mMockEnable ? 1 : 0));
        dest.writeLong(mHttpTimeOut);
        dest.writeLong(mInterval);
        dest.writeByte((byte) (mOnceLocation ? 1 : 0));
        dest.writeByte((byte) (mNeedAddress ? 1 : 0));
        dest.writeByte((byte) (mWifiScan ? 1 : 0));
        dest.writeByte((byte) (mKillProcess ? 1 : 0));
        dest.writeByte((byte) (mGpsFirst ? 1 : 0));
        dest.writeByte((byte) (mLocationCacheEnable ? 1 : 0));
        dest.writeByte((byte) (mOnceLocationLatest ? 1 : 0));
        dest.writeByte((byte) (mSensorEnable ? 1 : 0));
        // Protocol and mode are written with name(), so both are expected to be non-null here.
        // Purpose may be null; it is then written as a null string, which the reader maps back to
        // null.
        dest.writeString(mLocationProtocol.name());
        dest.writeString(mLocationMode.name());
        dest.writeString(mLocationPurpose == null ? null : mLocationPurpose.name());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The platform looks up this public static CREATOR field to unparcel options. newArray only
     * allocates an array of nulls.
     */
    public static final Creator<CmccLocationClientOption> CREATOR = new Creator<CmccLocationClientOption>() {
        @Override
        public CmccLocationClientOption createFromParcel(Parcel in) {
            return new CmccLocationClientOption(in);
        }

        @Override
        public CmccLocationClientOption[] newArray(int size) {
            return new CmccLocationClientOption[size];
        }
    };

    public boolean isMockEnable() {
        return mMockEnable;
    }

    /**
     * Each setter returns this so calls can be chained, for example new
     * CmccLocationClientOption().setInterval(5000).setNeedAddress(true).
     */
    public CmccLocationClientOption setMockEnable(boolean mock) {
        this.mMockEnable = mock;
        return this;
    }

    public long getHttpTimeOut() {
        return mHttpTimeOut;
    }

    public CmccLocationClientOption setHttpTimeOut(long time) {
        this.mHttpTimeOut = time;
        return this;
    }

    public long getInterval() {
        return mInterval;
    }

    public CmccLocationClientOption setInterval(long interval) {
        this.mInterval = interval;
        return this;
    }

    public boolean isOnceLocation() {
        return mOnceLocation;
    }

    public CmccLocationClientOption setOnceLocation(boolean once) {
        this.mOnceLocation = once;
        return this;
    }

    public boolean isNeedAddress() {
        return mNeedAddress;
    }

    public CmccLocationClientOption setNeedAddress(boolean need) {
        this.mNeedAddress = need;
        return this;
    }

    public boolean isWifiScan() {
        return mWifiScan;
    }

    public CmccLocationClientOption setWifiScan(boolean wifiScan) {
        this.mWifiScan = wifiScan;
        return this;
    }

    public boolean isKillProcess() {
        return mKillProcess;
    }

    public CmccLocationClientOption setKillProcess(boolean killProcess) {
        this.mKillProcess = killProcess;
        return this;
    }

    public boolean isGpsFirst() {
        return mGpsFirst;
    }

    public CmccLocationClientOption setGpsFirst(boolean gpsFirst) {
        this.mGpsFirst = gpsFirst;
        return this;
    }

    public boolean isLocationCacheEnable() {
        return mLocationCacheEnable;
    }

    public CmccLocationClientOption setLocationCacheEnable(boolean cache) {
        this.mLocationCacheEnable = cache;
        return this;
    }

    public boolean isOnceLocationLatest() {
        return mOnceLocationLatest;
    }

    public CmccLocationClientOption setOnceLocationLatest(boolean latest) {
        this.mOnceLocationLatest = latest;
        return this;
    }

    public boolean isSensorEnable() {
        return mSensorEnable;
    }

    public CmccLocationClientOption setSensorEnable(boolean sensor) {
        this.mSensorEnable = sensor;
        return this;
    }

    public CmccLocationProtocol getLocationProtocol() {
        return mLocationProtocol;
    }

    public CmccLocationClientOption setLocationProtocol(CmccLocationProtocol locationProtocol) {
        this.mLocationProtocol = locationProtocol;
        return this;
    }

    public CmccLocationMode getLocationMode() {
        return mLocationMode;
    }

    public CmccLocationClientOption setLocationMode(CmccLocationMode locationMode) {
        this.mLocationMode = locationMode;
        return this;
    }

    public CmccLocationPurpose getLocationPurpose() {
        return mLocationPurpose;
    }

    /**
     * Stores the purpose and then applies a preset to mOnceLocation, mLocationMode, mWifiScan,
     * mOnceLocationLatest, mGpsFirst and mMockEnable. SignIn turns once-location and once-latest
     * on and GPS-first off, while Sport and Transport set identical values: once-location and
     * once-latest off, GPS-first on. Every preset sets Hight_Accuracy, turns Wi-Fi scan on and
     * turns mock off. A null purpose only clears the field and leaves the rest untouched. Order
     * matters: setters called afterwards override the preset, while this call overwrites earlier
     * settings, so setMockEnable(true).setLocationPurpose(Sport) ends with mock disabled.
     */
    public CmccLocationClientOption setLocationPurpose(CmccLocationPurpose locationPurpose) {
        this.mLocationPurpose = locationPurpose;
        if(locationPurpose != null){
            switch(this.mLocationPurpose){
                case SignIn:
                    mOnceLocation = true;
                    mLocationMode = CmccLocationMode.Hight_Accuracy;
                    mWifiScan = true;
                    mOnceLocationLatest = true;
                    mGpsFirst = false;
                    mMockEnable = false;
                    break;
                case Sport:
                    mOnceLocation = false;
                    mLocationMode = CmccLocationMode.Hight_Accuracy;
                    mWifiScan = true;
                    mOnceLocationLatest = false;
                    mGpsFirst = true;
                    mMockEnable = false;
                    break;
                case Transport:
                    mOnceLocation = false;
                    mLocationMode = CmccLocationMode.Hight_Accuracy;
                    mWifiScan = true;
                    mOnceLocationLatest = false;
                    mGpsFirst = true;
                    mMockEnable = false;
                    break;
            }
        }
        return this;
    }

    /**
     * Builds a new default option and then overwrites all fourteen fields from this one. The enum
     * values are shared constants and the rest are primitives, so later changes to either object
     * do not reach the other. A CloneNotSupportedException from super.clone() is only printed.
     */
    @Override
    public CmccLocationClientOption clone(){
        try{
            super.clone();
        }catch (CloneNotSupportedException e){
            e.printStackTrace();
        }
        CmccLocationClientOption option = new CmccLocationClientOption();
        option.mMockEnable = this.mMockEnable;
        option.mHttpTimeOut = this.mHttpTimeOut;
        option.mInterval = this.mInterval;
        option.mOnceLocation = this.mOnceLocation;
        option.mNeedAddress = this.mNeedAddress;
        option.mWifiScan = this.mWifiScan;
        option.mKillProcess = this.mKillProcess;
        option.mGpsFirst = this.mGpsFirst;
        option.mLocationCacheEnable = this.mLocationCacheEnable;
        option.mOnceLocationLatest = this.mOnceLocationLatest;
        option.mSensorEnable = this.mSensorEnable;
        option.mLocationProtocol = this.mLocationProtocol;
        option.mLocationMode = this.mLocationMode;
        option.mLocationPurpose = this.mLocationPurpose;
        return option;
    }

    /**
     * Acts on LogUtil through static calls rather than on this option. The choice is not stored,
     * so it is not carried by clone or by parceling.
     */
    public void enableLog(boolean enable){
        LogUtil.info("enableLog called: " + enable);
        if(enable){
            LogUtil.enableLog();
        }else {
            LogUtil.disableLog();
        }
    }
}
