/*
 * Integer codes for the app's run state and for actions taken when returning home, plus the extra
 * key that carries such an action; the class holds only constants.
 */
package com.caldedex.android.daliandong.config;

public class AppStatus {

    /**
     * 当前APP是否被踢
     */
    public static final int STATUS_KICK_OUT = 0x01;


    /**
     * 当前是否强制退出APP
     */
    public static final int STATUS_FORCE_KILLED = -0x01;

    /**
     * 通知是否正常启动程序
     */
    public static final int STATUS_NORMAL = 0x02;

    //退出到桌面
    public static final int ACTION_BACK_TO_HOME = 0x06;
    //重启应用
    public static final int ACTION_RESTART_APP = 0x09;

    /**
     * Action code for a kick-out, kept separate from the status code STATUS_KICK_OUT.
     */
    public static final int ACTION_KICK_OUT = 0x0a;

    public static final String KEY_HOME_ACTION = "key_home_action";

}
