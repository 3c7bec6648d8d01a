/*
 * Runs location fixes through a single location SDK client and passes the results out to
 * listeners. LocationHelper is a singleton facade whose methods forward to one static
 * CmccLocationClient2, which sets up the SDK client in init and receives each fix in
 * onReceiveLocation. The abstract base then uses its status flags to decide whether a fix goes to
 * a one-shot listener, goes to the registered listeners, or stops the client. init must run before
 * start, stop or startOnce, because those dereference the client and option objects it creates.
 * Each successful fix also records its coordinates and time in the static mLast fields.
 */
package com.caldedex.android.daliandong.utils;

import android.content.Context;
import android.util.Log;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;

import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArraySet;

public class LocationHelper {
    private static final LocationHelper INSTANCE = new LocationHelper();
    /**
     * Static, so every caller of LocationHelper.get() drives the same SDK client and the same
     * listener set.
     */
    private static final CmccLocationClient2 mLocationClient = new CmccLocationClient2();

    /**
     * Written on every successful fix, even one that arrives while stopped, and left at 0 until
     * the first fix. mLastPosTime holds System.currentTimeMillis() milliseconds.
     */
    public static double mLastLongitude = 0, mLastLatitude = 0;
    public static long mLastPosTime = 0;

    private LocationHelper() {
    }

    private static class CmccLocationClient2 extends LocationHelper.AbstractLocationClient {
        private LocationClient locationClient;//定位SDK的核心类
        private LocationClientOption locationOption;//定位SDK的定位参数设置类

        @Override
        public void init(Context context) {
            // The null check makes repeated init calls no-ops, so the first caller's application
            // context and these options stay in place. The application context keeps the client
            // from holding an Activity.
            if (locationClient == null) {
                // 初始化，设置参数，设置监听器
                // 声明定位SDK核心服务
                locationClient = new LocationClient(context.getApplicationContext());

                //创建定位参数对象
                locationOption = new LocationClientOption();
                //设置坐标系
                locationOption.setCoorType("bd09ll");
                //设置定位模式，高精度，低功耗，仅设备
                locationOption.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
                //设置扫描间隔，单位ms，为0时即单次定位
                locationOption.setScanSpan(10000);
                //设置是否使用gps
                locationOption.setOpenGps(true);
                //定位参数设置到定位SDK核心类
                locationClient.setLocOption(locationOption);
                //注册定位监听
                //注册监听函数
                locationClient.registerLocationListener(this);
            }
        }

        //获取客户端
        public LocationClient getLocationClient() {
            return locationClient;
        }

        //修改客户端
        public void setLocationClient(LocationClient locationClient) {
            this.locationClient = locationClient;
        }

        //获取参数对象
        public LocationClientOption getOption() {
            return locationOption;
        }

        //修改参数对象
        public void setOption(LocationClientOption locationOption) {
            this.locationOption = locationOption;
        }

        /**
         * The base call then records the listener and the previous status and, through the
         * overridden startLocation, starts the SDK client. onReceiveLocation restores the 10 s
         * span on the next fix.
         */
        @Override
        public void locationOnce(LocationListener listener) {
            //设置为 0 设置成单次定位
            locationOption.setScanSpan(0);
            super.locationOnce(listener);
        }

        @Override
        public void startLocation() {
            // Status is set before the client starts, so a fix delivered right away is not
            // discarded as arriving while stopped.
            super.startLocation();
            //启动定位
            locationClient.start();
        }

        @Override
        public void stopLocation() {
            super.stopLocation();
            //停止定位
            locationClient.stop();
        }

        @Override
        public void onReceiveLocation(BDLocation location) {
            // Runs on every fix, so after a one-shot request the 10 s span is back in place for
            // any continuous location that follows.
            if(locationOption.getScanSpan() == 0){
                //改回连续定位
                locationOption.setScanSpan(10 * 1000);
            }
            //判断定位是否成功
            // 66 is the SDK's offline fix (TypeOffLineLocation), a success as well.
            if (location != null && (location.getLocType() == BDLocation.TypeGpsLocation
                    || location.getLocType() == BDLocation.TypeNetWorkLocation
                    || location.getLocType() == 66)) {
                Log.e("CmccSucceed", "location succeed, type = " + location.getLocType()
                        + ", lat = " + location.getLatitude() + ", lng = " + location.getLongitude()
                        + ", acc = " + location.getRadius() + ", address = " + location.getAddress());
                // Longitude comes first, matching the listener's (lng, lat) order.
                this.notifyLocationSucceed(location.getLongitude(), location.getLatitude());
            } else {
                this.notifyLocationFailed(location.getLocType());
            }
        }
    }

    //定位错误
    public static final int ERROR_NO_PERMISSION = 12;

    public static LocationHelper get() {
        return INSTANCE;
    }

    public LocationClient getmLocationClient() {
        return mLocationClient.getLocationClient();
    }

    /**
     * Synchronized on the singleton so two threads calling init together cannot both see a null
     * client and create two.
     */
    public synchronized void init(Context context) {
        mLocationClient.init(context);
    }

    public void start() {
        mLocationClient.startLocation();
    }

    public void stop() {
        mLocationClient.stopLocation();
    }

    public void startOnce(LocationListener listener) {
        mLocationClient.locationOnce(listener);
    }

    public void registerLocationListener(LocationListener listener) {
        mLocationClient.registerLocationListener(listener);
    }

    public void unregisterLocationListener(LocationListener listener) {
        mLocationClient.unregisterLocationListener(listener);
    }

    /**
     * Tracks whether the client should be running (status) and, during a one-shot request, what
     * that status was before it (tempStatus), so the one-shot can restore it. startLocation and
     * stopLocation here only change status; the subclass overrides them to also start or stop the
     * real client, and the notify methods call them virtually.
     */
    public static abstract class AbstractLocationClient extends BDAbstractLocationListener {
        /**
         * Copy-on-write, so listeners can register or unregister from inside a callback without
         * breaking the iteration in the notify methods. Adding the same listener twice keeps one
         * entry.
         */
        private CopyOnWriteArraySet<LocationListener> listeners = new CopyOnWriteArraySet<>();
        private static final int STATUS_LOCATION = 1;
        private static final int STATUS_NONE = 0;
        private int status = STATUS_NONE;
        private int tempStatus = STATUS_NONE;
        private LocationListener mTempListener;

        public abstract void init(Context context);

        public void locationOnce(LocationListener listener) {
            mTempListener = listener;
            // Example: on an idle client, startOnce(l) stores tempStatus 0 and then starts; on the
            // first fix l is called and cleared, and because tempStatus is 0 the client stops. If
            // the client was already running, tempStatus is 1 and it keeps running. A second call
            // before any fix replaces the earlier one-shot listener, which then never hears back.
            tempStatus = status;
            this.startLocation();
        }

        public void startLocation() {
            status = STATUS_LOCATION;
        }

        public void stopLocation() {
            status = STATUS_NONE;
        }

        void registerLocationListener(LocationListener listener) {
            this.listeners.add(listener);
        }

        void unregisterLocationListener(LocationListener listener) {
            this.listeners.remove(listener);
        }

        void notifyLocationSucceed(double lng, double lat) {
            mLastLatitude = lat;
            mLastLongitude = lng;
            mLastPosTime = System.currentTimeMillis();
            // A fix that arrives after stop (status 0) only updates the stored position;
            // stopLocation runs again and no listener hears of it.
            if (this.status == STATUS_NONE) {
                this.stopLocation();
                return;
            }

            if (this.mTempListener != null) {
                this.mTempListener.onLocationSucceed(lng, lat);
                this.mTempListener = null;
                // Returning here means the registered listeners get this fix only when the client
                // was already running before the one-shot request.
                if (this.tempStatus == STATUS_NONE) {
                    this.stopLocation();
                    return;
                }
            }

            if (!this.listeners.isEmpty()) {
                Iterator<LocationListener> iterator = this.listeners.iterator();

                while (iterator.hasNext()) {
                    LocationListener listener = iterator.next();
                    listener.onLocationSucceed(lng, lat);
                }
            }

        }

        void notifyLocationFailed(int error) {
            if (this.status == STATUS_NONE) {
                this.stopLocation();
                return;
            }

            // Unlike a success, a failure goes either to the one-shot listener or to the
            // registered listeners, never both, even when the client keeps running.
            if (this.mTempListener != null) {
                this.mTempListener.onLocationFailed(error);
                this.mTempListener = null;
                if (this.tempStatus == STATUS_NONE) {
                    this.stopLocation();
                }

            } else {
                if (!this.listeners.isEmpty()) {
                    Iterator<LocationListener> iterator = this.listeners.iterator();

                    while (iterator.hasNext()) {
                        LocationListener listener = iterator.next();
                        listener.onLocationFailed(error);
                    }
                }

            }
        }
    }

    public interface LocationListener {
        void onLocationSucceed(double lng, double lat);

        void onLocationFailed(int error);
    }
}
