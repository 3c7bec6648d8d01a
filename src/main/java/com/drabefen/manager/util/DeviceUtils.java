/*
 * Collects device identity and hardware facts as strings for reporting: a device id with
 * fallbacks, the OS level and build fields, the first line of /proc/cpuinfo, memory totals and the
 * camera count. Each method is static and reads system state at call time, with no caching.
 * getMemoryInfo takes its context from BaseApplication, so the application context must already be
 * set. getDeviceId and getCPUInfo log the failures they catch through Logger and return what they
 * have.
 */
package com.drabefen.manager.util;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.content.Context;
import android.hardware.Camera;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.drabefen.log.Logger;
import com.drabefen.manager.application.BaseApplication;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;

public final class DeviceUtils {

    private final static String TAG = "DeviceUtils";

    private final static String OS_PREFIX = "Android ";

    /**
     * Returns the telephony id when READ_PHONE_STATE is granted, otherwise the build serial,
     * otherwise ANDROID_ID; the result can still be null or "unknown" if the last lookup fails.
     */
    @SuppressLint("HardwareIds")
    public static String getDeviceId(Context context) {
        // Stays null when the permission is missing, so the serial and ANDROID_ID fallbacks run
        // in that case.
        String deviceId = null;
        try {
            // If the permission check or the telephony call throws, the exception is logged and
            // deviceId stays null, so the fallbacks below take over.
            if (PermissionUtils.checkPermissions(context, Manifest.permission.READ_PHONE_STATE)) {
                TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
                deviceId = telephonyManager.getDeviceId();
            }
        } catch (Exception e) {
            Logger.error(TAG, e);
        }

        // Fallbacks run only for a null or empty value, in order: serial, then ANDROID_ID. Since
        // Android 8 the serial reads "unknown" for apps, which counts as no value.
        if (TextUtils.isEmpty(deviceId)) {
            deviceId = Build.SERIAL;
        }
        if (TextUtils.isEmpty(deviceId) || Build.UNKNOWN.equals(deviceId)) {
            try {
                // If this lookup throws, deviceId keeps the serial value, which at this point is
                // empty or "unknown".
                deviceId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
            } catch (Exception e) {
                Logger.error(TAG, e);
            }
        }
        return deviceId;
    }

    /**
     * Gives the prefix plus the numeric API level, e.g. SDK level 28 gives "Android 28".
     */
    public static String getOsWithPrefix(){
        return OS_PREFIX + Build.VERSION.SDK_INT;
    }

    /**
     * Joins the build fields as semicolon-separated label and value pairs in one string.
     */
    public static String getOSVersion() {
        return "SDK_INT:" + Build.VERSION.SDK_INT
                + ";RELEASE:" + Build.VERSION.RELEASE
                + ";DISPLAY:" + Build.DISPLAY
                + ";MODEL" + Build.MODEL;
    }

    /**
     * Returns the value part of the first /proc/cpuinfo line, or null after an IOException.
     */
    public static String getCPUInfo(){
        FileReader fileReader = null;
        BufferedReader bufferedReader = null;
        try {
            fileReader = new FileReader("/proc/cpuinfo");
            bufferedReader = new BufferedReader(fileReader);
            // Splits at the first colon followed by whitespace; the limit of 2 keeps later colons
            // in the value, e.g. "model name : X:Y" gives "X:Y".
            return bufferedReader.readLine().split(":\\s+", 2)[1];
        } catch (IOException e) {
            Logger.error("CrashUtil", "catch exception");
        } finally {
            IoUtils.closeIo(fileReader);
            IoUtils.closeIo(bufferedReader);
        }
        return null;
    }

    /**
     * Both figures come from ActivityManager.MemoryInfo and are byte counts, e.g.
     * "Total:4000000000;Avail:1500000000".
     */
    public static String getMemoryInfo(){
        ActivityManager activityManager = (ActivityManager) BaseApplication.getContext()
                .getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
        activityManager.getMemoryInfo(memoryInfo);
        return "Total:" + memoryInfo.totalMem
                + ";Avail:" + memoryInfo.availMem;
    }

    public static String getCameraNumberToString() {
        return "Number:" + Camera.getNumberOfCameras();
    }
}
