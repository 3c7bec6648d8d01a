/*
 * The bottom meeting toolbar forwards taps on its six text buttons to a BottomToolModel. The model
 * then calls back the public show and set methods here to open menus and dialogs, show toasts and
 * restyle buttons. Taps are dropped until setBottomToolModel has been called, and speech and video
 * taps also need an available network. The audio, camera, share and video menus are built on first
 * use and then reused. Each menu show and each dismiss goes through notifyDialogState, which
 * informs the DialogStateListener and has the model recheck camera and mic availability.
 */
package com.drabefen.fastmeetingcloud.view;

import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.drabefen.fastmeetingcloud.R;
import com.drabefen.fastmeetingcloud.dialog.ApplyMainDialog;
import com.drabefen.fastmeetingcloud.dialog.AudioMenuDialog;
import com.drabefen.fastmeetingcloud.dialog.CamerasMenuDialog;
import com.drabefen.fastmeetingcloud.dialog.SaveWbDialog;
import com.drabefen.fastmeetingcloud.dialog.ShareMenuDialog;
import com.drabefen.fastmeetingcloud.dialog.StandardDialog;
import com.drabefen.fastmeetingcloud.dialog.VideoMenuDialog;
import com.drabefen.fastmeetingcloud.model.BottomToolModel;
import com.drabefen.fastmeetingcloud.model.ReceiveDataRules;
import com.drabefen.fastmeetingcloud.util.ToastUtils;
import com.drabefen.manager.util.NetUtils;
import com.drabefen.manager.util.ScreenUtils;
import com.drabefen.manager.util.UiHelper;

public class BottomToolBar extends InterruptibleLinearLayout implements View.OnClickListener {

    /**
     * Counts above this show a fixed string resource instead of the number: 99 shows "99", while
     * 100 shows the resource text.
     */
    private static final int MAX_SHOW_UNREAD_MSG_COUNT = 99;

    private Context context;

    RelativeLayout videoContainer;
    TextView speechTextView;
    TextView videoTextView;
    TextView shareTextView;
    TextView usersTextView;
    TextView chatTextView;
    TextView moreTextView;
    private BadgeView unreadMsgTextView;

    private BottomToolModel bottomToolModel;
    private AudioMenuDialog audioMenuDialog;
    private CamerasMenuDialog camerasMenuDialog;
    private VideoMenuDialog videoMenuDialog;
    private ShareMenuDialog shareMenuDialog;
    private DialogStateListener dialogStateListener;

    /**
     * Time in milliseconds of the last main-speaker toast, which gates speech toasts. Starting at
     * 0 means the first speech toast always passes the 500 ms check.
     */
    private long mainSpeakerToastShowTime = 0;
    /**
     * This is the last state given to setShareButtonState. It stays null until that first call, so
     * isShareButtonSharingState returns false before then.
     */
    private ViewState.ShareState shareState;

    public BottomToolBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        // Attaching to this view makes the layout's children its own, so the findViewById calls in
        // onFinishInflate can find them.
        LayoutInflater.from(context).inflate(R.layout.main_bottom_toolbar, this, true);
    }

    /**
     * Lookup must come first: initViews attaches the badge to chatTextView, and initListeners
     * needs all six views to be non-null.
     */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        findView();
        initViews();
        initListeners();
    }

    private void findView() {
        speechTextView = findViewById(R.id.meeting_speech_textview);
        videoTextView = findViewById(R.id.meeting_video_textview);
        videoContainer = findViewById(R.id.layout_video);
        shareTextView = findViewById(R.id.meeting_share_textview);
        usersTextView = findViewById(R.id.meeting_users_textview);
        chatTextView = findViewById(R.id.meeting_chat_textview);
        moreTextView = findViewById(R.id.meeting_more_textview);
    }

    private void initViews() {
        unreadMsgTextView = new BadgeView(getContext(), chatTextView);
        unreadMsgTextView.setBadgePosition(6);
        // The badge stays hidden until setUnreadMsgViewState is called.
        unreadMsgTextView.hide();
    }

    private void initListeners() {
        speechTextView.setOnClickListener(this);
        videoTextView.setOnClickListener(this);
        shareTextView.setOnClickListener(this);
        usersTextView.setOnClickListener(this);
        chatTextView.setOnClickListener(this);
        moreTextView.setOnClickListener(this);
    }

    public void setCameraLayoutVisible(int visibility) {
        videoContainer.setVisibility(visibility);
    }

    public void setDialogStateListener(DialogStateListener dialogStateListener) {
        this.dialogStateListener = dialogStateListener;
    }

    /**
     * Each time this view becomes visible with a model set, the camera and mic disabled checks
     * rerun, the same pair that notifyDialogState runs.
     */
    @Override
    protected void onVisibilityChanged(@NonNull View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        if (visibility == VISIBLE && bottomToolModel != null) {
            bottomToolModel.dealCheckCameraDisable();
            bottomToolModel.dealCheckMicDisable();
        }
    }

    @Override
    public void onClick(View v) {
        // Taps that arrive before setBottomToolModel are ignored without any feedback.
        if (bottomToolModel == null) {
            return;
        }

        int id = v.getId();
        if (id == R.id.meeting_speech_textview) {
            // Without a network, speech and video taps do nothing; share, users, chat and more are
            // forwarded regardless.
            if (NetUtils.isNetworkAvailable()) {
                bottomToolModel.dealSpeechDialog();
            }
        } else if (id == R.id.meeting_video_textview) {
            if (NetUtils.isNetworkAvailable()) {
                bottomToolModel.dealVideo();
            }
        } else if (id == R.id.meeting_share_textview) {
            bottomToolModel.dealShare();
        } else if (id == R.id.meeting_users_textview) {
            bottomToolModel.dealUser();
        } else if (id == R.id.meeting_chat_textview) {
            bottomToolModel.dealChat();
        } else if (id == R.id.meeting_more_textview) {
            bottomToolModel.dealMore();
        }
    }

    public void setBottomToolModel(BottomToolModel bottomToolModel) {
        this.bottomToolModel = bottomToolModel;
    }

    public void showNormalMainSpeakerDialog() {
        new ApplyMainDialog(context).setMsgText(R.string.hst_has_main_operate).show();
    }

    public void showShareMainSpeakerDialog() {
        new ApplyMainDialog(context).show();
    }

    /**
     * Both buttons dismiss the dialog and then ask the model to close all whiteboards, with false
     * from the left button and true from the right. The model must already be set when a button is
     * pressed.
     */
    public void showSaveWbDialog() {
        final SaveWbDialog saveWbDialog = new SaveWbDialog(context);
        saveWbDialog.setButtonClickListener(new StandardDialog.IButtonClickListener() {
            @Override
            public void onLeftButtonClick(View view) {
                saveWbDialog.dismiss();
                bottomToolModel.closeAllWB(false);
            }

            @Override
            public void onRightButtonClick(View view) {
                saveWbDialog.dismiss();
                bottomToolModel.closeAllWB(true);
            }
        });
        saveWbDialog.show();
    }

    /**
     * The menu is laid out for the orientation at the moment it is shown, and listeners are
     * notified only after show returns.
     */
    public void showAudioMenu() {
        getAudioMenuDialog().show(ScreenUtils.isPortrait(context));
        notifyDialogState(true);
    }

    public void showCameraMenu() {
        getCamerasMenuDialog().show(ScreenUtils.isPortrait(context));
        notifyDialogState(true);
    }

    public void showShareMenu() {
        getShareMenuDialog().show(ScreenUtils.isPortrait(context));
        notifyDialogState(true);
    }

    /**
     * The flag is applied to the reused dialog on every call, not only when the dialog is first
     * built.
     */
    public void showVideoMenu(Boolean needBroadCastVideo) {
        getVideoMenuDialog(needBroadCastVideo).show(ScreenUtils.isPortrait(context));
        notifyDialogState(true);
    }

    /**
     * Example: a main-speaker toast at t=1000 suppresses a speech toast at t=1400 (400 is not >
     * 500), but one at t=1501 is shown.
     */
    public void showSpeechStateToast(ViewState.SpeechState state) {
        //主讲状态toast显示后0.5s内不显示发言状态的toast
        if (System.currentTimeMillis() - mainSpeakerToastShowTime > 500) {
            ToastUtils.shortToast(state.getToastStrResId());
        }
    }

    public void showListenerNoPermissionToast() {
        ToastUtils.shortToast(R.string.hst_wb_wbnoapplicationforpermissiontoattendSpeaker);
    }

    public void showReceiveVideoDisableToast() {
        ToastUtils.shortToast(R.string.hst_reveive_video_disable_toast);
    }

    /**
     * The time is recorded before the toast so that any speech toast requested within the next 500
     * ms is skipped.
     */
    public void showMainSpeakerToast(ViewState.MainSpeakerState state) {
        mainSpeakerToastShowTime = System.currentTimeMillis();
        ToastUtils.shortToast(state.getToastResId());
    }

    public void setSpeechButtonState(ViewState.SpeechState speechState) {
        setTextViewState(speechState, speechTextView);
    }

    public void setVideoButtonView(ViewState.VideoState videoState) {
        setTextViewState(videoState, videoTextView);
    }

    public void setVideoTextView(String text) {
        videoTextView.setText(text);
    }

    public void setAudioTextView(String text) {
        speechTextView.setText(text);
    }

    /**
     * Only the share state is kept, because isShareButtonSharingState needs it later; the speech
     * and video states are just drawn.
     */
    public void setShareButtonState(ViewState.ShareState shareState) {
        this.shareState = shareState;
        setTextViewState(shareState, shareTextView);
    }

    public boolean isShareButtonSharingState() {
        return shareState != null && shareState.isSharingState();
    }

    /**
     * The badge is shown for any count; hideUnreadMsgView is the only path here that hides it.
     */
    public void setUnreadMsgViewState(int unreadCount) {
        if (unreadCount > MAX_SHOW_UNREAD_MSG_COUNT) {
            unreadMsgTextView.setText(getResources().getString(R.string.hst_max_unread_chat_msg));
        } else {
            unreadMsgTextView.setText(String.valueOf(unreadCount));
        }
        unreadMsgTextView.show();
    }

    /**
     * The text is updated even though the badge is then hidden.
     */
    public void hideUnreadMsgView(int unreadCount) {
        unreadMsgTextView.setText(String.valueOf(unreadCount));
        unreadMsgTextView.hide();
    }

    public void showGotoSettingDialog() {
        ReceiveDataRules.showGotoSettingDialog(context);
    }

    @Override
    protected void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        // Any orientation other than portrait, including undefined, is treated as landscape. Only
        // the camera and share menus are relaid out here, not the audio or video menus.
        if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            updateCameraDialogIfShowing(true);
            updateShareDialogIfShowing(true);
        } else {
            updateCameraDialogIfShowing(false);
            updateShareDialogIfShowing(false);
        }
    }

    private void updateCameraDialogIfShowing(boolean isPortrait) {
        // The layout update is applied only while the dialog is showing; a menu that is closed is
        // laid out again by its next show call.
        if (UiHelper.isShowing(camerasMenuDialog)) {
            camerasMenuDialog.updateLayoutByOrientation(isPortrait);
        }
    }

    private void updateShareDialogIfShowing(boolean isPortrait) {
        if (UiHelper.isShowing(shareMenuDialog)) {
            shareMenuDialog.updateLayoutByOrientation(isPortrait);
        }
    }

    /**
     * The audio menu receives the model at construction, so calling setBottomToolModel after the
     * first audio menu show does not change the model that dialog holds.
     */
    private AudioMenuDialog getAudioMenuDialog() {
        if (audioMenuDialog == null) {
            audioMenuDialog = new AudioMenuDialog(context, bottomToolModel);
            audioMenuDialog.setOnDismissListener(new DialogDismissListener());
        }
        return audioMenuDialog;
    }

    private CamerasMenuDialog getCamerasMenuDialog() {
        if (camerasMenuDialog == null) {
            camerasMenuDialog = new CamerasMenuDialog(context);
            camerasMenuDialog.setOnDismissListener(new DialogDismissListener());
        }
        return camerasMenuDialog;
    }

    /**
     * The dialog is built once, but needBroadCastVideo is reassigned on every request before it is
     * returned.
     */
    private VideoMenuDialog getVideoMenuDialog(Boolean needBroadCastVideo) {
        if (videoMenuDialog == null) {
            videoMenuDialog = new VideoMenuDialog(context);
            videoMenuDialog.setOnDismissListener(new DialogDismissListener());
        }

        videoMenuDialog.setNeedBroadCastVideo(needBroadCastVideo);
        return videoMenuDialog;
    }

    private ShareMenuDialog getShareMenuDialog() {
        if (shareMenuDialog == null) {
            shareMenuDialog = new ShareMenuDialog(context);
            shareMenuDialog.setOnDismissListener(new DialogDismissListener());
        }
        return shareMenuDialog;
    }

    /**
     * Called with true after each menu show and with false from each menu's dismiss listener. Even
     * with no listener registered, the camera and mic checks still run while the toolbar is
     * visible and has a model.
     */
    private void notifyDialogState(boolean show) {
        if (dialogStateListener != null) {
            dialogStateListener.onCameraOrShareDialogStateChanged(show);
        }
        if (getVisibility() == VISIBLE && bottomToolModel != null) {
            bottomToolModel.dealCheckCameraDisable();
            bottomToolModel.dealCheckMicDisable();
        }
    }

    /**
     * The state supplies both the text color and the top icon. The bounds are set to the
     * drawable's minimum size because setCompoundDrawables draws nothing for a drawable without
     * bounds.
     */
    private void setTextViewState(ViewState.BasicState basicState, TextView textView) {
        textView.setTextColor(context.getResources().getColor(basicState.getStateTextColorId()));
        Drawable preKeepTopDrawable = context.getResources().getDrawable(basicState.getStateDrawableResId());
        preKeepTopDrawable.setBounds(0, 0, preKeepTopDrawable.getMinimumWidth(), preKeepTopDrawable.getMinimumHeight());
        textView.setCompoundDrawables(null, preKeepTopDrawable, null, null);
    }

    /**
     * Each menu gets its own instance, and all of them report a dismissal as
     * notifyDialogState(false).
     */
    private class DialogDismissListener implements DialogInterface.OnDismissListener {

        @Override
        public void onDismiss(DialogInterface dialog) {
            notifyDialogState(false);
        }
    }

    public interface DialogStateListener {
        /**
         * 麦克风，摄像头，或共享 Dialog 关闭或者弹出
         *
         * @param show true dialog 弹出，false dialog 关闭
         */
        void onCameraOrShareDialogStateChanged(boolean show);
    }
}
