/*
 * Wraps android.util.Log.i behind a static switch that starts off. enableLog and disableLog flip
 * it for every caller in the process, and messages logged while it is off are dropped, not kept.
 */
package com.obnofen.api.util;

import android.util.Log;

/**
 * SDK 日志，默认关闭
 */
public class LogUtil {
    private static final String TAG = "CmccLocation";
    private static boolean sEnabled = false;

    public static void enableLog() {
        sEnabled = true;
    }

    public static void disableLog() {
        sEnabled = false;
    }

    public static void info(String msg) {
        info(TAG, msg);
    }

    public static void info(String tag, String msg) {
        if (sEnabled) {
            Log.i(tag, msg);
        }
    }
}
