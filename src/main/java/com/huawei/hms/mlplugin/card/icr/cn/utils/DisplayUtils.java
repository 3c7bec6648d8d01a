/*
 * Converts density-independent pixels to pixels and reports the screen size two ways: from the
 * resources' display metrics and from the window manager's default display.
 */
package com.huawei.hms.mlplugin.card.icr.cn.utils;

import android.content.Context;
import android.graphics.Point;
import android.util.DisplayMetrics;
import android.view.WindowManager;

public final class DisplayUtils {
    private DisplayUtils() {
    }

    public static int dipToPx(Context context, float dip) {
        // Adding 0.5 before the int cast rounds to nearest: 10 dip at density 2.75 gives 27.5 +
        // 0.5 = 28 px.
        return (int) (dip * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * The display size from the resources' metrics.
     */
    public static Point getScreenSize(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return new Point(metrics.widthPixels, metrics.heightPixels);
    }

    /**
     * The window manager's display size, on which the preview is drawn.
     */
    public static Point getScreenResolution(Context context) {
        WindowManager manager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Point size = new Point();
        manager.getDefaultDisplay().getSize(size);
        return size;
    }
}
