/*
 * Compound view for the about page: it inflates its layout into itself, shows the app version and
 * routes row taps through onClick. Tapping the update row finds the hosting activity and asks
 * CheckUpdateManager for an update. On success it picks the public or private update dialog
 * according to the current server, and on failure it shows one of two toasts. The privacy row
 * opens Constant.URL_PRIVACY in an external viewer.
 */
package com.drabefen.fastmeetingcloud.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.drabefen.fastmeetingcloud.R;
import com.drabefen.fastmeetingcloud.dialog.PrivateUpdateDialog;
import com.drabefen.fastmeetingcloud.dialog.PublicUpdateDialog;
import com.drabefen.fastmeetingcloud.model.login.ServerManager;
import com.drabefen.fastmeetingcloud.model.update.CheckUpdateManager;
import com.drabefen.fastmeetingcloud.model.update.UpdateResponse;
import com.drabefen.fastmeetingcloud.util.ToastUtils;
import com.drabefen.fastmeetingcloud.util.Constant;
import com.drabefen.fastmeetingcloud.util.UmsUtils;
import com.drabefen.manager.util.UiHelper;

/**
 * About page: version, privacy policy link and the "check for update" row.
 */
public class AboutLayout extends LinearLayout implements View.OnClickListener {
    private final View updateItem;

    public AboutLayout(Context context) {
        // Delegates with null attributes, so creation from code and from XML share one setup path.
        this(context, null);
    }

    public AboutLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        // attachToRoot true places the layout's views inside this LinearLayout, so the
        // findViewById calls below search them.
        LayoutInflater.from(context).inflate(R.layout.hst_view_about_layout, this, true);
        TextView versionView = findViewById(R.id.about_version);
        versionView.setText(context.getString(R.string.hst_version_prefix) + UmsUtils.getVersionName());
        updateItem = findViewById(R.id.about_check_update);
        updateItem.setOnClickListener(this);
        findViewById(R.id.about_privacy).setOnClickListener(this);
    }

    /**
     * Takes View.VISIBLE, INVISIBLE or GONE; only the row's visibility changes, and its click
     * listener stays attached.
     */
    public void setUpdateItemVisibility(int visibility) {
        updateItem.setVisibility(visibility);
    }

    /** Asks the update server; a newer version opens the update dialog, else a toast says why. */
    private void checkUpdate(Activity activity) {
        CheckUpdateManager.getInstance().checkUpdate(new CheckUpdateManager.CheckUpdateCallBack() {
            @Override
            public void checkSuccess(UpdateResponse updateResponse) {
                // The reply may arrive after the user has left the screen. A dialog shown on a
                // finished activity would fail, so the reply is dropped.
                if (!UiHelper.isActivityActive(activity)) {
                    return;
                }
                // The dialog type follows the server selected when the reply arrives, not when the
                // row was tapped.
                if (ServerManager.getInstance().isCurFMServer()) {
                    PublicUpdateDialog dialog = new PublicUpdateDialog(activity, R.style.NormalDialog);
                    dialog.setUpdateResponse(updateResponse);
                    dialog.show();
                } else {
                    PrivateUpdateDialog dialog = new PrivateUpdateDialog(activity, R.style.NormalDialog);
                    dialog.setUpdateResponse(updateResponse);
                    dialog.show();
                }
            }

            @Override
            public void checkFail(CheckUpdateManager.CheckUpdateState errorCode) {
                // Only CHECK_UPDATE_FAIL shows the failure text; every other state is reported as
                // already being the latest version.
                ToastUtils.shortToast(errorCode == CheckUpdateManager.CheckUpdateState.CHECK_UPDATE_FAIL
                        ? R.string.hst_check_update_fail : R.string.hst_already_latest_version);
            }

            @Override
            public void checkCanceled() {
            }
        });
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.about_check_update) {
            // getContext() may be a wrapper, so the activity is searched for; when none is found,
            // the tap does nothing.
            Activity activity = UiHelper.scanForActivity(getContext());
            if (activity != null) {
                checkUpdate(activity);
            }
        } else if (v.getId() == R.id.about_privacy) {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(Constant.URL_PRIVACY));
            // NEW_TASK lets startActivity work even when the view's context is not an activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            getContext().startActivity(intent);
        }
    }
}
