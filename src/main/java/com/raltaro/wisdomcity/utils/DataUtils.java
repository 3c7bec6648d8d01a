package com.raltaro.wisdomcity.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

/** Date helpers of the event filing form (dates as "yyyy-MM-dd" text). */
public class DataUtils {

    /** Now plus {@code offsetMillis}, formatted with {@code pattern}: the earliest date allowed. */
    public static String getBigThenCurrDate(String pattern, int offsetMillis) {
        // The offset is an int, so it can move the date by at most about 24.8 days either way.
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(System.currentTimeMillis() + offsetMillis));
    }

    /** Days from {@code startDate} to {@code endDate} ("yyyy-MM-dd") counting both, as text (1 for the same day); "0" if one is unreadable. */
    public static String getDays(String endDate, String startDate) {
        // Both dates parse at midnight in the default time zone. Same day gives 0 + 1 = 1, and the
        // 1st to the 3rd gives 2 + 1 = 3.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        try {
            long millis = format.parse(endDate).getTime() - format.parse(startDate).getTime();
            // toDays truncates, so a difference one hour short of a whole day, such as across a
            // clock change, counts one day fewer.
            return String.valueOf(TimeUnit.MILLISECONDS.toDays(millis) + 1);
        } catch (ParseException e) {
            return "0";
        }
    }
}
