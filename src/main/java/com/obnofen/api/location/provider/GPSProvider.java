/*
 * Serves GPS fixes that GPSDataManager has already stored; it does not request updates from
 * LocationManager itself. startLocation returns a fix at once if it is recent enough. Otherwise it
 * posts this Runnable to the main-thread handler, so run() looks again after one interval. Each
 * fix goes through notifyLocation. That method either forwards the fix directly, or first sends a
 * reverse-geocoding RegeoTask when an address is wanted and the position moved or lacks one. The
 * task calls back onResult, which notifies listeners and replaces the GPSDataManager cache with
 * the geocoded fix.
 */
package com.obnofen.api.location.provider;

import android.content.Context;
import android.location.LocationManager;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;

import com.obnofen.api.database.GPSDataManager;
import com.obnofen.api.database.PositionDBManger;
import com.obnofen.api.location.CmccLocation;
import com.obnofen.api.location.CmccLocationQualityReport;
import com.obnofen.api.location.option.GPSOption;
import com.obnofen.api.requester.request.JsonHttpTask;
import com.obnofen.api.service.LocationServcie;
import com.obnofen.api.util.DataConverter;
import com.welbelio.fence.GeoFenceConstant;

import java.util.HashMap;
import java.util.Map;

/**
 * GPS定位业务实现类
 * 主要被LocationWrapper使用
 */
public class GPSProvider extends BaseContextProvider implements Runnable, RegeoTask.OnRequestCallback {

    private final static GPSOption DEF_OPTION = new GPSOption(); //默认GPSOption实例对象
    GPSOption mOption = DEF_OPTION;                              //GPSOption实例对象
    /**
     * Bound to the main looper, so a delayed run(), and the fetch and task execution it triggers,
     * happen on the main thread.
     */
    Handler mHandler = new Handler(Looper.getMainLooper()); //主线程使用的handler对象
    private static final double EARTH_RADIUS=6378137.0;
    /**
     * This field is separate from the base class field of the same name and is used only for the
     * distance comparison in notifyLocation.
     */
    PositionDBManger manger = null;
    GPSDataManager gpsDataManager=null;
    CmccLocation lastLocation = null;

    public GPSProvider(Context ctx) {
        super(ctx);
    }

    @Override
    public void startLocation() {
        //1.如果有最后一次成功数据，则立即返回
        CmccLocation location = fetchCurrentGpsLocation();
        long time= System.currentTimeMillis();
        // Example: with an interval of 2000 ms, a fix 3500 ms old (≤ 4000) is delivered at once,
        // while one 5000 ms old falls through to the delayed retry.
        if (location!=null&&(time-location.getTime()<=mOption.getInterval()*2)) {
            notifyLocation(location);
        }else{
            //2.延迟interval毫秒时间返回结果
            mHandler.postDelayed(this, mOption.getInterval());
        }
    }

    @Override
    public void stopLocation() {
        // A null token removes every pending callback, which cancels a delayed run().
        mHandler.removeCallbacksAndMessages(null);
    }

    @Override
    public void destory() {
        stopLocation();
        // After this call the instance must not be started again, since the retry path posts to
        // mHandler.
        mHandler = null;
    }

    /**
     * 设置GPSOption
     */
    public void setOption(GPSOption l) {
        if (l != null) {
            mOption = l;
        } else {
            mOption = DEF_OPTION;
        }
    }

    @Override
    public void run() {
        CmccLocation location = fetchCurrentGpsLocation();
        notifyLocation(location);
    }

    /**
     * 获取当前GPS位置信息
     */
    private CmccLocation fetchCurrentGpsLocation() {
        LocationManager myLocationManager = (LocationManager) mContext.getSystemService(Context.LOCATION_SERVICE);
        // When the GPS provider is disabled, the result is null even if GPSDataManager holds data.
        boolean isGPSEnabled = myLocationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        if (isGPSEnabled) {
            GPSDataManager manager = GPSDataManager.getInstance(mContext);
            CmccLocation location = manager.getLocation();
            if(location==null){
                return null;
            }
            long etime=System.currentTimeMillis();
            long gptime=location.getTime();
            // 300000 ms is five minutes. Example: a fix stored six minutes ago yields null.
            if ((etime-gptime>300000)) {
                return null;
            }
            CmccLocationQualityReport report = new CmccLocationQualityReport();
            report.setWifiAble(DataConverter.isWifiConnected(mContext)); //获取当前wifi是否已连接
            // Both quality values come from shared static state read at this moment.
            report.setGPSSatellites(GeoFenceConstant.GPSCount); //获取已连接的卫星数
            location.setLocationType(CmccLocation.LOCATION_TYPE_GPS); //设置定位结果来源
            location.setLocationQualityReport(report);

            return location;
        }
        return null;
    }

    /**
     * 通知定位结果
     */
    private void notifyLocation(CmccLocation location) {

        if (location!=null) {
            //是否需要逆地理编码,如果GPSOption中实需要逆地理编码,则从服务器请求逆地理编码
            if (mOption.isNeedAdress()) {
                if(null == manger){
                    manger = PositionDBManger.getInstance(mContext);
                }
                // The comparison is against the last successful fix cached by the base
                // notifyLocationChange.
                double laslat=manger.getLocation().getLatitude();
                double laslng=manger.getLocation().getLongitude();
                double curlat=location.getLatitude();
                double curlng=location.getLongitude();
                double distance=getDistance(laslng,laslat,curlng,curlat);
                //距上次位置超过20米或没有地址时重新请求逆地理编码
                if(distance>20||location.getAddress().equals("")) {
                    Map<String, String> req = new HashMap<String, String>();
                    // The server expects the order "longitude,latitude".
                    req.put("location", location.getLongitude() + "," + location.getLatitude());
                    req.put("poiPageIndex", "1");
                    JsonHttpTask task = LocationServcie.RegeoRequest(req);
                    // The task is given this provider as callback along with the fix; the geocoded
                    // result comes back in onResult, not here.
                    executeTask(new RegeoTask(task, this, location));
                } else {
                    notifyLocationChange(location);
                }
            } else {
                notifyLocationChange(location);
            }
        }
    }

    /**
     * 执行task
     * @param task
     */
    public final static void executeTask(AsyncTask<Void, ? extends Object, ? extends Object> task) {
        // AsyncTask.execute must be called on the main thread. Casting to (Void) makes the varargs
        // array hold one null element instead of being a null array.
        task.execute((Void) null);
    }

    @Override
    public void onResult(CmccLocation location) {
        if (location != null) {
            // The base call also caches a successful fix in PositionDBManger; the GPS cache is
            // then cleared and refilled with this geocoded fix.
            notifyLocationChange(location);
            if (gpsDataManager == null) {
                gpsDataManager = GPSDataManager.getInstance(mContext);
            }
            gpsDataManager.clearTable();
            gpsDataManager.addGpsData(location);
        }
    }

    /**
     * Takes longitude before latitude for each point, in degrees, and returns the great-circle
     * distance in metres. Example: (0, 0) to (0, 0.001) gives 6378137 × 0.001 × π / 180 ≈ 111.3195
     * m.
     */
    public static double getDistance(double longt1, double lat1, double longt2, double lat2) {
        double radLat1 = toRadians(lat1);
        double radLat2 = toRadians(lat2);
        double radLngDiff = toRadians(longt1) - toRadians(longt2);
        // 半正矢公式计算球面距离，单位米
        double distance = Math.asin(Math.sqrt(Math.pow(Math.sin((radLat1 - radLat2) / 2.0), 2.0)
                + Math.cos(radLat1) * Math.cos(radLat2) * Math.pow(Math.sin(radLngDiff / 2.0), 2.0))) * 2.0 * EARTH_RADIUS;
        // Rounds to four decimal places, that is to 0.1 mm.
        return Math.round(distance * 10000.0) / 10000.0;
    }
    private static double toRadians(double degree){
        // Converts degrees to radians: multiply by π and divide by 180.
        return (degree*Math.PI)/180.d;
    }

}
