/*
 * Collects the server, web-page and outside addresses the app calls, as static strings. Almost
 * every endpoint is PROTOCOL plus a path, and every in-app page is WEB_URL_BASE plus a route. Both
 * are joined once, when the class is initialized. Because these fields are not final they can be
 * reassigned at run time, but a derived field keeps the prefix it was built with, so changing
 * PROTOCOL afterwards does not move API_LOGIN or any other endpoint. Pages ending in "?" expect
 * the caller to append its own query string.
 */
package com.raltaro.wisdomcity.constants;

/**
 * API接口以及常量
 */

public class APIConstant {
    /**
     * Unlike most fields here, this is a static final String literal, so the compiler copies its
     * value into each class that reads it; changing it means recompiling those classes, not just
     * this one.
     */
    public static final String COMPANY_DOMIAM = "192.168.2.151:8088/trunk";

    /**
     * Prefix of every API_ endpoint below. It must stay declared above them, since a static
     * initializer cannot read a later field by simple name. Each concatenation captures its value
     * once, e.g. API_Menu = PROTOCOL + "/security/queryMobileResource.do".
     */
    public static String PROTOCOL = "https://city.example/psdn";

    /**
     * baseWebUrl，web页面加载的基地址
     */
    public static String WEB_URL_BASE = "https://city.example/#";

    /**
     * Secure WebSocket address that is not built from PROTOCOL, so moving the API host leaves this
     * one unchanged.
     */
    public static String WSS = "wss://media.example:5001/wss";

    /**
     * 图片路径=BASE_IMG_HEAD+文件路径（数据库中的值）
     */
    public static String BASE_IMG_HEAD = "https://city.example";

    // Menu 目录
    public static String API_Menu = PROTOCOL + "/security/queryMobileResource.do";

    /*登录*/
    public static String API_LOGIN = PROTOCOL + "/j_spring_security_check"; //java拼串直接的登录接口
    public static String API_GET_USER = PROTOCOL + "/security/mobileSessionUser.do"; //获取当前用户信息

    // 事件主题，html 查询接口
    public static String API_QUERY_BY_CODE = PROTOCOL + "/base/queryHTMLCmCustomCRUDAction.do";
    /**
     * Paged variant of the query above. API_QUERY_PAGE_REL further down uses a different path from
     * API_QUERY_BY_CODE_REL_PAGE, so the two are not interchangeable.
     */
    public static String API_QUERY_BY_CODE_PAGE = PROTOCOL + "/base/queryPageHTMLCmCustomCRUDAction.do";
    public static String API_QUERY_BY_CODE_REL_PAGE = PROTOCOL + "/base/queryRelHTMLCmCustomCRUDAction.do";

    // 添加 提交
    public static String API_INSERT_SUBMIT = PROTOCOL + "/base/insertHTMLBackCmCustomCRUDAction.do";
    // 修改 提交
    public static String API_UPDATE_CODE = PROTOCOL + "/base/updateHTMLCmCustomCRUDAction.do";
    //  删除
    public static String API_DELETE_CODE = PROTOCOL + "/base/deleteHTMLCmCustomCRUDAction.do";

    public static String API_SendVerCodeUrl = PROTOCOL + "/mini/sendCodeMini.do";   // 发送短信验证码
    public static String API_SendCallUrl = PROTOCOL + "/mini/taskDbSmTaskAction.do";    // 抓拍 执法

    public static String API_DeleteMultiFile = PROTOCOL + "/base/deleteMultiFileFileCommon.do";
    /**
     * These two upload routes end in .action while the upload path further down ends in .do; the
     * suffix is part of the route and has to be kept as written.
     */
    public static String API_UploadImage = PROTOCOL + "/base/mappUpLoadFileFileCommon.action";
    public static String API_UploadAvator = PROTOCOL + "/base/mappHeaderImgFileCommon.action";

    public static String API_QueryFile = PROTOCOL + "/base/mobileQueryFileCommon.do";   // 文件查询

    public static String API_DownloafImage = PROTOCOL + "/base/downloadFileCommon.do"; //文件下载
    public static String API_UploadImgUrl = PROTOCOL + "/base/miniUpLoadFileFileCommon.do";  // 文件上传

    public static String API_QUERY_VIDEO_NUM = PROTOCOL + "/security/queryVideoDataUser.do";   // 视频监控 统计数字

    /**
     * Holds the same path as API_SAVE_PRODUCE, so either name reaches the same stored-procedure
     * call.
     */
    public static String API_SUBMIT_VALUE = PROTOCOL + "/base/callProcedureCmCustomCRUDAction.do";

    public static String API_QUERY_PAGE_REL = PROTOCOL + "/base/queryPageRelHTMLCmCustomCRUDAction.do";

    public static String API_QUERY_CALL = PROTOCOL + "/security/queryCallDataUser.do";     //用户呼叫提示语

    //登陆
    public static String API_LOGIN_PHONE = PROTOCOL + "/mapp/loginByPwMobApp.do";      // 登录
    public static String API_BIND_JPUSH_REGISTION_ID = PROTOCOL + "/mapp/bindJPushMobApp.do";        // 绑定移动推送
    public static String API_SEND_JPUSH_BY_ID = PROTOCOL + "/mapp/sendByIdsJPush.do";        // 发送移动推送
    public static String API_UNBIND_JPUSH_REGISTION_ID = PROTOCOL + "/mapp/unBindJPushMobApp.do";        // 解除绑定移动推送
    public static String API_LOGIN_TWO_TOKEN = PROTOCOL + "/mapp/loginTwoTokenMobApp.do";      // 登录
    public static String API_REFRESH_TOKEN = PROTOCOL + "/mapp/refreshTokenMobApp.do";      // 刷新 token
    public static String API_CHECK_TOKEN = PROTOCOL + "/mapp/checkTokenMobApp.do";      // 校验 token
    public static String API_REGISTER_PHONE = PROTOCOL + "/mapp/registerMaUser.do";    // 注册
    public static String API_WRITE_OFF_ACCOUNT = PROTOCOL + "/mapp/withdrawMobApp.do";      // 注销
    public static String API_CHANGE_PASSWORD = PROTOCOL + "/mapp/changePasswordMaUser.do";  // 修改密码
    public static String API_CHECK_OLD_PHONE = PROTOCOL + "/mapp/chkOldMobileMaUser.do";      // 检验老手机验证码
    public static String API_UPD_NEW_PHONE = PROTOCOL + "/mapp/updNewMobileMaUser.do";      // 修改新手机

    public static String API_CHANGE_USER_INFO = PROTOCOL + "/mapp/editMaUser.do";     //修改个人信息
    public static String API_Author_INFO = PROTOCOL + "/mapp/editWithCardMaUser.do";  //修改个人信息
    public static String API_GET_USER_INFO = PROTOCOL + "/mapp/loadUserMaUser.do";// 根据 token 取 user
    public static String API_BIND_ACCOUNT = PROTOCOL + "/mapp/bindDjByMobileMaUser.do";// 绑定公众号时 验证 登录
    public static String API_BIND_ACCOUNT_MINI_WX = PROTOCOL + "/mapp/bindByMobileMaUser.do";// 绑定公众号时 验证 登录
    public static String API_BIND_ACCOUNT_PARTY = PROTOCOL + "/mapp/bindPartyByMobileMaUser.do";// 绑定 党建平台
    public static String API_QUERY_WEATHER = PROTOCOL + "/inter/aliGpsStation.do";// 查询天气
    public static String API_SAVE_PRODUCE = PROTOCOL + "/base/callProcedureCmCustomCRUDAction.do";  // 存储过程

    //微信小程序新闻
    public static String API_NEWS_WX = PROTOCOL + "/mapp/getNewsMaUser.do";
    public static String API_PAGES_NEWS_WX = PROTOCOL + "/mapp/getPageNewsMaUser.do";
    public static String API_QUERY_INFO = PROTOCOL + "/mapp/queryInfoMaNotice.do";  // app 更新
    public static String API_CHECK_ONLINE_USER = PROTOCOL + "/security/checkMOnlinesUser.do";   // 检查 WebSocket 在线用户
    public static String API_LOGOUT = PROTOCOL + "/mapp/logoutMobApp.do";  // 退出登录

    /**
     * A full outside address, not built from PROTOCOL or WEB_URL_BASE, so changing either leaves
     * it as it is.
     */
    public static String API_NET_URL = "https://mp.weixin.qq.com/s/XNHRBemu-o2odLi5ZmEmqQ";   // 网信办地址

    //webview地址
    public static String WEB_URL_DDRW = WEB_URL_BASE + "/newTaskList?type=group&typeName=%E7%9D%A3%E5%8A%9E%E4%BB%BB%E5%8A%A1";//督办
    public static String WEB_URL_WDPS = WEB_URL_BASE + "/newTaskList?type=check&typeName=%E6%88%91%E7%9A%84%E5%AE%A1%E6%89%B9";//我的批示
    public static String WEB_URL_XJZ = WEB_URL_BASE + "/newTaskList?type=newTip&typeName=%E6%96%B0%E8%BF%9B%E5%B1%95";//新进展
    /**
     * The same route serves both lists; only the typeName text and the chkTypeCode value, P here
     * and Y on the next line, tell them apart.
     */
    public static String WEB_URL_LDDB = WEB_URL_BASE + "/newLeadList?type=chkLeadTasks&typeName=%E9%A2%86%E5%AF%BC%E7%9D%A3%E5%8A%9E&chkTypeCode=P";//领导督办
    public static String WEB_URL_BMYB = WEB_URL_BASE + "/newLeadList?type=chkLeadTasks&typeName=%E9%83%A8%E9%97%A8%E9%98%85%E5%8A%9E&chkTypeCode=Y";//部门阅办

    /**
     * Ends in "?" so a caller appends parameters directly; for example, WEB_URL_SBD + "id=5" gives
     * WEB_URL_BASE + "/service?id=5".
     */
    public static String WEB_URL_SBD = WEB_URL_BASE + "/service?";   // 申报

    public static String WEB_URL_TJSQ = WEB_URL_BASE + "/appeal?";   // 提交申请
    public static String WEB_URL_TSJY = WEB_URL_BASE + "/complaint?";  // 投诉建议

    public static String WEB_URL_HDBA = WEB_URL_BASE + "/activity?";  // 活动报名

    public static String WEB_URL_WDSQ = WEB_URL_BASE + "/myAppeal?";  // 我的申请

    public static String WEB_URL_XQCX = WEB_URL_BASE + "/schoolQuery?";  // 学区查询

    public static String WEB_URL_QIYESUQIU = WEB_URL_BASE + "/enterpriseIndex?";  // 企业诉求

    /**
     * Like the routes around it, ends in "?" so the caller's query string can follow.
     */
    public static String WEB_URL_REGISTER_COMPANY_LIST = WEB_URL_BASE + "/registCompanyList?";

    public static String WEB_URL_SUPPORT_ORG_LIST = WEB_URL_BASE + "/supportOrganizationList?";  // 政策服务

    public static String WEB_URL_QYZC = WEB_URL_BASE + "/register?";  // 注册企业信息

    /**
     * Absolute http address on its own host, not derived from WEB_URL_BASE, so moving the web base
     * does not move this page.
     */
    public static String WEB_URL_HOME = "http://192.168.2.201:8083/#/partyHome?";    // 外链

    // 车来了
    public static String WEB_URL_CHELAILE = "https://web.chelaile.net.cn/ch5/index.html?src=wechat_panshanzhihuichengshi&showHeader=1&navigationBar=true&showHomeBack=0&showTopLogo=1&hideFooter=1&showWxmpFooter=0&hideCity=0&switchCity=0&showAllCity=0&showFav=0&showLineReview=0&showFrontLoading=0&topLogoUnredirect=1&supportSubway=0&homePage=linearound&homePagetitle=%E8%BD%A6%E6%9D%A5%E4%BA%86&cityId=107&cityName=%E7%9B%98%E9%94%A6&noCheckCity=1&utm_source=wechat_panshanzhihuichengshi&utm_medium=entrance";

    /**
     * Both open a mini-program through a custom scheme nested inside an https address, and they
     * differ only in the appId parameter.
     */
    public static String ALIPAY_MINI_SHJF = "https://ds.alipay.com/?scheme=alipays://platformapi/startapp?appId=20000193";    // 生活缴费
    public static String ALIPAY_MINI_JG123 = "https://ds.alipay.com/?scheme=alipays://platformapi/startapp?appId=2019050964403523";//政务服务
}
