package com.drabefen.manager.util;

import android.graphics.Color;

/**
 * Converts between the meeting core's colours (0x00BBGGRR) and Android colours (0xAARRGGBB).
 */
public class ColorUtils {

    public static int cppColorToJavaColor(int cppColor) {
        // Alpha comes out as 0xFF, e.g. 0x000000FF gives opaque red 0xFFFF0000.
        return Color.rgb(cppColor & 0xFF, (cppColor >> 8) & 0xFF, (cppColor >> 16) & 0xFF);
    }

    public static int javaColorToCppColor(int javaColor) {
        // The alpha is dropped.
        return (Color.blue(javaColor) << 16) | (Color.green(javaColor) << 8) | Color.red(javaColor);
    }
}
