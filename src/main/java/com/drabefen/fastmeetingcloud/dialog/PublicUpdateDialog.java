/*
 * Shows the same update prompt as the private variant, but driven by an UpdateResultDto that is
 * either passed in directly or converted from an UpdateResponse. It never finishes the activity
 * itself. Instead it reports through DismissCallback.canContinueAfterDismiss: false when a forced
 * update is closed, and true when an optional update is closed. "Update now" closes the dialog
 * without reporting and starts the download, whose callback later forwards its own verdict. For a
 * forced update, the description always leads with the mandatory-update text.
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
import com.drabefen.fastmeetingcloud.model.updatecenter.UpdateResultDto;
import com.drabefen.fastmeetingcloud.util.ToastUtils;
import com.drabefen.log.Logger;
import com.drabefen.manager.util.SDUtils;

import java.io.File;

public class PublicUpdateDialog extends BaseDialog implements View.OnClickListener {

    TextView tvTitle;
    TextView tvDesc;
    Button btnUpdateLater;
    Button btnUpdateNow;

    /**
     * Null until setDismissCallback is called. Every report checks for null, so with no callback
     * the outcomes are simply dropped.
     */
    DismissCallback dismissCallback = null;

    private Activity activity;
    private UpdateResultDto updateResultDto;

    public PublicUpdateDialog(Activity activity, int themeResId) {
        super(activity, themeResId);
        this.activity = activity;
        this.setCanceledOnTouchOutside(false);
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
    public void dismiss() {
        // Any outside dismiss, such as the back key, reports exactly as the "later" button does.
        dismissWithFinishActivity(true);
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

                dismissWithFinishActivity(true);
                break;

            case R.id.btn_update_now:

                // With finish false, the dialog closes without reporting. The download callback
                // reports later through DownloadAPKCallbackDismissCallback.
                dismissWithFinishActivity(false);
                downloadAPK();
                break;

            default:
                break;
        }
    }


    /**
     * Only finish=true reports anything. Example: a null DTO or an optional update reports true,
     * and a forced update reports false.
     */
    private void dismissWithFinishActivity(boolean finish) {
        super.dismiss();
        if (finish) {
            if (updateResultDto != null && !updateResultDto.isOptionalUpdate()) {
                if (dismissCallback != null) {
                    dismissCallback.canContinueAfterDismiss(false);
                }
            } else {
                if (dismissCallback != null) {
                    dismissCallback.canContinueAfterDismiss(true);
                }
            }
        }
    }

    private void setTitle(String title) {
        if (TextUtils.isEmpty(title)) {
            title = updateResultDto.getTitle();
        }
        tvTitle.setText(title);
    }

    private void setDesc(String desc) {
        // Example: a forced update with the description "Bug fixes" shows the must-update text, a
        // blank line, then "Bug fixes". An optional update shows "Bug fixes" alone.
        if (updateResultDto.isOptionalUpdate()) {
            // 可选更新
            if (TextUtils.isEmpty(desc)) {
                desc = activity.getString(R.string.hst_find_new_version_optional_update);
            }
        } else {
            // 必选更新
            if (TextUtils.isEmpty(desc)) {
                desc = activity.getString(R.string.hst_find_new_version_must_update);
            } else {
                desc = activity.getString(R.string.hst_find_new_version_must_update) + "\n\n" + desc;
            }
        }

        tvDesc.setText(desc);
    }

    public void setUpdateResponse(UpdateResultDto updateResponse) {
        this.updateResultDto = updateResponse;
    }

    /**
     * Copies the five fields into a new DTO, mapping downloadUrl to updateUrl, and replaces any
     * DTO set earlier. The argument must be non-null because its fields are read directly.
     */
    public void setUpdateResponse(UpdateResponse updateResponse) {
        UpdateResultDto updateResultDto = new UpdateResultDto();
        updateResultDto.setDesc(updateResponse.desc);
        updateResultDto.setUpdateUrl(updateResponse.downloadUrl);
        updateResultDto.setNewVersion(updateResponse.newVersion);
        updateResultDto.setOptionalUpdate(updateResponse.optionalUpdate);
        updateResultDto.setTitle(updateResponse.title);
        this.updateResultDto = updateResultDto;
    }

    private void downloadAPK() {
        if (updateResultDto == null) {
            return;
        }
        String downloadUrl = updateResultDto.getUpdateUrl();
        if (TextUtils.isEmpty(downloadUrl)) {
            return;
        }

        // With no external storage only a toast appears, and the dialog has already closed.
        if (!SDUtils.isExistSD()) {
            ToastUtils.shortToast(activity.getString(R.string.hst_no_sd_card));
            return;
        }

        // The same fixed file as the private variant. An earlier copy is deleted first, and a
        // failed delete is only logged.
        File apkFile = new File(Environment.getExternalStorageDirectory().getPath(), "fsmeeting.apk");
        if (apkFile.exists()) {
            boolean delete = apkFile.delete();
            if (delete) {
                Logger.info("PublicUpdateDialog", "File deleted success");
            } else {
                Logger.info("PublicUpdateDialog", "File deleted fail");
            }
        }

        // The second argument is true for a forced update.
        DownloadAPKCallback downloadAPKCallback = new DownloadAPKCallback(activity, !updateResultDto.isOptionalUpdate());
        downloadAPKCallback.setDismissCallback(new DownloadAPKCallbackDismissCallback());
        DownloadManager.downloadAPK(downloadUrl, apkFile, downloadAPKCallback);
    }

    @Override
    public void show() {
        super.show();

        // The texts are filled after super.show because the views are only found in onCreate,
        // which runs during the first show.
        if (updateResultDto != null) {
            setTitle(updateResultDto.getTitle());
            setDesc(updateResultDto.getDesc());
            setCancelButtonText();
        }
    }

    private void setCancelButtonText() {
        if (updateResultDto.isOptionalUpdate()) {
            btnUpdateLater.setText(activity.getString(R.string.hst_updateLater));
        } else {
            btnUpdateLater.setText(activity.getString(R.string.hst_update_quit));
        }
    }

    /**
     * Passes the download's verdict on unchanged. The dismiss path, by contrast, derives its
     * verdict from the update type.
     */
    class DownloadAPKCallbackDismissCallback implements DownloadAPKCallback.DismissCallback {
        @Override
        public void canContinueAfterDismiss(boolean canContinue) {
            if (dismissCallback != null) {
                dismissCallback.canContinueAfterDismiss(canContinue);
            }
        }
    }

    public void setDismissCallback(DismissCallback dismissCallback) {
        this.dismissCallback = dismissCallback;
    }

    /**
     * canContinue is false when a forced update is closed without updating. After a download, it
     * carries whatever the download callback reports.
     */
    public interface DismissCallback{
        void canContinueAfterDismiss(boolean canContinue);
    }
}
