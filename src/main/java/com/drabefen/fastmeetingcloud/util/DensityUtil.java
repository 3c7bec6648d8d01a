/*
 * Converts dp and sp values to whole pixels using the application's display metrics.
 */
package com.drabefen.fastmeetingcloud.util;

import android.util.TypedValue;

import com.drabefen.fastmeetingcloud.receiver.HstApplication;

public class DensityUtil {

    public static int dpConvertToPx(float value) {
        // applyDimension multiplies by the display density, and the cast truncates the result.
        // Example: 10.5 dp at density 1.5 gives 15.75, which becomes 15 pixels.
        return (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                HstApplication.getContext().getResources().getDisplayMetrics());
    }

    public static int spConvertToPx(float value) {
        // sp values also include the user's font scale.
        return (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, value,
                HstApplication.getContext().getResources().getDisplayMetrics());
    }

}
