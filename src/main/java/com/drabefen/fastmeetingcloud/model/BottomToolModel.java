/*
 * Links the bottom toolbar view to meeting state in both directions. Button handlers such as
 * dealSpeech, dealVideo and dealShare read the local user's role and state. They then open a menu,
 * dialog or toast, start an action, or post a numbered BaseDto on EventBus for other screens.
 * Changes flow back through Observer callbacks from the whiteboard, VNC and video singletons,
 * through EventBus events and through a user-state listener, and each one repaints a single
 * button. The constructor makes all of these registrations, so onDestroy must be called when the
 * toolbar goes away; otherwise the singletons keep this object and its toolbar reachable.
 */
package com.drabefen.fastmeetingcloud.model;

import android.view.View;

import com.drabefen.fastmeetingcloud.EventDto.BaseDto;
import com.drabefen.fastmeetingcloud.EventDto.ChatEvent;
import com.drabefen.fastmeetingcloud.R;
import com.drabefen.fastmeetingcloud.model.umsuser.UmsUserFactory;
import com.drabefen.fastmeetingcloud.view.BottomToolBar;
import com.drabefen.fastmeetingcloud.view.ViewState;
import com.drabefen.log.Logger;
import com.drabefen.manager.application.BaseApplication;
import com.drabefen.manager.model.AudioModel;
import com.drabefen.manager.model.BaseUser;
import com.drabefen.manager.model.MeetingModel;
import com.drabefen.manager.model.UserHelper;
import com.drabefen.manager.model.UserModel;
import com.drabefen.manager.model.VideoInfo;
import com.drabefen.manager.model.VideoModel;
import com.drabefen.manager.model.VoteModel;
import com.drabefen.manager.renraDor.RenraDorModel;
import com.drabefen.manager.share.VncRecvModel;
import com.drabefen.manager.share.VncSendModel;
import com.drabefen.manager.share.WhiteBoardManager;
import com.drabefen.manager.share.WhiteBoardModel;
import com.drabefen.nativeapi.interfaces.ConfDataContainer;

import java.util.Map;
import java.util.Observable;
import java.util.Observer;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class BottomToolModel implements Observer {

    private static final String TAG = "BottomToolModel";

    /**
     * View that this model drives; the constructor also hands this object to it, so its buttons
     * call back into the deal methods.
     */
    private BottomToolBar bottomToolBar;

    private UserModel userModel;
    /**
     * Kept in a field so onDestroy can remove the same listener instance that the constructor
     * added.
     */
    private MainAndAVListener mainAndAVListener;

    /**
     * Each of the six subscriptions made here is undone one-for-one in onDestroy. A second
     * instance created without destroying the first makes both react to every change.
     */
    public BottomToolModel(BottomToolBar bottomToolBar) {
        this.bottomToolBar = bottomToolBar;
        this.bottomToolBar.setBottomToolModel(this);

        userModel = UserModel.getInstance();

        EventBus.getDefault().register(this);
        mainAndAVListener = new MainAndAVListener();
        userModel.addUserStateUpdateListener(mainAndAVListener);
        WhiteBoardModel.getInstance().addObserver(this);
        VncSendModel.getInstance().addObserver(this);
        VncRecvModel.getInstance().addObserver(this);
        VideoModel.getInstance().addObserver(this);
    }


    /**
     * Sets the first speech and video button states from the local user, which must already exist.
     * In an audio-only meeting the camera controls get View.GONE, so they also stop taking layout
     * space.
     */
    public void initBottomToolView() {
        bottomToolBar.setSpeechButtonState(ViewState.getLocalSpeechState(userModel.getLocalUser()));
        bottomToolBar.setVideoButtonView(ViewState.getLocalVideoState(userModel.getLocalUser()));

        if (MeetingModel.getInstance().isAudioMeeting()) {
            bottomToolBar.setCameraLayoutVisible(View.GONE);
        }
    }

    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        userModel.removeUserStateUpdateListener(mainAndAVListener);

        WhiteBoardModel.getInstance().deleteObserver(this);
        VncSendModel.getInstance().deleteObserver(this);
        VncRecvModel.getInstance().deleteObserver(this);
        VideoModel.getInstance().deleteObserver(this);
    }

    /**
     * The click is reported before the permission check, so a listener's press is still recorded
     * even though only the toast follows.
     */
    public void dealSpeech() {
        Logger.info(TAG, "deal Audio Speech");
        eventSpeech();
        if (!checkPermissionOrShowToast()) {
            return;
        }

        Logger.info(TAG, "brodcastAudio");
        AudioModel.getInstance().broadcastAudio(userModel.getLocalUser());
    }

    /**
     * Toggles the disabled flag, then reads it back to choose the branch. Disabling mutes audio
     * through ConfDataContainer and shows DISABLE. Enabling unmutes and restores the button from
     * the speech state, checked as done, then wait, then none. If the user matches none of the
     * three, the button keeps its DISABLE look.
     */
    public void dealDisableSpeech() {
        AudioModel.getInstance().setDisableAudio(!AudioModel.getInstance().isDisableAudio());

        if (AudioModel.getInstance().isDisableAudio()) {
            ConfDataContainer.getInstance().setAudioMute(true);
            bottomToolBar.setSpeechButtonState(ViewState.SpeechState.DISABLE);
        } else {
            ConfDataContainer.getInstance().setAudioMute(false);
            if (UserModel.getInstance().getLocalUser().isSpeechDone()) {
                bottomToolBar.setSpeechButtonState(ViewState.SpeechState.DONE);
            } else if (UserModel.getInstance().getLocalUser().isSpeechWait()) {
                bottomToolBar.setSpeechButtonState(ViewState.SpeechState.WAIT);
            } else if (UserModel.getInstance().getLocalUser().isSpeechNone()) {
                bottomToolBar.setSpeechButtonState(ViewState.SpeechState.NONE);
            }
        }
    }

    public void dealSpeechDialog() {
        bottomToolBar.showAudioMenu();
    }

    /**
     * Checks run in a fixed order and the first match wins: listener refusal, then the camera menu
     * for a user who may watch video but is not on video, then the two video-request menus, then
     * the settings prompt when receiving video is off, and finally the camera menu unless the
     * direct-broadcast condition holds. When that last condition is true, nothing further happens
     * in this method.
     */
    public void dealVideo() {
        eventVideo();
        if (!checkPermissionOrShowToast()) {
            return;
        }

        // 拥有看视频权限但还未上视频时，显示摄像头菜单
        if (userModel.getLocalUser().hasWatchVideo() && !userModel.getLocalUser().isVideoDone()) {
            bottomToolBar.showCameraMenu();
            return;
        }

        // 1、本地用户为会议成员，且未成为主讲人，且未上视频时 显示申请成为主讲人菜单
        // 2、本地用户没有看视频权限时 显示申请上视频菜单
        if (shouldShowMainDialogRequestByVideo()) {
            bottomToolBar.showVideoMenu(false);
            return;
        } else if(!UserModel.getInstance().getLocalUser().hasWatchVideo()){
            bottomToolBar.showVideoMenu(true);
            return;
        }

        // 接收视频不可用时提示用户去设置
        if (!ReceiveDataRules.isReceiveVideoEnable()) {
            bottomToolBar.showGotoSettingDialog();
            return;
        }

        // 不满足直接开启前置摄像头广播的条件时，显示摄像头菜单
        if (!shouldOpenFrontCameraAndBoardCast()) {
            bottomToolBar.showCameraMenu();
            return;
        }
    }

    /**
     * True only for an attendee who is neither main speaker nor on video; dealVideo then opens the
     * video menu with false.
     */
    private boolean shouldShowMainDialogRequestByVideo() {
        BaseUser localUser = UserModel.getInstance().getLocalUser();
        return localUser.isAttender()
                && !localUser.isMainSpeakerDone()
                && !localUser.isVideoDone();
    }

    /**
     * True when the local user is not yet on video and either holds the highest permission or is
     * an attendee in a meeting with no main speaker. Example: attendee, haveMainSpeaker false,
     * isVideoDone false gives (false || true) && true = true.
     */
    private boolean shouldOpenFrontCameraAndBoardCast() {
        return (userModel.getLocalUser().checkHighestPermission()
                || (userModel.getLocalUser().isAttender() && !userModel.haveMainSpeaker()))
                && !userModel.getLocalUser().isVideoDone();
    }

    /**
     * The null check runs after the click is reported but before checkPermissionOrShowToast, which
     * dereferences the local user. Only a main speaker gets past the dialog. From there, the share
     * button's current look decides between opening the share menu and ending the share.
     */
    public void dealShare() {
        eventShare();
        if (userModel.getLocalUser() == null) {
            return;
        }

        if (!checkPermissionOrShowToast()) {
            return;
        }

        if (!userModel.getLocalUser().isMainSpeakerDone()) {
            bottomToolBar.showShareMainSpeakerDialog();
            return;
        }

        if (!bottomToolBar.isShareButtonSharingState()) {
            bottomToolBar.showShareMenu();
        } else {
            // The save prompt appears only when whiteboards exist, prompting is still pending and
            // a RenraDor device is connected; otherwise everything is closed without saving.
            if (!WhiteBoardManager.isEmpty()
                    && WhiteBoardModel.getInstance().isNeedPromptSaveWB()
                    && RenraDorModel.getInstance().getConnectedDevice() != null) {
                // Clearing the flag before the dialog means the next press while sharing skips the
                // prompt and goes straight to closeAllWB(false).
                WhiteBoardModel.getInstance().setNeedPromptSaveWB(false);
                bottomToolBar.showSaveWbDialog();
                return;
            } else {
                closeAllWB(false);
            }
        }

        // Reached after the share menu or closeAllWB; the save-dialog path returns before this
        // refresh.
        bottomToolBar.setShareButtonState(ViewState.getLocalShareState(userModel.getLocalUser()));
    }

    /**
     * The save flag is set before closeAllWb, so that call runs with the requested save choice
     * already in place. Both VNC states are read before stopRecvVirtualUserVnc runs, so events 112
     * and 111 are posted only for the sharing that was active. Receiving is then stopped, votes
     * are closed and event 209 is posted whatever the state, and the share button is repainted
     * last.
     */
    public void closeAllWB(final boolean isSaveWB) {
        WhiteBoardModel.getInstance().setSaveWB(isSaveWB);
        WhiteBoardModel.getInstance().closeAllWb();

        if (VncRecvModel.getInstance().isVirtualUserVncDone()) {
            EventBus.getDefault().post(new BaseDto(112));
        }
        if (VncSendModel.getInstance().isVnc()) {
            EventBus.getDefault().post(new BaseDto(111));
        }
        VncRecvModel.getInstance().stopRecvVirtualUserVnc();
        VoteModel.getInstance().closeAllVote();
        EventBus.getDefault().post(new BaseDto(209));
        bottomToolBar.setShareButtonState(ViewState.getLocalShareState(userModel.getLocalUser()));
    }

    /**
     * Reports the click, then posts event 208; unlike the speech, video and share handlers, no
     * listener check applies.
     */
    public void dealUser() {
        eventUsers();
        EventBus.getDefault().post(new BaseDto(208));
    }

    /**
     * Same pattern as dealUser, with event 207.
     */
    public void dealChat() {
        eventChat();
        EventBus.getDefault().post(new BaseDto(207));
    }

    /**
     * A disabled camera overrides everything with DISABLE and the disabled label. Otherwise a DONE
     * state from ViewState becomes LOCAL_WATCH when the user may watch video but is not on video,
     * and stays DONE otherwise. Every other state collapses to NONE before the camera label is
     * restored.
     */
    public void dealCheckCameraDisable() {
        if (VideoModel.getInstance().isDisableCamera()) {
            bottomToolBar.setVideoButtonView(ViewState.VideoState.DISABLE);
            bottomToolBar.setVideoTextView(BaseApplication.getContext().getString(R.string.hst_only_disable));
            return;
        }

        if (ViewState.getLocalVideoState(UserModel.getInstance().getLocalUser())
                == ViewState.VideoState.DONE) {
            if (userModel.getLocalUser().hasWatchVideo() && !userModel.getLocalUser().isVideoDone()) {
                bottomToolBar.setVideoButtonView(ViewState.VideoState.LOCAL_WATCH);
            } else {
                bottomToolBar.setVideoButtonView(ViewState.VideoState.DONE);
            }
        } else {
            bottomToolBar.setVideoButtonView(ViewState.VideoState.NONE);
        }
        bottomToolBar.setVideoTextView(BaseApplication.getContext().getString(R.string.hst_camera));
    }

    /**
     * Mirrors dealCheckCameraDisable for the microphone. Disabled audio wins; otherwise the button
     * follows the speech state in the order done, wait, none, and the speech label replaces the
     * disabled one.
     */
    public void dealCheckMicDisable() {
        if (AudioModel.getInstance().isDisableAudio()) {
            bottomToolBar.setSpeechButtonState(ViewState.SpeechState.DISABLE);
            bottomToolBar.setAudioTextView(BaseApplication.getContext().getString(R.string.hst_only_disable));
            return;
        }

        // 根据当前状态设置 SpeechButton
        if (UserModel.getInstance().getLocalUser().isSpeechDone()) {
            bottomToolBar.setSpeechButtonState(ViewState.SpeechState.DONE);
        } else if (UserModel.getInstance().getLocalUser().isSpeechWait()) {
            bottomToolBar.setSpeechButtonState(ViewState.SpeechState.WAIT);
        } else if (UserModel.getInstance().getLocalUser().isSpeechNone()) {
            bottomToolBar.setSpeechButtonState(ViewState.SpeechState.NONE);
        }
        bottomToolBar.setAudioTextView(BaseApplication.getContext().getString(R.string.hst_speech));
    }

    /**
     * Reports the click and posts event 206, again without a listener check.
     */
    public void dealMore() {
        eventMore();
        EventBus.getDefault().post(new BaseDto(206));
    }

    /**
     * Only the listener role is refused; every other role passes. Returns false after showing the
     * toast, so callers simply return.
     */
    private boolean checkPermissionOrShowToast() {
        if (userModel.getLocalUser().isListener()) {
            Logger.info(TAG, "Check Permission Or Show Toast");
            bottomToolBar.showListenerNoPermissionToast();
            return false;
        }

        return true;
    }

    /**
     * The observable's class picks the branch. Any VNC send or receive change repaints the share
     * button. Whiteboard data must be a Map holding a Long under "event", and only types 9 and 7
     * cause a repaint. The remaining registered source is VideoModel, whose data is a
     * VideoObserverMessage.
     */
    @Override
    public void update(Observable observable, Object data) {
        if (observable instanceof VncSendModel || observable instanceof VncRecvModel) {
            bottomToolBar.setShareButtonState(ViewState.getLocalShareState(userModel.getLocalUser()));
        } else if (observable instanceof WhiteBoardModel) {
            Map<String, Object> changes = (Map<String, Object>) data;
            int eventType = ((Long) changes.get("event")).intValue();
            if (eventType == 9 || eventType == 7) {
                bottomToolBar.setShareButtonState(ViewState.getLocalShareState(userModel.getLocalUser()));
            }
        } else {
            VideoModel.VideoObserverMessage message = (VideoModel.VideoObserverMessage) data;
            VideoInfo videoInfo = message.getChangedVideoInfo();
            // Only changes to the local user's own video matter here.
            if(videoInfo == null || !videoInfo.isLocalUser()){
                return;
            }
            BaseUser localUser = videoInfo.getVideoUser();
            // Once the local user is on video these notices are ignored; otherwise only VIDEO_ADD
            // and VIDEO_REMOVE change the button, to LOCAL_WATCH and NONE respectively.
            if(localUser == null || localUser.isVideoDone()){
                return;
            }
            VideoModel.VideoNotifyType notifyType = message.getMessageType();
            if(notifyType == VideoModel.VideoNotifyType.VIDEO_ADD){
                bottomToolBar.setVideoButtonView(ViewState.VideoState.LOCAL_WATCH);
            }else if(notifyType == VideoModel.VideoNotifyType.VIDEO_REMOVE){
                bottomToolBar.setVideoButtonView(ViewState.VideoState.NONE);
            }
        }
    }


    /**
     * ThreadMode.MAIN delivers on the UI thread, where the toolbar views may be changed. Type 102
     * is cast to ChatEvent, so any event posted with that type must be one. Type 108 repaints the
     * video button only while the local user is on video.
     */
    @Subscribe(threadMode = org.greenrobot.eventbus.ThreadMode.MAIN)
    public void onEventMainThread(BaseDto baseDto) {
        switch (baseDto.getType()) {
            case 102:
                handleChatMsgChanged((ChatEvent) baseDto);
                break;
            case 108:
                if (userModel.getLocalUser().isVideoDone()) {
                    bottomToolBar.setVideoButtonView(ViewState.getLocalVideoState(userModel.getLocalUser()));
                }
            default:
                break;
        }
    }

    /**
     * Any non-zero count, negative included, is shown on the unread badge; zero hides it.
     */
    private void handleChatMsgChanged(ChatEvent event) {
        int msgCount = event.getMsgCount();
        if (msgCount != 0) {
            bottomToolBar.setUnreadMsgViewState(msgCount);
        } else {
            bottomToolBar.hideUnreadMsgView(msgCount);
        }
    }

    /**
     * Each helper calls UmsUserFactory.createUmsUser() on every click rather than keeping the
     * result, then forwards one toolbar event.
     */
    private void eventSpeech() {
        UmsUserFactory.createUmsUser().bottomToolbarSpeechEvent();
    }

    private void eventVideo() {
        UmsUserFactory.createUmsUser().bottomToolbarVideoEvent();
    }

    private void eventShare() {
        UmsUserFactory.createUmsUser().bottomToolbarShareEvent();
    }

    private void eventUsers() {
        UmsUserFactory.createUmsUser().bottomToolbarUsersEvent();
    }

    private void eventChat() {
        UmsUserFactory.createUmsUser().bottomToolbarChatEvent();
    }

    private void eventMore() {
        UmsUserFactory.createUmsUser().bottomToolbarMoreEvent();
    }

    /**
     * Reacts only to state changes of the local user, and is called on the main thread as
     * requested in its constructor.
     */
    private class MainAndAVListener extends UserHelper.UserStateUpdateListener {

        /**
         * The value 112 equals 64 + 16 + 32, the three types handled in onUserStateUpdate.
         */
        private MainAndAVListener() {
            // 监听主讲人(64)、音频(16)、视频(32)状态变化
            super(112, UserHelper.UserStateUpdateListener.ThreadMode.MAIN);
        }

        @Override
        public void onUserStateUpdate(int stateType, BaseUser updateUser, BaseUser[] lstUser) {
            switch (stateType) {
                case 64:
                    onUserMainSpeakerChanged(updateUser);
                    break;
                case 16:
                    onUserAudioChanged(updateUser);
                    break;
                case 32:
                    onUserVideoChanged(updateUser);
                default:
                    break;
            }
        }

        /**
         * Toast and button take the new state first. dealCheckMicDisable runs afterwards, so a
         * disabled microphone still ends up showing DISABLE.
         */
        private void onUserAudioChanged(BaseUser updateUser) {
            if (updateUser.isLocalUser()) {
                ViewState.SpeechState speechState = ViewState.getLocalSpeechState(updateUser);

                bottomToolBar.showSpeechStateToast(speechState);
                bottomToolBar.setSpeechButtonState(speechState);

                dealCheckMicDisable();
            }
        }

        /**
         * dealCheckCameraDisable runs after the first repaint and may replace it with DISABLE,
         * LOCAL_WATCH or NONE.
         */
        private void onUserVideoChanged(BaseUser updateUser) {
            if (updateUser.isLocalUser()) {
                bottomToolBar.setVideoButtonView(ViewState.getLocalVideoState(updateUser));
                dealCheckCameraDisable();
            }
        }

        /**
         * The share button is repainted here along with the toast, because dealShare admits only a
         * main speaker.
         */
        private void onUserMainSpeakerChanged(BaseUser updateUser) {
            if (updateUser.isLocalUser()) {
                bottomToolBar.setShareButtonState(ViewState.getLocalShareState(userModel.getLocalUser()));
                bottomToolBar.showMainSpeakerToast(ViewState.getLocalMainSpeakerState(userModel.getLocalUser()));
            }
        }
    }
}
