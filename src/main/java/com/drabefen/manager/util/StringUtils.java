package com.drabefen.manager.util;

import android.icu.text.Transliterator;

/**
 * Text helpers: emoji, blank and special character checks, pinyin for sorting and searching,
 * number parsing.
 */
public class StringUtils {

    /**
     * ASCII and full-width punctuation; any one of these makes isConSpeCharacters true.
     */
    private static final String SPECIAL_CHARACTERS = "[`~!@#$%^&*()+=|{}':;,\\[\\].<>/?！￥…（）—【】‘；：”“’。，、？\\\\\"]";

    public static boolean containsEmoji(String text) {
        if (text == null) {
            return false;
        }
        for (int i = 0; i < text.length(); ) {
            // Walks by code point so a surrogate pair is checked as one character.
            int codePoint = text.codePointAt(i);
            if (isEmoji(codePoint)) {
                return true;
            }
            i += Character.charCount(codePoint);
        }
        return false;
    }

    public static String deleteEmojiChars(String text) {
        // The text must not be null, unlike in containsEmoji.
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < text.length(); ) {
            int codePoint = text.codePointAt(i);
            if (!isEmoji(codePoint)) {
                builder.appendCodePoint(codePoint);
            }
            i += Character.charCount(codePoint);
        }
        return builder.toString();
    }

    private static boolean isEmoji(int codePoint) {
        // Everything from 0x1F000 up, U+2600 to U+27BF, the variation selectors U+FE00 to U+FE0F,
        // and the zero-width joiner.
        return codePoint >= 0x1F000 || (codePoint >= 0x2600 && codePoint <= 0x27BF)
                || (codePoint >= 0xFE00 && codePoint <= 0xFE0F) || codePoint == 0x200D;
    }

    /** Pinyin of the Chinese characters in the text (other characters kept), lower case. */
    public static String getPingYin(String text) {
        if (text == null) {
            return "";
        }
        // android.icu needs Android 7.0 or later. Spaces are removed, so "张三" gives "zhangsan".
        return Transliterator.getInstance("Han-Latin; Latin-ASCII; Lower").transliterate(text).replace(" ", "");
    }

    public static boolean isAllSpace(String text) {
        return text == null || text.trim().isEmpty();
    }

    public static boolean isConSpeCharacters(String text) {
        return text != null && text.replaceAll(SPECIAL_CHARACTERS, "").length() != text.length();
    }

    /** True when the chat text is nothing but white space. */
    public static boolean isEmptyChat(String text) {
        // \s doesn't match the ideographic space U+3000, so it is listed as well.
        return text == null || text.replaceAll("[\\s\\u3000]", "").isEmpty();
    }

    /** The text without the mention at start: the "@" there and the length characters of the name after it. */
    public static String removeString(String text, int start, int length) {
        // e.g. "hi @bob x" with start 3 and length 3 gives "hi  x". Out-of-range input returns the
        // text unchanged; null text throws.
        if (start < 0 || start + 1 + length > text.length()) {
            return text;
        }
        return text.substring(0, start) + text.substring(start + 1 + length);
    }

    /** The number, or -1 when the text is not one. */
    public static int toInt(String text) {
        try {
            // Surrounding white space is allowed. Out-of-range numbers also give -1, so "-1" can't
            // be told from bad input; null throws.
            return Integer.parseInt(text.trim());
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    /** The number, or -1 when the text is not one. */
    public static long toLong(String text) {
        try {
            return Long.parseLong(text.trim());
        } catch (NumberFormatException e) {
            return -1;
        }
    }
}
