/*
 * Reads the SDK's keys from the app's manifest meta-data. Both readers go through readMetaData,
 * which throws NameNotFoundException when the app has no meta-data or the name is missing, so a
 * returned value is never null.
 */
package com.obnofen.api.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import com.obnofen.api.constants.SDKConstant;

/**
 * 从 AndroidManifest 的 meta-data 读取定位 SDK 的 apiKey 与 secretKey；缺少时抛出异常
 */
public class AppInfoUtil {

    public static String readApiKey(Context context) throws Exception {
        return readMetaData(context, SDKConstant.TAG_API_KEY);
    }

    public static String readSecretKey(Context context) throws Exception {
        return readMetaData(context, SDKConstant.TAG_SECRET_KEY);
    }

    private static String readMetaData(Context context, String name) throws Exception {
        ApplicationInfo appInfo = context.getPackageManager()
                .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
        // Bundle.getString returns null for a value that is not a string, such as a number in the
        // manifest, so that case throws too.
        String value = appInfo.metaData == null ? null : appInfo.metaData.getString(name);
        if (value == null) {
            throw new PackageManager.NameNotFoundException(name + " not found");
        }
        return value;
    }
}
