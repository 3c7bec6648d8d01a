/*
 * Thin wrapper that turns a throwable into its stack trace text through android.util.Log.
 */
package com.drabefen.log;

import android.util.Log;

class LogHelper {

    static String getStackTraceString(Throwable tr) {
        return Log.getStackTraceString(tr);
    }
}
