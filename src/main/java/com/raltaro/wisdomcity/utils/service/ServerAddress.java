/*
 * Collects the network endpoints the app calls as public static String fields, most of them
 * assembled once, when the class is initialized, by joining one of four bases (APP_URL, HOME_URL,
 * HOME_URL1, HOME_URL2) to a controller path and an action name. Which backend the APP_URL group
 * targets is chosen by indexing HOSTS with HOST_POSITION; the three HOME_URL groups and the fully
 * spelled-out literals ignore that choice. Static initializers run in textual order, so each base
 * has to be declared above the fields that read it, and every derived string is frozen at that
 * moment: assigning a base later leaves the built fields as they were. No field is final, so any
 * class may overwrite one, and such a change is seen only through that single field.
 */
package com.raltaro.wisdomcity.utils.service;

/**
 * 接口
 */
public class ServerAddress {
    /**
     * Spelled out in full with its own host and port, so neither HOST_POSITION nor any HOME_URL
     * base affects it, and moving that server means editing this literal. Like every field here it
     * is not final and hence not a compile-time constant, so callers read it through this class at
     * run time, and the first such read triggers static initialization of the whole class.
     */
    public static String APP_MARK_INFO = "http://market.example:8082/xly/app/appmarket/getAppMarketInfo.html";

    // 车来了公交接口
    public static String CAR_EXCHANGE = "http://open.chelaile.net.cn:7000/baseservice/client/transformationLineNo.action?cityId=107&s=android&v=2.6.2&sign=YOUR_CHELAILE_SIGN";
    /**
     * Ends with an empty lineId parameter, so the caller appends the identifier straight after the
     * equals sign: a line id of 123 yields this string followed by 123. This field and the four
     * other endpoints of this group repeat the same host, port, cityId and sign values as separate
     * literals, so changing any shared value means editing all five strings.
     */
    public static String CAR_LINE = "http://open.chelaile.net.cn:7000/baseservice/client/getLineAndStopDetails.action?cityId=107&sign=YOUR_CHELAILE_SIGN&lineId=";
    /**
     * Also ends with an open lineId parameter, but reaches a different path than CAR_LINE and
     * sends the s and v parameters first, the same pair CAR_EXCHANGE and CAR_STATION carry. Only
     * the value belongs after the equals sign; any further parameter a caller adds must begin with
     * an ampersand.
     */
    public static String CAR_LINE_WITH_TIME = "http://open.chelaile.net.cn:7000/bus/line!lineInfo.action?cityId=107&s=android&v=2.6.2&sign=YOUR_CHELAILE_SIGN&lineId=";
    /**
     * Ends with a complete sign parameter rather than an open one, so whatever a caller adds must
     * begin with an ampersand; a bare value appended here would run into the sign value. The
     * stationNum and gpstype values are fixed inside the literal and cannot change per request
     * without editing the string.
     */
    public static String CAR_NEAR_LINE = "http://open.chelaile.net.cn:7000/baseservice/client/getNearLine.action?cityId=107&stationNum=2&gpstype=wps&sign=YOUR_CHELAILE_SIGN";
    /**
     * Ends with stationId= for the caller to complete. Its s and v values match those in
     * CAR_EXCHANGE and CAR_LINE_WITH_TIME, and since each literal holds its own copy, keeping them
     * aligned means editing all three.
     */
    public static String CAR_STATION = "http://open.chelaile.net.cn:7000/bus/line!tpStationDetail.action?cityId=107&s=android&v=2.6.2&sign=YOUR_CHELAILE_SIGN&stationId=";
    /**
     * Served by a host of its own and not derived from any base. Here the action is chosen by a
     * method parameter with a value, whereas the APP_URL endpoints below use the bare action name
     * as the whole query string.
     */
    public static String DOOR_SERVER = "http://clevercn.net/cleveroom/webservice.do?method=getAutoIp";

    /**
     * A bare host with no scheme, port or path, so it is not a usable URL on its own; code that
     * connects with it has to supply whatever of those it needs.
     */
    public static String HST_SERVER = "203.0.113.111";

    /**
     * 本地地址
     **/
    public static String HOST_LOCAL = "https://203.0.113.57:9999/stcy";

    /** 现网地址 **/
    public static String HOST_SERVER = "https://app-server.example";
    /**
     * Unlike HOST_SERVER this base already ends in a path segment and names a port. Since APP_URL
     * suffixes begin with a slash, HOST_POSITION set to 2 makes SIGN_UP this value followed by
     * /appRegUser.do?signUp, which nests every action one segment deeper than index 1 does.
     */
    public static String HOST_SERVER0 = "https://app-server.example:8082/xly/app";
    /**
     * An absolute address on its own server; it is declared among the bases but is not in HOSTS,
     * so HOST_POSITION never changes it.
     */
    public static String QUERY_CD_TASK_DETAILLNST = "http://203.0.113.98:8080/xldn/inter/queryCdTaskDetailInSt.do";
    /**
     * The initializer's order fixes what each index means: 0 is HOST_LOCAL, 1 is HOST_SERVER, 2 is
     * HOST_SERVER0. The array keeps the three references as they are when it is built, so
     * assigning a new string to HOST_LOCAL afterwards leaves HOSTS[0] unchanged. It has to stay
     * below those fields, because naming a static field by simple name before its declaration in
     * an initializer is an illegal forward reference.
     */
    public static String[] HOSTS = {HOST_LOCAL, HOST_SERVER, HOST_SERVER0};
    /**
     * Must be 0, 1 or 2. Any other value throws ArrayIndexOutOfBoundsException while the class
     * initializes, which surfaces as ExceptionInInitializerError on first access and
     * NoClassDefFoundError on every later one, leaving all endpoints here unreachable. It is read
     * twice during initialization, for APP_URL and for TONG_ZHI, so switching backends means
     * editing this literal; assigning it at run time changes neither.
     */
    public static int HOST_POSITION = 1;
    /**
     * Has no trailing slash, so every suffix joined to it starts with one. With index 1 it equals
     * HOST_SERVER, and SIGN_UP resolves to HOST_SERVER plus /appRegUser.do?signUp. Each
     * APP_URL-based field below copies this value once; a later write to APP_URL rebuilds none of
     * them, and a write from another thread after initialization carries no visibility guarantee
     * under the Java memory model.
     */
    public static String APP_URL = HOSTS[HOST_POSITION];
    /**
     * The ternary picks the file path from the same index: with 1 the result is HOST_SERVER
     * followed by /appfiles/adswitch.json, while 0 or 2 give the selected base followed by
     * /adswitch.json, so index 2 yields HOST_SERVER0 plus /adswitch.json. It names a static JSON
     * file, not a .do action, and carries no query string.
     */
    public static String TONG_ZHI =  APP_URL + (HOST_POSITION == 1 ? "/appfiles/adswitch.json" : "/adswitch.json");

    /**
     * Most APP_URL endpoints from here on share one shape: base, a slash-prefixed controller.do
     * path, then the action name as the entire query string with no equals sign. Since the
     * question mark is already used, request parameters must be joined with an ampersand, as
     * SIGN_UP followed by &name=value; a second question mark would just become part of the query
     * text.
     */
    public static String SIGN_UP = APP_URL + "/appRegUser.do?signUp";
    public static String SING_IN = APP_URL + "/appRegUser.do?signIn";
    public static String PIN_CODE = APP_URL + "/appRegUser.do?getPinCode";
    public static String KICKED = APP_URL + "/appRegUser.do?ifKicked";
    public static String RESET_PASSWORD = APP_URL + "/appRegUser.do?resetPassword";
    public static String BANNERS = APP_URL + "/appBanners.do?getBanners";
    /**
     * ORDER, LIST and LEAFBUSIINFO all address appBusiClass.do and differ only in the action
     * token; each spells the controller path in its own literal, so a change to that path means
     * editing all three.
     */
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
     * Uses the makeAppointment action token, the same one MAKEAPPOINTMENT sends, but on
     * medCareInf.do instead of appResRecord.do, so the two reach different endpoints and cannot
     * stand in for each other.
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
    /**
     * COMPLAINTLIST sends getComplaintList to casPhotoInf.do, while COMPLAINT further down sends
     * the same action token to comServiceInf.do; the matching action names do not make the two
     * interchangeable.
     */
    public static String COMPLAINTLIST = APP_URL + "/casPhotoInf.do?getComplaintList";
    /**
     * Same pairing as the line above: COMPLAINTDETAIL sends getComplaintDataList to
     * comServiceInf.do, while this field sends it to casPhotoInf.do.
     */
    public static String COMPLAINTDATALIST = APP_URL + "/casPhotoInf.do?getComplaintDataList";
    public static String DEPARTMENTLIST = APP_URL + "/casPhotoInf.do?getDepartList";
    /**
     * CLASSLIST and GETCLASSLIST both use the getClassList action, on casPhotoInf.do and
     * comServiceInf.do respectively; likewise DEPARTMENTLIST, SECTION and COMPANY_DEPT_LIST use
     * getDepartList or getDeptList on three different controllers.
     */
    public static String CLASSLIST = APP_URL + "/casPhotoInf.do?getClassList";
    public static String SAVECASPHOTODATA = APP_URL + "/casPhotoInf.do?saveCasPhotoData";
    public static String DELCOMPLAINT = APP_URL + "/casPhotoInf.do?delComplaint";
    /**
     * Points at a static HTML page rather than a .do action and has no query string, so any
     * parameters added to it would have to start with a question mark, unlike the surrounding
     * fields.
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
    public static String GETCLASSLIST = APP_URL + "/comServiceInf.do?getClassList";
    public static String COMPLAINTDATA = APP_URL + "/comServiceInf.do?saveComplaintData";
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
    public static String COMPLAINTDETAIL = APP_URL + "/comServiceInf.do?getComplaintDataList";
    public static String APP_VERSION = APP_URL + "/comServiceInf.do?getNewestVersion";
    public static String WEATHER = APP_URL + "/platformInf.do?getWeather";
    /**
     * The cloudBooksInf.do endpoints, BOOK_RECOMMEND_LIST and BOOK_LIST above and the four
     * favourites fields here, differ only in their action tokens and all follow HOST_POSITION
     * through APP_URL.
     */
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
     * This field and the next thirteen, through REMOVE_LEAVE, address jformStaffLeave.do;
     * EARLYRANK, ANYRANK, CHANGMAC, ISBOUNDMAC, CHANGE_COMPANY, ENTERSTREET, REGIONLIST,
     * VIDEO_LIST, ROLELIST and SAVE_UUID reach it too, each through its own literal path.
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
     * reach sqbgBjryInfoController.do; they are spread through the file rather than grouped.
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
     * The numbered FORM_LIST fields do not share a controller: 01, 02, 03 and 04 reach
     * sqbgCjrInfoController, sqbgBjryInfoController, sqbgXcsjInfoController and
     * csHouseholdController respectively. FORM_OF_DISABLED, FORM_OF_RESCUE and FORM_OF_GRID call
     * the matching action without the List suffix on the first three of these.
     */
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
    /**
     * LOGIN_OUT and SAVE_PHONE_TOKEN reach appRegUser.do, the controller behind SIGN_UP, SING_IN
     * and the other account fields near the top, and switch with them when HOST_POSITION changes.
     */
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
     * Built from the same base and suffix as FJLSIT, so the two compare equal with equals(); they
     * are still separate fields, and a run-time assignment to one leaves the other unchanged.
     */
    public static String FJLIST = APP_URL + "/generalInf.do?getFjList";
    public static String NEILIST = APP_URL + "/csHouseholdController.do?getNeiList";
    public static String FLOORLIST = APP_URL + "/csHouseholdController.do?getFloorList";
    public static String SAVEINFO = APP_URL + "/emergencyInfoController.do?saveEmergencyInfo";
    public static String EMERGENCY_LIST = APP_URL + "/emergencyInfoController.do?getEmergencyInfoList";
    public static String REPATE_CALL = APP_URL + "/emergencyInfoController.do?ifRepeatEmergency";
    public static String EMERGENCYINFO = APP_URL + "/emergencyInfoController.do?getEmergencyInfo";
    /**
     * Sends getNeiList, the same action token as NEILIST, but to emergencyInfoController.do rather
     * than csHouseholdController.do, so the two are different endpoints; the emergency fields from
     * SAVEINFO to LXR_LIST all share this controller.
     */
    public static String NEILIST_JY = APP_URL + "/emergencyInfoController.do?getNeiList";
    public static String LXR_LIST = APP_URL + "/emergencyInfoController.do?getLxrList";
    /**
     * Its action is getSqtjListNew, a different token from SQTJ_LIST's getSqtjList on the same
     * controller; likewise SQLIST_GRID uses getSqtjListByGridId where SQTJ_LIST_GRID uses
     * getSqtjListById.
     */
    public static String SQ_LIST = APP_URL + "/csHouseholdController.do?getSqtjListNew";
    public static String SQLIST_GRID = APP_URL + "/csHouseholdController.do?getSqtjListByGridId";
    public static String PERSON_FIRST = APP_URL + "/csHouseholdController.do?getPersonFirst";
    public static String PERSON_PIC = APP_URL + "/csHouseholdController.do?savePersonJcPic";
    public static String BUILDING_TJ = APP_URL + "/csHouseholdController.do?getTjByBuildingId";
    public static String WG_LIST_USER = APP_URL + "/generalInf.do?getWgListByUserId";
    /**
     * The four collection fields and SEARCH_LINE_STATION go through APP_URL, whereas the CAR_*
     * endpoints at the top are absolute literals, so HOST_POSITION moves these five but never
     * those.
     */
    public static String IF_COLLECT = APP_URL + "/cllBusCollectionController.do?ifUserCollection";
    public static String DELETE_COLLECT = APP_URL + "/cllBusCollectionController.do?delUserCollection";
    public static String GET_COLLECT = APP_URL + "/cllBusCollectionController.do?getUserCollection";
    public static String SAVE_COLLECT = APP_URL + "/cllBusCollectionController.do?saveUserCollection";
    public static String SEARCH_LINE_STATION = APP_URL + "/cllBusCollectionController.do?searchLineStation";
    public static String DEPT_LIST = APP_URL + "/sspTbdInfoController.do?getZzbmList";
    public static String CASE_NOTICE_LIST = APP_URL + "/sspTbdInfoController.do?getTbdList";
    public static String CHECK_AUTH = APP_URL + "/sspTbdInfoController.do?doHaveAuth";
    public static String CASE_NOTICE_DETAIL = APP_URL + "/sspTbdInfoController.do?getDetail";
    public static String SAVE_CASE_COMMENT = APP_URL + "/sspTbdInfoController.do?saveYj";
    public static String READ_CASE = APP_URL + "/sspTbdInfoController.do?changeRead";
    public static String MY_SELECTED_FUNC = APP_URL + "/syCygnInfoController.do?getUserOfenMenu";
    public static String MY_UNSELECTED_FUNC = APP_URL + "/syCygnInfoController.do?getAllMenu";
    public static String SAVE_FUNC = APP_URL + "/syCygnInfoController.do?saveOfenMenu";
    public static String WAIT_CHECK = APP_URL + "/kqBkInfoController.do?getWaitCheckBkList";
    public static String CHECKINFO = APP_URL + "/kqBkInfoController.do?checkBkInfo";
    /**
     * Sits on kqGroupInfoController.do, not the kqBkInfoController.do used by the fields around
     * it; YB_DK further down uses the same kqGroupInfoController with getYbKqTimeByDate.
     */
    public static String ATTEND_STATUS = APP_URL + "/kqGroupInfoController.do?getKqTimeByDate";
    public static String SELFBKINFO = APP_URL + "/kqBkInfoController.do?getSelfBkInfo";
    public static String TJTSBYMONTH = APP_URL + "/kqBkInfoController.do?getTjtsByMonth";
    public static String WAITCHECKBKCOUNT = APP_URL + "/kqBkInfoController.do?getWaitCheckBkCount";
    public static String SAVEBKINFO = APP_URL + "/kqBkInfoController.do?saveBkInfo";
    public static String DELETEBKINFO = APP_URL + "/kqBkInfoController.do?deleteBkInfo";
    public static String SAVESIGNINFO = APP_URL + "/kqBkInfoController.do?saveSignInfo";
    public static String SAVEYBSIGNINFO = APP_URL + "/kqBkInfoController.do?saveYbSignInfo";
    public static String DEPARTMENT_ROLE_LIST = APP_URL + "/apiTwoController.do?getDepartAndRoleList";
    /**
     * Not the same endpoint as HOME_CITIZEN_MODULE: this one goes to apiTwoController.do through
     * APP_URL, that one to a channel page under HOME_URL, and only this one follows HOST_POSITION.
     */
    public static String HOME_CITIZEN = APP_URL + "/apiTwoController.do?getHomePageCitizen";
    public static String HOME_GOV = APP_URL + "/apiTwoController.do?getHomePageGov";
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
    public static String USER_DEPT = APP_URL + "/apiTwoController.do?getUserDept";
    public static String DISABLED_LEADER = APP_URL + "/disabledBasicInfoController.do?getDisabledLeader";
    public static String DISABLED_JD = APP_URL + "/disabledBasicInfoController.do?getDisabledJd";
    public static String SMALL_PLACE_INFO = APP_URL + "/dztzSmallPlaceController.do?getSmallPlaceInfo";
    public static String SAVE_SMALL_PLACE_INFO = APP_URL + "/dztzSmallPlaceController.do?saveSmallPlaceInfo";
    public static String SMALL_PLACE_WBJ = APP_URL + "/dztzSmallPlaceController.do?getSmallPlaceWbj";
    public static String SMALL_PLACE_WGY = APP_URL + "/dztzSmallPlaceController.do?getSmallPlaceWgy";
    public static String SMALL_PLACE_SQ = APP_URL + "/dztzSmallPlaceController.do?getSmallPlaceSq";
    public static String SMALL_PLACE_JD = APP_URL + "/dztzSmallPlaceController.do?getSmallPlaceJd";
    public static String SMALL_PLACE_LIST = APP_URL + "/dztzSmallPlaceController.do?getSmallPlaceList";
    public static String FEMERECINFO = APP_URL + "/ofcFemeRecController.do?saveOfcFemeRecInfo";
    public static String FEMERECINFO_DETAIL = APP_URL + "/ofcFemeRecController.do?getOfcFemeRecInfo";
    public static String FENERECWBJ = APP_URL + "/ofcFemeRecController.do?getOfcFemeRecWbj";
    public static String FEMERECJD = APP_URL + "/ofcFemeRecController.do?getOfcFemeRecJd";
    public static String FEMERECLIST = APP_URL + "/ofcFemeRecController.do?getOfcFemeRecList";
    /**
     * An absolute literal on a separate server, placed among APP_URL fields but not built from
     * APP_URL, so HOST_POSITION does not affect it.
     */
    public static String OA_LOGIN_ADDRESS = "http://203.0.113.40/eoffice10/client/app/web/login.html";
    /**
     * Holds the same string as USER_DEPT; the two are independent fields, so a run-time assignment
     * to one does not carry over to the other.
     */
    public static String USER_DEPT1 = APP_URL + "/apiTwoController.do?getUserDept";

    /**
     * Carries its own host and port and puts appRegUser.do directly under the root path, so it
     * follows neither HOST_POSITION nor HOME_URL2; SIGN_UP and the other appRegUser.do fields
     * reach that controller through APP_URL instead.
     */
    public static String MEETINT_LIST = "http://app-server.example:8888/appRegUser.do?getMeetingUserList";
    /**
     * Its text equals HOME_URL2 followed by app/meeting.do?addRoom, but it is written out, so
     * changing HOME_URL2 moves QUERY_USER_ONLINE_STATUS on the same controller while leaving this
     * one. It cannot read HOME_URL2 by simple name here, since that field is declared below; a
     * qualified ServerAddress.HOME_URL2 would compile but read null, because initialization has
     * not yet reached it.
     */
    public static String JOIN_MEETINGq = "http://app-server.example:8082/xly/app/meeting.do?addRoom";

    // 服务器IP地址
    public static String IP_ADDRESS = "203.0.113.114";
    // 服务器端口号
    public static String DUAN_KO = "1089";

    /**
     * A literal with its own host and port, while the five QUERY_COMPLAINT_PJ fields below reach
     * the same casPhotoInf.do controller through APP_URL; changing HOST_POSITION moves those
     * queries but leaves this field where it is.
     */
    public static String SAVE_COMPLAINT_PJ = "http://app-server.example:8888/casPhotoInf.do?saveComplaintPj";



    /**
     * Although declared after several absolute literals, these still read APP_URL, which is set
     * near the top, so their place in the file is free as long as they stay below it.
     */
    public static String QUERY_COMPLAINT_PJ_BAD = APP_URL + "/casPhotoInf.do?queryComplaintPjBad";
    public static String QUERY_COMPLAINT_PJ_GOOD = APP_URL + "/casPhotoInf.do?queryComplaintPjGood";
    public static String QUERY_COMPLAINT_PJ_BAD_MX = APP_URL + "/casPhotoInf.do?queryComplaintPjBadMx";
    public static String QUERY_COMPLAINT_PJ_GOOD_MX = APP_URL + "/casPhotoInf.do?queryComplaintPjGoodMx";
    public static String QUERY_COMPLAINT_PJ_MX = APP_URL + "/casPhotoInf.do?queryComplaintPjMx";

    /**
     * Ends with a slash, so its suffixes start without one: adding app/lawyer/getLawyerById.html?
     * gives a single slash at the join. It is fixed and independent of HOST_POSITION, and every
     * field that reads it is declared below this line.
     */
    public static String HOME_URL2 = "http://app-server.example:8082/xly/";
    /**
     * The HOME_URL base, also fixed and independent of HOST_POSITION. The module and news fields
     * just below end in .html with no question mark, while the channel and enterprise fields
     * further down end with one, so how a caller appends parameters depends on which field it
     * uses.
     */
    public static String HOME_URL = "https://app-server.example/xly/";
    /**
     * Read by only two fields, LINES1 and GET_ITEM_LISTS; like the other HOME_URL bases it ends
     * with a slash.
     */
    public static String HOME_URL1 = "http://app-server.example:9999/xlhr/";


    // 首页市民版块
    public static String HOME_CITIZEN_MODULE = HOME_URL + "app/channel/getHomePageBmfwChannelList.html";
    // 首页政务版块
    public static String HOME_OFFICAL_MODULE = HOME_URL + "app/channel/getHomePageZwbgChannelList.html";
    // 服务页市民版块
    public static String SERVICE_CITIZEN_MODULE = HOME_URL + "app/channel/getServicePageBmfwChannelList.html";
    // 服务页政务版块
    public static String SERVICE_OFFICAL_MODULE = HOME_URL + "app/channel/getServicePageZwbgChannelList.html";
    // 新闻页兴隆资讯
    public static String NEWS_XLZX = HOME_URL + "app/news/getNewsXlzxList.html";
    // 新闻页兴隆要闻
    public static String NEWS_XLYW = HOME_URL + "app/news/getNewsXlywList.html";
    //     国内新闻页国内新闻
    public static String NEWS_GNXW = HOME_URL + "app/news/getNewsGnxwList.html";
    //    国际新闻页国际新闻
    public static String NEWS_GJXW = HOME_URL + "app/news/getNewsGjxwList.html";

//    招聘
    public static String LINES1 = HOME_URL1 + "app/job/getJobListPage.html?";
    /**
     * Ends with a question mark, as nearly every HOME_URL- and HOME_URL2-based field below does,
     * so the caller appends its parameters directly, such as a=1&b=2. HOME_PAGE_CHANNELLIST1 holds
     * the same path on HOME_URL2; only the base differs.
     */
    public static String HOME_PAGE_CHANNELLIST = HOME_URL + "app/channel/getHomePageChannelList.html?";
    /**
     * Identical in text to GET_ITEM_LIST below, while GET_ITEM_LISTS uses this same path on
     * HOME_URL1, so despite the near-identical name it reaches a different base.
     */
    public static String ITEM_LIST = HOME_URL + "app/sysparam/getItemList.html?";
    public static String SUB_CHANNEL_LIST_BY_PARENT = HOME_URL + "app/channel/getSubChannelListByParentId_NEW.html?";
    /**
     * HOME_PAGE_CHANNELLIST_BYUSERID, SAVE_CHANNEL_APP_USER and CHANNEL_APP_USER share the
     * app/channelappuser/ path, while their neighbours use app/channel/.
     */
    public static String HOME_PAGE_CHANNELLIST_BYUSERID = HOME_URL + "app/channelappuser/getHomePageChannelListByUserId.html?";
    public static String SERVICE_PAGE_CHANNELLIST = HOME_URL + "app/channel/getServicePageChannelList.html?";
    public static String SAVE_CHANNEL_APP_USER = HOME_URL + "app/channelappuser/saveChannelAppUser.html?";
    public static String CHANNEL_APP_USER = HOME_URL + "app/channelappuser/getChannelAppUser.html?";

//    企业频道
    public static String SYS_PARM_NEW = HOME_URL + "app/sysparam/getSysParam_NEW.html?";
    /**
     * INSERT_ENTERPRISE_NEW and GET_ENTERPRISE_NEWLIST share app/enterpriseNew/, and the three
     * enterprisesq fields below share app/enterprisesq/; all five use HOME_URL.
     */
    public static String INSERT_ENTERPRISE_NEW = HOME_URL + "app/enterpriseNew/insertEnterpriseNew.html?";
    /**
     * Differs from its neighbours in using a client/ path and a .do action rather than app/ and
     * .html, yet it too ends with a question mark for the caller's parameters.
     */
    public static String GET_ENTERPRISEINFO = HOME_URL + "client/getEnterpriseInfo.do?";
    public static String GET_ENTERPRISE_NEWLIST = HOME_URL + "app/enterpriseNew/getEnterpriseNewList.html?";
    public static String GET_ITEM_LIST = HOME_URL + "app/sysparam/getItemList.html?";
    public static String INSERT_ENTERPRISE_SQ = HOME_URL + "app/enterprisesq/insertEnterpriseSq.html?";
    public static String GET_ENTERPRISE_SQLISTPAGE = HOME_URL + "app/enterprisesq/getEnterpriseSqListPage.html?";
    public static String GET_ENTERPRISE_SQBYID = HOME_URL + "app/enterprisesq/getEnterpriseSqById.html?";
    public static String GET_ITEM_LISTS = HOME_URL1 + "app/sysparam/getItemList.html?";
    public static String INSERT_JSSQ = HOME_URL + "app/jssq/insertJssq.html?";
    public static String JSSQ_LIST_PAGE = HOME_URL + "app/jssq/getJssqListPage.html?";
    public static String JSSQ_BYID = HOME_URL + "app/jssq/getJssqById.html?";


    /**
     * 矛盾纠纷
     */

    public static String DISPUTE_WBJ = APP_URL + "/ofcDisputeResultStatController.do?getOfcDisputeWbj";
    /**
     * This and the other dispute fields down to DISPUTE_DETAIL use
     * ofcDisputeResultStatController.do through APP_URL, so unlike the HOME_URL channel and
     * enterprise fields just above they switch with HOST_POSITION and their suffixes begin with a
     * slash.
     */
    public static String DISPUTE_SFS = APP_URL + "/ofcDisputeResultStatController.do?getOfcDisputeSfs";
    public static String DISPUTE_LIST = APP_URL + "/ofcDisputeResultStatController.do?getOfcDisputeList";
    public static String SFS_COMBO = APP_URL + "/ofcDisputeResultStatController.do?getSfsCombo";
    public static String TYPE_ROOT = APP_URL + "/ofcDisputeResultStatController.do?getTypeRoot";
    public static String TYPE_CHILDREN = APP_URL + "/ofcDisputeResultStatController.do?getTypeChildren";
    public static String SAVE_DISPUTE_DETAIL = APP_URL + "/ofcDisputeResultStatController.do?saveOfcDisputeDetail";
    public static String DISPUTE_DETAIL = APP_URL + "/ofcDisputeResultStatController.do?getOfcDisputeDetail";


    /**
     * 群众文化娱乐
     */
    //    获取群众文化基层业务列表信息
    public static String PLAYREGJD = APP_URL + "/ofcPlayRegController.do?getOfcPlayRegJd";
    //    获取群众文化委办界运行情况列表信息
    public static String PLAYREGWBJ = APP_URL + "/ofcPlayRegController.do?getOfcPlayRegWbj";
    //    获取群众文化娱乐类列表信息
    public static String PLAYREGLIST = APP_URL + "/ofcPlayRegController.do?getOfcPlayRegList";
    //    获取群众文化娱乐单条信息
    public static String PLAYREGINFO = APP_URL + "/ofcPlayRegController.do?getOfcPlayRegInfo";
    //    保存群众文化娱乐信息
    public static String SAVEOFCPLAYREGINGO = APP_URL + "/ofcPlayRegController.do?saveOfcPlayRegInfo";
    //    家庭式宗教信息统计表（委办局）
    public static String ZGINFOWBJ = APP_URL + "/ofcZgInfoController.do?getOfcZgInfoWbj";
    //    家庭式宗教信息统计表（基层）
    public static String ZGZINFOJZD = APP_URL + "/ofcZgInfoController.do?getOfcZgInfoJd";
    //    保存家庭式宗教信息统计表（基层）
    public static String SAVEOFCZGINFO = APP_URL + "/ofcZgInfoController.do?saveOfcZgInfo";
    //    获取家庭式宗教信息统计表（基层）list
    public static String ZGINFOLIST = APP_URL + "/ofcZgInfoController.do?getOfcZgInfoList";

    /**
     * 名称规范
     */

//    获取名称规范活动委办局list
    public static String NAMESWBJ = APP_URL + "/ofcBig3WorkController.do?getNamesWbj";
//    获取名称规范活动基层展示list
    public static String NAMESJD = APP_URL + "/ofcBig3WorkController.do?getNamesJd";
//    获取名称规范活动社区展示list
    public static String NAMESSQ = APP_URL + "/ofcBig3WorkController.do?getNamesSq";
//    保存名称规范活动信息detail
    public static String SAVENAMESDETAIL = APP_URL + "/ofcBig3WorkController.do?saveNamesDetail";
//    获取名称规范活动基层展示Detail
    public static String GETNAMESDETAIL = APP_URL + "/ofcBig3WorkController.do?getNamesDetail";
//    获取三大活动委办局list
    public static String ACTWBJ = APP_URL + "/ofcBig3ActController.do?getActWbj";
//    获取三大活动基层展示list
    public static String ACTJD = APP_URL + "/ofcBig3ActController.do?getActJd";
//    获取三大活动社区展示list
    public static String ACTSQ = APP_URL + "/ofcBig3ActController.do?getActSq";
//   获取三大工作委办局展示
    public static String WORKWBJ = APP_URL + "/ofcBig3WorkController.do?getWorkWbj";
//    获取三大工作基层展示
    public static String WORKJD = APP_URL + "/ofcBig3WorkController.do?getWorkJd";
//    获取三大工作社区展示
    public static String WORKSQ = APP_URL + "/ofcBig3WorkController.do?getWorkSq";
//    获取三大基层详情
    public static String WORKDETAIL = APP_URL + "/ofcBig3WorkController.do?getWorkDetail";
//    获取保密工作委办局展示
    public static String SECRWORKWBJ = APP_URL + "/ofcSecrWorkController.do?getSecrWorkWbj";
//    获取保密工作基层展示
    public static String SECRWORKJD = APP_URL + "/ofcSecrWorkController.do?getSecrWorkJd";
//    保存保密工作基层展示
    public static String SAVEOFCSECRWORK = APP_URL + "/ofcSecrWorkController.do?saveOfcSecrWork";
//    获取保密工作社区展示
    public static String SECRWORKSQ = APP_URL + "/ofcSecrWorkController.do?getSecrWorkSq";


    /**
     * 多元化系列表
     **/
    //    社区总表信息的获取
    public static String TOTALL_INFO = APP_URL + "/ofcNonpartyRegController.do?getTotalInfo";
    //    民族委办局展示列表
    public static String UNTIEDLEAD = APP_URL + "/ofcMinorityRsdtStatController.do?getOfcMinorityRsdtWbj";
    //    民族基层展示信息
    public static String UNTIEDCOMTWO = APP_URL + "/ofcMinorityRsdtStatController.do?getOfcMinorityRsdtTj";
    //    统战工作2的基层展示信息
    public static String UNTIEDROWTHREE = APP_URL + "/ofcMinorityRsdtStatController.do?getOfcMinorityRsdtJd";
    //    非公有制的展示列表
    public static String UNITEDFRONTWG = APP_URL + "/ofcNonpartyRegController.do?getOfcNonpartyRegListBySq";
    //  街道一级协调员非公有制的展示列表
    public static String UNITEDFRONTWGONE = APP_URL + "/ofcNonpartyRegController.do?getOfcNonpartyRegListByWg";
    //    社区 统战工作第二组第四个展示列表
    public static String UNTIEDCOMMUNITY = APP_URL + "/ofcMinorityRsdtStatController.do?getOfcMinorityRsdtList";
    //    街道一级协调员统战工作的第四个展示表
    public static String UNTIEDWGFOUR = APP_URL + "/ofcMinorityFlowStatController.do?getOfcMinorityFlowList";
    //    社区统战工作的第六个展示列表
    public static String UNTIEDWGSIX = APP_URL + "/ofcOverseasChineseController.do?getOfcOverseasListBySq";
    //    街道一级协调员统战工作的第六个展示列表
    public static String UNTIEDWGSIXWG = APP_URL + "/ofcOverseasChineseController.do?getOfcOverseasListByWg";
    //    社区统战工作第七个展示列表
    public static String UNTIEDWGSEVEN = APP_URL + "/ofcNonpartyPersonRegController.do?getOfcNonpartyPersonListBySq";
    //    街道一级协调员统战工作第七个展示列表
    public static String UNTIEDWGSEVENWG = APP_URL + "/ofcNonpartyPersonRegController.do?getOfcNonpartyPersonListByWg";
    //    街道一级协调员统战工作第八个展示列表
    public static String UNTIEDWGEIGHT = APP_URL + "/ofcMuslimFoodSubsidyStatController.do?getOfcMuslimList";
    //    统战工作第三个统计表详情
    public static String DETAILTHREE = APP_URL + "/ofcMinorityRsdtStatController.do?getOfcMinorityRsdtDetail";
    //    统战工作第四个统计表详情
    public static String DETAILFOUR = APP_URL + "/ofcMinorityFlowStatController.do?getOfcMinorityFlowDetail";
    //    统战工作第六个统计表详情
    public static String DETAILSIX = APP_URL + "/ofcOverseasChineseController.do?getOfcOverseasDetail";
    //    统战工作第七个统计表详情
    public static String DETAILSEVEN = APP_URL + "/ofcNonpartyPersonRegController.do?getOfcNonpartyPersonDetail";
    //    统战工作第八个统计表详情
    public static String DETAILEIGHT = APP_URL + "/ofcMuslimFoodSubsidyStatController.do?getOfcMuslimDetail";

    //    工商登记统计表一般户详情
    public static String UNTIEDDETAIL = APP_URL + "/ofcNonpartyRegController.do?getOfcNonpartyRegDetail";

    //    提交工商登记统计表一般户结果
    public static String ADD = APP_URL + "/ofcNonpartyRegController.do?saveOfcNonpartyRegDetail";
    /**
     * ADDTHREE through ADDEIGHT each address the controller that the matching DETAIL field uses,
     * for example ADDTHREE and DETAILTHREE both on ofcMinorityRsdtStatController.do; ADDFIVE and
     * DETAILFIVE appear further down.
     */
    public static String ADDTHREE = APP_URL + "/ofcMinorityRsdtStatController.do?saveOfcMinorityRsdtDetail";
    public static String ADDFOUR = APP_URL + "/ofcMinorityFlowStatController.do?saveOfcMinorityFlowDetail";
    public static String ADDSIX = APP_URL + "/ofcOverseasChineseController.do?saveOfcOverseasDetail";
    /**
     * Sends saveOfcNonpartyRegDetail, the same action token as ADD, but to
     * ofcNonpartyPersonRegController.do instead of ofcNonpartyRegController.do, so the two fields
     * are different endpoints.
     */
    public static String ADDSEVEN = APP_URL + "/ofcNonpartyPersonRegController.do?saveOfcNonpartyRegDetail";
    public static String ADDEIGHT = APP_URL + "/ofcMuslimFoodSubsidyStatController.do?saveOfcMuslimDetail";
    //  街道一级协调员 多元化系类最开始委办局展示
    public static String UNITEDFRONTLEAD = APP_URL + "/ofcNonpartyRegController.do?getOfcNonpartyRegWbj";
    //    多元化系类的基层展示列表
    public static String UNITEDFRONTROW = APP_URL + "/ofcNonpartyRegController.do?getOfcNonpartyRegJd";

    //    多元化系类最开始社区展示列表
    public static String UNITEDFRONTCOMMUNITY = APP_URL + "/ofcNonpartyRegController.do?getOfcNonpartyRegSq";

    //    统战工作第四个街道一级协调员内容
    public static String UNTIEDLEADFOUR = APP_URL + "/ofcMinorityFlowStatController.do?getOfcMinorityFlowWbj";
    //    统战工作第四个基层展示内容
    public static String UNTIEDROWFOUR = APP_URL + "/ofcMinorityFlowStatController.do?getOfcMinorityFlowJd";
    //    基层展示第五类供人点击基层查询图表表单  点击查询之后
    public static String UNTIEDROWFIVE = APP_URL + "/ofcReligiousPlaceRegController.do?getOfcReligiousPlaceJd";
    //    委办局统计统战里面第五个展示列表 委办局第一个
    public static String UNTIEDLEADFIVE = APP_URL + "/ofcReligiousPlaceRegController.do?getOfcReligiousPlaceWbj";
    //    街道社区一级协调员受理列表 第一个
    public static String UNITEDFRONTWGFIVE = APP_URL + "/ofcReligiousPlaceRegController.do?getOfcNonpartyRegListBySq";
    //    街道一级协调员受理列表
    public static String UNITEDFRONTWGFIVEONE = APP_URL + "/ofcReligiousPlaceRegController.do?getOfcReligiousPlaceListByWg";
    //    统战工作第五个统计单位提交
    public static String ADDFIVE = APP_URL + "/ofcReligiousPlaceRegController.do?saveOfcReligiousPlaceDetail";
    //    统战工作第五个统计单位详情
    public static String DETAILFIVE = APP_URL + "/ofcReligiousPlaceRegController.do?getOfcReligiousPlaceDetail";
    //    统战工作第八类供人点击基层查询图表表单  点击查询之后
    public static String UNTIEDROWEIGHT = APP_URL + "/ofcMuslimFoodSubsidyStatController.do?getOfcMuslimJd";

    //    委办局统计统战里面的第八个展示列表 委办局第一个
    public static String UNTIEDLEADEIGHT = APP_URL + "/ofcMuslimFoodSubsidyStatController.do?getOfcMuslimWbj";
    //    委办局统计统战里面的第六个展示列表 委办局第一个
    public static String UNTIEDLEADSIX = APP_URL + "/ofcOverseasChineseController.do?getOfcOverseasWbj";
    //    基层统计统战的第六个展示列表
    public static String UNTIEDROWSIX = APP_URL + "/ofcOverseasChineseController.do?getOfcOverseasJd";
    //    社区统计统战里面的第七个展示列表 委办局第一个
    public static String UNITEDFRONTCOMMUNITYSEVEN = APP_URL + "/ofcNonpartyPersonRegController.do?getOfcNonpartyPersonSq";
    //    社区统计统战第五个展示列表
    public static String UNTIEDCOMFIVE = APP_URL + "/ofcReligiousPlaceRegController.do?getOfcReligiousPlaceSq";
    //    社区统计统战的第六个展示列表
    public static String UNITEDFRONTCOMMUNITYSIX = APP_URL + "/ofcOverseasChineseController.do?getOfcOverseasSq";
    //    基层统计统战的第七个展示列表
    public static String UNTIEDROWSEVEN = APP_URL + "/ofcNonpartyPersonRegController.do?getOfcNonpartyPersonJd";
    //    委办局统计统战里面的第七个展示列表 委办局第一个
    public static String UNTIEDLEADSEVEN = APP_URL + "/ofcNonpartyPersonRegController.do?getOfcNonpartyPersonWbj";
    /**
     * An absolute https literal on its own host, built from no base, so neither HOST_POSITION nor
     * any HOME_URL value changes it.
     */
    public static String GET_STAFF = "https://staff.example/weapp/getstaff";

    // 更新律师在线咨询数量
    public static String UPDATE_LAWYERS_CONSULT_COUNT = HOME_URL2 + "app/lawyer/updateLawyerConsultCount.html?";
    /**
     * 第一个  律师首页列表
     */
    public static String LAWYER_HOME_LIST = HOME_URL2 + "app/lawyer/getLawyerHomeList.html?";
    /**
     *  公共只需要首页 服务页架构
     */
    public static String HOME_PAGE_CHANNELLIST1 = HOME_URL2 + "app/channel/getHomePageChannelList.html?";
    /**
     * Same path as SERVICE_PAGE_CHANNELLIST but on HOME_URL2, mirroring the HOME_PAGE_CHANNELLIST
     * pair. Every HOME_URL2 field below ends with a question mark except QUERY_USER_ONLINE_STATUS,
     * which instead follows the action-token form of the APP_URL fields.
     */
    public static String SERVICE_PAGE_CHANNELLIST1 = HOME_URL2 + "app/channel/getServicePageChannelList.html?";

    // 第二个  中介机构列表页面
    public static String LAWYER_LIST_PAGE = HOME_URL2 + "app/lawyer/getLawyerListPage.html?";
    // 律师详情
    public static String LAWYER_BY_ID = HOME_URL2 + "app/lawyer/getLawyerById.html?";
    // 添加收藏
    public static String INSERT_LAWYER_COLLECTION = HOME_URL2 + "app/lawyercollection/insertLawyerCollection.html?";
    // 取消收藏
    public static String DELETE_LAWYER_COLLECTION = HOME_URL2 + "app/lawyercollection/deleteLawyerCollection.html?";
    // 添加评价
    public static String INSERT_LAWYER_APPRAISE = HOME_URL2 + "app/lawyerappraise/insertLawyerAppraise.html?";
    /**
     * 上边是律师列表和首页
     */

    /**
     * 第二个  直播室
     */
    public static String QUERY_USER_ONLINE_STATUS = HOME_URL2 + "app/meeting.do?queryUserOnlineStatus";
    // 此SQL功能能获取空闲法律的接口
    public static String FREE_HST_USER = HOME_URL2 + "app/lawyerhstuser/getFreeHstUser.html?";
    // 修改律师在线状态
    public static String LAWYER_HST_USER = HOME_URL2 + "app/lawyerhstuser/updateLawyerHstUser.html?";

    /**
     * 第三个  视频监控
     */
    // 视频监控第一页查询列表
    public static String GET_VIDEO_ITEM_LIST = HOME_URL2 + "app/jkinfo/getItemList.html?";
    // 视频监控预览页
    public static String PREVIEW_URL = HOME_URL2 + "app/jkinfo/getPreviewUrl.html?";
    // 用户权限和摄像头权限
    public static String VIDEO_ROLE = HOME_URL2 + "app/jkinfo/getJkRole.html?";
    // 摄像头转动
    public static String CONTROL_CAMERA = HOME_URL2 + "app/jkinfo/controlCamera.html?";
    // 抓拍图片
    public static String CAPTURE_PICTURES = HOME_URL2 + "app/jkinfo/capturePictures.html?";
    // 视频监控收藏列表
    public static String COLLECTION_LIST_PAGE = HOME_URL2 + "app/jkinfocollection/getJkInfoCollectionListPage.html?";
    // 增加收藏
    public static String INSERT_COLLECTION = HOME_URL2 + "app/jkinfocollection/insertJkInfoCollection.html?";
    // 取消收藏
    public static String DELECT_COLLECTION = HOME_URL2 + "app/jkinfocollection/deleteJkInfoCollection.html?";
    // 新增显示历史
    public static String INSERT_HISTORY = HOME_URL2 + "app/jkinfohistory/insertJkInfoHistory.html?";
    // 历史记录列表
    public static String GET_HISTORY = HOME_URL2 + "app/jkinfohistory/getJkInfoHistoryList.html?";
    // 级联新增显示历史
    public static String INSERT_CADE_HISTORY = HOME_URL2 + "app/jkinfohistory/insertCascadeJkInfoHistory.html?";
    // 关键字查询不分方向的
    public static String JKLIST_KEYWORD = HOME_URL2 + "app/jkinfo/getJKListByKeyWord.html?";
    /**
     * 防灾区域图
     */
    // 防灾点列表
    public static String POINT_LIST_PAGE = HOME_URL2 + "app/tqzspoint/getTqzsPointListPage.html?";
    // 返回防灾点信息
    public static String TQZS_DATA_CODE = HOME_URL2 + "app/tqzsdata/getTqzsDataByCode.html?";
    /**
     * 视频分组
     */
    // 增加分组
    public static String INSERT_COLLECTION_TYPE = HOME_URL2 + "app/jkinfocollectiontype/insertJkInfoCollectionType.html?";
    // 分组列表
    public static String COLLECTION_TYPE_LIST = HOME_URL2 + "app/jkinfocollectiontype/getJkInfoCollectionTypeList.html?";
    // 删除分组
    public static String DELETE_COLLECTION_TYPE = HOME_URL2 + "app/jkinfocollectiontype/deleteJkInfoCollectionType.html?";
    // 修改分组名字
    public static String UPDATE_COLLECTION_TYPE = HOME_URL2 + "app/jkinfocollectiontype/updateJkInfoCollectionType.html?";
    // 更新分组关联
    public static String UPDATE_COLLECTION = HOME_URL2 + "app/jkinfocollection/updateJkInfoCollection.html?";
    // 分配摄像头权限
    public static String GET_JK_ROLE = HOME_URL2 + "app/jkinfogroup/getJkRole.html?";
    // 查询roleid列表
    public static String GET_SSP_ROLE = HOME_URL2 + "app/sysparam/getSspRole.html?";
    /**
     * 预览位置
     */
    // 增加预览位置
    public static String INSERT_JKINFO_PRESET = HOME_URL2 + "app/jkinfopreset/insertJkInfoPreset.html?";
    // 删除预设置
    public static String DELETE_JKINFO_PRESET = HOME_URL2 + "app/jkinfopreset/deleteJkInfoPreset.html?";
    // 返回预设置列表
    public static String GET_JKINFO_PRESET_LIST = HOME_URL2 + "app/jkinfopreset/getJkInfoPresetList.html?";
    // 返回预设置
    public static String GO_BACK_PRESET = HOME_URL2 + "app/jkinfopreset/goBackPreset.html?";
}
