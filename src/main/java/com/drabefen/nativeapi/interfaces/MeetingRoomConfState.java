/*
 * Java-side handle for a native meeting-room state object. initAction registers a
 * MeetingRoomConfStateNotify with native code and keeps the returned integer handle in objId, and
 * release frees that handle. Every other method is a native call that reports a local action or a
 * room setting change into the core. Results and remote changes come back through the registered
 * notify object.
 */
package com.drabefen.nativeapi.interfaces;

import com.drabefen.nativeapi.adaptor.AudioChannel;
import com.drabefen.nativeapi.adaptor.CallUserInfo;
import com.drabefen.nativeapi.adaptor.RoomUserInfo;
import com.drabefen.nativeapi.adaptor.RoomWndState;
import com.drabefen.nativeapi.adaptor.VideoChannel;
import com.drabefen.nativeapi.adaptor.VoteItemResult;

public class MeetingRoomConfState {

    /**
     * Native object handle; 0 means nothing is registered, and release relies on that to skip
     * destroy.
     */
    private int objId = 0;


    public void initAction(MeetingRoomConfStateNotify pNotify){
        // Stores whatever handle native setUICallBack returns; a 0 return leaves the object
        // treated as unregistered.
        objId = setUICallBack(pNotify);
    }

    public void release(){
        // Resetting to 0 after destroy makes a second release a no-op instead of destroying the
        // same handle twice.
        if(objId != 0) {
            destroy(objId);
            objId = 0;
        }
    }


    public native int setUICallBack(MeetingRoomConfStateNotify pNotify);

    public native void destroy(int objId);

    /**
     * 从登录页面跳转到主会议界面后调用
     */
    public native void startMainMeetingRoom();

    /**
     * 从会议界面跳转到登录界面时调用
     */
    public native void exitMainMeetingRoom();

    /**
     * 通知核心初始化完成，在收到所有初始数据后调用
     */
    public native void initComplete();

    /**
     * Flags here are passed as bytes, while several matching notify callbacks, such as
     * onUserEnableChat and onRoomEnableChat, deliver booleans instead.
     */
    public native void userDataState(long userID, byte state);

    public native void userAudioState(long callID, byte videoOnOff, byte audioOnOff);

    public native void userAudioOutMute(long userID, byte openMute);

    public native void userVideoState(long userId, byte mediaId, byte state);

    public native void userVNCState(long userId, byte onoff);

    /**
     * 会议重入
     */
    public native void reqOfflines();

    /**
     * videoCount is passed separately from the videoChannel array rather than being read from the
     * array's length.
     */
    public native void userAvInfo(long userID, AudioChannel audioChannel, int videoCount, VideoChannel[] videoChannel);

    // 屏幕共享状态(第一个参数是userid，第二个参数是类型:视频/音频，第三个参数是状态:共享/取消)
    public native void userMediaShare(long userId, byte type, byte shareType, byte onoff);

    // 设置用户是否可以聊天，(第一个参数是userid，第二个参数：是否可以自由发言)
    public native void userEnableChat(long fromUserId, byte sendShow);

    // 举手，参数是情况(申请/取消)和用户名称
    public native void reqChairRight(byte bRight, String strUserName);

    // 自己的信息发生变化，如昵称
    public native void userUpdateInfo(RoomUserInfo userInfo);

    public native void roomMode(byte mode);

    // 房间的数据功能是否被限制
    public native void roomEnableSendFile(byte sendFile);

    public native void roomEnableSaveWB(byte saveWB);

    /**
     * Unlike the neighbouring room toggles, this one takes a boolean rather than a byte.
     */
    public native void roomEnableVoiceMotivation(boolean  EnableVoiceMotivation);

    public native void roomEnableChat(byte EnableChat);

    public native void roomEnablePubChat(byte EnablePubChat);

    public native void roomEnableP2PChat(byte EnableP2PChat);

    public native void roomRecord(byte record);

    public native void roomLock(byte lock);

    public native void roomReservePresenterVideo(byte reservePresenterVideo);

    // 全部会议UI控制消息
    public native void wndState(RoomWndState wndState, boolean syn);

    // 踢人
    public native void kickUser(long userId, long fromUserId);

    // 收到聊天消息后调用
    public native void chatMsg(long toUserId, long fromUserId, String msg);

    // 发送WebVNC的邀请码
    public native void sendInvitationCodeCmd();

    /**
     * 发送文件
     * @param recvUserID 接收方用户的userID列表
     * @param fileName 文件名字
     * @param filePath 文件路径
     * @param fileType 文件类型
     * @param fileSize 文件大小
     */
    public native void sendFileInfo(long[] recvUserID, String fileName, String filePath, long fileType, long fileSize, long transID, String md5);

    // 呼叫
    public native void callInvitation(CallUserInfo[] callUserInfos, int infoArrayLength);

    /**
     * 接听
     * @param userId 自己的userId
     * @param adminID 主持人的userId
     */
    public native void callList(long userId, long adminID, int localMeetIndex);

    // 挂断
    public native void hangUp(CallUserInfo[] callUserInfos, int infoArrayLength);

    // 投票结果
    public native void voteResult(long userId, long adminId, long targetUserId, boolean resultOpen, VoteItemResult[] itemsArray);

    // 投票结束
    public native void stopVote(long groupId,long userId);

    // 关闭投票
    public native void closeVote(long groupId,long userId);

    /**
     * The notify counterpart onAckQuickRollCall carries userId and userName plus an extra leading
     * id, but no groupId.
     */
    public native void ackQuickRollCall(long userId,long groupId ,String userName);

    // 关闭房间
    public native void closeRoom(int reason,String message);


    /**
     * Identifies the transfer by the sending and receiving user ids plus fileName; cmd is passed
     * through as a byte.
     */
    public native void transDataReceiveInfo(long sendUserId, long recUserId, String fileName, byte cmd);
}
