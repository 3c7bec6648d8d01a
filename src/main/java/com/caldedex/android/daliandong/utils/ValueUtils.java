/*
 * Formats the ratio of two counts as a whole-number percentage string.
 */
package com.caldedex.android.daliandong.utils;

import java.text.DecimalFormat;

public class ValueUtils {

    public static String getPercent(int item, int tot){
        DecimalFormat df1 = new DecimalFormat("##%"); //百分率
        // For example, 1 of 3 gives 0.333, which formats as 33%.
        double percent = item * 1.0 / (tot * 1.0);
        String result = df1.format(percent);
        System.out.println(result);
        return result;
    }

}
