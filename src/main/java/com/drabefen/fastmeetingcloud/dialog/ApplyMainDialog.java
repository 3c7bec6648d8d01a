/*
 * Confirmation dialog for asking to become main speaker, or for giving up a pending request. While
 * it is shown, it listens for user-state updates and closes itself once the local user's
 * main-speaker state is done; show registers the listener and dismiss removes it. Each show
 * relabels the message and the right button according to whether the local user is currently
 * waiting, restoring the original texts captured on the first show.
 */
package com.drabefen.fastmeetingcloud.dialog;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.View;

import com.drabefen.fastmeetingcloud.R;
import com.drabefen.fastmeetingcloud.util.ToastUtils;
import com.drabefen.manager.model.BaseUser;
import com.drabefen.manager.model.UserHelper;
import com.drabefen.manager.model.UserModel;

public class ApplyMainDialog extends StandardDialog implements StandardDialog.IButtonClickListener {
    /**
     * 默认构造方法
     *
     * @param context
     */
    public ApplyMainDialog(Context context) {
        super(context, DialogLayout.WRAP_HEIGHT);
    }

    /**
     * A single listener instance, so the object removed in dismiss is the same one added in show.
     */
    private MainSpeakListener mainSpeakerListener = new MainSpeakListener();

    private CharSequence applyMsgText;
    private CharSequence applyButtonText;
    private ColorStateList applyButtonColors;

    @Override
    protected void initViews() {
        super.initViews();
        msgTextView.setText(getContext().getString(R.string.hst_applyMainSpeaker));
    }

    @Override
    protected void initListener() {
        super.initListener();
        setButtonClickListener(this);
    }

    @Override
    public void show() {
        // The labels are refreshed before the dialog appears, so they match the state at that
        // moment.
        changeViewOfWaitMainSpeaker();
        UserModel.getInstance().addUserStateUpdateListener(mainSpeakerListener);
        super.show();
    }

    @Override
    public void dismiss() {
        super.dismiss();
        UserModel.getInstance().removeUserStateUpdateListener(mainSpeakerListener);
    }

    @Override
    public void onLeftButtonClick(View view) {
        dismiss();
    }

    @Override
    public void onRightButtonClick(View view) {
        // Closes first, then toggles through UserModel: a waiting user gives up, and anyone else
        // applies.
        dismiss();
        applyMainSpeaker();
    }


    private void changeViewOfWaitMainSpeaker() {
        if (!isAttachedActivityRunning()) {
            return;
        }

        // applyButtonText is null only before the first capture, so the original texts are saved
        // once, before the waiting branch overwrites them. Later calls restore them.
        if (applyButtonText == null) {
            applyMsgText = msgTextView.getText();
            applyButtonText = rightButton.getText();
            applyButtonColors = rightButton.getTextColors();
        }

        if (UserModel.getInstance().getLocalUser().isMainSpeakerWait()) {
            msgTextView.setText(context.getString(R.string.hst_giveUpSpeakerTip));
            rightButton.setText(context.getString(R.string.hst_giveUpApply));
            rightButton.setTextColor(context.getResources().getColor(R.color.textColorRedLight));
        } else {
            msgTextView.setText(applyMsgText);
            rightButton.setText(applyButtonText);
            rightButton.setTextColor(applyButtonColors);
        }
    }


    private void applyMainSpeaker() {
        if (!isAttachedActivityRunning()) {
            return;
        }

        // A listener cannot apply; the user sees a toast and no request is sent.
        if (UserModel.getInstance().getLocalUser().isListener()) {
            ToastUtils.shortToast(R.string.hst_listnerNotSpeaker);
            return;
        }

        UserModel.getInstance().requestOrGiveUpLocalMainSpeaker();
    }

    private class MainSpeakListener extends UserHelper.UserStateUpdateListener {

        private MainSpeakListener() {
            // Updates are delivered on the main thread, so the callback can dismiss the dialog
            // directly.
            super(64, UserHelper.UserStateUpdateListener.ThreadMode.MAIN);
        }

        @Override
        public void onUserStateUpdate(int mask, BaseUser baseUser, BaseUser[] baseUserArray) {
            // Reacts only when the local user's state is done, and the isShowing check stops a
            // second dismiss.
            if (baseUser.isMainSpeakerDone() && baseUser.isLocalUser() && ApplyMainDialog.this.isShowing()) {
                ApplyMainDialog.this.dismiss();
            }

        }
    }
}
