/*
 * Builds the device JSON sent with positioning and upload requests: package name, model,
 * manufacturer, "android " plus the release (e.g. "android 10"), and the IMEI and IMSI from
 * DeviceTool, which gives empty strings when they can't be read. On a JSONException the fields put
 * so far are returned.
 */
package com.obnofen.api.util;

import android.content.Context;
import android.os.Build;

import com.obnofen.internal.driver.base.DeviceTool;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 设备信息（随定位与上传请求发送）
 */
public class DeviceInfoUtil {

    public static JSONObject getDeviceInfo(Context context) {
        JSONObject info = new JSONObject();
        try {
            info.put("package", context.getPackageName());
            info.put("model", Build.MODEL);
            info.put("manufacturer", Build.MANUFACTURER);
            info.put("os", "android " + Build.VERSION.RELEASE);
            info.put("imei", DeviceTool.getIMEI());
            info.put("imsi", DeviceTool.getIMSI());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return info;
    }
}
