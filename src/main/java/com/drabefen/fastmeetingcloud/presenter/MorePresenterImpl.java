/*
 * Drives the meeting's "more" panel: main-speaker controls, the share link, meeting info, back
 * navigation, and user invitations. onMoreViewVisible starts and stops EventBus delivery and the
 * main-speaker listener, so the panel only reacts to events while it is shown. The share entry
 * depends on room info being present and the local user being chair. It is disabled when the link
 * is opened and re-enabled in onResume.
 */
package com.drabefen.fastmeetingcloud.presenter;

import android.os.CountDownTimer;

import com.drabefen.fastmeetingcloud.EventDto.BaseDto;
import com.drabefen.fastmeetingcloud.contract.IMoreContract;
import com.drabefen.fastmeetingcloud.domain.GlobalData;
import com.drabefen.fastmeetingcloud.domain.MeetingRoomInfo;
import com.drabefen.fastmeetingcloud.model.umsuser.UmsUserFactory;
import com.drabefen.fastmeetingcloud.receiver.HstApplication;
import com.drabefen.fastmeetingcloud.util.ToastUtils;
import com.drabefen.log.Logger;
import com.drabefen.manager.model.BaseUser;
import com.drabefen.manager.model.Instantmeeting.InstantMeetingModel;
import com.drabefen.manager.model.MeetingModel;
import com.drabefen.manager.model.UserHelper;
import com.drabefen.manager.model.UserModel;
import com.drabefen.manager.util.FileUtils;
import com.drabefen.nativeapi.adaptor.InviteData;
import com.drabefen.nativeapi.adaptor.Inviter;
import com.wbtech.ums.UmsAgent;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class MorePresenterImpl implements IMoreContract.IMorePresenter {

    private static final String TAG = "MorePresenterImpl";
    private IMoreContract.IMoreView moreView;
    private UserModel userModel;
    private MainSpeakerStateListener listener;
    /**
     * Lets event 215 be posted only once per showing of the panel. It is reset when the panel
     * becomes visible.
     */
    private boolean backCalled = false;
    /**
     * Set by event 233 and cleared by 234. It is only read through isVncState.
     */
    private boolean vncState = false;


    /**
     * Once started, runs for one hour and ticks every 5 seconds, which is about 720 checks. Each
     * tick logs the free space or shows the low-space dialog. onFinish does nothing, so checking
     * stops after the hour.
     */
    CountDownTimer countDownTimer = new CountDownTimer(1 * 60 * 60 * 1000, 5000) {
        @Override
        public void onTick(long millisUntilFinished) {
            if (FileUtils.checkFreeSpace()) {
                Logger.info(TAG, "The phone has " + FileUtils.getSDFreeSpace() + " Space");
            } else {
                moreView.showMissSpaceDialog();
            }
        }

        @Override
        public void onFinish() {
        }
    };

    public MorePresenterImpl(IMoreContract.IMoreView moreView) {
        this.moreView = moreView;
        moreView.setPresenter(this);
        userModel = UserModel.getInstance();
        // Only created here. It is registered and removed in onMoreViewVisible.
        listener = new MainSpeakerStateListener();
    }

    @Override
    public void start() {
        setMainSpeakerLayoutVisibility();
    }

    @Override
    public void onResume() {
        // Only re-enables the share entry that onShare disabled. It never disables it.
        if (checkShareMeetingPermission()) {
            moreView.setShareLayoutEnable(true);
        }
    }

    @Override
    public boolean isVncState() {
        return vncState;
    }

    @Override
    public void onMoreViewVisible(boolean visible) {
        Logger.info(TAG, "moreView visible = " + visible);
        if (visible) {
            // A visible panel must be followed by a hidden one before it is shown again, because
            // EventBus registration and the user listener are paired across the two branches.
            EventBus.getDefault().register(this);
            UmsAgent.onEvent(HstApplication.getContext(), "more_load");
            backCalled = false;
            userModel.addUserStateUpdateListener(listener);
            setShareLayoutVisibility();
            refreshMainSpeakerStateChanged();
        } else {
            EventBus.getDefault().unregister(this);
            userModel.removeUserStateUpdateListener(listener);
            moreView.dismissPhonePremissionDialog();
        }
    }

    @Override
    public void onMainSpeaker() {
        UmsUserFactory.createUmsUser().moreMainSpeakerEvent();
        userModel.dealMainSpeaker(userModel.getLocalUser());
    }

    @Override
    public void onShare() {
        // The null check protects getAttendUrl. The share entry stays disabled until onResume
        // turns it back on.
        if (isPreRoomInfoNotNull()) {
            moreView.setShareLayoutEnable(false);
            moreView.showShare(getAttendUrl());
        }
    }

    @Override
    public void onMeetingInfo() {
        UmsUserFactory.createUmsUser().moreMeetingInfoEvent();
        moreView.showMeetingInfo();
    }

    @Override
    public void onBack() {
        if (!backCalled) {
            EventBus.getDefault().post(new BaseDto(215));
            backCalled = true;
        }
    }

    @Override
    public boolean checkPMPermissions() {
        // True only when the call right is exactly 1.
        return UserModel.getInstance().getLocalUser().getCallRight() == 1;
    }

    @Override
    public boolean checkBuyServers() {
        // Example: a buy-server value of 3 gives 3 % 2 == 1, which is true, and 4 gives false. In
        // Java a negative odd value such as -1 gives -1, which is also false.
        return UserModel.getInstance().getLocalUser().getBuyServer() % 2 == 1;
    }

    private void refreshMainSpeakerStateChanged() {
        // Any state other than none or wait is shown as done.
        if (userModel.getLocalUser().isMainSpeakerNone()) {
            moreView.setMainSpeakerLayoutNone();
        } else if (userModel.getLocalUser().isMainSpeakerWait()) {
            moreView.setMainSpeakerLayoutWait();
        } else {
            moreView.setMainSpeakerLayoutDone();
        }
    }

    private void setShareLayoutVisibility() {
        moreView.setShareLayoutVisibility(checkShareMeetingPermission());
    }

    private boolean checkShareMeetingPermission() {
        if (isPreRoomInfoNotNull()) {
            return userModel.getLocalUser().isChair();
        }
        return false;
    }

    private void setMainSpeakerLayoutVisibility() {
        moreView.setMainSpeakerLayoutVisibility(userModel.getLocalUser().checkMainSpeakPermission());
    }

    private boolean isPreRoomInfoNotNull() {
        return GlobalData.getRoomInfo() != null;
    }

    private String getAttendUrl() {
        MeetingRoomInfo info = GlobalData.getRoomInfo();
        // Precondition: room info is not null. A verify mode of 3 picks the non-registered user
        // URL and any other value picks the registered one.
        return info.getVerifyMode() == 3 ? info.getNonRegUserAttendURL() : info.getRegUserAttendURL();
    }

    @Subscribe(threadMode = org.greenrobot.eventbus.ThreadMode.MAIN)
    public void onEventMainThread(BaseDto dto) {
        switch (dto.getType()) {
            case 233:
                vncState = true;
                break;
            case 234:
                vncState = false;
                break;
            case 231:
                InviteData data = new InviteData();
                // The invite carries the meeting's invite code, the company ID, force set to
                // false, and the local user as inviter. The event's list must be an ArrayList, or
                // the cast on the next lines throws.
                data.setInviteCode(Long.valueOf(MeetingModel.getInstance().getMeetingInfo().inviteCode));
                data.setRoomCompanyId(GlobalData.getCompanyId());
                data.setForce(false);
                Inviter inviter = new Inviter();
                inviter.setUserName(UserModel.getInstance().getLocalUser().getNickName());
                inviter.setUserId(UserModel.getInstance().getLocalUser().getUserID());
                inviter.setTerminal("23");
                data.setInviter(inviter);
                InstantMeetingModel.getInstance().inviteUsers((ArrayList) dto.getListValue(), data);
                ToastUtils.shortToast("已向用户发起邀请");
                break;
        }

    }

    private class MainSpeakerStateListener extends UserHelper.UserStateUpdateListener {
        private MainSpeakerStateListener() {
            super(16448,
                    UserHelper.UserStateUpdateListener.ThreadMode.MAIN);
        }

        @Override
        public void onUserStateUpdate(int stateID, BaseUser user, BaseUser[] users) {
            // The listener runs on the main thread. Only state 64 for the local user refreshes the
            // main-speaker layout.
            if (user.isLocalUser()) {
                if (stateID == 64) {
                    refreshMainSpeakerStateChanged();
                }
            }
        }
    }

    /**
     * The recording callbacks and onStop do nothing here. EventBus and listener cleanup happens
     * when onMoreViewVisible(false) is called.
     */
    @Override
    public void onRecordStart() {

    }

    @Override
    public void onRecordStop(boolean isShowTip) {

    }

    @Override
    public void onStop() {

    }
}
