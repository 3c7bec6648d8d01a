/*
 * Converts between dp and pixels using the display's densityDpi over the 160 dpi baseline,
 * rounding by adding 0.5 before truncating.
 */
package com.obnofen.internal.driver.base;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

public class WindowsTool extends Activity {

	public WindowsTool() {

	}

	public static int dip2px(Context context, float dpValue) {
		final float scale = context.getResources().getDisplayMetrics().densityDpi;
		Log.i("DEFAULT_MARGIN_X", "DEFAULT_MARGIN_X scale:" + scale);
		// At 480 dpi, 10 dp gives 10 * 3 + 0.5 = 30.5, truncated to 30.
		return (int) (dpValue * (scale / 160) + 0.5f);
	}

	public static int px2dip(Context context, float pxValue) {
		float scale = context.getResources().getDisplayMetrics().densityDpi;
		return (int) (pxValue * 160 / scale + 0.5f);
	}
}
