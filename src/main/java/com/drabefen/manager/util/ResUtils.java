/*
 * Resolves a color resource ID to its color int through the application context's resources.
 */
package com.drabefen.manager.util;

import com.drabefen.manager.application.BaseApplication;

public class ResUtils {

    public static int getColor(int colorId) {
        return BaseApplication.getContext().getResources().getColor(colorId);
    }
}
