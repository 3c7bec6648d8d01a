/*
 * Keeps one process-wide application context and one shared string map, and starts the login
 * manager's SDK with that context on each init call.
 */
package com.garrenex.law;

import android.content.Context;

import com.drabefen.fastmeetingcloud.sdk.HstLoginManager;

import java.util.HashMap;

public class ContextLawHelper {

    private static Context sAppContext;

    /**
     * 存储巡察报告
     */
    private static HashMap<String, String> sPatrolReports = new HashMap<>();
    public static void init(Context context) {
        if (sAppContext == null) {
            // Only the first context is kept, and it is converted to the application context so
            // that no activity is held.
            sAppContext = context.getApplicationContext();
        }

        // SDK initialization runs on every call, even a repeated one.
        HstLoginManager.getInstance().initSdk(sAppContext);
    }

    public static Context getAppContext() {
        return sAppContext;
    }

    /**
     * Returns the live map, not a copy, so changes made by one caller are seen by all.
     */
    public static HashMap<String, String> getMap() {
        return sPatrolReports;
    }
}
