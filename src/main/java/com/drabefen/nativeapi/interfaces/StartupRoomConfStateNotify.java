/*
 * Callbacks that the native startup flow raises toward the UI: prompts for a room password or an
 * update, action results, session close or creation failure, state switches and user cancel.
 */
package com.drabefen.nativeapi.interfaces;

public interface StartupRoomConfStateNotify {

    int STATE_LOCK = 4;

    /**
     * 通知输入房间密码
     */
    void inputRoomPassword(String roomName);

    /**
     * 通知有操作结果
     */
    void onActionResult(int actionType);

    /**
     * 通知需要更新
     */
    void onNeedUpdate(boolean click, String currentVersion, String fileDownloadAddressList[]);

    /**
     * 会话关闭
     */
    void onSessionClosed();

    /**
     * 会话创建失败
     */
    void onSessionCreateFailed();

    /**
     * 通知状态切换
     */
    void onState(int state);

    /**
     * 用户取消
     */
    void onUserCancel();

}
