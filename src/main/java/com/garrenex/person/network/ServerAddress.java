/*
 * Holds, as public static fields, the URLs and host strings the app uses to reach its back-end
 * services and a few outside services. Most endpoints are built once, during class initialization,
 * by appending a controller path and an action key to APP_URL, which HOST_POSITION picks out of
 * HOSTS. A second family appends paths to the HOME_URL, HOME_URL1 and HOME_URL2 bases, and some
 * entries are written out as complete URLs. Java runs static initializers top to bottom, so each
 * derived string captures its base's value at that moment. Reassigning APP_URL or HOST_POSITION
 * later rebuilds none of the strings already made. There are no methods; callers read the fields
 * directly.
 */
package com.garrenex.person.network;

/**
 * Every member is static and none is final, so any code can overwrite an endpoint at run time.
 * Later readers of that field see the new value, but fields that were derived from it keep the
 * string they were built with.
 */
public class ServerAddress {
	/**
	 * Written as a complete URL rather than built from APP_URL, so changing HOST_POSITION does not
	 * move it.
	 */
	public static String APP_MARK_INFO = "http://market.example:8082/xly/app/appmarket/getAppMarketInfo.html";
	/**
	 * A request to an outside bus-data service with all query parameters fixed inline. It has no
	 * trailing key, so the string is a complete request as it stands.
	 */
	public static String CAR_EXCHANGE = "http://open.chelaile.net.cn:7000/baseservice/client/transformationLineNo.action?cityId=107&s=android&v=2.6.2&sign=YOUR_SIGN";
	/**
	 * Ends with "lineId=", so the caller concatenates the line id directly. For example, appending
	 * "123" yields a URL ending in "&lineId=123". Nothing here encodes the appended value.
	 */
	public static String CAR_LINE = "http://open.chelaile.net.cn:7000/baseservice/client/getLineAndStopDetails.action?cityId=107&sign=YOUR_SIGN&lineId=";
	/**
	 * Same shape as CAR_LINE but a different path, and it also expects the line id to be appended
	 * after the final "=".
	 */
	public static String CAR_LINE_WITH_TIME = "http://open.chelaile.net.cn:7000/bus/line!lineInfo.action?cityId=107&s=android&v=2.6.2&sign=YOUR_SIGN&lineId=";
	/**
	 * Already contains "?" and ends with a complete parameter, so any further parameters must be
	 * joined with "&". stationNum is fixed at 2 inside the string.
	 */
	public static String CAR_NEAR_LINE = "http://open.chelaile.net.cn:7000/baseservice/client/getNearLine.action?cityId=107&stationNum=2&gpstype=wps&sign=YOUR_SIGN";
	/**
	 * Ends with "stationId=", so the station id is appended directly by the caller.
	 */
	public static String CAR_STATION = "http://open.chelaile.net.cn:7000/bus/line!tpStationDetail.action?cityId=107&s=android&v=2.6.2&sign=YOUR_SIGN&stationId=";
	/**
	 * A separate host, independent of HOSTS, so HOST_POSITION never affects it.
	 */
	public static String DOOR_SERVER = "http://clevercn.net/cleveroom/webservice.do?method=getAutoIp";
	
	/**
	 * Index 0 of HOSTS. It carries a port and a context path but no trailing slash, which is why
	 * every APP_URL suffix below begins with "/".
	 */
	public static String HOST_LOCAL = "https://203.0.113.1:9999/stcy";
	/**
	 * Index 1 of HOSTS, the entry chosen by the default HOST_POSITION. It is a bare host with no
	 * path, so endpoints built on it start straight at the controller.
	 */
	public static String HOST_SERVER = "https://portal.example";
	/**
	 * Index 2 of HOSTS. Like HOST_LOCAL, it carries a path and has no trailing slash.
	 */
	public static String HOST_SERVER0 = "https://portal.example:8082/xly/app";
	
	/**
	 * Must be declared after the three host fields, because Java rejects reading a static field by
	 * simple name before its declaration. The array takes the three values as they are at this
	 * point, so reassigning HOST_LOCAL or the others later does not change the array entries.
	 */
	public static String[] HOSTS = { HOST_LOCAL, HOST_SERVER, HOST_SERVER0 };
	/**
	 * Index into HOSTS; the valid range is 0 to 2. Any other value makes the next initializer
	 * throw ArrayIndexOutOfBoundsException, which surfaces as ExceptionInInitializerError the
	 * first time the class is used, leaving the class unusable. Assigning this field at run time
	 * comes too late, since APP_URL and everything after it are already built.
	 */
	public static int HOST_POSITION = 1;
	/**
	 * With HOST_POSITION 1 this is HOSTS[1], which is HOST_SERVER. It is the base for most
	 * constants below, and its value is copied into each of them when they are initialized.
	 */
	public static String APP_URL = HOSTS[HOST_POSITION];
	/**
	 * The only field whose path depends on HOST_POSITION beyond the base. With position 1 it is
	 * APP_URL + "/appfiles" + "/adswitch.json". With 0 or 2 the "/appfiles" segment is dropped,
	 * giving APP_URL + "/adswitch.json". It names a static JSON file rather than a .do action.
	 */
	public static String TONG_ZHI = APP_URL + (HOST_POSITION == 1 ? "/appfiles" : "") + "/adswitch.json";
	/**
	 * APP_URL endpoints share one shape: the base, "/", a controller path ending in ".do", then
	 * "?" and a bare action key with no "=", here signUp. Because the "?" is already used, any
	 * further query parameters on these URLs have to be joined with "&".
	 */
	public static String SIGN_UP = APP_URL + "/appRegUser.do?signUp";
	/**
	 * Same controller as SIGN_UP; only the action key differs, here signIn.
	 */
	public static String SING_IN = APP_URL + "/appRegUser.do?signIn";
	/**
	 * Same controller as SIGN_UP; the action key is getPinCode.
	 */
	public static String PIN_CODE = APP_URL + "/appRegUser.do?getPinCode";
	/**
	 * Same controller as SIGN_UP; the action key is ifKicked.
	 */
	public static String KICKED = APP_URL + "/appRegUser.do?ifKicked";

	/**
	 * The account actions all share the appRegUser.do controller path: this one, SIGN_UP, SING_IN,
	 * PIN_CODE, KICKED, CHANGEUSERINFO, SAVEAVATAR, LOGIN_OUT and SAVE_PHONE_TOKEN. Moving that
	 * controller means editing each of them.
	 */
	public static String RESET_PASSWORD = APP_URL + "/appRegUser.do?resetPassword";
	/**
	 * Uses its own appBanners.do controller; no other field here shares it.
	 */
	public static String BANNERS = APP_URL + "/appBanners.do?getBanners";
	/**
	 * ORDER, LIST and LEAFBUSIINFO all target appBusiClass.do with different keys. The field names
	 * do not follow the action keys, so match endpoints by the string, not the name.
	 */
	public static String ORDER = APP_URL + "/appBusiClass.do?getBusiInfoById";
	/**
	 * The key getDepartList also appears on DEPARTMENTLIST, but there it goes to casPhotoInf.do.
	 * The two are distinct endpoints.
	 */
	public static String SECTION = APP_URL + "/appBusinessDepart.do?getDepartList";
	public static String LIST = APP_URL + "/appBusiClass.do?getBusiInfoByUpId";
	/**
	 * The appointment flow spans two controllers: slot remainders come from appBusinessSlot.do,
	 * while MAKEAPPOINTMENT and DELAPPOINTMENT go to appResRecord.do.
	 */
	public static String REMAINDERBYID = APP_URL + "/appBusinessSlot.do?getRemainderById";
	public static String MAKEAPPOINTMENT = APP_URL + "/appResRecord.do?makeAppointment";
	public static String LEAFBUSIINFO = APP_URL + "/appBusiClass.do?getLeafBusiInfo";
	public static String CHANGEUSERINFO = APP_URL + "/appRegUser.do?changeUserInfo";

	/**
	 * RESLIST, RECORDDATA and RECORDLIST share the resOnlineInf.do controller.
	 */
	public static String RESLIST = APP_URL + "/resOnlineInf.do?getResList";
	public static String DELAPPOINTMENT = APP_URL + "/appResRecord.do?delAppointment";
	/**
	 * The medCareInf.do controller serves HOSPITAL_LIST, HOSPITAL_PEROID, HOSPITAL_DEPT_LIST,
	 * SAVE_HOSPITAL, HOSPLIST and HOSPRESDATA.
	 */
	public static String HOSPITAL_LIST = APP_URL + "/medCareInf.do?getHospitalList";
	public static String HOSPITAL_PEROID = APP_URL + "/medCareInf.do?getDoctorSlotList";
	public static String HOSPITAL_DEPT_LIST = APP_URL + "/medCareInf.do?getHospitalDepartList";
	/**
	 * Its key makeAppointment matches MAKEAPPOINTMENT's, but the controller differs, so the two
	 * fields reach different endpoints.
	 */
	public static String SAVE_HOSPITAL = APP_URL + "/medCareInf.do?makeAppointment";
	/**
	 * DICT_INFO uses getDicData, while DICT_LIST uses getAppPageDictList; both are on
	 * generalInf.do.
	 */
	public static String DICT_INFO = APP_URL + "/generalInf.do?getDicData";
	public static String RECORDDATA = APP_URL + "/resOnlineInf.do?getRecordData";
	public static String LAWLIST = APP_URL + "/lawAidInf.do?getLawFirmList";
	/**
	 * MODLUENEWS and MODUELNEWSBYID use platformModuleNewsInf.do. MODULENEWS sends the same key,
	 * getModuleNews, to platformNewsInf.do instead, so the similar names point at different
	 * controllers.
	 */
	public static String MODLUENEWS = APP_URL + "/platformModuleNewsInf.do?getModuleNews";
	public static String MODUELNEWSBYID = APP_URL + "/platformModuleNewsInf.do?getModuleNewById";

	public static String HOSPLIST = APP_URL + "/medCareInf.do?getDoctorList";
	/**
	 * The key getuncontentList is lowercase after "get", as is getcontentList in CONTENTLIST. Keys
	 * are kept exactly as written, whatever the field names suggest.
	 */
	public static String UNCOUNTENTLIST = APP_URL + "/comServiceInf.do?getuncontentList";
	public static String LAWYER = APP_URL + "/lawAidInf.do?getLawyerList";
	public static String SCENE = APP_URL + "/platformNewsInf.do?getAllViewPartyBuildList";

	/**
	 * SEEKER, SEEKERDETAIL and SAVE_JOB share the labEmployInf.do controller.
	 */
	public static String SEEKER = APP_URL + "/labEmployInf.do?getJobSeekerList";
	public static String SEEKERDETAIL = APP_URL + "/labEmployInf.do?getJobSeekerData";
	/**
	 * SUGGEST_LIST, CONVERSATION_DETAIL, SAVE_CONVERSATION and SAVE_PROPOSAL share the
	 * ciConsProposalInf.do controller.
	 */
	public static String SUGGEST_LIST = APP_URL + "/ciConsProposalInf.do?getCcProposalByUser";
	/**
	 * The key getComplaintList also appears on COMPLAINT, but there on comServiceInf.do. These are
	 * two separate endpoints.
	 */
	public static String COMPLAINTLIST = APP_URL + "/casPhotoInf.do?getComplaintList";
	/**
	 * COMPLAINTDETAIL sends the same key, getComplaintDataList, to comServiceInf.do rather than
	 * casPhotoInf.do.
	 */
	public static String COMPLAINTDATALIST = APP_URL + "/casPhotoInf.do?getComplaintDataList";
	/**
	 * Same key as SECTION, but sent to the casPhotoInf.do controller.
	 */
	public static String DEPARTMENTLIST = APP_URL + "/casPhotoInf.do?getDepartList";

	/**
	 * GETCLASSLIST sends the same key, getClassList, to comServiceInf.do instead of
	 * casPhotoInf.do.
	 */
	public static String CLASSLIST = APP_URL + "/casPhotoInf.do?getClassList";
	/**
	 * SAVECASPHOTODATA and DELCOMPLAINT are the write actions on casPhotoInf.do; the fields around
	 * them only read.
	 */
	public static String SAVECASPHOTODATA = APP_URL + "/casPhotoInf.do?saveCasPhotoData";
	public static String DELCOMPLAINT = APP_URL + "/casPhotoInf.do?delComplaint";
	/**
	 * A static page path rather than a .do action. It always includes "/appfiles", whatever
	 * HOST_POSITION is, unlike TONG_ZHI.
	 */
	public static String SHARE = APP_URL + "/appfiles/appHtml/share.html";
	public static String DICT_LIST = APP_URL + "/generalInf.do?getAppPageDictList";
	/**
	 * NEIHOODSLIST and ADDRESSLIST are lookups on the generalInf.do controller.
	 */
	public static String NEIHOODSLIST = APP_URL + "/generalInf.do?getNeihoodsList";
	public static String ADDRESSLIST = APP_URL + "/generalInf.do?getAddressList";

	/**
	 * The cloudBooksInf.do controller serves the book list, the recommendations and the four
	 * collection actions further down.
	 */
	public static String BOOK_RECOMMEND_LIST = APP_URL + "/cloudBooksInf.do?getRecommendList";
	public static String BOOK_LIST = APP_URL + "/cloudBooksInf.do?getBookList";
	public static String GRIDLIST = APP_URL + "/comServiceInf.do?getGridList";
	/**
	 * SURVEY, SURVEY_OPTIONS and SAVE_SURVEY share the quSurveyInf.do controller.
	 */
	public static String SURVEY = APP_URL + "/quSurveyInf.do?getQuSurvey";
	public static String SURVEY_OPTIONS = APP_URL + "/quSurveyInf.do?getQuSurveyItemAndOption";
	public static String SAVE_SURVEY = APP_URL + "/quSurveyInf.do?saveQuFeedBackInfo";
	public static String RECORDLIST = APP_URL + "/resOnlineInf.do?getRecordList";
	public static String HOSPRESDATA = APP_URL + "/medCareInf.do?getHospResData";

	/**
	 * The action key is getRepaorClassList, and that string is what gets requested, spelling
	 * included.
	 */
	public static String REPAORCLASSLIST = APP_URL + "/comServiceInf.do?getRepaorClassList";
	public static String GETCLASSLIST = APP_URL + "/comServiceInf.do?getClassList";
	public static String COMPLAINTDATA = APP_URL + "/comServiceInf.do?saveComplaintData";
	public static String COMPLAINT = APP_URL + "/comServiceInf.do?getComplaintList";
	public static String SAVE_JOB = APP_URL + "/labEmployInf.do?saveJobData";

	public static String CONVERSATION_DETAIL = APP_URL + "/ciConsProposalInf.do?getCcProposalReplyByBelongId";
	public static String SAVE_CONVERSATION = APP_URL + "/ciConsProposalInf.do?saveCiConsProposalDetail";
	public static String SAVE_PROPOSAL = APP_URL + "/ciConsProposalInf.do?saveCiConsProposal";
	/**
	 * CONTENTLIST and UNCOUNTENTLIST differ only by the "un" in their keys.
	 */
	public static String CONTENTLIST = APP_URL + "/comServiceInf.do?getcontentList";
	public static String SAVEBROWSE = APP_URL + "/comServiceInf.do?saveBrowse";
	public static String SERVERPAGELIST = APP_URL + "/comServiceInf.do?getServerPageList";

	/**
	 * The key getBussinessClassList is spelled as shown; the field name APPLYFOR does not reflect
	 * it.
	 */
	public static String APPLYFOR = APP_URL + "/comServiceInf.do?getBussinessClassList";
	public static String REPAIRLIST = APP_URL + "/comServiceInf.do?getRepairList";
	public static String REPAIRDATA = APP_URL + "/comServiceInf.do?getRepairData";
	public static String COMPLAINTDETAIL = APP_URL + "/comServiceInf.do?getComplaintDataList";
	/**
	 * Version lookup on comServiceInf.do, built from APP_URL like the other endpoints here.
	 */
	public static String APP_VERSION = APP_URL + "/comServiceInf.do?getNewestVersion";
	public static String WEATHER = APP_URL + "/platformInf.do?getWeather";
	/**
	 * The status, list, add and cancel collection actions all live on cloudBooksInf.do.
	 */
	public static String BOOK_FAVOR_STATUS = APP_URL + "/cloudBooksInf.do?getCollectionBookDataList";
	public static String BOOK_FAVOR_LIST = APP_URL + "/cloudBooksInf.do?getCollectionBookList";
	public static String ADD_BOOK_FAVOR = APP_URL + "/cloudBooksInf.do?addCollection";
	public static String CANCEL_BOOK_FAVOR = APP_URL + "/cloudBooksInf.do?cancelCollection";
	/**
	 * APPLY_BIZ uses getData, UPLOAD_APPLIED_IMAGES uses saveServicePicData and SAVE_APPLIED uses
	 * submitData, all on comServiceInf.do.
	 */
	public static String APPLY_BIZ = APP_URL + "/comServiceInf.do?getData";
	public static String UPLOAD_APPLIED_IMAGES = APP_URL + "/comServiceInf.do?saveServicePicData";
	public static String SAVE_APPLIED = APP_URL + "/comServiceInf.do?submitData";
	/**
	 * Same key as MODLUENEWS, but sent to platformNewsInf.do.
	 */
	public static String MODULENEWS = APP_URL + "/platformNewsInf.do?getModuleNews";

	/**
	 * APPLYFORME and MELIVE share comServiceInf.do with the other service endpoints.
	 */
	public static String APPLYFORME = APP_URL + "/comServiceInf.do?getMyApplyList";
	public static String MELIVE = APP_URL + "/comServiceInf.do?getServiceDataList";
	/**
	 * The only field on the appBusinessEva.do controller.
	 */
	public static String MAKEBUSIEVA = APP_URL + "/appBusinessEva.do?makeBusiEva";
	public static String NEWSCONTENT = APP_URL + "/platformNewsInf.do?getNewsContent";
	public static String MODUELPAGELIST = APP_URL + "/comServiceInf.do?getModulePageList";

	/**
	 * The jformStaffLeave.do controller serves many fields beyond leave: company membership, MAC
	 * binding, monthly and department sign records, rankings, regions, video addresses, roles and
	 * street checks.
	 */
	public static String CHECK_USER_PARTICIPATION = APP_URL + "/jformStaffLeave.do?ifEnterCompany";
	public static String COMPANY_LIST = APP_URL + "/jformStaffLeave.do?getCompanyList";
	public static String COMPANY_DEPT_LIST = APP_URL + "/jformStaffLeave.do?getDeptList";
	/**
	 * SAVE_MAC stores a MAC address, CHANGMAC updates it and ISBOUNDMAC checks the binding; all
	 * three are on jformStaffLeave.do.
	 */
	public static String SAVE_MAC = APP_URL + "/jformStaffLeave.do?saveMacAddress";
	public static String ADD_USER_TO_COMPANY = APP_URL + "/jformStaffLeave.do?applyEnter";
	public static String SIGN_MONTH_LIST = APP_URL + "/jformStaffLeave.do?getMonthSign";
	public static String SIGN_DETAIL = APP_URL + "/jformStaffLeave.do?getSignDetail";

	/**
	 * The leave endpoints that follow share jformStaffLeave.do: types, save, own list, the audit
	 * list, audit and remove.
	 */
	public static String SIGN_DEPT_LIST = APP_URL + "/jformStaffLeave.do?getDeptSigns";
	public static String LEAVE_TYPE_LIST = APP_URL + "/jformStaffLeave.do?getLeaveType";
	public static String SAVE_LEAVE = APP_URL + "/jformStaffLeave.do?saveLeaveMessage";
	public static String MY_LEAVE_LIST = APP_URL + "/jformStaffLeave.do?getSelfLeavePaper";
	public static String AUDIT_LEAVE_LIST = APP_URL + "/jformStaffLeave.do?getWaitCheckList";
	public static String AUDIT_LEAVE = APP_URL + "/jformStaffLeave.do?checkLeave";
	public static String REMOVE_LEAVE = APP_URL + "/jformStaffLeave.do?deleteLeaves";
	/**
	 * The trailing "2" in getModuleList2 belongs to the action key, as it does in HOMEPAGE's
	 * getHomePageList2.
	 */
	public static String MODULE_LIST = APP_URL + "/generalInf.do?getModuleList2";
	public static String EARLYRANK = APP_URL + "/jformStaffLeave.do?getEarlyRank";
	public static String ANYRANK = APP_URL + "/jformStaffLeave.do?getAnyRank";
	public static String HOMEPAGE = APP_URL + "/comServiceInf.do?getHomePageList2";
	/**
	 * Sends the key realNameAuth to generalInf.do.
	 */
	public static String SMRZ = APP_URL + "/generalInf.do?realNameAuth";
	public static String CHANGMAC = APP_URL + "/jformStaffLeave.do?updateMacAddress";
	public static String ISBOUNDMAC = APP_URL + "/jformStaffLeave.do?ifStaffBound";
	public static String CHANGE_COMPANY = APP_URL + "/jformStaffLeave.do?updateCompany";
	/**
	 * BINDING_MOBILE and CHANGE_MOBILE both use generalInf.do, with the keys bindingMobile and
	 * changeMobile.
	 */
	public static String BINDING_MOBILE = APP_URL + "/generalInf.do?bindingMobile";
	public static String CHANGE_MOBILE = APP_URL + "/generalInf.do?changeMobile";
	/**
	 * The sqbgBjryInfoController.do controller serves GJJCX, ZYZXH, ZYZLHYG, LJFL, SAVE_AZBJ,
	 * ABOUT_US, FORM_OF_RESCUE, FORM_LIST_02 and JY.
	 */
	public static String GJJCX = APP_URL + "/sqbgBjryInfoController.do?getGjjInfo";
	public static String ZYZXH = APP_URL + "/sqbgBjryInfoController.do?getZyz1";
	public static String ZYZLHYG = APP_URL + "/sqbgBjryInfoController.do?getZyz2";
	/**
	 * Same controller as SIGN_UP, with the key saveUserPic.
	 */
	public static String SAVEAVATAR = APP_URL + "/appRegUser.do?saveUserPic";
	public static String LJFL = APP_URL + "/sqbgBjryInfoController.do?getLaj";

	public static String ENTERSTREET = APP_URL + "/jformStaffLeave.do?ifEnterStreet";
	/**
	 * SAVE_CJR, FORM_LIST_01, FORM_OF_DISABLED and PERSON_INFO share the sqbgCjrInfoController.do
	 * controller.
	 */
	public static String SAVE_CJR = APP_URL + "/sqbgCjrInfoController.do?saveCjrInfo";
	public static String SAVE_AZBJ = APP_URL + "/sqbgBjryInfoController.do?saveBjryInfo";
	public static String ABOUT_US = APP_URL + "/sqbgBjryInfoController.do?aboutUs";
	public static String REGIONLIST = APP_URL + "/jformStaffLeave.do?getRegionList";
	public static String VIDEO_LIST = APP_URL + "/jformStaffLeave.do?getWatchAddress";
	/**
	 * Unlike the neighbouring jformStaffLeave.do fields, this one uses
	 * allPlatformModuleNewsController.do.
	 */
	public static String NEWS_LIST = APP_URL + "/allPlatformModuleNewsController.do?getZxList";
	public static String SAVEREPAIRT = APP_URL + "/comServiceInf.do?saveRepairData";
	/**
	 * SAVE_WGXC, FORM_OF_GRID and FORM_LIST_03 share the sqbgXcsjInfoController.do controller.
	 */
	public static String SAVE_WGXC = APP_URL + "/sqbgXcsjInfoController.do?saveXcsjInfo";
	/**
	 * FORM_LIST_01 to FORM_LIST_04 each reach a different controller. The number in the field name
	 * orders the fields and says nothing about the endpoint.
	 */
	public static String FORM_LIST_01 = APP_URL + "/sqbgCjrInfoController.do?getCjrInfoList";
	public static String FORM_OF_DISABLED = APP_URL + "/sqbgCjrInfoController.do?getCjrInfo";
	public static String FORM_OF_RESCUE = APP_URL + "/sqbgBjryInfoController.do?getBjryInfo";
	public static String FORM_OF_GRID = APP_URL + "/sqbgXcsjInfoController.do?getXcsjInfo";
	public static String FORM_LIST_02 = APP_URL + "/sqbgBjryInfoController.do?getBjryInfoList";
	public static String FORM_LIST_03 = APP_URL + "/sqbgXcsjInfoController.do?getXcsjInfoList";
	/**
	 * The csHouseholdController.do controller serves the person, statistics, floor and building
	 * fields that follow. Their keys differ in small ways, such as getSqtjList versus
	 * getSqtjListNew.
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
	 * SQLSIT, WGLSIT, LHLSIT, DYLSIT and FJLSIT are generalInf.do list lookups. FJLSIT and FJLIST
	 * hold identical strings but are separate fields, so reassigning one leaves the other
	 * unchanged.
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
	/**
	 * Despite its short name, this field saves through sqbgBjryInfoController.do with the key
	 * saveLife.
	 */
	public static String JY = APP_URL + "/sqbgBjryInfoController.do?saveLife";
	/**
	 * The only field on the appModuleTimesController.do controller.
	 */
	public static String MODULETIMES = APP_URL + "/appModuleTimesController.do?saveModuleTimes";

	public static String QIDLISTID = APP_URL + "/csHouseholdController.do?getQldListById";
	public static String JDTJ_LIST_BYDATA = APP_URL + "/csHouseholdController.do?getJdtjListByData";
	/**
	 * Same controller as SIGN_UP, with the key loginOut.
	 */
	public static String LOGIN_OUT = APP_URL + "/appRegUser.do?loginOut";
	public static String SAVE_PHONE_TOKEN = APP_URL + "/appRegUser.do?savePhoneType";
	/**
	 * DXXINFOLIST, DYXXINFO and SAVE_DYXXINFO share sqbgDyxxInfoController.do. The list key is
	 * getDyxxInfoList, whatever the field name.
	 */
	public static String DXXINFOLIST = APP_URL + "/sqbgDyxxInfoController.do?getDyxxInfoList";
	public static String DYXXINFO = APP_URL + "/sqbgDyxxInfoController.do?getDyxxInfo";
	public static String SAVE_DYXXINFO = APP_URL + "/sqbgDyxxInfoController.do?saveDyxxInfo";
	/**
	 * The tSLinkController.do link lists that follow differ only in their keys.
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
	 * SAVEINFO, EMERGENCY_LIST, REPATE_CALL, EMERGENCYINFO, NEILIST_JY and LXR_LIST share
	 * emergencyInfoController.do.
	 */
	public static String SAVEINFO = APP_URL + "/emergencyInfoController.do?saveEmergencyInfo";
	public static String EMERGENCY_LIST = APP_URL + "/emergencyInfoController.do?getEmergencyInfoList";
	public static String REPATE_CALL = APP_URL + "/emergencyInfoController.do?ifRepeatEmergency";
	public static String EMERGENCYINFO = APP_URL + "/emergencyInfoController.do?getEmergencyInfo";

	/**
	 * NEILIST sends the same key, getNeiList, to csHouseholdController.do, so the two fields reach
	 * different endpoints.
	 */
	public static String NEILIST_JY = APP_URL + "/emergencyInfoController.do?getNeiList";
	public static String LXR_LIST = APP_URL + "/emergencyInfoController.do?getLxrList";
	/**
	 * Uses getSqtjListNew, while SQTJ_LIST uses getSqtjList on the same controller.
	 */
	public static String SQ_LIST = APP_URL + "/csHouseholdController.do?getSqtjListNew";
	public static String SQLIST_GRID = APP_URL + "/csHouseholdController.do?getSqtjListByGridId";
	public static String PERSON_FIRST = APP_URL + "/csHouseholdController.do?getPersonFirst";
	public static String PERSON_PIC = APP_URL + "/csHouseholdController.do?savePersonJcPic";
	public static String BUILDING_TJ = APP_URL + "/csHouseholdController.do?getTjByBuildingId";

	/**
	 * Sends getWgListByUserId to generalInf.do; WGLSIT sends getWgList there.
	 */
	public static String WG_LIST_USER = APP_URL + "/generalInf.do?getWgListByUserId";
	/**
	 * The cllBusCollectionController.do controller holds the check, delete, get, save and search
	 * actions that follow.
	 */
	public static String IF_COLLECT = APP_URL + "/cllBusCollectionController.do?ifUserCollection";
	public static String DELETE_COLLECT = APP_URL + "/cllBusCollectionController.do?delUserCollection";
	public static String GET_COLLECT = APP_URL + "/cllBusCollectionController.do?getUserCollection";
	public static String SAVE_COLLECT = APP_URL + "/cllBusCollectionController.do?saveUserCollection";
	public static String SEARCH_LINE_STATION = APP_URL + "/cllBusCollectionController.do?searchLineStation";

	/**
	 * The sspTbdInfoController.do controller serves the department, notice list, auth check,
	 * detail, comment and read-mark actions.
	 */
	public static String DEPT_LIST = APP_URL + "/sspTbdInfoController.do?getZzbmList";
	public static String CASE_NOTICE_LIST = APP_URL + "/sspTbdInfoController.do?getTbdList";
	public static String CHECK_AUTH = APP_URL + "/sspTbdInfoController.do?doHaveAuth";
	public static String CASE_NOTICE_DETAIL = APP_URL + "/sspTbdInfoController.do?getDetail";
	public static String SAVE_CASE_COMMENT = APP_URL + "/sspTbdInfoController.do?saveYj";
	public static String READ_CASE = APP_URL + "/sspTbdInfoController.do?changeRead";

	/**
	 * MY_SELECTED_FUNC, MY_UNSELECTED_FUNC and SAVE_FUNC share syCygnInfoController.do.
	 */
	public static String MY_SELECTED_FUNC = APP_URL + "/syCygnInfoController.do?getUserOfenMenu";
	public static String MY_UNSELECTED_FUNC = APP_URL + "/syCygnInfoController.do?getAllMenu";
	public static String SAVE_FUNC = APP_URL + "/syCygnInfoController.do?saveOfenMenu";
	/**
	 * Most attendance actions use kqBkInfoController.do. ATTEND_STATUS and YB_DK use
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
	 * The apiTwoController.do controller serves DEPARTMENT_ROLE_LIST, the two home pages, the news
	 * lists, USER_DEPT and USER_DEPT1.
	 */
	public static String DEPARTMENT_ROLE_LIST = APP_URL + "/apiTwoController.do?getDepartAndRoleList";
	public static String HOME_CITIZEN = APP_URL + "/apiTwoController.do?getHomePageCitizen";
	public static String HOME_GOV = APP_URL + "/apiTwoController.do?getHomePageGov";
	public static String MORE_NEWS = APP_URL + "/apiTwoController.do?getToutiaoList";
	public static String NEWS_POLICES = APP_URL + "/apiTwoController.do?getNewsPoliceList";
	/**
	 * The only field on the appZxybInfoController.do controller.
	 */
	public static String ZXYB_LIST = APP_URL + "/appZxybInfoController.do?getZxybList";
	/**
	 * SAVE_CARINFO, CAR_INFO and CAR_LEGAL share appCarInfoController.do.
	 */
	public static String SAVE_CARINFO = APP_URL + "/appCarInfoController.do?saveCarInfo";
	public static String CAR_INFO = APP_URL + "/appCarInfoController.do?getCarInfo";
	public static String CAR_LEGAL = APP_URL + "/appCarInfoController.do?getCarLegal";
	/**
	 * JXHELPCONTENT, HELP_TYPE and HELP_CONTENT share appHelpTypeController.do.
	 */
	public static String JXHELPCONTENT = APP_URL + "/appHelpTypeController.do?getJxHelpContent";

	public static String HELP_TYPE = APP_URL + "/appHelpTypeController.do?getHelpType";
	public static String HELP_CONTENT = APP_URL + "/appHelpTypeController.do?getHelpContent";
	public static String YB_DK = APP_URL + "/kqGroupInfoController.do?getYbKqTimeByDate";
	/**
	 * DISABLED_INFO, DISABLED_LIST, DISABLED_LEADER and DISABLED_JD share
	 * disabledBasicInfoController.do.
	 */
	public static String DISABLED_INFO = APP_URL + "/disabledBasicInfoController.do?getDisabledInfo";
	public static String DISABLED_LIST = APP_URL + "/disabledBasicInfoController.do?getDisabledList";
	public static String USER_DEPT = APP_URL + "/apiTwoController.do?getUserDept";
	public static String DISABLED_LEADER = APP_URL + "/disabledBasicInfoController.do?getDisabledLeader";

	public static String DISABLED_JD = APP_URL + "/disabledBasicInfoController.do?getDisabledJd";
	/**
	 * The dztzSmallPlaceController.do fields include sibling lists whose keys end in Wbj, Wgy, Sq
	 * and Jd. Those suffixes recur on the ofc controllers below.
	 */
	public static String SMALL_PLACE_INFO = APP_URL + "/dztzSmallPlaceController.do?getSmallPlaceInfo";
	public static String SAVE_SMALL_PLACE_INFO = APP_URL + "/dztzSmallPlaceController.do?saveSmallPlaceInfo";
	public static String SMALL_PLACE_WBJ = APP_URL + "/dztzSmallPlaceController.do?getSmallPlaceWbj";
	public static String SMALL_PLACE_WGY = APP_URL + "/dztzSmallPlaceController.do?getSmallPlaceWgy";
	public static String SMALL_PLACE_SQ = APP_URL + "/dztzSmallPlaceController.do?getSmallPlaceSq";
	public static String SMALL_PLACE_JD = APP_URL + "/dztzSmallPlaceController.do?getSmallPlaceJd";
	public static String SMALL_PLACE_LIST = APP_URL + "/dztzSmallPlaceController.do?getSmallPlaceList";
	/**
	 * The ofcFemeRecController.do fields end here with FEMERECLIST. FENERECWBJ is spelled that
	 * way, but its key is getOfcFemeRecWbj.
	 */
	public static String FEMERECINFO = APP_URL + "/ofcFemeRecController.do?saveOfcFemeRecInfo";
	public static String FEMERECINFO_DETAIL = APP_URL + "/ofcFemeRecController.do?getOfcFemeRecInfo";
	public static String FENERECWBJ = APP_URL + "/ofcFemeRecController.do?getOfcFemeRecWbj";

	public static String FEMERECJD = APP_URL + "/ofcFemeRecController.do?getOfcFemeRecJd";
	public static String FEMERECLIST = APP_URL + "/ofcFemeRecController.do?getOfcFemeRecList";
	/**
	 * A complete literal URL on its own host, not tied to APP_URL or any of the HOME_URL bases.
	 */
	public static String OA_LOGIN_ADDRESS = "http://203.0.113.4/eoffice10/client/app/web/login.html";
	/**
	 * Holds the same string as USER_DEPT. The two are separate fields, so changing one does not
	 * change the other.
	 */
	public static String USER_DEPT1 = APP_URL + "/apiTwoController.do?getUserDept";
	/**
	 * A complete URL with its own port. It does not follow HOST_POSITION.
	 */
	public static String MEETINT_LIST = "http://portal.example:8888/appRegUser.do?getMeetingUserList";
	/**
	 * Written out in full rather than built from a base, so host changes elsewhere in this class
	 * do not reach it.
	 */
	public static String JOIN_MEETINGq = "http://portal.example:8082/xly/app/meeting.do?addRoom";
	/**
	 * A bare host with no scheme, port or path. Whoever uses it has to add those.
	 */
	public static String IP_ADDRESS = "203.0.113.5";

	/**
	 * A plain digit string, not a URL. Code that needs it as a number must parse it.
	 */
	public static String DUAN_KO = "1089";
	/**
	 * A bare host with no scheme, like IP_ADDRESS, held separately from it.
	 */
	public static String HST_SERVER = "203.0.113.2";
	/**
	 * A complete literal URL with its own port and context path, independent of every base in this
	 * class.
	 */
	public static String QUERY_CD_TASK_DETAILLNST = "http://203.0.113.3:8080/xldn/inter/queryCdTaskDetailInSt.do";

	// 客户服务评价
	public static String SAVE_COMPLAINT_PJ = "http://portal.example:8888/casPhotoInf.do?saveComplaintPj";
	// 客户服务差评件
	public static String QUERY_COMPLAINT_PJ_BAD = APP_URL + "/casPhotoInf.do?queryComplaintPjBad";
	// 客户服务好评件
	public static String QUERY_COMPLAINT_PJ_GOOD = APP_URL + "/casPhotoInf.do?queryComplaintPjGood";
	// 客户服务差评件明细
	public static String QUERY_COMPLAINT_PJ_BAD_MX = APP_URL + "/casPhotoInf.do?queryComplaintPjBadMx";
	// 客户服务好评件明细
	public static String QUERY_COMPLAINT_PJ_GOOD_MX = APP_URL + "/casPhotoInf.do?queryComplaintPjGoodMx";
	// 客户服务评价明细
	public static String QUERY_COMPLAINT_PJ_MX = APP_URL + "/casPhotoInf.do?queryComplaintPjMx";
	// 政务服务网业务接口地址
	public static String HOME_URL2 = "http://portal.example:8082/xly/";
	/**
	 * Ends with "/", so the paths appended to it start without a slash. Many of those end in "?",
	 * ready for "key=value" parameters added directly. It is not taken from HOSTS, so
	 * HOST_POSITION does not affect any endpoint built on it.
	 */
	public static String HOME_URL = "https://portal.example/xly/";
	/**
	 * Used only by LINES1 and GET_ITEM_LISTS. GET_ITEM_LISTS has the same path as ITEM_LIST and
	 * GET_ITEM_LIST but this base. HOME_URL2 above serves the lawyer, video, preset and
	 * weather-point endpoints further down. Each base has to stay declared above the fields that
	 * use it, because Java rejects such forward references.
	 */
	public static String HOME_URL1 = "http://portal.example:9999/xlhr/";
	// app_首页_公民通道
	public static String HOME_CITIZEN_MODULE = HOME_URL + "app/channel/getHomePageBmfwChannelList.html";
	// app_首页_公务通道
	public static String HOME_OFFICAL_MODULE = HOME_URL + "app/channel/getHomePageZwbgChannelList.html";
	// app_服务页_公民通道
	public static String SERVICE_CITIZEN_MODULE = HOME_URL + "app/channel/getServicePageBmfwChannelList.html";
	// app_服务页_公务通道
	public static String SERVICE_OFFICAL_MODULE = HOME_URL + "app/channel/getServicePageZwbgChannelList.html";
	// app_新闻资讯_本地资讯
	public static String NEWS_XLZX = HOME_URL + "app/news/getNewsXlzxList.html";
	// app_新闻资讯_县委政务
	public static String NEWS_XLYW = HOME_URL + "app/news/getNewsXlywList.html";
	// app_新闻资讯_国内新闻
	public static String NEWS_GNXW = HOME_URL + "app/news/getNewsGnxwList.html";
	// app_新闻资讯_国际新闻
	public static String NEWS_GJXW = HOME_URL + "app/news/getNewsGjxwList.html";
	// 人事局业务接口地址
	public static String LINES1 = HOME_URL1 + "app/job/getJobListPage.html?";
	// 首页菜单
	public static String HOME_PAGE_CHANNELLIST = HOME_URL + "app/channel/getHomePageChannelList.html?";
	// 字典列表
	public static String ITEM_LIST = HOME_URL + "app/sysparam/getItemList.html?";
	// 根据上级主键查询服务專題列表
	public static String SUB_CHANNEL_LIST_BY_PARENT = HOME_URL + "app/channel/getSubChannelListByParentId_NEW.html?";
	// app_首页菜单_根据用户id
	public static String HOME_PAGE_CHANNELLIST_BYUSERID = HOME_URL
			+ "app/channelappuser/getHomePageChannelListByUserId.html?";
	// 服务页菜单
	public static String SERVICE_PAGE_CHANNELLIST = HOME_URL + "app/channel/getServicePageChannelList.html?";
	// 保存app频道用户
	public static String SAVE_CHANNEL_APP_USER = HOME_URL + "app/channelappuser/saveChannelAppUser.html?";
	// 获取app频道用户
	public static String CHANNEL_APP_USER = HOME_URL + "app/channelappuser/getChannelAppUser.html?";
	// 根据参数编码配置获取一个参数值
	public static String SYS_PARM_NEW = HOME_URL + "app/sysparam/getSysParam_NEW.html?";
	// 新增企业信息
	public static String INSERT_ENTERPRISE_NEW = HOME_URL + "app/enterpriseNew/insertEnterpriseNew.html?";
	// 获取企业信息
	public static String GET_ENTERPRISEINFO = HOME_URL + "client/getEnterpriseInfo.do?";
	// 企业信息列表
	public static String GET_ENTERPRISE_NEWLIST = HOME_URL + "app/enterpriseNew/getEnterpriseNewList.html?";
	// 字典列表
	public static String GET_ITEM_LIST = HOME_URL + "app/sysparam/getItemList.html?";
	// 网上申请，保存工商业务申请新增
	public static String INSERT_ENTERPRISE_SQ = HOME_URL + "app/enterprisesq/insertEnterpriseSq.html?";
	// 查询工商业务申请列表
	public static String GET_ENTERPRISE_SQLISTPAGE = HOME_URL + "app/enterprisesq/getEnterpriseSqListPage.html?";
	// 根据主键返回工商业务申请明细
	public static String GET_ENTERPRISE_SQBYID = HOME_URL + "app/enterprisesq/getEnterpriseSqById.html?";
	// 字典列表
	public static String GET_ITEM_LISTS = HOME_URL1 + "app/sysparam/getItemList.html?";
	// 保存就市申请
	public static String INSERT_JSSQ = HOME_URL + "app/jssq/insertJssq.html?";
	// 查询就市申请列表
	public static String JSSQ_LIST_PAGE = HOME_URL + "app/jssq/getJssqListPage.html?";
	// 就市申请明细
	public static String JSSQ_BYID = HOME_URL + "app/jssq/getJssqById.html?";
	// 信访登记部分接口[
	// 信访登记_接待部门（待接收及已接收件）
	public static String DISPUTE_WBJ = APP_URL + "/ofcDisputeResultStatController.do?getOfcDisputeWbj";
	// 信访登记_时访时（待审批件）
	public static String DISPUTE_SFS = APP_URL + "/ofcDisputeResultStatController.do?getOfcDisputeSfs";
	// 信访登记 首页
	public static String DISPUTE_LIST = APP_URL + "/ofcDisputeResultStatController.do?getOfcDisputeList";
	// 时访时下拉列表获取
	public static String SFS_COMBO = APP_URL + "/ofcDisputeResultStatController.do?getSfsCombo";
	// 所属类型根节点
	public static String TYPE_ROOT = APP_URL + "/ofcDisputeResultStatController.do?getTypeRoot";
	// 获取子节点
	public static String TYPE_CHILDREN = APP_URL + "/ofcDisputeResultStatController.do?getTypeChildren";
	// 保存表单及接收件
	public static String SAVE_DISPUTE_DETAIL = APP_URL + "/ofcDisputeResultStatController.do?saveOfcDisputeDetail";
	// 获取表单信息
	public static String DISPUTE_DETAIL = APP_URL + "/ofcDisputeResultStatController.do?getOfcDisputeDetail";
	// 信访登记部分接口]
	// 纠纷调解登记部分接口[
	// 纠纷调解登记_接待部门（待接收及已接收件）
	public static String PLAYREGJD = APP_URL + "/ofcPlayRegController.do?getOfcPlayRegJd";
	// 纠纷调解登记_社区网格（待审批件）
	public static String PLAYREGWBJ = APP_URL + "/ofcPlayRegController.do?getOfcPlayRegWbj";
	// 纠纷调解登记首页
	public static String PLAYREGLIST = APP_URL + "/ofcPlayRegController.do?getOfcPlayRegList";
	// 获取表单信息
	public static String PLAYREGINFO = APP_URL + "/ofcPlayRegController.do?getOfcPlayRegInfo";
	// 保存表单及接收件
	public static String SAVEOFCPLAYREGINGO = APP_URL + "/ofcPlayRegController.do?saveOfcPlayRegInfo";
	// 纠纷调解登记部分接口]
	// 矛盾纠纷摸排部分接口[
	// 矛盾纠纷接口_镇级部门接递件（待接收件）
	public static String ZGINFOWBJ = APP_URL + "/ofcZgInfoController.do?getOfcZgInfoWbj";
	// 矛盾纠纷接口_街道部门接递件（待接收件）
	public static String ZGZINFOJZD = APP_URL + "/ofcZgInfoController.do?getOfcZgInfoJd";
	// 新增
	public static String SAVEOFCZGINFO = APP_URL + "/ofcZgInfoController.do?saveOfcZgInfo";
	// 首页
	public static String ZGINFOLIST = APP_URL + "/ofcZgInfoController.do?getOfcZgInfoList";
	// 矛盾纠纷摸排部分接口]
	// 名单管理部分接口[
	// 名单管理摸排_党委组织部接递件（待接收及已接递件）
	public static String NAMESWBJ = APP_URL + "/ofcBig3WorkController.do?getNamesWbj";
	// 名单管理街道接递件（待接收件）
	public static String NAMESJD = APP_URL + "/ofcBig3WorkController.do?getNamesJd";
	// 名单管理社区网格（待核实件）
	public static String NAMESSQ = APP_URL + "/ofcBig3WorkController.do?getNamesSq";
	// 新增
	public static String SAVENAMESDETAIL = APP_URL + "/ofcBig3WorkController.do?saveNamesDetail";
	// 详细信息
	public static String GETNAMESDETAIL = APP_URL + "/ofcBig3WorkController.do?getNamesDetail";
	// 名单管理部分接口]
	// 上访人员稳定排查部分稳定工作数据部分浏览列表接口[
	public static String ACTWBJ = APP_URL + "/ofcBig3ActController.do?getActWbj";
	/**
	 * The Act lists use ofcBig3ActController.do, while the Work lists share
	 * ofcBig3WorkController.do with the names fields above. Each family repeats the Wbj, Jd and Sq
	 * key suffixes.
	 */
	public static String ACTJD = APP_URL + "/ofcBig3ActController.do?getActJd";
	/**
	 * Sibling of ACTWBJ and ACTJD; only the Sq suffix of the key differs.
	 */
	public static String ACTSQ = APP_URL + "/ofcBig3ActController.do?getActSq";
	/**
	 * From here on the key suffix changes to Work, while the controller matches the names fields
	 * above.
	 */
	public static String WORKWBJ = APP_URL + "/ofcBig3WorkController.do?getWorkWbj";
	public static String WORKJD = APP_URL + "/ofcBig3WorkController.do?getWorkJd";
	public static String WORKSQ = APP_URL + "/ofcBig3WorkController.do?getWorkSq";
	/**
	 * The detail fetch for this group, on ofcBig3WorkController.do.
	 */
	public static String WORKDETAIL = APP_URL + "/ofcBig3WorkController.do?getWorkDetail";

	// 上访人员稳定排查部分稳定工作数据部分浏览列表接口]
	// 常委领导批示处理情况分析录入部分接口[
	public static String SECRWORKWBJ = APP_URL + "/ofcSecrWorkController.do?getSecrWorkWbj";
	/**
	 * SECRWORKWBJ, SECRWORKJD, SAVEOFCSECRWORK and SECRWORKSQ share ofcSecrWorkController.do.
	 */
	public static String SECRWORKJD = APP_URL + "/ofcSecrWorkController.do?getSecrWorkJd";
	/**
	 * The only save action on ofcSecrWorkController.do.
	 */
	public static String SAVEOFCSECRWORK = APP_URL + "/ofcSecrWorkController.do?saveOfcSecrWork";
	public static String SECRWORKSQ = APP_URL + "/ofcSecrWorkController.do?getSecrWorkSq";

	// 常委领导批示处理情况分析录入部分接口]
	// 统战模块接口[
	// 获取统战工作统计表
	public static String TOTALL_INFO = APP_URL + "/ofcNonpartyRegController.do?getTotalInfo";
	// 统战-统战工作-民族统计表审批的
	public static String UNTIEDLEAD = APP_URL + "/ofcMinorityRsdtStatController.do?getOfcMinorityRsdtWbj";
	// 待填报
	public static String UNTIEDCOMTWO = APP_URL + "/ofcMinorityRsdtStatController.do?getOfcMinorityRsdtTj";
	// 已登记
	public static String UNTIEDROWTHREE = APP_URL + "/ofcMinorityRsdtStatController.do?getOfcMinorityRsdtJd";
	// 统战工作-非党人员基本情况统计表（社区汇总）
	public static String UNITEDFRONTWG = APP_URL + "/ofcNonpartyRegController.do?getOfcNonpartyRegListBySq";
	/**
	 * Pairs with UNITEDFRONTWG on the same controller: BySq versus ByWg. The same pairing repeats
	 * for overseas, non-party person and religious place lists.
	 */
	public static String UNITEDFRONTWGONE = APP_URL + "/ofcNonpartyRegController.do?getOfcNonpartyRegListByWg";
	/**
	 * On ofcMinorityRsdtStatController.do, like UNTIEDLEAD, UNTIEDCOMTWO and the THREE fields.
	 */
	public static String UNTIEDCOMMUNITY = APP_URL + "/ofcMinorityRsdtStatController.do?getOfcMinorityRsdtList";
	/**
	 * In this block the number word in a field name follows the controller. FOUR is
	 * ofcMinorityFlowStatController.do, FIVE is religious places, SIX is overseas, SEVEN is
	 * non-party persons, EIGHT is the muslim food subsidy and THREE is minority residents.
	 */
	public static String UNTIEDWGFOUR = APP_URL + "/ofcMinorityFlowStatController.do?getOfcMinorityFlowList";
	public static String UNTIEDWGSIX = APP_URL + "/ofcOverseasChineseController.do?getOfcOverseasListBySq";
	public static String UNTIEDWGSIXWG = APP_URL + "/ofcOverseasChineseController.do?getOfcOverseasListByWg";
	public static String UNTIEDWGSEVEN = APP_URL + "/ofcNonpartyPersonRegController.do?getOfcNonpartyPersonListBySq";
	public static String UNTIEDWGSEVENWG = APP_URL + "/ofcNonpartyPersonRegController.do?getOfcNonpartyPersonListByWg";
	/**
	 * The list endpoint for the EIGHT family, on ofcMuslimFoodSubsidyStatController.do.
	 */
	public static String UNTIEDWGEIGHT = APP_URL + "/ofcMuslimFoodSubsidyStatController.do?getOfcMuslimList";
	// 详情接口
	public static String DETAILTHREE = APP_URL + "/ofcMinorityRsdtStatController.do?getOfcMinorityRsdtDetail";
	/**
	 * Each detail field goes to its family's controller with a get...Detail key.
	 */
	public static String DETAILFOUR = APP_URL + "/ofcMinorityFlowStatController.do?getOfcMinorityFlowDetail";
	public static String DETAILSIX = APP_URL + "/ofcOverseasChineseController.do?getOfcOverseasDetail";
	public static String DETAILSEVEN = APP_URL + "/ofcNonpartyPersonRegController.do?getOfcNonpartyPersonDetail";
	public static String DETAILEIGHT = APP_URL + "/ofcMuslimFoodSubsidyStatController.do?getOfcMuslimDetail";

	// 详情页面及保存的接口
	public static String UNTIEDDETAIL = APP_URL + "/ofcNonpartyRegController.do?getOfcNonpartyRegDetail";
	/**
	 * The save for the un-numbered family, on ofcNonpartyRegController.do.
	 */
	public static String ADD = APP_URL + "/ofcNonpartyRegController.do?saveOfcNonpartyRegDetail";
	public static String ADDTHREE = APP_URL + "/ofcMinorityRsdtStatController.do?saveOfcMinorityRsdtDetail";
	public static String ADDFOUR = APP_URL + "/ofcMinorityFlowStatController.do?saveOfcMinorityFlowDetail";
	public static String ADDSIX = APP_URL + "/ofcOverseasChineseController.do?saveOfcOverseasDetail";
	/**
	 * Its key is saveOfcNonpartyRegDetail, the same as ADD's, but it goes to
	 * ofcNonpartyPersonRegController.do. The strings on both sides match that way.
	 */
	public static String ADDSEVEN = APP_URL + "/ofcNonpartyPersonRegController.do?saveOfcNonpartyRegDetail";
	/**
	 * The save for the EIGHT family.
	 */
	public static String ADDEIGHT = APP_URL + "/ofcMuslimFoodSubsidyStatController.do?saveOfcMuslimDetail";

	// 统战工作-非党人员基本情况统计表（社区网格）主页面的接口
	public static String UNITEDFRONTLEAD = APP_URL + "/ofcNonpartyRegController.do?getOfcNonpartyRegWbj";
	/**
	 * Across these families, ROW fields use a key ending in Jd, LEAD fields one ending in Wbj, and
	 * COM or COMMUNITY fields one ending in Sq. UNTIEDCOMTWO is the exception, ending in Tj.
	 */
	public static String UNITEDFRONTROW = APP_URL + "/ofcNonpartyRegController.do?getOfcNonpartyRegJd";
	/**
	 * The Sq sibling of UNITEDFRONTLEAD and UNITEDFRONTROW on ofcNonpartyRegController.do.
	 */
	public static String UNITEDFRONTCOMMUNITY = APP_URL + "/ofcNonpartyRegController.do?getOfcNonpartyRegSq";
	public static String UNTIEDLEADFOUR = APP_URL + "/ofcMinorityFlowStatController.do?getOfcMinorityFlowWbj";
	public static String UNTIEDROWFOUR = APP_URL + "/ofcMinorityFlowStatController.do?getOfcMinorityFlowJd";
	/**
	 * FIVE family on ofcReligiousPlaceRegController.do, with the key getOfcReligiousPlaceJd.
	 */
	public static String UNTIEDROWFIVE = APP_URL + "/ofcReligiousPlaceRegController.do?getOfcReligiousPlaceJd";
	public static String UNTIEDLEADFIVE = APP_URL + "/ofcReligiousPlaceRegController.do?getOfcReligiousPlaceWbj";

	// 统战工作-宗教场所摸底-社区汇总
	public static String UNITEDFRONTWGFIVE = APP_URL + "/ofcReligiousPlaceRegController.do?getOfcNonpartyRegListBySq";
	/**
	 * Uses getOfcReligiousPlaceListByWg, while its BySq sibling just above sends
	 * getOfcNonpartyRegListBySq to this same controller.
	 */
	public static String UNITEDFRONTWGFIVEONE = APP_URL + "/ofcReligiousPlaceRegController.do?getOfcReligiousPlaceListByWg";

	/**
	 * The save for the religious place family; DETAILFIVE is its read counterpart.
	 */
	public static String ADDFIVE = APP_URL + "/ofcReligiousPlaceRegController.do?saveOfcReligiousPlaceDetail";
	public static String DETAILFIVE = APP_URL + "/ofcReligiousPlaceRegController.do?getOfcReligiousPlaceDetail";
	/**
	 * The EIGHT family's Jd and Wbj lists are declared here, apart from its list and detail fields
	 * above.
	 */
	public static String UNTIEDROWEIGHT = APP_URL + "/ofcMuslimFoodSubsidyStatController.do?getOfcMuslimJd";
	public static String UNTIEDLEADEIGHT = APP_URL + "/ofcMuslimFoodSubsidyStatController.do?getOfcMuslimWbj";
	/**
	 * UNTIEDLEADSIX and UNTIEDROWSIX complete the overseas family's Wbj and Jd keys.
	 */
	public static String UNTIEDLEADSIX = APP_URL + "/ofcOverseasChineseController.do?getOfcOverseasWbj";
	public static String UNTIEDROWSIX = APP_URL + "/ofcOverseasChineseController.do?getOfcOverseasJd";
	/**
	 * The SEVEN family's Sq key is getOfcNonpartyPersonSq on ofcNonpartyPersonRegController.do.
	 */
	public static String UNITEDFRONTCOMMUNITYSEVEN = APP_URL + "/ofcNonpartyPersonRegController.do?getOfcNonpartyPersonSq";
	/**
	 * The FIVE family's Sq entry, following the COM naming.
	 */
	public static String UNTIEDCOMFIVE = APP_URL + "/ofcReligiousPlaceRegController.do?getOfcReligiousPlaceSq";
	public static String UNITEDFRONTCOMMUNITYSIX = APP_URL + "/ofcOverseasChineseController.do?getOfcOverseasSq";
	/**
	 * UNTIEDROWSEVEN and UNTIEDLEADSEVEN close the SEVEN family with its Jd and Wbj keys.
	 */
	public static String UNTIEDROWSEVEN = APP_URL + "/ofcNonpartyPersonRegController.do?getOfcNonpartyPersonJd";
	public static String UNTIEDLEADSEVEN = APP_URL + "/ofcNonpartyPersonRegController.do?getOfcNonpartyPersonWbj";

	// 获取员工信息
	public static String GET_STAFF = "https://staff.example/weapp/getstaff";
	// 更新律师咨询次数
	public static String UPDATE_LAWYERS_CONSULT_COUNT = HOME_URL2 + "app/lawyer/updateLawyerConsultCount.html?";
	// 律师首页列表
	public static String LAWYER_HOME_LIST = HOME_URL2 + "app/lawyer/getLawyerHomeList.html?";
	// 首页主题播报列表
	public static String HOME_PAGE_CHANNELLIST1 = HOME_URL2 + "app/channel/getHomePageChannelList.html?";
	// 服务页专属频道列表
	public static String SERVICE_PAGE_CHANNELLIST1 = HOME_URL2 + "app/channel/getServicePageChannelList.html?";
	// 律师列表分页
	public static String LAWYER_LIST_PAGE = HOME_URL2 + "app/lawyer/getLawyerListPage.html?";
	// 根据id查询律师信息
	public static String LAWYER_BY_ID = HOME_URL2 + "app/lawyer/getLawyerById.html?";
	// 添加律师收藏
	public static String INSERT_LAWYER_COLLECTION = HOME_URL2 + "app/lawyercollection/insertLawyerCollection.html?";
	// 删除律师收藏
	public static String DELETE_LAWYER_COLLECTION = HOME_URL2 + "app/lawyercollection/deleteLawyerCollection.html?";
	// 生成律师评论
	public static String INSERT_LAWYER_APPRAISE = HOME_URL2 + "app/lawyerappraise/insertLawyerAppraise.html?";
	// 判断用户在线状态
	public static String QUERY_USER_ONLINE_STATUS = HOME_URL2 + "app/meeting.do?queryUserOnlineStatus";
	// 获取空闲的视频会议account
	public static String FREE_HST_USER = HOME_URL2 + "app/lawyerhstuser/getFreeHstUser.html?";
	// 保存律师咨询视频会议account
	public static String LAWYER_HST_USER = HOME_URL2 + "app/lawyerhstuser/updateLawyerHstUser.html?";
	// 获取视频根据iteamcode
	public static String GET_VIDEO_ITEM_LIST = HOME_URL2 + "app/jkinfo/getItemList.html?";
	// 实时预览新增
	public static String PREVIEW_URL = HOME_URL2 + "app/jkinfo/getPreviewUrl.html?";
	// 获取角色信息
	public static String VIDEO_ROLE = HOME_URL2 + "app/jkinfo/getJkRole.html?";
	// 控制摄像机
	public static String CONTROL_CAMERA = HOME_URL2 + "app/jkinfo/controlCamera.html?";
	// 抓拍
	public static String CAPTURE_PICTURES = HOME_URL2 + "app/jkinfo/capturePictures.html?";
	// 视频收藏列表
	public static String COLLECTION_LIST_PAGE = HOME_URL2 + "app/jkinfocollection/getJkInfoCollectionListPage.html?";
	// 视频新增收藏
	public static String INSERT_COLLECTION = HOME_URL2 + "app/jkinfocollection/insertJkInfoCollection.html?";
	// 删除视频收藏
	public static String DELECT_COLLECTION = HOME_URL2 + "app/jkinfocollection/deleteJkInfoCollection.html?";
	// 新增视频历史
	public static String INSERT_HISTORY = HOME_URL2 + "app/jkinfohistory/insertJkInfoHistory.html?";
	// 获取视频历史
	public static String GET_HISTORY = HOME_URL2 + "app/jkinfohistory/getJkInfoHistoryList.html?";
	// 视频联级
	public static String INSERT_CADE_HISTORY = HOME_URL2 + "app/jkinfohistory/insertCascadeJkInfoHistory.html?";
	// 根据关键字查询视频
	public static String JKLIST_KEYWORD = HOME_URL2 + "app/jkinfo/getJKListByKeyWord.html?";
	// 获取气象点
	public static String POINT_LIST_PAGE = HOME_URL2 + "app/tqzspoint/getTqzsPointListPage.html?";
	// 根据代码获取气象数据
	public static String TQZS_DATA_CODE = HOME_URL2 + "app/tqzsdata/getTqzsDataByCode.html?";
	// 视频收藏分类新增
	public static String INSERT_COLLECTION_TYPE = HOME_URL2 + "app/jkinfocollectiontype/insertJkInfoCollectionType.html?";
	// 视频收藏分类查询
	public static String COLLECTION_TYPE_LIST = HOME_URL2 + "app/jkinfocollectiontype/getJkInfoCollectionTypeList.html?";
	// 视频收藏分类删除
	public static String DELETE_COLLECTION_TYPE = HOME_URL2 + "app/jkinfocollectiontype/deleteJkInfoCollectionType.html?";
	// 视频收藏分类更新
	public static String UPDATE_COLLECTION_TYPE = HOME_URL2 + "app/jkinfocollectiontype/updateJkInfoCollectionType.html?";
	// 视频分类更改
	public static String UPDATE_COLLECTION = HOME_URL2 + "app/jkinfocollection/updateJkInfoCollection.html?";
	// 查询角色信息
	public static String GET_JK_ROLE = HOME_URL2 + "app/jkinfogroup/getJkRole.html?";
	// 查询预案角色信息
	public static String GET_SSP_ROLE = HOME_URL2 + "app/sysparam/getSspRole.html?";
	// 预案新增
	public static String INSERT_JKINFO_PRESET = HOME_URL2 + "app/jkinfopreset/insertJkInfoPreset.html?";
	// 预案删除
	public static String DELETE_JKINFO_PRESET = HOME_URL2 + "app/jkinfopreset/deleteJkInfoPreset.html?";
	// 预案列表
	public static String GET_JKINFO_PRESET_LIST = HOME_URL2 + "app/jkinfopreset/getJkInfoPresetList.html?";
	// 预案调用
	public static String GO_BACK_PRESET = HOME_URL2 + "app/jkinfopreset/goBackPreset.html?";

}
