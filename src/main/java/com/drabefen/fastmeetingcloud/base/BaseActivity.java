/*
 * Base for the app's activities. Each instance is registered with ActivityManager and as the
 * receiver of incoming instant-meeting invites, and it registers again on every resume so that the
 * activity in front handles them. An invite may first bring the app back from the desktop. It is
 * then dropped if it belongs to the meeting already open or if isBusy holds. Otherwise it is shown
 * as a call-in dialog outside a meeting, or as a two-button prompt inside one. Answering reports
 * acceptance to InstantMeetingModel and starts LoadingActivity to join the invited room. Closing
 * either dialog resets the shared "is_call_busy" flag.
 */
package com.drabefen.fastmeetingcloud.base;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.appcompat.app.AppCompatActivity;

import com.drabefen.fastmeetingcloud.EventDto.BaseDto;
import com.drabefen.fastmeetingcloud.R;
import com.drabefen.fastmeetingcloud.activity.AccountLoginActivity;
import com.drabefen.fastmeetingcloud.activity.LoadingActivity;
import com.drabefen.fastmeetingcloud.activity.MeetingActivity;
import com.drabefen.fastmeetingcloud.dialog.CallInDialog;
import com.drabefen.fastmeetingcloud.dialog.DoubleButtonDialog;
import com.drabefen.fastmeetingcloud.domain.GlobalData;
import com.drabefen.fastmeetingcloud.receiver.HstApplication;
import com.drabefen.fastmeetingcloud.sdk.HstLoginManager;
import com.drabefen.fastmeetingcloud.util.ToastUtils;
import com.drabefen.log.Logger;
import com.drabefen.manager.application.ActivityManager;
import com.drabefen.manager.beans.CompanyUserInfo;
import com.drabefen.manager.model.Instantmeeting.InstantMeetingModel;
import com.drabefen.manager.model.Instantmeeting.InstantMeetingOperation;
import com.drabefen.manager.model.MeetingInfo;
import com.drabefen.manager.model.MeetingModel;
import com.drabefen.manager.util.HandlerUtils;
import com.drabefen.manager.util.LogUtil;
import com.drabefen.manager.util.ScreenDeskUtil;
import com.drabefen.manager.util.ShareUtil;
import com.drabefen.nativeapi.adaptor.InviteData;

import java.lang.ref.WeakReference;

import org.greenrobot.eventbus.EventBus;

/**
 * activity的基类
 */
public abstract class BaseActivity extends AppCompatActivity implements InstantMeetingModel.OnReciverInviteCallBack {

    private static final String TAG = "BaseActivity";

    /**
     * Weak reference registered with ActivityManager; the same object is passed to removeActivity
     * in onDestroy, so it must not be replaced while the activity is alive.
     */
    protected WeakReference<Activity> activity;
    protected DoubleButtonDialog callRecDialog;
    protected CallInDialog callInDialog;
    protected InstantMeetingOperation operation;
    /**
     * Inviter of the invite most recently shown; onInviteCanceled dismisses a dialog only when the
     * cancel comes from this same user.
     */
    protected long callUserId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 设置来电监听
        InstantMeetingModel.getInstance().setOnReciverInviteCallBack(this);
        // 将Activity加入管理中
        activity = new WeakReference<>(this);
        ActivityManager.getInstance().addActivity(activity);
        operation = InstantMeetingOperation.getInstance();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // 回到前台时重新设置来电监听
        InstantMeetingModel.getInstance().setOnReciverInviteCallBack(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
    }

    @Override
    public void setContentView(@LayoutRes int layoutResID) {
        super.setContentView(layoutResID);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
    }

    /**
     * 初始化所有的View对象
     */
    protected void initViews() {
    }

    /**
     * 初始化数据
     */
    protected void initValues() {
    }

    /**
     * 初始化所有的View对象的事件监听
     */
    protected void initListeners() {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // 手动从ActivityManager中移除
        ActivityManager.getInstance().removeActivity(activity);
    }

    public void exitRoomList(boolean isHideOperation) {
        // 重置账号登录状态
        GlobalData.setIsAccountLogin(false);
        // Opening the login screen is skipped if this activity is already finishing; the flag
        // reset above happens either way.
        if (!BaseActivity.this.isFinishing()){
            BaseActivity.this.startActivity(new Intent(BaseActivity.this, AccountLoginActivity.class));
        }
    }

    /**
     * Busy when the "callSetting" preference (default true) is on while HstLoginManager reports
     * MeetingActivity, or when "is_call_busy" (default false) is set. Because && binds tighter
     * than ||, callSetting off inside a meeting with is_call_busy false counts as not busy, while
     * is_call_busy true counts as busy on any screen.
     */
    private boolean isBusy() {
        return ShareUtil.getBoolean(BaseActivity.this, "callSetting", true)
                && HstLoginManager.getInstance().isSpecifiedActivity(MeetingActivity.class)
                || ShareUtil.getBoolean(BaseActivity.this, "is_call_busy", false);
    }

    @Override
    public void onInviteIncome(long userId, long inviteId, InviteData inviteData) {

        Logger.verbose("Online", "onInviteIncome :" + userId);
        //如果是来电的时候，回到桌面，需要重新回到会议
        if (ScreenDeskUtil.isBackDesk) {
            String backClass = "";
            if (TextUtils.isEmpty(ScreenDeskUtil.backClassName)) {
                backClass = HstLoginManager.initClassName;//默认回到初始化的页面
            } else {
                backClass = ScreenDeskUtil.backClassName;//默认回到从桌面回去前的页面
            }

            ScreenDeskUtil.returnApp(BaseActivity.this, TextUtils.isEmpty(backClass) ? getClass().getName() : backClass);
            Logger.verbose("Online", "initClass:" + HstLoginManager.initClassName
                    + "\n baseClass:" + getClass().getName() + "\n  backClass:" + ScreenDeskUtil.backClassName);
        }

        // Inside a meeting, an invite whose code, turned into a string, equals the open meeting's
        // inviteCode is ignored. A null inviteCode skips this check.
        if (HstLoginManager.getInstance().isSpecifiedActivity(MeetingActivity.class)) {
            MeetingInfo meetingInfo = MeetingModel.getInstance().getMeetingInfo();
            if (meetingInfo.inviteCode != null) {
                if (meetingInfo.inviteCode.equals(String.valueOf(inviteData.getInviteCode()))) {
                    Logger.verbose("Online", "the inviteCode is null ? ->" + (meetingInfo.inviteCode != null));
                    return;
                }
            }
        }
        // This check runs after the meeting-code check, so an invite for the current meeting is
        // dropped without a busy log.
        if (isBusy()) {
            Logger.verbose("Online", "Quick Call In, But I am busy!");
            return;
        }
        // Stored before the dialog opens, so a cancel that arrives while it is showing can be
        // matched to it.
        callUserId = userId;
        if (!HstLoginManager.getInstance().isSpecifiedActivity(MeetingActivity.class)) {
            Logger.verbose("Online", "Quick Call In, I want to show Call In Dialog!");
            showRoomListRecvDialog(userId, inviteId, inviteData);
        } else {
            Logger.verbose("Online", "Quick Call In, I want to show Meeting Call In Dialog!");
            showMeetingRecvDialog(userId, inviteId, inviteData);
        }
    }

    @Override
    public void onInviteCanceled(long userId, long inviteId, int reason) {

        Logger.verbose("Online", "onInviteCanceled :" + reason);
        // Inside a meeting only callRecDialog can be open, and elsewhere only callInDialog. A
        // dialog is dismissed, with a reason toast, only if it is showing and belongs to the
        // inviter being canceled.
        if (HstLoginManager.getInstance().isSpecifiedActivity(MeetingActivity.class)) {
            if (callUserId == userId && null != callRecDialog && callRecDialog.isShowing()) {
                callRecDialog.dismiss();
                toastByReason(userId, reason);
            }
        } else {
            if (callUserId == userId && null != callInDialog && callInDialog.isShowing()) {
                callInDialog.dismiss();
                toastByReason(userId, reason);
            }
        }
    }

    /**
     * 1.自己取消，提示被叫对方已结束通话
     * 2.当前用户已忙，提示：其他终端确认通过。
     * 3.呼叫的用户超时无人应答
     *
     * @param userId user id
     * @param reason reason
     */
    private void toastByReason(long userId, int reason) {
        // Reason 1 shows its toast only for a non-zero user id, so reason 1 with userId 0 shows
        // nothing. Reason 2 is only logged, and any value other than 0, 1 or 2 falls to the
        // unknown-error toast.
        switch (reason) {
            case 0:
                ToastUtils.shortToast(R.string.hst_main_call_user_call_finsh);
                break;
            case 1:
                if (userId != 0) {
                    ToastUtils.shortToast(R.string.hst_global_other_ter_confim);
                }
                break;
            case 2:
                Logger.info(TAG, "NORMAL_LOCAL_TIMEOUT");
                break;
            default:
                ToastUtils.shortToast(R.string.hst_uknowError);
                break;
        }
    }

    protected void showRoomListRecvDialog(long userId, long inviteId, InviteData inviteData) {
        CompanyUserInfo userInfo = new CompanyUserInfo();
        userInfo.setUserId((int) inviteData.getInviter().getUserId());
        userInfo.setDisplayName(inviteData.getInviter().getUserName());
        // The dialog is attached to the activity HstLoginManager reports as current, which need
        // not be this instance.
        callInDialog = new CallInDialog(HstLoginManager.getInstance().getCurrentActivity().get(), userInfo);
        callInDialog.setCallName(userInfo.getDisplayName());
        callInDialog.setWayChangeListener(new CallInDialog.CallWayChangeListener() {
            @Override
            public void refuse() {
                LogUtil.i("Online", "refuse button click");
                // The refusal is sent to InstantMeetingModel before the dialog closes, so the
                // inviter is told even though the dismiss listener only clears the busy flag.
                InstantMeetingModel.getInstance().acceptInvite(userId, inviteId, false);
                callInDialog.dismiss();
            }

            @Override
            public void answer() {
                LogUtil.i("Online", "accept button click");
                InstantMeetingModel.getInstance().acceptInvite(userId, inviteId, true);
                // Joins the room identified by the invite code with isNoPassword false, after the
                // acceptance has been sent.
                enterRoom(inviteData.getInviteCode(), false);
                callInDialog.dismiss();
            }
        });
        // Any way of closing the dialog clears "is_call_busy", which isBusy reads.
        callInDialog.setOnDismissListener(dialogInterface ->
                ShareUtil.setShare(HstApplication.getContext(), "is_call_busy", false)
        );
        callInDialog.show();
    }

    /**
     * If the meeting prompt is already showing, this invite is ignored, so the first invite keeps
     * the prompt until it closes.
     */
    protected void showMeetingRecvDialog(long userId, long inviteId, InviteData inviteData) {

        //1 当前正在振铃就不再提示
        if (callRecDialog != null && callRecDialog.isShowing()) {
            //  the call recv dialog is showing , ignore this invite
            Logger.verbose("Online", "callRecDialog is Showing ");
            return;
        }

        // A new dialog replaces the field each time, and onInviteCanceled and
        // dismissMeetingRecvDialog act only on this latest instance.
        callRecDialog = new DoubleButtonDialog(BaseActivity.this);
        callRecDialog.setOnDismissListener(dialogInterface ->
                ShareUtil.setShare(HstApplication.getContext(), "is_call_busy", false)
        );
        //1.1 展示dialog
        callRecDialog.setTitle(getString(R.string.hst_invitation))
                .setContentData(String.format(getString(R.string.hst_invitation_call), inviteData.getInviter().getUserName()))
                .setLeftButtonText(getString(R.string.hst_call_refuse))
                .setRightButtonText(getString(R.string.hst_call_answer))
                .setListener(new DoubleButtonDialog.IOnClickListener() {
                    @Override
                    public void leftButtonClick(Dialog dialog) {
                        //1.2 拒绝接听
                        InstantMeetingModel.getInstance().acceptInvite(userId, inviteId, false);
                        dialog.dismiss();
                    }

                    @Override
                    public void rightButtonClick(Dialog dialog) {
                        //1.2 接听,离开当前房间，0.6 秒后进入接听的房间
                        dialog.dismiss();
                        InstantMeetingModel.getInstance().acceptInvite(userId, inviteId, true);
                        EventBus.getDefault().post(new BaseDto(213));
                        // The join runs on the main thread 600 ms after event type 213 has been
                        // posted to EventBus subscribers.
                        HandlerUtils.postDelayedToMain(() -> enterRoom(inviteData.getInviteCode(), false), 600);
                    }
                }).openTimer(true).openVibrator(true).initShow();

        // While shown, the prompt sets "is_call_busy" to true so isBusy rejects further invites;
        // the dismiss listener above sets it back to false.
        callRecDialog.setOnShowListener(dialogInterface ->
                ShareUtil.setShare(BaseActivity.this, "is_call_busy", true));
    }

    /**
     * Closes only the in-meeting prompt; a callInDialog that is open is left alone.
     */
    protected void dismissMeetingRecvDialog() {
        if (callRecDialog != null && callRecDialog.isShowing()) {
            callRecDialog.dismiss();
        }
    }

    /**
     * Starts LoadingActivity with request code 1 and the join action, passing the room id,
     * isNoPassword under "anony", and a nickname. The nickname comes from
     * InstantMeetingOperation's local user when present, otherwise from GlobalData's current user.
     */
    public void enterRoom(long roomId, boolean isNoPassword) {
        Intent intent = new Intent(BaseActivity.this, LoadingActivity.class);
        intent.putExtra("roomId", roomId);
        intent.putExtra("anony", isNoPassword);
        if (InstantMeetingOperation.getInstance().getLocalUser() != null) {
            intent.putExtra("nickname", InstantMeetingOperation.getInstance().getLocalUser().getDisplayName());
        } else {
            intent.putExtra("nickname", GlobalData.getCurrentUserInfo().getDisplayName());
        }
        intent.setAction("INTENT_ACTION_JOIN_MEETING");
        startActivityForResult(intent, 1);
        // overridePendingTransition must follow the start call so the animation applies to that
        // transition.
        BaseActivity.this.overridePendingTransition(R.anim.activity_translate6, R.anim.activity_translate5);
    }
}
