/*
 * Formats and parses dates with fixed or caller-given patterns and tests whether two millisecond
 * timestamps fall on the same local calendar day.
 */
package com.caldedex.android.daliandong.utils;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

/**
 * @desc 日期/时间类
 */

public class TimeUtils {

    /**
     * 毫秒时间戳单位换算
     */

    public static final long MILLIS_IN_DAY = 86_400_000L;

    /**
     * 秒时间戳单位换算
     */
    public static final int SECONDS_IN_DAY = 60 * 60 * 24;

    private static String defaultFormatStr = "yyyy-MM-dd";//默认输出格式
    private static String defaultFormatStr2 = "yyyy-MM-dd HH:mm:ss";//默认输出格式
    private static String defaultFormatStr3 = "yyyy-MM-dd HH:mm";//默认输出格式


    /**
     * Date类型转String类型：格式为yyyy-MM-dd
     * date: date
     */
    public static String date2String(Date date) {
        // A new SimpleDateFormat per call avoids sharing one instance, which is not thread-safe;
        // it uses the default locale and time zone.
        SimpleDateFormat sdf = new SimpleDateFormat(defaultFormatStr);
        return sdf.format(date);
    }

    /**
     * Date类型转String类型：格式为yyyy-MM-dd HH:mm:ss
     * date: date
     */
    public static String date2String2(Date date) {
        SimpleDateFormat sdf = new SimpleDateFormat(defaultFormatStr2);
        return sdf.format(date);
    }

    /**
     * Date类型转String类型：格式为yyyy-MM-dd HH:mm
     * date: date
     */
    public static String date2String3(Date date) {
        SimpleDateFormat sdf = new SimpleDateFormat(defaultFormatStr3);
        return sdf.format(date);
    }


    /**
     * Date类型转String类型：格式为自定义格式
     * date: date
     * dateFormat: 输出格式
     */
    public static String date2String(Date date, DateFormat dateFormat) {
        return dateFormat.format(date);
    }


    /**
     * String类型转Date类型，解析失败时返回当前时间
     * dateString 的格式由 dateFormat 决定
     */
    public static Date string2Date(String dateString, DateFormat dateFormat) {
        try {
            // The caller's DateFormat decides the pattern and leniency; only a ParseException is
            // caught.
            return dateFormat.parse(dateString);
        } catch (ParseException e) {
            e.printStackTrace();
            return new Date();
        }
    }


    /**
     * 判断同一天
     *
     * @param t1
     * @param t2
     * @return
     */
    public static boolean isSameDayOfMillis(final long t1,
                                            final long t2) {
        final long range = t1 - t2;
        // Timestamps a full day or more apart are rejected before any time-zone lookup.
        if (range < MILLIS_IN_DAY && range > -MILLIS_IN_DAY) {
            // Equal day indexes mean the same local date: with an offset of +8 hours, 57,000,000
            // and 58,000,000 ms map to days 0 and 1, so they differ despite being under 17 minutes
            // apart.
            return toDay(t1) == toDay(t2);
        }
        return false;
    }

    private static long toDay(final long millis) {
        // The offset is looked up at that instant, so daylight saving is taken into account.
        return (millis + TimeZone.getDefault().getOffset(millis)) / MILLIS_IN_DAY;
    }
}
