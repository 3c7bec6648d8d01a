/*
 * Shows toasts on the application context, so no Activity is needed. Both public calls go through
 * one private method that differs only in duration.
 */
package com.caldedex.android.daliandong.utils;

import android.widget.Toast;

import com.caldedex.android.daliandong.ContextHelper;

/**
 * Toasts on the application context.
 */
public final class ToastUtils {

    private ToastUtils() {
    }

    public static void showLong(String msg) {
        show(msg, Toast.LENGTH_LONG);
    }

    public static void showShort(String msg) {
        show(msg, Toast.LENGTH_SHORT);
    }

    private static void show(String msg, int duration) {
        // When ContextHelper has no application context yet, the message is silently dropped
        // instead of failing.
        if (ContextHelper.getAppContext() != null) {
            Toast.makeText(ContextHelper.getAppContext(), msg, duration).show();
        }
    }
}
