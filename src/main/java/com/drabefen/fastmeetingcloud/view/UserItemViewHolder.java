/*
 * Builds and refreshes one row of the member list by inflating the row, binding a member to it,
 * and turning that member's role, speaking, audio and video state into a styled name plus icon
 * images, visibility and enabled flags. setUserAndView is the single refresh path, called from the
 * constructor and again whenever the row should show new member data. All state methods read the
 * stored user. Clicks on the main-speaker, audio and video icons return to this object, which
 * applies network and role rules before handing the action to the shared user, audio, video and
 * camera models.
 */
package com.drabefen.fastmeetingcloud.view;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.drabefen.fastmeetingcloud.R;
import com.drabefen.fastmeetingcloud.dialog.ApplyMainDialog;
import com.drabefen.fastmeetingcloud.model.ReceiveDataRules;
import com.drabefen.fastmeetingcloud.util.UserAction;
import com.drabefen.manager.model.AudioModel;
import com.drabefen.manager.model.BaseUser;
import com.drabefen.manager.model.CameraDeviceController;
import com.drabefen.manager.model.MeetingModel;
import com.drabefen.manager.model.UserModel;
import com.drabefen.manager.model.VideoModel;
import com.drabefen.manager.util.DensityUtil;
import com.drabefen.manager.util.NetUtils;
import com.drabefen.manager.util.ResUtils;
import com.wbtech.ums.UmsAgent;

/**
 * 成员列表子项视图
 */
public class UserItemViewHolder implements View.OnClickListener {

    private static final String TAG = "UserItemViewHolder";
    private View rootView;

    /**
     * 成员名称TextView
     */
    TextView userNameTextView;

    /**
     * 成员角色（主讲、主持人或电话用户）
     */
    ImageView roleImageView;

    /**
     * 视频图标
     */
    ImageView videoImageView;

    /**
     * 语音图标
     */
    ImageView audioImageView;

    /**
     * 主讲图标
     */
    ImageView mainImageView;

    /**
     * 界面对应的与会人员
     */
    private BaseUser user;

    private Context context;
    /**
     * When true, the main-speaker, audio and video icons are never updated and keep whatever state
     * the layout gives them, though their click listeners are still attached.
     */
    private boolean isHideVideoAndAudioImg;

    public UserItemViewHolder(Context context, BaseUser user,final ViewGroup parent,boolean isHideVideoAndAudioImg) {
        this.context = context;
        this.isHideVideoAndAudioImg = isHideVideoAndAudioImg;
        // attachToRoot is false, so parent only supplies layout parameters and the caller must add
        // getRootView() to a container itself.
        rootView = LayoutInflater.from(this.context).inflate(R.layout.item_user, parent, false);
        // Views must be found before setUserAndView, which writes to them.
        findView(rootView);
        setUserAndView(user);
        initListeners();
    }

    /**
     * 通过id获取指定控件
     *
     * @param rootView item布局的根视图
     */
    private void findView(View rootView) {
        roleImageView = rootView.findViewById(R.id.iv_role);
        videoImageView = rootView.findViewById(R.id.iv_video);
        audioImageView = rootView.findViewById(R.id.iv_audio);
        mainImageView = rootView.findViewById(R.id.iv_main);
        userNameTextView = rootView.findViewById(R.id.tv_username);
    }

    /**
     * 获得子项视图的根视图
     */
    public View getRootView() {
        return rootView;
    }

    /**
     * 初始化图标的监听器
     */
    private void initListeners() {
        videoImageView.setOnClickListener(this);
        audioImageView.setOnClickListener(this);
        mainImageView.setOnClickListener(this);
    }

    /**
     * Can be called again on an existing row to rebind it; each call recomputes name, role and,
     * unless icons are hidden, all three icon states from scratch.
     */
    public void setUserAndView(BaseUser user) {
        this.user = user;
        setUserNameViewState();
        setRoleViewState();

        if(!isHideVideoAndAudioImg){
            // 设置主讲图标状态
            setMainSpeakViewState();
            // 设置音频图标状态
            setAudioViewState();
            // 设置视频图标状态
            setVideoViewState();
        }


    }

    /**
     * 设置UserNameTextView的状态
     */
    private void setUserNameViewState() {
        String baseText = user.getNickName();
        // The nickname must be non-null; its length marks where the name ends and the optional
        // suffix begins.
        int userNameLength = baseText.length();
        if (user.isLocalUser()) {  // 若是本地用户，则增加本地用户标记后缀
            baseText += " " + context.getString(R.string.hst_local_user_mark);
        }
        int allTextLength = baseText.length();

        // For a local user named Tom, the text becomes Tom, a space and the local mark; range 0..3
        // gets the name colour and 3..end gets gray at 10sp. For a remote user both lengths are
        // equal, so the suffix spans cover an empty range.
        final SpannableString spannable = new SpannableString(baseText);
        // 用户名前景
        int userNameColor = getUserNameTextColor();
        // 后缀前景
        int defaultSubTextColor = ResUtils.getColor(R.color.textColorGray_8);
        // 后缀大小
        int subTextSize = DensityUtil.sp2pxOver(context, 10.0F);

        // 设置用户名颜色
        spannable.setSpan(new ForegroundColorSpan(userNameColor), 0, userNameLength,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // 设置后缀颜色
        spannable.setSpan(new ForegroundColorSpan(defaultSubTextColor), userNameLength, allTextLength,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // 设置后缀大小
        spannable.setSpan(new AbsoluteSizeSpan(subTextSize), userNameLength, allTextLength,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        userNameTextView.setText(spannable);
    }

    /**
     * 根据成员类型设置UserNameTextView的显示颜色
     *
     * @return UserNameTextView的显示颜色
     */
    private int getUserNameTextColor() {
        // A confirmed main speaker gets the speaking colour; chairs and all other members get the
        // same default colour.
        if (user.isMainSpeakerDone()) {
            return ResUtils.getColor(R.color.attend_speak_color);
        } else if (user.isChair()) {
            return ResUtils.getColor(R.color.textcolor_28282d);
        } else {
            return ResUtils.getColor(R.color.textcolor_28282d);
        }
    }

    /**
     * 设置RoleViewState的状态
     */
    private void setRoleViewState() {
        // 0 means no role; the icon is made INVISIBLE rather than GONE, so its space in the row is
        // kept.
        int roleResId = getRoleDrawableId();
        if (roleResId > 0) {
            roleImageView.setImageResource(roleResId);
            roleImageView.setVisibility(View.VISIBLE);
        } else {
            roleImageView.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * 首先判断与会人员的权限，其次判断与会人员的类型
     *
     * @return 成员权限和类型对应的资源Id
     */
    private int getRoleDrawableId() {
        // Checks run in priority order, so a main speaker who is also a chair or telephone user
        // shows only the speaker icon, and a telephone user who is chair shows the telephone icon.
        if (user.isMainSpeakerDone()) {
            return R.drawable.hst_ul_role_speaker;
        } else if (user.isTelephoneUser()) {
            return R.drawable.hst_ul_role_telphone;
        } else if (user.isChair()) {
            return R.drawable.hst_ul_role_host;
        }
        return 0;
    }

    /**
     * 设置mainImageView的显示状态
     */
    private void setMainSpeakViewState() {
        int visibility;
        // 主讲图标在成员处于主讲请求等待时要显示
        if (user.isMainSpeakerWait()) {
            visibility = View.VISIBLE;
        } else {
            visibility = View.GONE;
        }
        // Unlike the audio and video icons, this one uses GONE, freeing its space when no
        // main-speaker request is pending.
        mainImageView.setVisibility(visibility);
    }

    /**
     * 设置audioImageView的状态
     */
    private void setAudioViewState() {
        if (isAudioViewVisible()) {
            audioImageView.setVisibility(View.VISIBLE);
            // Visibility depends on the member's own permission and device, while the enabled
            // state depends on who is viewing.
            setAudioViewResAndEnable(isAudioViewEnable());
        } else {
            // 在成员权限为没有聊天权限或者设备未开启时设置不可见
            audioImageView.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * 判断audioImageView是否可见
     * <p/>
     * 成员有聊天权限且设备开启则可见，否则不可见
     *
     * @return true 表示 当前成员存在聊天权限且设备已开启，否则返回false
     */
    private boolean isAudioViewVisible() {
        return user.checkAudioPermission() && user.isAudioDeviceConnected();
    }

    /**
     * 判断audioImageView是否可用
     *
     * @return true 表示 当前成员是本地用户或本地用户有控制远程用户的权限，否则返回false
     */
    private boolean isAudioViewEnable() {
        // getLocalUser must return a non-null user here.
        BaseUser localUser = UserModel.getInstance().getLocalUser();
        boolean hasControlRemotePermission = localUser.checkControlRemotePermission();
        // The local member's own row is always enabled; other rows are enabled only when the local
        // user can control remote members.
        return user.isLocalUser() || hasControlRemotePermission;
    }

    /**
     * 设置audioImageView的资源文件和可用状态
     */
    private void setAudioViewResAndEnable(boolean isEnable) {
        if (isEnable) {
            setAudioViewEnableRes();
        } else {
            setAudioViewDisableRes();
        }
        // A disabled view does not deliver clicks, so onClick is not reached for this icon while
        // isEnable is false.
        audioImageView.setEnabled(isEnable);
    }

    /**
     * 当audioImageView不可用时设置其资源
     */
    private void setAudioViewDisableRes() {
        if (user.isSpeechDone()) {   // 聊天权限为true时的不可用
            audioImageView.setImageResource(R.drawable.hst_ul_microphone_applied_disable);
        } else if (user.isSpeechWait()) {    // 聊天权限处于wait状态时的不可用
            // A pending request shows the same applying icon whether the view is enabled or not.
            audioImageView.setImageResource(R.drawable.hst_ul_microphone_applying);
        } else {    // 聊天权限为false时的不可用
            audioImageView.setImageResource(R.drawable.hst_ul_microphone_disable);
        }
    }

    /**
     * 当audioImageView可用时设置其资源
     */
    private void setAudioViewEnableRes() {
        if (user.isSpeechDone()) {   // 聊天权限为true时的可用
            audioImageView.setImageResource(R.drawable.hst_ul_microphone_applied);
        } else if (user.isSpeechWait()) {    // 聊天权限处于wait状态时的可用
            audioImageView.setImageResource(R.drawable.hst_ul_microphone_applying);
        } else {  // 聊天权限为false时的可用
            audioImageView.setImageResource(R.drawable.hst_ul_microphone);
        }
    }

    /**
     * 设置videoImageView的状态
     */
    private void setVideoViewState() {
        if (isVideoViewVisible()) {
            videoImageView.setVisibility(View.VISIBLE);
            setVideoViewResAndEnable(isVideoViewEnable());
        } else {
            videoImageView.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * 判断videoImageView是否可见
     * <p/>
     * 当成员权限允许、设备连接且不是语音会议时videoImageView可见，否则不可见
     *
     * @return true 表示当前成员权限允许查看视频且视频设备已连接，否则返回false
     */
    private boolean isVideoViewVisible() {
        // In an audio-only meeting the video icon stays hidden even for members with a connected
        // camera and permission.
        boolean isAudioMeeting = MeetingModel.getInstance().isAudioMeeting();
        return user.isVideoDeviceConnected() && user.checkVideoPermission() && !isAudioMeeting;
    }

    /**
     * 判断videoImageView是否可用
     *
     * @return true 表示当前成员是本地用户或本地用户有控制远程用户的权限，否则返回false
     */
    private boolean isVideoViewEnable() {
        BaseUser localUser = UserModel.getInstance().getLocalUser();
        boolean hasControlRemotePermission = localUser.checkControlRemotePermission();
        return user.isLocalUser() || hasControlRemotePermission;
    }

    /**
     * 设置videoImageView的资源文件和可用状态
     */
    private void setVideoViewResAndEnable(boolean isEnable) {
        int resId;
        if (isEnable) {
            // Local member watching video while isVideoDone is false; onVideoClick tests the same
            // condition and closes that video on the next tap.
            if (user.isLocalUser() && !user.isVideoDone() && user.hasWatchVideo()) {
                resId = R.drawable.hst_toolbar_localcam_pressed;
            } else if (user.isVideoNone() || (user.isLocalUser() && !ReceiveDataRules.isReceiveVideoEnable())) {
                resId = R.drawable.hst_ul_camera;
            } else {
                resId = R.drawable.hst_ul_camera_applied;
            }
        } else {
            if (user.isVideoNone() || (user.isLocalUser() && !ReceiveDataRules.isReceiveVideoEnable())) {
                resId = R.drawable.hst_ul_camera_disable;
            } else {
                resId = R.drawable.hst_ul_camera_applied_disable;
            }
        }
        videoImageView.setImageResource(resId);
        videoImageView.setEnabled(isEnable);
    }

    @Override
    public void onClick(View view) {
        // Only the main-speaker icon acts without a network check; audio and video taps are
        // dropped silently when NetUtils reports no network.
        switch (view.getId()) {
            case R.id.iv_main:
                onMainClick();
                break;

            case R.id.iv_video:
                if (NetUtils.isNetworkAvailable()) {
                    onVideoClick();
                }
                break;

            case R.id.iv_audio:
                if (NetUtils.isNetworkAvailable()) {
                    onAudioClick();
                }
                break;

        }
    }

    /**
     * 申请主讲事件
     */
    private void onMainClick() {
        UserModel.getInstance().dealMainSpeaker(user);
    }

    /**
     * 视频点击事件
     * <p/>
     * 在本地用户视频显示打开时，点击关闭视频
     * 本地参会者不是主讲人且没有视频时，弹出主讲操作提示
     * 本地用户未开启接收视频时，弹出去设置的提示
     * 否则执行视频操作
     */
    private void onVideoClick() {
        // The analytics event is sent before any check below, so it counts every tap that reaches
        // here, including those that end in a dialog.
        UmsAgent.onEvent(context, "attendees_list_cam");

        // Same condition that selected the pressed local camera icon: the member's video is
        // removed from VideoModel, the camera is switched, and the icon is reset directly without
        // a full refresh.
        if (user.isLocalUser() && !user.isVideoDone() && user.hasWatchVideo()) {
            VideoModel.getInstance().removeVideoById(user.getUserID(), (byte) 0);
            CameraDeviceController.getInstance().switchRearAndFrontCamera(true);
            videoImageView.setImageResource(R.drawable.hst_ul_camera);
            return;
        }

        // Returns in both cases, so such a member never reaches UserAction.onVideo from here and
        // sees the prompt only when it has no video state.
        if (isLocalAttenderAndRemoteMainSpeaker()) {
            if (user.isVideoNone()) {
                ApplyMainDialog remindDialog = new ApplyMainDialog(context);
                remindDialog.setMsgText(R.string.hst_has_main_operate).show();
            }
            return;
        }

        // Checked after the attender rule, so an attender who is not main speaker never sees the
        // settings prompt.
        if (!ReceiveDataRules.isReceiveVideoEnable() && user.isLocalUser()) {
            ReceiveDataRules.showGotoSettingDialog(context);
            return;
        }

        UserAction.onVideo(context, user);
    }

    /**
     * 音频打开关闭事件
     */
    private void onAudioClick() {
        UmsAgent.onEvent(context, "attendees_list_mic");

        // Only reached when the icon is enabled and the network is available; the action for this
        // member is left to AudioModel.
        AudioModel.getInstance().broadcastAudio(user);
    }

    /**
     * 判断成员是否为本地参会者且不是主讲人
     */
    private boolean isLocalAttenderAndRemoteMainSpeaker() {
        // True only for the local member who is an attender and not a confirmed main speaker;
        // remote members always get false.
        return user.isLocalUser() && user.isAttender() && !user.isMainSpeakerDone();
    }

}
