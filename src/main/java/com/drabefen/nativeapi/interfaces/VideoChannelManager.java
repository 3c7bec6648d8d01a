package com.drabefen.nativeapi.interfaces;

import com.drabefen.nativeapi.adaptor.VideoChannel;

/**
 * Wraps a native per-user object; objId is the handle from allocObject.
 */
public class VideoChannelManager {

    /**
     * 0 for invalid
     */
    private int objId = 0;

    /**
     * 分配用户管理对象
     *
     * @param userId
     */
    public void initWithUserID(long userId) {
        // Calling this again replaces the handle without destroying the old one.
        objId = allocObject(userId);
    }

    /**
     * 释放
     */
    public void release() {
        // Zero means no live handle, so repeated release calls are harmless.
        if (objId != 0) {
            destroy(objId);
            objId = 0;
        }
    }

    /**
     * 追加VideoChannel信息
     *
     * @param videoChannel
     */
    public native void addChannel(VideoChannel videoChannel);

    /**
     * 分配用户管理对象
     */
    public native int allocObject(long userId);

    /**
     * 清空
     */
    public native void clear();

    /**
     * 销毁对象
     */
    public native void destroy(int objectId);

    /**
     * 获取通道数量
     */
    public native long getChannelCount();

    /**
     * 获取VideoChannel信息
     *
     * @param channelId
     * @return
     */
    public native VideoChannel getChannel(byte channelId);

    /**
     * 获取通道状态
     *
     * @param channelId
     */
    public native byte getChannelState(byte channelId);

    /**
     * 状态是否完成
     */
    public native boolean hasStateDone();

    /**
     * 是否有接收视频信息
     */
    public native boolean isHaveRecvVideo();

    /**
     * 是否接收视频
     *
     * @param channelId
     */
    public native boolean isRecvVideo(byte channelId);

    /**
     * 修改VideoChannel信息
     *
     * @param channelId
     * @param videoChannel
     */
    public native boolean modifyChannel(byte channelId, VideoChannel videoChannel);

    /**
     * 移除VideoChannel信息
     *
     * @param channelId
     */
    public native void removeChannel(byte channelId);

    /**
     * 设置通道状态
     *
     * @param channelId
     * @param channelState
     */
    public native boolean setChannelState(byte channelId, byte channelState);
}
