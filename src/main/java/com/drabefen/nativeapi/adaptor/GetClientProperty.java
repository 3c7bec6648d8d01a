package com.drabefen.nativeapi.adaptor;

/**
 * Asked by the config channel for the value of a device property.
 */
public interface GetClientProperty {
    /**
     * Called with a property name; the returned string is the device's value for it.
     */
    String getPropertyValue(String property);
}
