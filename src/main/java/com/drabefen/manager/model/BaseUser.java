package com.drabefen.manager.model;

import com.drabefen.nativeapi.adaptor.RoomUserInfo;
import com.drabefen.nativeapi.adaptor.State;
import com.drabefen.nativeapi.adaptor.TerminalType;
import com.drabefen.nativeapi.adaptor.VideoChannel;
import com.drabefen.nativeapi.adaptor.VideoChannelManager;

import java.util.List;

/**
 * A user in the meeting room, over the meeting core's RoomUserInfo: identity, role (listener,
 * attender, chair) and the state of its speech, video, main speaker role, screen share, media
 * share and whiteboard mark (each none, wait or done).
 */
public class BaseUser {

    /**
     * The state bytes are read once from State and compared with the raw byte fields of
     * RoomUserInfo.
     */
    private static final byte NONE = State.State_None.getValue();
    private static final byte WAIT = State.State_Wait.getValue();
    private static final byte DONE = State.State_Done.getValue();

    /**
     * Not copied: UserModel and updateShareId write into this same object, so every holder of it
     * sees the changes.
     */
    protected final RoomUserInfo roomUserInfo;
    /**
     * Set by UserModel.addUser when the user id equals the local user id.
     */
    boolean localUser;

    public BaseUser(RoomUserInfo roomUserInfo) {
        this.roomUserInfo = roomUserInfo;
    }

    public RoomUserInfo getRoomUserInfo() {
        return roomUserInfo;
    }

    public long getUserID() {
        return roomUserInfo.userID;
    }

    public String getNickName() {
        // Returns the nick name when it is set; a null or empty nick name falls back to the user
        // name.
        return roomUserInfo.strNickName == null || roomUserInfo.strNickName.isEmpty()
                ? roomUserInfo.strUserName : roomUserInfo.strNickName;
    }

    public boolean isLocalUser() {
        return localUser;
    }

    public boolean isListener() {
        // userRight 1, 2 and 3 are listener, attender and chair. Any other value is none of them,
        // so the !isListener checks below pass for it.
        return roomUserInfo.userRight == 1;
    }

    public boolean isAttender() {
        return roomUserInfo.userRight == 2;
    }

    public boolean isChair() {
        return roomUserInfo.userRight == 3;
    }

    public boolean isTelephoneUser() {
        return roomUserInfo.terminalType == TerminalType.TELEPHONE_CLIENT.getValue();
    }

    public int getBuyServer() {
        return roomUserInfo.buyServer;
    }

    public int getCallRight() {
        return roomUserInfo.callRight;
    }

    public boolean isEnableOnlineInvitation() {
        return roomUserInfo.enableOnlineInvitation;
    }

    /** The chair may do everything; this covers the chair-only menus. */
    public boolean checkHighestPermission() {
        return isChair();
    }

    public boolean checkControlRemotePermission() {
        return isChair();
    }

    public boolean checkAudioPermission() {
        return !isListener();
    }

    public boolean checkVideoPermission() {
        return !isListener();
    }

    public boolean checkMainSpeakPermission() {
        return !isListener();
    }

    /** The chair always; others while the room allows chat and chat to everybody and the chair did not silence them. */
    public boolean checkPubChatPermission() {
        MeetingModel meetingModel = MeetingModel.getInstance();
        return isChair() || (meetingModel.chatEnable() && meetingModel.pubChatEnable() && roomUserInfo.enableChat);
    }

    /** The chair always; others while the room allows chat between users and the chair did not silence them. */
    public boolean checkP2pChatPermission() {
        MeetingModel meetingModel = MeetingModel.getInstance();
        return isChair() || (meetingModel.chatEnable() && meetingModel.p2pChatEnable() && roomUserInfo.enableChat);
    }

    public boolean isSpeechNone() {
        return roomUserInfo.audioState == NONE;
    }

    public boolean isSpeechWait() {
        return roomUserInfo.audioState == WAIT;
    }

    public boolean isSpeechDone() {
        return roomUserInfo.audioState == DONE;
    }

    public boolean isMainSpeakerNone() {
        return roomUserInfo.dataState == NONE;
    }

    public boolean isMainSpeakerWait() {
        return roomUserInfo.dataState == WAIT;
    }

    public boolean isMainSpeakerDone() {
        return roomUserInfo.dataState == DONE;
    }

    public boolean isVncNone() {
        return roomUserInfo.vncState == NONE;
    }

    public boolean isVncDone() {
        return roomUserInfo.vncState == DONE;
    }

    public byte getVncAudioId() {
        return roomUserInfo.vncAudioId;
    }

    public boolean isMediaShareNone() {
        return roomUserInfo.mediaShareState == NONE;
    }

    /** A paused media share keeps its streams; the meeting core reports it as the wait state. */
    public boolean isMediaSharePause() {
        return roomUserInfo.mediaShareState == WAIT;
    }

    public boolean isMediaShareDone() {
        return roomUserInfo.mediaShareState == DONE;
    }

    /** Sets the media share streams; no streams means no media share. */
    public void updateShareId(byte audioId, byte videoId) {
        roomUserInfo.mediaShareAudioId = audioId;
        roomUserInfo.mediaShareVideoId = videoId;
        // The state is cleared only when both streams are 0. With one stream left, it keeps
        // whatever state it had and is not set to done here.
        if (audioId == 0 && videoId == 0) {
            roomUserInfo.mediaShareState = NONE;
        }
    }

    public boolean isWBMarkDone() {
        return roomUserInfo.wbMarkState == DONE;
    }

    public boolean isAudioDeviceConnected() {
        return roomUserInfo.audioDeviceConnected;
    }

    public boolean isVideoDeviceConnected() {
        // Connected means at least one video channel exists, whatever the channels' state.
        return getVideoManager().getChannelCount() > 0;
    }

    public VideoChannelManager getVideoManager() {
        return roomUserInfo.vclmgr;
    }

    public List<VideoChannel> getVideoChannelList() {
        return getVideoManager().getChannelList();
    }

    /** The first video channel of the user (0 without one). */
    public byte getDefMediaId() {
        List<VideoChannel> channels = getVideoChannelList();
        return channels.isEmpty() ? 0 : channels.get(0).id;
    }

    public boolean isVideoChannelDone(byte channelId) {
        return getVideoManager().getChannelState(channelId) == DONE;
    }

    /** At least one video channel is broadcast. */
    public boolean isVideoDone() {
        return getVideoManager().hasStateDone();
    }

    public boolean isVideoNone() {
        // An empty channel list counts as none, and a channel in wait counts as not none.
        for (VideoChannel channel : getVideoChannelList()) {
            if (channel.state != NONE) {
                return false;
            }
        }
        return true;
    }

    /** The local user watches at least one of this user's videos. */
    public boolean hasWatchVideo() {
        return getVideoManager().isRecvVideo();
    }

    public void updateUserInfoRecvVideoState(byte mediaId, byte state) {
        getVideoManager().setRecvVideoState(mediaId, state);
    }
}
