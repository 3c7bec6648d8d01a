/*
 * Gathers constants shared across the app: intent actions and extra keys, preference keys, call
 * and meeting type codes, video and layout settings, network types, crash report upload settings
 * and connection check intervals. Some codes in different groups share a value, for example
 * PHONE_CALL and NORMAL_MEETING are both 2, and ID_CALL and AUDIO_CALL are both 0. A code is
 * therefore only meaningful within its own group.
 */
package com.drabefen.fastmeetingcloud.util;

public class Constant {
    /**
     * Used by StartTheMiddleTierActivity when the caller gives no port;
     * StartTheMeetingRoomActivity uses the same value as a literal.
     */
    public static final String DEFAUL_PORT = "1089";
    public static final boolean isStartRobotService = true;
    /**
     * PHONE_CALL and NORMAL_MEETING below are both 2, so the value alone cannot tell them apart.
     */
    public static final int VIDEO_CALL = 1;
    public static final int PHONE_CALL = 2;
    public static final int NORMAL_MEETING = 2;
    public final static String IS_CALL_BUSY = "is_call_busy";
    public final static String IS_REBOOT_LOGIN = "is_reboot_login";
    public static final String IS_CALL = "is_call";
    public static final String THE_CALL_TYPE = "the_call_type";
    public static final String CONTACTS_STATE = "contacts_state";
    public static final String RECORD_STATE = "record_state";
    public static final String MEETING_RECORD = "meeting_record";
    public static final String ROOM_ID = "room_id";
    public static final String USER_NAME = "user_name";

    public static final int ID_CALL = 0;//身份证通话
    /**
     * AUDIO_CALL equals ID_CALL, and COVERT_CALL equals VIDEO_CALL.
     */
    public static final int AUDIO_CALL = 0;
    public static final int COVERT_CALL = 1;//视频转换->纯语音
    /**
     * These share values with COVERT_CALL and PHONE_CALL but belong to a separate room-editing
     * group.
     */
    public static final int CREATE_ROOM = 1; //拓展房间
    public static final int EDIT_ROOM = 2; //编辑房间

    public static final int VIDEO_DEFAULT = 4; //默认视频路数
    public static final int VIDEO_RECEIVE_NULL = 0;//不能接收视频
    public static final int VIDEO_RECEIVE_WIFI_ONLY = 1;//接收WIFI视频
    public static final int VIDEO_RECEIVE_WIFI_DATA = 2;//接收WIFI和数据视频
    public static final int VIDEO_DEFALUT_SCOLLER_COUNT = 3;//默认视频滚动路数，要不能整除
    /**
     * Together with SIZE_HEIGHT this gives a 4:3 frame.
     */
    public static final int SIZE_WIDTH = 320; //视频宽度
    public static final int SIZE_HEIGHT = 240;//视频高度
    public static final String URL_PRIVACY = "http://www.vendor.example/Privacy.html";


    public static final String BROADCAST_INTENT_USER_DATA_CHANGE = "BROADCAST_INTENT_USER_DATA_CHANGE";
    public static final String BROADCAST_INTENT_ENTER_MEETING = "BROADCAST_INTENT_ENTER_MEETING";

    /**
     * The window counts are in ascending order from 1 to 64; all of them fit in a byte.
     */
    public static byte[] screenNums = new byte[]{1, 2, 4, 6, 9, 12, 16, 25,36,49,64};//屏幕布局
    /**
     * Network types start at 1, so 0 is not a valid type.
     */
    public static final int NET_NONE = 1; //没有网络
    public static final int NET_WIFI = 2; //WIFI网络
    public static final int NET_MOBILE = 3; //移动网络
    public static final int NET_OTHER = 4;//其他网络

    /**
     * Window event codes 1 to 5, with each full-screen and exit pair kept next to each other.
     */
    public static final int WND_VIDEO_ALL_FULL = 1;
    public static final int WND_VIDEO_ALL_EXIT = 2;
    public static final int WND_VIDEO_SINGLE_FULL = 3;
    public static final int WND_VIDEO_SINGLE_EXIT = 4;
    public static final int WND_VIDEO_SWITCH = 5;

    public static final int RESOUCE_TYPE_SHARESCREEN = 1;
    public static final int RESOUCE_TYPE_LOCALVIDEO = 2;
    public static final int RESOUCE_TYPE_WHITEBROAD = 3;

    /**
     * Request codes that separate activity results; SELECT_VIDEO_RECORD sits apart at 11.
     */
    public static final int SELECT_PIC_BY_TACK_PHOTO = 1; //拍照
    public static final int SELECT_PIC_BY_PICK_PHOTO = 2; //图库选择
    public static final int SELECT_DOCMENT_BY_ITEM = 3; //文档管理
    public static final int SELECT_WB_SMALL = 4; //白板缩略图
    public static final int SELECT_WHITE_ITEM_CANCLE = 5;//白板某一项取消
    public static final int SELECT_VIDEO_RECORD = 11;

    public static final int STATE_MAIN_VIDEO = 1;
    public static final int STATE_MAIN_WHITE = 2;
    public static final int STATE_MAIN_SHARE = 3;
    public static final int STATE_MAIN_UNRECEIVE_VIDEO = 4;


    /**
     * 视频模式状态参数
     */
    public static final String FORM_THE_MEETING = "from_the_meeting";
    /**
     * This request code is paired with the result code ACTIVITY_RESPONCE_PWD.
     */
    public static final int ACTIVITY_REQUEST_PWD = 100;//请求密码
    public static final int ACTIVITY_RESPONCE_PWD = 101;
    public static final String INTENT_LINK_TYPE = "linkType";//调用方式，匿名登录、登录
    public static final String INTENT_LINK_SERVER = "linkServer";//服务器地址
    public static final String INTENT_LINK_ROOMID = "linkRoomId";//房间ID
    public static final String INTENT_LINK_ROOMPWD = "linkRoomPwd";//房间密码
    public static final String INTENT_LINK_USERNAME = "linkUserName";//用户名
    public static final String INTENT_LINK_USERPWD = "linkUserPwd";//会议密码
    public static final String INTENT_USER_NAME = "userName";
    public static final String INTENT_USER_ID = "userId";
    public static final String INTENT_LOCAL_USERID = "localUserId";
    public static final String INTENT_EXC_ROOMID = "exc_roomid";
    public static final String INTENT_EXC_USERNAME = "exc_username";
    public static final String INTENT_EXC_PASSWORD = "exc_password";
    public static final String INTENT_ACTION_EXC_ROOMID = "exc_action_roomid";
    public static final String INTENT_ACTION_EXC_ACCOUNT = "exc_action_accout";
    public static final String INTENT_ACTION_ACCOUNT = "accountAction";
    public static final String INTENT_ACTION_ROOM = "roomAction";
    public static final String INTENT_ACTION_SEARCH_ROOM = "INTENT_ACTION_SEARCH_ROOM";
    public static final String INTENT_ACTION_TRYOUT_MEETING = "INTENT_ACTION_TRYOUT_MEETING";
    public static final String INTENT_ACTION_ROOM_LIST = "INTENT_ACTION_ROOM_LIST";
    public static final String INTENT_ACTION_ROOM_LIST_JOIN_MEETING = "INTENT_ACTION_ROOM_LIST_JOIN_MEETING";
    public static final String INTENT_ACTION_JOIN_MEETING = "INTENT_ACTION_JOIN_MEETING";
    public static final String INTENT_CREATER_ROOM = "INTENT_CREATER_ROOM";
    public static final String INTENT_EDIT_ROOM = "INTENT_EDIT_ROOM";
    public static final String INTENT_NAME_USER_SELECET = "userSelect";
    public static final String INTENT_NAME_DOC = "fileItem";
    public static final String INTENT_INPUTPWD_ROOMID = "pwdInRoomId";//输入的房间号
    public static final String INTENT_INPUTPWD_ACCOUNT = "pwdInAccout";//输入的帐号
    public static final String INTENT_ACTION_LINK_MODE = "INTENT_ACTION_LINK_MODE";
    public static final String INTENT_EXTRA_ANONY = "anony";//是否匿名登录：0是，1不是

    public static final String INTENT_EXTRA_ACCOUNT_LOGING_USERNAME = "INTENT_EXTRA_ACCOUNT_LOGING_USERNAME";//账号登录的用户名
    public static final String INTENT_EXTRA_ACCOUNT_LOGING_PASSWORD = "INTENT_EXTRA_ACCOUNT_LOGING_PASSWORD";//账号登录的密码
    public static final String INTENT_ACCOUNT_AND_PASSWORD_LOGING = "INTENT_ACCOUNT_AND_PASSWORD_LOGING";

    public static final String INTENT_QQ_WX_LOGIN = "INTENT_QQ_WX_LOGIN";//QQ微信登录
    public static final String INTENT_EXTRA_LOGIN_TYPE = "INTENT_EXTRA_LOGIN_TYPE";
    /**
     * These two keys match BUNDLE_ROOMID and BUNDLE_ROOM_PASSWORD in
     * StartTheMeetingRoomActivity.ThirdLoginConstant.
     */
    public static final String INTENT_EXTRA_ROOMID = "roomId";
    public static final String INTENT_EXTRA_ROOM_PASSWORD = "roomPassword";

    /**
     * StartTheMiddleTierActivity sets this action on the LoadingActivity intent, and
     * StartTheMeetingRoomActivity sets INTENT_APP_ROOM_ACTION.
     */
    public static final String INTENT_APP_ACTION = "intent_app_action";
    public static final String INTENT_APP_ROOM_ACTION = "intent_app_room_action";
    public static final String INTENT_APP_USERNAME = "username";
    public static final String INTENT_APP_PASSWORD = "password";

    public static final String INTENT_CHAT_P2P = "isRoomP2PChat";
    public static final String INTENT_CHAT_PUB = "isRoomPubChat";

    /**
     * 呼叫界面
     */
    public static final String SP_CALL_SETTING = "callSetting";
    //提示取消SP
    public static final String SP_CANCEL_TIP = "remind_tip";

    public static final int MAX_HIS_RECODR = 5;

    //android8.0
    public static final int SDK_ANDROID_8_0 = 26;

    /**
     * android8.0 程序崩溃保存角色id,房间id,公司id
     *
     */
    public static final String SP_USER_ID = "crashUserId";
    /**
     * Preference keys that hold the role, room and company ids, as described in the comment above.
     */
    public static final String SP_ROOM_ID = "crashRoomId";
    public static final String SP_COMPANY_ID = "crashCompanyId";

    /**
     * FTP崩溃信息收集参数描述
     */
    public static final String FTP_SERVER = "reports.example";
    public static final String FTP_USERNAME = "FTP_USERNAME_PLACEHOLDER";
    public static final String FTP_PASSWORD = "FTP_PASSWORD_PLACEHOLDER";
    /**
     * These paths are relative to FTP_SERVER and separate manual feedback from crash uploads.
     */
    public static final String FTP_ANDROID_FEEDBACK_DIR = "android/manual";
    public static final String FTP_CRASH_DIR = "android/crash";
    public static final String FTP_REPORT_NAME = "Report.xml";

    /**
     * 提示连接检查时间，软件处理 返回
     */
    public static final int HST_CHECK_STEPTIME = 10*1000;
    /**
     * The total divided by the step gives the number of checks: 120000/10000 = 12 here, and
     * 60000/10000 = 6 for the TOOL pair.
     */
    public static final int HST_CHECK_ALLTIME = 120*1000;
    public static final int TOOL_CHECK_STEPTIME = 10*1000;
    public static final int TOOL_CHECK_ALLTIME = 60*1000;

}
