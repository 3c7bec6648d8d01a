/*
 * Reads and writes string and boolean values in one private SharedPreferences file. Each call
 * looks the file up again through the given context, so no caller keeps a handle.
 */
package com.drabefen.manager.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's settings store (SharedPreferences "share_data").
 */
public class ShareUtil {

    /**
     * Every method uses this one file, so all callers share one key space. A key written as a
     * boolean and read with getString fails with a ClassCastException.
     */
    private static final String NAME = "share_data";

    private static SharedPreferences getPreferences(Context context) {
        return context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public static void setShare(Context context, String key, String value) {
        // apply() updates memory at once and writes to disk in the background, so a read right
        // after sees the new value, but no write error is reported.
        getPreferences(context).edit().putString(key, value).apply();
    }

    public static void setShare(Context context, String key, boolean value) {
        getPreferences(context).edit().putBoolean(key, value).apply();
    }

    public static String getString(Context context, String key, String defValue) {
        return getPreferences(context).getString(key, defValue);
    }

    public static boolean getBoolean(Context context, String key, boolean defValue) {
        return getPreferences(context).getBoolean(key, defValue);
    }
}
