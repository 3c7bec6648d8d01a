/*
 * Saves the application context in a static field when the process starts. Static helpers then use
 * it to read and write boolean and string values in the private "wisdomcity" preferences file.
 */
package com.raltaro.wisdomcity.base;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

/**
 * Application base: keeps the application context and the app's shared preferences
 * ("wisdomcity" file) for static access.
 */
public class BaseApplication extends Application {
    private static final String PREF_NAME = "wisdomcity";
    /**
     * Null until onCreate runs, so calling getPreferences before then fails with a
     * NullPointerException.
     */
    private static Context sContext;

    @Override
    public void onCreate() {
        super.onCreate();
        sContext = getApplicationContext();
    }

    public static synchronized Context context() {
        return sContext;
    }

    public static SharedPreferences getPreferences() {
        return context().getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    public static void set(String key, boolean value) {
        // apply() updates memory at once and writes to disk in the background.
        getPreferences().edit().putBoolean(key, value).apply();
    }

    /**
     * Returns defValue when the key has never been written.
     */
    public static boolean get(String key, boolean defValue) {
        return getPreferences().getBoolean(key, defValue);
    }

    /**
     * The type of defValue picks the overload: a String default reads a string value, a boolean
     * default reads a boolean.
     */
    public static String get(String key, String defValue) {
        return getPreferences().getString(key, defValue);
    }
}
