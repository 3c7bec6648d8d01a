/*
 * Static helpers that show a warning DoubleButtonDialog, one for a forced meeting failure and one
 * for a forced logout. Each message is a format string filled with the current user's name. Both
 * post their work through HandlerUtils.postToMain, so they can be called off the main thread. Both
 * leave all button handling, including dismissal, to the caller's listener.
 */
package com.drabefen.fastmeetingcloud.dialog;

import android.app.Activity;

import com.drabefen.fastmeetingcloud.R;
import com.drabefen.fastmeetingcloud.domain.GlobalData;
import com.drabefen.manager.util.HandlerUtils;

public class DialogHelper {


    /**
     * 弹出会议强制失败的提示对话框
     *
     * @param activity           所在的页面
     * @param onClickListener    点击确定后进行的操作
     */
    public static void showForceFailByMeeting(final Activity activity, DoubleButtonDialog.IOnClickListener onClickListener) {
        HandlerUtils.postToMain(() -> {
            // Only the right button is shown, so the listener's rightButtonClick is the only
            // callback that can fire.
            DoubleButtonDialog dialog = new DoubleButtonDialog(activity);
            dialog.setContentData(String.format(activity.getString(R.string.hst_mandatory_meeting), GlobalData.getCurrentUserInfo().getUserName()))
                    .setRightButtonText(activity.getString(R.string.hst_i_know)).hideLeftButton().setTitle(activity.getString(R.string.hst_warn))
                    .setRightButtonColor(activity.getResources().getColor(R.color.textcolor_3290f6))
                    .setListener(onClickListener);
            dialog.initShow();
        });

    }

    /**
     * 显示用户被强制注销对话框
     * @param activity activity
     * @param onClickListener    点击确定后进行的操作
     */
    public static void showForceLoginDialog(final Activity activity , DoubleButtonDialog.IOnClickListener onClickListener) {
        HandlerUtils.postToMain(() -> {
            DoubleButtonDialog dialog = new DoubleButtonDialog(activity);
            // Offers both cancel and confirm buttons; the caller's listener decides what each one
            // does.
            dialog.setContentData(String.format(activity.getString(R.string.hst_mandatory_login), GlobalData.getCurrentUserInfo().getUserName()))
                    .setLeftButtonText(activity.getString(R.string.hst_cancel))
                    .setRightButtonText(activity.getString(R.string.hst_sure))
                    .setTitle(activity.getString(R.string.hst_warn))
                    .setLeftButtonColor(activity.getResources().getColor(R.color.textcolor_28282d))
                    .setRightButtonColor(activity.getResources().getColor(R.color.textcolor_3290f6))
                    .setListener(onClickListener);
            dialog.initShow();
        });
    }

}
