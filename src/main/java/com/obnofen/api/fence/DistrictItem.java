/*
 * Carries one administrative district's area code, city code, name and boundary as a list of
 * DPoint, and parcels them for transfer between Android components. writeToParcel emits the three
 * strings and then the typed list, and the Parcel constructor reads them back through
 * DPoint.CREATOR. The setters return this so calls can be chained. The polyline list is kept by
 * reference, not copied.
 */
package com.obnofen.api.fence;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * Function: 行政区划item
 */
public class DistrictItem implements Parcelable {

    private String mAdCode;
    private String mCityCode;
    private String mDistrictName;
    private List<DPoint> mPolyline;

    public DistrictItem() {

    }

    /**
     * Reads the three strings and the polyline in the same order writeToParcel writes them.
     */
    protected DistrictItem(Parcel in) {
        mAdCode = in.readString();
        mCityCode = in.readString();
        mDistrictName = in.readString();
        // Each element is rebuilt through DPoint.CREATOR. If writeTypedList was given null, this
        // returns null instead of an empty list.
        mPolyline = in.createTypedArrayList(DPoint.CREATOR);
    }

    /**
     * Android looks up this public static field named CREATOR when it unparcels a DistrictItem.
     */
    public static final Creator<DistrictItem> CREATOR = new Creator<DistrictItem>() {
        @Override
        public DistrictItem createFromParcel(Parcel in) {
            return new DistrictItem(in);
        }

        @Override
        public DistrictItem[] newArray(int size) {
            return new DistrictItem[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mAdCode);
        dest.writeString(mCityCode);
        dest.writeString(mDistrictName);
        // Each DPoint writes its own presence bytes and doubles, so the layout per point is the
        // one DPoint's constructor expects.
        dest.writeTypedList(mPolyline);
    }

    /**
     * 区域编码
     */
    public String getAdCode() {
        return mAdCode;
    }

    /**
     * 设置区域编码
     */
    public DistrictItem setAdCode(String mAdCode) {
        this.mAdCode = mAdCode;
        return this;
    }

    /**
     * 城市编码
     */
    public String getCityCode() {
        return mCityCode;
    }

    /**
     * 设置城市编码
     */
    public DistrictItem setCityCode(String mCityCode) {
        this.mCityCode = mCityCode;
        return this;
    }

    /**
     * 区域名称
     */
    public String getDistrictName() {
        return mDistrictName;
    }

    /**
     * 设置区域名称
     */
    public DistrictItem setDistrictName(String mDistrictName) {
        this.mDistrictName = mDistrictName;
        return this;
    }

    /**
     * 边界
     */
    public List<DPoint> getPolyline() {
        return mPolyline;
    }

    /**
     * 设置边界坐标点的集合
     */
    public DistrictItem setPolyline(List<DPoint> mPolyline) {
        // Later changes to the caller's list show through getPolyline and in the next parcel.
        this.mPolyline = mPolyline;
        return this;
    }

}
