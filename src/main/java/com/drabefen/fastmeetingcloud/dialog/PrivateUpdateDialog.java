/*
 * Asks the user to install a new app version described by an UpdateResponse, and for a forced
 * update finishes the host activity when the prompt is closed without updating. setUpdateResponse
 * must be called before show, which fills the title, the description and the "later" button text.
 * "Update now" closes the dialog without notifying the DialogDismissCallback and downloads the APK
 * to a fixed file on external storage. The download callback later reports whether the app may
 * continue, and that report comes back into dismissWithFinishActivity. Every closing path ends in
 * dismissWithFinishActivity(finish, notNotify), which either finishes the activity or notifies the
 * callback.
 */
package com.drabefen.fastmeetingcloud.dialog;

import android.app.Activity;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.drabefen.fastmeetingcloud.R;
import com.drabefen.fastmeetingcloud.base.BaseDialog;
import com.drabefen.fastmeetingcloud.callback.DownloadAPKCallback;
import com.drabefen.fastmeetingcloud.model.DownloadManager;
import com.drabefen.fastmeetingcloud.model.update.UpdateResponse;
import com.drabefen.fastmeetingcloud.util.ToastUtils;
import com.drabefen.log.Logger;
import com.drabefen.manager.util.SDUtils;

import java.io.File;

public class PrivateUpdateDialog extends BaseDialog implements View.OnClickListener {

    TextView tvTitle;
    TextView tvDesc;
    Button btnUpdateLater;
    Button btnUpdateNow;

    /**
     * The activity is kept so a forced update can finish it and so strings can be loaded from it.
     */
    private Activity activity;
    private UpdateResponse updateResponse;

    /**
     * May be null: the two-argument constructor passes null, and every call site checks for it.
     */
    private DialogDismissCallback dialogDismissCallback;

    public PrivateUpdateDialog(Activity activity, int themeResId) {
        this(activity, themeResId, null);
    }

    public PrivateUpdateDialog(Activity activity, int themeResId, DialogDismissCallback dialogDismissCallback) {
        super(activity, themeResId);
        this.activity = activity;
        this.setCanceledOnTouchOutside(false);
        this.dialogDismissCallback = dialogDismissCallback;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_update);
        initViews();
        initValues();
        initListener();
    }

    @Override
    protected void initViews() {
        tvTitle = findViewById(R.id.tv_title);
        tvDesc = findViewById(R.id.tv_desc);
        btnUpdateLater = findViewById(R.id.btn_update_later);
        btnUpdateNow = findViewById(R.id.btn_update_now);
    }

    @Override
    protected void initValues() {
        // Lets long release notes scroll inside the fixed-size text view.
        tvDesc.setMovementMethod(ScrollingMovementMethod.getInstance());
    }

    @Override
    protected void initListener() {
        btnUpdateLater.setOnClickListener(this);
        btnUpdateNow.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_update_later:
                // finish is true, so a forced update finishes the activity, while an optional
                // update only notifies the callback.
                dismissWithFinishActivity(true);
                break;

            case R.id.btn_update_now:
                // Closes without finishing and without notifying, because the download's own
                // callback decides what happens next.
                dismissWithFinishActivity(false, true);
                downloadAPK();
                break;

            default:
                break;
        }
    }

    @Override
    public void dismiss() {
        // Any outside dismiss, including the back key, is treated the same as pressing "later".
        dismissWithFinishActivity(true);
    }

    private void dismissWithFinishActivity(boolean finish) {
        super.dismiss();
        dismissWithFinishActivity(finish, false);
    }

    /**
     * For a forced update (optionalUpdate false) with finish set, the activity finishes and the
     * callback is skipped. Otherwise the callback runs unless notNotifyDismissCallback is set.
     * Example: for an optional update, "later" passes true, false, so the callback's dismiss runs.
     * With no updateResponse, the else branch is always taken.
     */
    private void dismissWithFinishActivity(boolean finish, boolean notNotifyDismissCallback) {
        super.dismiss();

        // 强制升级，则关闭之后销毁acitivity
        if (updateResponse != null && !updateResponse.optionalUpdate && finish) {
            activity.finish();
        } else {
            if (dialogDismissCallback != null && !notNotifyDismissCallback) {
                dialogDismissCallback.dismiss();
            }
        }
    }

    private void setTitle(String title) {
        if (TextUtils.isEmpty(title)) {
            // An empty server title falls back to the version string. This needs updateResponse to
            // be non-null, which show checks before calling here.
            title = updateResponse.newVersion;
        }
        tvTitle.setText(title);
    }

    private void setDesc(String desc) {
        // A non-empty server description is used as given. An empty one is replaced by the
        // optional or forced wording.
        if (TextUtils.isEmpty(desc)) {
            if (updateResponse.optionalUpdate) {
                desc = activity.getString(R.string.hst_find_new_version_optional_update);
            } else {
                desc = activity.getString(R.string.hst_find_new_version_must_update);
            }
        }

        tvDesc.setText(desc);
    }

    /**
     * Must be set before show, because show skips filling the views when this is null.
     */
    public void setUpdateResponse(UpdateResponse updateResponse) {
        this.updateResponse = updateResponse;
    }

    private void downloadAPK() {
        if (updateResponse == null) {
            return;
        }
        String downloadUrl = updateResponse.downloadUrl;
        if (TextUtils.isEmpty(downloadUrl)) {
            return;
        }

        // With no external storage only a toast appears, and the dialog has already closed.
        if (!SDUtils.isExistSD()) {
            ToastUtils.shortToast(activity.getString(R.string.hst_no_sd_card));
            return;
        }

        // Always the same file name. An earlier copy is deleted first; if the delete fails, it is
        // only logged and the download still goes ahead.
        File apkFile = new File(Environment.getExternalStorageDirectory().getPath(), "fsmeeting.apk");
        if (apkFile.exists()) {
            boolean delete = apkFile.delete();
            if (delete) {
                Logger.info("PrivateUpdateDialog", "File deleted success");
            } else {
                Logger.info("PrivateUpdateDialog", "File deleted fail");
            }
        }

        // The second argument is true for a forced update.
        DownloadAPKCallback downloadAPKCallback = new DownloadAPKCallback(activity, !updateResponse.optionalUpdate);
        downloadAPKCallback.setDismissCallback(new DownloadAPKCallbackDismissCallback());
        DownloadManager.downloadAPK(downloadUrl, apkFile, downloadAPKCallback);
    }

    @Override
    public void show() {
        super.show();

        // The texts are set after super.show because the views are found in onCreate, which runs
        // during the first show.
        if (updateResponse != null) {
            setTitle(updateResponse.title);
            setDesc(updateResponse.desc);
            setCancelButtonText();
        }
    }

    private void setCancelButtonText() {
        // The same button reads "later" for optional updates and "quit" for forced ones.
        if (updateResponse.optionalUpdate) {
            btnUpdateLater.setText(activity.getString(R.string.hst_updateLater));
        } else {
            btnUpdateLater.setText(activity.getString(R.string.hst_update_quit));
        }
    }

    class DownloadAPKCallbackDismissCallback implements DownloadAPKCallback.DismissCallback {
        @Override
        public void canContinueAfterDismiss(boolean canContinue) {
            // true closes without finishing. false takes the finishing path, which only finishes
            // the activity for a forced update.
            if (canContinue) {
                dismissWithFinishActivity(false);
            } else {
                dismissWithFinishActivity(true);
            }
        }
    }

    /**
     * Called when the dialog closes without finishing the activity, except after "update now".
     */
    public interface DialogDismissCallback {
        void dismiss();
    }

}
