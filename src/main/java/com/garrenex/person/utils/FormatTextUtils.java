/*
 * Joins the non-empty strings into one TextView line separated by " / ", or shows 暂无 when none
 * remain.
 */
package com.garrenex.person.utils;

import android.util.Log;
import android.widget.TextView;

/**
 * @describe 格式Textview 文字
 */
public class FormatTextUtils {

    public static void formatText(TextView view, String... text) {
        String string = "";
        for (int i = 0; i < text.length; i++) {
            if (text[i] != null && !"".equals(text[i])) {
                if (i != text.length - 1) {
                    string += text[i] + " / ";
                } else {
                    string += text[i];
                }
            }
        }
        Log.e("mating", " string = " + string + " length = " + string.length() + " string.endsWith(\"\") = " + string.endsWith(" "));
        // A trailing separator appears when the last argument is null or empty: ("A", "B", null)
        // builds "A / B / ", and the last three characters are cut to give "A / B".
        if (!"".equals(string) && string.endsWith(" ")) {
            if (string.length() > 3) {
                string = string.substring(0, string.length() - 3);
            }
        }
        view.setText("".equals(string) ? "暂无" : string);
    }
}
