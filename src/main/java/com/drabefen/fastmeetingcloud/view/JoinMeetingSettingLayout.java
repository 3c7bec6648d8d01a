/*
 * A settings panel used outside a meeting, built on SettingLayout by overriding its hooks. The
 * about and feedback entries start full Activities with a custom slide transition. The server row
 * is shown, while the call-setting, rotate, token-login and device rows are hidden. The device and
 * video-mode hooks are left empty.
 */
package com.drabefen.fastmeetingcloud.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.AttributeSet;

import com.drabefen.fastmeetingcloud.R;
import com.drabefen.fastmeetingcloud.activity.AboutActivity;
import com.drabefen.fastmeetingcloud.activity.FeedbackActivity;

public class JoinMeetingSettingLayout extends SettingLayout {

    public JoinMeetingSettingLayout(Context context) {
        this(context,null);
    }

    public JoinMeetingSettingLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Runs after super(...) returns, so every instance of this layout hides the call-setting
        // row that SettingLayout holds.
        rlMyCallSetting.setVisibility(GONE);
    }

    @Override
    protected void showAboutView() {
        // The casts to Activity in these two methods mean the layout must be created with an
        // Activity context; any other Context throws ClassCastException when an entry is tapped.
        Intent intent = new Intent(context, AboutActivity.class);
        Bundle bundle = new Bundle();
        // AboutActivity receives this boolean extra under the key isUpdateVisible, with the value
        // false.
        bundle.putBoolean("isUpdateVisible", false);
        intent.putExtras(bundle);
        context.startActivity(intent);
        ((Activity) context).overridePendingTransition(R.anim.activity_translate6, R.anim.activity_translate5);
    }

    @Override
    protected void showFeedBackView() {
        Intent intent = new Intent(context, FeedbackActivity.class);
        context.startActivity(intent);
        ((Activity) context).overridePendingTransition(R.anim.activity_translate6, R.anim.activity_translate5);
    }

    @Override
    protected void setServerVisibility() {
        rlSetServer.setVisibility(VISIBLE);
    }

    @Override
    protected void setRotateVisibility() {
        rlScreenRotate.setVisibility(GONE);
    }

    @Override
    protected void setLoginTokenVisibility() {
        rlTokenLogin.setVisibility(GONE);
    }

    @Override
    protected void showMyDeviceView() {

    }

    @Override
    protected void setMyDeviceVisibility() {
        rlMyDevice.setVisibility(GONE);
    }

    @Override
    public void receiveVideoTypeChanged(int videoMode) {

    }
}
