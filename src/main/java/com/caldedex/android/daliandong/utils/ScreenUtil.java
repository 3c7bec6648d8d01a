/*
 * Toggles the hide-navigation, fullscreen and sticky-immersive flags on a window's decor view as
 * one group, using the IMMERSIVE_STICKY bit as the marker of the current state.
 */
package com.caldedex.android.daliandong.utils;

import android.os.Build;
import android.view.View;
import android.view.Window;

public abstract class ScreenUtil {
    private static final String TAG = "ScreenUtil -> ";

    /**
     * show the soft navigation bar
     *
     * @param window
     */
    public static void showNavigationBar(Window window) {
        int sysVisibility = window.getDecorView().getSystemUiVisibility();
        // True only when IMMERSIVE_STICKY is already set, since OR-ing in a bit leaves the value
        // unchanged just when that bit is present; only then are the hide, fullscreen and sticky
        // bits cleared.
        boolean mNavigationBarAvailabel = (sysVisibility | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY) == sysVisibility;
        if (mNavigationBarAvailabel) {
            int newVisibility = sysVisibility & ~View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
            // Each flag is touched only from the API level that introduced it.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                newVisibility = newVisibility & ~View.SYSTEM_UI_FLAG_FULLSCREEN;
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                newVisibility = newVisibility & ~View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
            }
            window.getDecorView().setSystemUiVisibility(newVisibility);
        }
    }

    /**
     * hide the soft navigation bar
     *
     * @param window
     */
    public static void hideNavigationBar(Window window) {
        int sysVisibility = window.getDecorView().getSystemUiVisibility();
        boolean mNavigationBarAvailabel = (sysVisibility | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY) == sysVisibility;
        // The opposite case: with IMMERSIVE_STICKY absent the three flags are added, so a repeat
        // call after hiding changes nothing.
        if (!mNavigationBarAvailabel) {
            int newVisibility = sysVisibility | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                newVisibility = newVisibility | View.SYSTEM_UI_FLAG_FULLSCREEN;
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                newVisibility = newVisibility | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
            }
            window.getDecorView().setSystemUiVisibility(newVisibility);
        }
    }
}
