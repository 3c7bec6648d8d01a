/*
 * Reads screen size and orientation from the resources' display metrics and configuration, using
 * BaseApplication's context where no context is passed. The orientation-checked width and height
 * pick the shorter or longer side from the configuration's orientation instead of trusting the
 * order in the metrics. setContentViewWithOrientation combines isPhone with the layout call so
 * phone screens stay in portrait.
 */
package com.drabefen.manager.util;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.util.DisplayMetrics;

import com.drabefen.manager.application.BaseApplication;

/**
 * Screen size and orientation.
 */
public class ScreenUtils {

    private static final int DEFAULT_STATUS_BAR_HEIGHT_DP = 24;

    public static boolean isPortrait(Context context) {
        return context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
    }

    /** A phone: the smallest screen width is below 600dp. */
    public static boolean isPhone() {
        // Smallest width does not change with rotation, so a 411dp device counts as a phone in
        // either orientation.
        return BaseApplication.getContext().getResources().getConfiguration().smallestScreenWidthDp < 600;
    }

    /** Width and height of the screen in pixels: {width, height}. */
    public static int[] getScreenSize(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return new int[]{metrics.widthPixels, metrics.heightPixels};
    }

    public static int getScreenWidth(Context context) {
        return getScreenSize(context)[0];
    }

    public static int getScreenWidthWithCheckOrientation(Context context) {
        int[] size = getScreenSize(context);
        // For 1080 by 2340 metrics, portrait gives width 1080 and landscape gives 2340, whichever
        // order the metrics hold.
        return isPortrait(context) ? Math.min(size[0], size[1]) : Math.max(size[0], size[1]);
    }

    public static int getScreenHeightWithCheckOrientation(Context context) {
        int[] size = getScreenSize(context);
        return isPortrait(context) ? Math.max(size[0], size[1]) : Math.min(size[0], size[1]);
    }

    public static int getScreenShortSideLength(Context context) {
        int[] size = getScreenSize(context);
        return Math.min(size[0], size[1]);
    }

    public static int getScreenRealShortSideLength(Context context) {
        // Same value as getScreenShortSideLength.
        return getScreenShortSideLength(context);
    }

    public static int getStatusBarHeightWithDefaultValue() {
        Resources resources = BaseApplication.getContext().getResources();
        // Looks up the platform's status bar dimension by name. If it is not found, 24dp is used,
        // which is 72 px at density 3.
        int id = resources.getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? resources.getDimensionPixelSize(id)
                : (int) (DEFAULT_STATUS_BAR_HEIGHT_DP * resources.getDisplayMetrics().density);
    }

    /** Sets the layout, and keeps phones in portrait. */
    public static void setContentViewWithOrientation(Activity activity, int layoutId) {
        if (isPhone()) {
            // Set before the layout is inflated, so the activity is already held in portrait when
            // it appears.
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        activity.setContentView(layoutId);
    }
}
