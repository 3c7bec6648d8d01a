package com.obnofen.api.maps.offlinemap;

import com.obnofen.internal.services.rtic.ByteHelper;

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
    ArrayList<OfflineMapCity> mCitylist = new ArrayList<OfflineMapCity>();

    /**
     * 获取省份行政区编码
     */
    public int getCode() {
        return mCode;
    }

    /**
     * 获取省份中文名
     */
    public String getName() {
        return mName;
    }

    public String getPinyin() {
        return mPinyin;
    }

    public String getJianpin() {
        return mJianpin;
    }

    /**
     * 获取下载状态
     */
    public int getState() {
        return mState;
    }

    /**
     * 获取下载进度(0-100)
     */
    public int getcompleteCode() {
        return mComplete;
    }

    public long getSize() {
        return mSize;
    }

    public String getUrl() {
        return mUrl;
    }

    public String getVersion() {
        return ByteHelper.getVersionByInt(mVersion);
    }

    /**
     * 获取省份下的城市列表
     */
    public List<OfflineMapCity> getCityList() {
        return mCitylist;
    }
}
