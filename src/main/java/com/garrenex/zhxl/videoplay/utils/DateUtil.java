/*
 * Provides static date helpers: shared SimpleDateFormat patterns, a Chinese weekday name for a
 * Date, a check of whether an HH:mm time falls inside an HH:mm-HH:mm range that may cross
 * midnight, and two click-interval checks. The two interval checks read and overwrite the same
 * static timestamp, so a call to either one moves the reference point for both.
 */
package com.garrenex.zhxl.videoplay.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class DateUtil {

    public static final SimpleDateFormat dateFormatter1 = new SimpleDateFormat("MM月dd日");
    public static final SimpleDateFormat dateFormatter2 = new SimpleDateFormat("yyyy.MM.dd");
    public static final SimpleDateFormat dateFormatter3 = new SimpleDateFormat("MM月dd日 HH:mm");
    public static final SimpleDateFormat dateFormatter4 = new SimpleDateFormat("HH:mm");
    public static final SimpleDateFormat dateFormatter5 = new SimpleDateFormat("yyyy年MM月dd日");
    public static final SimpleDateFormat dateFormatter6 = new SimpleDateFormat("yyyy-MM-dd");
    public static final SimpleDateFormat dateFormatter7 = new SimpleDateFormat("yyyy-MM-dd MM月dd日 HH:mm");
    public static final SimpleDateFormat dateFormatter8 = new SimpleDateFormat("HHmm");
    public static final SimpleDateFormat dateFormatter9 = new SimpleDateFormat("yyyy年");
    public static final SimpleDateFormat dateFormatter10 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    public static final SimpleDateFormat dateFormatter11 = new SimpleDateFormat("yyyy-MM-dd HH:mm");
    public static final SimpleDateFormat dateFormatter12 = new SimpleDateFormat("yyyy年MM月dd");
    private static final String[] weekDays = {"星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六"};

    /**
     * 返回日期的周
     */
    public static String getWeekOfDate(Date date) {
        final String[] weekDaysName = {"星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六"};

        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday), so subtracting one gives an index into
        // the array; e.g. Monday gives 2, index 1, "星期一".
        int intWeek = calendar.get(Calendar.DAY_OF_WEEK) - 1;
        if (intWeek < 0)
            return weekDaysName[0];
        return weekDaysName[intWeek];
    }

    /**
     *
     * @param reference
     *            参照
     * @param sourceDate
     *            判定对象
     * @return true or false(若在reference范围内则返回true)
     */
    public static boolean isInTime(String reference, String sourceDate) {
        if (reference == null || !reference.contains("-") || !reference.contains(":"))
            throw new IllegalArgumentException("Illegal Argument arg:" + reference);
        if (sourceDate == null || !sourceDate.contains(":"))
            throw new IllegalArgumentException("Illegal Argument arg:" + sourceDate);
        // A reference of "08:00-18:00" splits into start "08:00" and end "18:00".
        String[] strArr = reference.split("-");
        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
        try {
            // All three strings are parsed with the same HH:mm pattern onto the same base day, so
            // comparing their millisecond values compares only the time of day.
            long sourceTime = sdf.parse(sourceDate).getTime();
            long startTime = sdf.parse(strArr[0]).getTime();
            long endTime = sdf.parse(strArr[1]).getTime();
            if (strArr[1].equals("00:00"))
                strArr[1] = "24:00";
            // A smaller end means the range wraps past midnight: for "18:00-08:00", 20:00 and
            // 07:00 match but 12:00 does not; an end of "00:00" also takes this branch, so
            // "20:00-00:00" matches any time from 20:00 on. The start is inclusive and the end
            // exclusive.
            if (endTime < startTime)
                //在夜间的区间,如:18:00-08：00
                return sourceTime < endTime || sourceTime >= startTime;
            else
                //昼间的区间,如08:00-18:00
                return sourceTime >= startTime && sourceTime < endTime;
        } catch (ParseException e) {
            e.printStackTrace();
            // A parse failure in either string is reported with the reference value in the
            // message.
            throw new IllegalArgumentException("Illegal Argument arg:" + reference);
        }
    }

    /**
     * Starts at zero, so the first call to either check sees a huge gap and returns true.
     */
    private static long lastClickTime = 0;
    private static final int MIN_CLICK_DELAY_TIME = 1000;
    // 距上次点击已超过间隔时返回true
    public static boolean isFastClick() {
        long currentTime = System.currentTimeMillis();
        long time = currentTime - lastClickTime;
        boolean ret = time >= MIN_CLICK_DELAY_TIME;
        // Updated on every call, even when false is returned, so calls repeated less than a second
        // apart keep returning false.
        lastClickTime = currentTime;
        return ret;
    }
    private static final int MIN_CLICK_DELAY_TIME1 = 2000;
    // 与isFastClick共用lastClickTime，间隔为2秒
    public static boolean isFastClick1() {
        long currentTime = System.currentTimeMillis();
        long time = currentTime - lastClickTime;
        boolean ret = time >= MIN_CLICK_DELAY_TIME1;
        lastClickTime = currentTime;
        return ret;
    }
}
