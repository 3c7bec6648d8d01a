/*
 * Describes one point of interest: its address parts, coordinates, id, name, type, phone and type
 * code. It moves between Android components as a Parcelable. The parcel layout is three strings,
 * then two nullable doubles each preceded by a presence byte, then six strings; the Parcel
 * constructor must read in exactly that order. The setters return this for chaining and store
 * coordinates as given, without the range clamping DPoint applies.
 */
package com.obnofen.api.fence;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * POI信息类
 */
public class PoiItem implements Parcelable {

    /**
     * 属性：poi所在地址。
     */
    private String mAddress;
    /**
     * 属性：poi所在区域名称。
     */
    private String mAdname;
    /**
     * 属性：poi所在城市。
     */
    private String mCity;
    /**
     * 属性：poi纬度。
     */
    private Double mLat;
    /**
     * 属性：poi经度。
     */
    private Double mLon;
    /**
     * 属性：poi id。
     */
    private String mPoiId;
    /**
     * 属性：poi名称。
     */
    private String mPoiName;
    /**
     * 属性：poi类型。
     */
    private String mPoiType;
    /**
     * 属性：poi所在省份。
     */
    private String mProvince;
    /**
     * 属性：poi电话。
     */
    private String mTel;
    /**
     * 属性：poi类型编码。
     */
    private String mTypeCode;

    /**
     * Rebuilds the object field by field in the same sequence writeToParcel uses. Reading a value
     * out of order would shift every later field.
     */
    protected PoiItem(Parcel in) {
        mAddress = in.readString();
        mAdname = in.readString();
        mCity = in.readString();
        // A byte of 0 means the coordinate was null and no double follows. For example, a null
        // latitude with longitude 120.5 is written as 0, 1, 120.5, and here yields mLat null and
        // mLon 120.5.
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
        // These six strings must stay in the order of the writes in writeToParcel. Swapping two
        // reads would silently exchange values, such as name and type.
        mPoiId = in.readString();
        mPoiName = in.readString();
        mPoiType = in.readString();
        mProvince = in.readString();
        mTel = in.readString();
        mTypeCode = in.readString();
    }

    /**
     * Android finds this public static field named CREATOR by reflection when it unparcels a
     * PoiItem.
     */
    public static final Creator<PoiItem> CREATOR = new Creator<PoiItem>() {
        @Override
        public PoiItem createFromParcel(Parcel in) {
            return new PoiItem(in);
        }

        @Override
        public PoiItem[] newArray(int size) {
            return new PoiItem[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Address, area name and city go first; the Parcel constructor reads them back in this
        // order.
        dest.writeString(mAddress);
        dest.writeString(mAdname);
        dest.writeString(mCity);
        // The presence byte lets a null Double be written, since writeDouble needs a primitive
        // value.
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
        // The trailing six strings come after both coordinates, mirroring the reads in the Parcel
        // constructor.
        dest.writeString(mPoiId);
        dest.writeString(mPoiName);
        dest.writeString(mPoiType);
        dest.writeString(mProvince);
        dest.writeString(mTel);
        dest.writeString(mTypeCode);
    }

    /**
     * Leaves every field null, including the coordinates, unlike DPoint, which starts at 0.
     */
    public PoiItem() {

    }

    /**
     * 地址
     */
    public String getmAddress() {
        // The getter name keeps the m prefix while its setter is setAddress, so callers must use
        // getmAddress.
        return mAddress;
    }

    /**
     * 设置地址
     */
    public PoiItem setAddress(String mAddress) {
        this.mAddress = mAddress;
        return this;
    }

    /**
     * 区域名称
     */

    public String getAdname() {
        return mAdname;
    }

    /**
     * 设置区域名称
     */
    public PoiItem setAdname(String mAdname) {
        this.mAdname = mAdname;
        return this;
    }

    /**
     * 城市
     */

    public String getCity() {
        return mCity;
    }

    /**
     * 设置城市
     */
    public PoiItem setCity(String mCity) {
        this.mCity = mCity;
        return this;
    }

    /**
     * 纬度
     */
    public Double getLat() {
        return mLat;
    }

    /**
     * 设置纬度
     */
    public PoiItem setLat(Double mLat) {
        // Any Double is stored unchanged, including null or a value outside [-90, 90]. A null here
        // is later written as presence byte 0.
        this.mLat = mLat;
        return this;
    }

    /**
     * 经度
     */
    public Double getLon() {
        return mLon;
    }

    /**
     * 设置经度
     */
    public PoiItem setLon(Double mLon) {
        // Like setLat, this does no range check, so 200 is kept as 200, whereas DPoint would clamp
        // it to 180.
        this.mLon = mLon;
        return this;
    }

    /**
     * 返回POI的id
     */

    public String getPoiId() {
        return mPoiId;
    }

    /**
     * 设置poiID
     */
    public PoiItem setPoiId(String mPoiId) {
        this.mPoiId = mPoiId;
        return this;
    }

    /**
     * poi名称
     */
    public String getPoiName() {
        return mPoiName;
    }

    /**
     * 设置poi名称
     */
    public PoiItem setPoiName(String mPoiName) {
        this.mPoiName = mPoiName;
        return this;
    }

    /**
     * poi类型。
     */
    public String getPoiType() {
        return mPoiType;
    }

    /**
     * 设置poi类型
     */
    public PoiItem setPoiType(String mPoiType) {
        this.mPoiType = mPoiType;
        return this;
    }

    /**
     * 返回POI所在省份。
     */
    public String getProvince() {
        return mProvince;
    }

    /**
     * 设置poi所在省份
     */
    public PoiItem setProvince(String mProvince) {
        this.mProvince = mProvince;
        return this;
    }

    /**
     * poi电话
     */
    public String getTel() {
        return mTel;
    }

    /**
     * 设置poi电话
     */
    public PoiItem setTel(String mTel) {
        this.mTel = mTel;
        return this;
    }

    /**
     * poi类型代码
     */
    public String getTypeCode() {
        return mTypeCode;
    }

    /**
     * 设置poi类型代码
     */
    public PoiItem setTypeCode(String mTypeCode) {
        this.mTypeCode = mTypeCode;
        return this;
    }

}
