package com.caldedex.android.daliandong.utils;

import android.app.ProgressDialog;
import android.content.Context;

/**
 * @desc 控制progressDialog的显示和隐藏
 */
public class ProgressDialogUtil {
    /**
     * A single dialog is shared by every caller and is tied to the context of the showProgress
     * call that created it; a call with another context replaces it.
     */
    private static ProgressDialog progressDialog;
    private static Context dialogContext;

    /**
     * 显示等待对话框
     *
     * @param context
     * @param message 等待对话框的内容
     */
    public static void showProgress(Context context, String message) {
        // Only the first call for a context uses the message; later calls with the same context show
        // the existing dialog with its old text.
        if (progressDialog == null || dialogContext != context) {
            if (progressDialog != null && progressDialog.isShowing()) {
                try {
                    progressDialog.dismiss();
                } catch (IllegalArgumentException ignored) {
                    // the old window is already gone
                }
            }
            progressDialog = ProgressDialog.show(context, null, message);
            dialogContext = context;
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
