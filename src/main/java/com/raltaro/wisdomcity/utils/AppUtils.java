/*
 * Returns the package name of the given context's application.
 */
package com.raltaro.wisdomcity.utils;

import android.content.Context;

/** App identity helpers. */
public class AppUtils {
    public static String getPackageName(Context context) {
        return context.getPackageName();
    }
}
