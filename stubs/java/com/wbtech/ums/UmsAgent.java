// Stand-in for the Cobub Razor analytics agent (com.wbtech.ums.UmsAgent), which no registry
// serves. Analytics is not rebuilt: this stand-in keeps the settings it is given, logs the calls
// locally and sends nothing anywhere.
package com.wbtech.ums;

import android.content.Context;
import android.util.Log;

public class UmsAgent {
    private static final String TAG = "UmsAgent";
    public static String roomId = "";
    public static String companyId = "";
    public static String userId = "";
    private static String baseURL;
    private static String platform;
    private static boolean debugMode;
    private static int reportPolicy;

    public static void setBaseURL(String url) {
        baseURL = url;
    }

    public static void setPlatform(String name) {
        platform = name;
    }

    public static void setDebugMode(boolean debug) {
        debugMode = debug;
    }

    public static void setDefaultReportPolicy(Context context, int policy) {
        reportPolicy = policy;
    }

    public static void postClientData(Context context) {
        // Only logs, and only in debug mode, while the Cobub Razor agent uploads the client data.
        log("postClientData platform=" + platform + " url=" + baseURL + " policy=" + reportPolicy);
    }

    public static void onEvent(Context context, String eventId) {
        log("onEvent " + eventId + " room=" + roomId + " company=" + companyId + " user=" + userId);
    }

    public static void onResume(Context context) {
        log("onResume " + (context == null ? null : context.getClass().getSimpleName()));
    }

    public static void onPause(Context context) {
        log("onPause " + (context == null ? null : context.getClass().getSimpleName()));
    }

    private static void log(String msg) {
        if (debugMode) {
            Log.d(TAG, msg);
        }
    }
}
