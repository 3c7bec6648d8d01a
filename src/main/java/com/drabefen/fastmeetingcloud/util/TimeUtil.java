/*
 * Produces the current 24-hour time of day, without a date, in the device's default locale.
 */
package com.drabefen.fastmeetingcloud.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** Time stamps of chat messages. */
public class TimeUtil {
    public static String formatNowDate() {
        return new SimpleDateFormat("HH:mm:ss", Locale.getDefault()).format(new Date());
    }
}
