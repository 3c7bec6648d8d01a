/*
 * Wraps the location service for callers. The constructor runs LocationSDK initialization and,
 * only when the result code is zero, creates the LocationManager that the start, stop, option,
 * last-location and assistant calls delegate to. When initialization fails the manager stays null,
 * and each delegating call skips its work or returns a fallback. In that case startLocation
 * reports the failure as an error CmccLocation through notifyLocationChange instead of starting.
 */
package com.obnofen.api.location;

import android.content.Context;
import android.webkit.WebView;

import com.obnofen.api.application.LocationSDK;
import com.obnofen.api.location.provider.BaseContextProvider;
import com.obnofen.api.util.ErrorInfoUtil;

public class CmccLocationClient extends BaseContextProvider {

    /**
     * Holds the result of LocationSDK.onCreate, where 0 means success. A non-zero value also
     * serves as the CmccLocation error code when a start fails.
     */
    private int mInitCode = 0;

    /**
     * client option
     */
    CmccLocationClientOption mOption = new CmccLocationClientOption();

    /**
     * locator
     */
    private LocationManager mLocationManager = null;

    /**
     * started flag
     */
    private boolean mStarted = false;

    public CmccLocationClient(Context context){
        super(context);
        mInitCode = LocationSDK.onCreate(context,this);

        if(mInitCode == 0){
            mLocationManager = new LocationManager(context);
        }
    }

    @Override
    public void startLocation() {

        // When initialization has failed, the caller gets one result carrying the init code and
        // its text from ErrorInfoUtil, and mStarted stays false.
        if(mInitCode != 0){
            CmccLocation errCmccLocation = new CmccLocation();
            errCmccLocation.setErrorCode(mInitCode);
            errCmccLocation.setErrorInfo(ErrorInfoUtil.codeToInfo(mInitCode));
            notifyLocationChange(errCmccLocation);
            return;
        }

        mLocationManager.startLocation();
        mStarted = true;
    }

    @Override
    public void stopLocation() {
        if(null != mLocationManager){
            mLocationManager.stopLocation();
        }
        // The flag is cleared even when no manager exists.
        mStarted = false;
    }

    @Override
    public void destory() {
        LocationSDK.onDestroy();
    }

    public void setLocationOption(CmccLocationClientOption option){
        // If init failed, the option is only kept locally.
        if(null != mLocationManager){
            mLocationManager.setOption(option);
        }else {
            mOption = option;
        }
    }

    public CmccLocationClientOption getLocationOption(){
        // If init failed, this returns the locally kept option.
        if(null != mLocationManager){
            return mLocationManager.getLocationOption();
        }
        return mOption;
    }

    public CmccLocation getLastKnownLocation(){
        if(null != mLocationManager){
            return mLocationManager.getLastKnownLocation();
        }else {
            // Returns null only when initialization failed.
            return null;
        }
    }

    public boolean isStarted(){
        return mStarted;
    }

    public static void setApiKey(String key){
        LocationSDK.setApiKey(key);
    }

    public String getVersion(){
        return "1.0";
    }

    public void startAssistantLocation(WebView mWebView){
        if(null != mLocationManager){
            mLocationManager.startAssistantLocation(mWebView);
        }
    }

    public void stopAssistantLocation(){
        if(null != mLocationManager){
            mLocationManager.stopAssistantLocation();
        }
    }

}
