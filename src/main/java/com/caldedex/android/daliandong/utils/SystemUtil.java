/*
 * Tells whether the device can give a location fix at all. It does this by asking the system
 * LocationManager about its two standard providers.
 */
package com.caldedex.android.daliandong.utils;

import android.content.Context;
import android.location.LocationManager;

/**
 * Device settings the patrol needs.
 */
public final class SystemUtil {

    private SystemUtil() {
    }

    public static boolean isLocationProviderEnabled(Context context) {
        LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // Either GPS or the network provider is enough. A missing LocationManager counts as
        // disabled, so it gives false.
        return lm != null && (lm.isProviderEnabled(LocationManager.GPS_PROVIDER)
                || lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER));
    }
}
