/*
 * Holds shared configuration file names, the whiteboard picture folder and integer result codes
 * for meeting operations.
 */
package com.drabefen.manager.util;

import com.drabefen.manager.application.BaseApplication;

/**
 * The picture folder path is built during class initialization from the app's internal files
 * directory, so BaseApplication's context must already be set when this class is first used. Code
 * values repeat across groups: -1 is NULL_INT, ROOM_CLOSED and FAIL_LOCAL_RIGHT_LOW. A code is
 * therefore only meaningful next to the call that returned it.
 */
public class MeetingConstants {

    /**
     * 视频配置c文件名
     */
    public static final String ANDROID_VIDEO_CONFIG = "android_video_config";

    /**
     * 服务器地址的配置文件名
     */
    public static final String ANDROID_SERVER_CONFIG = "android_server_config";

    /**
     * 默认的图片保存地址
     */
    public static final String WHITE_BOARD_PICTURE_FOLDER_PATH = BaseApplication.getContext()
            .getFilesDir().getAbsolutePath() + "/";

    /**
     * int类型 空值
     */
    public static final int NULL_INT = -1;
    /**
     * 成功
     */
    public static final int SUCCESS = 0;

    /**
     * 房间会议已结束
     */
    public static final int ROOM_CLOSED = -1;
    /**
     * 加入的会议和当前的会议不同
     */
    public static final int SESSION_CLOSED = -2;
    /**
     * 本地权限过低
     */
    public static final int FAIL_LOCAL_RIGHT_LOW = -1;
    /**
     * 自己或者目标权限过高
     */
    public static final int FAIL_REMOTE_RIGHT_LOW = -2;
    /**
     * 分组会议状态过低
     */
    public static final int FAIL_GROUP_STATE = -3;

}
