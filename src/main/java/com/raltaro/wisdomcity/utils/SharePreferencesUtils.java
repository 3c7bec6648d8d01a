/*
 * Opens the named private preferences file on every call. Reads give 0 or an empty string when the
 * key is missing. Writes use apply, so a value is readable at once and reaches disk in the
 * background.
 */
package com.raltaro.wisdomcity.utils;

import android.content.Context;

/** Reads and writes single values of a named SharedPreferences file. */
public class SharePreferencesUtils {
    public static int getIntValue(Context context, String file, String key) {
        return context.getSharedPreferences(file, Context.MODE_PRIVATE).getInt(key, 0);
    }

    public static String getStrValue(Context context, String file, String key) {
        return context.getSharedPreferences(file, Context.MODE_PRIVATE).getString(key, "");
    }

    public static void putIntValue(Context context, String file, String key, int value) {
        context.getSharedPreferences(file, Context.MODE_PRIVATE).edit().putInt(key, value).apply();
    }

    public static void putStringValue(Context context, String file, String key, String value) {
        context.getSharedPreferences(file, Context.MODE_PRIVATE).edit().putString(key, value).apply();
    }
}
