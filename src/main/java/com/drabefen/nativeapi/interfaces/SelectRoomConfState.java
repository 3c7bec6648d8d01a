/*
 * Holds the handle of a native room-selection state object. initAction creates it when it
 * registers the UI callback, the native methods select or cancel a room, and release frees it.
 */
package com.drabefen.nativeapi.interfaces;

public class SelectRoomConfState {
    /**
     * 0 for invalid
     */
    private int objId = 0;

    /**
     * 初始化
     *
     * @param selectRoomConfStateNotify
     */
    public void initAction(SelectRoomConfStateNotify selectRoomConfStateNotify) {
        objId = setUICallBack(selectRoomConfStateNotify);
    }

    /**
     * 释放
     */
    public void release() {
        // Resetting the handle to 0 after destroy keeps a second release from freeing it twice.
        if (objId != 0) {
            destroy(objId);
            objId = 0;
        }
    }

    /**
     * 解除选房间状态
     */
    public native void cancelSelectRoom();

    /**
     * 销毁对象
     */
    public native void destroy(int objectId);

    /**
     * 选房间
     */
    public native void selectRoom();

    /**
     * 已选房间
     */
    public native void selectedRoom();

    /**
     * 设置界面回调函数
     */
    public native int setUICallBack(SelectRoomConfStateNotify selectRoomConfStateNotify);
}
