/*
 * A roll-call prompt that cannot be cancelled, driven by MeetingModel's quick roll call callbacks.
 * On start, the listener stores the caller's id and guid, and preShow decides whether to show at
 * once or defer to reStartToShow when the app is in the background. On a locked screen it also
 * posts a notification until ACTION_USER_PRESENT arrives. A Handler holding the dialog weakly
 * counts down once per second, updating the button text and closing at zero. The button ack, a
 * stop callback and the countdown's end all close through dismissAndRemoveMsg.
 */
package com.drabefen.fastmeetingcloud.dialog;

import android.app.Activity;
import android.app.KeyguardManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Message;
import android.widget.Button;

import com.drabefen.fastmeetingcloud.R;
import com.drabefen.fastmeetingcloud.base.BaseDialog;
import com.drabefen.manager.model.MeetingModel;
import com.drabefen.manager.model.UserModel;
import com.drabefen.manager.util.AppUtils;
import com.drabefen.manager.util.ScreenDeskUtil;
import com.drabefen.manager.util.ServiceNotificationUtils;
import com.drabefen.manager.util.UiHelper;
import com.wbtech.ums.UmsAgent;

import java.lang.ref.WeakReference;

public class RollCallDialog extends BaseDialog {
    private static final int HANDLER_MSG_COUNT_DOWN = 1;
    private Button rollCallButton;

    /**
     * The WeakReference means the pending countdown messages do not by themselves keep the dialog
     * reachable.
     */
    private UIHandler handler = new UIHandler(this);
    /**
     * Seconds left; each HANDLER_MSG_COUNT_DOWN message lowers it by one.
     */
    private long timeCountdown;
    private long srcUserID;
    private String guid;


    // 是否需要等待Activity重新打开时才弹出来
    private boolean waitActivityRestartToShow = false;
    private ScreenBroadcastReceiver screenBroadcastReceiver;

    public RollCallDialog(Context context) {
        super(context);
        setContentView(R.layout.dialog_roll_call);
        initViews();
        initValues();
        initListener();
    }

    @Override
    protected void initViews() {
        rollCallButton = findViewById(R.id.roll_call_button);
    }

    @Override
    protected void initValues() {
        // The back key cannot close it; only dismissAndRemoveMsg paths do.
        setCancelable(false);
        // The listener is registered at construction, so roll-call starts reach this dialog before
        // it is ever shown.
        MeetingModel.getInstance().setQuickRollCallListener(new RollCallListener());
    }

    @Override
    protected void initListener() {
        rollCallButton.setOnClickListener(v -> {
            // The ack uses srcUserID and guid saved by the most recent startQuickRollCall.
            long currUserID = UserModel.getInstance().getLocalUser().getUserID();
            MeetingModel.getInstance().ackQuickRollCall(currUserID, srcUserID, guid);
            UmsAgent.onEvent(context, "Sign_in_Button_click");
            dismissAndRemoveMsg();
        });
    }

    /**
     * 当Activity重新打开时，调用
     */
    public void reStartToShow() {
        if (waitActivityRestartToShow) {
            // The flag is cleared before showing, so repeated calls show the dialog only once.
            waitActivityRestartToShow = false;
            super.show();
        }
    }

    /**
     * 预处理，判断当前对话框是否能显示，并处理相关的显示
     * @param timeCountdown 签到倒计时
     */
    private boolean preShow(long timeCountdown) {
        // 预先判断界面是否已经不可见了
        if (!UiHelper.isActivityActive((Activity) context)) {
            return false;
        }

        // 判断是否退到后台了
        waitActivityRestartToShow = ScreenDeskUtil.isBackDesk;
        // 移到前台，再显示该对话框
        if (ScreenDeskUtil.isBackDesk) {
            ScreenDeskUtil.returnApp(context, "com.drabefen.fastmeetingcloud.activity.MeetingActivity");
        }

        // 判断是否锁屏了
        KeyguardManager mKeyguardManager = (KeyguardManager) context.getSystemService(Context.KEYGUARD_SERVICE);
        // A locked screen does not change the return value; the dialog is shown and the
        // notification is added alongside it.
        if (mKeyguardManager != null && mKeyguardManager.inKeyguardRestrictedInputMode()) {
            startNotificationAndRegisterReceiver();
        }

        this.timeCountdown = timeCountdown;
        // The first tick runs at once. With 30, it shows 29 at 0 s and 0 at 29 s, then closes at
        // 30 s.
        handler.sendEmptyMessage(HANDLER_MSG_COUNT_DOWN);
        UmsAgent.onEvent(context, "Sign_in_PV");
        return !waitActivityRestartToShow;
    }

    public void dismissAndRemoveMsg() {
        // Clearing the flag stops reStartToShow from reopening a finished roll call.
        waitActivityRestartToShow = false;
        stopNotificationAndUnRegisterReceiver();
        handler.removeMessages(HANDLER_MSG_COUNT_DOWN);
        super.dismiss();
    }

    private void startNotificationAndRegisterReceiver() {
        ServiceNotificationUtils.startNotification(context, R.mipmap.icon_launcher, R.mipmap.launcher_notification,
                AppUtils.getAppName() + context.getString(R.string.hst_taking_roll_call),
                context.getString(R.string.hst_go_back_meeting_sing_in));
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(Intent.ACTION_USER_PRESENT);
        screenBroadcastReceiver = new ScreenBroadcastReceiver();
        context.registerReceiver(screenBroadcastReceiver, intentFilter);
    }

    private void stopNotificationAndUnRegisterReceiver() {
        // The null check makes a second call do nothing, as when ACTION_USER_PRESENT already
        // removed the receiver and the dialog is closed later.
        if (screenBroadcastReceiver != null) {
            ServiceNotificationUtils.stopNotification(context);
            context.unregisterReceiver(screenBroadcastReceiver);
            screenBroadcastReceiver = null;
        }
    }

    private class ScreenBroadcastReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (Intent.ACTION_USER_PRESENT.equals(intent.getAction())) {
                // 返回到前台时，取消通知
                stopNotificationAndUnRegisterReceiver();
            }
        }
    }

    private static class UIHandler extends Handler {
        private WeakReference<RollCallDialog> weakReference;

        UIHandler(RollCallDialog rollCallDialog) {
            weakReference = new WeakReference<>(rollCallDialog);
        }

        @Override
        public void handleMessage(Message msg) {
            RollCallDialog rollCallDialog = weakReference.get();
            switch (msg.what) {
                case HANDLER_MSG_COUNT_DOWN:

                    handlerMsgCountDown(rollCallDialog);
                    break;
                default:
                    break;
            }
        }

        private void handlerMsgCountDown(RollCallDialog rollCallDialog) {
            if (rollCallDialog.timeCountdown > 0) {
                --rollCallDialog.timeCountdown;
                String countDown = String.format(rollCallDialog.context.getString(R.string
                        .hst_sign_in), rollCallDialog.timeCountdown);
                rollCallDialog.rollCallButton.setText(countDown);
                sendEmptyMessageDelayed(HANDLER_MSG_COUNT_DOWN, 1000);
            } else {
                // Clears the receiver and the wait flag as well as closing the window.
                rollCallDialog.dismissAndRemoveMsg();
            }
        }
    }

    private class RollCallListener implements MeetingModel.IQuickRollCallListener {

        @Override
        public void startQuickRollCall(long srcUserID, String guid, long timeCountdown) {
            // The ids are stored before preShow because the button ack reads them later.
            RollCallDialog.this.srcUserID = srcUserID;
            RollCallDialog.this.guid = guid;
            if (preShow(timeCountdown)) {
                RollCallDialog.super.show();
            }
        }

        @Override
        public void stopQuickRollCall(long srcUserID, String guid) {
            // The arguments are ignored; any stop closes the current prompt.
            dismissAndRemoveMsg();
        }
    }
}
