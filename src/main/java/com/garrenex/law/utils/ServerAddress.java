/*
 * Holds the network endpoints the app calls as public static String fields, each built once when
 * the class is first initialized. HOSTS is indexed by HOST_POSITION to pick APP_URL. Most
 * endpoints are APP_URL plus a controller path with an action name after '?'. A second family is
 * built on the slash-ended bases HOME_URL, HOME_URL1 and HOME_URL2, with paths that end in '?'. A
 * few fields are standalone absolute URLs or bare addresses. Static initializers run in textual
 * order, so each base must be declared above the fields that read it, and reassigning a base at
 * runtime leaves every endpoint already built from it unchanged.
 */
package com.garrenex.law.utils;

/**
 * Only static members are declared and no constructor is written, so the compiler supplies a
 * public no-argument one, and callers read the fields as ServerAddress.NAME. The first access to
 * any static member triggers class initialization, which builds every URL below in a single pass.
 */
public class ServerAddress {

    /**
     * A complete absolute URL with its own port and path that does not go through HOSTS, so
     * changing HOST_POSITION never moves it.
     */
    public static String APP_MARK_INFO = "http://vendor.example:8082/xly/app/appmarket/getAppMarketInfo.html";
    public static String HOST_LOCAL = "https://203.0.113.10:9999/stcy";
    /**
     * Index 1 of HOSTS and the base currently selected for APP_URL. It has no trailing slash,
     * which is why every APP_URL path below begins with '/'.
     */
    public static String HOST_SERVER = "https://citycloud.example";
    /**
     * Index 2 of HOSTS. Unlike index 1 it already carries a port and the /xly/app path, so
     * selecting it would place every APP_URL endpoint under that prefix.
     */
    public static String HOST_SERVER0 = "https://citycloud.example:8082/xly/app";
    /**
     * A bare address with no scheme, port or path, so it cannot be joined to the paths in this
     * class the way APP_URL is.
     */
    public static String HST_SERVER = "203.0.113.11";
    /**
     * An absolute URL with its own port and path, built independently of APP_URL and
     * HOST_POSITION.
     */
    public static String QUERY_CD_TASK_DETAILLNST = "http://203.0.113.12:8080/xldn/inter/queryCdTaskDetailInSt.do";
    /**
     * The array takes the three strings' values at class initialization, so reassigning
     * HOST_LOCAL, HOST_SERVER or HOST_SERVER0 afterwards does not change its elements.
     * HOST_POSITION indexes this order, so reordering the elements changes which base is selected.
     */
    public static String[] HOSTS = {HOST_LOCAL, HOST_SERVER, HOST_SERVER0};
    // index into HOSTS that selects APP_URL
    public static int HOST_POSITION = 1;
    public static String APP_URL = HOSTS[HOST_POSITION];

    /**
     * An absolute URL whose query already names the method, so any extra parameters must be joined
     * with '&', not a second '?'.
     */
    public static String DOOR_SERVER = "http://clevercn.net/cleveroom/webservice.do?method=getAutoIp";
    /**
     * Its query string is complete and ends with the sign parameter, and it does not depend on
     * APP_URL. Further parameters must be appended with '&'.
     */
    public static String CAR_NEAR_LINE = "http://open.chelaile.net.cn:7000/baseservice/client/getNearLine.action?cityId=107&stationNum=2&gpstype=wps&sign=YOUR_SIGN";
    /**
     * Ends with an empty lineId= parameter, so any value concatenated directly onto this string,
     * as in CAR_LINE + id, becomes the line id.
     */
    public static String CAR_LINE = "http://open.chelaile.net.cn:7000/baseservice/client/getLineAndStopDetails.action?cityId=107&sign=YOUR_SIGN&lineId=";
    /**
     * Has the same open lineId= ending as CAR_LINE, but on a different path that also fixes the s
     * and v parameters.
     */
    public static String CAR_LINE_WITH_TIME = "http://open.chelaile.net.cn:7000/bus/line!lineInfo.action?cityId=107&s=android&v=2.6.2&sign=YOUR_SIGN&lineId=";
    /**
     * Unlike CAR_LINE and CAR_STATION it does not end in an open parameter, so any argument must
     * be added as '&name=value'.
     */
    public static String CAR_EXCHANGE = "http://open.chelaile.net.cn:7000/baseservice/client/transformationLineNo.action?cityId=107&s=android&v=2.6.2&sign=YOUR_SIGN";
    /**
     * Ends with stationId=, so a value concatenated onto it becomes the station id.
     */
    public static String CAR_STATION = "http://open.chelaile.net.cn:7000/bus/line!tpStationDetail.action?cityId=107&s=android&v=2.6.2&sign=YOUR_SIGN&stationId=";

    public static String TONG_ZHI = APP_URL + (HOST_POSITION == 1 ? "/appfiles/adswitch.json" : "/adswitch.json");

    public static String SIGN_UP = APP_URL + "/appRegUser.do?signUp";
    public static String SING_IN = APP_URL + "/appRegUser.do?signIn";
    public static String PIN_CODE = APP_URL + "/appRegUser.do?getPinCode";
    public static String KICKED = APP_URL + "/appRegUser.do?ifKicked";
    public static String RESET_PASSWORD = APP_URL + "/appRegUser.do?resetPassword";
    public static String BANNERS = APP_URL + "/appBanners.do?getBanners";
    public static String ORDER = APP_URL + "/appBusiClass.do?getBusiInfoById";
    public static String SECTION = APP_URL + "/appBusinessDepart.do?getDepartList";
    public static String LIST = APP_URL + "/appBusiClass.do?getBusiInfoByUpId";
    public static String REMAINDERBYID = APP_URL + "/appBusinessSlot.do?getRemainderById";
    public static String MAKEAPPOINTMENT = APP_URL + "/appResRecord.do?makeAppointment";
    public static String LEAFBUSIINFO = APP_URL + "/appBusiClass.do?getLeafBusiInfo";
    public static String CHANGEUSERINFO = APP_URL + "/appRegUser.do?changeUserInfo";
    public static String RESLIST = APP_URL + "/resOnlineInf.do?getResList";
    public static String DELAPPOINTMENT = APP_URL + "/appResRecord.do?delAppointment";
    public static String HOSPITAL_LIST = APP_URL + "/medCareInf.do?getHospitalList";
    public static String HOSPITAL_PEROID = APP_URL + "/medCareInf.do?getDoctorSlotList";
    public static String HOSPITAL_DEPT_LIST = APP_URL + "/medCareInf.do?getHospitalDepartList";
    /**
     * Uses the same makeAppointment action name as MAKEAPPOINTMENT, but on medCareInf.do instead
     * of appResRecord.do, so the two strings reach different endpoints.
     */
    public static String SAVE_HOSPITAL = APP_URL + "/medCareInf.do?makeAppointment";
    public static String DICT_INFO = APP_URL + "/generalInf.do?getDicData";
    public static String RECORDDATA = APP_URL + "/resOnlineInf.do?getRecordData";
    public static String LAWLIST = APP_URL + "/lawAidInf.do?getLawFirmList";
    public static String MODLUENEWS = APP_URL + "/platformModuleNewsInf.do?getModuleNews";
    public static String MODUELNEWSBYID = APP_URL + "/platformModuleNewsInf.do?getModuleNewById";
    public static String HOSPLIST = APP_URL + "/medCareInf.do?getDoctorList";
    public static String UNCOUNTENTLIST = APP_URL + "/comServiceInf.do?getuncontentList";
    public static String LAWYER = APP_URL + "/lawAidInf.do?getLawyerList";
    public static String SCENE = APP_URL + "/platformNewsInf.do?getAllViewPartyBuildList";
    public static String SEEKER = APP_URL + "/labEmployInf.do?getJobSeekerList";
    public static String SEEKERDETAIL = APP_URL + "/labEmployInf.do?getJobSeekerData";
    public static String SUGGEST_LIST = APP_URL + "/ciConsProposalInf.do?getCcProposalByUser";
    public static String COMPLAINTLIST = APP_URL + "/casPhotoInf.do?getComplaintList";
    public static String COMPLAINTDATALIST = APP_URL + "/casPhotoInf.do?getComplaintDataList";
    public static String DEPARTMENTLIST = APP_URL + "/casPhotoInf.do?getDepartList";
    public static String CLASSLIST = APP_URL + "/casPhotoInf.do?getClassList";
    public static String SAVECASPHOTODATA = APP_URL + "/casPhotoInf.do?saveCasPhotoData";
    public static String DELCOMPLAINT = APP_URL + "/casPhotoInf.do?delComplaint";
    /**
     * A static page path rather than a .do action, so it has no query part, and any parameters
     * added to it would start with '?' rather than '&'.
     */
    public static String SHARE = APP_URL + "/appfiles/appHtml/share.html";
    public static String DICT_LIST = APP_URL + "/generalInf.do?getAppPageDictList";
    public static String NEIHOODSLIST = APP_URL + "/generalInf.do?getNeihoodsList";
    public static String ADDRESSLIST = APP_URL + "/generalInf.do?getAddressList";
    public static String BOOK_RECOMMEND_LIST = APP_URL + "/cloudBooksInf.do?getRecommendList";
    public static String BOOK_LIST = APP_URL + "/cloudBooksInf.do?getBookList";
    public static String GRIDLIST = APP_URL + "/comServiceInf.do?getGridList";
    public static String SURVEY = APP_URL + "/quSurveyInf.do?getQuSurvey";
    public static String SURVEY_OPTIONS = APP_URL + "/quSurveyInf.do?getQuSurveyItemAndOption";
    public static String SAVE_SURVEY = APP_URL + "/quSurveyInf.do?saveQuFeedBackInfo";
    public static String RECORDLIST = APP_URL + "/resOnlineInf.do?getRecordList";
    public static String HOSPRESDATA = APP_URL + "/medCareInf.do?getHospResData";
    public static String REPAORCLASSLIST = APP_URL + "/comServiceInf.do?getRepaorClassList";
    /**
     * Uses the same getClassList action as CLASSLIST, but on comServiceInf.do rather than
     * casPhotoInf.do, so the two strings differ.
     */
    public static String GETCLASSLIST = APP_URL + "/comServiceInf.do?getClassList";
    public static String COMPLAINTDATA = APP_URL + "/comServiceInf.do?saveComplaintData";
    /**
     * Uses the same getComplaintList action as COMPLAINTLIST, but on a different controller, so
     * the two are separate endpoints.
     */
    public static String COMPLAINT = APP_URL + "/comServiceInf.do?getComplaintList";
    public static String SAVE_JOB = APP_URL + "/labEmployInf.do?saveJobData";
    public static String CONVERSATION_DETAIL = APP_URL + "/ciConsProposalInf.do?getCcProposalReplyByBelongId";
    public static String SAVE_CONVERSATION = APP_URL + "/ciConsProposalInf.do?saveCiConsProposalDetail";
    public static String SAVE_PROPOSAL = APP_URL + "/ciConsProposalInf.do?saveCiConsProposal";
    public static String CONTENTLIST = APP_URL + "/comServiceInf.do?getcontentList";
    public static String SAVEBROWSE = APP_URL + "/comServiceInf.do?saveBrowse";
    public static String SERVERPAGELIST = APP_URL + "/comServiceInf.do?getServerPageList";
    public static String APPLYFOR = APP_URL + "/comServiceInf.do?getBussinessClassList";
    public static String REPAIRLIST = APP_URL + "/comServiceInf.do?getRepairList";
    public static String REPAIRDATA = APP_URL + "/comServiceInf.do?getRepairData";
    /**
     * Uses the same action as COMPLAINTDATALIST, but on comServiceInf.do rather than
     * casPhotoInf.do.
     */
    public static String COMPLAINTDETAIL = APP_URL + "/comServiceInf.do?getComplaintDataList";
    public static String APP_VERSION = APP_URL + "/comServiceInf.do?getNewestVersion";
    public static String WEATHER = APP_URL + "/platformInf.do?getWeather";
    public static String BOOK_FAVOR_STATUS = APP_URL + "/cloudBooksInf.do?getCollectionBookDataList";
    public static String BOOK_FAVOR_LIST = APP_URL + "/cloudBooksInf.do?getCollectionBookList";
    public static String ADD_BOOK_FAVOR = APP_URL + "/cloudBooksInf.do?addCollection";
    public static String CANCEL_BOOK_FAVOR = APP_URL + "/cloudBooksInf.do?cancelCollection";
    public static String APPLY_BIZ = APP_URL + "/comServiceInf.do?getData";
    public static String UPLOAD_APPLIED_IMAGES = APP_URL + "/comServiceInf.do?saveServicePicData";
    public static String SAVE_APPLIED = APP_URL + "/comServiceInf.do?submitData";
    public static String MODULENEWS = APP_URL + "/platformNewsInf.do?getModuleNews";
    public static String APPLYFORME = APP_URL + "/comServiceInf.do?getMyApplyList";
    public static String MELIVE = APP_URL + "/comServiceInf.do?getServiceDataList";
    public static String MAKEBUSIEVA = APP_URL + "/appBusinessEva.do?makeBusiEva";
    public static String NEWSCONTENT = APP_URL + "/platformNewsInf.do?getNewsContent";
    public static String MODUELPAGELIST = APP_URL + "/comServiceInf.do?getModulePageList";

    /**
     * The expression is split across two lines for layout only. Because APP_URL is not final, this
     * and every other concatenation here is computed at class initialization rather than folded
     * into a compile-time constant, so other classes read the field itself instead of an inlined
     * copy.
     */
    public static String CHECK_USER_PARTICIPATION = APP_URL
            + "/jformStaffLeave.do?ifEnterCompany";
    public static String COMPANY_LIST = APP_URL
            + "/jformStaffLeave.do?getCompanyList";
    public static String COMPANY_DEPT_LIST = APP_URL
            + "/jformStaffLeave.do?getDeptList";
    public static String SAVE_MAC = APP_URL
            + "/jformStaffLeave.do?saveMacAddress";
    public static String ADD_USER_TO_COMPANY = APP_URL
            + "/jformStaffLeave.do?applyEnter";
    public static String SIGN_MONTH_LIST = APP_URL
            + "/jformStaffLeave.do?getMonthSign";
    public static String SIGN_DETAIL = APP_URL
            + "/jformStaffLeave.do?getSignDetail";
    public static String SIGN_DEPT_LIST = APP_URL
            + "/jformStaffLeave.do?getDeptSigns";
    public static String LEAVE_TYPE_LIST = APP_URL
            + "/jformStaffLeave.do?getLeaveType";
    public static String SAVE_LEAVE = APP_URL
            + "/jformStaffLeave.do?saveLeaveMessage";
    public static String MY_LEAVE_LIST = APP_URL
            + "/jformStaffLeave.do?getSelfLeavePaper";
    public static String AUDIT_LEAVE_LIST = APP_URL
            + "/jformStaffLeave.do?getWaitCheckList";
    public static String AUDIT_LEAVE = APP_URL
            + "/jformStaffLeave.do?checkLeave";
    public static String REMOVE_LEAVE = APP_URL
            + "/jformStaffLeave.do?deleteLeaves";
    public static String MODULE_LIST = APP_URL
            + "/generalInf.do?getModuleList2";
    public static String EARLYRANK = APP_URL
            + "/jformStaffLeave.do?getEarlyRank";
    public static String ANYRANK = APP_URL + "/jformStaffLeave.do?getAnyRank";
    public static String HOMEPAGE = APP_URL
            + "/comServiceInf.do?getHomePageList2";
    public static String SMRZ = APP_URL + "/generalInf.do?realNameAuth";
    public static String CHANGMAC = APP_URL
            + "/jformStaffLeave.do?updateMacAddress";
    public static String ISBOUNDMAC = APP_URL
            + "/jformStaffLeave.do?ifStaffBound";
    public static String CHANGE_COMPANY = APP_URL
            + "/jformStaffLeave.do?updateCompany";
    public static String BINDING_MOBILE = APP_URL
            + "/generalInf.do?bindingMobile";
    public static String CHANGE_MOBILE = APP_URL + "/generalInf.do?changeMobile";

    public static String GJJCX = APP_URL + "/sqbgBjryInfoController.do?getGjjInfo";
    public static String ZYZXH = APP_URL + "/sqbgBjryInfoController.do?getZyz1";
    public static String ZYZLHYG = APP_URL + "/sqbgBjryInfoController.do?getZyz2";
    public static String SAVEAVATAR = APP_URL + "/appRegUser.do?saveUserPic";
    public static String LJFL = APP_URL + "/sqbgBjryInfoController.do?getLaj";
    public static String ENTERSTREET = APP_URL + "/jformStaffLeave.do?ifEnterStreet";
    public static String SAVE_CJR = APP_URL + "/sqbgCjrInfoController.do?saveCjrInfo";
    public static String SAVE_AZBJ = APP_URL + "/sqbgBjryInfoController.do?saveBjryInfo";
    public static String ABOUT_US = APP_URL + "/sqbgBjryInfoController.do?aboutUs";

    public static String REGIONLIST = APP_URL
            + "/jformStaffLeave.do?getRegionList";
    public static String VIDEO_LIST = APP_URL
            + "/jformStaffLeave.do?getWatchAddress";
    public static String NEWS_LIST = APP_URL
            + "/allPlatformModuleNewsController.do?getZxList";
    public static String SAVEREPAIRT = APP_URL + "/comServiceInf.do?saveRepairData";
    public static String SAVE_WGXC = APP_URL + "/sqbgXcsjInfoController.do?saveXcsjInfo";
    public static String FORM_LIST_01 = APP_URL + "/sqbgCjrInfoController.do?getCjrInfoList";
    public static String FORM_OF_DISABLED = APP_URL + "/sqbgCjrInfoController.do?getCjrInfo";
    public static String FORM_OF_RESCUE = APP_URL + "/sqbgBjryInfoController.do?getBjryInfo";
    public static String FORM_OF_GRID = APP_URL + "/sqbgXcsjInfoController.do?getXcsjInfo";
    public static String FORM_LIST_02 = APP_URL + "/sqbgBjryInfoController.do?getBjryInfoList";
    public static String FORM_LIST_03 = APP_URL + "/sqbgXcsjInfoController.do?getXcsjInfoList";
    public static String FORM_LIST_04 = APP_URL + "/csHouseholdController.do?getPersonList";
    public static String ROLELIST = APP_URL + "/jformStaffLeave.do?getRoleList";
    public static String SAVE_UUID = APP_URL + "/jformStaffLeave.do?saveActiUser";
    public static String PERSON_INFO = APP_URL + "/sqbgCjrInfoController.do?getPersonInfo";


    public static String JDTJ_LIST = APP_URL + "/csHouseholdController.do?getJdtjList";
    public static String WGTJ_LIST = APP_URL + "/csHouseholdController.do?getWgytjList";
    public static String SQTJ_LIST = APP_URL + "/csHouseholdController.do?getSqtjList";
    public static String SQTJ_LIST_GRID = APP_URL + "/csHouseholdController.do?getSqtjListById";
    public static String PERSON_LIST = APP_URL + "/csHouseholdController.do?getWgyPersonList";
    /**
     * This and the next four generalInf.do list endpoints differ only in the action name. FJLSIT
     * holds the same URL as FJLIST further down.
     */
    public static String SQLSIT = APP_URL + "/generalInf.do?getSqList";
    public static String WGLSIT = APP_URL + "/generalInf.do?getWgList";
    public static String LHLSIT = APP_URL + "/generalInf.do?getLhList";
    public static String DYLSIT = APP_URL + "/generalInf.do?getDyList";
    public static String FJLSIT = APP_URL + "/generalInf.do?getFjList";
    public static String SEARCH_PERSON = APP_URL + "/csHouseholdController.do?getPersonByCon";
    public static String PERSON_DETAIL = APP_URL + "/csHouseholdController.do?getPersonDetail";
    public static String SAVE_PERSON = APP_URL + "/csHouseholdController.do?savePersonDetail";

    public static String BUILDING_LIST = APP_URL + "/generalInf.do?getBuildingList";
    public static String JY = APP_URL + "/sqbgBjryInfoController.do?saveLife";

    public static String MODULETIMES = APP_URL + "/appModuleTimesController.do?saveModuleTimes";
    public static String QIDLISTID = APP_URL + "/csHouseholdController.do?getQldListById";
    public static String JDTJ_LIST_BYDATA = APP_URL + "/csHouseholdController.do?getJdtjListByData";
    public static String LOGIN_OUT = APP_URL + "/appRegUser.do?loginOut";
    public static String SAVE_PHONE_TOKEN = APP_URL + "/appRegUser.do?savePhoneType";
    public static String DXXINFOLIST = APP_URL + "/sqbgDyxxInfoController.do?getDyxxInfoList";
    public static String DYXXINFO = APP_URL + "/sqbgDyxxInfoController.do?getDyxxInfo";
    public static String SAVE_DYXXINFO = APP_URL + "/sqbgDyxxInfoController.do?saveDyxxInfo";
    public static String TJLINKLIST = APP_URL + "/tSLinkController.do?getTjLinkList";
    public static String DLLINKLIST = APP_URL + "/tSLinkController.do?getLinkDlList";
    public static String XLLINKLIST = APP_URL + "/tSLinkController.do?getLinkXlList";
    public static String ZLLINKLIST = APP_URL + "/tSLinkController.do?getLinkZlList";
    public static String SEARCHLINKLIST = APP_URL + "/tSLinkController.do?searchLinkZlList";
    public static String DWLINKLIST = APP_URL + "/tSLinkController.do?getLinkDwList";
    public static String ZLDWLINKLIST = APP_URL + "/tSLinkController.do?getZlLinkDwList";
    /**
     * Identical string to FJLSIT, so either constant reaches the same endpoint.
     */
    public static String FJLIST = APP_URL + "/generalInf.do?getFjList";
    public static String NEILIST = APP_URL + "/csHouseholdController.do?getNeiList";
    public static String FLOORLIST = APP_URL + "/csHouseholdController.do?getFloorList";


    public static String SAVEINFO = APP_URL + "/emergencyInfoController.do?saveEmergencyInfo";
    public static String EMERGENCY_LIST = APP_URL + "/emergencyInfoController.do?getEmergencyInfoList";

    public static String REPATE_CALL = APP_URL + "/emergencyInfoController.do?ifRepeatEmergency";
    public static String EMERGENCYINFO = APP_URL + "/emergencyInfoController.do?getEmergencyInfo";
    public static String NEILIST_JY = APP_URL + "/emergencyInfoController.do?getNeiList";
    public static String LXR_LIST = APP_URL + "/emergencyInfoController.do?getLxrList";
    public static String SQ_LIST = APP_URL + "/csHouseholdController.do?getSqtjListNew";

    public static String SQLIST_GRID = APP_URL + "/csHouseholdController.do?getSqtjListByGridId";
    public static String PERSON_FIRST = APP_URL + "/csHouseholdController.do?getPersonFirst";
    public static String PERSON_PIC = APP_URL + "/csHouseholdController.do?savePersonJcPic";
    public static String BUILDING_TJ = APP_URL + "/csHouseholdController.do?getTjByBuildingId";
    public static String WG_LIST_USER = APP_URL + "/generalInf.do?getWgListByUserId";
    public static String IF_COLLECT = APP_URL + "/cllBusCollectionController.do?ifUserCollection";
    public static String DELETE_COLLECT = APP_URL + "/cllBusCollectionController.do?delUserCollection";
    public static String GET_COLLECT = APP_URL + "/cllBusCollectionController.do?getUserCollection";
    public static String SAVE_COLLECT = APP_URL + "/cllBusCollectionController.do?saveUserCollection";
    public static String SEARCH_LINE_STATION = APP_URL + "/cllBusCollectionController.do?searchLineStation";

    //  案件催办
    public static String DEPT_LIST = APP_URL + "/sspTbdInfoController.do?getZzbmList";
    public static String CASE_NOTICE_LIST = APP_URL + "/sspTbdInfoController.do?getTbdList";

    public static String CHECK_AUTH = APP_URL + "/sspTbdInfoController.do?doHaveAuth";
    public static String CASE_NOTICE_DETAIL = APP_URL + "/sspTbdInfoController.do?getDetail";
    public static String SAVE_CASE_COMMENT = APP_URL + "/sspTbdInfoController.do?saveYj";
    public static String READ_CASE = APP_URL + "/sspTbdInfoController.do?changeRead";

    public static String MY_SELECTED_FUNC = APP_URL + "/syCygnInfoController.do?getUserOfenMenu";
    public static String MY_UNSELECTED_FUNC = APP_URL + "/syCygnInfoController.do?getAllMenu";
    public static String SAVE_FUNC = APP_URL + "/syCygnInfoController.do?saveOfenMenu";

    // OA 考勤
    public static String WAIT_CHECK = APP_URL + "/kqBkInfoController.do?getWaitCheckBkList";
    public static String CHECKINFO = APP_URL + "/kqBkInfoController.do?checkBkInfo";
    /**
     * Shares kqGroupInfoController.do with YB_DK, which calls getYbKqTimeByDate instead. The other
     * attendance entries in this block use kqBkInfoController.do.
     */
    public static String ATTEND_STATUS = APP_URL + "/kqGroupInfoController.do?getKqTimeByDate";
    public static String SELFBKINFO = APP_URL + "/kqBkInfoController.do?getSelfBkInfo";
    public static String TJTSBYMONTH = APP_URL + "/kqBkInfoController.do?getTjtsByMonth";
    public static String WAITCHECKBKCOUNT = APP_URL + "/kqBkInfoController.do?getWaitCheckBkCount";
    public static String SAVEBKINFO = APP_URL + "/kqBkInfoController.do?saveBkInfo";
    public static String DELETEBKINFO = APP_URL + "/kqBkInfoController.do?deleteBkInfo";
    public static String SAVESIGNINFO = APP_URL + "/kqBkInfoController.do?saveSignInfo";
    public static String SAVEYBSIGNINFO = APP_URL + "/kqBkInfoController.do?saveYbSignInfo";

    // 党员通讯录
    public static String DEPARTMENT_ROLE_LIST = APP_URL + "/apiTwoController.do?getDepartAndRoleList";

    // 首页 市民服务
    public static String HOME_CITIZEN = APP_URL + "/apiTwoController.do?getHomePageCitizen";
    // 首页 阳光政务
    public static String HOME_GOV = APP_URL + "/apiTwoController.do?getHomePageGov";
    // 新闻 更多
    public static String MORE_NEWS = APP_URL + "/apiTwoController.do?getToutiaoList";

    public static String NEWS_POLICES = APP_URL + "/apiTwoController.do?getNewsPoliceList";

    public static String ZXYB_LIST = APP_URL + "/appZxybInfoController.do?getZxybList";

    public static String SAVE_CARINFO = APP_URL + "/appCarInfoController.do?saveCarInfo";

    public static String CAR_INFO = APP_URL + "/appCarInfoController.do?getCarInfo";

    public static String CAR_LEGAL = APP_URL + "/appCarInfoController.do?getCarLegal";

    public static String JXHELPCONTENT = APP_URL + "/appHelpTypeController.do?getJxHelpContent";
    public static String HELP_TYPE = APP_URL + "/appHelpTypeController.do?getHelpType";
    public static String HELP_CONTENT = APP_URL + "/appHelpTypeController.do?getHelpContent";
    public static String YB_DK = APP_URL + "/kqGroupInfoController.do?getYbKqTimeByDate";
    public static String DISABLED_INFO = APP_URL + "/disabledBasicInfoController.do?getDisabledInfo";
    public static String DISABLED_LIST = APP_URL + "/disabledBasicInfoController.do?getDisabledList";
    /**
     * USER_DEPT1 further down holds exactly the same URL.
     */
    public static String USER_DEPT = APP_URL + "/apiTwoController.do?getUserDept";
    public static String DISABLED_LEADER = APP_URL + "/disabledBasicInfoController.do?getDisabledLeader";
    public static String DISABLED_JD = APP_URL + "/disabledBasicInfoController.do?getDisabledJd";

    // 小场所
    public static String SMALL_PLACE_INFO = APP_URL + "/dztzSmallPlaceController.do?getSmallPlaceInfo";
    public static String SAVE_SMALL_PLACE_INFO = APP_URL + "/dztzSmallPlaceController.do?saveSmallPlaceInfo";
    public static String SMALL_PLACE_WBJ = APP_URL + "/dztzSmallPlaceController.do?getSmallPlaceWbj";
    public static String SMALL_PLACE_WGY = APP_URL + "/dztzSmallPlaceController.do?getSmallPlaceWgy";
    public static String SMALL_PLACE_SQ = APP_URL + "/dztzSmallPlaceController.do?getSmallPlaceSq";
    public static String SMALL_PLACE_JD = APP_URL + "/dztzSmallPlaceController.do?getSmallPlaceJd";
    public static String SMALL_PLACE_LIST = APP_URL + "/dztzSmallPlaceController.do?getSmallPlaceList";


    // 出租房
    public static String FEMERECINFO = APP_URL + "/ofcFemeRecController.do?saveOfcFemeRecInfo";
    public static String FEMERECINFO_DETAIL = APP_URL + "/ofcFemeRecController.do?getOfcFemeRecInfo";
    public static String FENERECWBJ = APP_URL + "/ofcFemeRecController.do?getOfcFemeRecWbj";
    public static String FEMERECJD = APP_URL + "/ofcFemeRecController.do?getOfcFemeRecJd";
    public static String FEMERECLIST = APP_URL + "/ofcFemeRecController.do?getOfcFemeRecList";


    // 会议
    public static String OA_LOGIN_ADDRESS = "http://203.0.113.13/eoffice10/client/app/web/login.html";
    /**
     * Same URL as USER_DEPT. It is still derived from APP_URL, even though the meeting entries
     * around it are written out in full.
     */
    public static String USER_DEPT1 = APP_URL + "/apiTwoController.do?getUserDept";

    /**
     * An absolute URL on port 8888 with a root-level .do path. It ignores HOST_POSITION, so this
     * endpoint keeps its host whichever base APP_URL uses.
     */
    public static String MEETINT_LIST = "http://citycloud.example:8888/appRegUser.do?getMeetingUserList";
    /**
     * Shares the host, port and /xly/app prefix of HOST_SERVER0 but uses http and is written out
     * in full, so selecting or changing HOST_SERVER0 does not affect it.
     */
    public static String JOIN_MEETINGq = "http://citycloud.example:8082/xly/app/meeting.do?addRoom";
    /**
     * A bare address with no scheme, kept separate from every base above.
     */
    public static String IP_ADDRESS = "203.0.113.14";
    /**
     * Held as a String, so code that needs it as a number has to convert it itself.
     */
    public static String DUAN_KO = "1089";


    /**
     * Written out on port 8888 rather than built on APP_URL, while the five complaint-evaluation
     * queries below are built on APP_URL. Saving and querying therefore reach different bases
     * whenever HOST_POSITION selects a different host.
     */
    public static String SAVE_COMPLAINT_PJ = "http://citycloud.example:8888/casPhotoInf.do?saveComplaintPj";

    public static String QUERY_COMPLAINT_PJ_BAD = APP_URL + "/casPhotoInf.do?queryComplaintPjBad";
    public static String QUERY_COMPLAINT_PJ_GOOD = APP_URL + "/casPhotoInf.do?queryComplaintPjGood";
    public static String QUERY_COMPLAINT_PJ_BAD_MX = APP_URL + "/casPhotoInf.do?queryComplaintPjBadMx";
    public static String QUERY_COMPLAINT_PJ_GOOD_MX = APP_URL + "/casPhotoInf.do?queryComplaintPjGoodMx";
    public static String QUERY_COMPLAINT_PJ_MX = APP_URL + "/casPhotoInf.do?queryComplaintPjMx";

    /**
     * HOME_URL2, HOME_URL and HOME_URL1 each end with '/', so paths appended to them start without
     * one; a leading '/' on such a path would put '//' into the URL.
     */
    public static String HOME_URL2 = "http://citycloud.example:8082/xly/";
    /**
     * Same host as HOST_SERVER but with the /xly/ path. Most channel, news, enterprise and
     * job-search endpoints below are built on it.
     */
    public static String HOME_URL = "https://citycloud.example/xly/";
    /**
     * Differs from HOME_URL in port and path segment. Only LINES1 and GET_ITEM_LISTS are built on
     * it.
     */
    public static String HOME_URL1 = "http://citycloud.example:9999/xlhr/";

    //首页服务模块(应用)
    public static String HOME_CITIZEN_MODULE = HOME_URL + "app/channel/getHomePageBmfwChannelList.html";
    /**
     * The four module-list endpoints here are complete page URLs with no trailing '?'. Parameters
     * added to them have to start with '?'.
     */
    public static String HOME_OFFICAL_MODULE = HOME_URL + "app/channel/getHomePageZwbgChannelList.html";
    public static String SERVICE_CITIZEN_MODULE = HOME_URL + "app/channel/getServicePageBmfwChannelList.html";
    public static String SERVICE_OFFICAL_MODULE = HOME_URL + "app/channel/getServicePageZwbgChannelList.html";
    //    精选 新闻 xlyw
    public static String NEWS_XLZX = HOME_URL + "app/news/getNewsXlzxList.html";
    public static String NEWS_XLYW = HOME_URL + "app/news/getNewsXlywList.html";
    public static String NEWS_GNXW = HOME_URL + "app/news/getNewsGnxwList.html";
    public static String NEWS_GJXW = HOME_URL + "app/news/getNewsGjxwList.html";

    /**
     * Like most endpoints on the HOME_URL bases, it ends with '?', so the query can be appended
     * directly as name=value pairs joined by '&'.
     */
    public static String LINES1 = HOME_URL1 + "app/job/getJobListPage.html?";
    /**
     * The same path is also built on HOME_URL2 as HOME_PAGE_CHANNELLIST1, so the two constants
     * name one action on different bases.
     */
    public static String HOME_PAGE_CHANNELLIST = HOME_URL + "app/channel/getHomePageChannelList.html?";
    /**
     * GET_ITEM_LIST holds exactly this string, and GET_ITEM_LISTS uses the same path on HOME_URL1.
     */
    public static String ITEM_LIST = HOME_URL + "app/sysparam/getItemList.html?";
    public static String SUB_CHANNEL_LIST_BY_PARENT = HOME_URL + "app/channel/getSubChannelListByParentId_NEW.html?";
    public static String HOME_PAGE_CHANNELLIST_BYUSERID = HOME_URL + "app/channelappuser/getHomePageChannelListByUserId.html?";
    /**
     * SERVICE_PAGE_CHANNELLIST1 uses this same path on HOME_URL2.
     */
    public static String SERVICE_PAGE_CHANNELLIST = HOME_URL + "app/channel/getServicePageChannelList.html?";
    public static String SAVE_CHANNEL_APP_USER = HOME_URL + "app/channelappuser/saveChannelAppUser.html?";
    public static String CHANNEL_APP_USER = HOME_URL + "app/channelappuser/getChannelAppUser.html?";
    public static String SYS_PARM_NEW = HOME_URL + "app/sysparam/getSysParam_NEW.html?";

    /*
    *  企业登记页面（应用）
     */
    public static String INSERT_ENTERPRISE_NEW = HOME_URL + "app/enterpriseNew/insertEnterpriseNew.html?";
    /**
     * Uses a client/...do path instead of the app/...html form of its neighbours, but it still
     * ends with '?' so parameters can be appended directly.
     */
    public static String GET_ENTERPRISEINFO = HOME_URL + "client/getEnterpriseInfo.do?";
    public static String GET_ENTERPRISE_NEWLIST = HOME_URL + "app/enterpriseNew/getEnterpriseNewList.html?";
    /**
     * Identical to ITEM_LIST; both reach getItemList on HOME_URL.
     */
    public static String GET_ITEM_LIST = HOME_URL + "app/sysparam/getItemList.html?";

    /*
    *  企业诉求登记页面（应用）
     */
    public static String INSERT_ENTERPRISE_SQ = HOME_URL + "app/enterprisesq/insertEnterpriseSq.html?";
    public static String GET_ENTERPRISE_SQLISTPAGE = HOME_URL + "app/enterprisesq/getEnterpriseSqListPage.html?";
    public static String GET_ENTERPRISE_SQBYID = HOME_URL + "app/enterprisesq/getEnterpriseSqById.html?";

    /*
    *  求职登记页面
     */
    public static String GET_ITEM_LISTS = HOME_URL1 + "app/sysparam/getItemList.html?";
    /**
     * The job-search registration entries are built on HOME_URL, while GET_ITEM_LISTS just above
     * sends its item-list lookup to HOME_URL1.
     */
    public static String INSERT_JSSQ = HOME_URL + "app/jssq/insertJssq.html?";
    public static String JSSQ_LIST_PAGE = HOME_URL + "app/jssq/getJssqListPage.html?";
    public static String JSSQ_BYID = HOME_URL + "app/jssq/getJssqById.html?";

    //    社区矫正
    public static String DISPUTE_WBJ = APP_URL + "/ofcDisputeResultStatController.do?getOfcDisputeWbj";
    public static String DISPUTE_SFS = APP_URL + "/ofcDisputeResultStatController.do?getOfcDisputeSfs";
    public static String DISPUTE_LIST = APP_URL + "/ofcDisputeResultStatController.do?getOfcDisputeList";
    public static String SFS_COMBO = APP_URL + "/ofcDisputeResultStatController.do?getSfsCombo";
    public static String TYPE_ROOT = APP_URL + "/ofcDisputeResultStatController.do?getTypeRoot";
    public static String TYPE_CHILDREN = APP_URL + "/ofcDisputeResultStatController.do?getTypeChildren";
    public static String SAVE_DISPUTE_DETAIL = APP_URL + "/ofcDisputeResultStatController.do?saveOfcDisputeDetail";
    public static String DISPUTE_DETAIL = APP_URL + "/ofcDisputeResultStatController.do?getOfcDisputeDetail";
    /**
     * The controllers in this and the following blocks expose parallel actions distinguished by
     * suffixes such as Wbj, Jd, Sq, List, Detail or Info, each paired with a save action. A new
     * entry follows the same APP_URL + "/<controller>.do?<action>" shape.
     */
    public static String PLAYREGJD = APP_URL + "/ofcPlayRegController.do?getOfcPlayRegJd";
    public static String PLAYREGWBJ = APP_URL + "/ofcPlayRegController.do?getOfcPlayRegWbj";
    public static String PLAYREGLIST = APP_URL + "/ofcPlayRegController.do?getOfcPlayRegList";
    public static String PLAYREGINFO = APP_URL + "/ofcPlayRegController.do?getOfcPlayRegInfo";
    public static String SAVEOFCPLAYREGINGO = APP_URL + "/ofcPlayRegController.do?saveOfcPlayRegInfo";
    public static String ZGINFOWBJ = APP_URL + "/ofcZgInfoController.do?getOfcZgInfoWbj";
    public static String ZGZINFOJZD = APP_URL + "/ofcZgInfoController.do?getOfcZgInfoJd";
    public static String SAVEOFCZGINFO = APP_URL + "/ofcZgInfoController.do?saveOfcZgInfo";
    public static String ZGINFOLIST = APP_URL + "/ofcZgInfoController.do?getOfcZgInfoList";


    //	新三大工程
    public static String NAMESWBJ = APP_URL + "/ofcBig3WorkController.do?getNamesWbj";
    public static String NAMESJD = APP_URL + "/ofcBig3WorkController.do?getNamesJd";
    public static String NAMESSQ = APP_URL + "/ofcBig3WorkController.do?getNamesSq";

    /**
     * The save and get detail actions share ofcBig3WorkController.do, while the Act entries below
     * use the separate ofcBig3ActController.do.
     */
    public static String SAVENAMESDETAIL = APP_URL + "/ofcBig3WorkController.do?saveNamesDetail";
    public static String GETNAMESDETAIL = APP_URL + "/ofcBig3WorkController.do?getNamesDetail";
    public static String ACTWBJ = APP_URL + "/ofcBig3ActController.do?getActWbj";
    public static String ACTJD = APP_URL + "/ofcBig3ActController.do?getActJd";
    public static String ACTSQ = APP_URL + "/ofcBig3ActController.do?getActSq";
    public static String WORKWBJ = APP_URL + "/ofcBig3WorkController.do?getWorkWbj";
    public static String WORKJD = APP_URL + "/ofcBig3WorkController.do?getWorkJd";
    public static String WORKSQ = APP_URL + "/ofcBig3WorkController.do?getWorkSq";
    public static String WORKDETAIL = APP_URL + "/ofcBig3WorkController.do?getWorkDetail";

    public static String SECRWORKWBJ = APP_URL + "/ofcSecrWorkController.do?getSecrWorkWbj";
    public static String SECRWORKJD = APP_URL + "/ofcSecrWorkController.do?getSecrWorkJd";
    public static String SAVEOFCSECRWORK = APP_URL + "/ofcSecrWorkController.do?saveOfcSecrWork";
    public static String SECRWORKSQ = APP_URL + "/ofcSecrWorkController.do?getSecrWorkSq";

    //	“两新组织”党建
    public static String TOTALL_INFO = APP_URL + "/ofcNonpartyRegController.do?getTotalInfo";

    //民委
    public static String UNTIEDLEAD = APP_URL + "/ofcMinorityRsdtStatController.do?getOfcMinorityRsdtWbj";
    public static String UNTIEDCOMTWO = APP_URL + "/ofcMinorityRsdtStatController.do?getOfcMinorityRsdtTj";
    public static String UNTIEDROWTHREE = APP_URL + "/ofcMinorityRsdtStatController.do?getOfcMinorityRsdtJd";
    public static String UNITEDFRONTWG = APP_URL + "/ofcNonpartyRegController.do?getOfcNonpartyRegListBySq";
    public static String UNITEDFRONTWGONE = APP_URL + "/ofcNonpartyRegController.do?getOfcNonpartyRegListByWg";
    public static String UNTIEDCOMMUNITY = APP_URL + "/ofcMinorityRsdtStatController.do?getOfcMinorityRsdtList";
    public static String UNTIEDWGFOUR = APP_URL + "/ofcMinorityFlowStatController.do?getOfcMinorityFlowList";
    public static String UNTIEDWGSIX = APP_URL + "/ofcOverseasChineseController.do?getOfcOverseasListBySq";
    public static String UNTIEDWGSIXWG = APP_URL + "/ofcOverseasChineseController.do?getOfcOverseasListByWg";
    public static String UNTIEDWGSEVEN = APP_URL + "/ofcNonpartyPersonRegController.do?getOfcNonpartyPersonListBySq";
    public static String UNTIEDWGSEVENWG = APP_URL + "/ofcNonpartyPersonRegController.do?getOfcNonpartyPersonListByWg";
    public static String UNTIEDWGEIGHT = APP_URL + "/ofcMuslimFoodSubsidyStatController.do?getOfcMuslimList";
    public static String DETAILTHREE = APP_URL + "/ofcMinorityRsdtStatController.do?getOfcMinorityRsdtDetail";
    public static String DETAILFOUR = APP_URL + "/ofcMinorityFlowStatController.do?getOfcMinorityFlowDetail";
    public static String DETAILSIX = APP_URL + "/ofcOverseasChineseController.do?getOfcOverseasDetail";
    public static String DETAILSEVEN = APP_URL + "/ofcNonpartyPersonRegController.do?getOfcNonpartyPersonDetail";
    public static String DETAILEIGHT = APP_URL + "/ofcMuslimFoodSubsidyStatController.do?getOfcMuslimDetail";

    public static String UNTIEDDETAIL = APP_URL + "/ofcNonpartyRegController.do?getOfcNonpartyRegDetail";

    /**
     * ADD and ADDSEVEN end in the same action name, saveOfcNonpartyRegDetail, but on different
     * controllers, so they are distinct endpoints.
     */
    public static String ADD = APP_URL + "/ofcNonpartyRegController.do?saveOfcNonpartyRegDetail";
    public static String ADDTHREE = APP_URL + "/ofcMinorityRsdtStatController.do?saveOfcMinorityRsdtDetail";
    public static String ADDFOUR = APP_URL + "/ofcMinorityFlowStatController.do?saveOfcMinorityFlowDetail";
    public static String ADDSIX = APP_URL + "/ofcOverseasChineseController.do?saveOfcOverseasDetail";
    public static String ADDSEVEN = APP_URL + "/ofcNonpartyPersonRegController.do?saveOfcNonpartyRegDetail";
    public static String ADDEIGHT = APP_URL + "/ofcMuslimFoodSubsidyStatController.do?saveOfcMuslimDetail";

    public static String UNITEDFRONTLEAD = APP_URL + "/ofcNonpartyRegController.do?getOfcNonpartyRegWbj";
    public static String UNITEDFRONTROW = APP_URL + "/ofcNonpartyRegController.do?getOfcNonpartyRegJd";
    public static String UNITEDFRONTCOMMUNITY = APP_URL + "/ofcNonpartyRegController.do?getOfcNonpartyRegSq";
    public static String UNTIEDLEADFOUR = APP_URL + "/ofcMinorityFlowStatController.do?getOfcMinorityFlowWbj";
    public static String UNTIEDROWFOUR = APP_URL + "/ofcMinorityFlowStatController.do?getOfcMinorityFlowJd";
    public static String UNTIEDROWFIVE = APP_URL + "/ofcReligiousPlaceRegController.do?getOfcReligiousPlaceJd";
    public static String UNTIEDLEADFIVE = APP_URL + "/ofcReligiousPlaceRegController.do?getOfcReligiousPlaceWbj";
    public static String UNITEDFRONTWGFIVE = APP_URL + "/ofcReligiousPlaceRegController.do?getOfcNonpartyRegListBySq";
    public static String UNITEDFRONTWGFIVEONE = APP_URL + "/ofcReligiousPlaceRegController.do?getOfcReligiousPlaceListByWg";
    public static String ADDFIVE = APP_URL + "/ofcReligiousPlaceRegController.do?saveOfcReligiousPlaceDetail";
    public static String DETAILFIVE = APP_URL + "/ofcReligiousPlaceRegController.do?getOfcReligiousPlaceDetail";
    public static String UNTIEDROWEIGHT = APP_URL + "/ofcMuslimFoodSubsidyStatController.do?getOfcMuslimJd";
    public static String UNTIEDLEADEIGHT = APP_URL + "/ofcMuslimFoodSubsidyStatController.do?getOfcMuslimWbj";
    public static String UNTIEDLEADSIX = APP_URL + "/ofcOverseasChineseController.do?getOfcOverseasWbj";
    public static String UNTIEDROWSIX = APP_URL + "/ofcOverseasChineseController.do?getOfcOverseasJd";
    public static String UNITEDFRONTCOMMUNITYSEVEN = APP_URL + "/ofcNonpartyPersonRegController.do?getOfcNonpartyPersonSq";
    public static String UNTIEDCOMFIVE = APP_URL + "/ofcReligiousPlaceRegController.do?getOfcReligiousPlaceSq";
    public static String UNITEDFRONTCOMMUNITYSIX = APP_URL + "/ofcOverseasChineseController.do?getOfcOverseasSq";
    public static String UNTIEDROWSEVEN = APP_URL + "/ofcNonpartyPersonRegController.do?getOfcNonpartyPersonJd";
    public static String UNTIEDLEADSEVEN = APP_URL + "/ofcNonpartyPersonRegController.do?getOfcNonpartyPersonWbj";

    /**
     * An absolute https URL on its own host, unaffected by HOST_POSITION or any of the HOME_URL
     * bases.
     */
    public static String GET_STAFF = "https://staff-api.example/weapp/getstaff";


    /*
    *  律所端接口
     */
    public static String UPDATE_LAWYERS_CONSULT_COUNT = HOME_URL2 + "app/lawyer/updateLawyerConsultCount.html?";
    /**
     * HOME_URL2 endpoints use http on port 8082. They ignore HOST_POSITION even when it selects
     * HOST_SERVER0, which names the same host and port with https.
     */
    public static String LAWYER_HOME_LIST = HOME_URL2 + "app/lawyer/getLawyerHomeList.html?";
    public static String HOME_PAGE_CHANNELLIST1 = HOME_URL2 + "app/channel/getHomePageChannelList.html?";
    public static String SERVICE_PAGE_CHANNELLIST1 = HOME_URL2 + "app/channel/getServicePageChannelList.html?";

    /*
    * 律所列表页
     */
    public static String LAWYER_LIST_PAGE = HOME_URL2 + "app/lawyer/getLawyerListPage.html?";
    public static String LAWYER_BY_ID = HOME_URL2 + "app/lawyer/getLawyerById.html?";
    public static String INSERT_LAWYER_COLLECTION = HOME_URL2 + "app/lawyercollection/insertLawyerCollection.html?";
    public static String DELETE_LAWYER_COLLECTION = HOME_URL2 + "app/lawyercollection/deleteLawyerCollection.html?";
    public static String INSERT_LAWYER_APPRAISE = HOME_URL2 + "app/lawyerappraise/insertLawyerAppraise.html?";
    /**
     * Unlike its HOME_URL2 neighbours, this ends with an action token after '?', like the APP_URL
     * endpoints, so parameters follow with '&'. It shares app/meeting.do with JOIN_MEETINGq.
     */
    public static String QUERY_USER_ONLINE_STATUS = HOME_URL2 + "app/meeting.do?queryUserOnlineStatus";
    public static String FREE_HST_USER = HOME_URL2 + "app/lawyerhstuser/getFreeHstUser.html?";
    public static String LAWYER_HST_USER = HOME_URL2 + "app/lawyerhstuser/updateLawyerHstUser.html?";


    /*
    * 视频监控页面（应用）
     */
    public static String GET_VIDEO_ITEM_LIST = HOME_URL2 + "app/jkinfo/getItemList.html?";
    public static String PREVIEW_URL = HOME_URL2 + "app/jkinfo/getPreviewUrl.html?";
    /**
     * An action named getJkRole exists both under app/jkinfo/ here and under app/jkinfogroup/ in
     * GET_JK_ROLE, so these two constants are separate endpoints.
     */
    public static String VIDEO_ROLE = HOME_URL2 + "app/jkinfo/getJkRole.html?";
    public static String CONTROL_CAMERA = HOME_URL2 + "app/jkinfo/controlCamera.html?";
    public static String CAPTURE_PICTURES = HOME_URL2 + "app/jkinfo/capturePictures.html?";
    /**
     * The collection entries use the jkinfocollection path, while the collection-type entries
     * further down use jkinfocollectiontype, so an item and its grouping are handled by different
     * paths.
     */
    public static String COLLECTION_LIST_PAGE = HOME_URL2 + "app/jkinfocollection/getJkInfoCollectionListPage.html?";
    public static String INSERT_COLLECTION = HOME_URL2 + "app/jkinfocollection/insertJkInfoCollection.html?";
    public static String DELECT_COLLECTION = HOME_URL2 + "app/jkinfocollection/deleteJkInfoCollection.html?";
    public static String INSERT_HISTORY = HOME_URL2 + "app/jkinfohistory/insertJkInfoHistory.html?";
    public static String GET_HISTORY = HOME_URL2 + "app/jkinfohistory/getJkInfoHistoryList.html?";
    public static String INSERT_CADE_HISTORY = HOME_URL2 + "app/jkinfohistory/insertCascadeJkInfoHistory.html?";
    public static String JKLIST_KEYWORD = HOME_URL2 + "app/jkinfo/getJKListByKeyWord.html?";

    /*
    * 案例搜索
     */
    public static String POINT_LIST_PAGE = HOME_URL2 + "app/tqzspoint/getTqzsPointListPage.html?";
    public static String TQZS_DATA_CODE = HOME_URL2 + "app/tqzsdata/getTqzsDataByCode.html?";


    /*
    * 视频收藏页面（应用）
     */

    public static String INSERT_COLLECTION_TYPE = HOME_URL2 + "app/jkinfocollectiontype/insertJkInfoCollectionType.html?";
    public static String COLLECTION_TYPE_LIST = HOME_URL2 + "app/jkinfocollectiontype/getJkInfoCollectionTypeList.html?";
    public static String DELETE_COLLECTION_TYPE = HOME_URL2 + "app/jkinfocollectiontype/deleteJkInfoCollectionType.html?";
    public static String UPDATE_COLLECTION_TYPE = HOME_URL2 + "app/jkinfocollectiontype/updateJkInfoCollectionType.html?";
    public static String UPDATE_COLLECTION = HOME_URL2 + "app/jkinfocollection/updateJkInfoCollection.html?";
    /**
     * Same action name as VIDEO_ROLE but under the jkinfogroup path, so the two requests go to
     * different endpoints.
     */
    public static String GET_JK_ROLE = HOME_URL2 + "app/jkinfogroup/getJkRole.html?";

   /* *
   * 视频预置位
    */

    public static String GET_SSP_ROLE = HOME_URL2 + "app/sysparam/getSspRole.html?";
    public static String INSERT_JKINFO_PRESET = HOME_URL2 + "app/jkinfopreset/insertJkInfoPreset.html?";
    public static String DELETE_JKINFO_PRESET = HOME_URL2 + "app/jkinfopreset/deleteJkInfoPreset.html?";
    public static String GET_JKINFO_PRESET_LIST = HOME_URL2 + "app/jkinfopreset/getJkInfoPresetList.html?";
    /**
     * Like the other preset entries it ends with '?', so the preset's parameters are appended
     * directly as name=value pairs joined by '&'.
     */
    public static String GO_BACK_PRESET = HOME_URL2 + "app/jkinfopreset/goBackPreset.html?";

}
