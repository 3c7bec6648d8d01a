/*
 * Defines int bit flags that describe what changed about a user, each on its own bit so several
 * kinds of change can be OR-ed into one value and tested with a bitwise AND; USER_LIST_UPDATE_MASK
 * groups the flags that affect the user list.
 */
package com.drabefen.manager.model;

/**
 * 更新用户状态的类型。
 *
 * 从值「1」开始，每次加倍递增。
 *
 * 注意是需要做「按位或」 操作。
 *
 */
public class UserUpdateType {

    /**
     * Every flag is this value shifted left, so a flag at shift n is 2^n; the shifts are not in
     * declaration order (AVINFO_STATE takes bit 3, between REMOVE_USER and AUDIO_STATE), so check
     * the shift before adding a new bit.
     */
    private static final int BASE_VALUE = 1;

    /**
     * 添加用户
     */
    public static final int ADD_USER = BASE_VALUE;

    /**
     * 批量添加用户，只发送一次更新
     */
    public static final int BATCH_ADD_USER = BASE_VALUE << 1;

    /**
     * 删除用户
     */
    public static final int REMOVE_USER = BASE_VALUE << 2;

    /**
     * 用户语音状态改变
     */
    public static final int AUDIO_STATE = BASE_VALUE << 4;

    /**
     * 用户视频状态改变
     */
    public static final int VIDEO_STATE = BASE_VALUE << 5;

    /**
     * 用户音视频状态改变
     */
    public static final int AVINFO_STATE = BASE_VALUE << 3;

    /**
     * 主讲状态
     */
    public static final int MAIN_SPEAKER = BASE_VALUE << 6;

    /**
     * VNC共享
     */
    public static final int VNC_STATE = BASE_VALUE << 7;

    /**
     * VNC音频共享
     */
    public static final int VNC_AUDIO_STATE = BASE_VALUE << 8;

    /**
     * 媒体共享状态
     */
    public static final int MEDIA_SHARE_STATE = BASE_VALUE << 9;

    /**
     * 用户信息
     */
    public static final int USER_INFO = BASE_VALUE << 10;

    /**
     * 用户白板标识状态改变
     */
    public static final int WBMARK_STATE = BASE_VALUE << 11;

    /**
     * 聊天状态改变
     */
    public static final int CHAT_STATE = BASE_VALUE << 12;

    /**
     * 用户权限修改
     */
    public static final int  USER_RIGHT = BASE_VALUE << 13;

    /**
     * 用户在线状态更新
     */
    public static final int ONLINEINVITATION_STATE = BASE_VALUE << 14;

    /**
     * 全部
     */
    public static final int ALL_STATE = BASE_VALUE << 30;

    /**
     *  用户列表更新的掩码
     *  包含ADD_USER, BATCH_ADD_USER, REMOVE_USER, AVINFO_STATE, AUDIO_STATE, VIDEO_STATE,
     *  MAIN_SPEAKER, USER_INFO, USER_RIGHT
     */
    public static final int  USER_LIST_UPDATE_MASK = ADD_USER | BATCH_ADD_USER | REMOVE_USER
             | AVINFO_STATE | AUDIO_STATE | VIDEO_STATE | MAIN_SPEAKER | USER_INFO | USER_RIGHT;

}
