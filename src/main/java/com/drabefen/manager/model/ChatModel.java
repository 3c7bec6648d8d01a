/*
 * Keeps the meeting's chat messages and links native conference callbacks with one listener.
 * Incoming messages from onChatMsg and outgoing ones from sendChatMessage are appended to the same
 * in-memory list under the instance lock, and getCacheChatMsg returns a snapshot of it. The room
 * and user permission callbacks all funnel into one onChatPermissionChanged call that carries no
 * flag. sendChatMessage needs setMeetingRoomConfState to have been called first. releaseObj drops
 * the listener and the instance.
 */
package com.drabefen.manager.model;

import com.drabefen.log.Logger;
import com.drabefen.nativeapi.adaptor.ChatMsgInfo;
import com.drabefen.nativeapi.adaptor.ChatProxyUser;
import com.drabefen.nativeapi.interfaces.MeetingRoomConfState;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ChatModel {

    private static final String TAG = "ChatModel";

    private static volatile ChatModel instance;

    /**
     * A destination ID of 0 means the message goes to every user; comparisons unbox it to a long.
     */
    public static final Long USER_ID_SEND_MSG_TO_ALL = 0L;

    private ArrayList<ChatMsgInfo> cacheChatMsg = new ArrayList<>();

    private volatile OnChatMsgListener msgListener;

    private MeetingRoomConfState meetingRoomConfState;

    private ChatModel() {
        // private empty constructor
    }

    public static ChatModel getInstance() {
        if (instance == null) {
            instance = new ChatModel();
        }
        return instance;
    }

    public void setMeetingRoomConfState(MeetingRoomConfState meetingRoomConfState) {
        this.meetingRoomConfState = meetingRoomConfState;
    }

    /**
     * 此消息是否为本地用户发送
     * @param chatMsgInfo ChatMsgInfo
     * @return boolean
     */
    public boolean isMsgFromLocalUser(ChatMsgInfo chatMsgInfo) {
        // A message counts as local when its srcUserId equals the local user's ID.
        return UserModel.getInstance().getLocalUser().getUserID() == chatMsgInfo.srcUserId;
    }

    /**
     * 群发消息到所有用户
     * @param chatMsgInfo ChatMsgInfo
     * @return boolean
     */
    public boolean isMsgToAllUsers(ChatMsgInfo chatMsgInfo) {
        return chatMsgInfo.dstUserId == USER_ID_SEND_MSG_TO_ALL.longValue();
    }

    /**
     * 主持人开启关闭聊天
     * @param enable boolean
     */
    public void onRoomEnableChat(boolean enable) {
        Logger.info(TAG, "onRoomEnableChat called, enableChat = " + enable);
        notifyChatPermissionChanged();
    }

    /**
     * 主持人开启关闭用户间聊天
     * @param enable boolean
     */
    public void onRoomEnableP2PChat(boolean enable) {
        Logger.info(TAG, "onRoomEnableP2PChat called, enableP2PChat = " + enable);
        notifyChatPermissionChanged();
    }

    /**
     * 主持人开启关闭发送公聊
     * @param enable boolean
     */
    public void onRoomEnablePubChat(boolean enable) {
        Logger.info(TAG, "onRoomEnablePubChat called, enablePubChat = " + enable);
        notifyChatPermissionChanged();
    }

    /**
     * 主持人开启/关闭某人聊天权限
     */
    public void onUserEnableChat(long userId, boolean enable) {
        // Neither userId nor enable is passed on, so the listener has to read the current
        // permissions itself.
        notifyChatPermissionChanged();
    }

    private void notifyChatPermissionChanged() {
        if (msgListener != null) {
            msgListener.onChatPermissionChanged();
        }
    }

    /**
     * Messages are cached even when no listener is set, so a listener registered later can still
     * read them through getCacheChatMsg. The listener runs outside the lock, on the calling
     * thread.
     */
    public void onChatMsg(ChatMsgInfo chatMsgInfo) {
        synchronized (this) {
            cacheChatMsg.add(chatMsgInfo);
        }
        if (msgListener != null) {
            msgListener.onChatMessage(chatMsgInfo);
        }
    }

    /**
     * 发送消息
     * @param userId long 发送目标用户id，0表示发送给所有用户
     * @param msg String 发送信息
     * @return ChatMsgInfo
     */
    public ChatMsgInfo sendChatMessage(long userId, String msg) {
        BaseUser localUser = UserModel.getInstance().getLocalUser();

        ChatMsgInfo chatMsgInfo = new ChatMsgInfo();
        chatMsgInfo.srcUserId = localUser.getUserID();
        chatMsgInfo.dstUserId = userId;
        // getBytes and the later new String both use the platform default charset (UTF-8 on
        // Android), so the text round-trips unchanged.
        chatMsgInfo.msg = msg.getBytes();

        ChatProxyUser localChatProxyUser = new ChatProxyUser();
        localChatProxyUser.userId = localUser.getUserID();
        localChatProxyUser.displayName = localUser.getNickName();

        ChatProxyUser dstChatProxyUser = new ChatProxyUser();
        dstChatProxyUser.userId = userId;

        if (userId == USER_ID_SEND_MSG_TO_ALL) {
            dstChatProxyUser.displayName = null;
        } else {
            // An ID that is not known to UserModel leaves the destination displayName unset.
            BaseUser toUser = UserModel.getInstance().getUserById(userId);
            if (toUser != null) {
                dstChatProxyUser.displayName = toUser.getNickName();
            }
        }
        chatMsgInfo.srcRealUser = localChatProxyUser;
        chatMsgInfo.dstRealUser = dstChatProxyUser;
        // The local copy is cached before the native send, so outgoing messages show up in the
        // same list as received ones.
        synchronized (this) {
            cacheChatMsg.add(chatMsgInfo);
        }
        meetingRoomConfState.chatMsg(chatMsgInfo.srcUserId, chatMsgInfo.dstUserId, new String(chatMsgInfo.msg));
        return chatMsgInfo;
    }


    /**
     * Copies the list under the lock so callers can iterate without holding it. The result from
     * Arrays.asList has a fixed size, and changes to it do not reach the cache.
     */
    public List<ChatMsgInfo> getCacheChatMsg() {
        ChatMsgInfo[] tmpCachedChatMsgs;
        synchronized (this) {
            tmpCachedChatMsgs = cacheChatMsg.toArray(new ChatMsgInfo[0]);
        }
        return Arrays.asList(tmpCachedChatMsgs);
    }

    /**
     * Only one listener is kept: a new one replaces the old, and null stops all notifications.
     */
    public void setOnChatMstListener(OnChatMsgListener listener) {
        msgListener = listener;
    }

    static void releaseObj() {
        if (instance != null) {
            instance.msgListener = null;
            instance = null;
        }
    }


    public interface OnChatMsgListener {

        void onChatMessage(ChatMsgInfo chatMsgInfo);

        void onChatPermissionChanged();

    }

}
