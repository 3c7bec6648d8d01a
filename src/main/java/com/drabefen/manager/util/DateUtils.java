package com.drabefen.manager.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateUtils {

    /** Today's date and time for file names, e.g. 20240131_154500. */
    public static String getCurrentDate() {
        // Locale.US keeps ASCII digits under any device locale; HH is 24-hour.
        return new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date());
    }
}
