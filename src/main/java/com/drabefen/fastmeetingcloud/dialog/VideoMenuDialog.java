/*
 * Bottom menu dialog with three actions on the local user's video: show or hide one's own video,
 * broadcast video or apply for main speaker, and flip the camera-disabled flag. The constructor
 * inflates the layout and then runs initViews, initValues and initListener in that order, so the
 * views exist before click listeners are bound and the state listener exists before show registers
 * it. show refreshes every label and icon from current user and video state, then displays the
 * dialog and subscribes to user-state events. dismiss unsubscribes, so events are handled only
 * between the two calls. A click dismisses first and then runs its action.
 */
package com.drabefen.fastmeetingcloud.dialog;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.drabefen.fastmeetingcloud.R;
import com.drabefen.fastmeetingcloud.model.ReceiveDataRules;
import com.drabefen.fastmeetingcloud.util.ToastUtils;
import com.drabefen.manager.model.BaseUser;
import com.drabefen.manager.model.CameraDeviceController;
import com.drabefen.manager.model.UserHelper;
import com.drabefen.manager.model.UserModel;
import com.drabefen.manager.model.VideoModel;
import com.drabefen.manager.util.DensityUtil;
import com.wbtech.ums.UmsAgent;

public class VideoMenuDialog extends BottomMenuDialog implements View.OnClickListener {

    LinearLayout localVideoContainer;
    TextView localVideoTextView;

    LinearLayout mainSpeakerContainer;
    TextView mainSpeakerTextview;

    LinearLayout disableVideoContainer;
    TextView disableVideoTextview;

    private Resources res;

    /**
     * Cached once in the constructor; the actions and most labels read this object, while the
     * main-speaker wait check in dealTextViewState fetches the local user from UserModel again.
     */
    private BaseUser localUser;
    private UserModel userModel = UserModel.getInstance();
    /**
     * Created in initValues, added in show and removed in dismiss.
     */
    private MainAndVideoListener listener;

    //true 时按钮为广播视频，否则为申请主讲
    private Boolean needBroadCastVideo;

    public VideoMenuDialog(Context context) {
        super(context);
        localUser = userModel.getLocalUser();
        res = context.getResources();

        setContentView(R.layout.dialog_video_menu);
        initViews();
        initValues();
        initListener();
    }

    /**
     * Set this before show: dealTextViewState reads it to pick the middle item's label, and
     * onClick reads it to pick that item's action.
     */
    public void setNeedBroadCastVideo(Boolean needBroadCastVideo) {
        this.needBroadCastVideo = needBroadCastVideo;
    }

    @Override
    protected void initViews() {
        disableVideoTextview = findViewById(R.id.disable_video_textview);
        disableVideoContainer = findViewById(R.id.disable_video_linearlayout);

        localVideoTextView = findViewById(R.id.local_video_textview);
        mainSpeakerTextview = findViewById(R.id.main_speaker_textview);

        mainSpeakerContainer = findViewById(R.id.main_speaker_linearlayout);
        localVideoContainer = findViewById(R.id.local_video_linearlayout);

        // All three items are made visible here whatever the layout's initial visibility says.
        mainSpeakerContainer.setVisibility(View.VISIBLE);
        localVideoContainer.setVisibility(View.VISIBLE);
        disableVideoContainer.setVisibility(View.VISIBLE);
    }

    @Override
    protected void initValues() {
        listener = new MainAndVideoListener();
    }

    @Override
    protected void initListener() {
        localVideoTextView.setOnClickListener(this);
        mainSpeakerTextview.setOnClickListener(this);
        disableVideoTextview.setOnClickListener(this);
    }

    @Override
    public void show() {
        // Labels are rebuilt before super.show so the dialog never opens with state left over from
        // an earlier showing.
        dealTextViewState();
        super.show();

        UserModel.getInstance().addUserStateUpdateListener(listener);
    }

    @Override
    public void dismiss() {
        super.dismiss();

        // Every close path goes through here, including clicks and closes triggered by the state
        // listener, so the listener added in show is always removed.
        UserModel.getInstance().removeUserStateUpdateListener(listener);
    }

    @Override
    public void onContentChanged() {
        super.onContentChanged();
    }

    @Override
    public void onClick(View v) {
        // Dismissing before acting removes the state listener first, so state changes caused by
        // the chosen action are not delivered to this dialog.
        dismiss();
        switch (v.getId()) {
            case R.id.local_video_textview:
                UmsAgent.onEvent(context, "attendees_participant_viewing");
                dealLocalVideo();
                break;

            case R.id.main_speaker_textview:// 广播视频/上主讲权限
                // True: broadcast local video, but only when ReceiveDataRules allows receiving
                // video, otherwise show the dialog pointing to settings. False: open the
                // apply-for-main-speaker dialog.
                if (needBroadCastVideo) {
                    if (ReceiveDataRules.isReceiveVideoEnable()) {
                        CameraDeviceController.getInstance().broadcastLocalVideo(true);
                    } else {
                        ReceiveDataRules.showGotoSettingDialog(context);
                    }
                } else {
                    dealMainSpeaker();
                }
                break;

            case R.id.disable_video_textview:
                UmsAgent.onEvent(context, "disable_camera");
                dealDisableVideo();
                break;
        }
    }

    // 切换视频观看 UI
    private void dealLocalVideo() {
        // When isVideoDone is true, watching one's own video is not offered; a toast is shown and
        // nothing else changes.
        if(localUser.isVideoDone()){
            ToastUtils.shortToast(R.string.hst_not_support_check_local);
            dismiss();
            return;
        }
        // Toggle: when already watching, the local video is removed and
        // switchRearAndFrontCamera(true) is called; otherwise the local video is added. Both calls
        // pass the local user id with byte 0.
        if (localUser.hasWatchVideo()) {
            VideoModel.getInstance().removeVideoById(localUser.getUserID(), (byte) 0);
            CameraDeviceController.getInstance().switchRearAndFrontCamera(true);

        } else {
            VideoModel.getInstance().addVideoById(localUser.getUserID(), (byte) 0);
        }
    }

    // disable camera
    private void dealDisableVideo() {
        // 如果是禁止的，则可以取消禁止
        VideoModel.getInstance().setDisableCamera(!VideoModel.getInstance().isDisableCamera());
    }

    private void dealMainSpeaker() {
        // Only opens ApplyMainDialog with the hst_has_main_operate message text.
        new ApplyMainDialog(context).setMsgText(R.string.hst_has_main_operate).show();
    }

    private void dealTextViewState() {
        // Item margins and gravity are reset on every show, before any label is chosen.
        updateItemViewLayout();

        if (localUser.hasWatchVideo()) {
            localVideoTextView.setText(R.string.hst_close_video_local);
        } else {
            localVideoTextView.setText(R.string.hst_show_video_local);
        }

        // disable camera 状态，如果被禁止了，则按钮就显示为允许
        if (VideoModel.getInstance().isDisableCamera()) {
            disableVideoTextview.setText(R.string.hst_open_camera_local);
            setTextViewTopDrawable(disableVideoTextview, R.drawable.hst_camera_enable);
        } else {
            disableVideoTextview.setText(R.string.hst_disable_video_local);
            setTextViewTopDrawable(disableVideoTextview, R.drawable.hst_camera_disable);
        }

        // Checked in priority order: a pending main-speaker request wins, so a waiting user sees
        // the applying label even when needBroadCastVideo is true.
        if (UserModel.getInstance().getLocalUser().isMainSpeakerWait()) {
            mainSpeakerTextview.setText(R.string.hst_title_mainspeck_appling);
            setTextViewTopDrawable(mainSpeakerTextview, R.drawable.menu_video_speakering_state);
        } else if (needBroadCastVideo) {
            mainSpeakerTextview.setText(R.string.hst_broadcast_video);
            setTextViewTopDrawable(mainSpeakerTextview, R.drawable.menu_video_brocast_state);
        } else {
            mainSpeakerTextview.setText(R.string.hst_title_mainspeck);
            setTextViewTopDrawable(mainSpeakerTextview, R.drawable.menu_video_speaker_state);
        }
    }

    // 重置 item 的横向位置
    private void updateItemViewLayout() {
        // 35dp converted to pixels for this screen; the local video item gets it as a right margin
        // with END gravity, the main speaker item as a left margin with START gravity.
        int distance = DensityUtil.dp2pxOver(context, 35.0F);

        setViewLayoutParams(localVideoTextView, Gravity.END, new int[]{0, 0, distance, 0});
        setViewLayoutParams(mainSpeakerTextview, Gravity.START, new int[]{distance, 0, 0, 0});
    }

    /**
     * margin holds left, top, right, bottom in the order setMargins takes them; the cast requires
     * the view's parent to be a LinearLayout.
     */
    private void setViewLayoutParams(View view, int gravity, int[] margin) {
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) view.getLayoutParams();
        params.gravity = gravity;
        params.setMargins(margin[0], margin[1], margin[2], margin[3]);
        view.setLayoutParams(params);
    }

    /**
     * Picks resIdSelected or resIdNormal by isSelected, then sets it as the top drawable the same
     * way as the two-argument overload.
     */
    private void setTextViewTopDrawable(TextView view, int resIdSelected, int resIdNormal, boolean isSelected) {
        Drawable drawable;
        if (isSelected) {
            drawable = res.getDrawable(resIdSelected);
        } else {
            drawable = res.getDrawable(resIdNormal);
        }
        // setCompoundDrawables draws nothing without bounds, so bounds are set to the drawable's
        // minimum size.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        view.setCompoundDrawables(null, drawable, null, null);
    }

    private void setTextViewTopDrawable(TextView view, int resId) {
        Drawable drawable = res.getDrawable(resId);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        view.setCompoundDrawables(null, drawable, null, null);
    }

    private class MainAndVideoListener extends UserHelper.UserStateUpdateListener {

        /**
         * Subscribes with value 96 and ThreadMode.MAIN, so callbacks run on the main thread, where
         * isShowing and dismiss are called.
         */
        private MainAndVideoListener() {
            // 监听主讲状态(64)与视频状态变化
            super(96, UserHelper.UserStateUpdateListener.ThreadMode.MAIN);
        }

        @Override
        public void onUserStateUpdate(int userStateEvent, BaseUser localUser,
                                      BaseUser[] updatedUsers) {
            // Event 64 is handled as a main-speaker change; every other event delivered here is
            // treated as a video change.
            if (userStateEvent == 64) {
                // 主讲状态变化
                onUserMainSpeakerChanged();
            } else {
                // 视频状态变化
                onUserVideoChanged(localUser);
            }

        }

        private void onUserMainSpeakerChanged() {
            // 主讲状态变化时，如正在观看本地视频则关闭对话框
            if (localUser.hasWatchVideo() && isShowing()) {
                dismiss();
            }
        }

        /**
         * The parameter shadows the outer field: the isLocalUser check uses the callback's user,
         * while the watch check below reads the dialog's cached localUser through
         * VideoMenuDialog.this.
         */
        private void onUserVideoChanged(BaseUser localUser) {
            // 本地用户视频状态变化，对话框状态需要相应变化
            if (!localUser.isLocalUser()) {
                return;
            }

            // Closes only when that user passes checkHighestPermission, the dialog is showing and
            // the cached local user is watching its own video.
            if (localUser.checkHighestPermission()) {
                if (isShowing() && VideoMenuDialog.this.localUser.hasWatchVideo()) {
                    dismiss();
                }
            }
        }

    }

}
