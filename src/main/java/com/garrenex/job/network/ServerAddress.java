/*
 * Holds the app's endpoint table as public static strings, each built once, in declaration order,
 * when the class is first initialized. HOST_POSITION picks one entry of HOSTS as APP_URL, and most
 * constants append a handler path and an action query to that base. A second family builds on
 * HOME_URL, HOME_URL1 or HOME_URL2 instead, and a few entries are complete URLs or bare hosts that
 * follow no base. Every derived value is concatenated during initialization, so reassigning a base
 * field later leaves the strings already built from it unchanged.
 */
package com.garrenex.job.network;

/**
 * 网址        ServerAddress.java
 */
public class ServerAddress {

    /**
     * Complete URL built from no base field, so HOST_POSITION has no effect on it. The same holds
     * for every other fully spelled-out literal in this class.
     */
    public static String APP_MARK_INFO = "http://market-server.example:8082/xly/app/appmarket/getAppMarketInfo.html";

    /**
     * These five entries share one external host and carry their fixed query parameters inside the
     * literal. CAR_EXCHANGE and CAR_NEAR_LINE end after a complete parameter, so a caller adding
     * another must join it with '&'.
     */
    public static String CAR_EXCHANGE = "http://open.chelaile.net.cn:7000/baseservice/client/transformationLineNo.action?cityId=107&s=android&v=2.6.2&sign=YOUR_SIGN";

    /**
     * CAR_LINE, CAR_LINE_WITH_TIME and CAR_STATION end with an empty lineId= or stationId=
     * parameter, so the caller appends the id with no separator. For example, CAR_LINE + "42" ends
     * in lineId=42.
     */
    public static String CAR_LINE = "http://open.chelaile.net.cn:7000/baseservice/client/getLineAndStopDetails.action?cityId=107&sign=YOUR_SIGN&lineId=";

    public static String CAR_LINE_WITH_TIME = "http://open.chelaile.net.cn:7000/bus/line!lineInfo.action?cityId=107&s=android&v=2.6.2&sign=YOUR_SIGN&lineId=";

    public static String CAR_NEAR_LINE = "http://open.chelaile.net.cn:7000/baseservice/client/getNearLine.action?cityId=107&stationNum=2&gpstype=wps&sign=YOUR_SIGN";

    public static String CAR_STATION = "http://open.chelaile.net.cn:7000/bus/line!tpStationDetail.action?cityId=107&s=android&v=2.6.2&sign=YOUR_SIGN&stationId=";

    /**
     * None of the three candidate bases ends with a slash, which is why every APP_URL suffix below
     * starts with one.
     */
    public static String HOST_LOCAL = "https://203.0.113.10:9999/stcy";
    public static String HOST_SERVER = "https://app-server.example";
    public static String HOST_SERVER0 = "https://app-server.example:8082/xly/app";

    /**
     * Bare host string with no scheme or port, unlike the URL bases around it.
     */
    public static String HST_SERVER = "203.0.113.11";

    /**
     * Fixed URL on its own host. It is not derived from APP_URL, so switching HOST_POSITION does
     * not move it.
     */
    public static String QUERY_CD_TASK_DETAILLNST = "http://203.0.113.12:8080/xldn/inter/queryCdTaskDetailInSt.do";

    /**
     * Fixed URL whose query already names a method, so any extra parameter must follow with '&'.
     */
    public static String DOOR_SERVER = "http://clevercn.net/cleveroom/webservice.do?method=getAutoIp";

    /**
     * Index 0 is HOST_LOCAL, 1 is HOST_SERVER and 2 is HOST_SERVER0. The array must sit after
     * those three fields and before APP_URL, because static initializers run top to bottom. Moving
     * it above them is an illegal forward reference, and a qualified reference from there would
     * read null.
     */
    public static String[] HOSTS = {HOST_LOCAL, HOST_SERVER, HOST_SERVER0};

    /**
     * Selects the APP_URL base and also switches the TONG_ZHI path. Valid values are 0 to 2. Any
     * other value throws ArrayIndexOutOfBoundsException during class initialization: the first
     * access to the class then fails with ExceptionInInitializerError, and later accesses fail
     * with NoClassDefFoundError.
     */
    public static int HOST_POSITION = 1;

    /**
     * With HOST_POSITION at 1 this is HOSTS[1], the HOST_SERVER value. It is read once here, so
     * assigning APP_URL or HOST_POSITION at run time afterwards changes none of the strings below.
     */
    public static String APP_URL = HOSTS[HOST_POSITION];

    /**
     * The only entry whose path depends on HOST_POSITION. At 1 it appends /appfiles/adswitch.json;
     * at 0 it appends /adswitch.json to HOST_LOCAL, and at 2 it appends /adswitch.json to
     * HOST_SERVER0.
     */
    public static String TONG_ZHI = APP_URL
            + (HOST_POSITION == 1 ? "/appfiles/adswitch.json" : "/adswitch.json");

    /**
     * From here most APP_URL entries share one shape: the base, a handler path ending in .do, then
     * a query token naming the action. Because that query is already open, callers must add
     * parameters with '&', never a second '?'.
     */
    public static String SIGN_UP = APP_URL + "/appRegUser.do?signUp";

    /**
     * Shares its handler with SIGN_UP, PIN_CODE, KICKED, RESET_PASSWORD, CHANGEUSERINFO,
     * SAVEAVATAR, LOGIN_OUT and SAVE_PHONE_TOKEN; only the action token differs.
     */
    public static String SING_IN = APP_URL + "/appRegUser.do?signIn";

    public static String PIN_CODE = APP_URL + "/appRegUser.do?getPinCode";

    public static String KICKED = APP_URL + "/appRegUser.do?ifKicked";

    public static String RESET_PASSWORD = APP_URL + "/appRegUser.do?resetPassword";

    public static String BANNERS = APP_URL + "/appBanners.do?getBanners";

    /**
     * ORDER, LIST and LEAFBUSIINFO hit one handler and differ only in their action token. They are
     * therefore not interchangeable even though their paths look alike.
     */
    public static String ORDER = APP_URL + "/appBusiClass.do?getBusiInfoById";

    public static String SECTION = APP_URL + "/appBusinessDepart.do?getDepartList";

    public static String LIST = APP_URL + "/appBusiClass.do?getBusiInfoByUpId";

    public static String REMAINDERBYID = APP_URL + "/appBusinessSlot.do?getRemainderById";

    /**
     * MAKEAPPOINTMENT and DELAPPOINTMENT form a create/delete pair on one handler. SAVE_HOSPITAL
     * reuses the makeAppointment token on a different handler, so it is a separate endpoint.
     */
    public static String MAKEAPPOINTMENT = APP_URL + "/appResRecord.do?makeAppointment";

    public static String LEAFBUSIINFO = APP_URL + "/appBusiClass.do?getLeafBusiInfo";

    public static String CHANGEUSERINFO = APP_URL + "/appRegUser.do?changeUserInfo";

    public static String RESLIST = APP_URL + "/resOnlineInf.do?getResList";

    public static String DELAPPOINTMENT = APP_URL + "/appResRecord.do?delAppointment";

    /**
     * HOSPITAL_LIST, HOSPITAL_PEROID, HOSPITAL_DEPT_LIST, SAVE_HOSPITAL, HOSPLIST and HOSPRESDATA
     * all go to the same handler, selected by action token.
     */
    public static String HOSPITAL_LIST = APP_URL + "/medCareInf.do?getHospitalList";

    public static String HOSPITAL_PEROID = APP_URL + "/medCareInf.do?getDoctorSlotList";

    public static String HOSPITAL_DEPT_LIST = APP_URL + "/medCareInf.do?getHospitalDepartList";

    public static String SAVE_HOSPITAL = APP_URL + "/medCareInf.do?makeAppointment";

    public static String DICT_INFO = APP_URL + "/generalInf.do?getDicData";

    public static String RECORDDATA = APP_URL + "/resOnlineInf.do?getRecordData";

    public static String LAWLIST = APP_URL + "/lawAidInf.do?getLawFirmList";

    /**
     * MODLUENEWS and MODUELNEWSBYID share a handler. MODULENEWS further down uses the same
     * getModuleNews token on another handler, so the two return from different endpoints.
     */
    public static String MODLUENEWS = APP_URL + "/platformModuleNewsInf.do?getModuleNews";

    public static String MODUELNEWSBYID = APP_URL + "/platformModuleNewsInf.do?getModuleNewById";

    public static String HOSPLIST = APP_URL + "/medCareInf.do?getDoctorList";

    public static String UNCOUNTENTLIST = APP_URL + "/comServiceInf.do?getuncontentList";

    public static String LAWYER = APP_URL + "/lawAidInf.do?getLawyerList";

    public static String SCENE = APP_URL + "/platformNewsInf.do?getAllViewPartyBuildList";

    public static String SEEKER = APP_URL + "/labEmployInf.do?getJobSeekerList";

    public static String SEEKERDETAIL = APP_URL + "/labEmployInf.do?getJobSeekerData";

    public static String SUGGEST_LIST = APP_URL + "/ciConsProposalInf.do?getCcProposalByUser";

    /**
     * COMPLAINTLIST and COMPLAINTDATALIST use this handler. COMPLAINT and COMPLAINTDETAIL repeat
     * the same action tokens on comServiceInf.do, so each pair names two distinct endpoints.
     */
    public static String COMPLAINTLIST = APP_URL + "/casPhotoInf.do?getComplaintList";

    public static String COMPLAINTDATALIST = APP_URL + "/casPhotoInf.do?getComplaintDataList";

    public static String DEPARTMENTLIST = APP_URL + "/casPhotoInf.do?getDepartList";

    public static String CLASSLIST = APP_URL + "/casPhotoInf.do?getClassList";

    public static String SAVECASPHOTODATA = APP_URL + "/casPhotoInf.do?saveCasPhotoData";

    public static String DELCOMPLAINT = APP_URL + "/casPhotoInf.do?delComplaint";

    /**
     * Points at a static page under appfiles rather than a .do action, like the position-1 path of
     * TONG_ZHI. Any parameter here would start with '?'.
     */
    public static String SHARE = APP_URL + "/appfiles/appHtml/share.html";

    /**
     * DICT_LIST, NEIHOODSLIST, ADDRESSLIST and DICT_INFO share one handler with the later
     * generalInf entries, each chosen by its action token.
     */
    public static String DICT_LIST = APP_URL + "/generalInf.do?getAppPageDictList";

    public static String NEIHOODSLIST = APP_URL + "/generalInf.do?getNeihoodsList";

    public static String ADDRESSLIST = APP_URL + "/generalInf.do?getAddressList";

    /**
     * The book entries here and the four favor entries further down all use one handler; the favor
     * set pairs a status read and a list read with add and cancel actions.
     */
    public static String BOOK_RECOMMEND_LIST = APP_URL + "/cloudBooksInf.do?getRecommendList";

    public static String BOOK_LIST = APP_URL + "/cloudBooksInf.do?getBookList";

    public static String GRIDLIST = APP_URL + "/comServiceInf.do?getGridList";

    /**
     * SURVEY and SURVEY_OPTIONS read data that SAVE_SURVEY later writes back, all through the same
     * handler.
     */
    public static String SURVEY = APP_URL + "/quSurveyInf.do?getQuSurvey";

    public static String SURVEY_OPTIONS = APP_URL + "/quSurveyInf.do?getQuSurveyItemAndOption";

    public static String SAVE_SURVEY = APP_URL + "/quSurveyInf.do?saveQuFeedBackInfo";

    public static String RECORDLIST = APP_URL + "/resOnlineInf.do?getRecordList";

    public static String HOSPRESDATA = APP_URL + "/medCareInf.do?getHospResData";

    public static String REPAORCLASSLIST = APP_URL + "/comServiceInf.do?getRepaorClassList";

    public static String GETCLASSLIST = APP_URL + "/comServiceInf.do?getClassList";

    public static String COMPLAINTDATA = APP_URL + "/comServiceInf.do?saveComplaintData";

    public static String COMPLAINT = APP_URL + "/comServiceInf.do?getComplaintList";

    public static String SAVE_JOB = APP_URL + "/labEmployInf.do?saveJobData";

    /**
     * CONVERSATION_DETAIL, SAVE_CONVERSATION, SAVE_PROPOSAL and SUGGEST_LIST share one handler,
     * with separate save tokens for the top-level item and its detail.
     */
    public static String CONVERSATION_DETAIL = APP_URL + "/ciConsProposalInf.do?getCcProposalReplyByBelongId";

    public static String SAVE_CONVERSATION = APP_URL + "/ciConsProposalInf.do?saveCiConsProposalDetail";

    public static String SAVE_PROPOSAL = APP_URL + "/ciConsProposalInf.do?saveCiConsProposal";

    public static String CONTENTLIST = APP_URL + "/comServiceInf.do?getcontentList";

    public static String SAVEBROWSE = APP_URL + "/comServiceInf.do?saveBrowse";

    public static String SERVERPAGELIST = APP_URL + "/comServiceInf.do?getServerPageList";

    public static String APPLYFOR = APP_URL + "/comServiceInf.do?getBussinessClassList";

    public static String REPAIRLIST = APP_URL + "/comServiceInf.do?getRepairList";

    public static String REPAIRDATA = APP_URL + "/comServiceInf.do?getRepairData";

    public static String COMPLAINTDETAIL = APP_URL + "/comServiceInf.do?getComplaintDataList";

    /**
     * Same comServiceInf.do handler as most entries in this stretch, so a change of base or
     * handler path affects all of them together.
     */
    public static String APP_VERSION = APP_URL + "/comServiceInf.do?getNewestVersion";

    public static String WEATHER = APP_URL + "/platformInf.do?getWeather";

    public static String BOOK_FAVOR_STATUS = APP_URL + "/cloudBooksInf.do?getCollectionBookDataList";

    public static String BOOK_FAVOR_LIST = APP_URL + "/cloudBooksInf.do?getCollectionBookList";

    public static String ADD_BOOK_FAVOR = APP_URL + "/cloudBooksInf.do?addCollection";

    public static String CANCEL_BOOK_FAVOR = APP_URL + "/cloudBooksInf.do?cancelCollection";

    public static String APPLY_BIZ = APP_URL + "/comServiceInf.do?getData";

    public static String UPLOAD_APPLIED_IMAGES = APP_URL + "/comServiceInf.do?saveServicePicData";

    public static String SAVE_APPLIED = APP_URL + "/comServiceInf.do?submitData";

    /**
     * Same action token as MODLUENEWS but on platformNewsInf.do, which also serves NEWSCONTENT and
     * SCENE.
     */
    public static String MODULENEWS = APP_URL + "/platformNewsInf.do?getModuleNews";

    public static String APPLYFORME = APP_URL + "/comServiceInf.do?getMyApplyList";

    public static String MELIVE = APP_URL + "/comServiceInf.do?getServiceDataList";

    public static String MAKEBUSIEVA = APP_URL + "/appBusinessEva.do?makeBusiEva";

    public static String NEWSCONTENT = APP_URL + "/platformNewsInf.do?getNewsContent";

    public static String MODUELPAGELIST = APP_URL + "/comServiceInf.do?getModulePageList";

    /**
     * First of many jformStaffLeave.do entries, which continue through CHANGE_COMPANY and reappear
     * as ENTERSTREET, REGIONLIST, VIDEO_LIST, ROLELIST and SAVE_UUID.
     */
    public static String CHECK_USER_PARTICIPATION = APP_URL + "/jformStaffLeave.do?ifEnterCompany";

    public static String COMPANY_LIST = APP_URL + "/jformStaffLeave.do?getCompanyList";

    public static String COMPANY_DEPT_LIST = APP_URL + "/jformStaffLeave.do?getDeptList";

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
     * The trailing digit is part of the action token the server matches, as with HOMEPAGE, so it
     * must be kept exactly.
     */
    public static String MODULE_LIST = APP_URL + "/generalInf.do?getModuleList2";

    public static String EARLYRANK = APP_URL + "/jformStaffLeave.do?getEarlyRank";

    public static String ANYRANK = APP_URL + "/jformStaffLeave.do?getAnyRank";

    public static String HOMEPAGE = APP_URL + "/comServiceInf.do?getHomePageList2";

    public static String SMRZ = APP_URL + "/generalInf.do?realNameAuth";

    public static String CHANGMAC = APP_URL + "/jformStaffLeave.do?updateMacAddress";

    public static String ISBOUNDMAC = APP_URL + "/jformStaffLeave.do?ifStaffBound";

    public static String CHANGE_COMPANY = APP_URL + "/jformStaffLeave.do?updateCompany";

    public static String BINDING_MOBILE = APP_URL + "/generalInf.do?bindingMobile";

    public static String CHANGE_MOBILE = APP_URL + "/generalInf.do?changeMobile";

    /**
     * GJJCX, ZYZXH, ZYZLHYG, LJFL, SAVE_AZBJ, ABOUT_US, FORM_OF_RESCUE, FORM_LIST_02 and JY all
     * share this handler and differ only by action token.
     */
    public static String GJJCX = APP_URL + "/sqbgBjryInfoController.do?getGjjInfo";

    public static String ZYZXH = APP_URL + "/sqbgBjryInfoController.do?getZyz1";

    public static String ZYZLHYG = APP_URL + "/sqbgBjryInfoController.do?getZyz2";

    public static String SAVEAVATAR = APP_URL + "/appRegUser.do?saveUserPic";

    public static String LJFL = APP_URL + "/sqbgBjryInfoController.do?getLaj";

    public static String ENTERSTREET = APP_URL + "/jformStaffLeave.do?ifEnterStreet";

    public static String SAVE_CJR = APP_URL + "/sqbgCjrInfoController.do?saveCjrInfo";

    public static String SAVE_AZBJ = APP_URL + "/sqbgBjryInfoController.do?saveBjryInfo";

    public static String ABOUT_US = APP_URL + "/sqbgBjryInfoController.do?aboutUs";

    public static String REGIONLIST = APP_URL + "/jformStaffLeave.do?getRegionList";

    public static String VIDEO_LIST = APP_URL + "/jformStaffLeave.do?getWatchAddress";

    public static String NEWS_LIST = APP_URL + "/allPlatformModuleNewsController.do?getZxList";

    public static String SAVEREPAIRT = APP_URL + "/comServiceInf.do?saveRepairData";

    public static String SAVE_WGXC = APP_URL + "/sqbgXcsjInfoController.do?saveXcsjInfo";

    /**
     * The numbered FORM_LIST entries each use a different handler: 01 and FORM_OF_DISABLED one, 02
     * and FORM_OF_RESCUE another, 03 and FORM_OF_GRID a third, and 04 the household handler.
     */
    public static String FORM_LIST_01 = APP_URL + "/sqbgCjrInfoController.do?getCjrInfoList";

    public static String FORM_OF_DISABLED = APP_URL + "/sqbgCjrInfoController.do?getCjrInfo";

    public static String FORM_OF_RESCUE = APP_URL + "/sqbgBjryInfoController.do?getBjryInfo";

    public static String FORM_OF_GRID = APP_URL + "/sqbgXcsjInfoController.do?getXcsjInfo";

    public static String FORM_LIST_02 = APP_URL + "/sqbgBjryInfoController.do?getBjryInfoList";

    public static String FORM_LIST_03 = APP_URL + "/sqbgXcsjInfoController.do?getXcsjInfoList";

    /**
     * The csHouseholdController.do entries run through this section and continue up to
     * BUILDING_TJ, all selected by action token.
     */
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
     * SQLSIT through FJLSIT are sibling list reads on generalInf.do. FJLIST further down holds the
     * identical string to FJLSIT.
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

    /**
     * Single entry on its own handler; nothing else in the class shares it.
     */
    public static String MODULETIMES = APP_URL + "/appModuleTimesController.do?saveModuleTimes";

    public static String QIDLISTID = APP_URL + "/csHouseholdController.do?getQldListById";

    public static String JDTJ_LIST_BYDATA = APP_URL + "/csHouseholdController.do?getJdtjListByData";

    public static String LOGIN_OUT = APP_URL + "/appRegUser.do?loginOut";

    public static String SAVE_PHONE_TOKEN = APP_URL + "/appRegUser.do?savePhoneType";

    public static String DXXINFOLIST = APP_URL + "/sqbgDyxxInfoController.do?getDyxxInfoList";

    public static String DYXXINFO = APP_URL + "/sqbgDyxxInfoController.do?getDyxxInfo";

    public static String SAVE_DYXXINFO = APP_URL + "/sqbgDyxxInfoController.do?saveDyxxInfo";

    /**
     * The seven link entries share one handler. SEARCHLINKLIST is the only search action among
     * list reads.
     */
    public static String TJLINKLIST = APP_URL + "/tSLinkController.do?getTjLinkList";

    public static String DLLINKLIST = APP_URL + "/tSLinkController.do?getLinkDlList";

    public static String XLLINKLIST = APP_URL + "/tSLinkController.do?getLinkXlList";

    public static String ZLLINKLIST = APP_URL + "/tSLinkController.do?getLinkZlList";

    public static String SEARCHLINKLIST = APP_URL + "/tSLinkController.do?searchLinkZlList";

    public static String DWLINKLIST = APP_URL + "/tSLinkController.do?getLinkDwList";

    public static String ZLDWLINKLIST = APP_URL + "/tSLinkController.do?getZlLinkDwList";

    public static String FJLIST = APP_URL + "/generalInf.do?getFjList";

    public static String NEILIST = APP_URL + "/csHouseholdController.do?getNeiList";

    public static String FLOORLIST = APP_URL + "/csHouseholdController.do?getFloorList";

    /**
     * The emergency entries share one handler. NEILIST_JY uses the same getNeiList token as
     * NEILIST on csHouseholdController.do, so the two are separate endpoints.
     */
    public static String SAVEINFO = APP_URL + "/emergencyInfoController.do?saveEmergencyInfo";

    public static String EMERGENCY_LIST = APP_URL + "/emergencyInfoController.do?getEmergencyInfoList";

    public static String REPATE_CALL = APP_URL + "/emergencyInfoController.do?ifRepeatEmergency";

    public static String EMERGENCYINFO = APP_URL + "/emergencyInfoController.do?getEmergencyInfo";

    public static String NEILIST_JY = APP_URL + "/emergencyInfoController.do?getNeiList";

    public static String LXR_LIST = APP_URL + "/emergencyInfoController.do?getLxrList";

    public static String SQ_LIST = APP_URL + "/csHouseholdController.do?getSqtjListNew";

    public static String SQLIST_GRID = APP_URL + "/csHouseholdController.do?getSqtjListByGridId";

    // 首页居民模块数据
    public static String PERSON_FIRST = APP_URL + "/csHouseholdController.do?getPersonFirst";

    /**
     * Back on the household handler, like PERSON_FIRST above.
     */
    public static String PERSON_PIC = APP_URL + "/csHouseholdController.do?savePersonJcPic";

    public static String BUILDING_TJ = APP_URL + "/csHouseholdController.do?getTjByBuildingId";

    public static String WG_LIST_USER = APP_URL + "/generalInf.do?getWgListByUserId";

    /**
     * IF_COLLECT, DELETE_COLLECT, GET_COLLECT and SAVE_COLLECT form a check, remove, read and save
     * set on one handler, with SEARCH_LINE_STATION alongside.
     */
    public static String IF_COLLECT = APP_URL + "/cllBusCollectionController.do?ifUserCollection";

    public static String DELETE_COLLECT = APP_URL + "/cllBusCollectionController.do?delUserCollection";

    public static String GET_COLLECT = APP_URL + "/cllBusCollectionController.do?getUserCollection";

    public static String SAVE_COLLECT = APP_URL + "/cllBusCollectionController.do?saveUserCollection";

    public static String SEARCH_LINE_STATION = APP_URL + "/cllBusCollectionController.do?searchLineStation";

    /**
     * The six entries through READ_CASE share one handler; CHECK_AUTH is the only one whose token
     * is a permission query.
     */
    public static String DEPT_LIST = APP_URL + "/sspTbdInfoController.do?getZzbmList";

    public static String CASE_NOTICE_LIST = APP_URL + "/sspTbdInfoController.do?getTbdList";

    public static String CHECK_AUTH = APP_URL + "/sspTbdInfoController.do?doHaveAuth";

    public static String CASE_NOTICE_DETAIL = APP_URL + "/sspTbdInfoController.do?getDetail";

    public static String SAVE_CASE_COMMENT = APP_URL + "/sspTbdInfoController.do?saveYj";

    public static String READ_CASE = APP_URL + "/sspTbdInfoController.do?changeRead";

    /**
     * MY_SELECTED_FUNC and MY_UNSELECTED_FUNC read two lists that SAVE_FUNC writes back, all
     * through the same handler.
     */
    public static String MY_SELECTED_FUNC = APP_URL + "/syCygnInfoController.do?getUserOfenMenu";

    public static String MY_UNSELECTED_FUNC = APP_URL + "/syCygnInfoController.do?getAllMenu";

    public static String SAVE_FUNC = APP_URL + "/syCygnInfoController.do?saveOfenMenu";

    /**
     * The check-in entries mostly use kqBkInfoController.do. ATTEND_STATUS and YB_DK use
     * kqGroupInfoController.do instead.
     */
    public static String WAIT_CHECK = APP_URL + "/kqBkInfoController.do?getWaitCheckBkList";

    public static String CHECKINFO = APP_URL + "/kqBkInfoController.do?checkBkInfo";

    public static String ATTEND_STATUS = APP_URL + "/kqGroupInfoController.do?getKqTimeByDate";

    public static String SELFBKINFO = APP_URL + "/kqBkInfoController.do?getSelfBkInfo";

    public static String TJTSBYMONTH = APP_URL + "/kqBkInfoController.do?getTjtsByMonth";

    public static String WAITCHECKBKCOUNT = APP_URL + "/kqBkInfoController.do?getWaitCheckBkCount";

    public static String SAVEBKINFO = APP_URL + "/kqBkInfoController.do?saveBkInfo";

    public static String DELETEBKINFO = APP_URL + "/kqBkInfoController.do?deleteBkInfo";

    public static String SAVESIGNINFO = APP_URL + "/kqBkInfoController.do?saveSignInfo";

    public static String SAVEYBSIGNINFO = APP_URL + "/kqBkInfoController.do?saveYbSignInfo";

    /**
     * USER_DEPT and the later USER_DEPT1 hold the identical string, so either field reaches the
     * same endpoint.
     */
    public static String DEPARTMENT_ROLE_LIST = APP_URL + "/apiTwoController.do?getDepartAndRoleList";

    public static String HOME_CITIZEN = APP_URL + "/apiTwoController.do?getHomePageCitizen";

    public static String HOME_GOV = APP_URL + "/apiTwoController.do?getHomePageGov";

    public static String MORE_NEWS = APP_URL + "/apiTwoController.do?getToutiaoList";

    public static String NEWS_POLICES = APP_URL + "/apiTwoController.do?getNewsPoliceList";

    public static String ZXYB_LIST = APP_URL + "/appZxybInfoController.do?getZxybList";

    /**
     * SAVE_CARINFO, CAR_INFO and CAR_LEGAL share one handler. They are unrelated to the fixed CAR_
     * URLs at the top, which use another host.
     */
    public static String SAVE_CARINFO = APP_URL + "/appCarInfoController.do?saveCarInfo";

    public static String CAR_INFO = APP_URL + "/appCarInfoController.do?getCarInfo";

    public static String CAR_LEGAL = APP_URL + "/appCarInfoController.do?getCarLegal";

    /**
     * The three help entries share one handler, selected by action token.
     */
    public static String JXHELPCONTENT = APP_URL + "/appHelpTypeController.do?getJxHelpContent";

    public static String HELP_TYPE = APP_URL + "/appHelpTypeController.do?getHelpType";

    public static String HELP_CONTENT = APP_URL + "/appHelpTypeController.do?getHelpContent";

    public static String YB_DK = APP_URL + "/kqGroupInfoController.do?getYbKqTimeByDate";

    /**
     * The disabled entries share one handler and are interleaved with USER_DEPT, which uses
     * apiTwoController.do.
     */
    public static String DISABLED_INFO = APP_URL + "/disabledBasicInfoController.do?getDisabledInfo";

    public static String DISABLED_LIST = APP_URL + "/disabledBasicInfoController.do?getDisabledList";

    public static String USER_DEPT = APP_URL + "/apiTwoController.do?getUserDept";

    public static String DISABLED_LEADER = APP_URL + "/disabledBasicInfoController.do?getDisabledLeader";

    public static String DISABLED_JD = APP_URL + "/disabledBasicInfoController.do?getDisabledJd";

    /**
     * The seven small-place entries share one handler, with one save action among the reads.
     */
    public static String SMALL_PLACE_INFO = APP_URL + "/dztzSmallPlaceController.do?getSmallPlaceInfo";

    public static String SAVE_SMALL_PLACE_INFO = APP_URL + "/dztzSmallPlaceController.do?saveSmallPlaceInfo";

    public static String SMALL_PLACE_WBJ = APP_URL + "/dztzSmallPlaceController.do?getSmallPlaceWbj";

    public static String SMALL_PLACE_WGY = APP_URL + "/dztzSmallPlaceController.do?getSmallPlaceWgy";

    public static String SMALL_PLACE_SQ = APP_URL + "/dztzSmallPlaceController.do?getSmallPlaceSq";

    public static String SMALL_PLACE_JD = APP_URL + "/dztzSmallPlaceController.do?getSmallPlaceJd";

    public static String SMALL_PLACE_LIST = APP_URL + "/dztzSmallPlaceController.do?getSmallPlaceList";

    /**
     * The five entries through FEMERECLIST share one handler. The FENERECWBJ field name differs in
     * spelling from its siblings but is used as it stands.
     */
    public static String FEMERECINFO = APP_URL + "/ofcFemeRecController.do?saveOfcFemeRecInfo";

    public static String FEMERECINFO_DETAIL = APP_URL + "/ofcFemeRecController.do?getOfcFemeRecInfo";

    public static String FENERECWBJ = APP_URL + "/ofcFemeRecController.do?getOfcFemeRecWbj";

    public static String FEMERECJD = APP_URL + "/ofcFemeRecController.do?getOfcFemeRecJd";

    public static String FEMERECLIST = APP_URL + "/ofcFemeRecController.do?getOfcFemeRecList";

    /**
     * Fixed URL to a static login page on its own host, independent of APP_URL.
     */
    public static String OA_LOGIN_ADDRESS = "http://203.0.113.13/eoffice10/client/app/web/login.html";

    public static String USER_DEPT1 = APP_URL + "/apiTwoController.do?getUserDept";

    /**
     * MEETINT_LIST and JOIN_MEETINGq are fixed literals on their own ports and schemes, so
     * HOST_POSITION does not redirect them.
     */
    public static String MEETINT_LIST = "http://app-server.example:8888/appRegUser.do?getMeetingUserList";
    public static String JOIN_MEETINGq = "http://app-server.example:8082/xly/app/meeting.do?addRoom";

    /**
     * Plain strings with no scheme. DUAN_KO is kept as a String, so code that needs an int must
     * parse it.
     */
    public static String IP_ADDRESS = "203.0.113.14";
    public static String DUAN_KO = "1089";

    /**
     * Fixed literal. The five query entries after it follow APP_URL instead, so they move with
     * HOST_POSITION while this save endpoint does not.
     */
    public static String SAVE_COMPLAINT_PJ = "http://app-server.example:8888/casPhotoInf.do?saveComplaintPj";

    public static String QUERY_COMPLAINT_PJ_BAD = APP_URL + "/casPhotoInf.do?queryComplaintPjBad";

    public static String QUERY_COMPLAINT_PJ_GOOD = APP_URL + "/casPhotoInf.do?queryComplaintPjGood";

    public static String QUERY_COMPLAINT_PJ_BAD_MX = APP_URL + "/casPhotoInf.do?queryComplaintPjBadMx";

    public static String QUERY_COMPLAINT_PJ_GOOD_MX = APP_URL + "/casPhotoInf.do?queryComplaintPjGoodMx";

    public static String QUERY_COMPLAINT_PJ_MX = APP_URL + "/casPhotoInf.do?queryComplaintPjMx";

    /**
     * These three bases each end with '/', so the suffixes built on them start without one. None
     * depends on HOSTS or HOST_POSITION.
     */
    public static String HOME_URL2 = "http://app-server.example:8082/xly/";

    public static String HOME_URL = "https://app-server.example/xly/";

    public static String HOME_URL1 = "http://app-server.example:9999/xlhr/";

    /**
     * The four channel entries end in .html with no trailing '?', so the first added parameter
     * must supply its own '?'.
     */
    public static String HOME_CITIZEN_MODULE = HOME_URL + "app/channel/getHomePageBmfwChannelList.html";

    public static String HOME_OFFICAL_MODULE = HOME_URL + "app/channel/getHomePageZwbgChannelList.html";
    public static String SERVICE_CITIZEN_MODULE = HOME_URL + "app/channel/getServicePageBmfwChannelList.html";

    public static String SERVICE_OFFICAL_MODULE = HOME_URL + "app/channel/getServicePageZwbgChannelList.html";

    /**
     * The four news entries follow the same HOME_URL shape as the channel entries, with no
     * trailing '?'.
     */
    public static String NEWS_XLZX = HOME_URL + "app/news/getNewsXlzxList.html";

    public static String NEWS_XLYW = HOME_URL + "app/news/getNewsXlywList.html";

    public static String NEWS_GNXW = HOME_URL + "app/news/getNewsGnxwList.html";

    /**
     * Built like NEWS_GNXW, with its own path appended to the same base.
     */
    public static String NEWS_GJXW = HOME_URL + "app/news/getNewsGjxwList.html";

    /**
     * Entries ending in '?' let callers append key=value pairs directly. For example, LINES1 +
     * "page=1" ends in getJobListPage.html?page=1, and further pairs join with '&'.
     */
    public static String LINES1 = HOME_URL1 + "app/job/getJobListPage.html?";

    /**
     * HOME_PAGE_CHANNELLIST and SERVICE_PAGE_CHANNELLIST have twins built on HOME_URL2 further
     * down; the paths match and only the base differs.
     */
    public static String HOME_PAGE_CHANNELLIST = HOME_URL + "app/channel/getHomePageChannelList.html?";

    /**
     * ITEM_LIST and GET_ITEM_LIST hold the identical string. GET_ITEM_LISTS uses the same path on
     * HOME_URL1.
     */
    public static String ITEM_LIST = HOME_URL + "app/sysparam/getItemList.html?";

    public static String SUB_CHANNEL_LIST_BY_PARENT = HOME_URL + "app/channel/getSubChannelListByParentId_NEW.html?";

    public static String HOME_PAGE_CHANNELLIST_BYUSERID = HOME_URL + "app/channelappuser/getHomePageChannelListByUserId.html?";

    public static String SERVICE_PAGE_CHANNELLIST = HOME_URL + "app/channel/getServicePageChannelList.html?";

    public static String SAVE_CHANNEL_APP_USER = HOME_URL + "app/channelappuser/saveChannelAppUser.html?";

    public static String CHANNEL_APP_USER = HOME_URL + "app/channelappuser/getChannelAppUser.html?";

    public static String SYS_PARM_NEW = HOME_URL + "app/sysparam/getSysParam_NEW.html?";

    public static String INSERT_ENTERPRISE_NEW = HOME_URL + "app/enterpriseNew/insertEnterpriseNew.html?";

    /**
     * The only HOME_URL entry under client/ with a .do action. It still ends with '?' for appended
     * parameters.
     */
    public static String GET_ENTERPRISEINFO = HOME_URL + "client/getEnterpriseInfo.do?";

    public static String GET_ENTERPRISE_NEWLIST = HOME_URL + "app/enterpriseNew/getEnterpriseNewList.html?";

    public static String GET_ITEM_LIST = HOME_URL + "app/sysparam/getItemList.html?";

    public static String INSERT_ENTERPRISE_SQ = HOME_URL + "app/enterprisesq/insertEnterpriseSq.html?";

    public static String GET_ENTERPRISE_SQLISTPAGE = HOME_URL + "app/enterprisesq/getEnterpriseSqListPage.html?";

    public static String GET_ENTERPRISE_SQBYID = HOME_URL + "app/enterprisesq/getEnterpriseSqById.html?";

    public static String GET_ITEM_LISTS = HOME_URL1 + "app/sysparam/getItemList.html?";

    /**
     * INSERT_JSSQ, JSSQ_LIST_PAGE and JSSQ_BYID follow the insert, paged list and by-id pattern of
     * the enterprise entries above.
     */
    public static String INSERT_JSSQ = HOME_URL + "app/jssq/insertJssq.html?";

    public static String JSSQ_LIST_PAGE = HOME_URL + "app/jssq/getJssqListPage.html?";

    public static String JSSQ_BYID = HOME_URL + "app/jssq/getJssqById.html?";

    /**
     * Back on APP_URL. The dispute entries share one handler, with SFS_COMBO, TYPE_ROOT and
     * TYPE_CHILDREN reading lookup data for the save.
     */
    public static String DISPUTE_WBJ = APP_URL + "/ofcDisputeResultStatController.do?getOfcDisputeWbj";

    public static String DISPUTE_SFS = APP_URL + "/ofcDisputeResultStatController.do?getOfcDisputeSfs";

    public static String DISPUTE_LIST = APP_URL + "/ofcDisputeResultStatController.do?getOfcDisputeList";

    public static String SFS_COMBO = APP_URL + "/ofcDisputeResultStatController.do?getSfsCombo";

    public static String TYPE_ROOT = APP_URL + "/ofcDisputeResultStatController.do?getTypeRoot";

    public static String TYPE_CHILDREN = APP_URL + "/ofcDisputeResultStatController.do?getTypeChildren";

    public static String SAVE_DISPUTE_DETAIL = APP_URL + "/ofcDisputeResultStatController.do?saveOfcDisputeDetail";

    public static String DISPUTE_DETAIL = APP_URL + "/ofcDisputeResultStatController.do?getOfcDisputeDetail";

    /**
     * The five play-registration entries share one handler, selected by action token.
     */
    public static String PLAYREGJD = APP_URL + "/ofcPlayRegController.do?getOfcPlayRegJd";

    public static String PLAYREGWBJ = APP_URL + "/ofcPlayRegController.do?getOfcPlayRegWbj";

    public static String PLAYREGLIST = APP_URL + "/ofcPlayRegController.do?getOfcPlayRegList";

    public static String PLAYREGINFO = APP_URL + "/ofcPlayRegController.do?getOfcPlayRegInfo";

    public static String SAVEOFCPLAYREGINGO = APP_URL + "/ofcPlayRegController.do?saveOfcPlayRegInfo";

    /**
     * The four entries through ZGINFOLIST share one handler, with one save among three reads.
     */
    public static String ZGINFOWBJ = APP_URL + "/ofcZgInfoController.do?getOfcZgInfoWbj";

    public static String ZGZINFOJZD = APP_URL + "/ofcZgInfoController.do?getOfcZgInfoJd";

    public static String SAVEOFCZGINFO = APP_URL + "/ofcZgInfoController.do?saveOfcZgInfo";

    public static String ZGINFOLIST = APP_URL + "/ofcZgInfoController.do?getOfcZgInfoList";

    /**
     * NAMES and WORK entries share ofcBig3WorkController.do, while the three ACT entries use
     * ofcBig3ActController.do.
     */
    public static String NAMESWBJ = APP_URL + "/ofcBig3WorkController.do?getNamesWbj";

    public static String NAMESJD = APP_URL + "/ofcBig3WorkController.do?getNamesJd";

    public static String NAMESSQ = APP_URL + "/ofcBig3WorkController.do?getNamesSq";

    public static String SAVENAMESDETAIL = APP_URL + "/ofcBig3WorkController.do?saveNamesDetail";

    public static String GETNAMESDETAIL = APP_URL + "/ofcBig3WorkController.do?getNamesDetail";

    public static String ACTWBJ = APP_URL + "/ofcBig3ActController.do?getActWbj";

    public static String ACTJD = APP_URL + "/ofcBig3ActController.do?getActJd";

    public static String ACTSQ = APP_URL + "/ofcBig3ActController.do?getActSq";

    public static String WORKWBJ = APP_URL + "/ofcBig3WorkController.do?getWorkWbj";

    public static String WORKJD = APP_URL + "/ofcBig3WorkController.do?getWorkJd";

    public static String WORKSQ = APP_URL + "/ofcBig3WorkController.do?getWorkSq";

    public static String WORKDETAIL = APP_URL + "/ofcBig3WorkController.do?getWorkDetail";

    /**
     * The four secret-work entries share one handler; SAVEOFCSECRWORK is the only save.
     */
    public static String SECRWORKWBJ = APP_URL + "/ofcSecrWorkController.do?getSecrWorkWbj";

    public static String SECRWORKJD = APP_URL + "/ofcSecrWorkController.do?getSecrWorkJd";

    public static String SAVEOFCSECRWORK = APP_URL + "/ofcSecrWorkController.do?saveOfcSecrWork";

    public static String SECRWORKSQ = APP_URL + "/ofcSecrWorkController.do?getSecrWorkSq";
    // 基层/街道统战工作岗统计数据
    public static String TOTALL_INFO = APP_URL + "/ofcNonpartyRegController.do?getTotalInfo";

    /**
     * UNTIEDLEAD, UNTIEDCOMTWO, UNTIEDROWTHREE, UNTIEDCOMMUNITY, DETAILTHREE and ADDTHREE all use
     * ofcMinorityRsdtStatController.do, so the number in a name here does not always identify the
     * handler.
     */
    public static String UNTIEDLEAD = APP_URL + "/ofcMinorityRsdtStatController.do?getOfcMinorityRsdtWbj";

    public static String UNTIEDCOMTWO = APP_URL + "/ofcMinorityRsdtStatController.do?getOfcMinorityRsdtTj";

    public static String UNTIEDROWTHREE = APP_URL + "/ofcMinorityRsdtStatController.do?getOfcMinorityRsdtJd";
    // 基层/社区统战工作岗人员列表
    public static String UNITEDFRONTWG = APP_URL + "/ofcNonpartyRegController.do?getOfcNonpartyRegListBySq";

    /**
     * UNITEDFRONTWG and this entry list the same records on one handler, one per grouping named in
     * its action token.
     */
    public static String UNITEDFRONTWGONE = APP_URL + "/ofcNonpartyRegController.do?getOfcNonpartyRegListByWg";

    public static String UNTIEDCOMMUNITY = APP_URL + "/ofcMinorityRsdtStatController.do?getOfcMinorityRsdtList";

    /**
     * In most names the number tracks the handler: FOUR is the flow handler, FIVE the
     * religious-place one, SIX the overseas one, SEVEN the nonparty-person one and EIGHT the
     * muslim-food one. TWO and THREE break this, so check the path, not the name.
     */
    public static String UNTIEDWGFOUR = APP_URL + "/ofcMinorityFlowStatController.do?getOfcMinorityFlowList";

    public static String UNTIEDWGSIX = APP_URL + "/ofcOverseasChineseController.do?getOfcOverseasListBySq";

    public static String UNTIEDWGSIXWG = APP_URL + "/ofcOverseasChineseController.do?getOfcOverseasListByWg";

    public static String UNTIEDWGSEVEN = APP_URL + "/ofcNonpartyPersonRegController.do?getOfcNonpartyPersonListBySq";

    public static String UNTIEDWGSEVENWG = APP_URL + "/ofcNonpartyPersonRegController.do?getOfcNonpartyPersonListByWg";

    public static String UNTIEDWGEIGHT = APP_URL + "/ofcMuslimFoodSubsidyStatController.do?getOfcMuslimList";
    // 详情
    public static String DETAILTHREE = APP_URL + "/ofcMinorityRsdtStatController.do?getOfcMinorityRsdtDetail";

    public static String DETAILFOUR = APP_URL + "/ofcMinorityFlowStatController.do?getOfcMinorityFlowDetail";

    public static String DETAILSIX = APP_URL + "/ofcOverseasChineseController.do?getOfcOverseasDetail";

    public static String DETAILSEVEN = APP_URL + "/ofcNonpartyPersonRegController.do?getOfcNonpartyPersonDetail";

    public static String DETAILEIGHT = APP_URL + "/ofcMuslimFoodSubsidyStatController.do?getOfcMuslimDetail";
    // 详情
    public static String UNTIEDDETAIL = APP_URL + "/ofcNonpartyRegController.do?getOfcNonpartyRegDetail";
    // 添加
    public static String ADD = APP_URL + "/ofcNonpartyRegController.do?saveOfcNonpartyRegDetail";

    public static String ADDTHREE = APP_URL + "/ofcMinorityRsdtStatController.do?saveOfcMinorityRsdtDetail";

    public static String ADDFOUR = APP_URL + "/ofcMinorityFlowStatController.do?saveOfcMinorityFlowDetail";

    public static String ADDSIX = APP_URL + "/ofcOverseasChineseController.do?saveOfcOverseasDetail";

    /**
     * ADDSEVEN uses the same action token as ADD but on the nonparty-person handler, so the two
     * save to different endpoints.
     */
    public static String ADDSEVEN = APP_URL + "/ofcNonpartyPersonRegController.do?saveOfcNonpartyRegDetail";

    public static String ADDEIGHT = APP_URL + "/ofcMuslimFoodSubsidyStatController.do?saveOfcMuslimDetail";

    /**
     * UNITEDFRONTLEAD, UNITEDFRONTROW and UNITEDFRONTCOMMUNITY complete the
     * ofcNonpartyRegController.do read set with TOTALL_INFO and the list entries above.
     */
    public static String UNITEDFRONTLEAD = APP_URL + "/ofcNonpartyRegController.do?getOfcNonpartyRegWbj";

    public static String UNITEDFRONTROW = APP_URL + "/ofcNonpartyRegController.do?getOfcNonpartyRegJd";

    public static String UNITEDFRONTCOMMUNITY = APP_URL + "/ofcNonpartyRegController.do?getOfcNonpartyRegSq";
    // 基层/街道统战工作岗统计数据
    public static String UNTIEDLEADFOUR = APP_URL + "/ofcMinorityFlowStatController.do?getOfcMinorityFlowWbj";

    public static String UNTIEDROWFOUR = APP_URL + "/ofcMinorityFlowStatController.do?getOfcMinorityFlowJd";

    public static String UNTIEDROWFIVE = APP_URL + "/ofcReligiousPlaceRegController.do?getOfcReligiousPlaceJd";
    // 新增 基层街道领导
    public static String UNTIEDLEADFIVE = APP_URL + "/ofcReligiousPlaceRegController.do?getOfcReligiousPlaceWbj";
    // 基层社区统战工作岗人员列表
    public static String UNITEDFRONTWGFIVE = APP_URL + "/ofcReligiousPlaceRegController.do?getOfcNonpartyRegListBySq";

    /**
     * Same handler as the other FIVE entries. Its token names a list by grouping, like
     * UNITEDFRONTWGONE on the nonparty handler.
     */
    public static String UNITEDFRONTWGFIVEONE = APP_URL + "/ofcReligiousPlaceRegController.do?getOfcReligiousPlaceListByWg";
    // 添加新增
    public static String ADDFIVE = APP_URL + "/ofcReligiousPlaceRegController.do?saveOfcReligiousPlaceDetail";
    // 详情
    public static String DETAILFIVE = APP_URL + "/ofcReligiousPlaceRegController.do?getOfcReligiousPlaceDetail";
    // 基层/街道统战工作岗统计数据
    public static String UNTIEDROWEIGHT = APP_URL + "/ofcMuslimFoodSubsidyStatController.do?getOfcMuslimJd";

    /**
     * UNTIEDROWEIGHT and this entry are the muslim-food handler's counterparts to the ROW and LEAD
     * reads of the other numbered groups.
     */
    public static String UNTIEDLEADEIGHT = APP_URL + "/ofcMuslimFoodSubsidyStatController.do?getOfcMuslimWbj";

    public static String UNTIEDLEADSIX = APP_URL + "/ofcOverseasChineseController.do?getOfcOverseasWbj";

    public static String UNTIEDROWSIX = APP_URL + "/ofcOverseasChineseController.do?getOfcOverseasJd";
    // 新评估人员信息统计表，社区展示
    public static String UNITEDFRONTCOMMUNITYSEVEN = APP_URL + "/ofcNonpartyPersonRegController.do?getOfcNonpartyPersonSq";

    public static String UNTIEDCOMFIVE = APP_URL + "/ofcReligiousPlaceRegController.do?getOfcReligiousPlaceSq";

    /**
     * UNTIEDROWSIX, UNTIEDLEADSIX and this entry complete the overseas handler's read set.
     */
    public static String UNITEDFRONTCOMMUNITYSIX = APP_URL + "/ofcOverseasChineseController.do?getOfcOverseasSq";

    public static String UNTIEDROWSEVEN = APP_URL + "/ofcNonpartyPersonRegController.do?getOfcNonpartyPersonJd";

    public static String UNTIEDLEADSEVEN = APP_URL + "/ofcNonpartyPersonRegController.do?getOfcNonpartyPersonWbj";

    /**
     * Fixed literal on a separate host, unaffected by any base field.
     */
    public static String GET_STAFF = "https://staff-server.example/weapp/getstaff";
    // 律政相关
    public static String UPDATE_LAWYERS_CONSULT_COUNT = HOME_URL2 + "app/lawyer/updateLawyerConsultCount.html?";

    /**
     * The lawyer entries, and the video entries after them, build on HOME_URL2 and end with '?',
     * so parameters are appended directly.
     */
    public static String LAWYER_HOME_LIST = HOME_URL2 + "app/lawyer/getLawyerHomeList.html?";

    public static String HOME_PAGE_CHANNELLIST1 = HOME_URL2 + "app/channel/getHomePageChannelList.html?";

    public static String SERVICE_PAGE_CHANNELLIST1 = HOME_URL2 + "app/channel/getServicePageChannelList.html?";

    public static String LAWYER_LIST_PAGE = HOME_URL2 + "app/lawyer/getLawyerListPage.html?";

    public static String LAWYER_BY_ID = HOME_URL2 + "app/lawyer/getLawyerById.html?";

    public static String INSERT_LAWYER_COLLECTION = HOME_URL2 + "app/lawyercollection/insertLawyerCollection.html?";

    public static String DELETE_LAWYER_COLLECTION = HOME_URL2 + "app/lawyercollection/deleteLawyerCollection.html?";

    public static String INSERT_LAWYER_APPRAISE = HOME_URL2 + "app/lawyerappraise/insertLawyerAppraise.html?";

    /**
     * Unlike its neighbours, this entry ends in a .do action query rather than '?', so added
     * parameters need '&'.
     */
    public static String QUERY_USER_ONLINE_STATUS = HOME_URL2 + "app/meeting.do?queryUserOnlineStatus";

    public static String FREE_HST_USER = HOME_URL2 + "app/lawyerhstuser/getFreeHstUser.html?";

    public static String LAWYER_HST_USER = HOME_URL2 + "app/lawyerhstuser/updateLawyerHstUser.html?";

    /**
     * GET_VIDEO_ITEM_LIST uses the same getItemList action name as ITEM_LIST, but under a
     * different path and base, so they are distinct endpoints.
     */
    public static String GET_VIDEO_ITEM_LIST = HOME_URL2 + "app/jkinfo/getItemList.html?";

    public static String PREVIEW_URL = HOME_URL2 + "app/jkinfo/getPreviewUrl.html?";

    public static String VIDEO_ROLE = HOME_URL2 + "app/jkinfo/getJkRole.html?";

    public static String CONTROL_CAMERA = HOME_URL2 + "app/jkinfo/controlCamera.html?";

    public static String CAPTURE_PICTURES = HOME_URL2 + "app/jkinfo/capturePictures.html?";

    /**
     * COLLECTION_LIST_PAGE, INSERT_COLLECTION, DELECT_COLLECTION and UPDATE_COLLECTION form the
     * list, insert, delete and update set for one path.
     */
    public static String COLLECTION_LIST_PAGE = HOME_URL2 + "app/jkinfocollection/getJkInfoCollectionListPage.html?";

    public static String INSERT_COLLECTION = HOME_URL2 + "app/jkinfocollection/insertJkInfoCollection.html?";

    public static String DELECT_COLLECTION = HOME_URL2 + "app/jkinfocollection/deleteJkInfoCollection.html?";

    /**
     * INSERT_HISTORY and INSERT_CADE_HISTORY write to the same history path with different
     * actions. GET_HISTORY reads it back.
     */
    public static String INSERT_HISTORY = HOME_URL2 + "app/jkinfohistory/insertJkInfoHistory.html?";

    public static String GET_HISTORY = HOME_URL2 + "app/jkinfohistory/getJkInfoHistoryList.html?";

    public static String INSERT_CADE_HISTORY = HOME_URL2 + "app/jkinfohistory/insertCascadeJkInfoHistory.html?";

    public static String JKLIST_KEYWORD = HOME_URL2 + "app/jkinfo/getJKListByKeyWord.html?";

    /**
     * POINT_LIST_PAGE and TQZS_DATA_CODE sit under two sibling paths on HOME_URL2.
     */
    public static String POINT_LIST_PAGE = HOME_URL2 + "app/tqzspoint/getTqzsPointListPage.html?";

    public static String TQZS_DATA_CODE = HOME_URL2 + "app/tqzsdata/getTqzsDataByCode.html?";

    /**
     * The four collection-type entries give insert, list, delete and update on one path, matching
     * the collection set above.
     */
    public static String INSERT_COLLECTION_TYPE = HOME_URL2 + "app/jkinfocollectiontype/insertJkInfoCollectionType.html?";

    public static String COLLECTION_TYPE_LIST = HOME_URL2 + "app/jkinfocollectiontype/getJkInfoCollectionTypeList.html?";

    public static String DELETE_COLLECTION_TYPE = HOME_URL2 + "app/jkinfocollectiontype/deleteJkInfoCollectionType.html?";

    public static String UPDATE_COLLECTION_TYPE = HOME_URL2 + "app/jkinfocollectiontype/updateJkInfoCollectionType.html?";

    public static String UPDATE_COLLECTION = HOME_URL2 + "app/jkinfocollection/updateJkInfoCollection.html?";

    /**
     * Same getJkRole action name as VIDEO_ROLE, but under jkinfogroup instead of jkinfo, so the
     * two are separate endpoints.
     */
    public static String GET_JK_ROLE = HOME_URL2 + "app/jkinfogroup/getJkRole.html?";

    public static String GET_SSP_ROLE = HOME_URL2 + "app/sysparam/getSspRole.html?";

    /**
     * The four preset entries share one path. GO_BACK_PRESET is the only non-CRUD action among
     * them.
     */
    public static String INSERT_JKINFO_PRESET = HOME_URL2 + "app/jkinfopreset/insertJkInfoPreset.html?";

    public static String DELETE_JKINFO_PRESET = HOME_URL2 + "app/jkinfopreset/deleteJkInfoPreset.html?";

    public static String GET_JKINFO_PRESET_LIST = HOME_URL2 + "app/jkinfopreset/getJkInfoPresetList.html?";

    public static String GO_BACK_PRESET = HOME_URL2 + "app/jkinfopreset/goBackPreset.html?";
}
