package com.raltaro.wisdomcity.utils;

import android.app.Activity;
import android.content.pm.PackageManager;

/** App version name, "" if it cannot be read. */
public class Tools {
    public static String getVersionName(Activity activity) {
        try {
            // A failed lookup gives "" instead of an exception.
            return Utils.getVersionName(activity);
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
