/*
 * Reports whether the system currently considers itself low on memory, as read from the activity
 * manager's memory info.
 */
package com.drabefen.manager.util;

import android.app.ActivityManager;
import android.content.Context;

public class MemoryUtils {

    public static boolean isLowMemory(Context context) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
        manager.getMemoryInfo(info);
        return info.lowMemory;
    }
}
