package com.caldedex.android.daliandong;

import android.content.Context;

import com.caldedex.android.daliandong.utils.LocationHelper;

import java.util.HashMap;

/**
 * Keeps the application context and the patrol-report map (patrol item id -> case id) of this
 * module; the same API as the other modules' context helpers, without their SDK start-up. The
 * first init also sets up the location client.
 */
public class ContextHelper {

    private static Context sAppContext;

    /**
     * 存储巡察报告
     */
    private static HashMap<String, String> sPatrolReports = new HashMap<>();

    public static void init(Context context) {
        // Only the first call stores a context and starts LocationHelper. Later calls do nothing,
        // whatever context they pass.
        if (sAppContext == null) {
            // Stores the application context, so this static field keeps no Activity alive.
            sAppContext = context.getApplicationContext();
            LocationHelper.get().init(sAppContext);
        }
    }

    public static Context getAppContext() {
        return sAppContext;
    }

    /**
     * The live map, not a copy; every caller reads and changes the same entries.
     */
    public static HashMap<String, String> getMap() {
        return sPatrolReports;
    }
}
