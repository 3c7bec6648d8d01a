package com.raltaro.wisdomcity.utils;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/** String and date-text helpers. */
public class StringUtils {
    /** Two-digit format for months and days. */
    public static final DecimalFormat Decformat1 = new DecimalFormat("00");

    public static boolean isEmpty(String s) {
        // Whitespace-only text and the literal "null" in any case also count as empty.
        return s == null || s.trim().length() == 0 || "null".equalsIgnoreCase(s);
    }

    /** "yyyy-MM-dd" to a date, null if it does not parse. */
    public static Date toDate(String s) {
        return parse(s, "yyyy-MM-dd");
    }

    /** "yyyyMMdd" to a date, null if it does not parse. */
    public static Date toDate1(String s) {
        return parse(s, "yyyyMMdd");
    }

    private static Date parse(String s, String pattern) {
        try {
            // Parsing is lenient and reads only a leading match: out-of-range fields roll over and
            // trailing text is ignored. Null input gives null.
            return new SimpleDateFormat(pattern).parse(s);
        } catch (ParseException | NullPointerException e) {
            return null;
        }
    }

    /** {@code len} characters of {@code s} from index {@code start}. */
    public static String getSubString(int start, int len, String s) {
        // This throws if start is negative or start + len runs past the end.
        return s.substring(start, start + len);
    }
}
