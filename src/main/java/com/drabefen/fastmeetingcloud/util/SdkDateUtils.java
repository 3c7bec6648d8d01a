package com.drabefen.fastmeetingcloud.util;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/** Dates as the crash log files name them (yyyy-MM-dd). */
public class SdkDateUtils {

    /** The date offset days from today (negative = in the past). */
    public static String getOtherDay(int offset) {
        Calendar calendar = Calendar.getInstance();
        // Calendar.add carries across month and year ends, so -1 on the first of a month gives the
        // last day of the previous month.
        calendar.add(Calendar.DAY_OF_MONTH, offset);
        // Locale.US keeps ASCII digits so the text matches the log file names.
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(calendar.getTime());
    }
}
