/*
 * Converts attachment id lists to and from the comma-separated text the server uses.
 */
package com.caldedex.android.daliandong.utils;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Attachment ids between a list and the comma-separated form the server takes.
 */
public final class FormatTransformUtils {

    private FormatTransformUtils() {
    }

    public static String list2String(List<String> list) {
        // A null list and an empty list both give "".
        return list == null ? "" : TextUtils.join(",", list);
    }

    public static List<String> string2List(String s) {
        List<String> list = new ArrayList<>();
        if (!TextUtils.isEmpty(s)) {
            // Empty parts and the literal text "null" are dropped, so "a,,null,b" gives [a, b],
            // and a null or empty string gives an empty, non-null list.
            for (String part : s.split(",")) {
                if (!TextUtils.isEmpty(part) && !"null".equals(part)) {
                    list.add(part);
                }
            }
        }
        return list;
    }
}
