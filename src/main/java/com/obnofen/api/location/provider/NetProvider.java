/*
 * Network positioning. It gathers cell and Wi-Fi data through NetInfoUtil, sends it with device
 * info to the server in a NetLocationTask, and receives the answer in its own onLocationChanged.
 * Scans arrive either synchronously or through onWifiChanged. Both paths reach normalLocate, which
 * reuses the last result when the device is stationary and otherwise sends a new request in
 * executeLocaiton. mNetInfo (the scan behind the last request) and mLocation (the last result) are
 * shared across these calls. A delivery happens only when the GPSDataManager fix is older than the
 * option interval, so a recent GPS fix suppresses network results.
 */
package com.obnofen.api.location.provider;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;
import android.util.Log;

import com.obnofen.api.bean.NetInfo;
import com.obnofen.api.database.GPSDataManager;
import com.obnofen.api.database.PositionDBManger;
import com.obnofen.api.location.CmccLocation;
import com.obnofen.api.location.CmccLocationListener;
import com.obnofen.api.location.CmccLocationQualityReport;
import com.obnofen.api.location.option.NetOption;
import com.obnofen.api.requester.request.JsonHttpTask;
import com.obnofen.api.requester.response.DataResponse;
import com.obnofen.api.service.LocationServcie;
import com.obnofen.api.util.DataConverter;
import com.obnofen.api.util.DeviceInfoUtil;
import com.obnofen.api.util.ErrorInfoUtil;
import com.obnofen.api.util.NetInfoUtil;
import com.obnofen.api.util.ResultConverter;
import com.obnofen.api.util.SensorUtil;
import com.welbelio.fence.GeoFenceConstant;
import com.welbelio.utils.PositionUtil;

import org.json.JSONObject;

import java.net.HttpURLConnection;

/**
 * 网络定位业务实现类
 */
public  class NetProvider extends BaseContextProvider implements CmccLocationListener,NetInfoUtil.OnWifiChangedCallback {
    private final NetOption DEF_OPTION = new NetOption(); //默认NetOption
    private NetOption mOption = DEF_OPTION;               //NetOption
    /**
     * Kept so stopLocation can cancel the request in flight.
     */
    AsyncTask mLocationTask = null;                   //网络请求异步对象
    /**
     * This initializer runs after super(ctx) has assigned mContext, so the sensor gets the real
     * context.
     */
    SensorUtil sensor=new SensorUtil(mContext);
    private double speed=0;
    /**
     * The scan used for the last server request; new scans are compared against it.
     */
    private NetInfo mNetInfo = null;
    /**
     * The last result from the task, success or failure, reused when nothing has changed.
     */
    private CmccLocation mLocation = null;

    public NetProvider(Context ctx) {
        super(ctx);
        if (sensor != null) {
            sensor.initListener();
        }
    }


    @Override
    public void startLocation() {
        // An asynchronous scan is started whenever onceLocationLatest is set, or when caching is
        // on and a previous scan exists; otherwise a synchronous scan is located at once.
        if (mOption.isLocationCacheEnable()) {
            if (null == mNetInfo) {
                if (mOption.isOnceLocationLatest()) {
                    // new Handler() binds to the calling thread's Looper, so this must run on a
                    // thread that has one. The scan result arrives later in onWifiChanged, through
                    // the callback registered next.
                    NetInfoUtil.getNetInfo(mContext, mOption.isWifiScan(), mOption.isOnceLocationLatest(), new Handler(), true);
                    NetInfoUtil.setmOnWifiChangedCallback(this);

                } else {
                    mNetInfo=NetInfoUtil.getNomarInfo(mContext, mOption.isWifiScan());
                    normalLocate(mNetInfo);
                }
            }else{
                NetInfoUtil.getNetInfo(mContext, mOption.isWifiScan(), mOption.isOnceLocationLatest(), new Handler(), true);
                NetInfoUtil.setmOnWifiChangedCallback(this);
            }
        } else {
            if(mOption.isOnceLocationLatest()){
                NetInfoUtil.getNetInfo(mContext, mOption.isWifiScan(), mOption.isOnceLocationLatest() ,new Handler(), true);
                NetInfoUtil.setmOnWifiChangedCallback(this);
            }else{
                mNetInfo=NetInfoUtil.getNomarInfo(mContext, mOption.isWifiScan());
                normalLocate(mNetInfo);
            }

        }
    }
    /**
     *邻区操作
     */
    private boolean compareCellInfo(NetInfo netCache, NetInfo lastCache) {
        // If either scan has no cell, the result is false, which forces a new request.
        if (netCache.getCellItems().size() == 0 || lastCache.getCellItems().size() == 0) {
            return false;
        }
        NetInfo.CellItem cell1 = netCache.getCellItems().get(0);
        NetInfo.CellItem cell2 = lastCache.getCellItems().get(0);
        // Only the first cell is compared. Equal MNC, LAC and CID count as the same serving cell.
        if (cell1.getMnc() == cell2.getMnc()) {
            if (cell1.getLac() == cell2.getLac()) {
                if (cell1.getCid() == cell2.getCid()) {
                    Log.i("NetProvider:","true");
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public void stopLocation() {
        if (mLocationTask != null) {
            // cancel(true) interrupts the task and triggers onCancelled, which aborts the HTTP
            // request; onPostExecute is then skipped, so no result is delivered.
            mLocationTask.cancel(true);
        }
    }

    @Override
    public void destory() {
        if (sensor != null) {
            sensor.clear();
        }
        stopLocation();
    }

    /**
     * 设置NetOption
     */
    public void setOption(NetOption l) {
        if (l == null) {
            mOption = DEF_OPTION;
        } else {
            mOption = l;
        }
    }

    /**
     * 获取NetOption
     */
    public NetOption getOption() {
        return mOption;
    }

    @Override
    public void onLocationChanged(CmccLocation location) {
        if (location.getErrorCode() == CmccLocation.LOCATION_SUCCESS) {
            // Only successful results are passed through PositionUtil.gps84_To_Gcj02; failures
            // keep their fields.
            location = PositionUtil.gps84_To_Gcj02(location);
        }
        mLocation = location;
        GPSDataManager manager = GPSDataManager.getInstance(mContext);
        CmccLocation loc = manager.getLocation();
        long etime=System.currentTimeMillis();
        long ntime=getOption().getInterval();
        // Example: with an interval of 2000 ms, a GPS fix 1500 ms old suppresses this result,
        // while one 5000 ms old lets it through.
        if ((etime-loc.getTime()>ntime)) {
            notifyLocationChange(location);
        }
    }

    @Override
    public void onWifiChanged(NetInfo info) {
        // The scan behind the last request. Reusing a result leaves it unchanged, so later scans
        // are still compared against the last request.
        NetInfo lastCache = mNetInfo;
        NetInfo netCache = info;
        if (lastCache != null) {
            if (mLocation != null) {
                // With the same serving cell and a previous result, that result is reused without
                // a server call.
                if (compareCellInfo(lastCache, netCache)) {
                    GPSDataManager manager = GPSDataManager.getInstance(mContext);
                    CmccLocation loc = manager.getLocation();
                    long etime = System.currentTimeMillis();
                    long ntime = getOption().getInterval();
                    if ((etime - loc.getTime() > ntime)) {
                        notifyLocationChange(mLocation);
                    }
                } else {
                    normalLocate(netCache);
                }
            } else {
                normalLocate(netCache);
            }

        } else {
            normalLocate(netCache);
        }
    }

    private void normalLocate(NetInfo netCache) {
        if (sensor == null) {
            sensor = new SensorUtil(mContext);
        }
        // A speed below 0.1 counts as stationary. Moving always triggers a new request.
        if (sensor.getSpeed() < 0.1) {
            if (mLocation != null) {
                // Marks the reused result; with sensors enabled its speed, altitude and bearing
                // are refreshed.
                mLocation.setLocationType(CmccLocation.LOCATION_TYPE_SAME_REQ);
                if (mOption.isSensorEnable()) {
                    mLocation.setSpeed((int) sensor.getSpeed());
                    mLocation.setAltitude((int) sensor.getAltitude());
                    mLocation.setBearing(sensor.getBearing());
                }
                GPSDataManager manager = GPSDataManager.getInstance(mContext);
                CmccLocation loc = manager.getLocation();
                long etime = System.currentTimeMillis();
                long ntime = getOption().getInterval();
                if ((etime - loc.getTime() > ntime)) {
                    notifyLocationChange(mLocation);
                }
            } else {
                executeLocaiton(netCache);
            }
        } else {
            executeLocaiton(netCache);
        }
    }

    private void executeLocaiton(NetInfo netCache) {
        // The scan is recorded before the request, so the next onWifiChanged compares against the
        // scan actually sent.
        mNetInfo = netCache;

        // http 异步任务对象
        JsonHttpTask task = LocationServcie.netLocation(mNetInfo, DeviceInfoUtil.getDeviceInfo(mContext), mOption,NetInfoUtil.getLocalMacAddressFromIp());
        CmccLocation location = new CmccLocation();

        CmccLocationQualityReport report = new CmccLocationQualityReport();
        report.setWifiAble(DataConverter.isWifiConnected(mContext));
        report.setNetType(NetInfoUtil.getNetworkMainType(mContext));
        int gpsOpen;
        // When the location mode's ordinal is 0, isGpsOpen is called with true; otherwise with
        // false.
        if (mOption.getLocationMode().ordinal() == 0) {
            gpsOpen = DataConverter.isGpsOpen(mContext,true);
        } else {
            gpsOpen = DataConverter.isGpsOpen(mContext,false);
        }
        report.setGPSStatus(gpsOpen);
        if (mOption.isSensorEnable()) {
            location.setSpeed((int) sensor.getSpeed());
            location.setAltitude((int) sensor.getAltitude());
            location.setBearing(sensor.getBearing());
        }
        // The result is typed as Wi-Fi if the scan holds any Wi-Fi item, otherwise as cell.
        if(mNetInfo.getWifiItems().size() != 0){
            location.setLocationType(CmccLocation.LOCATION_TYPE_WIFI);
        }else{
            location.setLocationType(CmccLocation.LOCATION_TYPE_CELL);
        }
        report.setGPSSatellites(GeoFenceConstant.GPSCount);
        location.setSatellites(DataConverter.strongGpsCount);
        location.setLocationQualityReport(report);
        // The timestamp is set here, before the request is sent.
        location.setTime(System.currentTimeMillis());
        mLocationTask = new NetLocationTask(task, this, mContext, location).execute((Void) null);
    }


    /**
     * 网络定位异步请求任务
     */
    private static final class NetLocationTask extends AsyncTask<Void, Void, CmccLocation> {
        /**
         * As a static nested class it holds no reference to the provider; the provider is passed
         * in explicitly as the listener.
         */
        JsonHttpTask mLocationTask = null;
        CmccLocationListener mListener = null;
        Context mContext = null;
        PositionDBManger manger = null;
        CmccLocation mLocation=null;

        public NetLocationTask(JsonHttpTask task, CmccLocationListener l, Context ctx,CmccLocation location) {
            super();
            mLocationTask = task;
            mListener = l;
            mContext = ctx;
            mLocation=location;
        }

        @Override
        protected void onCancelled(CmccLocation cancelled) {
            super.onCancelled(cancelled);
            // Aborts the HTTP request when the provider's stopLocation cancels the task.
            mLocationTask.abort();
        }

        @Override
        protected CmccLocation doInBackground(Void... params) {
            DataResponse<JSONObject> response = mLocationTask.request();
            if (response.getRespCode() == HttpURLConnection.HTTP_OK) {
                // Fills the prebuilt location, which already carries the quality report, sensor
                // values and type.
                ResultConverter.netResultToCmccLocation(response.getResultData(), mLocation);
            } else {
                // Any non-200 response becomes a failure result that is still returned and
                // delivered.
                mLocation.setErrorCode(CmccLocation.ERROR_CODE_FAILURE_LOCATION);
                mLocation.setErrorInfo(ErrorInfoUtil.codeToInfo(CmccLocation.ERROR_CODE_FAILURE_LOCATION));
            }
            return mLocation;
        }

        @Override
        protected void onPostExecute(CmccLocation result) {
            super.onPostExecute(result);
            isCancelled();
            if (mListener != null) {
                // Runs on the main thread and calls NetProvider.onLocationChanged, which applies
                // the GPS freshness check before notifying.
                mListener.onLocationChanged(result);
            }
        }

    }
}
