/*
 * Converts dp and sp to pixels using the display density or the font-scaled density. The plain
 * variants round to nearest by adding 0.5 before truncating, and the Over variants take the
 * ceiling.
 */
package com.drabefen.manager.util;

import android.content.Context;

/**
 * dp and sp to pixels; the *Over variants round up.
 */
public class DensityUtil {

    public static int dp2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int sp2px(Context context, float sp) {
        return (int) (sp * context.getResources().getDisplayMetrics().scaledDensity + 0.5f);
    }

    public static int dp2pxOver(Context context, float dp) {
        // At density 2.625, 10 dp is 26.25 px: dp2px gives 26 and dp2pxOver gives 27.
        return (int) Math.ceil(dp * context.getResources().getDisplayMetrics().density);
    }

    public static int sp2pxOver(Context context, float sp) {
        return (int) Math.ceil(sp * context.getResources().getDisplayMetrics().scaledDensity);
    }
}
