package com.caldedex.android.daliandong.utils;

/**
 * Checks of the person form's input.
 */
public final class VerificationUtil {

    private VerificationUtil() {
    }

    /**
     * A resident ID number: 15 digits, or 17 digits and a check character (0-9 or X) that matches
     * the weighted sum of the others.
     */
    public static class IdcardValidator {
        private static final int[] WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
        private static final char[] CHECKS = {'1', '0', 'X', '9', '8', '7', '6', '5', '4', '3', '2'};

        public boolean isValidateIdcard(String id) {
            if (id == null) {
                return false;
            }
            // Upper-casing lets a lower-case x pass as the check character.
            id = id.trim().toUpperCase();
            // A 15-digit number is accepted with no checksum at all.
            if (id.matches("\\d{15}")) {
                return true;
            }
            if (!id.matches("\\d{17}[0-9X]")) {
                return false;
            }
            // The weighted sum of the first 17 digits mod 11 indexes CHECKS; e.g. a remainder of 2
            // expects 'X'.
            int sum = 0;
            for (int i = 0; i < 17; i++) {
                sum += (id.charAt(i) - '0') * WEIGHTS[i];
            }
            return CHECKS[sum % 11] == id.charAt(17);
        }
    }
}
