/*
 * Holds app-wide state in static fields: the application context, captured once by init, and a
 * shared string map that getMap hands out as the patrol-report store. Call init early, before
 * anything reads getAppContext, which returns null until then.
 */
package com.garrenex.zhxl.videoplay;

import android.content.Context;

import com.hikvision.open.hikvideoplayer.HikVideoPlayerFactory;

import java.util.HashMap;

public class ContextAllHelper {
    /**
     * One map shared by every caller; getMap returns this same instance, so changes made through
     * it are seen everywhere.
     */
    private static HashMap<String, String> sPatrolReports = new HashMap<>();
    private static Context sAppContext;


    /**
     * 初始化获取全局上下文对象
     * Initialize to get the global context object
     *
     * @param applicationContext
     */
    public static void init(Context applicationContext) {
        // Runs on every init call, even though the context below is only captured the first time.
        HikVideoPlayerFactory.initLib(null, true);
        if (sAppContext == null) {
            // Stores the application context rather than the passed one, so a short-lived caller
            // such as an Activity is not held by this static field.
            sAppContext = applicationContext.getApplicationContext();
        }
    }

    public static Context getAppContext() {
        return sAppContext;
    }

    //巡更报告 Patrol reports
    public static HashMap<String, String> getMap() {
        return sPatrolReports;
    }
}
