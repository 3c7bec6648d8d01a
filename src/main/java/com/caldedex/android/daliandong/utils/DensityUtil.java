package com.caldedex.android.daliandong.utils;

import android.content.res.Resources;

/**
 * dp to pixels on the system display metrics.
 */
public final class DensityUtil {

    private DensityUtil() {
    }

    public static int dp2px(int dp) {
        // Adding 0.5 rounds to the nearest pixel: 10 dp at density 2.75 gives 27.5 + 0.5 = 28. The
        // system metrics ignore any app-level density override.
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }
}
