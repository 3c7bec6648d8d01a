/*
 * Describes one city in the offline map list, adding an int province code and an int city code to
 * the name, download and size fields that ObjectInfo keeps; neither code is range-checked.
 */
package com.obnofen.internal.mapcore.offlinemap.entity;

/**
 * @Description: 城市信息vo
 *
 */
public class CityInfo extends ObjectInfo {
    public final static String TAG = CityInfo.class.getName();
    // 城市的编码
    private int mCityCode;
    // 省份的编码
    private int mProvincecode;

    /**
     * The first ten arguments go to ObjectInfo in its order. ProvinceInfo passes city code 0 when
     * it builds a city from a province's own fields.
     */
    public CityInfo(String name, String pinyin, String jianpin, String uri, int adcode, int version, int state,
                    int downloadsize, int filesize, int type,
                    int provincecode, int citycode) {
        super(name, pinyin, jianpin, uri, adcode, version, state, downloadsize, filesize, type);
        mProvincecode = provincecode;
        mCityCode = citycode;
    }

    public int getProvincecode() {
        return mProvincecode;
    }

    public void setProvincecode(int provincecode) {
        this.mProvincecode = provincecode;
    }

    public int getmCityCode() {
        return mCityCode;
    }

    public void setmCityCode(int mCityCode) {
        this.mCityCode = mCityCode;
    }
}
