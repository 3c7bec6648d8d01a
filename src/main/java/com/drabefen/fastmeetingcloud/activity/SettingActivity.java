/*
 * A settings screen shown before sign-in. It hosts a JoinMeetingSettingLayout and a toolbar, and
 * both the toolbar back and the system back leave with the same slide animation.
 */
package com.drabefen.fastmeetingcloud.activity;

import android.os.Bundle;

import com.drabefen.fastmeetingcloud.R;
import com.drabefen.fastmeetingcloud.base.BaseActivity;
import com.drabefen.fastmeetingcloud.view.BackToolBar;
import com.drabefen.fastmeetingcloud.view.JoinMeetingSettingLayout;
import com.drabefen.manager.util.ScreenUtils;

/**
 * Settings before signing in (server address, receive policy, about, feedback).
 */
public class SettingActivity extends BaseActivity implements BackToolBar.BackListener {
    private JoinMeetingSettingLayout settingLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ScreenUtils.setContentViewWithOrientation(this, R.layout.hst_activity_setting);
        BackToolBar toolBar = findViewById(R.id.setting_toolbar);
        // The settings content view. It is refreshed in onStart so that it matches the stored
        // state.
        settingLayout = findViewById(R.id.setting_content);
        toolBar.setTitleTextView(getString(R.string.hst_setting));
        toolBar.setBackListener(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every return to the screen, so a value changed in a screen opened from here
        // shows once the user comes back.
        settingLayout.updateSettingState();
    }

    @Override
    public void onBack() {
        finish();
        overridePendingTransition(R.anim.activity_translate8, R.anim.activity_translate7);
    }

    @Override
    public void onBackPressed() {
        // Sends the system back through onBack instead of super, so it uses the same exit
        // animation as the toolbar.
        onBack();
    }
}
