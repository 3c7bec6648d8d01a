package com.raltaro.wisdomcity.utils;

import android.os.Build;

/** Tells a MIUI (Xiaomi) device by its manufacturer. */
public class DeviceTypeUtil {
    public static boolean isMiui() {
        // Only the reported manufacturer is checked, ignoring case; the running system itself is
        // not examined.
        return "Xiaomi".equalsIgnoreCase(Build.MANUFACTURER);
    }
}
