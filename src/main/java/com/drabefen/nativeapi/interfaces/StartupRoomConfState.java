/*
 * Drives a native meeting-room startup flow. initAction registers the UI callback and stores the
 * returned handle. The native methods request startup, continue after a room password, a deferred
 * update or a chosen room, and cancel or exit. release destroys the handle.
 */
package com.drabefen.nativeapi.interfaces;

public class StartupRoomConfState {

    /**
     * 0 for invalid
     */
    private int objId = 0;

    /**
     * 初始化
     *
     * @param startupRoomConfStateNotify
     */
    public void initAction(StartupRoomConfStateNotify startupRoomConfStateNotify) {
        objId = setUiCallBack(startupRoomConfStateNotify);
    }

    /**
     * 释放
     */
    public void release() {
        // Only a nonzero handle is destroyed, and it is then cleared so later release calls do
        // nothing.
        if (objId != 0) {
            destroy(objId);
            objId = 0;
        }
    }

    /**
     * 取消启动
     */
    public native void cancelStartup();

    /**
     * 销毁
     */
    public native void destroy(int objectId);

    /**
     * 退出启动
     */
    public native void exitStartupMeetingRoom();

    /**
     * 设置界面回调函数
     */
    public native int setUiCallBack(StartupRoomConfStateNotify startupRoomConfStateNotify);

    /**
     * 请求启动
     */
    public native void startupMeetingRoom();

    /**
     * 输入密码后观看
     */
    public native void startupMeetingRoomWhenInputRoomPassWord();

    /**
     * 更新稍后观看
     */
    public native void startupMeetingRoomWhenUpdateLater();

    /**
     * 选择房间观看
     */
    public native void startupMeetingRoomWhenUserSelectedRoom();

    /**
     * 启动成功
     */
    public native void startupSuccess();

    /**
     * 验证用户
     */
    public native void veriyfyUser();
}
