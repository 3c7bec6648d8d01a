/*
 * Keeps one shared instance that holds the temporary case currently in use and tracks successive
 * location fixes for upload. Each willUploadGPS call reads the latest fix from LocationHelper: the
 * first call after a reset only stores it as the starting point, while later calls shift the
 * stored fix into the previous-fix fields, take the new one and send both to the server through
 * didUploadGPS. Tracking resets when no new fix has arrived for more than twelve minutes.
 */
package com.caldedex.android.daliandong.functions.cases;

import com.caldedex.android.daliandong.network.TileNetworkHelper;
import com.caldedex.android.daliandong.network.vo.TempListBean;
import com.caldedex.android.daliandong.network.vo.TempStoreDetailBean;
import com.caldedex.android.daliandong.utils.LocationHelper;
import com.caldedex.android.daliandong.utils.UserCenter;

import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

public class ReportHelper {

    private static ReportHelper reportHelper = new ReportHelper();

    public TempListBean.PagerBean.ResultBean currentTempData = null;
    public TempStoreDetailBean.DataBean.TemporaryCaseBean currentTempInfo = null;


    public void willUploadGPS() {
        // 超过12分钟没有新的定位，重置记录
        if (System.currentTimeMillis() - LocationHelper.mLastPosTime > 12 * 60 * 1000) {
            mLatitude = 0;
            mLongitude = 0;
            lasttime = 0;
            lasttime4gps = 0;
            time = 0;
        }
        // Example: a first call at t=1000 stores fix A with time 1000; a second call at t=61000
        // copies A into both previous-fix pairs, sets lasttime and lasttime4gps to 1000, stores
        // fix B with time 61000 and uploads.
        if (time == 0) {
            mLatitude = LocationHelper.mLastLatitude;
            mLongitude = LocationHelper.mLastLongitude;
            time = System.currentTimeMillis();
        } else {
            lastlatitude = mLatitude;
            lastlongitude = mLongitude;
            lasttime = time;
            lasttime4gps = lasttime;
            latitude2 = mLatitude;
            longitude2 =mLongitude;
            mLatitude = LocationHelper.mLastLatitude;
            mLongitude = LocationHelper.mLastLongitude;
            time = System.currentTimeMillis();
            // The only assignment to state; the twelve-minute reset leaves it unchanged.
            state = 1;
            didUploadGPS();
        }
    }

    private long time;//当前时间戳 单位milliseconds(毫秒)
    private long lasttime;//上个时间戳 单位milliseconds(毫秒)
    private long lasttime4gps;//上个时间戳 单位milliseconds(毫秒)
    private double lastlatitude;//上个时间纬度
    private double lastlongitude;//上个时间经度
    private double latitude2;
    private double longitude2;
    private double mLatitude;//纬度
    private double mLongitude;//经度
    private int state;//状态

    /**
     * Builds the request body from the tracking fields as they stand; the request runs on the IO
     * scheduler and its callbacks come back on the main thread.
     */
    public void didUploadGPS() {
        Map<String, Object> map = new HashMap<String, Object>();
        if (UserCenter.get().getUserId() == null) {
            map.put("userId", UserCenter.get().getUserId());
        } else {
            // The user id is sent upper-cased.
            map.put("userId", UserCenter.get().getUserId().toUpperCase());
        }
        map.put("latitude", mLatitude);
        map.put("longitude", mLongitude);
        map.put("time", time);
        map.put("lasttime", lasttime);
        map.put("lasttime4gps", lasttime4gps);
        map.put("lastlatitude", lastlatitude);
        map.put("lastlongitude", lastlongitude);
        map.put("latitude2", latitude2);
        map.put("longitude2", longitude2);
        map.put("state", state);

        TileNetworkHelper.service.appendUserlocation(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<String>() {

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onSuccess(String baseResult) {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                });
    }


    public static ReportHelper getInstance() {
        return reportHelper;
    }
}
