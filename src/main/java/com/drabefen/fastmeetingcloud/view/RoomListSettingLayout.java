/*
 * Adapts the shared settings bar for the room list screen: it opens the About and Feedback
 * activities with a slide transition, hides the server, rotation, token-login and my-device rows,
 * and leaves the my-device and video-type callbacks empty.
 */
package com.drabefen.fastmeetingcloud.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.AttributeSet;

import com.drabefen.fastmeetingcloud.R;
import com.drabefen.fastmeetingcloud.activity.AboutActivity;
import com.drabefen.fastmeetingcloud.activity.FeedbackActivity;
import com.drabefen.fastmeetingcloud.domain.GlobalData;

/**
 * 房间设置界面设置栏
 */
public class RoomListSettingLayout extends SettingLayout {

    public RoomListSettingLayout(Context context) {
        // Delegates with no attributes, so inflation-time styling is never applied through this
        // constructor.
        this(context, null);
    }

    public RoomListSettingLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void showMyDeviceView() {
    }

    @Override
    protected void showAboutView() {
        Intent intent = new Intent(context, AboutActivity.class);
        Bundle bundle = new Bundle();
        // Tells AboutActivity to show its update entry; the key must match what AboutActivity
        // reads.
        bundle.putBoolean("isUpdateVisible", true);
        intent.putExtras(bundle);
        // The transition call that follows casts context to Activity, so this view must be created
        // with an Activity context or a ClassCastException is thrown.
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
        rlSetServer.setVisibility(GONE);
    }

    @Override
    protected void setRotateVisibility() {
        rlScreenRotate.setVisibility(GONE);
    }

    @Override
    protected void setLoginTokenVisibility() {
        String userLevel;
        // A missing current user is treated the same as an empty user level.
        if (GlobalData.getCurrentUserInfo() != null) {
            userLevel = GlobalData.getCurrentUserInfo().getUserLevel();
        } else {
            userLevel = "";
        }

        // Every branch, including an empty level and level "2", sets the token-login row to GONE.
        if (TextUtils.isEmpty(userLevel)) {
            rlTokenLogin.setVisibility(GONE);
        } else {
            if (userLevel.equals("2")) {
                rlTokenLogin.setVisibility(GONE);
            } else {
                rlTokenLogin.setVisibility(GONE);
            }
        }
    }

    @Override
    protected void setMyDeviceVisibility() {
        rlMyDevice.setVisibility(GONE);
    }

    /**
     * Left empty because video type changes do not affect this screen's settings.
     */
    @Override
    public void receiveVideoTypeChanged(int videoType) {
    }

}
