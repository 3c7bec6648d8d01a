package com.drabefen.nativeapi.interfaces;

import com.drabefen.nativeapi.adaptor.AudioParam;
import com.drabefen.nativeapi.adaptor.FileListItem;
import com.drabefen.nativeapi.adaptor.LoginParam;
import com.drabefen.nativeapi.adaptor.NetworkParam;
import com.drabefen.nativeapi.adaptor.RoomInfo;
import com.drabefen.nativeapi.adaptor.VideoParam;

/**
 * A single eagerly built holder for meeting state kept on the native side; MeetingCore.init calls
 * init here after the native libraries are loaded, so no native method may run before that.
 */
public class ConfDataContainer {

    private static ConfDataContainer s_Container = new ConfDataContainer();

    public static ConfDataContainer getInstance() {
        return s_Container;
    }

    /**
     * Private so that getInstance() is the only way in.
     */
    private ConfDataContainer() {
    }

    /**
     * 初始化接口，进入会议
     *
     * @param serverAddr
     * @param userName
     * @param userPwd
     * @param roomId
     * @return
     */
    public native boolean init(String serverAddr, String userName, String userPwd, String roomId);

    /**
     * 接口，退出会议
     */
    public native void release();

    /**
     * 接口，退出会议
     */
    public native void exitMeetingRoom();

    /**
     * 设置是否接收本地对端传入的音频数据
     *
     * @param RecvState
     * @return
     */
    public native boolean setAudioPlayState(boolean RecvState);

    /**
     * 设置是否静音
     *
     * @param isMute
     */
    public native void setAudioMute(boolean isMute);

    /**
     * 逻辑层存储登陆信息
     *
     * @param loginParam
     */
    public native void setLoginInfoToCache(LoginParam loginParam);

    /**
     * 获取登陆界面的配置信息
     *
     * @return
     */
    public native LoginParam getLoginInfoFromCache();

    /**
     * 设置当前登陆信息到配置文件
     */
    public native void saveLoginParamFromCache();

    /**
     * 底层回调文件列表的参数值
     */
    public native FileListItem[] getRoomFileList();

    /**
     * 开通的单独的一路视频，返回说有的采集到的数据
     *
     * @param mediaParam 返回值为 index=index width=0 height=0 fps=frame_fps aps=bit_rate
     */
    public native void applyVideoParam(VideoParam mediaParam);

    /**
     * 逻辑层获取用户的ID
     *
     * @return
     */
    public native long getLocalUserId();

    /**
     * 获取当前音视频的状态信息
     *
     * @param userId
     * @return
     */
    public native VideoParam getVideoState(long userId);

    /**
     * 应用程序请求接收音频视频流
     *
     * @param userId
     */
    public native void startRecvUserAudio(long userId);

    /**
     * 应用程序请求停止音频流
     *
     * @param userId
     */
    public native void stopRecvUserAudio(long userId);

    /**
     * 开启音频数据的发送
     *
     * @return
     */
    public native boolean startAudioCapture();

    /**
     * 获取会议信息接口
     */
    public native RoomInfo getCurrentRoomInfo();

    /**
     * 更新会议信息接口
     *
     * @param roomInfo
     * @return
     */
    public native boolean setCurrentRoomInfo(RoomInfo roomInfo);

    /**
     * 更新会议信息接口
     *
     * @param nRoomId
     * @param strPassword
     * @return
     */
    public native boolean setCurrentRoomInfoByRoomID(long nRoomId, String strPassword);

    /**
     * 使用配置项目更新音视频配置信息
     *
     * @param audioParam
     */
    public native void applyAudioParam(AudioParam audioParam);

    /**
     * 将客户端暂存的网络配置存入内存，让逻辑层能得到
     *
     * @param networkParam
     */
    public native void setLoginNetworkParamToCache(NetworkParam networkParam);

    /**
     * 将客户端暂存的网络参数获取到，保存到配置文件
     *
     * @return
     */
    public native NetworkParam getLoginNetworkParamFromCache();
}
