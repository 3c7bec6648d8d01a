/*
 * Wraps MeetingSettingLayout under a BackToolBar in a full-screen dialog. Its state is refreshed
 * each time the dialog is shown. The tool bar's back button and the back key both close it.
 */
package com.drabefen.fastmeetingcloud.dialog;

import android.content.Context;
import android.view.ViewGroup;

import com.drabefen.fastmeetingcloud.R;
import com.drabefen.fastmeetingcloud.view.BackToolBar;
import com.drabefen.fastmeetingcloud.view.MeetingSettingLayout;

/** Settings inside a meeting: the MeetingSettingLayout under a back tool bar. */
public class SettingDialog extends FullScreenWithStatusBarDialog implements BackToolBar.BackListener {
    private final BackToolBar toolBar;
    private final MeetingSettingLayout settingLayout;

    public SettingDialog(Context context, boolean isPortrait) {
        super(context, isPortrait);
        setContentView(R.layout.hst_dialog_setting);
        toolBar = findViewById(R.id.setting_dialog_toolbar);
        settingLayout = findViewById(R.id.setting_dialog_content);
        toolBar.setTitleTextView(context.getString(R.string.hst_setting));
        toolBar.setBackListener(this);
    }

    /**
     * Resizes the tool bar and then tells the settings layout to adjust its child dialogs, so both
     * are kept in step.
     */
    public void setToolBarHeight() {
        toolBar.setToolBarHeight();
        settingLayout.changeChildDialogLayout();
    }

    @Override
    public void show() {
        // Refreshing before super.show means the settings already show current values on the first
        // frame.
        settingLayout.updateSettingState();
        super.show();
    }

    @Override
    public void onBack() {
        // The tool bar back and the back key, routed through onBackPressed, both end here.
        dismiss();
    }
}
