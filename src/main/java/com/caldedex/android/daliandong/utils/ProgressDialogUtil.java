package com.caldedex.android.daliandong.utils;

import android.app.ProgressDialog;
import android.content.Context;

/**
 * @desc 控制progressDialog的显示和隐藏
 */
public class ProgressDialogUtil {
    /**
     * A single dialog is shared by every caller and stays tied to the context of its first
     * showProgress call.
     */
    private static ProgressDialog progressDialog;

    /**
     * 显示等待对话框
     *
     * @param context
     * @param message 等待对话框的内容
     */
    public static void showProgress(Context context, String message) {
        // Only the first call uses the message; later calls show the existing dialog with its old
        // text.
        if (progressDialog == null) {
            progressDialog = ProgressDialog.show(context, null, message);
        } else {
            progressDialog.show();
        }
    }

    /**
     * 隐藏等待对话框
     */
    public static void hideProgress() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

}
