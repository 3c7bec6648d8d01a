/*
 * Forwards to StringUtils.getPingYin; null text gives an empty string.
 */
package com.drabefen.manager.util;

public class StringUtil {

    public static String getPingYin(String text) {
        return StringUtils.getPingYin(text);
    }
}
