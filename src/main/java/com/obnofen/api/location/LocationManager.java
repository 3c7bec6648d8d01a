/*
 * Drives a location session on top of a LocationWrapper that produces the fixes. setOption
 * converts the client option and pushes it and its interval down. startLocation picks GPS use from
 * the mode, starts CmccService with a flag, and either runs one fix or starts the polling
 * Locationtask, whose runTask calls back into runLocationTask. stopLocation either stops the
 * service or binds to it once so onServiceConnected can hand over new GPS parameters, relying on
 * mIsNeedGPS and mServiceIntent from the last start.
 */
package com.obnofen.api.location;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.location.Location;
import android.os.IBinder;
import android.webkit.WebView;

import com.obnofen.api.constants.SDKConstant;
import com.obnofen.api.location.option.LocationOption;
import com.obnofen.api.location.provider.BaseContextProvider;
import com.obnofen.api.location.provider.LocationWrapper;
import com.obnofen.api.service.CmccService;
import com.obnofen.api.timertask.Locationtask;
import com.obnofen.api.util.DataConverter;
import com.obnofen.api.util.OptionConverter;
import com.welbelio.assistantloc.AsstitantLoctionJs;

public class LocationManager extends BaseContextProvider implements ServiceConnection, CmccService.OnLocationChangedListener {
    /**
     * Set by startLocation from the mode and removed from SDKConstant.GPS_LIST by stopLocation, so
     * both calls use the same value.
     */
    private boolean mIsNeedGPS;
    /**
     * Null until startLocation builds it; while it is null, stopLocation and setGpsParams leave
     * the service alone.
     */
    private Intent mServiceIntent;
    private CmccService.LocationBinder mBinder;
    private long mMinTime;
    private long mMinDistance;

    /**
     * Locationtask 用于轮询获取定位结果
     */
    private Locationtask mLocationtask;
    /**
     * mLocationWrapper 用于获取定位结果
     */
    LocationWrapper mLocationWrapper = null;
    /**
     * 默认配置信息
     */
    private final static CmccLocationClientOption DEF_OPTION = new CmccLocationClientOption();

    /**
     * When no option is given, all instances share DEF_OPTION, so the interval clamp and the
     * once-location change below write to that shared object.
     */
    private CmccLocationClientOption mOption = DEF_OPTION;

    private AsstitantLoctionJs mLoctionJs;

    public LocationManager(Context context) {
        super(context);
        mLocationtask = new Locationtask(context) {
            @Override
            public void runTask() {
                LocationManager.this.runLocationTask();
            }
        };

        mLocationWrapper = new LocationWrapper(context);
    }

    private void runLocationTask() {
        mLocationWrapper.startLocation();
    }

    public void setInterval(long interval) {
        mLocationtask.setInterval(interval);
    }

    public void setOption(CmccLocationClientOption option) {
        if (option != null) {
            this.mOption = option;
        } else {
            this.mOption = DEF_OPTION;
        }

        // Interval floor of 1000: an option asking for 500 is changed in place to 1000 before it
        // reaches the wrapper and the task.
        if (this.mOption.getInterval() < 1000L){
            this.mOption.setInterval(1000L);
        }

        mLocationWrapper.setOption(OptionConverter.cmccOptionToLocaionOption(mOption, new LocationOption()));

        mLocationtask.setInterval(mOption.getInterval());
    }

    public CmccLocationClientOption getLocationOption() {
        return mOption;
    }

    @Override
    public void startLocation(){
        //定位模式：仅GPS，仅网络，灵活切换
        CmccLocationClientOption.CmccLocationMode mode = mOption.getLocationMode();

        switch (mode){
            case Hight_Accuracy:
                mIsNeedGPS = true;
                break;
            case Device_Sensors:
                mIsNeedGPS = true;
                break;
            case Battery_Saving:
                mIsNeedGPS = false;
                break;
        }

        //记录GPS状态
        SDKConstant.GPS_LIST.add(mIsNeedGPS);
        // This is decided before the once-latest override below. In a GPS mode with onceLocation
        // false and onceLocationLatest true, the service starts with flag 1 yet only a single fix
        // runs.
        boolean mIsNewTask = true;
        if (!mOption.isOnceLocation()){
            mIsNewTask = true;
        } else {
            mIsNewTask = false;
        }

        //开启GpsService
        if (mIsNeedGPS){
            mServiceIntent = new Intent(mContext, CmccService.class);
            mServiceIntent.setFlags(mIsNewTask? 1 : 0);
            mContext.startService(mServiceIntent);

            DataConverter.getGPSCount(mContext);
        } else {
            // Without GPS the service is still started with flag 3 unless the option asks to kill
            // the process, so stopLocation has an intent to bind to later.
            if (!mOption.isKillProcess()){
                mServiceIntent = new Intent(mContext,CmccService.class);
                mServiceIntent.setFlags(3);
                mContext.startService(mServiceIntent);
            }
        }

        if (mOption.isOnceLocationLatest()){
            mOption.setOnceLocation(true);
        }

        // A once request calls the wrapper directly one time; otherwise the task polls at the
        // interval given through setOption or setInterval.
        if (mOption.isOnceLocation()){
            runLocationTask();
        } else {
            mLocationtask.startTask();
        }
    }

    public CmccLocation getLastKnownLocation() {
        return mLocationWrapper.getLastLocation();
    }

    @Override
    public void stopLocation() {
        SDKConstant.GPS_LIST.remove(mIsNeedGPS);
        DataConverter.clear();
        mLocationtask.stopTask();
        if (mOption.isKillProcess()){
            if (mServiceIntent != null){
                mContext.stopService(mServiceIntent);
            }
        } else {
            // The service stays alive and is handed 1200000 and 50 as minimum time and distance
            // through the bind in setGpsParams.
            setGpsParams(1200000L, 50L);
        }
    }

    @Override
    public void destory() {
        // Must be the last call, since startLocation, stopLocation and setOption all use the two
        // fields cleared here.
        mLocationtask = null;
        mOption = null;
    }

    @Override
    public void setLocationListener(CmccLocationListener listener) {
        mLocationWrapper.setLocationListener(listener);
    }

    @Override
    public void unRegisterLocationListener(CmccLocationListener listener) {
        mLocationWrapper.unRegisterLocationListener(listener);
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        if (service != null){
            mBinder = (CmccService.LocationBinder) service;
            mBinder.setGpsParams(mMinTime, mMinDistance);
            // One-shot binding: the time and distance stored by setGpsParams go to the binder, and
            // the connection is released at once.
            mContext.unbindService(this);
        }
    }

    private void setGpsParams(long time, long distance){
        if (mServiceIntent != null){
            mContext.bindService(mServiceIntent, this, Context.BIND_AUTO_CREATE);
            mMinTime = time;
            mMinDistance = distance;
        }
    }

    public void startAssistantLocation(WebView mWebView) {
        mLoctionJs = new AsstitantLoctionJs(mContext,mWebView);
        mLoctionJs.defineObject();
    }

    public void stopAssistantLocation(){
        // Needs a prior startAssistantLocation, since mLoctionJs is only set there and is cleared
        // here.
        mLoctionJs.clearWatch();
        mLoctionJs = null;
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {

    }

    @Override
    public void onLocationChanged(Location location) {

    }
}
