/*
 * Reports the device's current network connection, using a ConnectivityManager fetched from the
 * application context on every call. getNetType sorts the active network into the NetType codes,
 * and isWifiNetwork and isMobileNetwork compare against that result. isNetworkAvailable checks the
 * connection state directly instead.
 */
package com.drabefen.manager.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.drabefen.manager.application.BaseApplication;

public class NetUtils {

    /**
     * Plain int codes: NONE (-1) means no usable active network, and the other three are distinct
     * codes 0 to 2.
     */
    public interface NetType {
        int NONE = -1;
        int MOBILE = 0;
        int WIFI = 1;
        int OTHER = 2;
    }

    public static boolean isWifiNetwork() {
        return (NetType.WIFI == getNetType());
    }

    public static boolean isMobileNetwork() {
        return (NetType.MOBILE == getNetType());
    }

    @SuppressLint("MissingPermission")
    public static int getNetType() {
        int netType = NetType.NONE;
        NetworkInfo networkInfo = getConnectivityManager().getActiveNetworkInfo();
        // No active network, or one that is not available, counts as NONE. An active network that
        // is neither Wi-Fi nor mobile, such as Ethernet, falls through to OTHER.
        if (networkInfo == null || !networkInfo.isAvailable()) {
            netType = NetType.NONE;
        } else {
            if (networkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
                netType = NetType.WIFI;
            } else if (networkInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
                netType = NetType.MOBILE;
            } else {
                netType = NetType.OTHER;
            }
        }
        return netType;
    }

    /**
     * 判断是否有网络连接
     *
     * @return 是否有网络连接，含MOBILE和WIFI
     */
    @SuppressLint("MissingPermission")
    public static boolean isNetworkAvailable() {
        // Uses isConnected rather than isAvailable, so it can report false for an available
        // network that is not yet connected while getNetType still returns a type for it.
        NetworkInfo networkInfo = getConnectivityManager().getActiveNetworkInfo();
        return networkInfo != null && networkInfo.isConnected();
    }

    private static ConnectivityManager getConnectivityManager() {
        return (ConnectivityManager) BaseApplication.getContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
    }
}
