/*
 * Keeps the last room, the main-speaker flag and the normal-exit flag in the login parameters, so
 * a later session can decide whether to ask for main speaker again. The stored-parameter updates
 * read the LoginParam from ConfConfig, change fields and write it back, while other methods change
 * the copy cached in ConfDataContainer. shouldLocalUserRequestMainSpeaker combines the speaker
 * flag with the exit flag, so both must have been saved for it to return true.
 */
package com.drabefen.fastmeetingcloud.util;

import androidx.annotation.NonNull;

import com.drabefen.log.Logger;
import com.drabefen.manager.model.BaseUser;
import com.drabefen.nativeapi.adaptor.LoginParam;
import com.drabefen.nativeapi.adaptor.NetworkParam;
import com.drabefen.nativeapi.adaptor.RoomInfo;
import com.drabefen.nativeapi.adaptor.RoomUserInfo;
import com.drabefen.nativeapi.interfaces.ConfConfig;
import com.drabefen.nativeapi.interfaces.ConfDataContainer;

/**
 * 将已登录的房间ID和主讲人状态存入登录参数及其缓存中
 */
public class WriteLoginParamUtils {

    private static final String TAG = "WriteLoginParamUtils";

    public static void saveMeetingParam(RoomUserInfo roomUserInfo, RoomInfo roomInfo) {

        LoginParam loginParam = ConfConfig.getInstance().readLoginParam();

        if (roomInfo != null) {
            loginParam.loginRoomID = roomInfo.roomID;
            loginParam.lastLoginRoomName = roomInfo.roomName;
        }
        if (roomUserInfo != null) {
            // Only a dataState of 2 sets the flag and any other value clears it. A null argument
            // leaves its fields as read, and the parameters are written back in every case.
            loginParam.mainSpeakerWhenException = roomUserInfo.dataState == 2;
        }
        writeParam(loginParam);
    }


    /**
     * 保存登录房间信息和该用户是否是主讲人状态
     * @param user 本地用户
     * @param currentRoomID 本地用户的房间号
     * @param lastLoginRoomName 本地用户的房间名称
     */
    public static void saveMeetingAndLocalUserInfo(@NonNull BaseUser user, long currentRoomID, String lastLoginRoomName) {

        final LoginParam loginParam = ConfConfig.getInstance().readLoginParam();

        loginParam.loginRoomID = currentRoomID;
        loginParam.lastLoginRoomName = lastLoginRoomName;
        loginParam.mainSpeakerWhenException = user.isMainSpeakerDone();

        writeParam(loginParam);

        // Only the room name is copied into the cache; the cached room ID and speaker flag stay as
        // they were.
        LoginParam cacheParam = ConfDataContainer.getInstance().getLoginInfoFromCache();
        cacheParam.lastLoginRoomName = lastLoginRoomName;
        ConfDataContainer.getInstance().setLoginInfoToCache(cacheParam);
    }

    public static boolean shouldLocalUserRequestMainSpeaker() {
        LoginParam loginParam = ConfConfig.getInstance().readLoginParam();
        // Main speaker status is requested again only when
        // exitNormalOnMeetingRoom is false and the user was main speaker.
        return !loginParam.exitNormalOnMeetingRoom
                && loginParam.mainSpeakerWhenException;
    }

    /**
     * 将是否是正常退出的标记存入缓存并写入cfg文件中。
     * @param isNormal 是否为程序正常退出
     */
    public static void setNormalExitToCacheAndLocal(boolean isNormal) {
        Logger.info(TAG, "isNormalExit() isNormal=" + isNormal);
        // Prefers the cached copy and falls back to the stored parameters, then updates the cache
        // and saves it so the two agree.
        LoginParam loginParam = ConfDataContainer.getInstance().getLoginInfoFromCache();
        if (loginParam == null) {
            loginParam = ConfConfig.getInstance().readLoginParam();
        }
        if (loginParam != null) {
            loginParam.exitNormalOnMeetingRoom = isNormal;
            ConfDataContainer.getInstance().setLoginInfoToCache(loginParam);
            ConfDataContainer.getInstance().saveLoginParamFromCache();
        }
    }

    public static void setServerPort(long port) {
        NetworkParam networkParam = ConfDataContainer.getInstance().getLoginNetworkParamFromCache();
        // The cast keeps the low 32 bits, so a port above Integer.MAX_VALUE wraps. Like
        // setServerAddress, this changes only the cache and writes nothing to storage.
        networkParam.serverPort = (int) port;
        ConfDataContainer.getInstance().setLoginNetworkParamToCache(networkParam);
    }

    public static void setServerAddress(String address) {
        LoginParam loginParam = ConfDataContainer.getInstance().getLoginInfoFromCache();
        loginParam.setServerAddr = true;
        loginParam.lastServerAddr = address;
        ConfDataContainer.getInstance().setLoginInfoToCache(loginParam);
    }

    private static void writeParam(LoginParam loginParam) {
        ConfConfig.getInstance().writeLoginParam(loginParam);
    }
}
