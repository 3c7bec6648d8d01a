/*
 * Started service that registers one GPS listener with LocationManager and writes each fix to
 * GPSDataManager. Each start intent picks the mode through its flags, and a bound client can
 * change the intervals through LocationBinder. mRequesting tracks registration, so stopping is a
 * no-op when nothing is registered.
 */
package com.obnofen.api.service;

import android.annotation.SuppressLint;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Looper;

import com.obnofen.api.constants.SDKConstant;
import com.obnofen.api.database.GPSDataManager;

/**
 * 定位核心服务：向系统请求 GPS 定位，把每个定位结果写入 GPS 数据库（GPSDataManager），
 * GPSProvider 从数据库轮询读取。
 * 启动 Intent 的 flags：1 连续定位，0 单次定位（得到一次结果后停止），3 仅保持服务（网络定位，不开 GPS）。
 */
public class CmccService extends Service implements LocationListener {

    private static final int FLAG_ONCE = 0;
    private static final int FLAG_NETWORK_ONLY = 3;

    private LocationManager mLocationManager;
    /**
     * Used on every startGps; LocationBinder can change this value and mMinDistance.
     */
    private long mMinTime = SDKConstant.GPS_FETCH_INTERVAL;
    private long mMinDistance = 0;
    /**
     * Set from each start intent; when true, the first fix stops updates.
     */
    private boolean mOnce = false;
    private boolean mRequesting = false;
    private final LocationBinder mBinder = new LocationBinder();

    /**
     * 系统定位结果回调
     */
    public interface OnLocationChangedListener {
        void onLocationChanged(Location location);
    }

    /**
     * 绑定后可调整 GPS 请求的时间与距离间隔
     */
    public class LocationBinder extends Binder {
        public void setGpsParams(long minTime, long minDistance) {
            mMinTime = minTime;
            mMinDistance = minDistance;
            // Re-registers only while a request is active; otherwise the new values wait for the
            // next start.
            if (mRequesting) {
                stopGps();
                startGps();
            }
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        mLocationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A null intent, as after a sticky restart, is treated as continuous mode 1. Any flag
        // value other than 0 or 3 also means continuous.
        int mode = intent == null ? 1 : intent.getFlags();
        if (mode == FLAG_NETWORK_ONLY) {
            // Mode 3 only stops GPS and leaves mOnce as it was.
            stopGps();
        } else {
            mOnce = mode == FLAG_ONCE;
            // Stopping before starting means repeated start commands never register the listener
            // twice.
            stopGps();
            startGps();
        }
        return START_STICKY;
    }

    @SuppressLint("MissingPermission")
    private void startGps() {
        try {
            // Callbacks arrive on the main looper. A missing permission or a missing GPS provider
            // throws; the error is printed and mRequesting stays false.
            mLocationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, mMinTime,
                    mMinDistance, this, Looper.getMainLooper());
            mRequesting = true;
        } catch (SecurityException | IllegalArgumentException e) {
            e.printStackTrace();
        }
    }

    private void stopGps() {
        if (mRequesting) {
            mLocationManager.removeUpdates(this);
            mRequesting = false;
        }
    }

    @Override
    public void onLocationChanged(Location location) {
        // Each fix is written before the once check, so single mode still stores its one result.
        GPSDataManager.getInstance(this).updateTable(location);
        if (mOnce) {
            stopGps();
        }
    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
    }

    @Override
    public void onProviderEnabled(String provider) {
    }

    @Override
    public void onProviderDisabled(String provider) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return mBinder;
    }

    @Override
    public void onDestroy() {
        // Unregisters the listener so the location manager keeps no reference to this service
        // after it is destroyed.
        stopGps();
        super.onDestroy();
    }
}
