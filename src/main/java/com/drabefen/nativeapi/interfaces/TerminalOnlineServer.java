/*
 * Singleton wrapper around a native terminal-online server. initServer registers the notify
 * callback and keeps the returned handle. The native methods connect, disconnect, save bind
 * queries and update terminal state, and release destroys the handle.
 */
package com.drabefen.nativeapi.interfaces;

public class TerminalOnlineServer {


    private static TerminalOnlineServer instance = new TerminalOnlineServer();

    private TerminalOnlineServer() {
    }

    public static TerminalOnlineServer getInstance() {
        return instance;
    }

    /**
     * 0 for invalid
     */
    private int jniObjID = 0;

    public void initServer(TerminalOnlineServerNotify notify) {
        jniObjID = setNotify(notify);
    }

    /**
     * 释放
     */
    public void release() {
        // A zero handle means nothing is registered, so a release before initServer, or a second
        // release, does nothing.
        if (jniObjID != 0) {
            destroy(jniObjID);
            jniObjID = 0;
        }
    }

    /**
     * 连接服务
     *
     * @return
     */
    public native int connectToTerminalServer();

    /**
     * 销毁
     *
     * @param objectId
     */
    public native void destroy(int objectId);

    /**
     * 停止服务
     */
    public native int disConnectToTerminalServer();

    /**
     * 保存绑定查询
     *
     * @param setBind
     */
    public native int operateQueryBind(boolean setBind, String userName);

    /**
     * 设置回调
     */
    public native int setNotify(TerminalOnlineServerNotify notifyDone);

    /**
     * 更新终端状态
     */
    public native int updateTerminalState(String terminalName, long terminalId, long state);
}
