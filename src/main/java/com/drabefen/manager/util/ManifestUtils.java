/*
 * Reads four string values from this app's manifest meta-data and keeps each in a static field
 * once a read returns non-null. Each public getter passes the BaseApplication context and its key
 * to getMetaData. getMetaData loads this package's ApplicationInfo with GET_META_DATA and returns
 * the entry's string form, or null when the entry is absent.
 */
package com.drabefen.manager.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import com.drabefen.manager.application.BaseApplication;

public class ManifestUtils {
	private static final String KEY_CHANNEL = "CHANNEL";
	private static final String KEY_APPID = "APP_ID";
	private static final String KEY_UMS_APPKEY = "UMS_APPKEY";
	private static final String KEY_ANALYSIS_BASE_URL = "BASE_URL";
	private static String channel;
	private static String appID;
	private static String appKey;
	private static String baseUrl;

	/**
	 * Any exception, including one thrown when the package has no meta-data bundle, is printed and
	 * turns into null. A numeric meta-data entry comes back as its toString form.
	 */
	private static String getMetaData(Context context, String mateKey){
		ApplicationInfo applicationInfo;
		try {
			applicationInfo = context.getPackageManager().getApplicationInfo(context.getPackageName(),
					PackageManager.GET_META_DATA);
			Object obj = applicationInfo.metaData.get(mateKey);
			if (obj != null){
				return obj.toString();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}
	
	/**
	 * 获取通道名称
	 * @return String 通道名称
	 */
	public static String getUmsChannel(){
		// A null result is not cached, so while the key is missing every call repeats the package
		// manager lookup.
		if (channel == null) {
			channel = getMetaData(BaseApplication.getContext(), KEY_CHANNEL);
		}
		return channel;
	}
	/**
	 * 获取UMS的AppID
	 * @return String AppID
	 */
	public static String getUmsAppId(){
		if (appID == null) {
			appID = getMetaData(BaseApplication.getContext(), KEY_APPID);
		}
		return appID;
	}
	/**
	 * 获取UMS的AppKey
	 * @return String AppKey
	 */
	public static String getUmsAppKey(){
		if (appKey == null) {
			appKey = getMetaData(BaseApplication.getContext(), KEY_UMS_APPKEY);
		}
		return appKey;
	}
	
	/**
	 * 获取数据统计基础Url
	 * @return
	 */
	public static String getAnalysisBaseUrl(){
		if (baseUrl == null) {
			baseUrl = getMetaData(BaseApplication.getContext(), KEY_ANALYSIS_BASE_URL);
		}
		return baseUrl;
	}
}
