/*
 * Turns network-type changes and meeting session events into prompts on the meeting view. The
 * constructor registers this presenter with EventBus and attaches one inner listener to both
 * meeting models, and onDestroy undoes each of these registrations. start shows at most one tip,
 * and only on its first call. Network types arrive as EventBus events of type 104 and are
 * de-duplicated through lastNetType. The session callbacks share the isMeetingCanJoin flag, so the
 * "network disabled" prompt appears once, and room-closed or kicked events also clear that flag.
 */
package com.drabefen.fastmeetingcloud.presenter;

import android.app.Activity;

import com.drabefen.fastmeetingcloud.EventDto.BaseDto;
import com.drabefen.fastmeetingcloud.contract.ConnectStateContract;
import com.drabefen.fastmeetingcloud.model.ReceiveDataRules;
import com.drabefen.manager.model.Instantmeeting.InstantMeetingModel;
import com.drabefen.manager.model.MeetingModel;
import com.drabefen.manager.share.VncSendModel;
import com.drabefen.manager.util.NetUtils;
import com.drabefen.manager.util.ScreenDeskUtil;
import com.drabefen.manager.util.UiHelper;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 会议中几种连接状态的逻辑处理类
 */

public class ConnectStatePresenterImpl implements ConnectStateContract.IConnectStatePresenter {

    private ConnectStateContract.IConnectStateView view;
    private Activity activity;
    /**
     * Cleared by setMobileNetTipsShowFlag(true); shouldShowMobileNetTips returns false while this
     * is false.
     */
    private boolean showMobileNetTips = true;
    private ConnectStateListener connectStateListener;
    /**
     * Starts true and goes false on room closed, on kick, or on a session state other than
     * reconnecting or reconnected; it only stops showNetworkDisable from repeating.
     */
    private boolean isMeetingCanJoin = true;
    private boolean isStarted = false;
    /**
     * Sentinel that matches no type compared below, so the first real network event is never
     * treated as a repeat.
     */
    private int lastNetType = -9999;


    public ConnectStatePresenterImpl(ConnectStateContract.IConnectStateView view, Activity activity) {
        this.view = view;
        this.activity = activity;
        this.view.setPresenter(this);

        // Each registration here is matched in onDestroy; skipping onDestroy leaves this presenter
        // reachable from EventBus and both singletons.
        EventBus.getDefault().register(this);
        connectStateListener = new ConnectStateListener();
        MeetingModel.getInstance().addConnectStateListener(connectStateListener);
        InstantMeetingModel.getInstance().setSessionStateListener(connectStateListener);
    }

    @Override
    public void start() {
        // A second start call is a no-op, so the tips below show only once per presenter.
        if (isStarted) {
            return;
        }
        isStarted = true;

        // The mobile-data tip takes priority; the "never receive video" tip shows only when the
        // mobile tip is not shown.
        if (shouldShowMobileNetTips(NetUtils.getNetType())) {
            view.showMobileNetTips();
        } else if (!ReceiveDataRules.isReceiveVideoEnable()) {
            view.showChangeNeverReceiveTip();
        }
    }

    @Override
    public void onStop() {

    }

    @Override
    public void setMobileNetTipsShowFlag(boolean hide) {
        // The parameter is inverted: passing true hides the tip.
        showMobileNetTips = !hide;
    }

    @Override
    public void onDestroy() {
        MeetingModel.getInstance().removeConnectStateListener(connectStateListener);
        InstantMeetingModel.getInstance().setSessionStateListener(null);

        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onEventMainThread(BaseDto dto) {
        // 网络类型变化
        if (dto.getType() == 104) {
            onNetworkChanged(dto.getIntValue());
        }
    }

    private void onNetworkChanged(int netType) {

        int oldNetType = lastNetType;
        // Example: two consecutive events carrying 1 leave the second with nothing to do.
        if (oldNetType == netType) {
            return;
        }

        // Recorded before the foreground check, so a change seen in the background still updates
        // the last type, and a later identical event is ignored.
        lastNetType = netType;

        // 如果应用不可见，则不用处理
        if (!ReceiveDataRules.isAppForeground()) {
            return;
        }


        // Type 0 is treated as mobile data and type 1 as Wi-Fi; other types only update
        // lastNetType.
        if (shouldShowMobileNetTips(netType)) {
            view.showMobileNetTips();
        } else if (netType == 1) {
            // Returns whether the mobile tip was visible, which decides the auto-receive case
            // below.
            boolean mobileNetTipsShowed = view.hideMobileNetTips();

            // 切换到Wifi
            if (ReceiveDataRules.receiveVideoWifiOnly()) {
                // 只收Wifi情况，保持继续接收的逻辑

                view.showConnectedWifiReceiveVideoToast();

                ReceiveDataRules.notifyReceiveVideoTypeChanged(true);
            } else if ((oldNetType == -1 || mobileNetTipsShowed) && ReceiveDataRules.receiveVideoWifiAndData()) {
                // 接收Wifi和流量情况下，首次连接Wifi或离开流量时显示了流量提示框，自动接收

                ReceiveDataRules.notifyReceiveVideoTypeChanged(true);
            }
        }
    }

    private boolean shouldShowMobileNetTips(int netType) {

        // Example: netType 0, tips enabled and the Wi-Fi-only rule active gives true; with neither
        // receive rule active it gives false.
        return netType == 0
                && showMobileNetTips
                && (ReceiveDataRules.receiveVideoWifiOnly() || ReceiveDataRules.receiveVideoWifiAndData());
    }

    /**
     * 返回应用
     */
    private void returnApp() {
        // Only brings the meeting activity back when screen sharing is active and the desktop was
        // shown.
        if (VncSendModel.getInstance().isVnc() && ScreenDeskUtil.isBackDesk) {
            ScreenDeskUtil.returnApp(activity, "com.drabefen.fastmeetingcloud.activity.MeetingActivity");
        }
    }

    /**
     * 会议连接状态
     */
    private class ConnectStateListener implements MeetingModel.IConnectStateListener {

        /**
         * While the activity is inactive every state is dropped, including the isMeetingCanJoin
         * update.
         */
        @Override
        public void onSessionStateChanged(MeetingModel.SessionState sessionState, long sessionId) {
            // 如果会议页面不可见，则不用提示
            if (!UiHelper.isActivityActive(activity)) {
                return;
            }

            if (sessionState == MeetingModel.SessionState.RECONNECTING) {
                // 正在重连

                returnApp();

                view.showSessionReconnecting();
            } else if (sessionState == MeetingModel.SessionState.RECONNECTED) {
                // 已重连

                view.showSessionReconnectedToast();
            } else {
                // 网络异常导致会议不能使用
                if (isMeetingCanJoin) {
                    isMeetingCanJoin = false;

                    view.showNetworkDisable();
                }
            }
        }

        @Override
        public void onRoomClosed(int param) {
            // 如果会议页面不可见，则不用提示
            if (!UiHelper.isActivityActive(activity)) {
                return;
            }

            isMeetingCanJoin = false;

            returnApp();

            // 房间解散
            view.showRoomClosed();
        }

        @Override
        public void onUserKicked(long sessionId) {
            // 如果会议页面不可见，则不用提示
            if (!UiHelper.isActivityActive(activity)) {
                return;
            }

            isMeetingCanJoin = false;

            returnApp();
            // 被踢出会议
            view.showKicked();
        }
    }
}
