/*
 * Provides a native key-value property store, with conditional local settings and a
 * client-property callback. Callers reach it only through one lazily built instance, whose private
 * constructor calls the native init before getInstance returns it.
 */
package com.drabefen.nativeapi.interfaces;

import com.drabefen.nativeapi.adaptor.GetClientProperty;
import com.drabefen.nativeapi.adaptor.LocalConfig;

public class ConfigChannel {
    /**
     * volatile so the double-checked getInstance hands other threads a fully constructed instance.
     */
    private static volatile ConfigChannel instance;

    private ConfigChannel() {
        init();
    }

    public static ConfigChannel getInstance() {
        if (instance == null) {
            synchronized (ConfigChannel.class) {
                if (instance == null) {
                    instance = new ConfigChannel();
                }
            }
        }
        return instance;
    }

    public native boolean init();

    public native String get(String property);

    public native boolean set(String property, String value);

    public native boolean remove(String property);

    public native boolean clear();

    public native int size();

    public native void unInit();

    public native String localGet(String cfgName);

    public native boolean localSet(String cfgName,
                                   LocalConfig.Condition[] conditions,
                                   String val);

    public native boolean setPropInquiryInterface(GetClientProperty clientProp);
}
