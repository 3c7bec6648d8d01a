/*
 * Stores and reads booleans, strings and ints in one private preference file.
 * ContextLawHelper.getAppContext() must already return a context when SPUtil is first used, since
 * the preferences field is set during class initialization. Each setter writes with commit(),
 * which blocks the caller until the write finishes. Missing keys read as false (unless a default
 * is passed), "" or 0.
 */
package com.garrenex.law.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.garrenex.law.ContextLawHelper;

/**
 * Static access to the "garrenex" preference file, opened once at class load through
 * ContextLawHelper.
 */
public class SPUtil {

    public static final String NAME = "garrenex";

    private static Context context;

    public static SharedPreferences preferences = ContextLawHelper.getAppContext().getSharedPreferences(NAME, Context.MODE_PRIVATE);

    public static void setBoolean(String key, boolean value) {
        preferences.edit().putBoolean(key, value).commit();
    }

    public static boolean getBoolean(String key) {
        return preferences.getBoolean(key, false);
    }

    public static boolean getBoolean(String key, boolean value) {
        return preferences.getBoolean(key, value);
    }

    public static void setString(String key, String value) {
        preferences.edit().putString(key, value).commit();
    }

    public static String getString(String key) {
        return preferences.getString(key, "");
    }

    public static void setInt(String key, int value) {
        preferences.edit().putInt(key, value).commit();
    }

    public static int getInt(String key) {
        return preferences.getInt(key, 0);
    }


}
