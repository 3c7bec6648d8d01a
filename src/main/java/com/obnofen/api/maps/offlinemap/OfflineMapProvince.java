/*
 * Fields are package-visible and filled by code in the same package. The public getters expose
 * only the name, the download state and the city list.
 */
package com.obnofen.api.maps.offlinemap;

import java.util.ArrayList;
import java.util.List;

/**
 * 省份对象（离线地图包），含其下的城市列表
 */
public class OfflineMapProvince {
    int mCode = 0, mState, mComplete;
    long mSize;
    String mName, mPinyin, mJianpin, mUrl;
    int mVersion;
    /**
     * Starts empty, and getCityList returns this live list, not a copy.
     */
    ArrayList<OfflineMapCity> mCitylist = new ArrayList<OfflineMapCity>();

    /**
     * 获取省份中文名
     */
    public String getName() {
        return mName;
    }

    /**
     * 获取下载状态
     */
    public int getState() {
        return mState;
    }

    /**
     * 获取省份下的城市列表
     */
    public List<OfflineMapCity> getCityList() {
        return mCitylist;
    }
}
