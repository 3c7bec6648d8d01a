package com.drabefen.fastmeetingcloud.callback;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.drabefen.fastmeetingcloud.R;
import com.drabefen.fastmeetingcloud.dialog.CheckUpdateProgressDialog;
import com.drabefen.fastmeetingcloud.util.ToastUtils;
import com.drabefen.log.Logger;

import java.io.File;

/**
 * Shows the progress of an APK download and opens the installer when it is complete.
 * A forced update (mustUpdate) can not be continued after a failure.
 */
public class DownloadAPKCallback {
    private static final String TAG = "DownloadAPKCallback";
    private final Activity activity;
    private final boolean mustUpdate;
    private final CheckUpdateProgressDialog progressDialog;
    private DismissCallback dismissCallback;

    public DownloadAPKCallback(Activity activity, boolean mustUpdate) {
        this.activity = activity;
        this.mustUpdate = mustUpdate;
        progressDialog = new CheckUpdateProgressDialog(activity);
        progressDialog.setProgressStyle(CheckUpdateProgressDialog.STYLE_HORIZONTAL);
        progressDialog.setMessage(activity.getString(R.string.hst_downloading));
        // Not cancelable, so back or an outside touch can't close the dialog while the download
        // runs.
        progressDialog.setCancelable(false);
    }

    public void setDismissCallback(DismissCallback dismissCallback) {
        this.dismissCallback = dismissCallback;
    }

    public void progress(long sum, long total) {
        // The dialog is shown on the first progress report, not when it is built.
        if (!progressDialog.isShowing()) {
            progressDialog.show();
        }
        // A total of 0 or less leaves the bar untouched, which also avoids a division by zero.
        if (total > 0) {
            progressDialog.setMax(100);
            // Multiplied before dividing, in long: sum 512 and total 2048 give 51200 / 2048 = 25
            // percent.
            progressDialog.setProgress((int) (sum * 100 / total));
        }
    }

    public void result(Boolean success, File apk) {
        progressDialog.dismiss();
        // A null result counts as a failure, as does a missing file.
        if (success != null && success && apk != null) {
            try {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setDataAndType(Uri.fromFile(apk), "application/vnd.android.package-archive");
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
                activity.startActivity(intent);
            } catch (Exception e) {
                Logger.error(TAG, e);
            }
            // Both outcomes pass !mustUpdate, so a forced update can never continue after the
            // dialog closes.
            notifyDismiss(!mustUpdate);
        } else {
            ToastUtils.shortToast(R.string.hst_download_fail);
            notifyDismiss(!mustUpdate);
        }
    }

    private void notifyDismiss(boolean canContinue) {
        // Without a callback, a result only closes the dialog.
        if (dismissCallback != null) {
            dismissCallback.canContinueAfterDismiss(canContinue);
        }
    }

    public interface DismissCallback {
        void canContinueAfterDismiss(boolean canContinue);
    }
}
