/*
 * Keeps the users of the current room in a concurrent map keyed by user id, plus the local user,
 * and receives the meeting core's room events. initMeetingRoom creates one MeetingRoomConfState,
 * gives it to each per-meeting model, registers this object and starts the room. From then on,
 * each user callback updates that user's RoomUserInfo in place, tells the matching model, and
 * notifies the listeners kept in UserHelper, either directly on the calling thread or posted to
 * the main thread. releaseMeetingRoom undoes this, and several callbacks only log.
 */
package com.drabefen.manager.model;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.drabefen.log.Logger;
import com.drabefen.manager.model.user.UserFactory;
import com.drabefen.manager.share.DocManager;
import com.drabefen.manager.share.MediaShareModel;
import com.drabefen.manager.share.VncRecvModel;
import com.drabefen.manager.share.VncSendModel;
import com.drabefen.nativeapi.adaptor.AudioMixParam;
import com.drabefen.nativeapi.adaptor.AudioParam;
import com.drabefen.nativeapi.adaptor.CallUserInfo;
import com.drabefen.nativeapi.adaptor.ChatMsgInfo;
import com.drabefen.nativeapi.adaptor.FileListItem;
import com.drabefen.nativeapi.adaptor.PrivateTalkInfo;
import com.drabefen.nativeapi.adaptor.RemoteAudioParam;
import com.drabefen.nativeapi.adaptor.RemoteCameraParam;
import com.drabefen.nativeapi.adaptor.RemoteVideoParam;
import com.drabefen.nativeapi.adaptor.RoomUserInfo;
import com.drabefen.nativeapi.adaptor.RoomWndState;
import com.drabefen.nativeapi.adaptor.State;
import com.drabefen.nativeapi.adaptor.VideoMixParam;
import com.drabefen.nativeapi.adaptor.VideoOSDParam;
import com.drabefen.nativeapi.adaptor.VideoParam;
import com.drabefen.nativeapi.adaptor.VideoPollingState;
import com.drabefen.nativeapi.adaptor.VoteInfo;
import com.drabefen.nativeapi.adaptor.VoteItemResult;
import com.drabefen.nativeapi.interfaces.MeetingRoomConfState;
import com.drabefen.nativeapi.interfaces.MeetingRoomConfStateNotify;
import com.drabefen.nativeapi.interfaces.UserManager;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The users of the meeting room, and the receiver of the room's events: initMeetingRoom creates the
 * room state of the meeting core, hands it to the models, and from then on every room event of the
 * meeting core arrives here and is handed on to the user list, the models and the listeners.
 */
public class UserModel implements MeetingRoomConfStateNotify {

    private static final String TAG = "UserModel";

    /**
     * volatile, so the double-checked locking in getInstance never hands out a partly built
     * object.
     */
    private static volatile UserModel instance;

    /**
     * Keyed by user id. As a ConcurrentHashMap it can be changed by callbacks while other code
     * iterates it, as getMainSpeakerUser does, without a ConcurrentModificationException.
     */
    private final Map<Long, BaseUser> users = new ConcurrentHashMap<>();
    private final UserHelper userHelper = new UserHelper();
    private final UserFactory userFactory = new UserFactory();
    /**
     * Posts listener calls and count updates onto the main thread.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Null before initMeetingRoom and after releaseMeetingRoom. The methods that call it without a
     * check, dealMainSpeaker and requestOrGiveUpLocalMainSpeaker, need a room that has been
     * entered.
     */
    private MeetingRoomConfState meetingRoomConfState;
    /**
     * Set by addUser when an arriving user's id equals the meeting core's local user id; null
     * until that user arrives and again after release.
     */
    private BaseUser localUser;

    private UserModel() {
    }

    public static UserModel getInstance() {
        // The first check skips the lock once the instance exists, and the second check under the
        // lock stops two threads from each creating one.
        if (instance == null) {
            synchronized (UserModel.class) {
                if (instance == null) {
                    instance = new UserModel();
                }
            }
        }
        return instance;
    }

    /**
     * Enters the meeting room from the meeting screen: creates the room state, hands it to the
     * models, registers for the room events and starts the room.
     */
    public synchronized void initMeetingRoom(Activity activity) {
        // A new room state on each entry. Every model below receives this same instance, so they
        // all act on one room.
        meetingRoomConfState = new MeetingRoomConfState();
        MeetingModel.getInstance().setMeetingRoomConfState(meetingRoomConfState);
        VideoModel.getInstance().setMeetingRoomConfState(meetingRoomConfState);
        AudioModel.getInstance().setMeetingRoomConfState(meetingRoomConfState);
        CameraDeviceController.getInstance().setMeetingRoomConfState(meetingRoomConfState);
        // PhoneModel also receives the meeting activity, wrapped in a WeakReference so this call
        // does not keep the activity alive.
        PhoneModel.getInstance().setMeetingRoomConfStateAndActivity(meetingRoomConfState, new WeakReference<>(activity));
        ChatModel.getInstance().setMeetingRoomConfState(meetingRoomConfState);
        VoteModel.getInstance().setMeetingRoomConfState(meetingRoomConfState);
        VncRecvModel.getInstance().setMeetingRoomConfState(meetingRoomConfState);
        VncSendModel.getInstance().setMeetingRoomConfState(meetingRoomConfState);
        MediaShareModel.getInstance().setMeetingRoomConfState(meetingRoomConfState);
        // Registers this object for the room events before startMainMeetingRoom, so the callbacks
        // already have a receiver when the room starts.
        meetingRoomConfState.initAction(this);
        meetingRoomConfState.startMainMeetingRoom();
    }

    /**
     * Leaves the room's events after the meeting screen closed: the room state is released and the
     * users, listeners and per-meeting models are dropped.
     */
    public synchronized void releaseMeetingRoom() {
        // The null check lets release run twice, or without an earlier init; the field is cleared
        // so onUserEnter for a batch sees the room as left.
        if (meetingRoomConfState != null) {
            meetingRoomConfState.release();
            meetingRoomConfState = null;
        }
        // After this, lookups by id return null, and the user callbacks that check for that ignore
        // events for the users that were dropped.
        users.clear();
        localUser = null;
        userHelper.clear();
        // Only these four models are released here; the other models keep their objects and
        // receive the new room state on the next initMeetingRoom.
        MeetingModel.releaseObj();
        VideoModel.releaseObj();
        AudioModel.releaseObj();
        ChatModel.releaseObj();
    }

    public BaseUser getLocalUser() {
        return localUser;
    }

    public BaseUser getUserById(long userId) {
        return users.get(userId);
    }

    public boolean isUserInMeeting(BaseUser user) {
        return user != null && users.containsKey(user.getUserID());
    }

    public int getOnlineUserNumber() {
        return users.size();
    }

    public BaseUser getMainSpeakerUser() {
        // Map order is unspecified, so if several users are in the done state, any one of them may
        // be returned; null when none is.
        for (BaseUser user : users.values()) {
            if (user.isMainSpeakerDone()) {
                return user;
            }
        }
        return null;
    }

    public boolean haveMainSpeaker() {
        return getMainSpeakerUser() != null;
    }

    /** The virtual user of a screen share box, or null. */
    public BaseUser getVncVirtualUser() {
        for (BaseUser user : users.values()) {
            // Returns the first virtual user found, in unspecified order, or null.
            if (user.getRoomUserInfo().isVirtualUser) {
                return user;
            }
        }
        return null;
    }

    /** The chair makes the user main speaker, or takes the role back from the main speaker. */
    public void dealMainSpeaker(BaseUser user) {
        // Toggles the role: done goes to none, and none or wait go to done. A user who is waiting
        // therefore has the request granted, and a main speaker loses the role.
        byte state = user.isMainSpeakerDone() ? State.State_None.getValue() : State.State_Done.getValue();
        meetingRoomConfState.userDataState(user.getUserID(), state);
    }

    /**
     * The local user gives the main speaker role up (or withdraws the request), or asks for it:
     * the chair takes it at once, others wait for the chair.
     */
    public void requestOrGiveUpLocalMainSpeaker() {
        // Needs the local user to have entered; getLocalUser is null before that.
        BaseUser user = getLocalUser();
        byte state;
        // Wait and done both lead to none, which withdraws a pending request or gives up a held
        // role. From none, the chair goes straight to done and anyone else to wait.
        if (!user.isMainSpeakerNone()) {
            state = State.State_None.getValue();
        } else if (user.isChair()) {
            state = State.State_Done.getValue();
        } else {
            state = State.State_Wait.getValue();
        }
        meetingRoomConfState.userDataState(user.getUserID(), state);
    }

    public void addUserCountChangedListener(UserHelper.UserCountChangedListener listener) {
        userHelper.addUserCountChangedListener(listener);
    }

    public void removeUserCountChangedListener(UserHelper.UserCountChangedListener listener) {
        userHelper.removeUserCountChangedListener(listener);
    }

    public void addUserStateUpdateListener(UserHelper.UserStateUpdateListener listener) {
        userHelper.addUserStateUpdateListener(listener);
    }

    public void removeUserStateUpdateListener(UserHelper.UserStateUpdateListener listener) {
        userHelper.removeUserStateUpdateListener(listener);
    }

    private BaseUser addUser(RoomUserInfo info) {
        // UserFactory builds the BaseUser; put replaces any earlier entry with the same id, so a
        // repeated entry or the rebuild in onUserRight keeps one user per id.
        BaseUser user = userFactory.createUser(info);
        user.localUser = info.userID == UserManager.getInstance().getLocalUserID();
        users.put(info.userID, user);
        if (user.localUser) {
            localUser = user;
        }
        return user;
    }

    private void notifyUserStateUpdate(int updateType, BaseUser user, BaseUser[] changedUsers) {
        // Listeners are grouped by update type in UserHelper. With no group for this type, nobody
        // is told.
        UserHelper.UserListenerParam param = userHelper.getUserListenerParamByType(updateType);
        if (param == null) {
            return;
        }
        // Posting listeners run at once on the thread that delivered the event, before the main
        // thread listeners, whose calls are only queued.
        for (UserHelper.UserStateUpdateListener listener : param.postingListeners) {
            listener.onUserStateUpdate(updateType, user, changedUsers);
        }
        for (UserHelper.UserStateUpdateListener listener : param.mainListeners) {
            mainHandler.post(() -> listener.onUserStateUpdate(updateType, user, changedUsers));
        }
    }

    private void notifyUserCountChanged() {
        // Read once, so every listener gets the same number even if users change before the posted
        // calls run.
        int count = users.size();
        for (UserHelper.UserCountChangedListener listener : userHelper.getUserCountChangedListeners()) {
            mainHandler.post(() -> listener.onUserCountChanged(count));
        }
    }

    @Override
    public void onWndState(RoomWndState wndState, boolean syn, boolean isNewProtocol) {
        // Video positions are updated from the window's data blocks first, then the layout type.
        VideoModel.getInstance().updateVideoPosition(wndState.splitArea.dataBlockList);
        MeetingModel.getInstance().updateLayoutType(wndState, isNewProtocol);
    }

    /**
     * The users already in the room when it is entered. The engine's message thread may hand them
     * on after the room was left again (released): they are not taken then.
     */
    @Override
    public void onUserEnter(RoomUserInfo[] userInfoList) {
        // Read once into a local, so the null check and the final initComplete use the same state
        // even if releaseMeetingRoom clears the field meanwhile.
        MeetingRoomConfState confState = meetingRoomConfState;
        if (confState == null) {
            return;
        }
        BaseUser[] entered = new BaseUser[userInfoList.length];
        for (int i = 0; i < userInfoList.length; i++) {
            // Each user is added and may become the local user; video is added for the whole batch
            // only afterwards.
            entered[i] = addUser(userInfoList[i]);
        }
        VideoModel.getInstance().addVideoByUsers(userInfoList);
        // Listeners get the first user, or null for an empty batch, together with the whole array.
        notifyUserStateUpdate(UserUpdateType.BATCH_ADD_USER, entered.length > 0 ? entered[0] : null, entered);
        notifyUserCountChanged();
        // Runs only after all users are in: the window state is refreshed and init completion
        // announced, and initComplete reaches the meeting core last.
        MeetingModel.getInstance().updateCurrentRoomWndState();
        MeetingModel.getInstance().notifyInitMeetingCompleted();
        confState.initComplete();
    }

    @Override
    public void onUserEnter(RoomUserInfo userInfo) {
        // Unlike the batch form, this does not check whether the room was released.
        BaseUser user = addUser(userInfo);
        VideoModel.getInstance().addVideoByUser(userInfo);
        notifyUserStateUpdate(UserUpdateType.ADD_USER, user, null);
        notifyUserCountChanged();
    }

    @Override
    public void onUserOnline(RoomUserInfo userInfo) {
        // A user coming online is handled like a new entry; addUser replaces the entry if the id
        // is already present.
        onUserEnter(userInfo);
    }

    @Override
    public void onUserLeave(long userId) {
        // remove returns null for an unknown id, so a second leave for the same user changes and
        // notifies nothing.
        BaseUser user = users.remove(userId);
        if (user == null) {
            return;
        }
        VideoModel.getInstance().removeVideoByUser(userId);
        notifyUserStateUpdate(UserUpdateType.REMOVE_USER, user, null);
        notifyUserCountChanged();
    }

    @Override
    public void onUserKicked(long userId) {
        // A kicked local user is not removed from the map; MeetingModel is told instead. Any other
        // kicked user is handled as a leave.
        if (localUser != null && userId == localUser.getUserID()) {
            MeetingModel.getInstance().notifyUserKicked(userId);
        } else {
            onUserLeave(userId);
        }
    }

    /** The main speaker role: none, requested (wait) or held (done). */
    @Override
    public void onUserDataState(long userId, byte onoff) {
        BaseUser user = users.get(userId);
        if (user == null) {
            return;
        }
        // Stored before the models are told, so they read the new state through the user object.
        user.getRoomUserInfo().dataState = onoff;
        MeetingModel.getInstance().onMainSpeakChange(user);
        VideoModel.getInstance().onMainSpeakChange(user);
        notifyUserStateUpdate(UserUpdateType.MAIN_SPEAKER, user, null);
    }

    @Override
    public void onUserVncState(long userId, byte onoff) {
        BaseUser user = users.get(userId);
        if (user == null) {
            return;
        }
        // The screen share state is stored first; VncRecvModel then reads it from the user.
        user.getRoomUserInfo().vncState = onoff;
        VncRecvModel.getInstance().updateVncState(user);
        notifyUserStateUpdate(UserUpdateType.VNC_STATE, user, null);
    }

    @Override
    public void onUserVncAudioState(long userId, byte onoff) {
        BaseUser user = users.get(userId);
        if (user == null) {
            return;
        }
        // The screen share audio id goes into vncAudioId, and VncRecvModel is updated the same way
        // as for the share state.
        user.getRoomUserInfo().vncAudioId = onoff;
        VncRecvModel.getInstance().updateVncState(user);
        notifyUserStateUpdate(UserUpdateType.VNC_AUDIO_STATE, user, null);
    }

    @Override
    public void onUserAudioState(long userId, byte audioOnoff, byte onoff) {
        BaseUser user = users.get(userId);
        if (user == null) {
            return;
        }
        // Only onoff is stored; audioOnoff is not used here.
        user.getRoomUserInfo().audioState = onoff;
        notifyUserStateUpdate(UserUpdateType.AUDIO_STATE, user, null);
    }

    /** A video channel of the user is broadcast (done) or no longer (none). */
    @Override
    public void onUserVideoState(long userId, byte videoOnoff, byte type) {
        BaseUser user = users.get(userId);
        if (user == null) {
            return;
        }
        // Sets the state of the channel with the id videoOnoff to type.
        user.getVideoManager().setChannelState(videoOnoff, type);
        // Only done and none change VideoModel; any other state, such as wait, updates only the
        // channel and the listeners.
        if (type == State.State_Done.getValue()) {
            VideoModel.getInstance().addVideoById(userId, videoOnoff);
        } else if (type == State.State_None.getValue()) {
            VideoModel.getInstance().removeVideoById(userId, videoOnoff);
        }
        notifyUserStateUpdate(UserUpdateType.VIDEO_STATE, user, null);
    }

    /** The user's devices changed: its video channels are read again from the meeting core. */
    @Override
    public void onUserAVInfoState(long userId) {
        BaseUser user = users.get(userId);
        // Needs both the room's user and the meeting core's current info; if either is missing,
        // the event is ignored.
        RoomUserInfo info = UserManager.getInstance().getUser(userId);
        if (user == null || info == null) {
            return;
        }
        // Only the video channel manager is taken over; the other fields of the stored
        // RoomUserInfo stay as they were.
        user.getRoomUserInfo().vclmgr = info.vclmgr;
        VideoModel.getInstance().addVideoByUser(user.getRoomUserInfo());
        notifyUserStateUpdate(UserUpdateType.AVINFO_STATE, user, null);
    }

    /** Media share: type 1 is the audio stream, 2 the video stream; onoff the share state. */
    @Override
    public void onUserMediaShare(long userId, byte type, byte shareType, byte onoff) {
        BaseUser user = users.get(userId);
        if (user == null) {
            return;
        }
        RoomUserInfo info = user.getRoomUserInfo();
        // The state is set for either stream; type 1 updates the audio id, and every other type
        // updates the video id.
        info.mediaShareState = onoff;
        if (type == 1) {
            info.mediaShareAudioId = shareType;
        } else {
            info.mediaShareVideoId = shareType;
        }
        // MediaShareModel receives both ids, including the one this event did not change.
        MediaShareModel.getInstance().updateMediaShareState(user, info.mediaShareAudioId, info.mediaShareVideoId);
        notifyUserStateUpdate(UserUpdateType.MEDIA_SHARE_STATE, user, null);
    }

    @Override
    public void onUserRight(long userId, byte bRight) {
        BaseUser user = users.get(userId);
        if (user == null) {
            return;
        }
        // The right is changed on the shared RoomUserInfo, so isChair and the other role checks on
        // the old BaseUser see it as well.
        user.getRoomUserInfo().userRight = bRight;
        // A new BaseUser is built from the same info and replaces the map entry, and localUser too
        // when it is the local user; listeners get this new object.
        BaseUser changed = addUser(user.getRoomUserInfo());
        notifyUserStateUpdate(UserUpdateType.USER_RIGHT, changed, null);
    }

    @Override
    public void onUserEnableChat(long userId, boolean enableChat) {
        BaseUser user = users.get(userId);
        if (user == null) {
            return;
        }
        // Stored on the user before ChatModel is told, so the chat permission checks that read
        // enableChat see the new value.
        user.getRoomUserInfo().enableChat = enableChat;
        ChatModel.getInstance().onUserEnableChat(userId, enableChat);
        notifyUserStateUpdate(UserUpdateType.CHAT_STATE, user, null);
    }

    @Override
    public void onEnableOnlineInvitation(long hostID, boolean enable) {
        BaseUser user = users.get(hostID);
        if (user == null) {
            return;
        }
        user.getRoomUserInfo().enableOnlineInvitation = enable;
        notifyUserStateUpdate(UserUpdateType.ONLINEINVITATION_STATE, user, null);
    }

    @Override
    public void onUserUpdateInfo(RoomUserInfo userInfo) {
        BaseUser user = users.get(userInfo.userID);
        if (user == null) {
            return;
        }
        // Only the nick name and the user name are copied from the update; the other fields are
        // left alone.
        user.getRoomUserInfo().strNickName = userInfo.strNickName;
        user.getRoomUserInfo().strUserName = userInfo.strUserName;
        notifyUserStateUpdate(UserUpdateType.USER_INFO, user, null);
    }

    @Override
    public void onUserWBMarkState(long userId, byte cmd) {
        BaseUser user = users.get(userId);
        if (user == null) {
            return;
        }
        user.getRoomUserInfo().wbMarkState = cmd;
        notifyUserStateUpdate(UserUpdateType.WBMARK_STATE, user, null);
    }

    @Override
    public void onChatMsg(ChatMsgInfo chatMsgInfo) {
        // Chat messages and the room's chat switches go straight to ChatModel and do not touch the
        // user map.
        ChatModel.getInstance().onChatMsg(chatMsgInfo);
    }

    @Override
    public void onRoomEnableChat(boolean enableChat) {
        ChatModel.getInstance().onRoomEnableChat(enableChat);
    }

    @Override
    public void onRoomEnablePubChat(boolean enablePubChat) {
        ChatModel.getInstance().onRoomEnablePubChat(enablePubChat);
    }

    @Override
    public void onRoomEnableP2PChat(boolean enableP2PChat) {
        ChatModel.getInstance().onRoomEnableP2PChat(enableP2PChat);
    }

    @Override
    public void onSessionClosed(long sessionID) {
        // Each session event is passed to MeetingModel as the matching SessionState, together with
        // the session id.
        MeetingModel.getInstance().notifySessionStateChanged(MeetingModel.SessionState.CLOSED, sessionID);
    }

    @Override
    public void onSessionReconnecting(long sessionID) {
        MeetingModel.getInstance().notifySessionStateChanged(MeetingModel.SessionState.RECONNECTING, sessionID);
    }

    @Override
    public void onSessionReconnected(long sessionID) {
        MeetingModel.getInstance().notifySessionStateChanged(MeetingModel.SessionState.RECONNECTED, sessionID);
    }

    @Override
    public void onCloseRoom(int reason) {
        MeetingModel.getInstance().notifyRoomClosed(reason);
    }

    @Override
    public void onInvitationCodeReq(String roomInfo) {
        MeetingModel.getInstance().setInvitationCode(roomInfo);
    }

    @Override
    public void onRoomEnableSaveWB(boolean saveWB) {
        // Stored in MeetingModel first, then announced, so listeners that read it see the new
        // value.
        MeetingModel.getInstance().setEnableSaveWb(saveWB);
        MeetingModel.getInstance().notifyUserWiterBoardEnable(saveWB);
    }

    @Override
    public void onRoomEnableVoiceMotivation(boolean enable) {
        MeetingModel.getInstance().onRoomEnableVoiceMotivation(enable);
    }

    @Override
    public void onStartQuickRollCall(long userID, String initIator, long groupId) {
        MeetingModel.getInstance().onStartQuickRollCall(userID, initIator, groupId);
    }

    @Override
    public void onStopQuickRollCall(long userID, String initIator) {
        MeetingModel.getInstance().onStopQuickRollCall(userID, initIator);
    }

    @Override
    public boolean onSetAudioParamByRemote(AudioParam audioParam) {
        // Always returns true after passing the parameters on.
        AudioModel.getInstance().setCurAudioParam(audioParam);
        return true;
    }

    @Override
    public boolean onSetVideoParamByRemote(VideoParam videoParam) {
        CameraDeviceController.getInstance().setVideoParam(videoParam);
        return true;
    }

    @Override
    public void onVideoPollingStateNotify(VideoPollingState videoPollingState) {
        VideoModel.getInstance().videoPollingNotify(videoPollingState);
    }

    @Override
    public void onAddFile(FileListItem fileItem) {
        // Files and folders are both added through DocManager.add and deleted through
        // DocManager.del, by guid.
        DocManager.add(fileItem);
    }

    @Override
    public void onDelFile(String fileGuid) {
        DocManager.del(fileGuid);
    }

    @Override
    public void onAddDir(FileListItem fileItem) {
        DocManager.add(fileItem);
    }

    @Override
    public void onDelDir(String dirGuid) {
        DocManager.del(dirGuid);
    }

    @Override
    public void onRenameRep(String src, String dst, long type) {
        DocManager.rename(src, dst, type);
    }

    @Override
    public void onMoveFileRep(String src, String dst, long type) {
        DocManager.moveDir(src, dst, type);
    }

    @Override
    public void onCallInvitationMsg(CallUserInfo[] callUserInfos) {
        // The array is copied into a new ArrayList, so PhoneModel gets a list it can change
        // without touching the array.
        PhoneModel.getInstance().onCallInvitationCallBack(new ArrayList<>(Arrays.asList(callUserInfos)));
    }

    @Override
    public void onCallListMsg(CallUserInfo callUserInfo) {
        PhoneModel.getInstance().onCallListCallBack(callUserInfo);
    }

    @Override
    public void onHangupMsg(CallUserInfo callUserInfo) {
        PhoneModel.getInstance().onHangUpCallBack(callUserInfo);
    }

    @Override
    public void onStateMsg(CallUserInfo callUserInfo) {
        PhoneModel.getInstance().onStateCallBack(callUserInfo);
    }

    @Override
    public void onStartVote(long groupId, VoteInfo voteInfo) {
        VoteModel.getInstance().onStartVoteCallBack(groupId, voteInfo);
    }

    @Override
    public void onStopVote(long groupId, long userId) {
        // VoteModel takes the user id first for stop and close, while start and broadcast result
        // take the group id first.
        VoteModel.getInstance().onStopVoteCallBack(userId, groupId);
    }

    @Override
    public void onCloseVote(long groupId, long userId) {
        VoteModel.getInstance().onCloseVoteCallBack(userId, groupId);
    }

    @Override
    public void onBrdVoteResult(long groupId, VoteInfo voteInfo) {
        VoteModel.getInstance().onBrdVoteResultCallBack(groupId, voteInfo);
    }

    @Override
    public void onVoteResult(long groupId, long targetUserId, boolean resultOpen, VoteItemResult[] itemsArray) {
        // From here on, the events are only logged; none of them changes a user, a model or a
        // listener.
        Logger.info(TAG, "onVoteResult vote " + groupId + " from " + targetUserId);
    }

    @Override
    public void onSilentNotify() {
        Logger.info(TAG, "onSilentNotify");
    }

    @Override
    public void onMeetingCharNotify(String viewString, int type) {
        Logger.info(TAG, "onMeetingCharNotify " + type);
    }

    @Override
    public void onSysMsg(int userId, String msgInfo) {
        Logger.info(TAG, "onSysMsg " + userId + ": " + msgInfo);
    }

    @Override
    public void onUserAudioOutMute(long userID, byte openMute) {
        Logger.info(TAG, "onUserAudioOutMute " + userID);
    }

    @Override
    public void onProprcessUserPrivateTalkState(PrivateTalkInfo privateTalkInfo) {
        Logger.info(TAG, "onProprcessUserPrivateTalkState");
    }

    @Override
    public void onUserPrivateTalkState(long inviterId, long mainRemoteId, long licensedSubRemoteId, byte inviteCount, byte type) {
        Logger.info(TAG, "onUserPrivateTalkState " + inviterId);
    }

    @Override
    public void onAVMixParamRep(AudioMixParam audioMixParam, VideoMixParam videoParam) {
        Logger.info(TAG, "onAVMixParamRep");
    }

    @Override
    public void onOSDParamNoitfy(VideoOSDParam videoOSDParam) {
        Logger.info(TAG, "onOSDParamNoitfy");
    }

    @Override
    public void onReqChairRightRet(byte cmd, int ret) {
        Logger.info(TAG, "onReqChairRightRet " + cmd + ", " + ret);
    }

    @Override
    public void onVideoPollPreNotify(long oldBegin, long oldEnd, byte oldPollState, long newBegin) {
        Logger.info(TAG, "onVideoPollPreNotify " + newBegin);
    }

    @Override
    public void onVideoParamRep(long videoEndPoint, long param1, RemoteVideoParam remoteVideoParam) {
        Logger.info(TAG, "onVideoParamRep " + videoEndPoint);
    }

    @Override
    public void onAudioParamRep(long audioEndPoint, long param1, RemoteAudioParam remoteAudioParam) {
        Logger.info(TAG, "onAudioParamRep " + audioEndPoint);
    }

    @Override
    public void onAvmpLoginResult(int retCode) {
        Logger.info(TAG, "onAvmpLoginResult " + retCode);
    }

    @Override
    public void onCameraParamRep(long videoEndPoint, long videoSourceType, RemoteCameraParam[] remoteCameraParamArray) {
        Logger.info(TAG, "onCameraParamRep " + videoEndPoint);
    }

    @Override
    public void onVNCControlState(long userId, long controlUserId, byte state) {
        Logger.info(TAG, "onVNCControlState " + userId);
    }

    @Override
    public void onAckQuickRollCall(long id, long userId, String userName) {
        Logger.info(TAG, "onAckQuickRollCall " + userId);
    }

    @Override
    public void onSetRoomRecord(byte record) {
        Logger.info(TAG, "onSetRoomRecord " + record);
    }

    @Override
    public void onSetRoomLock(byte lock) {
        Logger.info(TAG, "onSetRoomLock " + lock);
    }

    @Override
    public void onSetRoomMode(byte mode) {
        Logger.info(TAG, "onSetRoomMode " + mode);
    }

    @Override
    public void onRoomEnableSendFile(boolean sendFile) {
        Logger.info(TAG, "onRoomEnableSendFile " + sendFile);
    }

    @Override
    public void onRoomReservePresenterVideo(boolean reservePresenterVideo) {
        Logger.info(TAG, "onRoomReservePresenterVideo " + reservePresenterVideo);
    }

    @Override
    public void onTransDataFileStatus(long transId, long fileId, String md5, byte status) {
        Logger.info(TAG, "onTransDataFileStatus " + fileId);
    }

    @Override
    public void onSendFileNotify(long nUserID, String fileName, String md5, long dataLen, long transID, long timeStamp, String uploadUrl) {
        Logger.info(TAG, "onSendFileNotify " + fileName);
    }

    @Override
    public void onKnockUserNotify(long id, String userName, boolean isself) {
        Logger.info(TAG, "onKnockUserNotify " + userName);
    }
}
