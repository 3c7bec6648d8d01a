package com.drabefen.fastmeetingcloud.sdk;

import android.app.Activity;
import android.content.Context;

/**
 * SDK对外接口。使用前须先调用initSdk；enterRoom和joinMeeting在参数为空或缺少存储权限时直接返回，且每次调用都会先释放上一次的登录状态。
 */
public interface IHstSdk {
    /**
     * 初始化SDK
     * @param context
     */
    void initSdk(Context context);

    /**
     * 设置会议中重力感应是否旋转屏幕
     * @param screenRotateIsOpen
     */
    void hstSetRotateEnable(Context context, boolean screenRotateIsOpen);

    /**
     * 动态权限请求
     * @param context
     */
    void hstRequestPermissions(Activity context);

    /**
     * 账号密码登录，可使用id号（可选）进入房间
     * @param context
     * @param ip
     * @param port
     * @param account
     * @param pw
     * @param roomId
     */
    void enterRoom(Activity context, String ip, String port, String account, String pw, String roomId);

    /**
     * 输入房间ID和用户名加入会议，只有一个密码
     * @param context
     * @param ip
     * @param port
     * @param name
     * @param roomId
     * @param password
     */
    void joinMeeting(Activity context, String ip, String port, String name, String roomId, String password);

    /**
     * 释放资源
     */
    void hstRelease();
}
