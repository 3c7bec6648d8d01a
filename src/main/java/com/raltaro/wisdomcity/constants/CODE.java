/*
 * Holds the string keys the app sends to the server or compares against. They cover query codes
 * for the generic CRUD endpoints, request parameter names, custom menu types and flag values,
 * stored-procedure names written as package.procedure, mobile menu codes and other apps' package
 * names. Almost all are non-final statics, so each is read from this class at run time and could
 * be reassigned. APP_SERVE_XLDN and MD5_SALT are final literals that the compiler copies into
 * their callers.
 */
package com.raltaro.wisdomcity.constants;

public class CODE {
    /**
     * A ready query fragment in name=value form, appended to a page address rather than used as a
     * parameter name; the same fragment appears inside WEB_URL_CHELAILE.
     */
    public static String CODE_NAVIGATION = "navigationBar=true";
    public static String CODE_X5WEBVIEW = "x5webview=true";
    public static String CODE_MESSAGE = "appPushLogQuery"; // 查询消息日志
    public static String CODE_SUBMIT_CODE = "flowCode";
    public static String CODE_APP_VERSON = "appVersion"; // 版本编号 // app 版本
    public static String CODE_CARD_QR_CODE = "cardQrCode"; // 卡 二维码
    public static String CODE_APP_MENU_LIST = "appMenuList"; // 查询菜单List
    public static String CODE_APP_NOTICE_INFO = "appNoticeInfo";
    public static String CODE_APP_BANNER = "appBanner";
    public static String CODE_COMMON_FILES = "commonFiles"; //文件组编码
    public static String CODE_SORT_CODE = "sortCode"; // 排序字段
    /**
     * The field is named LIMIT, but the key it holds is endPage, the closing partner of the
     * startPage key in CODE_START.
     */
    public static String CODE_LIMIT = "endPage";    // 结束页码
    public static String CODE_START = "startPage";    // 开始页码
    //************************************** 首页 start****************************************************/
    public static String CODE_UN_READ_NUM = "appPushUnRead"; // 消息待阅读数量
    public static String CODE_APP_Com_MENU = "appComMenus";

    //************************************** 我的 start****************************************************/
    public static String CODE_ALIPAY = "alipay"; // 支付宝钱包key

    //************************************** 我的 end ****************************************************/

    public static String CUSTOM_TYPE_EDIT = "EDIT"; //自定义类型，跳转到网页端编辑

    public static String CUSTOM_TYPE_MORE = "MORE"; //自定义类型，更多
    public static String CUSTOM_TYPE_YSJ = "YSJ"; //自定义类型，云数据
    public static String CUSTOM_TYPE_XZSP = "XZSP"; //自定义类型，行政审批

    public static String CUSTOM_TYPE_GZH = "GZH"; // 公众号
    /**
     * Flags are compared as strings, so "true" and "Y" are distinct values; use the form the
     * checked field actually carries.
     */
    public static String CUSTOM_TYPE_TRUE = "true";
    public static String CUSTOM_TYPE_YES = "Y";

    public static String CODE_SUBMIT_VALUE = "submitValue";

    public static String CODE_ORGANIZATION = "organization"; // 机构信息

    public static String CODE_MOBILE_PARM = "mobileParm"; // 联系方式

    public static String CODE_TASK_FILES = "taskFiles";

    public static String CODE_SYS_PARAM = "sysParam"; // 通用参数，reviewPersonSet：审核人设置，realCheck：是否启用实名认证

    public static String CODE_PK_PRO_NAME = "pkProName"; // 存储过程名称，基础pkg_base，任务pkg_task，字典pkg_dicdata，登录授权相关pkg_security,模板管理pkg_template,工作交接pkg_workflow,用户相关pkg_mapp,移动app接口pkg_mapp

    public static String CODE_UP_ORG = "up_org"; // 机构查询、审核

    public static String CODE_HOME_TASK = "homeTask";

    // 通用 接口  参数：flowCode; 方法名：callProcedureCmCustomCRUDAction
    public static String CODE_TYPE_BANNER = "BANNER";
    public static String CODE_TYPE_WEB = "WEB";
    public static String CODE_TYPE_APP = "APP";
    public static String CODE_TYPE_NOTICE = "NOTICE";

    /**
     * Written as package.procedure, here the package pkg_task and the procedure up_task_star.
     */
    public static String CODE_SAVE_SSP_EVALUATE = "pkg_task.up_task_star";   // 保存评论 评分。
    public static String CODE_SSP = "miniSSP";
    public static String CODE_SSP_INFO = "miniSSPInfo";   // 问政大厅 问政信息
    public static String CODE_SSP_TASK_PRO_LIST = "taskProList";   // 问政大厅类型
    public static String CODE_EP_MINE_NUMS = "epMineNums";   // 企业办件，设备统计
    public static String CODE_POLICE_DATA = "policeData";   // 民警信息

    // 智慧党建
    public static String CODE_SAVE_USER_MENU = "Pkg_mapp.up_ma_user_menu";
    public static String SCAN_CODE_SIGN = "1001"; // 扫最新的签到二维码
    public static String CODE_ROOM_USER = "room_user";
    /**
     * A flow code made of FLOW plus digits, unlike the lower-case query codes around it.
     */
    public static String CODE_SUBMIT_CODE_MEETING = "FLOW6205";   // 创建会议
    public static String CODE_ROOM_PERSON = "room_person";
    public static String CODE_MEETING = "meet_room_list";
    public static String CODE_MYRESERVE = "my_room_order"; // 我的预约列表
    public static String CODE_EVENT_RULE = "eventRule";     // 获取事件规则 code
    //读消息
    public static String CODE_READ_MESSAGE = "pkg_mapp. up_pl_user_read";

    //  上报入口
    public static String CODE_APPLY_CARD = "applyCard";  // 上报代码
    public static String CODE_APPLY_EVENT = "applyEvent";   // 上报代码，调用此代码则跳转
    public static String CODE_APP_MENUS = "appMenus";
    public static String CODE_APP_USER_MENU = "appUserMenu";
    public static String CODE_DICT_EVENT_TYPE = "eventType";    //  石桥上报事件类型字典代码
    public static String CODE_DICT_ITEM = "dicData";    //  字典 子项代码 派单的时候 选择待办人员


    /**
     * Each menu code starts with mob_, apart from APP_SERVE_XLDN, which is a bare final value
     * placed among them.
     */
    public static String MOBILE_MENU_PARTY = "mob_zhdj";  // 智慧党建
    public static String MOBILE_MENU_WGT = "mob_wgt";  // 吾管通
    public static String MOBILE_MENU_IDCARD = "mob_idcard";   // 党员证
    public static String MOBILE_MENU_TRAVEL = "mob_travel"; // 车来了
    public static final String APP_SERVE_XLDN = "xldn"; // 学龄段内 app 包名
    public static String MOBILE_MENU_PARTY_NEWS = "mob_party_news"; // 党建新闻
    public static String MOBILE_MENU_LST = "mob_lst";     //  蓝莓天下
    public static String MOBILE_MENU_SPJK = "mob_spjk";     //  视频监控
    public static String MOBILE_MENU_SSP = "mob_ssp";     //  问政大厅
    public static String MOBILE_MENU_ACT_RECORDS = "mob_act_records";     //  我参与的活动
    public static String MOBILE_MENU_OA = "mob_oa";     //  待办办件
    public static String MOBILE_MENU_JG123 = "mob_jg123";     //  政务服务

    public static final String MD5_SALT = "YOUR_MD5_SALT"; // MD5盐
    /**
     * Package names of other apps in dotted reverse-domain form, distinct from the mob_ menu codes
     * above.
     */
    public static String APP_PACKAGE_LST = "llbt.ccb.lnga"; // 蓝莓天下

    public static String APP_PACKAGE_JIAOGUAN = "com.tmri.app.main"; // 交管12123
}
