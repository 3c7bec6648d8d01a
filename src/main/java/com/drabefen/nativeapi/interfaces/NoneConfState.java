/*
 * Handle for a native pre-meeting state object: initAction registers a NoneConfStateNotify and
 * keeps the returned handle, and release destroys it once and resets it to 0.
 */
package com.drabefen.nativeapi.interfaces;

public class NoneConfState {
    private int objId = 0;

    public void initAction(NoneConfStateNotify pNotify){
        objId = setUICallBack(pNotify);
    }

    public void release() {
        if(objId != 0) {
            destroy(objId);
            objId = 0;
        }
    }

    public native int setUICallBack(NoneConfStateNotify pNotify);

    public native void destroy(int objId);

    /**
     * 启动负载客户端进行登录请求
     */
    public native void startLoginServer();

    /**
     * 启动模块间心跳检测
     */
    public native void startUpRoom();
}
