package com.garrenex.zhxl.videoplay.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * String settings of the video module (roleList, paramValueHour, paramValueWeek, mActivity) and the
 * host's signed-in user ("userId") in the "garrenex" preference file.
 */
public class SPUtil {

    public static final String NAME = "garrenex";

    private static SharedPreferences preferences(Context context) {
        return context.getApplicationContext().getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public static void setString(Context context, String key, String value) {
        // commit writes synchronously on the calling thread.
        preferences(context).edit().putString(key, value).commit();
    }

    public static String getString(Context context, String key) {
        // An unset key reads as the empty string, never null.
        return preferences(context).getString(key, "");
    }
}
