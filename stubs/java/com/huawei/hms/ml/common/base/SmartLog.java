// Stands in for Huawei's com.huawei.hms.ml.common.base.SmartLog (ML Kit logging): writes to android.util.Log.
package com.huawei.hms.ml.common.base;

import android.util.Log;

/**
 * Forwards each call to android.util.Log at the same level.
 */
public class SmartLog {
    protected SmartLog() {
    }

    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void i(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void w(String tag, String msg) {
        Log.w(tag, msg);
    }

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }

    public static void e(String tag, String msg, Throwable t) {
        Log.e(tag, msg, t);
    }
}
