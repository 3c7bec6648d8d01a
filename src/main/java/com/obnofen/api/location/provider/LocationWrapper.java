/*
 * Combines GPSProvider and NetProvider into one provider chosen by the LocationOption mode. High
 * accuracy starts GPS and then network positioning, optionally polling once a second for up to 30
 * s for a valid GPS fix first. Device-sensors mode uses GPS only, and battery-saving mode uses the
 * network only. The constructor registers two internal listeners. Because the listener list is
 * static, those listeners see every notification from any provider. After destory the wrapper
 * cannot be used again.
 */
package com.obnofen.api.location.provider;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;

import com.obnofen.api.database.PositionDBManger;
import com.obnofen.api.location.CmccLocation;
import com.obnofen.api.location.CmccLocationClientOption.CmccLocationMode;
import com.obnofen.api.location.CmccLocationListener;
import com.obnofen.api.location.option.GPSOption;
import com.obnofen.api.location.option.LocationOption;
import com.obnofen.api.location.option.NetOption;
import com.obnofen.api.util.ErrorInfoUtil;
import com.obnofen.api.util.OptionConverter;

/**
 * 定位业务封装类
 * <pre>
 *     1.单次请求
 *     2.默认定位模式
 * </pre>
 */
public class LocationWrapper extends BaseContextProvider implements Runnable {

    private final LocationOption DEF_OPTION = new LocationOption();
    private LocationOption mOption = DEF_OPTION;
    GPSProvider mGPSProvider = null;   //GPS定位业务类
    NetProvider mNetProvider = null;   //网络定位业务类
    CmccLocation mLastGpsLocation = null; //最后一次定位为GPS时,返回的定位结果
    CmccLocation mLastNetLocation = null; //最后一次的定位结果
    Handler mHandler = null; //主线程handler对象
    PositionDBManger manger=null;

    /**
     * Set when high-accuracy waiting begins; run() measures the 30-second limit from it.
     */
    private long mLastStartTime=0;

    public LocationWrapper(Context ctx) {
        super(ctx);
        mGPSProvider = new GPSProvider(ctx);
        mNetProvider = new NetProvider(ctx);

        // Field initializers run before this constructor body, so both internal listeners are
        // already non-null here.
        mNetProvider.setLocationListener(mNetListener);
        mGPSProvider.setLocationListener(mGPSListener);
        mHandler = new Handler(Looper.getMainLooper());
    }

    /**
     * 获取上次定位结果
     *
     * @return
     */
    public CmccLocation getLastLocation() {
        if (manger == null) {
            manger = PositionDBManger.getInstance(mContext);
        }
        return manger.getLocation();
    }

    @Override
    public void startLocation() {
        // Mock detection runs only when the option enables it. When the system allows mock
        // locations, an error result goes to listeners and no provider is started.
        if (mOption.isMockEnable()) {
            boolean isMockLocation = isAllowMockLocation(mContext);
            if (isMockLocation) {
                CmccLocation location = new CmccLocation();
                location.setErrorCode(CmccLocation.ERROR_CODE_FAILURE_SIMULATION_LOCATION);
                location.setErrorInfo(ErrorInfoUtil.codeToInfo(CmccLocation.ERROR_CODE_FAILURE_SIMULATION_LOCATION));
                notifyLocationChange(location);
            } else {
                // A mode matching none of the three starts nothing and produces no result.
                CmccLocationMode mode = mOption.getLocationMode();
                if (CmccLocationMode.Hight_Accuracy.equals(mode)) {
                    highAccuracy();
                } else if (CmccLocationMode.Device_Sensors.equals(mode)) {
                    deviceSensor();
                } else if (CmccLocationMode.Battery_Saving.equals(mode)) {
                    batterySaving();
                }
            }
        } else {
            CmccLocationMode mode = mOption.getLocationMode();
            if (CmccLocationMode.Hight_Accuracy.equals(mode)) {
                highAccuracy();
            } else if (CmccLocationMode.Device_Sensors.equals(mode)) {
                deviceSensor();
            } else if (CmccLocationMode.Battery_Saving.equals(mode)) {
                batterySaving();
            }
        }
    }

    @Override
    public void stopLocation() {
        mGPSProvider.stopLocation();
        mNetProvider.stopLocation();
        // Also cancels a pending run() poll, which ends any GPS waiting loop.
        mHandler.removeCallbacksAndMessages(null);
    }

    @Override
    public void destory() {
        stopLocation();
        // With the providers and handler nulled, any later start or stop call on this wrapper
        // fails.
        mGPSProvider = null;
        mNetProvider = null;
        mHandler = null;
    }

    @Override
    public void run() {
        if (isGpsValid(mLastGpsLocation)) {
            startNetLocation(mLastGpsLocation);
        } else {
            long etime= System.currentTimeMillis();
            // Example: polling started at t = 0. Checks at 1 s, 2 s and so on keep reposting while
            // less than 30000 ms has passed; the first check at or after 30 s starts plain network
            // positioning.
            if ((etime-mLastStartTime)<30000) {
               mHandler.postDelayed(this, 1000);
            }else{
                mNetProvider.startLocation();
            }
        }
    }

    /**
     * 设置LocationOption
     */
    public void setOption(LocationOption l) {
        if (l != null) {
            mOption = l;
            // Fresh option objects are built each time, so coordinates copied into the NetOption
            // in startNetLocation are replaced.
            mGPSProvider.setOption(OptionConverter.locationOptionToGpsOption(mOption, new GPSOption()));
            mNetProvider.setOption(OptionConverter.locationOptionToNetOption(mOption, new NetOption()));
        } else {
            mOption = DEF_OPTION;
            mGPSProvider.setOption(null);
            mNetProvider.setOption(null);
        }
    }

    /**
     * 判断GPS数据是否合法
     */
    private boolean isGpsValid(CmccLocation location) {
        if (location == null) {
            return false;
        }
        //如果获取时间与当前时间差值小于interval,则认为合法
        long interval = mOption.getInterval();
    long time=System.currentTimeMillis();
    // Example: with an interval of 2000 ms, a fix 1500 ms old is valid and one 2500 ms old is not.
    return time - location.getTime() <= interval;
    }

    /**
     * 启动网络定位，如果开启了模拟位置,提供模拟位置信息
     */
    private void startNetLocation(CmccLocation src) {
        //获取NetOption
        NetOption netOption = mNetProvider.getOption();
        //判断是否开启模拟位置
        if (!netOption.isMockEnable()) {
            //判断系统是否允许模拟位置
            boolean isMockLocation = isAllowMockLocation(mContext);
            if (isMockLocation) {
                //发送错误信息给回调函数
                CmccLocation location = new CmccLocation();
                location.setErrorCode(CmccLocation.ERROR_CODE_FAILURE_SIMULATION_LOCATION);
                location.setErrorInfo(ErrorInfoUtil.codeToInfo(CmccLocation.ERROR_CODE_FAILURE_SIMULATION_LOCATION));
                // The error goes straight to mNetListener, which records it and stops GPS, rather
                // than through notifyLocationChange to the registered listeners.
                mNetListener.onLocationChanged(location);
            } else {
                mNetProvider.startLocation();
            }
        } else {
            //开启模拟位置,使用GPS位置
            netOption.setLatitude(src.getLatitude());
            // The GPS fix's position, altitude and accuracy are copied into the option and
            // reapplied before network positioning starts.
            netOption.setLongtitude(src.getLongitude());
            netOption.setAltitude(src.getAltitude());
            netOption.setAccuracy(src.getAccuracy());
            mNetProvider.setOption(netOption);
            mNetProvider.startLocation();
        }
    }

    /**
     * 是否允许模拟位置
     *
     * @param context
     * @return
     */
    public static boolean isAllowMockLocation(Context context) {
        boolean ret = false;
        // A missing setting reads as 0, meaning not allowed.
        ret = Settings.Secure.getInt(context.getContentResolver(), "mock_location", 0) != 0;
        // API 22 以上的系统不以该设置为准
        if (ret && Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1) {
            // On API 23 and above this method always returns false.
            ret = false;
        }
        return ret;
    }

    /**
     * 高精度定位<p/>
     * <pre>
     *   1.1 如果获取有效GPS数据,立即执行网络定位<br>
     *   1.2 如果WaitingGps打开,最多等待30秒,每秒重新获取判断有效GPS数据<br>
     *   1.3 执行默认网络定位<br>
     * </pre>
     *
     * @see GPSProvider 获取GPS数据
     * @see NetProvider 获取网络定位数据
     */
    private void highAccuracy() {
        //GPS定位
        mGPSProvider.startLocation();

        //获取有效数据与waiting
        if (mOption.isWaitingGps()) {

            //如果获取有效GPS数据,立即执行网络定位
            if (isGpsValid(mLastGpsLocation)) {
                startNetLocation(mLastGpsLocation);
            } else {
                // Records the waiting start before the first poll so run() can enforce the
                // 30-second limit.
                mLastStartTime= System.currentTimeMillis();
                //waiting 30秒
                mHandler.postDelayed(this,1000);
            }
        } else {
            //如果获取有效GPS数据,立即执行网络定位
            if (isGpsValid(mLastGpsLocation)) {
                startNetLocation(mLastGpsLocation);
            } else {
                // Without waiting, an invalid GPS fix leads straight to network positioning.
                mNetProvider.startLocation();
            }
        }
    }

    /**
     * 仅使用设备传感器定位<br>
     */
    private void deviceSensor() {
        mGPSProvider.startLocation();
    }

    /**
     * 省电模式<br>
     * 仅使用mNetProvider
     */
    private void batterySaving() {
        mNetProvider.startLocation();
    }

    CmccLocationListener mGPSListener = new CmccLocationListener() {

        // Ignores its input, so GPS notifications have no effect here.
        @Override
        public void onLocationChanged(CmccLocation location) {
        }

    };

    CmccLocationListener mNetListener = new CmccLocationListener() {

        @Override
        public void onLocationChanged(CmccLocation location) {
            // Because the list is shared, this receives results from every provider. It keeps the
            // last one and cancels GPSProvider's pending retries.
            mLastNetLocation = location;
            mGPSProvider.stopLocation();
        }
    };


}
