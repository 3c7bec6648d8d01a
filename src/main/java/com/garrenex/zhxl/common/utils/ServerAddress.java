/*
 * Holds the app's server endpoints as public static strings that other classes read directly. Most
 * are built during class initialization by appending a controller path and a method name to
 * APP_URL, which is taken from HOSTS at the index HOST_POSITION. Others are joined onto HOME_URL,
 * HOME_URL1 or HOME_URL2, and a few are complete literal strings that no base affects. Java runs
 * these static initializers top to bottom, so every base must be declared above the fields that
 * use it. Each derived string is fixed once the class has loaded, so later reassigning a base
 * never reaches the strings already built from it.
 */
package com.garrenex.zhxl.common.utils;

/**
 * The class declares no constructor or method, so it works only as a holder of names. No field is
 * final, so none is a compile-time constant: other classes read the current field value at run
 * time instead of having it inlined. Any caller can overwrite a field, and that write changes only
 * that one field.
 */
public class ServerAddress {

    /**
     * APP_MARK_INFO is a complete literal, not built from HOSTS, so changing HOST_POSITION leaves
     * it unchanged.
     */
    public static String APP_MARK_INFO = "http://market.example:8082/xly/app/appmarket/getAppMarketInfo.html";
    /**
     * The CAR_* strings are complete literals with their query parameters built in. Because they
     * already contain '?', a caller that adds more parameters to CAR_EXCHANGE must begin them with
     * '&'.
     */
    public static String CAR_EXCHANGE = "http://open.chelaile.net.cn:7000/baseservice/client/transformationLineNo.action?cityId=107&s=android&v=2.6.2&sign=YOUR_SIGN";
    /**
     * CAR_LINE ends with "lineId=", so it only becomes a complete request once a caller appends
     * the line id, as in CAR_LINE + id. An empty id yields a parameter with no value.
     */
    public static String CAR_LINE = "http://open.chelaile.net.cn:7000/baseservice/client/getLineAndStopDetails.action?cityId=107&sign=YOUR_SIGN&lineId=";
    /**
     * CAR_LINE_WITH_TIME also ends with "lineId=" and expects the id to be concatenated directly.
     * It uses a different path from CAR_LINE, so the two are not interchangeable even though they
     * take the same trailing parameter.
     */
    public static String CAR_LINE_WITH_TIME = "http://open.chelaile.net.cn:7000/bus/line!lineInfo.action?cityId=107&s=android&v=2.6.2&sign=YOUR_SIGN&lineId=";
    /**
     * CAR_NEAR_LINE ends with a finished parameter list and no open key. Any position parameters a
     * caller adds must be joined with '&'.
     */
    public static String CAR_NEAR_LINE = "http://open.chelaile.net.cn:7000/baseservice/client/getNearLine.action?cityId=107&stationNum=2&gpstype=wps&sign=YOUR_SIGN";
    /**
     * CAR_STATION ends with "stationId=", so the station id is appended directly, in the same way
     * as for CAR_LINE.
     */
    public static String CAR_STATION = "http://open.chelaile.net.cn:7000/bus/line!tpStationDetail.action?cityId=107&s=android&v=2.6.2&sign=YOUR_SIGN&stationId=";
    /**
     * DOOR_SERVER is a complete literal whose method is selected in its query string.
     * HOST_POSITION does not affect it.
     */
    public static String DOOR_SERVER = "http://clevercn.net/cleveroom/webservice.do?method=getAutoIp";
    /**
     * HOST_LOCAL is index 0 of HOSTS. It carries its own path segment, so every APP_URL endpoint
     * would sit beneath that segment if index 0 were chosen.
     */
    public static String HOST_LOCAL = "https://203.0.113.10:9999/stcy";
    /**
     * HOST_SERVER is index 1 of HOSTS and is the default pick. Unlike the other two candidates it
     * has no path after the host, so endpoints such as "/appRegUser.do?signUp" are appended
     * straight to the root.
     */
    public static String HOST_SERVER = "https://portal.example";
    /**
     * HOST_SERVER0 is index 2 of HOSTS. Its trailing path segment would be inserted before every
     * APP_URL suffix if it were chosen.
     */
    public static String HOST_SERVER0 = "https://portal.example:8082/xly/app";
    /**
     * HST_SERVER is a bare host with no scheme or port. It is not part of HOSTS, so it is never
     * chosen by HOST_POSITION and is not concatenated into any URL in this class.
     */
    public static String HST_SERVER = "203.0.113.11";
    /**
     * QUERY_CD_TASK_DETAILLNST is a complete literal with its own port and path. It does not
     * follow the selected host.
     */
    public static String QUERY_CD_TASK_DETAILLNST = "http://203.0.113.12:8080/xldn/inter/queryCdTaskDetailInSt.do";
    /**
     * HOSTS copies the three host strings as they stand at this point of initialization. Their
     * order fixes the meaning of HOST_POSITION: 0 is HOST_LOCAL, 1 is HOST_SERVER and 2 is
     * HOST_SERVER0. Writing a new element into the array after the class has loaded changes
     * nothing that was built from it.
     */
    public static String[] HOSTS = new String[]{HOST_LOCAL, HOST_SERVER, HOST_SERVER0};
    /**
     * HOST_POSITION must lie in the range 0 to 2. Any other value throws
     * ArrayIndexOutOfBoundsException inside the static initializer; the first access to the class
     * then fails with ExceptionInInitializerError, and every later access fails with
     * NoClassDefFoundError. The value also drives TONG_ZHI: at 1 it appends
     * "/appfiles/adswitch.json" to HOST_SERVER, while at 0 or 2 it appends "/adswitch.json"
     * instead.
     */
    public static int HOST_POSITION = 1;
    /**
     * APP_URL resolves to HOSTS[1], that is HOST_SERVER, with the shipped value. Every APP_URL
     * endpoint below concatenates this value once, while the class loads. Assigning APP_URL or
     * HOST_POSITION at run time therefore leaves all of those endpoints on the old host; switching
     * hosts means changing the initializer value of HOST_POSITION.
     */
    public static String APP_URL = HOSTS[HOST_POSITION];
    // 服务器1的配置文件位于 appfiles 目录下
    public static String TONG_ZHI = APP_URL + (HOST_POSITION == 1 ? "/appfiles/adswitch.json" : "/adswitch.json");
    /**
     * APP_URL has no trailing slash, so each suffix starts with '/'. The method name sits right
     * after '?', and because the query string has already begun, request parameters added to these
     * strings must each begin with '&'. For example, SIGN_UP + "&a=1" keeps one '?'.
     */
    public static String SIGN_UP = APP_URL + "/appRegUser.do?signUp";
    //注册
    public static String SING_IN = APP_URL + "/appRegUser.do?signIn";
    //登录
    public static String PIN_CODE = APP_URL + "/appRegUser.do?getPinCode";
    //获取验证码
    public static String KICKED = APP_URL + "/appRegUser.do?ifKicked";
    //查看是否被踢下线
    public static String RESET_PASSWORD = APP_URL + "/appRegUser.do?resetPassword";
    //忘记密码
    public static String BANNERS = APP_URL + "/appBanners.do?getBanners";
    //获取首页轮播图
    public static String ORDER = APP_URL + "/appBusiClass.do?getBusiInfoById";
    //获取和更新新预约信息
    public static String SECTION = APP_URL + "/appBusinessDepart.do?getDepartList";
    //获取部门列表
    public static String LIST = APP_URL + "/appBusiClass.do?getBusiInfoByUpId";
    //获取预约(new)
    public static String REMAINDERBYID = APP_URL + "/appBusinessSlot.do?getRemainderById";
    //根据日期获取预约剩余数
    public static String MAKEAPPOINTMENT = APP_URL + "/appResRecord.do?makeAppointment";
    //预约
    public static String LEAFBUSIINFO = APP_URL + "/appBusiClass.do?getLeafBusiInfo";
    //根据大厅id获取所有需要预约的事项
    public static String CHANGEUSERINFO = APP_URL + "/appRegUser.do?changeUserInfo";
    //更改用户信息
    public static String RESLIST = APP_URL + "/resOnlineInf.do?getResList";
    //资源预约列表
    public static String DELAPPOINTMENT = APP_URL + "/appResRecord.do?delAppointment";
    //资源预约取消
    public static String HOSPITAL_LIST = APP_URL + "/medCareInf.do?getHospitalList";
    //获取医院列表
    public static String HOSPITAL_PEROID = APP_URL + "/medCareInf.do?getDoctorSlotList";
    //获取时间段
    public static String HOSPITAL_DEPT_LIST = APP_URL + "/medCareInf.do?getHospitalDepartList";
    //获取医院科室列表
    public static String SAVE_HOSPITAL = APP_URL + "/medCareInf.do?makeAppointment";
    //预约医院
    public static String DICT_INFO = APP_URL + "/generalInf.do?getDicData";
    //字典表
    public static String RECORDDATA = APP_URL + "/resOnlineInf.do?getRecordData";
    //根据ID获取预约详情
    public static String LAWLIST = APP_URL + "/lawAidInf.do?getLawFirmList";
    //获取法律援助列表
    public static String MODLUENEWS = APP_URL + "/platformModuleNewsInf.do?getModuleNews";
    //首页新闻列表
    public static String MODUELNEWSBYID = APP_URL + "/platformModuleNewsInf.do?getModuleNewById";
    //根据ID获取新闻
    public static String HOSPLIST = APP_URL + "/medCareInf.do?getDoctorList";
    //医疗资源列表
    public static String UNCOUNTENTLIST = APP_URL + "/comServiceInf.do?getuncontentList";
    //根据父栏目ID获取子栏目列表
    public static String LAWYER = APP_URL + "/lawAidInf.do?getLawyerList";
    //律师列表
    public static String SCENE = APP_URL + "/platformNewsInf.do?getAllViewPartyBuildList";
    //党建列表
    public static String SEEKER = APP_URL + "/labEmployInf.do?getJobSeekerList";
    //职业求职列表
    public static String SEEKERDETAIL = APP_URL + "/labEmployInf.do?getJobSeekerData";
    //职业求职详情
    public static String SUGGEST_LIST = APP_URL + "/ciConsProposalInf.do?getCcProposalByUser";
    //意见建议列表
    public static String COMPLAINTLIST = APP_URL + "/casPhotoInf.do?getComplaintList";
    //城市抓拍列表
    public static String COMPLAINTDATALIST = APP_URL + "/casPhotoInf.do?getComplaintDataList";
    //城市抓拍详情
    public static String DEPARTMENTLIST = APP_URL + "/casPhotoInf.do?getDepartList";
    //城市抓拍部门详情
    public static String CLASSLIST = APP_URL + "/casPhotoInf.do?getClassList";
    //城市抓拍表单分类信息
    public static String SAVECASPHOTODATA = APP_URL + "/casPhotoInf.do?saveCasPhotoData";
    //城市抓拍城市表单提交
    public static String DELCOMPLAINT = APP_URL + "/casPhotoInf.do?delComplaint";
    //城市抓拍我的投诉删除
    public static String SHARE = APP_URL + "/appfiles/appHtml/share.html";
    //分享路径
    public static String DICT_LIST = APP_URL + "/generalInf.do?getAppPageDictList";
    /**
     * NEIHOODSLIST and ADDRESSLIST use generalInf.do, the same controller as DICT_INFO and
     * DICT_LIST above. They differ only in the method name after '?'.
     */
    public static String NEIHOODSLIST = APP_URL + "/generalInf.do?getNeihoodsList";
    public static String ADDRESSLIST = APP_URL + "/generalInf.do?getAddressList";
    /**
     * BOOK_RECOMMEND_LIST and BOOK_LIST share cloudBooksInf.do with the BOOK_FAVOR_* and
     * ADD/CANCEL_BOOK_FAVOR fields further down.
     */
    public static String BOOK_RECOMMEND_LIST = APP_URL + "/cloudBooksInf.do?getRecommendList";
    public static String BOOK_LIST = APP_URL + "/cloudBooksInf.do?getBookList";
    public static String GRIDLIST = APP_URL + "/comServiceInf.do?getGridList";
    /**
     * SURVEY, SURVEY_OPTIONS and SAVE_SURVEY all call quSurveyInf.do and differ only in the method
     * name.
     */
    public static String SURVEY = APP_URL + "/quSurveyInf.do?getQuSurvey";
    public static String SURVEY_OPTIONS = APP_URL + "/quSurveyInf.do?getQuSurveyItemAndOption";
    public static String SAVE_SURVEY = APP_URL + "/quSurveyInf.do?saveQuFeedBackInfo";
    /**
     * RECORDLIST uses resOnlineInf.do, as RESLIST and RECORDDATA do, but with its own method name.
     */
    public static String RECORDLIST = APP_URL + "/resOnlineInf.do?getRecordList";
    //预约资源列表
    public static String HOSPRESDATA = APP_URL + "/medCareInf.do?getHospResData";
    //预约主题列表
    public static String REPAORCLASSLIST = APP_URL + "/comServiceInf.do?getRepaorClassList";
    //生活热线列表
    public static String GETCLASSLIST = APP_URL + "/comServiceInf.do?getClassList";
    //生活受理接口列表
    public static String COMPLAINTDATA = APP_URL + "/comServiceInf.do?saveComplaintData";
    //提交投诉
    public static String COMPLAINT = APP_URL + "/comServiceInf.do?getComplaintList";
    /**
     * SAVE_JOB posts to labEmployInf.do, the controller that SEEKER and SEEKERDETAIL read from.
     */
    public static String SAVE_JOB = APP_URL + "/labEmployInf.do?saveJobData";
    /**
     * CONVERSATION_DETAIL, SAVE_CONVERSATION and SAVE_PROPOSAL share ciConsProposalInf.do with
     * SUGGEST_LIST declared above.
     */
    public static String CONVERSATION_DETAIL = APP_URL + "/ciConsProposalInf.do?getCcProposalReplyByBelongId";
    public static String SAVE_CONVERSATION = APP_URL + "/ciConsProposalInf.do?saveCiConsProposalDetail";
    public static String SAVE_PROPOSAL = APP_URL + "/ciConsProposalInf.do?saveCiConsProposal";
    /**
     * CONTENTLIST calls getcontentList, while UNCOUNTENTLIST above calls getuncontentList on the
     * same controller; the two method names differ only by their prefix.
     */
    public static String CONTENTLIST = APP_URL + "/comServiceInf.do?getcontentList";
    public static String SAVEBROWSE = APP_URL + "/comServiceInf.do?saveBrowse";
    public static String SERVERPAGELIST = APP_URL + "/comServiceInf.do?getServerPageList";
    /**
     * APPLYFOR calls getBussinessClassList; the field name and the method name do not match.
     */
    public static String APPLYFOR = APP_URL + "/comServiceInf.do?getBussinessClassList";
    public static String REPAIRLIST = APP_URL + "/comServiceInf.do?getRepairList";
    public static String REPAIRDATA = APP_URL + "/comServiceInf.do?getRepairData";
    /**
     * COMPLAINTDETAIL uses the same method name, getComplaintDataList, as COMPLAINTDATALIST, but
     * on comServiceInf.do instead of casPhotoInf.do. The two strings therefore hit different
     * controllers.
     */
    public static String COMPLAINTDETAIL = APP_URL + "/comServiceInf.do?getComplaintDataList";
    //生活服务投诉详情
    public static String APP_VERSION = APP_URL + "/comServiceInf.do?getNewestVersion";
    //版本更新
    public static String WEATHER = APP_URL + "/platformInf.do?getWeather";
    //获取天气
    public static String BOOK_FAVOR_STATUS = APP_URL + "/cloudBooksInf.do?getCollectionBookDataList";
    /**
     * BOOK_FAVOR_LIST, ADD_BOOK_FAVOR and CANCEL_BOOK_FAVOR share cloudBooksInf.do with
     * BOOK_FAVOR_STATUS, which is declared on the line above.
     */
    public static String BOOK_FAVOR_LIST = APP_URL + "/cloudBooksInf.do?getCollectionBookList";
    public static String ADD_BOOK_FAVOR = APP_URL + "/cloudBooksInf.do?addCollection";
    public static String CANCEL_BOOK_FAVOR = APP_URL + "/cloudBooksInf.do?cancelCollection";
    //一站式办事大厅
    public static String APPLY_BIZ = APP_URL + "/comServiceInf.do?getData";
    /**
     * UPLOAD_APPLIED_IMAGES and SAVE_APPLIED call separate methods on comServiceInf.do, the same
     * controller as APPLY_BIZ.
     */
    public static String UPLOAD_APPLIED_IMAGES = APP_URL + "/comServiceInf.do?saveServicePicData";
    public static String SAVE_APPLIED = APP_URL + "/comServiceInf.do?submitData";
    //首页列表
    public static String MODULENEWS = APP_URL + "/platformNewsInf.do?getModuleNews";
    //个人中心列表
    public static String APPLYFORME = APP_URL + "/comServiceInf.do?getMyApplyList";
    //业务点评大厅
    public static String MELIVE = APP_URL + "/comServiceInf.do?getServiceDataList";
    /**
     * MAKEBUSIEVA is the only field here that uses appBusinessEva.do.
     */
    public static String MAKEBUSIEVA = APP_URL + "/appBusinessEva.do?makeBusiEva";
    public static String NEWSCONTENT = APP_URL + "/platformNewsInf.do?getNewsContent";
    public static String MODUELPAGELIST = APP_URL + "/comServiceInf.do?getModulePageList";
    /**
     * The fields from CHECK_USER_PARTICIPATION through REMOVE_LEAVE all call jformStaffLeave.do
     * and differ only in the method name after '?'.
     */
    public static String CHECK_USER_PARTICIPATION = APP_URL + "/jformStaffLeave.do?ifEnterCompany";
    public static String COMPANY_LIST = APP_URL + "/jformStaffLeave.do?getCompanyList";
    public static String COMPANY_DEPT_LIST = APP_URL + "/jformStaffLeave.do?getDeptList";
    /**
     * SAVE_MAC calls saveMacAddress, while CHANGMAC further down calls updateMacAddress on the
     * same controller. They are distinct server methods.
     */
    public static String SAVE_MAC = APP_URL + "/jformStaffLeave.do?saveMacAddress";
    public static String ADD_USER_TO_COMPANY = APP_URL + "/jformStaffLeave.do?applyEnter";
    public static String SIGN_MONTH_LIST = APP_URL + "/jformStaffLeave.do?getMonthSign";
    public static String SIGN_DETAIL = APP_URL + "/jformStaffLeave.do?getSignDetail";
    public static String SIGN_DEPT_LIST = APP_URL + "/jformStaffLeave.do?getDeptSigns";
    public static String LEAVE_TYPE_LIST = APP_URL + "/jformStaffLeave.do?getLeaveType";
    public static String SAVE_LEAVE = APP_URL + "/jformStaffLeave.do?saveLeaveMessage";
    public static String MY_LEAVE_LIST = APP_URL + "/jformStaffLeave.do?getSelfLeavePaper";
    public static String AUDIT_LEAVE_LIST = APP_URL + "/jformStaffLeave.do?getWaitCheckList";
    public static String AUDIT_LEAVE = APP_URL + "/jformStaffLeave.do?checkLeave";
    public static String REMOVE_LEAVE = APP_URL + "/jformStaffLeave.do?deleteLeaves";
    /**
     * MODULE_LIST calls getModuleList2 and HOMEPAGE calls getHomePageList2; each method name
     * carries a trailing digit.
     */
    public static String MODULE_LIST = APP_URL + "/generalInf.do?getModuleList2";
    public static String EARLYRANK = APP_URL + "/jformStaffLeave.do?getEarlyRank";
    public static String ANYRANK = APP_URL + "/jformStaffLeave.do?getAnyRank";
    public static String HOMEPAGE = APP_URL + "/comServiceInf.do?getHomePageList2";
    /**
     * SMRZ, BINDING_MOBILE and CHANGE_MOBILE call generalInf.do rather than appRegUser.do, which
     * handles the other account endpoints.
     */
    public static String SMRZ = APP_URL + "/generalInf.do?realNameAuth";
    public static String CHANGMAC = APP_URL + "/jformStaffLeave.do?updateMacAddress";
    public static String ISBOUNDMAC = APP_URL + "/jformStaffLeave.do?ifStaffBound";
    public static String CHANGE_COMPANY = APP_URL + "/jformStaffLeave.do?updateCompany";
    public static String BINDING_MOBILE = APP_URL + "/generalInf.do?bindingMobile";
    public static String CHANGE_MOBILE = APP_URL + "/generalInf.do?changeMobile";
    /**
     * GJJCX, ZYZXH, ZYZLHYG and LJFL call methods on sqbgBjryInfoController.do; ZYZXH and ZYZLHYG
     * differ only in the trailing digit of the method name.
     */
    public static String GJJCX = APP_URL + "/sqbgBjryInfoController.do?getGjjInfo";
    public static String ZYZXH = APP_URL + "/sqbgBjryInfoController.do?getZyz1";
    public static String ZYZLHYG = APP_URL + "/sqbgBjryInfoController.do?getZyz2";
    /**
     * SAVEAVATAR calls appRegUser.do, the controller used by SIGN_UP and SING_IN.
     */
    public static String SAVEAVATAR = APP_URL + "/appRegUser.do?saveUserPic";
    public static String LJFL = APP_URL + "/sqbgBjryInfoController.do?getLaj";
    //垃圾分类
    public static String ENTERSTREET = APP_URL + "/jformStaffLeave.do?ifEnterStreet";
    /**
     * SAVE_CJR and SAVE_AZBJ write through two different controllers, sqbgCjrInfoController.do and
     * sqbgBjryInfoController.do.
     */
    public static String SAVE_CJR = APP_URL + "/sqbgCjrInfoController.do?saveCjrInfo";
    public static String SAVE_AZBJ = APP_URL + "/sqbgBjryInfoController.do?saveBjryInfo";
    //保存爱在兴隆
    public static String ABOUT_US = APP_URL + "/sqbgBjryInfoController.do?aboutUs";
    //关于我们
    public static String REGIONLIST = APP_URL + "/jformStaffLeave.do?getRegionList";
    //获取区域列表
    public static String VIDEO_LIST = APP_URL + "/jformStaffLeave.do?getWatchAddress";
    //获取视频布控列表
    public static String NEWS_LIST = APP_URL + "/allPlatformModuleNewsController.do?getZxList";
    //区分新闻榜数据表
    public static String SAVEREPAIRT = APP_URL + "/comServiceInf.do?saveRepairData";
    /**
     * Each FORM_OF_* field reads through the controller that the matching save field writes to.
     * For example, FORM_OF_GRID reads from sqbgXcsjInfoController.do, where SAVE_WGXC saves.
     */
    public static String SAVE_WGXC = APP_URL + "/sqbgXcsjInfoController.do?saveXcsjInfo";
    public static String FORM_LIST_01 = APP_URL + "/sqbgCjrInfoController.do?getCjrInfoList";
    public static String FORM_OF_DISABLED = APP_URL + "/sqbgCjrInfoController.do?getCjrInfo";
    public static String FORM_OF_RESCUE = APP_URL + "/sqbgBjryInfoController.do?getBjryInfo";
    public static String FORM_OF_GRID = APP_URL + "/sqbgXcsjInfoController.do?getXcsjInfo";

    /**
     * FORM_LIST_02 to FORM_LIST_04 continue FORM_LIST_01 on different controllers. The number in
     * each name is not part of any path.
     */
    public static String FORM_LIST_02 = APP_URL + "/sqbgBjryInfoController.do?getBjryInfoList";
    public static String FORM_LIST_03 = APP_URL + "/sqbgXcsjInfoController.do?getXcsjInfoList";
    public static String FORM_LIST_04 = APP_URL + "/csHouseholdController.do?getPersonList";
    public static String ROLELIST = APP_URL + "/jformStaffLeave.do?getRoleList";
    public static String SAVE_UUID = APP_URL + "/jformStaffLeave.do?saveActiUser";//设备UUID绑定和解绑
    public static String PERSON_INFO = APP_URL + "/sqbgCjrInfoController.do?getPersonInfo";
    /**
     * JDTJ_LIST, WGTJ_LIST, SQTJ_LIST and SQTJ_LIST_GRID all call csHouseholdController.do;
     * SQTJ_LIST_GRID calls getSqtjListById.
     */
    public static String JDTJ_LIST = APP_URL + "/csHouseholdController.do?getJdtjList";
    public static String WGTJ_LIST = APP_URL + "/csHouseholdController.do?getWgytjList";
    public static String SQTJ_LIST = APP_URL + "/csHouseholdController.do?getSqtjList";
    public static String SQTJ_LIST_GRID = APP_URL + "/csHouseholdController.do?getSqtjListById";
    public static String PERSON_LIST = APP_URL + "/csHouseholdController.do?getWgyPersonList";
    /**
     * SQLSIT to FJLSIT call five list methods on generalInf.do. FJLSIT holds exactly the same
     * string as FJLIST further down, but the two are separate fields, so overwriting one does not
     * change the other.
     */
    public static String SQLSIT = APP_URL + "/generalInf.do?getSqList";
    public static String WGLSIT = APP_URL + "/generalInf.do?getWgList";
    public static String LHLSIT = APP_URL + "/generalInf.do?getLhList";
    public static String DYLSIT = APP_URL + "/generalInf.do?getDyList";
    public static String FJLSIT = APP_URL + "/generalInf.do?getFjList";
    /**
     * SEARCH_PERSON, PERSON_DETAIL and SAVE_PERSON share csHouseholdController.do with
     * PERSON_LIST.
     */
    public static String SEARCH_PERSON = APP_URL + "/csHouseholdController.do?getPersonByCon";
    public static String PERSON_DETAIL = APP_URL + "/csHouseholdController.do?getPersonDetail";
    public static String SAVE_PERSON = APP_URL + "/csHouseholdController.do?savePersonDetail";
    public static String BUILDING_LIST = APP_URL + "/generalInf.do?getBuildingList";
    /**
     * JY calls saveLife on sqbgBjryInfoController.do.
     */
    public static String JY = APP_URL + "/sqbgBjryInfoController.do?saveLife";
    public static String MODULETIMES = APP_URL + "/appModuleTimesController.do?saveModuleTimes";
    public static String QIDLISTID = APP_URL + "/csHouseholdController.do?getQldListById";
    public static String JDTJ_LIST_BYDATA = APP_URL + "/csHouseholdController.do?getJdtjListByData";
    /**
     * LOGIN_OUT and SAVE_PHONE_TOKEN call appRegUser.do. SAVE_PHONE_TOKEN calls the method
     * savePhoneType.
     */
    public static String LOGIN_OUT = APP_URL + "/appRegUser.do?loginOut";
    public static String SAVE_PHONE_TOKEN = APP_URL + "/appRegUser.do?savePhoneType";
    //断线信息
    public static String DXXINFOLIST = APP_URL + "/sqbgDyxxInfoController.do?getDyxxInfoList";
    //查询断线信息
    public static String DYXXINFO = APP_URL + "/sqbgDyxxInfoController.do?getDyxxInfo";
    //查询具体某个断线信息
    public static String SAVE_DYXXINFO = APP_URL + "/sqbgDyxxInfoController.do?saveDyxxInfo";//添加断线信息
    /**
     * The *LINKLIST fields up to SEARCHLINKLIST call tSLinkController.do. Only the method name
     * differs between them.
     */
    public static String TJLINKLIST = APP_URL + "/tSLinkController.do?getTjLinkList";
    public static String DLLINKLIST = APP_URL + "/tSLinkController.do?getLinkDlList";
    public static String XLLINKLIST = APP_URL + "/tSLinkController.do?getLinkXlList";
    public static String ZLLINKLIST = APP_URL + "/tSLinkController.do?getLinkZlList";
    public static String SEARCHLINKLIST = APP_URL + "/tSLinkController.do?searchLinkZlList";
    //断线查询路线
    public static String DWLINKLIST = APP_URL + "/tSLinkController.do?getLinkDwList";
    //断点拉取路线
    public static String ZLDWLINKLIST = APP_URL + "/tSLinkController.do?getZlLinkDwList";
    /**
     * FJLIST is the same string as FJLSIT, and both are built from APP_URL during class load.
     */
    public static String FJLIST = APP_URL + "/generalInf.do?getFjList";
    //分院
    public static String NEILIST = APP_URL + "/csHouseholdController.do?getNeiList";
    //分楼层
    public static String FLOORLIST = APP_URL + "/csHouseholdController.do?getFloorList";
    /**
     * Every field from SAVEINFO to LXR_LIST calls emergencyInfoController.do. NEILIST_JY uses the
     * same method name as NEILIST, but on this controller instead of csHouseholdController.do.
     */
    public static String SAVEINFO = APP_URL + "/emergencyInfoController.do?saveEmergencyInfo";
    public static String EMERGENCY_LIST = APP_URL + "/emergencyInfoController.do?getEmergencyInfoList";
    public static String REPATE_CALL = APP_URL + "/emergencyInfoController.do?ifRepeatEmergency";
    public static String EMERGENCYINFO = APP_URL + "/emergencyInfoController.do?getEmergencyInfo";
    public static String NEILIST_JY = APP_URL + "/emergencyInfoController.do?getNeiList";
    public static String LXR_LIST = APP_URL + "/emergencyInfoController.do?getLxrList";
    //网格拉取社区
    public static String SQ_LIST = APP_URL + "/csHouseholdController.do?getSqtjListNew";
    //社区按网格拉取
    public static String SQLIST_GRID = APP_URL + "/csHouseholdController.do?getSqtjListByGridId";
    //获取初次认证所需数据
    public static String PERSON_FIRST = APP_URL + "/csHouseholdController.do?getPersonFirst";
    //保存照片
    public static String PERSON_PIC = APP_URL + "/csHouseholdController.do?savePersonJcPic";
    //根据楼栋ID获取到楼
    public static String BUILDING_TJ = APP_URL + "/csHouseholdController.do?getTjByBuildingId";
    //根据用户ID获取网格
    public static String WG_LIST_USER = APP_URL + "/generalInf.do?getWgListByUserId";
    /**
     * Every field from IF_COLLECT to SEARCH_LINE_STATION calls cllBusCollectionController.do,
     * which is built from APP_URL. The CAR_* literals at the top of the class are not built from
     * APP_URL.
     */
    public static String IF_COLLECT = APP_URL + "/cllBusCollectionController.do?ifUserCollection";
    public static String DELETE_COLLECT = APP_URL + "/cllBusCollectionController.do?delUserCollection";
    public static String GET_COLLECT = APP_URL + "/cllBusCollectionController.do?getUserCollection";
    public static String SAVE_COLLECT = APP_URL + "/cllBusCollectionController.do?saveUserCollection";
    public static String SEARCH_LINE_STATION = APP_URL + "/cllBusCollectionController.do?searchLineStation";
    //部门列表
    public static String DEPT_LIST = APP_URL + "/sspTbdInfoController.do?getZzbmList";
    //投案流程
    public static String CASE_NOTICE_LIST = APP_URL + "/sspTbdInfoController.do?getTbdList";
    //投案通知列表
    public static String CHECK_AUTH = APP_URL + "/sspTbdInfoController.do?doHaveAuth";
    //校验权限
    public static String CASE_NOTICE_DETAIL = APP_URL + "/sspTbdInfoController.do?getDetail";
    //投案流程详情
    public static String SAVE_CASE_COMMENT = APP_URL + "/sspTbdInfoController.do?saveYj";
    //填写/更新意见
    public static String READ_CASE = APP_URL + "/sspTbdInfoController.do?changeRead";
    //标记已读
    public static String MY_SELECTED_FUNC = APP_URL + "/syCygnInfoController.do?getUserOfenMenu";
    //我选择的功能
    public static String MY_UNSELECTED_FUNC = APP_URL + "/syCygnInfoController.do?getAllMenu";
    //我未选择的功能
    public static String SAVE_FUNC = APP_URL + "/syCygnInfoController.do?saveOfenMenu";
    //保存常用功能
    public static String WAIT_CHECK = APP_URL + "/kqBkInfoController.do?getWaitCheckBkList";
    //待审结补卡申请列表
    public static String CHECKINFO = APP_URL + "/kqBkInfoController.do?checkBkInfo";
    //审核补卡请求
    public static String ATTEND_STATUS = APP_URL + "/kqGroupInfoController.do?getKqTimeByDate";
    //打卡
    public static String SELFBKINFO = APP_URL + "/kqBkInfoController.do?getSelfBkInfo";
    //查询个人考勤信息
    public static String TJTSBYMONTH = APP_URL + "/kqBkInfoController.do?getTjtsByMonth";
    //查询该用户该月已使用的补签次数
    public static String WAITCHECKBKCOUNT = APP_URL + "/kqBkInfoController.do?getWaitCheckBkCount";
    //查询待审结补卡申请数量
    public static String SAVEBKINFO = APP_URL + "/kqBkInfoController.do?saveBkInfo";
    //保存补卡信息
    public static String DELETEBKINFO = APP_URL + "/kqBkInfoController.do?deleteBkInfo";
    //删除补卡信息
    public static String SAVESIGNINFO = APP_URL + "/kqBkInfoController.do?saveSignInfo";
    //保存签到信息
    public static String SAVEYBSIGNINFO = APP_URL + "/kqBkInfoController.do?saveYbSignInfo";
    //保存半天签到信息
    public static String DEPARTMENT_ROLE_LIST = APP_URL + "/apiTwoController.do?getDepartAndRoleList";
    //用户的部门角色
    public static String HOME_CITIZEN = APP_URL + "/apiTwoController.do?getHomePageCitizen";
    //民生列表
    public static String HOME_GOV = APP_URL + "/apiTwoController.do?getHomePageGov";
    //政务列表
    public static String MORE_NEWS = APP_URL + "/apiTwoController.do?getToutiaoList";
    //更多的新闻列表
    public static String NEWS_POLICES = APP_URL + "/apiTwoController.do?getNewsPoliceList";
    //首页政策列表
    public static String ZXYB_LIST = APP_URL + "/appZxybInfoController.do?getZxybList";
    //咨询议办
    public static String SAVE_CARINFO = APP_URL + "/appCarInfoController.do?saveCarInfo";
    //保存车辆信息
    public static String CAR_INFO = APP_URL + "/appCarInfoController.do?getCarInfo";
    //获取车辆信息
    public static String CAR_LEGAL = APP_URL + "/appCarInfoController.do?getCarLegal";
    //一键获取车辆违规信息
    public static String JXHELPCONTENT = APP_URL + "/appHelpTypeController.do?getJxHelpContent";
    //捷信至爱首页
    public static String HELP_TYPE = APP_URL + "/appHelpTypeController.do?getHelpType";
    //难题列表
    public static String HELP_CONTENT = APP_URL + "/appHelpTypeController.do?getHelpContent";
    //获取内容
    public static String YB_DK = APP_URL + "/kqGroupInfoController.do?getYbKqTimeByDate";
    //一般打卡
    public static String DISABLED_INFO = APP_URL + "/disabledBasicInfoController.do?getDisabledInfo";
    //残疾人信息
    public static String DISABLED_LIST = APP_URL + "/disabledBasicInfoController.do?getDisabledList";
    /**
     * USER_DEPT holds the same string as USER_DEPT1 further down; they are two separate fields.
     */
    public static String USER_DEPT = APP_URL + "/apiTwoController.do?getUserDept";
    //残疾人列表
    public static String DISABLED_LEADER = APP_URL + "/disabledBasicInfoController.do?getDisabledLeader";
    //残疾人业务领导
    public static String DISABLED_JD = APP_URL + "/disabledBasicInfoController.do?getDisabledJd";
    //残疾人街道信息
    public static String SMALL_PLACE_INFO = APP_URL + "/dztzSmallPlaceController.do?getSmallPlaceInfo";
    //小场所信息
    public static String SAVE_SMALL_PLACE_INFO = APP_URL + "/dztzSmallPlaceController.do?saveSmallPlaceInfo";
    //保存小场所
    public static String SMALL_PLACE_WBJ = APP_URL + "/dztzSmallPlaceController.do?getSmallPlaceWbj";
    //小场所统计
    public static String SMALL_PLACE_WGY = APP_URL + "/dztzSmallPlaceController.do?getSmallPlaceWgy";
    //小场所统计
    public static String SMALL_PLACE_SQ = APP_URL + "/dztzSmallPlaceController.do?getSmallPlaceSq";
    //小场所统计
    public static String SMALL_PLACE_JD = APP_URL + "/dztzSmallPlaceController.do?getSmallPlaceJd";
    //小场所统计
    public static String SMALL_PLACE_LIST = APP_URL + "/dztzSmallPlaceController.do?getSmallPlaceList";
    //小场所列表
    public static String FEMERECINFO = APP_URL + "/ofcFemeRecController.do?saveOfcFemeRecInfo";
    //保存女性信息
    public static String FEMERECINFO_DETAIL = APP_URL + "/ofcFemeRecController.do?getOfcFemeRecInfo";
    //详情
    public static String FENERECWBJ = APP_URL + "/ofcFemeRecController.do?getOfcFemeRecWbj";
    //女性信息
    public static String FEMERECJD = APP_URL + "/ofcFemeRecController.do?getOfcFemeRecJd";
    //女性信息
    public static String FEMERECLIST = APP_URL + "/ofcFemeRecController.do?getOfcFemeRecList";
    //女性信息
    public static String OA_LOGIN_ADDRESS = "http://203.0.113.13/eoffice10/client/app/web/login.html";//OA系统登录地址
    /**
     * USER_DEPT1 is a second field with the same value as USER_DEPT. It is built from APP_URL in
     * the same way.
     */
    public static String USER_DEPT1 = APP_URL + "/apiTwoController.do?getUserDept";
    //用户的部门角色1
    public static String MEETINT_LIST = "http://portal.example:8888/appRegUser.do?getMeetingUserList";//会议通讯录用户列表
    /**
     * JOIN_MEETINGq is a complete literal, so unlike the APP_URL endpoints it keeps its scheme,
     * host and path whatever HOST_POSITION is.
     */
    public static String JOIN_MEETINGq = "http://portal.example:8082/xly/app/meeting.do?addRoom";//加入视频会议
    /**
     * IP_ADDRESS is a bare host and DUAN_KO is a numeric string. Neither has a scheme, and no URL
     * in this class is built from them. A caller that needs DUAN_KO as a number must parse it, for
     * example with Integer.parseInt.
     */
    public static String IP_ADDRESS = "203.0.113.14";
    public static String DUAN_KO = "1089";
    /**
     * SAVE_COMPLAINT_PJ is a complete literal, while the QUERY_COMPLAINT_PJ_* fields that follow
     * are built from APP_URL. Saving and querying ratings can therefore reach different bases
     * depending on HOST_POSITION.
     */
    public static String SAVE_COMPLAINT_PJ = "http://portal.example:8888/casPhotoInf.do?saveComplaintPj";//保存问题评价
    public static String QUERY_COMPLAINT_PJ_BAD = APP_URL + "/casPhotoInf.do?queryComplaintPjBad";
    //评价排行榜（不满意）
    public static String QUERY_COMPLAINT_PJ_GOOD = APP_URL + "/casPhotoInf.do?queryComplaintPjGood";
    //评价排行榜（满意）
    public static String QUERY_COMPLAINT_PJ_BAD_MX = APP_URL + "/casPhotoInf.do?queryComplaintPjBadMx";
    //评价明细（不满意）
    public static String QUERY_COMPLAINT_PJ_GOOD_MX = APP_URL + "/casPhotoInf.do?queryComplaintPjGoodMx";
    //评价查询（满意）
    public static String QUERY_COMPLAINT_PJ_MX = APP_URL + "/casPhotoInf.do?queryComplaintPjMx";
    //评价明细接口

    //  监控服务地址
    public static String HOME_URL2 = "http://portal.example:8082/xly/";
    /**
     * HOME_URL and HOME_URL1, like HOME_URL2 on the line above, end with '/', so their suffixes
     * start without one. None of the three is in HOSTS, so nothing built from them follows
     * HOST_POSITION.
     */
    public static String HOME_URL = "https://portal.example/xly/";
    public static String HOME_URL1 = "http://portal.example:9999/xlhr/";
    /**
     * HOME_CITIZEN_MODULE and HOME_OFFICAL_MODULE end in ".html" with no '?'. A caller adding
     * parameters must supply the '?' itself.
     */
    public static String HOME_CITIZEN_MODULE = HOME_URL + "app/channel/getHomePageBmfwChannelList.html";//民生栏目下的主题ID
    public static String HOME_OFFICAL_MODULE = HOME_URL + "app/channel/getHomePageZwbgChannelList.html";//政务栏目下的主题ID

    /**
     * The SERVICE_*_MODULE pair follow the same no-'?' form as the HOME_* pair above, on
     * getServicePage... paths.
     */
    public static String SERVICE_CITIZEN_MODULE = HOME_URL + "app/channel/getServicePageBmfwChannelList.html";//民生栏目下的主题ID
    public static String SERVICE_OFFICAL_MODULE = HOME_URL + "app/channel/getServicePageZwbgChannelList.html";//政务栏目下的主题ID

    /**
     * The four NEWS_* fields are also plain ".html" paths under HOME_URL and contain no query
     * separator.
     */
    public static String NEWS_XLZX = HOME_URL + "app/news/getNewsXlzxList.html";//兴隆资讯
    public static String NEWS_XLYW = HOME_URL + "app/news/getNewsXlywList.html";//兴隆要闻
    public static String NEWS_GNXW = HOME_URL + "app/news/getNewsGnxwList.html";//国内新闻
    public static String NEWS_GJXW = HOME_URL + "app/news/getNewsGjxwList.html";//国际新闻

    /**
     * LINES1 is built on HOME_URL1 and ends with '?'. Parameters are therefore appended directly
     * as "a=1&b=2" with no leading '&'. The HOME_URL endpoints below that end in '?' work the same
     * way.
     */
    public static String LINES1 = HOME_URL1 + "app/job/getJobListPage.html?";//兴隆招聘

    //主页信息栏目树的接口
    public static String HOME_PAGE_CHANNELLIST = HOME_URL + "app/channel/getHomePageChannelList.html?";

    //主页栏目树的所有主题信息列表的接口
    public static String ITEM_LIST = HOME_URL + "app/sysparam/getItemList.html?";

    //根据父级栏目ID和主题ID获取子栏目信息
    public static String SUB_CHANNEL_LIST_BY_PARENT = HOME_URL + "app/channel/getSubChannelListByParentId_NEW.html?";

    //主页办事列表，判断办事列表根据UserId获取
    public static String HOME_PAGE_CHANNELLIST_BYUSERID = HOME_URL + "app/channelappuser/getHomePageChannelListByUserId.html?";

    //政务服务列表，判断办事列表根据UserId获取
    public static String SERVICE_PAGE_CHANNELLIST = HOME_URL + "app/channel/getServicePageChannelList.html?";

    //app栏目用户添加接口
    public static String SAVE_CHANNEL_APP_USER = HOME_URL + "app/channelappuser/saveChannelAppUser.html?";

    //app栏目用户获取接口
    public static String CHANNEL_APP_USER = HOME_URL + "app/channelappuser/getChannelAppUser.html?";

    //根据栏目获取主题等级接口
    public static String SYS_PARM_NEW = HOME_URL + "app/sysparam/getSysParam_NEW.html?";

    //插入企业申请信息
    public static String INSERT_ENTERPRISE_NEW = HOME_URL + "app/enterpriseNew/insertEnterpriseNew.html?";

    //获取企业信息
    public static String GET_ENTERPRISEINFO = HOME_URL + "client/getEnterpriseInfo.do?";

    //获取企业服务信息
    public static String GET_ENTERPRISE_NEWLIST = HOME_URL + "app/enterpriseNew/getEnterpriseNewList.html?";

    //获取主题信息
    public static String GET_ITEM_LIST = HOME_URL + "app/sysparam/getItemList.html?";

    //插入企业诉求信息
    public static String INSERT_ENTERPRISE_SQ = HOME_URL + "app/enterprisesq/insertEnterpriseSq.html?";

    //获取企业诉求信息
    public static String GET_ENTERPRISE_SQLISTPAGE = HOME_URL + "app/enterprisesq/getEnterpriseSqListPage.html?";

    //根据ID获取企业诉求信息
    public static String GET_ENTERPRISE_SQBYID = HOME_URL + "app/enterprisesq/getEnterpriseSqById.html?";

    //获取招聘主题信息
    public static String GET_ITEM_LISTS = HOME_URL1 + "app/sysparam/getItemList.html?";

    //添加求职信息
    public static String INSERT_JSSQ = HOME_URL + "app/jssq/insertJssq.html?";

    //获取求职信息
    public static String JSSQ_LIST_PAGE = HOME_URL + "app/jssq/getJssqListPage.html?";

    //根据求职ID获取求职数据
    public static String JSSQ_BYID = HOME_URL + "app/jssq/getJssqById.html?";

    // 获取员工任务图箱数
    public static String DISPUTE_WBJ = APP_URL + "/ofcDisputeResultStatController.do?getOfcDisputeWbj";
    // 获取员工处理图箱数
    public static String DISPUTE_SFS = APP_URL + "/ofcDisputeResultStatController.do?getOfcDisputeSfs";
    // 员工任务分页查询（已办or未办）
    public static String DISPUTE_LIST = APP_URL + "/ofcDisputeResultStatController.do?getOfcDisputeList";
    // 审核状态下拉框
    public static String SFS_COMBO = APP_URL + "/ofcDisputeResultStatController.do?getSfsCombo";
    // 查询上级栏目
    public static String TYPE_ROOT = APP_URL + "/ofcDisputeResultStatController.do?getTypeRoot";
    // 查询下级栏目
    public static String TYPE_CHILDREN = APP_URL + "/ofcDisputeResultStatController.do?getTypeChildren";
    // 保存附加详情
    public static String SAVE_DISPUTE_DETAIL = APP_URL + "/ofcDisputeResultStatController.do?saveOfcDisputeDetail";
    // 查询详情
    public static String DISPUTE_DETAIL = APP_URL + "/ofcDisputeResultStatController.do?getOfcDisputeDetail";

    // 获取矛盾纠纷图箱数
    public static String PLAYREGJD = APP_URL + "/ofcPlayRegController.do?getOfcPlayRegJd";

    // 析出矛盾纠纷图箱数
    public static String PLAYREGWBJ = APP_URL + "/ofcPlayRegController.do?getOfcPlayRegWbj";
    // 析出鉴定列表
    public static String PLAYREGLIST = APP_URL + "/ofcPlayRegController.do?getOfcPlayRegList";
    // 某条具体的鉴定信息
    public static String PLAYREGINFO = APP_URL + "/ofcPlayRegController.do?getOfcPlayRegInfo";
    // 保存鉴定纠纷信息
    public static String SAVEOFCPLAYREGINGO = APP_URL + "/ofcPlayRegController.do?saveOfcPlayRegInfo";

    /**
     * ZGINFOWBJ, ZGZINFOJZD, SAVEOFCZGINFO and ZGINFOLIST all call ofcZgInfoController.do.
     */
    public static String ZGINFOWBJ = APP_URL + "/ofcZgInfoController.do?getOfcZgInfoWbj";
    public static String ZGZINFOJZD = APP_URL + "/ofcZgInfoController.do?getOfcZgInfoJd";
    public static String SAVEOFCZGINFO = APP_URL + "/ofcZgInfoController.do?saveOfcZgInfo";
    public static String ZGINFOLIST = APP_URL + "/ofcZgInfoController.do?getOfcZgInfoList";

    /**
     * NAMESWBJ, NAMESJD and NAMESSQ call three statistics methods on ofcBig3WorkController.do,
     * named with the suffixes Wbj, Jd and Sq.
     */
    public static String NAMESWBJ = APP_URL + "/ofcBig3WorkController.do?getNamesWbj";
    public static String NAMESJD = APP_URL + "/ofcBig3WorkController.do?getNamesJd";
    public static String NAMESSQ = APP_URL + "/ofcBig3WorkController.do?getNamesSq";
    // 保存六大名录
    public static String SAVENAMESDETAIL = APP_URL + "/ofcBig3WorkController.do?saveNamesDetail";
    // 根据类型回显数据
    public static String GETNAMESDETAIL = APP_URL + "/ofcBig3WorkController.do?getNamesDetail";

    /**
     * ACTWBJ, ACTJD and ACTSQ repeat the Wbj/Jd/Sq set of methods on ofcBig3ActController.do.
     */
    public static String ACTWBJ = APP_URL + "/ofcBig3ActController.do?getActWbj";
    public static String ACTJD = APP_URL + "/ofcBig3ActController.do?getActJd";
    public static String ACTSQ = APP_URL + "/ofcBig3ActController.do?getActSq";

    // 获取上墙创建影响力工程未办结折线图
    public static String WORKWBJ = APP_URL + "/ofcBig3WorkController.do?getWorkWbj";
    // 社区进度
    public static String WORKJD = APP_URL + "/ofcBig3WorkController.do?getWorkJd";
    // 网格进度
    public static String WORKSQ = APP_URL + "/ofcBig3WorkController.do?getWorkSq";
    // 获取创建工程详情
    public static String WORKDETAIL = APP_URL + "/ofcBig3WorkController.do?getWorkDetail";

    // 获取上墙产生工程未办结折线图
    public static String SECRWORKWBJ = APP_URL + "/ofcSecrWorkController.do?getSecrWorkWbj";
    // 社区进度
    public static String SECRWORKJD = APP_URL + "/ofcSecrWorkController.do?getSecrWorkJd";
    // 保存产生工程数据
    public static String SAVEOFCSECRWORK = APP_URL + "/ofcSecrWorkController.do?saveOfcSecrWork";
    // 网格进度
    public static String SECRWORKSQ = APP_URL + "/ofcSecrWorkController.do?getSecrWorkSq";

    //---------------------------总条数、未办、已办、详情、添加------------------------------------------
    public static String TOTALL_INFO = APP_URL + "/ofcNonpartyRegController.do?getTotalInfo";

    // 析出统战大事纪动柱状图
    public static String UNTIEDLEAD = APP_URL + "/ofcMinorityRsdtStatController.do?getOfcMinorityRsdtWbj";
    /**
     * UNTIEDCOMTWO calls the method ending in Tj, while its neighbours on the same controller end
     * in Wbj and Jd.
     */
    public static String UNTIEDCOMTWO = APP_URL + "/ofcMinorityRsdtStatController.do?getOfcMinorityRsdtTj";
    // 接待人流统计分页列表
    public static String UNTIEDROWTHREE = APP_URL + "/ofcMinorityRsdtStatController.do?getOfcMinorityRsdtJd";

    // 析出党外人士各社区
    public static String UNITEDFRONTWG = APP_URL + "/ofcNonpartyRegController.do?getOfcNonpartyRegListBySq";
    //党外人士各个网格分页
    public static String UNITEDFRONTWGONE = APP_URL + "/ofcNonpartyRegController.do?getOfcNonpartyRegListByWg";
    // 各个社区数据的分页列表
    public static String UNTIEDCOMMUNITY = APP_URL + "/ofcMinorityRsdtStatController.do?getOfcMinorityRsdtList";
    // 查询分页列表
    public static String UNTIEDWGFOUR = APP_URL + "/ofcMinorityFlowStatController.do?getOfcMinorityFlowList";
    // 各个社区分页
    public static String UNTIEDWGSIX = APP_URL + "/ofcOverseasChineseController.do?getOfcOverseasListBySq";
    //拉取列表根据网格
    public static String UNTIEDWGSIXWG = APP_URL + "/ofcOverseasChineseController.do?getOfcOverseasListByWg";
    //各个无名社区分页
    public static String UNTIEDWGSEVEN = APP_URL + "/ofcNonpartyPersonRegController.do?getOfcNonpartyPersonListBySq";
    //各个无名网格分页
    public static String UNTIEDWGSEVENWG = APP_URL + "/ofcNonpartyPersonRegController.do?getOfcNonpartyPersonListByWg";
    // 穆斯林分页
    public static String UNTIEDWGEIGHT = APP_URL + "/ofcMuslimFoodSubsidyStatController.do?getOfcMuslimList";
    // 详情(析出统战大事纪)
    public static String DETAILTHREE = APP_URL + "/ofcMinorityRsdtStatController.do?getOfcMinorityRsdtDetail";
    // 详情(重大人流)
    public static String DETAILFOUR = APP_URL + "/ofcMinorityFlowStatController.do?getOfcMinorityFlowDetail";
    // 详情(海外华人)
    public static String DETAILSIX = APP_URL + "/ofcOverseasChineseController.do?getOfcOverseasDetail";
    // 详情(无名人士)
    public static String DETAILSEVEN = APP_URL + "/ofcNonpartyPersonRegController.do?getOfcNonpartyPersonDetail";
    // 详情(穆斯林)
    public static String DETAILEIGHT = APP_URL + "/ofcMuslimFoodSubsidyStatController.do?getOfcMuslimDetail";
    // 详情(党外人士)
    public static String UNTIEDDETAIL = APP_URL + "/ofcNonpartyRegController.do?getOfcNonpartyRegDetail";
    // 添加(党外人士)
    public static String ADD = APP_URL + "/ofcNonpartyRegController.do?saveOfcNonpartyRegDetail";
    // 添加(析出统战大事纪)
    public static String ADDTHREE = APP_URL + "/ofcMinorityRsdtStatController.do?saveOfcMinorityRsdtDetail";
    // 添加(重大人流)
    public static String ADDFOUR = APP_URL + "/ofcMinorityFlowStatController.do?saveOfcMinorityFlowDetail";
    // 添加(海外华人)
    public static String ADDSIX = APP_URL + "/ofcOverseasChineseController.do?saveOfcOverseasDetail";
    // 添加(无名人士)
    public static String ADDSEVEN = APP_URL + "/ofcNonpartyPersonRegController.do?saveOfcNonpartyRegDetail";
    // 添加(穆斯林)
    public static String ADDEIGHT = APP_URL + "/ofcMuslimFoodSubsidyStatController.do?saveOfcMuslimDetail";

    // 析出党外人士图箱数
    public static String UNITEDFRONTLEAD = APP_URL + "/ofcNonpartyRegController.do?getOfcNonpartyRegWbj";
    // 接待人流统计
    public static String UNITEDFRONTROW = APP_URL + "/ofcNonpartyRegController.do?getOfcNonpartyRegJd";
    // 党外人士社区列表
    public static String UNITEDFRONTCOMMUNITY = APP_URL + "/ofcNonpartyRegController.do?getOfcNonpartyRegSq";

    // 重大人流析出图箱
    public static String UNTIEDLEADFOUR = APP_URL + "/ofcMinorityFlowStatController.do?getOfcMinorityFlowWbj";

    // 重大人流析出接待人流统计
    public static String UNTIEDROWFOUR = APP_URL + "/ofcMinorityFlowStatController.do?getOfcMinorityFlowJd";

    // 各个宗教场所接待统计接口
    public static String UNTIEDROWFIVE = APP_URL + "/ofcReligiousPlaceRegController.do?getOfcReligiousPlaceJd";
    // 析出宗教场所图箱数
    public static String UNTIEDLEADFIVE = APP_URL + "/ofcReligiousPlaceRegController.do?getOfcReligiousPlaceWbj";
    //各个网格分页
    public static String UNITEDFRONTWGFIVE = APP_URL + "/ofcReligiousPlaceRegController.do?getOfcNonpartyRegListBySq";
    //根据网格分页拉取列表
    public static String UNITEDFRONTWGFIVEONE = APP_URL + "/ofcReligiousPlaceRegController.do?getOfcReligiousPlaceListByWg";
    //保存接待宗教信息
    public static String ADDFIVE = APP_URL + "/ofcReligiousPlaceRegController.do?saveOfcReligiousPlaceDetail";
    //详情(宗教)
    public static String DETAILFIVE = APP_URL + "/ofcReligiousPlaceRegController.do?getOfcReligiousPlaceDetail";

    // 穆斯林社区接待人员
    public static String UNTIEDROWEIGHT = APP_URL + "/ofcMuslimFoodSubsidyStatController.do?getOfcMuslimJd";
    // 穆斯林图箱数
    public static String UNTIEDLEADEIGHT = APP_URL + "/ofcMuslimFoodSubsidyStatController.do?getOfcMuslimWbj";
    // 海外华人图箱数
    public static String UNTIEDLEADSIX = APP_URL + "/ofcOverseasChineseController.do?getOfcOverseasWbj";
    // 接待人流统计
    public static String UNTIEDROWSIX = APP_URL + "/ofcOverseasChineseController.do?getOfcOverseasJd";
    // 党外人士析出社区
    public static String UNITEDFRONTCOMMUNITYSEVEN = APP_URL + "/ofcNonpartyPersonRegController.do?getOfcNonpartyPersonSq";
    //宗教场所析出分页
    public static String UNTIEDCOMFIVE = APP_URL + "/ofcReligiousPlaceRegController.do?getOfcReligiousPlaceSq";

    //海外华人社区列表
    public static String UNITEDFRONTCOMMUNITYSIX = APP_URL + "/ofcOverseasChineseController.do?getOfcOverseasSq";
    // 接待人流统计
    public static String UNTIEDROWSEVEN = APP_URL + "/ofcNonpartyPersonRegController.do?getOfcNonpartyPersonJd";
    // 析出无名人士图箱数
    public static String UNTIEDLEADSEVEN = APP_URL + "/ofcNonpartyPersonRegController.do?getOfcNonpartyPersonWbj";

    // 获取员工
    public static String GET_STAFF = "https://staff.example/weapp/getstaff";
    //根据律师id更新浏览次数接口
    public static String UPDATE_LAWYERS_CONSULT_COUNT = HOME_URL2 + "app/lawyer/updateLawyerConsultCount.html?";
    //当前律师主页主父级主题接口
    public static String LAWYER_HOME_LIST = HOME_URL2 + "app/lawyer/getLawyerHomeList.html?";
    //主页信息栏目树的接口
    public static String HOME_PAGE_CHANNELLIST1 = HOME_URL2 + "app/channel/getHomePageChannelList.html?";
    //政务服务栏目树的接口
    public static String SERVICE_PAGE_CHANNELLIST1 = HOME_URL2 + "app/channel/getServicePageChannelList.html?";
    //获取律师列表
    public static String LAWYER_LIST_PAGE = HOME_URL2 + "app/lawyer/getLawyerListPage.html?";
    //获取律师详细信息
    public static String LAWYER_BY_ID = HOME_URL2 + "app/lawyer/getLawyerById.html?";
    /**
     * INSERT_LAWYER_COLLECTION and the HOME_URL2 endpoints after it end with '?' or a method name.
     * They are built from HOME_URL2 when the class loads, so changing HOST_POSITION does not move
     * them.
     */
    public static String INSERT_LAWYER_COLLECTION = HOME_URL2 + "app/lawyercollection/insertLawyerCollection.html?";
    //添加用户收藏
    public static String DELETE_LAWYER_COLLECTION = HOME_URL2 + "app/lawyercollection/deleteLawyerCollection.html?";
    //删除用户收藏
    public static String INSERT_LAWYER_APPRAISE = HOME_URL2 + "app/lawyerappraise/insertLawyerAppraise.html?";
    //添加律师评价
    public static String QUERY_USER_ONLINE_STATUS = HOME_URL2 + "app/meeting.do?queryUserOnlineStatus";
    //查询用户在线状态
    public static String FREE_HST_USER = HOME_URL2 + "app/lawyerhstuser/getFreeHstUser.html?";
    //增加会时到在线咨询
    public static String LAWYER_HST_USER = HOME_URL2 + "app/lawyerhstuser/updateLawyerHstUser.html?";
    //增加会时
    public static String GET_VIDEO_ITEM_LIST = HOME_URL2 + "app/jkinfo/getItemList.html?";
    //获取视频的主题list
    public static String PREVIEW_URL = HOME_URL2 + "app/jkinfo/getPreviewUrl.html?";
    //实时视频播放
    public static String VIDEO_ROLE = HOME_URL2 + "app/jkinfo/getJkRole.html?";
    //获取播放权限
    public static String CONTROL_CAMERA = HOME_URL2 + "app/jkinfo/controlCamera.html?";
    //操作视频
    public static String CAPTURE_PICTURES = HOME_URL2 + "app/jkinfo/capturePictures.html?";
    //截取视频图片
    public static String COLLECTION_LIST_PAGE = HOME_URL2 + "app/jkinfocollection/getJkInfoCollectionListPage.html?";
    //获取收藏监控视频列表
    public static String INSERT_COLLECTION = HOME_URL2 + "app/jkinfocollection/insertJkInfoCollection.html?";
    //添加收藏
    public static String DELECT_COLLECTION = HOME_URL2 + "app/jkinfocollection/deleteJkInfoCollection.html?";
    //取消收藏
    public static String INSERT_HISTORY = HOME_URL2 + "app/jkinfohistory/insertJkInfoHistory.html?";
    //添加观看历史
    public static String GET_HISTORY = HOME_URL2 + "app/jkinfohistory/getJkInfoHistoryList.html?";
    //获取观看历史界面
    public static String INSERT_CADE_HISTORY = HOME_URL2 + "app/jkinfohistory/insertCascadeJkInfoHistory.html?";
    //添加级联观看历史
    public static String JKLIST_KEYWORD = HOME_URL2 + "app/jkinfo/getJKListByKeyWord.html?";
    //根据关键字搜索监控视频
    public static String POINT_LIST_PAGE = HOME_URL2 + "app/tqzspoint/getTqzsPointListPage.html?";
    //获取气象观测点
    public static String TQZS_DATA_CODE = HOME_URL2 + "app/tqzsdata/getTqzsDataByCode.html?";
    //获取天气格点数据
    public static String INSERT_COLLECTION_TYPE = HOME_URL2 + "app/jkinfocollectiontype/insertJkInfoCollectionType.html?";
    //添加监控分组
    public static String COLLECTION_TYPE_LIST = HOME_URL2 + "app/jkinfocollectiontype/getJkInfoCollectionTypeList.html?";
    //查询监控分组
    public static String DELETE_COLLECTION_TYPE = HOME_URL2 + "app/jkinfocollectiontype/deleteJkInfoCollectionType.html?";
    //删除监控分组
    public static String UPDATE_COLLECTION_TYPE = HOME_URL2 + "app/jkinfocollectiontype/updateJkInfoCollectionType.html?";
    //(修改)监控分组
    public static String UPDATE_COLLECTION = HOME_URL2 + "app/jkinfocollection/updateJkInfoCollection.html?";
    //更新收藏关系添加监控分组
    public static String GET_JK_ROLE = HOME_URL2 + "app/jkinfogroup/getJkRole.html?";
    //获取监控预设权限
    public static String GET_SSP_ROLE = HOME_URL2 + "app/sysparam/getSspRole.html?";
    //获取监控预设权限
    public static String INSERT_JKINFO_PRESET = HOME_URL2 + "app/jkinfopreset/insertJkInfoPreset.html?";
    //添加监控预设
    public static String DELETE_JKINFO_PRESET = HOME_URL2 + "app/jkinfopreset/deleteJkInfoPreset.html?";
    //删除监控预设
    public static String GET_JKINFO_PRESET_LIST = HOME_URL2 + "app/jkinfopreset/getJkInfoPresetList.html?";
    //(查询)监控预设列表
    public static String GO_BACK_PRESET = HOME_URL2 + "app/jkinfopreset/goBackPreset.html?";
    //预设点调用

}
