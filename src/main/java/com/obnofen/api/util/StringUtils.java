/*
 * Thin wrappers over TextUtils.isEmpty; a string of only spaces counts as not empty.
 */
package com.obnofen.api.util;

import android.text.TextUtils;

/**
 * 字符串工具
 */
public class StringUtils {
    /**
     * null 或长度为 0 时为 true
     */
    public static boolean isEmpty(String str) {
        return TextUtils.isEmpty(str);
    }

    public static boolean isNotEmpty(String str) {
        return !TextUtils.isEmpty(str);
    }
}
