package com.drabefen.nativeapi.interfaces;

import android.graphics.Bitmap;
import android.view.SurfaceView;

import com.drabefen.nativeapi.adaptor.VideoState;

/**
 * Render calls return or take a long render id that the remove and set calls use to identify a
 * render.
 */
public class VideoRenderManager {

    private static VideoRenderManager instance = new VideoRenderManager();

    public static VideoRenderManager getInstance() {
        return instance;
    }

    /**
     * 添加本地视频渲染
     *
     * @param channelID
     * @param surfaceView
     * @param notify
     * @return
     */
    public native long addLocalRender(byte channelID, SurfaceView surfaceView, VideoRenderNotify notify);

    /**
     * 添加远程视频渲染
     *
     * @param userID
     * @param channelID
     * @param surfaceView
     * @param notify
     * @return
     */
    public native long addRemoteRender(long userID, byte channelID, SurfaceView surfaceView, VideoRenderNotify notify);

    /**
     * 获得远程视频渲染的Bitmap
     *
     * @param renderId
     * @return
     */
    public native Bitmap getRemoteRenderPicture(long renderId);

    /**
     * 获取VideoState
     *
     * @param renderID
     * @return
     */
    public native VideoState getState(long renderID);

    /**
     * 挂起或继续渲染
     *
     * @param renderID
     * @param isContinue
     */
    public native void pauseRender(long renderID, boolean isContinue);

    /**
     * 移除本地视频渲染
     *
     * @param channelID
     * @param renderID
     */
    public native void removeLocalRender(byte channelID, long renderID);

    /**
     * 移除远程视频渲染
     *
     * @param renderID
     */
    public native void removeRemoteRender(long renderID);

    /**
     * 设置渲染的显示模式
     *
     * @param renderID
     * @param displayMode
     */
    public native void setDisplayMode(long renderID, int displayMode);

    /**
     * 设置本地视频渲染的显示模式
     *
     * @param channelID
     * @param renderID
     * @param displayMode
     */
    public native void setLocalRenderDisplayMode(byte channelID, long renderID, int displayMode);

    /**
     * 设置远程视频渲染的显示模式
     *
     * @param renderID
     * @param displayMode
     */
    public native void setRemoteRenderDisplayMode(long renderID, int displayMode);

    /**
     * 设置远程渲染窗口，如果需要切换窗体则需要用到，如果不变则不需要
     *
     * @param renderID
     * @param surfaceView
     * @param notify
     */
    public native void setRemoteRenderWnd(long renderID, SurfaceView surfaceView, VideoRenderNotify notify);
}
