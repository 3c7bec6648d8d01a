/*
 * Tracks GNSS satellite counts and reports Wi-Fi and GPS state for the location SDK. getGPSCount
 * registers one GnssStatus callback, kept in static fields; on each satellite update it writes the
 * visible count to GeoFenceConstant.GPSCount and the used-in-fix count to strongGpsCount. clear
 * unregisters the callback and sets both counts to zero. Both methods are synchronized on the
 * class, so a registration and a removal cannot interleave; the counters are plain static fields
 * written from the main looper.
 */
package com.obnofen.api.util;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.GnssStatus;
import android.location.LocationManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import com.obnofen.api.location.CmccLocationQualityReport;
import com.welbelio.fence.GeoFenceConstant;

/**
 * 定位状态：卫星数（可见数写入 GeoFenceConstant.GPSCount，参与定位的写入 strongGpsCount）、
 * Wi-Fi 连接与 GPS 状态
 */
public class DataConverter {
    /**
     * 参与定位的卫星数
     */
    public static int strongGpsCount = 0;

    private static LocationManager sLocationManager;
    /**
     * Held as Object and cast to GnssStatus.Callback only behind the API level 24 check in clear.
     */
    private static Object sGnssCallback;

    /**
     * 开始统计卫星数；没有定位权限或系统不支持时不统计
     */
    @SuppressLint("MissingPermission")
    public static synchronized void getGPSCount(Context context) {
        // If a callback is already registered, a second call does nothing. Below API 24 (N) the
        // GnssStatus API is absent, so the counts are left as they are.
        if (sGnssCallback != null || Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            return;
        }
        // Without fine location permission nothing is registered and the counts keep their current
        // values.
        if (context.checkCallingOrSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        GnssStatus.Callback callback = new GnssStatus.Callback() {
            @Override
            public void onSatelliteStatusChanged(GnssStatus status) {
                // For example, 12 satellites visible with 7 used in the fix gives GPSCount 12 and
                // strongGpsCount 7.
                int used = 0;
                for (int i = 0; i < status.getSatelliteCount(); i++) {
                    if (status.usedInFix(i)) {
                        used++;
                    }
                }
                GeoFenceConstant.GPSCount = status.getSatelliteCount();
                strongGpsCount = used;
            }
        };
        try {
            // Callbacks arrive on the main looper. The static fields are set only after
            // registration succeeds, so a SecurityException leaves nothing registered and a later
            // call can try again.
            lm.registerGnssStatusCallback(callback, new Handler(Looper.getMainLooper()));
            sLocationManager = lm;
            sGnssCallback = callback;
        } catch (SecurityException e) {
            e.printStackTrace();
        }
    }

    /**
     * 停止统计并清零
     */
    public static synchronized void clear() {
        // Safe to call when nothing was registered: the unregister is skipped, but the fields and
        // counters are still reset.
        if (sLocationManager != null && sGnssCallback != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            sLocationManager.unregisterGnssStatusCallback((GnssStatus.Callback) sGnssCallback);
        }
        sLocationManager = null;
        sGnssCallback = null;
        GeoFenceConstant.GPSCount = 0;
        strongGpsCount = 0;
    }

    public static boolean isWifiConnected(Context context) {
        return NetInfoUtil.isWifiConnected(context);
    }

    /**
     * GPS 状态，取值见 CmccLocationQualityReport.GPS_STATUS_*
     *
     * @param highAccuracy 是否为高精度（需要 GPS）模式；否则为省电模式
     */
    public static int isGpsOpen(Context context, boolean highAccuracy) {
        // The checks run in order and the first failing one decides the result: no GPS provider,
        // no fine permission, provider off, then MODE_SAVING whenever highAccuracy is false even
        // with GPS on. OK is returned only when every check passes.
        LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (lm == null || !lm.getAllProviders().contains(LocationManager.GPS_PROVIDER)) {
            return CmccLocationQualityReport.GPS_STATUS_NOGPSPROVIDER;
        }
        if (context.checkCallingOrSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED) {
            return CmccLocationQualityReport.GPS_STATUS_NOGPSPERMISSION;
        }
        if (!lm.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            return CmccLocationQualityReport.GPS_STATUS_OFF;
        }
        if (!highAccuracy) {
            return CmccLocationQualityReport.GPS_STATUS_MODE_SAVING;
        }
        return CmccLocationQualityReport.GPS_STATUS_OK;
    }
}
