/*
 * Wraps the AndroidUtilCode SPUtils so that callers use one small set of calls. Each getInstance
 * call builds a new wrapper around the library instance it is given, and every read and write is
 * passed straight through to that instance.
 */
package com.caldedex.android.daliandong.utils;

/**
 * SharedPreferences by file name; hands on to AndroidUtilCode's SPUtils, whose API the callers
 * use ("" for a missing string).
 */
public final class SPUtils {

    /**
     * The library instance that every method here delegates to. It is set once in the constructor.
     */
    private final com.blankj.utilcode.util.SPUtils sp;

    private SPUtils(com.blankj.utilcode.util.SPUtils sp) {
        this.sp = sp;
    }

    /**
     * Uses the library's default preferences file. It returns a new wrapper on each call, so
     * callers should not compare instances.
     */
    public static SPUtils getInstance() {
        return new SPUtils(com.blankj.utilcode.util.SPUtils.getInstance());
    }

    public static SPUtils getInstance(String name) {
        return new SPUtils(com.blankj.utilcode.util.SPUtils.getInstance(name));
    }

    public void put(String key, String value) {
        sp.put(key, value);
    }

    public void put(String key, boolean value) {
        sp.put(key, value);
    }

    public boolean getBoolean(String key) {
        return sp.getBoolean(key);
    }

    public String getString(String key) {
        return sp.getString(key);
    }

    public void remove(String key) {
        sp.remove(key);
    }
}
