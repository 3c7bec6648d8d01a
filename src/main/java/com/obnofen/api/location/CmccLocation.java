/*
 * Holds one location result: coordinates and motion values, a result code with its text, a
 * location type, GPS quality and satellite count, a nested quality report, and a set of address
 * strings. A new instance starts as an empty success result, with every string set to "" and a
 * fresh quality report attached. Instances move between components as a Parcelable: writeToParcel
 * emits the fields in one fixed order, the Parcel constructor reads them back in that same order,
 * and CREATOR lets the platform rebuild instances. clone gives a new object with every field
 * copied, and the quality report is shared rather than duplicated.
 */
package com.obnofen.api.location;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Although Cloneable is declared, clone below builds its result through the public constructor and
 * plain field assignment. Adding a field therefore means updating the no-argument constructor, the
 * Parcel constructor, writeToParcel and clone together.
 */
public class CmccLocation implements Cloneable, Parcelable{

    /**
     * 参数错误
     */
    public static final int ERROR_CODE_INVALID_PARAMETER = 1;
    /**
     * wifi信息不足
     */
    public static final int ERROR_CODE_FAILURE_WIFI_INFO = 2;
    /**
     * 定位参数错误
     */
    public static final int ERROR_CODE_FAILURE_LOCATION_PARAMETER = 3;
    /**
     * 网络连接异常
     */
    public static final int ERROR_CODE_FAILURE_CONNECTION = 4;
    /**
     * 解析异常
     */
    public static final int ERROR_CODE_FAILURE_PARSER = 5;
    /**
     * 定位结果错误
     */
    public static final int ERROR_CODE_FAILURE_LOCATION = 6;
    /**
     * KEY错误
     */
    public static final int ERROR_CODE_FAILURE_AUTH = 7;
    /**
     * 未知错误
     */
    public static final int ERROR_CODE_UNKNOWN = 8;
    /**
     * 初始化失败
     */
    public static final int ERROR_CODE_FAILURE_INIT = 9;
    /**
     * 定位服务返回定位失败
     */
    public static final int ERROR_CODE_SERVICE_FAIL = 10;
    /**
     * 基站信息错误
     */
    public static final int ERROR_CODE_FAILURE_CELL = 11;
    /**
     * 缺少定位权限
     */
    public static final int ERROR_CODE_FAILURE_LOCATION_PERMISSION = 12;
    /**
     * 无法获取有效定位依据
     */
    public static final int ERROR_CODE_FAILURE_NOWIFIANDAP = 13;
    /**
     * gps卫星数量不足
     */
    public static final int ERROR_CODE_FAILURE_NOENOUGHSATELLITES = 14;
    /**
     * 设备模拟位置被打开
     */
    public static final int ERROR_CODE_FAILURE_SIMULATION_LOCATION = 15;
    /**
     * 飞行模式下没有wifi或基站
     */
    public static final int ERROR_CODE_AIRPLANEMODE_WIFIOFF = 16;
    /**
     * 缺少网络，无法获取基站信息定位失败
     */
    public static final int ERROR_CODE_NOCGI_WIFIOFF = 17;

    /**
     * 成功返回
     */
    public static final int LOCATION_SUCCESS = 0;

    /**
     * The LOCATION_TYPE_ values run from 1 to 8 and are stored in mLocationType. A new instance
     * starts at LOCATION_TYPE_FAST, which is 6.
     */
    public static final int LOCATION_TYPE_CELL = 1;

    public static final int LOCATION_TYPE_SAME_REQ = 2;

    public static final int LOCATION_TYPE_FIX_CACHE = 3;

    public static final int LOCATION_TYPE_WIFI = 4;

    public static final int LOCATION_TYPE_GPS = 5;

    /**
     * 优定位
     */
    public static final int LOCATION_TYPE_FAST = 6;

    public static final int LOCATION_TYPE_OFFLINE = 7;

    public static final int LOCATION_TYPE_LAST_LOCATION_CACHE = 8;

    /**
     * GPS状态质量-差
     */
    public final static int GPS_ACCURACY_BAD = 0;

    /**
     * GPS状态质量-良好
     */
    public final static int GPS_ACCURACY_GOOD = 1;

    /**
     * GPS状态质量-未确定
     */
    public final static int GPS_ACCURACY_UNKNOWN = -1;

    /**
     * 精准度
     */
    private float mAccuracy;

    /**
     * 定位地点海拔
     */
    private double mAltitude;

    /**
     * 定位地点方向
     */
    private float mBearing;

    /**
     * 纬度
     */
    private double mLatitude;

    /**
     * 经度
     */
    private double mLongitude;

    /**
     * 速度
     */
    private float mSpeed;

    /**
     * 时间
     */
    private long mTime;

    /**
     * 错误码
     */
    private int mErrorCode;

    /**
     * 定位信息质量状态
     */
    private int mGpsAccuracyStatus;

    /**
     * 定位类型
     */
    private int mLocationType;

    /**
     * 定位卫星数
     */
    private int mSatellites;

    /**
     * 定位信息提供者
     */
    private String mProvider;

    /**
     * 定位质量报告
     */
    private CmccLocationQualityReport mLocationQualityReport;

    /**
     * These strings start as "" in the no-argument constructor, but their setters store whatever
     * they are given, null included. Parcel.writeString and readString carry null through, so a
     * parcel round trip keeps a null as null.
     */
    private String mAdCode;
    private String mAddress;
    private String mAoiName;
    private String mBuildingId;
    private String mCity;
    private String mCityCode;
    private String mCountry;
    private String mDescription;
    private String mDistrict;
    private String mErrorInfo;
    private String mFloor;
    private String mLocationDetail;
    private String mProvince;
    private String mPoiName;
    private String mStreet;
    private String mStreetNum;

    /**
     * Sets the start state of a result: all numbers are zero, and the error code is 0, which
     * equals LOCATION_SUCCESS. GPS quality starts as unknown, the type is LOCATION_TYPE_FAST, and
     * every string is empty, so getters return "" rather than null until a setter changes them.
     */
    public CmccLocation() {
        mAccuracy = 0.0f;
        mAltitude = 0.0f;
        mBearing = 0.0f;
        mLatitude = 0.0f;
        mLongitude = 0.0f;
        mSpeed = 0.0f;
        mTime = 0l;

        mErrorCode = 0;
        // GPS_ACCURACY_UNKNOWN is -1, so a fresh result reports neither bad (0) nor good (1) GPS
        // quality.
        mGpsAccuracyStatus = GPS_ACCURACY_UNKNOWN;
        mLocationType = LOCATION_TYPE_FAST;
        mSatellites = 0;
        mProvider = "";

        // Each new instance gets its own report object, so a freshly built result never returns
        // null from getLocationQualityReport. It can still become null through the setter or
        // through a parcel that carried a null report.
        mLocationQualityReport = new CmccLocationQualityReport();

        mAdCode = "";
        mAddress = "";
        mAoiName = "";
        mBuildingId = "";
        mCity = "";
        mCityCode = "";
        mCountry = "";
        mDescription = "";
        mDistrict = "";
        mErrorInfo = "";
        mFloor = "";
        mLocationDetail = "";
        mProvince = "";
        mPoiName = "";
        mStreet = "";
        mStreetNum = "";
    }

    /**
     * Rebuilds a result from a Parcel. Each read must match the type and position of the matching
     * write in writeToParcel, because a Parcel carries no field names. For example, leaving out
     * the mBearing read would make every later read pick up the wrong bytes.
     */
    protected CmccLocation(Parcel in) {
        mAccuracy = in.readFloat();
        mAltitude = in.readDouble();
        mBearing = in.readFloat();
        mLatitude = in.readDouble();
        mLongitude = in.readDouble();
        mSpeed = in.readFloat();
        mTime = in.readLong();
        mErrorCode = in.readInt();
        mGpsAccuracyStatus = in.readInt();
        mLocationType = in.readInt();
        mSatellites = in.readInt();
        mProvider = in.readString();
        // The class loader of CmccLocationQualityReport is passed so that the Parcel can find that
        // type's CREATOR when it rebuilds the nested report.
        mLocationQualityReport = in.readParcelable(CmccLocationQualityReport.class.getClassLoader());
        mAdCode = in.readString();
        mAddress = in.readString();
        mAoiName = in.readString();
        mBuildingId = in.readString();
        mCity = in.readString();
        mCityCode = in.readString();
        mCountry = in.readString();
        mDescription = in.readString();
        mDistrict = in.readString();
        mErrorInfo = in.readString();
        mFloor = in.readString();
        mLocationDetail = in.readString();
        mProvince = in.readString();
        mPoiName = in.readString();
        mStreet = in.readString();
        mStreetNum = in.readString();
    }

    /**
     * Writes in the same order the Parcel constructor reads: seven numeric values, four ints, the
     * provider, the nested report, and then the sixteen address strings.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeFloat(mAccuracy);
        dest.writeDouble(mAltitude);
        dest.writeFloat(mBearing);
        dest.writeDouble(mLatitude);
        dest.writeDouble(mLongitude);
        dest.writeFloat(mSpeed);
        dest.writeLong(mTime);
        dest.writeInt(mErrorCode);
        dest.writeInt(mGpsAccuracyStatus);
        dest.writeInt(mLocationType);
        dest.writeInt(mSatellites);
        dest.writeString(mProvider);
        // flags is passed on so that the nested report is written with the same write flags as
        // this object.
        dest.writeParcelable(mLocationQualityReport, flags);
        dest.writeString(mAdCode);
        dest.writeString(mAddress);
        dest.writeString(mAoiName);
        dest.writeString(mBuildingId);
        dest.writeString(mCity);
        dest.writeString(mCityCode);
        dest.writeString(mCountry);
        dest.writeString(mDescription);
        dest.writeString(mDistrict);
        dest.writeString(mErrorInfo);
        dest.writeString(mFloor);
        dest.writeString(mLocationDetail);
        dest.writeString(mProvince);
        dest.writeString(mPoiName);
        dest.writeString(mStreet);
        dest.writeString(mStreetNum);
    }

    /**
     * The platform looks up this public static CREATOR field when it unparcels a CmccLocation.
     * createFromParcel delegates to the protected Parcel constructor, and newArray only allocates
     * an array of nulls.
     */
    public static final Creator<CmccLocation> CREATOR = new Creator<CmccLocation>() {
        @Override
        public CmccLocation createFromParcel(Parcel in) {
            return new CmccLocation(in);
        }

        @Override
        public CmccLocation[] newArray(int size) {
            return new CmccLocation[size];
        }
    };

    /**
     * The getters and setters below read and write the fields directly with no checks. Range
     * values such as latitude, and code values such as the error code or location type, are stored
     * exactly as given.
     */
    public float getAccuracy() {
        return mAccuracy;
    }

    public void setAccuracy(float accuracy) {
        mAccuracy = accuracy;
    }

    public String getAdCode() {
        return mAdCode;
    }

    public void setAdCode(String adCode) {
        mAdCode = adCode;
    }

    public String getAddress() {
        return mAddress;
    }

    public void setAddress(String address) {
        mAddress = address;
    }

    public double getAltitude() {
        return mAltitude;
    }

    public void setAltitude(double altitude) {
        mAltitude = altitude;
    }

    public String getAoiName() {
        return mAoiName;
    }

    public void setAoiName(String aoiName) {
        mAoiName = aoiName;
    }

    public float getBearing() {
        return mBearing;
    }

    public void setBearing(float bearing) {
        mBearing = bearing;
    }

    public String getBuildingId() {
        return mBuildingId;
    }

    public void setBuildingId(String buildingId) {
        this.mBuildingId = buildingId;
    }

    public String getCity() {
        return mCity;
    }

    public void setCity(String city) {
        mCity = city;
    }

    public String getCityCode() {
        return mCityCode;
    }

    public void setCityCode(String cityCode) {
        mCityCode = cityCode;
    }

    public String getCountry() {
        return mCountry;
    }

    public void setCountry(String country) {
        mCountry = country;
    }

    public String getDescription() {
        return mDescription;
    }

    public void setDescription(String description) {
        mDescription = description;
    }

    public String getDistrict() {
        return mDistrict;
    }

    public void setDistrict(String district) {
        mDistrict = district;
    }

    public int getErrorCode() {
        return mErrorCode;
    }

    /**
     * The error code is meant to be LOCATION_SUCCESS or one of the ERROR_CODE_ values from 1 to
     * 17, but any int is kept. CmccLocationClient fills it from its init code when a start fails.
     */
    public void setErrorCode(int errorCode) {
        mErrorCode = errorCode;
    }

    public String getErrorInfo() {
        return mErrorInfo;
    }

    public void setErrorInfo(String errorInfo) {
        mErrorInfo = errorInfo;
    }

    public String getFloor() {
        return mFloor;
    }

    public void setFloor(String floor) {
        mFloor = floor;
    }

    public int getGpsAccuracyStatus() {
        return mGpsAccuracyStatus;
    }

    public void setGpsAccuracyStatus(int gpsAccuracyStatus) {
        mGpsAccuracyStatus = gpsAccuracyStatus;
    }

    public double getLatitude() {
        return mLatitude;
    }

    public void setLatitude(double latitude) {
        mLatitude = latitude;
    }

    public String getLocationDetail() {
        return mLocationDetail;
    }

    public void setLocationDetail(String locationDetail) {
        mLocationDetail = locationDetail;
    }

    public CmccLocationQualityReport getLocationQualityReport() {
        return mLocationQualityReport;
    }

    /**
     * A null report is accepted. writeToParcel then writes a null marker, and the reading side
     * gets null back.
     */
    public void setLocationQualityReport(CmccLocationQualityReport locationQualityReport) {
        mLocationQualityReport = locationQualityReport;
    }

    public int getLocationType() {
        return mLocationType;
    }

    public void setLocationType(int locationType) {
        mLocationType = locationType;
    }

    public double getLongitude() {
        return mLongitude;
    }

    public void setLongitude(double longitude) {
        mLongitude = longitude;
    }

    public String getPoiName() {
        return mPoiName;
    }

    public void setPoiName(String poiName) {
        mPoiName = poiName;
    }

    public String getProvider() {
        return mProvider;
    }

    public void setProvider(String provider) {
        mProvider = provider;
    }

    public String getProvince() {
        return mProvince;
    }

    public void setProvince(String province) {
        mProvince = province;
    }

    public int getSatellites() {
        return mSatellites;
    }

    public void setSatellites(int satellites) {
        mSatellites = satellites;
    }

    public float getSpeed() {
        return mSpeed;
    }

    public void setSpeed(float speed) {
        mSpeed = speed;
    }

    public long getTime() {
        return mTime;
    }

    public void setTime(long time) {
        mTime = time;
    }

    public String getStreet() {
        return mStreet;
    }

    public void setStreet(String street) {
        mStreet = street;
    }

    public String getStreetNum() {
        return mStreetNum;
    }

    public void setStreetNum(String streetNum) {
        mStreetNum = streetNum;
    }

    /**
     * Returns Object's default text, the class name and hash, not the field values.
     */
    @Override
    public String toString() {
        return super.toString();
    }

    public String toStr(){
        return "";
    }

    public String toStr(int type){
        return "";
    }

    /**
     * Returns a fresh CmccLocation whose fields are copied one by one from this object. The result
     * of super.clone() is discarded, and any CloneNotSupportedException it throws is only printed,
     * so copying still proceeds.
     */
    @Override
    protected CmccLocation clone() {
        try{
            super.clone();
        }catch (CloneNotSupportedException e){
            e.printStackTrace();
        }
        CmccLocation cmccLocation = new CmccLocation();
        cmccLocation.mAccuracy = mAccuracy;
        cmccLocation.mAltitude = mAltitude;
        cmccLocation.mBearing = mBearing;
        cmccLocation.mLatitude = mLatitude;
        cmccLocation.mLongitude = mLongitude;
        cmccLocation.mSpeed = mSpeed;
        cmccLocation.mTime = mTime;
        cmccLocation.mErrorCode = mErrorCode;
        cmccLocation.mGpsAccuracyStatus = mGpsAccuracyStatus;
        cmccLocation.mLocationType = mLocationType;
        cmccLocation.mSatellites = mSatellites;
        cmccLocation.mProvider = mProvider;
        // The quality report is copied by reference, so a change made to the report through either
        // object shows in the other. The strings are shared too, but they are immutable, so
        // neither copy can alter the other through them.
        cmccLocation.mLocationQualityReport = mLocationQualityReport;
        cmccLocation.mAdCode = mAdCode;
        cmccLocation.mAddress = mAddress;
        cmccLocation.mAoiName = mAoiName;
        cmccLocation.mBuildingId = mBuildingId;
        cmccLocation.mCity = mCity;
        cmccLocation.mCityCode = mCityCode;
        cmccLocation.mCountry = mCountry;
        cmccLocation.mDescription = mDescription;
        cmccLocation.mDistrict = mDistrict;
        cmccLocation.mErrorInfo = mErrorInfo;
        cmccLocation.mFloor = mFloor;
        cmccLocation.mLocationDetail = mLocationDetail;
        cmccLocation.mProvince = mProvince;
        cmccLocation.mPoiName = mPoiName;
        cmccLocation.mStreet = mStreet;
        cmccLocation.mStreetNum = mStreetNum;
        return cmccLocation;
    }

    /**
     * 0 means the parcelled contents hold no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

}
