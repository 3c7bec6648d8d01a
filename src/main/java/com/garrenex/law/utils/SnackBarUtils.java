/*
 * Shows a short Snackbar on the given view, with its background set to the color_6e6e6e resource
 * resolved through the view's own context.
 */
package com.garrenex.law.utils;

import android.view.View;

import androidx.core.content.ContextCompat;

import com.google.android.material.snackbar.Snackbar;
import com.garrenex.law.R;

/**
 * @描述 提示框工具
 */

public class SnackBarUtils {
    public static void showSnackBar(View view, String message) {
        Snackbar snackbar = Snackbar.make(view, message, Snackbar.LENGTH_SHORT);
        /*并且设置bar的背景色*/
        snackbar.getView().setBackgroundColor(ContextCompat.getColor(view.getContext(), R.color.color_6e6e6e));
        snackbar.show();
    }
}
