package com.drabefen.manager.util;

import java.util.regex.Pattern;

public class ValidatorUtil {

    /**
     * Without UNICODE_CHARACTER_CLASS, \w covers only ASCII letters, digits and '_'. U+4E00 to
     * U+9FA5 covers the common Chinese characters. Length is counted in chars.
     */
    private static final Pattern USER_NAME = Pattern.compile("^[\\w\\u4e00-\\u9fa5.@-]{1,32}$");

    /** Whether the text starts with a character other than a letter, digit or Chinese character. */
    public static boolean isSpecialChar(String text) {
        if (text == null || text.isEmpty()) {
            return false;
        }
        char first = text.charAt(0);
        // Only the first character counts. Chinese characters are letters here, so they are not
        // special.
        return !Character.isLetterOrDigit(first);
    }

    /** 1 to 32 letters, digits, Chinese characters, '_', '.', '@' or '-'. */
    public static boolean isRightUserName(String name) {
        return name != null && USER_NAME.matcher(name).matches();
    }
}
