/*
 * Holds configuration for event reporting and the event-name strings used with it. initUMSData
 * copies five values from a Bundle into static fields, which the getters return; before a
 * successful call, or for keys absent from the Bundle, they return null. The rest are public
 * String constants grouped by screen, mostly lower-case with underscores, though the device and
 * sign-in groups mix in capitals. Each is a compile-time constant, so Java inlines its value into
 * every caller, and a changed value reaches those callers only after they are recompiled.
 */
package com.drabefen.fastmeetingcloud.util;

import android.os.Bundle;
import android.text.TextUtils;

import com.drabefen.log.Logger;

public class UmsUtils {

    private static String appKey;

    private static String appID;

    private static String versionName;

    private static String channel;

    private static String baseUrl;

    /**
     * Each getter returns the value stored by the last successful initUMSData call, or null if
     * none has run.
     */
    public static String getAppKey() {
        return appKey;
    }

    public static String getVersionName() {
        return versionName;
    }

    public static String getChannel() {
        return channel;
    }

    public static String getAppID() {
        return appID;
    }

    public static String getBaseUrl() {
        return baseUrl;
    }

    /**
     * Does nothing when the Bundle is null or vName is null or empty, so earlier values stay in
     * place. Otherwise all five fields are overwritten together; Bundle.getString returns null for
     * a missing key, so a Bundle without BASE_URL sets baseUrl to null even if an earlier call had
     * set it.
     */
    public static void initUMSData(Bundle data,String vName) {
        if (data == null || TextUtils.isEmpty(vName)){
            return;
        }
        appKey = data.getString("UMS_APPKEY");
        appID = data.getString("APP_ID");
        channel = data.getString("CHANNEL");
        baseUrl = data.getString("BASE_URL");
        versionName = vName;

        Logger.info("UmsXml", "initUMSData() appKey=" + appKey
                + " appID=" + appID+ " channel=" + channel
                + " baseUrl=" + baseUrl + " vsersionName=" + vName);
    }


    /**
     * Every value in this group begins with bind_, including EVENT_OK_BIND, whose value
     * bind_ok_load does not follow the order of words in its name.
     */
    public static final String EVENT_BIND_LOAD="bind_load";//绑定手机页面加载成功
    public static final String EVENT_BIND_CHOOSE_BIND="bind_choose_bind";//绑定手机页面立即绑定按钮
    public static final String EVENT_BIND_CHOOSE_REGISTER="bind_choose_register";//绑定手机页面去注册按钮

    public static final String EVENT_OK_BIND="bind_ok_load";//绑定手机成功页面加载成功
    public static final String EVENT_BIND_BIND="bind_bind";//绑定手机成功页面立即绑定

    public static final String EVENT_BIND_CHOOSE_LOAD="bind_choose_load";//选择绑定方式加载成功
    public static final String EVENT_BIND_FORGET="bind_forget";//绑定手机页面忘记密码

    /**
     * Values share the register_ok_ prefix, matching the names after EVENT_.
     */
    public static final String EVENT_REGISTER_OK_LOAD="register_ok_load";//注册成功页面加载成功
    public static final String EVENT_REGISTER_OK_START="register_ok_start";//注册成功页面立即开会
    public static final String EVENT_REGISTER_OK_LOGIN="register_ok_login";//注册成功页面登陆账号按钮

    /**
     * Names read REGISTER_PHONE while values read phone_register, so searching for the name's
     * wording in reported events will not find these.
     */
    public static final String EVENT_REGISTER_PHONE_LOAD="phone_register_load";//输入手机号码页面加载成功
    public static final String EVENT_REGISTER_PHONE_AGREEMENT="phone_register_agreement";//注册页面使用协议按钮
    public static final String EVENT_REGISTER_PHONE_GETPWD="phone_register_getpwd";//输入手机号码页面获取密码

    /**
     * The value sign_up shares no wording with the constant name; trace reported events by the
     * value string.
     */
    public static final String EVENT_REGISTER="sign_up";//注册事件，点击注册按钮注册

    public static final String EVENT_PHONE_MEETING_PRESENTER="phone_meeting_presenter";//手机横屏演示页面

    // home page
    public static final String EVENT_HOME_LOAD = "home_load";
    public static final String EVENT_HOME_JOIN = "home_join";//加入房间
    public static final String EVENT_HOME_LOGIN = "home_login";//登录
    /**
     * All four home events share the home_ prefix.
     */
    public static final String EVENT_HOME_DEMO = "home_demo";

    // sign in
    public static final String  EVENT_LOGIN_LOAD = "login_load";//登录页面加载成功
    /**
     * EVENT_LOGIN_SUCCESS sends login_ok, and the QQ and WeChat values carry an hst_ prefix that
     * the other login values lack, so a prefix match on login_ misses those two.
     */
    public static final String  EVENT_LOGIN_LOGIN = "login_login";//登录页面登录按钮
    public static final String  EVENT_LOGIN_FORGET = "login_forget";//登录页面忘记密码按钮
    public static final String  EVENT_LOGIN_REGISTER = "login_register";//登录页面去注册按钮
    public static final String  EVENT_LOGIN_SUCCESS = "login_ok";//登录成功页面
    public static final String  EVENT_LOGIN_QQ = "hst_login_qq";//登录页面登录qq按钮
    public static final String  EVENT_LOGIN_WECHAT = "hst_login_wechat";//登录页面登录wechat按钮

    // fast meeting
    public static final String EVENT_MEETING_ROOM_LIST_LOAD = "meeting_load";
    /**
     * Names start EVENT_MEETING_ROOM_LIST_ but values start meeting_, except
     * EVENT_MEETING_ROOM_LIST_CREATE, whose value hst_meeting_create falls outside a meeting_
     * prefix match.
     */
    public static final String EVENT_MEETING_ROOM_LIST_LAUNCH = "meeting_launch";
    public static final String EVENT_MEETING_ROOM_LIST_JOIN = "meeting_join";
    public static final String EVENT_MEETING_ROOM_LIST_JOIN_OK = "meeting_join_ok";
    public static final String EVENT_MEETING_ROOM_LIST_CREATE = "hst_meeting_create";//会议列表页创建按钮
    public static final String EVENT_MEETING_ROOM_LIST_SEARCH = "meeting_search";
    public static final String EVENT_MEETING_ROOM_LIST_SEARCH_OK = "meeting_search_ok";
    public static final String EVENT_MEETING_ROOM_LIST_CREATE_OK = "meeting_create_ok";//会议创建页创建按钮
    public static final String EVENT_MEETING_ROOM_LIST_CREATE_CANCEL = "meeting_create_cancel";//会议创建页取消按钮
    public static final String EVENT_MEETING_ROOM_LIST_CONTACTS = "meeting_contact";

    // 创建通讯录成功事件
    public static final String EVENT_CONTACT_GROUP_CREATE = "contact_group_create";

    /**
     * The value contact_ending omits the call_ that appears in the constant name.
     */
    public static final String EVENT_CONTACT_CALL_ENDING = "contact_ending";

    public static final String EVENT_FULL_SCREEN="full_screen";//点击全屏
    public static final String EVENT_QUIT_MEETING="quit_meeting";//退出会议
    /**
     * Referenced by this exact name, EVNET_ prefix included.
     */
    public static final String EVNET_CONTACT_CALL_ANSWER = "contact_call_answer";//呼叫通讯录列表
    public static final String EVENT_CONTACT_CALL_VIDEO = "contact_video";//单人视频呼叫
    public static final String EVENT_CONTACT_CALL_VOICE = "contact_voice";//单人语音呼叫
    public static final String EVENT_CONTACT_CALL_REFUSE = "contact_call_refuse";//通讯录对方拒绝会议
    public static final String EVENT_CONTACT_CALL_MYCHANGE = "contact_call_mychange";//通讯录呼叫列表自己取消呼叫
    public static final String EVENT_CONTACT_GROUP_VIDEO = "contact_group_video";//一键通讯录视频按钮
    public static final String EVENT_CONTACT_GROUP_VOICE = "contact_group_voice";//一键通讯录音频按钮
    public static final String EVENT_CONTACT_GROUP_CALL_MYENDING = "contact_group_call_myending";//主动结束一键通讯录
    public static final String EVENT_CONTACT_GROUP_NEW = "contact_group_new";//修改一键通讯录页创建按钮
    public static final String EVENT_CONTACT_GROUP_DELETE = "contact_group_delete";//修改一键通讯录页删除按钮
    public static final String EVENT_CONTACT_ENTER_SEARCH = "contact_search";//进入搜索页面
    /**
     * contact_group is a prefix of six other values in this class (create, video, voice,
     * call_myending, new, delete), so matching on contact_group catches seven events in all.
     */
    public static final String EVENT_CONTACT_ENTER_GROUP = "contact_group";//进入一键通讯录页
    public static final String EVENT_FEEDBACK_SEND = "feedback_send";//反馈页点击发送按钮
    public static final String EVENT_FEEDBACK_LOAD = "feedback_load";//反馈页加载成功
    /**
     * 左上角后退参会者讨论
     */
    public static final String EVENT_BACK_PARTICIPANT_VIEWING = "attendees_participant_viewing";
    /**
     * 右上角更多，我的设备
     */
    public static final String EVENT_BACK_MORE_MY_DEVICE = "setting_myDevice";
    // chat
    public static final String EVENT_CHAT_LOAD="chat_load";//聊天页加载成功
    /**
     * Each role value such as chat_host is a prefix of its matching send value such as
     * chat_host_send, so a prefix match on a role catches both.
     */
    public static final String EVENT_CHAT_HOST="chat_host";//聊天页主持人聊天
    public static final String EVENT_CHAT_ATTENDEE="chat_attendee";//聊天页参会人聊天
    public static final String EVENT_CHAT_VISITOR="chat_visitor";//聊天页访客聊天
    public static final String EVENT_CHAT_PRESENTER="chat_presenter";//聊天页演示者聊天
    public static final String EVENT_CHAT_PRIVETE_SEND="chat_private_send";//聊天私聊发送
    public static final String EVENT_HOST_CHAT_SEND ="chat_host_send";//主持人聊天页发送消息
    public static final String EVENT_ATTENDEE_CHAT_SEND ="chat_attendee_send";//参会人聊天页发送消息
    public static final String EVENT_PRESENTER_CHAT_SEND ="chat_presenter_send";//演示者聊天页发送消息
    // share
    public static final String EVENT_SHARE_HOST = "share_host";//主持人共享页面加载成功
    public static final String EVENT_SHARE_PRESENTER = "share_presenter";//演示者共享页面加载成功
    public static final String EVENT_SHARE_ATTENDEE = "share_attendee";//参会人共享页面加载成功

    public static final String EVENT_SHARE_TOOL_WHITEBOARD = "share_tool_whiteboard";//直接切换白板按钮
    public static final String EVENT_SHARE_TOOL_PIC = "share_tool_pic";//直接切换图片按钮
    public static final String EVENT_SHARE_TOOL_DOC = "share_tool_doc";//直接切换文档按钮
    public static final String EVENT_SHARE_TOOL_MARK = "share_tool_mark";//白板工具条标注按钮
    /**
     * Tool values begin share_tool_ and menu values below begin share_menu_, so the same action
     * from toolbar and menu reports under different strings.
     */
    public static final String EVENT_SHARE_TOOL_SWITCH = "share_tool_switch";//白板工具条示切页码按钮
    public static final String EVENT_SHARE_TOOL_SCREEN = "share_tool_screen";//白板工具条共享屏幕按钮
    public static final String EVENT_SHARE_TOOL_TAKEPHOTO = "share_tool_takephoto";//白板工具条拍照按钮
    public static final String EVENT_SHARE_TOOL_SCREEN_SUCCESS = "share_tool_screen_success";//共享屏幕即将开始直播页
    public static final String EVENT_SHARE_MENU_LOAD = "share_menu_load";//共享界面菜单加载成功
    public static final String EVENT_SHARE_MENU_CANCLE = "share_menu_cancle";//共享界面菜单取消按钮
    public static final String EVENT_SHARE_MENU_PIC = "share_menu_pic";//共享界面菜单图片按钮
    public static final String EVENT_SHARE_MENU_DOC = "share_menu_doc";//共享界面菜单文档按钮
    public static final String EVENT_SHARE_MENU_WHITEBOARD = "share_menu_whiteboard";//共享界面菜单白板按钮
    /**
     * The name says PHONE but the value is share_menu_takephoto, mirroring
     * EVENT_SHARE_TOOL_TAKEPHOTO's share_tool_takephoto.
     */
    public static final String EVENT_SHARE_MENU_PHONE = "share_menu_takephoto";//共享界面菜单拍照按钮
    public static final String EVENT_SHARE_MENU_SCREEN = "share_menu_screen";//共享界面菜单共享屏幕按钮
    public static final String EVENT_SHARE_MENU_SCREEN_SUCCESS = "share_menu_screen_success";//共享界面菜单共享屏幕即将开始直播页


    // broadcast
    public static final String EVENT_CAM_HOST = "cam_host";
    /**
     * Camera and microphone groups each hold one value per role: host, presenter, attendee.
     */
    public static final String EVENT_CAM_PRESENTER = "cam_presenter";//参会者视频发言人
    public static final String EVENT_CAM_ATTENDEE = "cam_attendee";
    public static final String EVENT_MIC_HOST = "mic_host";
    public static final String EVENT_MIC_PRESENTER = "mic_presenter";//参会者音频发言人
    public static final String EVENT_MIC_ATTENDEE = "mic_attendee";
    // more
    public static final String EVENT_MORE_HOST= "more_host";
    /**
     * more_load carries no role, while the role variants are more_host, more_presenter,
     * more_attendee and more_visitor.
     */
    public static final String EVENT_MORE_LOAD= "more_load";//更多页面加载成功
    public static final String EVENT_MORE_PRESENTER= "more_presenter";//演示者更多页面加载
    public static final String EVENT_MORE_ATTENDEE= "more_attendee";//参会者更多页面加载
    public static final String EVENT_MORE_VISITOR= "more_visitor";//访客更多页面加载
    /**
     * more_presenter is a prefix of these three hand-over values, so a prefix match on it catches
     * four events.
     */
    public static final String EVENT_MORE_PRESENTER_HOST= "more_presenter_host";//更多页移交给主持人
    public static final String EVENT_MORE_PRESENTER_PRESENTER= "more_presenter_presenter";//更多页移交给此人
    public static final String EVENT_MORE_PRESENTER_ATTENDEE= "more_presenter_attendee";//更多页移交给参会者
    /**
     * Seven values share the more_teleconference prefix, this one and its six sub-actions.
     */
    public static final String EVENT_MORE_TELECONFERENCE= "more_teleconference";//更多页电话会议
    public static final String EVENT_MORE_TELECONFERENCE_MULTICALL= "more_teleconference_multicall";//更多页电话会议一键呼叫
    public static final String EVENT_MORE_TELECONFERENCE_SAVE= "more_teleconference_save";//更多页电话会议保存按钮
    public static final String EVENT_MORE_TELECONFERENCE_CALL= "more_teleconference_call";//更多页电话会议呼叫按钮
    public static final String EVENT_MORE_TELECONFERENCE_CONTACT= "more_teleconference_contact";//更多页电话会议从通讯录添加
    public static final String EVENT_MORE_TELECONFERENCE_ADD= "more_teleconference_add";//更多页电话会议新建按钮
    public static final String EVENT_MORE_TELECONFERENCE_ALTER= "more_teleconference_alter";//更多页电话会议修改按钮
    /**
     * Room-info values repeat the four roles used by the more and attendee groups.
     */
    public static final String EVENT_MORE_ROOMINFO_HOST= "more_roominfo_host";//更多页房间信息主持人
    public static final String EVENT_MORE_ROOMINFO_PRESENTER= "more_roominfo_presenter";//更多页房间信息演示者
    public static final String EVENT_MORE_ROOMINFO_ATTENDEE= "more_roominfo_attendee";//更多页房间信息参会者
    public static final String EVENT_MORE_ROOMINFO_VISITOR= "more_roominfo_visitor";//更多页房间信息访客
    // attendees
    public static final String EVENT_ATTENDEES_HOST= "attendees_host";// 主持人参会人列表页面加载成功
    public static final String EVENT_ATTENDEES_PRESENTER= "attendees_presenter";//演示者参会人列表页面加载成功
    public static final String EVENT_ATTENDEES_ATTENDEE= "attendees_attendee";//参会者参会人列表页面加载成功
    public static final String EVENT_ATTENDEES_VISITOR= "attendees_visitor";//访客参会人列表页面加载成功
    public static final String EVENT_ATTENDEES_LIST_LOAD= "attendees_list_load";//参会人页面自己参会人列表加载成功
    public static final String EVENT_ATTENDEES_LIST_CAM= "attendees_list_cam";//参会人列表摄像头按钮
    public static final String EVENT_ATTENDEES_LIST_MIC= "attendees_list_mic";//参会人列表麦克风按钮
    public static final String EVENT_ATTENDEES_LIST_ITEM= "attendees_list_item";//参会人列表参会人item
    /**
     * Names start EVENT_VIDEO_MENU_ but values start attendees_menu_; LAOD in the name is used as
     * it stands.
     */
    public static final String EVENT_VIDEO_MENU_LAOD= "attendees_menu_load";//参会人列表参会人菜单加载成功
    public static final String EVENT_VIDEO_MENU_AUDIO= "attendees_menu_audio";//参会人列表参会人右上角音频按钮
    public static final String EVENT_VIDEO_MENU_AV= "attendees_menu_av";//参会人列表参会人右上角音视频按钮
    public static final String EVENT_VIDEO_MENU_VIDEO= "attendees_menu_video";//参会人列表参会人右上角视频按钮
    public static final String EVENT_VIDEO_MENU_FULL= "attendees_menu_full";//参会人列表参会人右上角全屏按钮
    public static final String EVENT_VIDEO_MENU_SWITCH= "attendees_menu_switch";//参会人列表参会人右上角切换按钮
    public static final String EVENT_VIDEO_MENU_ALLOW_PRESENT= "attendees_menu_allowpresent";//参会人列表参会人右上角允许演示按钮
    // setting
    public static final String EVENT_SEETING_LOAD = "setting_load";//设置页面加载成功
    public static final String EVENT_SEETING_RECEIVE = "setting_receive";//设置页接收广播
    public static final String EVENT_SEETING_RECEIVE_NO = "setting_receive_no";//设置页接收广播根本不接收
    public static final String EVENT_SEETING_RECEIVE_WIFI = "setting_receive_wifi";//设置页接收广播仅wifi接收
    public static final String EVENT_SEETING_RECEIVE_WIFI_MOBILE = "setting_receive_wifiandmobile";//设置页接收广播wifi和移动数据接收
    public static final String EVENT_SEETING_RECEIVE_LOAD = "setting_receive_load";//设置页接收广播加载成功
    public static final String EVENT_SEETING_CALLING = "setting_calling";//设置页拨入拨出按钮
    public static final String EVENT_SEETING_TELEINVESTIGATION = "setting_teleinvestigation";//电话调查
    public static final String EVENT_SEETING_ABOUT = "setting_about";//关于
    public static final String EVENT_SEETING_ABOUT_PRIVACY = "setting_about_privacy";//隐私政策按钮
    public static final String EVENT_SEETING_FEEDBACK = "setting_feedback";//意见反馈按钮
    public static final String EVENT_SEETING_QUIT = "setting_quit";//退出按钮
    // My devices
    /**
     *主会场屏幕投屏
     */
    public static final String EVENT_RECEIVE_CASTING_SCREEN = "Receive_casting_screen";
    /**
     * 共享设备屏幕
     */
    public static final String EVENT_RECEIVE_SHARING_SCREEN = "Receive_sharing_screen";
    /**
     *屏幕旋转打开
     */
    public static final String EVENT_SETTING_SCREEN_ROTATE_OPEN = "Setting_Screen_Rotate_Open";
    /**
     *手机方向null-》横屏
     */
    public static final String EVENT_SETTING_SCREEN_HORIZONTAL = "Setting_Screen_Horizontal";
    /**
     * 手机方向null-》竖屏
     */
    public static final String EVENT_SETTING_SCREEN_VERTICAL = "Setting_Screen_Vertical";
    /**
     * 登录页面pv
     */
    public static final String EVENT_SIGN_IN_PV = "Sign_in_PV";
    /**
     * 登录页面按钮点击
     */
    public static final String EVENT_SIGN_IN_BUTTON_CLICK = "Sign_in_Button_click";
    // camera
    /**
     * 更多-摄像头
     */
    public static final String EVENT_MENU_DISABLE_CAMERA = "disable_camera";
    /**
     * 更多-麦克风
     */
    public static final String EVENT_MENU_DISABLE_MIC = "disable_microphone";
    /**
     * The cam_ prefix matches these four menu values and the three cam_ role values above, seven
     * in all.
     */
    public static final String EVENT_CAM_MENU_LOAD = "cam_menu_load";
    public static final String EVENT_CAM_MENU_FORE = "cam_menu_fore";
    public static final String EVENT_CAM_MENU_BACK = "cam_menu_back";
    public static final String EVENT_CAM_MENU_CLOSE = "cam_menu_close";
    /**
     * app_launch belongs to no screen group and shares its prefix with no other value.
     */
    public static final String EVENT_APP_LAUNCH = "app_launch";

}
