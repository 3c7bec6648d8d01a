/*
 * Checks the digits and length first, then the birth date read as yyyyMMdd with lenient parsing
 * off, so 19990230 fails. An 18-character number must also pass the weighted checksum.
 */
package com.raltaro.wisdomcity.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;

/** Checks a resident ID number: 15 digits, or 17 digits plus the ISO 7064 check character. */
public class IDUtils {
    private static final int[] WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    private static final char[] CHECKS = {'1', '0', 'X', '9', '8', '7', '6', '5', '4', '3', '2'};

    public static boolean isIDNumber(String id) {
        if (id == null) {
            return false;
        }
        if (id.matches("\\d{15}")) {
            // A 15-digit number holds a two-digit year at positions 6 to 11, so "19" is put in
            // front before the date check.
            return validDate("19" + id.substring(6, 12));
        }
        if (!id.matches("\\d{17}[0-9Xx]") || !validDate(id.substring(6, 14))) {
            return false;
        }
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (id.charAt(i) - '0') * WEIGHTS[i];
        }
        // The weighted sum mod 11 indexes CHECKS, so a sum of 22 gives index 0 and the last
        // character must be '1'. A lower-case x counts as X.
        return Character.toUpperCase(id.charAt(17)) == CHECKS[sum % 11];
    }

    private static boolean validDate(String yyyyMMdd) {
        SimpleDateFormat f = new SimpleDateFormat("yyyyMMdd");
        f.setLenient(false);
        try {
            f.parse(yyyyMMdd);
            return true;
        } catch (ParseException e) {
            return false;
        }
    }
}
