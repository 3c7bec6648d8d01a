/*
 * Shows and hides the meeting screen's top bar and BottomToolBar together with slide animations. A
 * Timer started in the constructor hides both bars 5 seconds after they appear, and each show
 * restarts it. The timer is stopped while the camera/share dialog is open. EventBus events 217 and
 * 218 show and hide the bars, a user-count listener rewrites the title, and audio parameter
 * changes swap the mute icon. onDestroy() stops the timer and drops the EventBus and user-count
 * registrations.
 */
package com.drabefen.fastmeetingcloud.presenter;

import android.content.res.Configuration;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.DimenRes;

import com.drabefen.fastmeetingcloud.EventDto.BaseDto;
import com.drabefen.fastmeetingcloud.R;
import com.drabefen.fastmeetingcloud.domain.GlobalData;
import com.drabefen.fastmeetingcloud.model.BottomToolModel;
import com.drabefen.fastmeetingcloud.model.Timer;
import com.drabefen.fastmeetingcloud.view.BottomToolBar;
import com.drabefen.fastmeetingcloud.view.InterruptibleRelativeLayout;
import com.drabefen.log.Logger;
import com.drabefen.manager.model.AudioModel;
import com.drabefen.manager.model.MeetingModel;
import com.drabefen.manager.model.UserHelper;
import com.drabefen.manager.model.UserModel;
import com.drabefen.manager.util.HandlerUtils;
import com.drabefen.manager.util.UiHelper;
import com.drabefen.nativeapi.adaptor.AudioParam;
import com.wbtech.ums.UmsAgent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 顶部和底部工具栏管理类
 */
public class ToolbarController implements BottomToolBar.DialogStateListener, AudioModel.OnAudioParamChangeListener {
    private static final String TAG = "ToolbarController";

    ImageButton meetingExitTextView;
    TextView meetingTitleTextView;
    ImageButton volumeImageButton;

    private InterruptibleRelativeLayout topBarRelativeLayout;
    private BottomToolBar bottomToolBar;
    private Timer toolbarTimer;
    private UserNumberListener userNumberListener;
    private BottomToolModel bottomToolModel;

    /**
     * Auto-hide delay and slide animation length, both in milliseconds.
     */
    private static final int TOOLBAR_HIDE_TIME = 5 * 1000;
    private static final int ANIMATION_DURATION = 200;

    /**
     * Stays false until two seconds after setup, and the volume button ignores clicks until then.
     */
    private boolean isOpening = false;

    /**
     * findView must run before initListeners, because the listeners attach to the buttons it
     * finds. The timer starts at once, so the bars hide 5 s after creation unless something stops
     * it.
     */
    public ToolbarController(InterruptibleRelativeLayout topBarRelativeLayout, BottomToolBar bottomToolBar) {
        this.topBarRelativeLayout = topBarRelativeLayout;
        this.bottomToolBar = bottomToolBar;
        findView(topBarRelativeLayout);
        initListeners();
        initAndStartTimer();
        bottomToolModel = new BottomToolModel(bottomToolBar);
    }

    private void findView(View view) {
        meetingTitleTextView = view.findViewById(R.id.meeting_title_textview);
        meetingExitTextView = view.findViewById(R.id.meeting_exit_textview);
        volumeImageButton = view.findViewById(R.id.volume_image_button);
    }

    private void initListeners() {
        setExitButtonListener();
        setVolumeListener();
        // Registration requires the @Subscribe method onToolbarEvent; onDestroy unregisters it.
        EventBus.getDefault().register(this);
        bottomToolBar.setDialogStateListener(this);
        userNumberListener = new UserNumberListener();
        UserModel.getInstance().addUserCountChangedListener(userNumberListener);
        AudioModel.getInstance().setOnAudioParamChangeListener(this);
    }

    private void initAndStartTimer() {
        // The callback goes through onHideTopAndBottomToolbar, which does nothing if the bars are
        // already hidden.
        toolbarTimer = new Timer(TOOLBAR_HIDE_TIME, new Timer.TimerCallback() {
            @Override
            protected void onTime() {
                onHideTopAndBottomToolbar();
            }
        });
        toolbarTimer.start();
    }

    private void setExitButtonListener() {
        meetingExitTextView.setOnClickListener(view -> {
            Logger.info(TAG, "exit room button called!");
            UmsAgent.onEvent(view.getContext(), "quit_meeting");
            EventBus.getDefault().post(new BaseDto(219));
        });
    }

    /**
     * 初始化静音按钮
     */
    private void setVolumeListener() {
        // 界面打开2秒后才允许点击静音按钮
        new Handler().postDelayed(() -> {
            isOpening = true;
        }, 2000);

        volumeImageButton.setOnClickListener(view -> {
            if (!isOpening) {
                return;
            }

            // The state is toggled first and then read back. setImageResource writes the same
            // value to AudioController again and picks the icon.
            AudioController.changeMuteState();
            setImageResource(AudioController.isMute());
        });
    }

    /**
     * Besides the icon, this also sets AudioController's mute flag, so volume callbacks routed
     * here change the mute state as well.
     */
    private void setImageResource(boolean isMute) {
        if (!isMute) {
            AudioController.setIsMute(false);
            volumeImageButton.setImageResource(R.drawable.titlebar_volume_selector);
        } else {
            AudioController.setIsMute(true);
            volumeImageButton.setImageResource(R.drawable.titlebar_mute_selector);
        }
    }

    private void setMeetingTitle(int onlineUsers) {
        String meetingTitle = MeetingModel.getInstance().getMeetingName();
        // The title is written at once with the user count in parentheses.
        meetingTitleTextView.setText(meetingTitle + "(" + onlineUsers + ")");
        // If the name was null, a second write after one second uses the pre-room name without a
        // count when available. Otherwise it re-reads the model name and appends the count.
        if (meetingTitle == null) {
            new Handler().postDelayed(() -> meetingTitleTextView.setText(
                    GlobalData.getPreRoomInfo() != null ?
                            GlobalData.getPreRoomInfo().getRoomName() : MeetingModel.getInstance().getMeetingName() + "(" + onlineUsers + ")"),
                    1000
            );
        }
    }

    /**
     * 初始化界面上所有的按钮的状态
     */
    public void initViews() {
        setMeetingTitle(UserModel.getInstance().getOnlineUserNumber());
        bottomToolModel.initBottomToolView();
    }

    public void updateViewsWithOrientation(int orientation) {
        // Portrait uses the top_title_width_exit height with 20 sp text, and landscape uses
        // toolbarHeightLand with 16 sp.
        if (Configuration.ORIENTATION_PORTRAIT == orientation) {
            setTopBarLinearLayoutHeightAndTextSize(R.dimen.top_title_width_exit, 20);
        } else {
            setTopBarLinearLayoutHeightAndTextSize(R.dimen.toolbarHeightLand, 16);
        }
    }

    /**
     * 设置会议的标题的高度，然后就是文字的字体大小
     */
    private void setTopBarLinearLayoutHeightAndTextSize(@DimenRes int dimenRes, float fontSize) {
        View childView = topBarRelativeLayout;
        ViewGroup.LayoutParams childParam = childView.getLayoutParams();
        // The dimension resource is resolved to pixels. The existing layout params are edited and
        // then set back so the new height is applied.
        childParam.height = childView.getContext().getResources().getDimensionPixelSize(dimenRes);
        childView.setLayoutParams(childParam);

        meetingTitleTextView.setTextSize(fontSize);
    }

    @Subscribe
    public void onToolbarEvent(BaseDto msgDto) {
        // BaseDto carries many event types, and this class reacts only to 217 and 218.
        switch (msgDto.getType()) {
            case 217:
                onShowTopAndBottomToolbar();
                break;

            case 218:
                onHideTopAndBottomToolbar();
                break;

            default:
                break;
        }
    }

    /*
     * 隐藏顶部和底部的动画操作
     */
    private void onHideTopAndBottomToolbar() {
        // The guard keeps the hide animation from replaying. Stopping the timer avoids a pointless
        // later hide.
        if (!isTopOrBottomToolbarVisible()) {
            return;
        }
        hideTopAndBottomToolbarWithAnimation();
        toolbarTimer.stop();
    }

    /**
     * 显示顶部和底部的动画操作
     */
    private void onShowTopAndBottomToolbar() {
        // Restarting the timer makes the bars hide again 5 s after each show.
        if (isTopOrBottomToolbarVisible()) {
            return;
        }
        showTopAndBottomToolbarWithAnimation();
        toolbarTimer.start();
    }

    /**
     * 通过动画的方式隐藏上面的View和下面的View，也就是下面的工具条看不到
     */
    private void hideTopAndBottomToolbarWithAnimation() {
        bottomToolBar.setVisibility(View.GONE);
        topBarRelativeLayout.setVisibility(View.GONE);
        bottomToolBar.setInterruptEvent(true);
        topBarRelativeLayout.setInterruptEvent(true);

        // The top bar slides up and the bottom bar slides down by their own heights. Example: a
        // 120 px top bar animates from 0 to -120 over 200 ms.
        Animation selfAnimation = new TranslateAnimation(0, 0, 0, -topBarRelativeLayout.getHeight());
        selfAnimation.setDuration(ANIMATION_DURATION);
        topBarRelativeLayout.startAnimation(selfAnimation);
        Animation bottomAnimation = new TranslateAnimation(0, 0, 0, bottomToolBar.getHeight());
        bottomAnimation.setDuration(ANIMATION_DURATION);
        bottomToolBar.startAnimation(bottomAnimation);
    }

    private void showTopAndBottomToolbarWithAnimation() {
        // Both bars start offset by their heights and slide back to 0. Interrupting is turned off
        // and visibility restored so they become usable again.
        Animation selfAnimation = new TranslateAnimation(0, 0, -topBarRelativeLayout.getHeight(), 0);
        selfAnimation.setDuration(ANIMATION_DURATION);
        topBarRelativeLayout.setAnimation(selfAnimation);
        Animation bottomAnimation = new TranslateAnimation(0, 0, bottomToolBar.getHeight(), 0);
        bottomAnimation.setDuration(ANIMATION_DURATION);
        bottomToolBar.setAnimation(bottomAnimation);

        bottomToolBar.setInterruptEvent(false);
        topBarRelativeLayout.setInterruptEvent(false);
        bottomToolBar.setVisibility(View.VISIBLE);
        topBarRelativeLayout.setVisibility(View.VISIBLE);
    }

    /**
     * 是否需要隐藏顶部和底部的的工具条
     */
    public boolean shouldHideTopAndBottomToolbar(MotionEvent motionEvent) {
        // True only when a bar is visible and the touch lies strictly between the top bar's lower
        // edge and the bottom bar's upper edge. Example: top bar at y 0 with height 120, bottom
        // bar at y 1800; a touch at 900 gives true, and a touch at 100 gives false.
        return isTopOrBottomToolbarVisible()
                && motionEvent.getY() > getTopToolbarYPosOnScreen()
                && motionEvent.getY() < getBottomToolbarYPosOnScreen();
    }

    private int getTopToolbarYPosOnScreen() {
        // The screen y of the top bar plus its height gives its lower edge.
        return UiHelper.getViewPosOnScreen(topBarRelativeLayout)[1] + topBarRelativeLayout.getHeight();
    }

    private int getBottomToolbarYPosOnScreen() {
        return UiHelper.getViewPosOnScreen(bottomToolBar)[1];
    }

    public boolean isTopOrBottomToolbarVisible() {
        // Either bar being visible counts, so hide and show treat the pair as one.
        return UiHelper.viewVisible(topBarRelativeLayout) || UiHelper.viewVisible(bottomToolBar);
    }

    public void onDestroy() {
        toolbarTimer.stop();
        bottomToolModel.onDestroy();
        EventBus.getDefault().unregister(this);
        UserModel.getInstance().removeUserCountChangedListener(userNumberListener);
    }

    /**
     * 打开或者关闭摄像头以及共享屏幕对话框的事件监听
     */
    @Override
    public void onCameraOrShareDialogStateChanged(boolean isDialogShowing) {
        // While the bars are hidden, dialog changes are ignored, so closing a dialog never
        // restarts the timer on hidden bars. Showing a dialog stops auto-hide, and closing it
        // starts a full new 5 s wait.
        if (!isTopOrBottomToolbarVisible()) {
            return;
        }
        if (isDialogShowing) {
            toolbarTimer.stop();
        } else {
            toolbarTimer.start();
        }
    }

    /**
     * 音量变化的监听器
     */
    @Override
    public void audioParamChange(AudioParam param) {
        // The change is posted to the main thread before the button is touched. A playVolume of 0
        // or less counts as muted.
        HandlerUtils.postToMain(() -> {
            if (param.playVolume > 0) {
                setImageResource(false);
            } else {
                setImageResource(true);
            }
        });
    }

    /**
     * Kept in a field so that the same instance can be removed in onDestroy.
     */
    private class UserNumberListener implements UserHelper.UserCountChangedListener {

        @Override
        public void onUserCountChanged(int userCount) {
            setMeetingTitle(userCount);
        }
    }

}
