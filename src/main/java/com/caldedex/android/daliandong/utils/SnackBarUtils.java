/*
 * Shows a short Snackbar anchored to the given view, recoloring the Snackbar's own view background
 * with an app color before showing it.
 */
package com.caldedex.android.daliandong.utils;

import android.view.View;

import androidx.core.content.ContextCompat;

import com.caldedex.android.daliandong.R;
import com.google.android.material.snackbar.Snackbar;

/**
 * @desc 消息提示工具类
 */
public class SnackBarUtils {
    public static void showSnackBar(View view, String text) {
        Snackbar snackbar = Snackbar.make(view, text, Snackbar.LENGTH_SHORT);
        View snackBarView = snackbar.getView();
        snackBarView.setBackgroundColor(ContextCompat.getColor(view.getContext(), R.color.color_6e6e6e));
        snackbar.show();
    }

}
