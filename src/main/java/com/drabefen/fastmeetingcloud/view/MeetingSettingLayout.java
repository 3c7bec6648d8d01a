/*
 * A settings panel for use inside a meeting, built on SettingLayout. The about, feedback and
 * device entries open dialogs, each built once in the constructor with the orientation at that
 * moment. Each show helper skips its dialog if it is already showing. The visibility hooks hide
 * the server and token rows, show the rotate row only on phones, and show the device row according
 * to the Android version and whether the local user is a listener. Video-mode changes are
 * forwarded to ReceiveDataRules.
 */
package com.drabefen.fastmeetingcloud.view;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;

import com.drabefen.fastmeetingcloud.dialog.AboutDialog;
import com.drabefen.fastmeetingcloud.dialog.FeedbackDialog;
import com.drabefen.fastmeetingcloud.dialog.RenraDorDialog;
import com.drabefen.fastmeetingcloud.model.ReceiveDataRules;
import com.drabefen.manager.model.BaseUser;
import com.drabefen.manager.model.UserModel;
import com.drabefen.manager.util.ScreenUtils;

public class MeetingSettingLayout extends SettingLayout {

    private AboutDialog aboutDialog;
    private FeedbackDialog feedbackDialog;
    private RenraDorDialog renraDorDialog;

    public MeetingSettingLayout(Context context) {
        this(context, null);
    }

    public MeetingSettingLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The portrait flag is captured only here; later orientation changes reach these dialogs
        // only through changeChildDialogLayout, which resets toolbar heights.
        aboutDialog = new AboutDialog(getContext(), ScreenUtils.isPortrait(getContext()));
        feedbackDialog = new FeedbackDialog(getContext(), ScreenUtils.isPortrait(getContext()));
        renraDorDialog = new RenraDorDialog(getContext(), ScreenUtils.isPortrait(getContext()));
    }

    @Override
    protected void showAboutView() {
        showAboutDialog();
    }

    @Override
    protected void showFeedBackView() {
        showFeedbackDialog();
    }

    @Override
    protected void showMyDeviceView() {
        showRenraDorDialog();
    }

    @Override
    protected void setServerVisibility() {
        rlSetServer.setVisibility(GONE);
    }

    @Override
    protected void setRotateVisibility() {
        rlScreenRotate.setVisibility(ScreenUtils.isPhone() ? VISIBLE : GONE);
    }

    @Override
    protected void setLoginTokenVisibility() {
        rlTokenLogin.setVisibility(GONE);
    }

    @Override
    protected void setMyDeviceVisibility() {
        // 如果是4.3以下版本,则隐藏机器人选项
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR2) {
            rlMyDevice.setVisibility(GONE);
        } else {
            // A null local user falls through to the else branch, so the row stays visible.
            BaseUser user = UserModel.getInstance().getLocalUser();
            // 如果是listener,则隐藏机器人选项
            if (user != null && user.isListener()) {
                rlMyDevice.setVisibility(GONE);
            } else {
                rlMyDevice.setVisibility(VISIBLE);
            }
        }
    }

    /**
     * 调用监听视频模式的广播接口，目的控制通道设置选项的展示和隐藏
     *
     * @param videoMode
     */
    @Override
    public void receiveVideoTypeChanged(int videoMode) {
        ReceiveDataRules.notifyReceiveVideoTypeChanged(videoMode);
    }

    /**
     * 子类dialog 控制高度设置
     */
    public void changeChildDialogLayout() {

        // Only dialogs that are currently showing are adjusted; the feedback dialog has no toolbar
        // height step.
        if (isAboutDialogShowing()) {
            aboutDialog.setToolBarHeight();
        }
        if (isRenraDorDialogShowing()) {
            renraDorDialog.setToolBarHeight();
        }
    }

    private void showAboutDialog() {
        if (!isAboutDialogShowing()) {
            // The toolbar height is recomputed before every show, so the dialog matches the layout
            // at that moment.
            aboutDialog.setToolBarHeight();
            aboutDialog.show();
        }
    }

    private void showRenraDorDialog() {
        if (!isRenraDorDialogShowing()) {
            renraDorDialog.setToolBarHeight();
            renraDorDialog.show();
        }
    }

    private void showFeedbackDialog() {
        if (!isFeedbackDialogShowing()) {
            feedbackDialog.show();
        }
    }

    /**
     * The null checks keep these helpers from throwing if a dialog field is unset.
     */
    private boolean isAboutDialogShowing() {
        return aboutDialog != null && aboutDialog.isShowing();
    }

    private boolean isFeedbackDialogShowing() {
        return feedbackDialog != null && feedbackDialog.isShowing();
    }

    private boolean isRenraDorDialogShowing() {
        return renraDorDialog != null && renraDorDialog.isShowing();
    }
}
