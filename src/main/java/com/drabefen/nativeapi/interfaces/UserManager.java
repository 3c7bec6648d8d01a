package com.drabefen.nativeapi.interfaces;

import com.drabefen.nativeapi.adaptor.RoomUserInfo;
import com.drabefen.nativeapi.adaptor.VideoChannel;

/**
 * Shared instance; the constructor is not private, so other instances can still be made.
 */
public class UserManager {
    private static UserManager instance = new UserManager();

    public static UserManager getInstance() {
        return instance;
    }

    /**
     * 获取本地用户的RoomUserInfo
     *
     * @return
     */
    public native RoomUserInfo getLocalUser();

    /**
     * 获得本地用户的用户ID
     *
     * @return
     */
    public native long getLocalUserID();

    /**
     * 获得房间在线用户数(包括本地用户)
     *
     * @return
     */
    public native long getOnlineUserCount();

    /**
     * 获取用户的RoomUserInfo
     *
     * @param userID
     * @return
     */
    public native RoomUserInfo getUser(long userID);

    /**
     * 获取userName的RoomUserInfo
     *
     * @param userName
     * @return
     */
    public native RoomUserInfo getUserByUserName(String userName);

    /**
     * 获得房间用户数(包括本地用户)
     *
     * @return
     */
    public native long getUserCount();

    /**
     * 修改RoomUserInfo
     *
     * @param userID
     * @param roomUserInfo
     * @return
     */
    public native boolean modifyUser(long userID, RoomUserInfo roomUserInfo);

    /**
     * 写视频信息
     *
     * @param userID
     * @param videoChannelInfo
     */
    public native void writeUserVideoInfo(long userID, VideoChannel videoChannelInfo);
}
