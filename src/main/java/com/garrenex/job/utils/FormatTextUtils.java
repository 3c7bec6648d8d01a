/*
 * Joins the non-empty strings with " | " separators into a TextView, and shows a placeholder text
 * when every part is null or empty.
 */
package com.garrenex.job.utils;

import android.util.Log;
import android.widget.TextView;

public class FormatTextUtils {
    public static void formatText(TextView view, String... text) {
        String string = "";
        for (int i = 0; i < text.length; i++) {
            if (text[i] != null && !"".equals(text[i])) {
                if (i != text.length - 1) {
                    string += text[i] + " | ";
                } else {
                    string += text[i];
                }
            }
        }
        Log.e("mating", " string = " + string + " length = " + string.length() + " string.endsWith(\"\") = " + string.endsWith(" "));
        // A separator follows every non-last part that is kept, so an empty last part leaves a
        // trailing " | ". This cuts those three characters, so ("A", "") builds "A | " and becomes
        // "A".
        if (!"".equals(string) && string.endsWith(" ") && string.length() > 3) {
            string = string.substring(0, string.length() - 3);
        }
        if ("".equals(string)) {
            string = "暂无";
        }
        view.setText(string);
    }
}
