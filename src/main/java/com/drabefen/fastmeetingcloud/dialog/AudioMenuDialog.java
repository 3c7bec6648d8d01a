/*
 * A bottom menu for the local user with two actions: applying for or giving up the speaker role,
 * and turning the microphone off or on. Each show first relabels both buttons from the speech
 * state and AudioModel's disable flag, then registers a user-state listener that dismiss removes
 * again. A tap closes the menu and, only while the network is available, hands the action to
 * BottomToolModel.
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
import com.drabefen.fastmeetingcloud.model.BottomToolModel;
import com.drabefen.manager.application.BaseApplication;
import com.drabefen.manager.model.AudioModel;
import com.drabefen.manager.model.BaseUser;
import com.drabefen.manager.model.UserHelper;
import com.drabefen.manager.model.UserModel;
import com.drabefen.manager.util.DensityUtil;
import com.drabefen.manager.util.NetUtils;
import com.wbtech.ums.UmsAgent;

/**
 * Description：打开麦克风的菜单
 */
public class AudioMenuDialog extends BottomMenuDialog
        implements View.OnClickListener {

    TextView speakerAddioTextView;
    TextView disableAudioTextview;
    private Resources res;
    /**
     * Read once in the constructor; dealTextViewState and the listener both consult this same
     * reference.
     */
    private BaseUser localUser;
    private MainAndVideoListener listener;
    private BottomToolModel bottomToolModel;
    private UserModel userModel;

    public AudioMenuDialog(Context context, BottomToolModel bottomToolModel) {
        super(context);
        this.bottomToolModel = bottomToolModel;
        userModel = UserModel.getInstance();
        //获取本地用户
        localUser = userModel.getLocalUser();
        res = context.getResources();
        // The layout must be set before initViews, since findViewById needs the inflated views,
        // and initListener needs those views to be non-null.
        setContentView(R.layout.dialog_audio_menu);
        initViews();
        initValues();
        initListener();
    }

    @Override
    protected void initViews() {
        speakerAddioTextView = findViewById(R.id.speaker_audio_textview);
        disableAudioTextview = findViewById(R.id.disable_audio_textview);
    }

    @Override
    protected void initValues() {
        // Created once per dialog, so the same instance is added on show and removed on dismiss.
        listener = new MainAndVideoListener();
    }

    @Override
    protected void initListener() {
        speakerAddioTextView.setOnClickListener(this);
        disableAudioTextview.setOnClickListener(this);
    }

    @Override
    public void show() {
        // Labels and icons are refreshed before super.show so the menu never appears with text
        // left from a previous opening.
        dealTextViewState();
        super.show();
        // 注册主讲人和视频权限变化的通知
        UserModel.getInstance().addUserStateUpdateListener(listener);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // 取消主讲人和视频权限变化的通知
        UserModel.getInstance().removeUserStateUpdateListener(listener);
    }

    @Override
    public void onContentChanged() {
        super.onContentChanged();
    }

    @Override
    public void onClick(View v) {
        // The menu closes on any tap, even when the chosen action is then skipped for lack of
        // network.
        dismiss();
        int id = v.getId();
        if (id == R.id.disable_audio_textview) {           //开关麦克风
            dealDisableAudio();
        } else if (id == R.id.speaker_audio_textview) {    //申请/取消主讲人
            dealSpeakerAudio();
        }

    }

    private void dealSpeakerAudio() {
        if (NetUtils.isNetworkAvailable()) {
            bottomToolModel.dealSpeech();
        }
    }

    private void dealDisableAudio() {
        if (NetUtils.isNetworkAvailable()) {
            /**  关闭麦克风 */
            UmsAgent.onEvent(BaseApplication.getContext(), "disable_microphone");
            bottomToolModel.dealDisableSpeech();
        }
    }

    /**
     * 根据发言状态和麦克风状态更新按钮的文字和图片
     */
    private void dealTextViewState() {
        updateItemViewLayout();
        // Checked in this order; if none of the three states matches, the speaker button keeps the
        // text and icon it already had. The waiting state reuses the apply icon but offers
        // withdrawal.
        if (localUser.isSpeechDone()) {
            speakerAddioTextView.setText(R.string.hst_abandon_audio);
            setTextViewTopDrawable(speakerAddioTextView, R.drawable.hst_abande_speaker);

        } else if (localUser.isSpeechNone()) {
            speakerAddioTextView.setText(R.string.hst_speaker_audio);
            setTextViewTopDrawable(speakerAddioTextView, R.drawable.hst_apply_speaker);

        } else if (localUser.isSpeechWait()) {
            speakerAddioTextView.setText(R.string.hst_abandon_speaker);
            setTextViewTopDrawable(speakerAddioTextView, R.drawable.hst_apply_speaker);
        }

        // Each label names the action a tap will perform, so a disabled microphone shows the
        // enable option.
        if (AudioModel.getInstance().isDisableAudio()) {
            disableAudioTextview.setText(R.string.hst_enable_mic);
            setTextViewTopDrawable(disableAudioTextview, R.drawable.hst_enable_mic);
        } else {
            disableAudioTextview.setText(R.string.hst_disable_mic);
            setTextViewTopDrawable(disableAudioTextview, R.drawable.hst_disable_mic);
        }
    }

    /**
     * 更新item的布局
     */
    private void updateItemViewLayout() {
        // 35 dp converted to pixels becomes the speaker button's right margin, with END gravity,
        // and the microphone button's left margin, with START gravity.
        int twoItemMargin = DensityUtil.dp2pxOver(context, 35);
        setViewLayoutParams(speakerAddioTextView, Gravity.END, new int[]{0, 0, twoItemMargin, 0});
        setViewLayoutParams(disableAudioTextview, Gravity.START, new int[]{twoItemMargin, 0, 0, 0});

    }

    /**
     * 设置btn的布局
     */
    private void setViewLayoutParams(View view, int gravity, int[] margin) {
        // The cast requires the view's parent to be a LinearLayout; margin holds left, top, right,
        // bottom in that order.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) view.getLayoutParams();
        params.gravity = gravity;
        params.setMargins(margin[0], margin[1], margin[2], margin[3]);
        view.setLayoutParams(params);
    }

    /**
     * 设置TextView的文字上边的图片
     */
    private void setTextViewTopDrawable(TextView textView, int resId) {
        Drawable drawable = res.getDrawable(resId);
        // setCompoundDrawables draws with the drawable's own bounds, so they are set to its
        // minimum size first or the icon would not be drawn.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        textView.setCompoundDrawables(null, drawable, null, null);
    }

    private class MainAndVideoListener extends UserHelper.UserStateUpdateListener {

        private MainAndVideoListener() {
            super(96,
                    UserHelper.UserStateUpdateListener.ThreadMode.MAIN);
        }

        @Override
        public void onUserStateUpdate(int userAction, BaseUser user, BaseUser[] changedUsers) {
            // Action 64 takes the speaker path; every other action value is handled as a video
            // change for the given user.
            if (userAction == 64) {
                onUserMainSpeakerChanged();
            } else {
                onUserVideoChanged(user);
            }
        }

        /**
         * 主讲人被更新
         */
        private void onUserMainSpeakerChanged() {
            if (localUser.hasWatchVideo() && isShowing()) {
                dismiss();
            }
        }

        /**
         * 用户的视频状态改变
         *
         * @param user 发生改变的用户对象
         */
        private void onUserVideoChanged(BaseUser user) {
            // All four must hold: the changed user is the local one, it has the highest
            // permission, the menu is showing and the local user can watch video.
            if (user.isLocalUser() && user.checkHighestPermission()
                    && isShowing() && localUser.hasWatchVideo()) {
                dismiss();
            }
        }
    }
}
