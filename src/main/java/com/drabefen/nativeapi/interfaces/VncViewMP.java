package com.drabefen.nativeapi.interfaces;

import android.graphics.Rect;
import android.view.SurfaceView;

import java.nio.ByteBuffer;

/**
 * Singleton; objId is set by startVncMP and cleared by release.
 */
public class VncViewMP {
    private static VncViewMP instance = new VncViewMP();

    private VncViewMP() {
    }

    public static VncViewMP getInstance() {
        return instance;
    }

    /**
     * 0 for invalid
     */
    private int objId = 0;

    /**
     * 释放
     */
    public void release() {
        // Zero means no live object, so repeated release calls are harmless.
        if (objId != 0) {
            destroy(objId);
            objId = 0;
        }
    }

    /**
     * 开始创建对象
     *
     * @param userId
     * @param surfaceView
     * @param notify
     */
    public void startVncMP(long userId, SurfaceView surfaceView, VncViewMPNotify notify) {
        // Starting again overwrites objId without destroying the previous object.
        objId = startVncViewMP(userId, surfaceView, notify);
    }

    /**
     * destroy object
     */
    public native void destroy(int objectId);

    /**
     * 获取视图的矩形框信息
     */
    public native Rect getViewRect();

    /**
     * 移动视图，for drag
     *
     * @param x
     * @param y
     * @param endX
     * @param endY
     */
    public native void moveViewPos(int x, int y, int endX, int endY);

    /**
     * 绘制图片
     */
    public native void setBuff(ByteBuffer buf, int width, int height, int length);

    /**
     * 接收远程数据
     */
    public native void setData(byte[] remoteData);

    /**
     * 设置view
     */
    public native void setView(SurfaceView surfaceView);

    /**
     * 设置新的矩形框到列表中
     *
     * @param rect
     */
    public native void setViewRect(Rect rect);

    /**
     * 设置Vnc运行时的配置 for default
     *
     * @param type
     * @param value
     */
    public native void setVncConfig(int type, int value);

    /**
     * 设置Vnc运行时的配置
     *
     * @param type
     * @param value
     * @param userData
     */
    public native void setVncConfigWithMode(int type, int value, int userData);

    /**
     * 启动Vnc服务器 for default
     *
     * @param quality
     * @param viewOnly
     */
    public native void startVncHost(int quality, int viewOnly);

    /**
     * 启动Vnc服务器
     *
     * @param quality
     * @param viewOnly
     * @param userData
     */
    public native void startVncHostWithMode(int quality, int viewOnly, int userData);

    /**
     * 开始创建对象
     *
     * @param userId
     * @param surfaceView
     * @param notify
     */
    public native int startVncViewMP(long userId, SurfaceView surfaceView, VncViewMPNotify notify);

    /**
     * 停止Vnc服务器
     */
    public native void stopVncHost();

    /**
     * 停止创建对象并回收
     */
    public native void stopVncViewMP();

    /**
     * 缩放view大小, for scale
     *
     * @param x
     * @param y
     * @param width
     * @param height
     */
    public native void zoomViewSize(int x, int y, int width, int height);

}
