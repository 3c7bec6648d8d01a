/*
 * Callback contract that native code drives after an implementation is registered through
 * MeetingRoomConfState.initAction. It covers user presence and media state, room settings, chat,
 * session reconnection, file and directory lists, calls, votes, quick roll calls and remote audio
 * and video parameters. Every method is abstract, so an implementer must supply all of them.
 * Several callbacks mirror a MeetingRoomConfState setter and report the same change back,
 * sometimes in a different type.
 */
package com.drabefen.nativeapi.interfaces;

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
import com.drabefen.nativeapi.adaptor.VideoMixParam;
import com.drabefen.nativeapi.adaptor.VideoOSDParam;
import com.drabefen.nativeapi.adaptor.VideoParam;
import com.drabefen.nativeapi.adaptor.VideoPollingState;
import com.drabefen.nativeapi.adaptor.VoteInfo;
import com.drabefen.nativeapi.adaptor.VoteItemResult;

public interface MeetingRoomConfStateNotify {
    void onWndState(RoomWndState wndState, boolean syn, boolean isNewProtocol);

    /**
     * Arrivals come either singly or as a batch array, so user-list logic belongs in both
     * overloads.
     */
    void onUserEnter(RoomUserInfo userInfo);

    void onUserEnter(RoomUserInfo[] userInfoList);

    /**
     * Departures carry only the id; names and other details come only from the earlier
     * onUserEnter.
     */
    void onUserLeave(long userId);

    void onUserDataState(long userId, byte onoff);

    void onUserVncState(long userId, byte onoff);

    void onUserVncAudioState(long userId, byte onoff);

    void onUserAudioState(long userId, byte audioOnoff, byte onoff); // 通知本地用户的状态--对应函数userAudioState

    void onUserVideoState(long userId, byte videoOnoff,  byte type);  // 通知本地用户的状态--对应函数userVideoState

    void onUserAVInfoState(long userId);

    // 通知本地用户的状态--对应函数userMediaShare，参数依次是userId，type：音频或视频(0/1)，shareType:左右声道或VNC/ShareDesktop(0/1)
    void onUserMediaShare(long userId, byte type, byte shareType, byte onoff);


    void onUserRight(long userId, byte bRight);

    // 通知本地用户的状态--对应函数userEnableChat，参数依次是userId，enableChat
    void onUserEnableChat(long userId, boolean enableChat);

    void onUserOnline(RoomUserInfo pRoomUserInfo);

    void onUserKicked(long userId);

    void onSilentNotify();
    // 会议当前时间
    void onMeetingCharNotify (String viewString, int type);

    void onUserUpdateInfo(RoomUserInfo userInfo);

    void onChatMsg(ChatMsgInfo chatMsgInfo);

    /**
     * Unlike the other callbacks, the user id here is an int rather than a long.
     */
    void onSysMsg(int userId, String msgInfo);

    void onInvitationCodeReq(String roomInfo);

    /**
     * Session loss and recovery are reported per sessionID through these three callbacks.
     */
    void onSessionClosed(long sessionID);

    void onSessionReconnecting(long sessionID);

    void onSessionReconnected(long sessionID);

    // 收到自身用户静音设置的通知
    void onUserAudioOutMute(long userID, byte openMute);

    void onProprcessUserPrivateTalkState(PrivateTalkInfo privateTalkInfo);

    void onEnableOnlineInvitation(long hostID, boolean enable);

    void onUserPrivateTalkState(long inviterId, long mainRemoteId, long licensedSubRemoteId, byte inviteCount, byte type);

    // 远程设置音频参数
    boolean onSetAudioParamByRemote(AudioParam audioParm);
    // 远程设置视频参数
    boolean onSetVideoParamByRemote(VideoParam videoParam);

    /**
     * Additions deliver a full FileListItem, while deletions give only a path string, so removal
     * has to match by path.
     */
    void onAddFile(FileListItem fileItem);

    void onDelFile(String disPatchpath);

    void onAddDir(FileListItem fileItem);

    void onDelDir(String fullPath);

    void onRenameRep(String src, String dst, long type);

    void onMoveFileRep(String src, String dst, long type);

    // 通知用户的码率
    void onAVMixParamRep(AudioMixParam audioMixParam, VideoMixParam videoMixParam);

    // 通知OSD参数
    void onOSDParamNoitfy(VideoOSDParam videoOSDParam);

    // 通知视频布局
    void onVideoPollingStateNotify(VideoPollingState videoPollingState);

    // 通知用户白板标注状态
    void onUserWBMarkState(long userId, byte cmd);

    // 通知主持人插话和普通举手操作
    void onReqChairRightRet(byte cmd, int ret);

    // 通知呼叫邀请
    void onCallInvitationMsg(CallUserInfo[] callUserInfos);

    /**
     * Unlike onCallInvitationMsg, which delivers an array, the answer, hang-up and state messages
     * each carry a single CallUserInfo.
     */
    void onCallListMsg(CallUserInfo callUserInfo);

    void onHangupMsg(CallUserInfo callUserInfo);

    void onStateMsg(CallUserInfo callUserInfo);

    void onBrdVoteResult(long groupId, VoteInfo voteInfo);

    /**
     * Takes the same arguments as MeetingRoomConfState.voteResult, minus its userId and adminId.
     */
    void onVoteResult(long groupId, long targetUserId, boolean resultOpen, VoteItemResult[] itemsArray);

    /**
     * Close and stop both identify a vote by groupId and a user id, mirroring closeVote and
     * stopVote.
     */
    void onCloseVote(long groupId,long userId);

    void onStopVote(long groupId,long userId);

    // 通知视频预览
    void onVideoPollPreNotify(long oldBegin, long oldEnd, byte oldPollState, long newBegin);
    // 通知请求视频参数
    void onVideoParamRep(long videoEndPoint, long param1, RemoteVideoParam remoteVideoParam);

    // 通知请求音频参数
    void onAudioParamRep(long audioEndPoint, long param1, RemoteAudioParam remoteAudioParam);

    void onStartVote(long groupId, VoteInfo voteInfoRemote);

    void onAvmpLoginResult(int retCode);

    /**
     * Camera parameters arrive as an array for each endpoint and source type, unlike the single
     * RemoteVideoParam in onVideoParamRep.
     */
    void onCameraParamRep(long videoEndPoint, long videoSourceType, RemoteCameraParam[] remoteCameraParamArray );

    void onVNCControlState(long userId, long controlUserId, byte state);

    void onStopQuickRollCall(long userID, String initIator);

    void onStartQuickRollCall(long userID, String initIator, long groupId);

    void onAckQuickRollCall(long id, long userId, String userName);

    /**
     * Only the reason arrives; the message string given to closeRoom is not part of this callback.
     */
    void onCloseRoom(int reason);

    /**
     * Record, lock and mode arrive as bytes, like their MeetingRoomConfState setters.
     */
    void onSetRoomRecord(byte Record);

    void onSetRoomLock(byte Lock);

    void onSetRoomMode(byte Mode);

    /**
     * These room toggles arrive as booleans, although roomEnableSendFile, roomEnableSaveWB,
     * roomReservePresenterVideo and the chat setters take bytes.
     */
    void onRoomEnableSendFile(boolean SendFile);
    void onRoomEnableSaveWB(boolean SaveWB);
    void onRoomReservePresenterVideo(boolean ReservePresenterVideo);

    void onRoomEnableVoiceMotivation(boolean bEnableVoiceMotivation);

    void onRoomEnableChat(boolean enableChat);

    void onRoomEnablePubChat(boolean enablePubChat);

    void onRoomEnableP2PChat(boolean enableP2PChat);

    void onTransDataFileStatus(long transId, long fileId, String md5, byte status);

    void onSendFileNotify(long nUserID, String fileName, String md5,long dataLen,long transID, long timeStamp,String uploadUrl );

    // 通知邀请拨加入会议
    void onKnockUserNotify(long id,String userName, boolean isself);
}
