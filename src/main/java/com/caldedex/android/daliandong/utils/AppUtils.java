/*
 * Reads the app's version code and name from the package manager, and gives a device id for
 * reports. Lookups that fail give fixed fallbacks instead of throwing.
 */
package com.caldedex.android.daliandong.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.provider.Settings;
import android.telephony.TelephonyManager;

/**
 * The app's version and the device id sent with reports.
 */
public final class AppUtils {

    private AppUtils() {
    }

    public static int getAppVersionCode(Context context) {
        PackageInfo info = packageInfo(context);
        // -1 marks a failed lookup and cannot clash with a real version code, which is positive.
        return info == null ? -1 : info.versionCode;
    }

    public static String getVersionName(Context context) {
        PackageInfo info = packageInfo(context);
        // An empty name marks a failed lookup.
        return info == null ? "" : info.versionName;
    }

    /**
     * The MEID/IMEI where the phone permission allows it, else the Android id.
     */
    @SuppressLint({"MissingPermission", "HardwareIds"})
    public static String getMEID(Context context) {
        // A missing phone permission throws SecurityException, a RuntimeException, so it lands in
        // the catch below.
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            // getMeid can return null, for example on a device with no MEID; that case also falls
            // through to the Android id.
            String id = tm == null ? null : tm.getMeid();
            if (id != null) {
                return id;
            }
        } catch (RuntimeException noPermission) {
            // falls back to the Android id
        }
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    private static PackageInfo packageInfo(Context context) {
        try {
            // Flag 0 asks for the basic package info only, which is enough for the version fields.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
