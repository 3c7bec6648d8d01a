/*
 * Shows a short toast through the application context, so callers need no activity.
 */
package com.raltaro.wisdomcity.utils;

import android.widget.Toast;

import com.raltaro.wisdomcity.base.BaseApplication;

/** A short toast. */
public class Tips {
    public static void show(String msg) {
        Toast.makeText(BaseApplication.context(), msg, Toast.LENGTH_SHORT).show();
    }
}
