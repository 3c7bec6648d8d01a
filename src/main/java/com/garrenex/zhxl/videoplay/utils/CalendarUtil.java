package com.garrenex.zhxl.videoplay.utils;

import java.util.Calendar;

/**
 * Date range of the alarm and case searches: from the start of today to the end of a given day.
 */
public class CalendarUtil {

    /** Today at 00:00:00.000. */
    public static Calendar getDefaultStartCalendar() {
        // Uses the device's default time zone, so "today" starts at local midnight.
        Calendar calendar = Calendar.getInstance();
        // HOUR_OF_DAY, not HOUR, so 0 means midnight.
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar;
    }

    /** 23:59:59.999 of the day that holds time (ms). */
    public static long getCurDayEndTime(long time) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time);
        calendar.set(Calendar.HOUR_OF_DAY, 23);
        calendar.set(Calendar.MINUTE, 59);
        calendar.set(Calendar.SECOND, 59);
        // With 999 the range includes the day's last millisecond.
        calendar.set(Calendar.MILLISECOND, 999);
        return calendar.getTimeInMillis();
    }
}
