/*
 * Describes one province together with the cities it contains, and makes sure a newly built
 * province always has at least one city entry.
 */
package com.obnofen.internal.mapcore.offlinemap.entity;

import java.util.ArrayList;

public class ProvinceInfo extends ObjectInfo {
    public final static String TAG = CityInfo.class.getName();
    private ArrayList<CityInfo> mCitylist;

    /**
     * 构造
     */
    public ProvinceInfo(String provincename, String pinyin, String jianpin, String url, ArrayList<CityInfo> citylist,
                        int provincecode, int version, int state, int downloadsize, int filesize, int type
                        ) {
        // provincecode is passed up as ObjectInfo's administrative code.
        super(provincename, pinyin, jianpin, url, provincecode, version, state, downloadsize, filesize, type);

        // With a null or empty list, the province itself becomes its only city: it gets the same
        // fields, with adcode and province code both set to provincecode and city code 0.
        // Otherwise the caller's list is kept by reference, so later changes to that list show
        // here.
        if (citylist == null || citylist.isEmpty()) {
            CityInfo cityInfo = new CityInfo(provincename, pinyin, jianpin, url,
                    provincecode, version, state, downloadsize, filesize, type, provincecode, 0);
            mCitylist = new ArrayList<CityInfo>();
            mCitylist.add(cityInfo);
        } else {
            mCitylist = citylist;
        }
    }

    public ArrayList<CityInfo> getCitylist() {
        return mCitylist;
    }

    public void setCitylist(ArrayList<CityInfo> citylist) {
        this.mCitylist = citylist;
    }
}
