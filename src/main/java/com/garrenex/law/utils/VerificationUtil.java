package com.garrenex.law.utils;

import android.text.TextUtils;

/**
 * Checks of the legal-service screens.
 */
public class VerificationUtil {

    /**
     * Seconds from the first to the second time, both given as milliseconds since the epoch in
     * decimal text, e.g. "1000" and "13000" give 12.
     */
    public static long getTimeDiff(String startMillis, String endMillis) {
        // Truncates toward zero, e.g. "0" and "1999" give 1, and the reverse gives -1. Text that
        // is not a long throws NumberFormatException.
        return (Long.parseLong(endMillis) - Long.parseLong(startMillis)) / 1000;
    }

    /**
     * True when the text is only decimal digits, e.g. a drawable id stored as text.
     */
    public static boolean isDigital(String text) {
        return !TextUtils.isEmpty(text) && text.matches("\\d+");
    }
}
