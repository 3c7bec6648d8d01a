/*
 * Holds one latitude/longitude pair in degrees and passes it between Android components as a
 * Parcelable. The two-double constructor and both setters clamp values into [-90, 90] for latitude
 * and [-180, 180] for longitude. The parcel format writes a presence byte before each coordinate,
 * so a null coordinate survives the round trip. The no-argument constructor leaves both values at
 * 0.
 */
package com.obnofen.api.fence;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 描述地图上的一个点
 */
public class DPoint implements Parcelable {

    /**
     * 纬度
     */
    private Double mLat = 0d;
    /**
     * 经度
     */
    private Double mLon = 0d;

    protected DPoint(Parcel in) {
        // A flag byte of 0 means writeToParcel saw null and no double follows. Latitude must be
        // read before longitude, matching the write order.
        if (in.readByte() == 0) {
            mLat = null;
        } else {
            mLat = in.readDouble();
        }
        if (in.readByte() == 0) {
            mLon = null;
        } else {
            mLon = in.readDouble();
        }
    }

    public static final Creator<DPoint> CREATOR = new Creator<DPoint>() {
        @Override
        public DPoint createFromParcel(Parcel in) {
            return new DPoint(in);
        }

        @Override
        public DPoint[] newArray(int size) {
            return new DPoint[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (mLat == null) {
            dest.writeByte((byte) (0));
        } else {
            dest.writeByte((byte) (1));
            dest.writeDouble(mLat);
        }
        if (mLon == null) {
            dest.writeByte((byte) (0));
        } else {
            dest.writeByte((byte) (1));
            dest.writeDouble(mLon);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * 构造函数
     */
    public DPoint() {

    }

    /**
     * 构造函数
     *
     * @param latitude  纬度
     * @param longitude 经度，度为单位。
     */
    public DPoint(double latitude, double longitude) {
        // Out-of-range input is clamped, not rejected; for example, DPoint(95, 200) stores
        // latitude 90 and longitude 180.
        if (longitude > 180)
            longitude = 180;
        if (longitude < -180)
            longitude = -180;
        if (latitude > 90)
            latitude = 90;
        if (latitude < -90)
            latitude = -90;
        this.mLat = Double.valueOf(latitude);
        this.mLon = Double.valueOf(longitude);
    }

    /**
     * 获取点纬度(单位:度)
     */
    public Double getLatitude() {
        return mLat;
    }

    /**
     * 设置点纬度
     */
    public DPoint setLatitude(Double lat) {
        // lat is unboxed for these comparisons, so passing null throws NullPointerException. A
        // value of -100 is stored as -90.
        if (lat > 90)
            lat = (double) 90;
        if (lat < -90)
            lat = (double) -90;
        this.mLat = lat;
        return this;
    }

    /**
     * 获取点经度(单位:度)
     */
    public Double getLongitude() {
        return mLon;
    }

    /**
     * 设置该点经度
     */
    public DPoint setLongitude(Double lon) {
        // As with setLatitude, a null argument throws on unboxing; for example, -190 is stored as
        // -180.
        if (lon > 180)
            lon = (double) 180;
        if (lon < -180)
            lon = (double) -180;
        this.mLon = lon;
        return this;
    }

}
