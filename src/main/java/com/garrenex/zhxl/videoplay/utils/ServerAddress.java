/*
 * Holds the server base addresses and the full endpoint URLs the app requests, all as public
 * static strings built once when the class initializes. HOST_POSITION picks one base from HOSTS
 * into APP_URL, which the two controller endpoints JY and CHECK_AUTH extend. Every monitoring,
 * collection, preset, alarm and statistics endpoint is built on the separate HOME_URL2 instead.
 * The fields are not final, yet reassigning a base later leaves every derived string unchanged,
 * because each concatenation already ran during class initialization. Most endpoint strings end in
 * '?', so a caller appends its query parameters directly as key=value pairs joined by '&'.
 */
package com.garrenex.zhxl.videoplay.utils;

/**
 * 服务器请求地址
 */

public class ServerAddress {

    /**
     * 服务器地址
     */
    //本地测试
    public static String HOST_LOCAL = "https://203.0.113.10:9999/stcy";

    //    服务器地址1
    public static String HOST_SERVER = "https://cloud-platform.example";

    /**
     * Third candidate base, chosen only when HOST_POSITION is 2; unlike HOST_SERVER it carries a
     * port and a path prefix, so APP_URL endpoints built on it would land under that prefix.
     */
    public static String HOST_SERVER0 = "https://cloud-platform.example:8082/xly/app";

    /**
     * Java forbids reading a static field by its simple name before its declaration, so this array
     * must stay below the three host fields it lists. The array order decides what each
     * HOST_POSITION value selects: 0 is the local test host, 1 is HOST_SERVER and 2 is
     * HOST_SERVER0.
     */
    public static String[] HOSTS = {HOST_LOCAL, HOST_SERVER, HOST_SERVER0};
    /**
     * Index into HOSTS, read only once while APP_URL is initialized. Valid values are 0 to 2;
     * anything else throws ArrayIndexOutOfBoundsException during class initialization, which
     * surfaces as ExceptionInInitializerError on first use of the class. Changing it at runtime
     * does not change APP_URL.
     */
    public static int HOST_POSITION = 1;

    /**
     * With HOST_POSITION at 1 this resolves to HOST_SERVER, so CHECK_AUTH becomes HOST_SERVER
     * followed by /sspTbdInfoController.do?doHaveAuth. For the same ordering reason as HOSTS,
     * APP_URL must follow HOSTS and HOST_POSITION, and JY and CHECK_AUTH must follow APP_URL.
     */
    public static String APP_URL = HOSTS[HOST_POSITION];

    /**
     * 廉政换绑新接口
     *
     */
    public static String JY = APP_URL + "/sqbgBjryInfoController.do?saveLife";
    /**
     * 接口地址
     */
    public static String CHECK_AUTH = APP_URL + "/sspTbdInfoController.do?doHaveAuth";

    /**
     * Base for every endpoint below; it is a fixed literal using plain http on port 8082, not
     * derived from APP_URL, so switching HOST_POSITION does not move these endpoints. Each path
     * appended to it starts with 'app/' and no leading slash, so they all depend on this trailing
     * slash.
     */
    public static String HOME_URL2 = "http://cloud-platform.example:8082/xly/";

    /**
     * 获取设备列表
     */
    public static String GET_VIDEO_ITEM_LIST = HOME_URL2 + "app/jkinfo/getItemList.html?";
    /**
     * Built like the other HOME_URL2 endpoints: HOME_URL2 followed by
     * app/jkinfo/getPreviewUrl.html? gives the full URL, and the caller adds the query string
     * after the '?'.
     */
    public static String PREVIEW_URL = HOME_URL2 + "app/jkinfo/getPreviewUrl.html?";
    /**
     * 请求用户监控设备权限
     */
    public static String VIDEO_ROLE = HOME_URL2 + "app/jkinfo/getJkRole.html?";
    /**
     * 云台控制
     */
    public static String CONTROL_CAMERA = HOME_URL2 + "app/jkinfo/controlCamera.html?";
    /**
     * 截取图片
     */
    public static String CAPTURE_PICTURES = HOME_URL2 + "app/jkinfo/capturePictures.html?";
    /**
     * 设备编码查询收藏记录列表
     */
    public static String COLLECTION_LIST_PAGE = HOME_URL2 + "app/jkinfocollection/getJkInfoCollectionListPage.html?";
    /**
     * 新增收藏记录
     */
    public static String INSERT_COLLECTION = HOME_URL2 + "app/jkinfocollection/insertJkInfoCollection.html?";
    /**
     * 删除收藏记录
     */
    public static String DELECT_COLLECTION = HOME_URL2 + "app/jkinfocollection/deleteJkInfoCollection.html?";
    /**
     * 新增历史记录
     */
    public static String INSERT_HISTORY = HOME_URL2 + "app/jkinfohistory/insertJkInfoHistory.html?";
    /**
     * 查询历史记录列表
     */
    public static String GET_HISTORY = HOME_URL2 + "app/jkinfohistory/getJkInfoHistoryList.html?";
    /**
     * 新增级联历史记录
     */
    public static String INSERT_CADE_HISTORY = HOME_URL2 + "app/jkinfohistory/insertCascadeJkInfoHistory.html?";
    /**
     * 根据关键字查询设备信息
     */
    public static String JKLIST_KEYWORD = HOME_URL2 + "app/jkinfo/getJKListByKeyWord.html?";
    /**
     * 获取河道列表
     */
    public static String POINT_LIST_PAGE = HOME_URL2 + "app/tqzspoint/getTqzsPointListPage.html?";
    /**
     * 查询站点的最新数据信息
     */
    public static String TQZS_DATA_CODE = HOME_URL2 + "app/tqzsdata/getTqzsDataByCode.html?";
    /**
     * 新增收藏夹
     */
    public static String INSERT_COLLECTION_TYPE = HOME_URL2 + "app/jkinfocollectiontype/insertJkInfoCollectionType.html?";
    /**
     * 查询收藏夹列表
     */
    public static String COLLECTION_TYPE_LIST = HOME_URL2 + "app/jkinfocollectiontype/getJkInfoCollectionTypeList.html?";
    /**
     * 删除收藏夹
     */
    public static String DELETE_COLLECTION_TYPE = HOME_URL2 + "app/jkinfocollectiontype/deleteJkInfoCollectionType.html?";
    /**
     * 编辑修改收藏夹
     */
    public static String UPDATE_COLLECTION_TYPE = HOME_URL2 + "app/jkinfocollectiontype/updateJkInfoCollectionType.html?";
    /**
     * 编辑修改收藏
     */
    public static String UPDATE_COLLECTION = HOME_URL2 + "app/jkinfocollection/updateJkInfoCollection.html?";
    //监控组
    /**
     * 查询监控组设备权限(拉绳,声光电)
     */
    public static String GET_JK_ROLE = HOME_URL2 + "app/jkinfogroup/getJkRole.html?";

    /**
     * 查询系统参数表数据（门禁点与摄像头关联信息权限）
     */
    public static String GET_SSP_ROLE = HOME_URL2 + "app/sysparam/getSspRole.html?";

    //预置位

    /**
     * 新增预置位
     */
    public static String INSERT_JKINFO_PRESET = HOME_URL2 + "app/jkinfopreset/insertJkInfoPreset.html?";
    /**
     * 删除预置位
     */
    public static String DELETE_JKINFO_PRESET = HOME_URL2 + "app/jkinfopreset/deleteJkInfoPreset.html?";
    /**
     * 查询预置位列表
     */
    public static String GET_JKINFO_PRESET_LIST = HOME_URL2 + "app/jkinfopreset/getJkInfoPresetList.html?";


    /**
     * 调整镜头到预置位
     */
    public static String GO_BACK_PRESET = HOME_URL2 + "app/jkinfopreset/goBackPreset.html?";


    /**
     * 获取回放地址
     */
    public static String GET_PLAY_BACK_URL = HOME_URL2 + "app/jkinfo/getPlayBackUrl.html?";


    //    监控统计

    /**
     * 查询用户对应的下辖所有监控设备的视频权限。
     */
    public static String GETJKROLE = HOME_URL2 + "app/jkinfogroupctrl/getJkRole.html?";
    /**
     * 告警事件统计
     */
    public static String GETJKAIVIDEO_COUNTLIST = HOME_URL2 + "app/jkaivideo/getJkAiVideoCountList.html?";
    /**
     * 告警事件-事件类型统计
     */
    public static String GETEVENTTYPEPERCENT = HOME_URL2 + "app/jkaivideo/getEventTypePercent.html?";
    /**
     * 事件及上报数量多级统计按时段统计
     */
    public static String REPORTNUMBER_BYTIMES = HOME_URL2 + "app/jkaivideo/getEventAndReportNumberByTimes.html?";

    /**
     * 查询告警点位列表
     */
    public static String JCPOINTLISTPAGE = HOME_URL2 + "app/jkalarmmaping/getjcPointListPage.html?";


    /**
     * 当天上报告警信息点位列表
     */
    public static String ONLINEPOINTLISTPAGE = HOME_URL2 + "app/jkalarmmaping/getonLinePointListPage.html?";
    /**
     * 当天告警事件列表
     */
    public static String TODAY_BJEVENTLSITPAGE = HOME_URL2 + "app/jkaivideo/gettodyBjEventListPage.html?";


    /**
     * 当天上报信息列表
     */
    public static String TODAY_REPORTLISTPAGE = HOME_URL2 + "app/jkaivideo/gettodyReportListPage.html?";

    /**
     * 今天状态统计
     */
    public static String EVENTMANAGEPAGE_COUNTLIST = HOME_URL2 + "app/jkaivideo/getEventManagePageCountList.html?";

    /**
     * 当天告警事件列表
     */
    public static String TODAY_BJEVENTLIST_PAGE = HOME_URL2 + "app/jkaivideo/gettodyBjEventListPage.htm?";

    /**
     * 获取告警事件列表
     */
    public static String BJEVENTLISTPAGE_HISTORY = HOME_URL2 + "app/jkaivideo/getbjEventListPageHistory.html?";

    /**
     * 获取告警事件列表
     */
    public static String BJEVENTLISTPAGE = HOME_URL2 + "app/jkaivideo/getbjEventListPage.html";
    /**
     * 告警事件页面操作处理
     */
    public static String DO_OPERATE = HOME_URL2 + "app/jkaivideo/doOperate.html?";


    /**
     * 告警事件查询前一条记录
     */
    public static String FIND_PRE_DATA = HOME_URL2 + "app/jkaivideo/findPreData.html?";

    /**
     * 告警事件查询后一条记录
     */
    public static String FIND_NEXT_DATA = HOME_URL2 + "app/jkaivideo/findNextData.html?";


    //报表统计后台

    /**
     * 今天事件类型统计
     */
    public static String TODAYEVENTTYPECOUNT = HOME_URL2 + "app/jkaivideo/getTodayEventTypeCount.html?";
    /**
     * 今日上报类型占比
     */
    public static String TODAY_REPORTTYPE_PERCENT = HOME_URL2 + "app/jkaivideo/getTodayReportTypePercent.html?";

    /**
     * 当天上报数量统计
     */
    public static String TODAY_REPORTTYPE_COUNT = HOME_URL2 + "app/jkaivideo/getTodayReportTypeCount.html?";

    /**
     * 是否有上报权限
     */
    public static String CHECK_ROLE = HOME_URL2 + "app/jkcheckgroup/getCheckRole.html?";

    /**
     * 当天文明停车，历史统计文明停车
     */
    public static String WGTC_COUNT = HOME_URL2 + "app/jkaivideo/getWgtcCount.html?";

    /**
     * 文明停车上报列表
     */
    public static String WGTC_LIST_PAGE = HOME_URL2 + "app/jkaivideo/getWgtcListPage.html?";

    /**
     * 文明停车当天上报数量
     */
    public static String WGTC_TODAYCOUNT_BYCODE = HOME_URL2 + "app/jkaivideo/getWgtcTodayCountByCode.html";

    /**
     * 根据业务编号查询风险等级下的事件编号
     */
    public static String EVENTID_LIST = HOME_URL2 + "app/jkaivideo/getEventIdList.html?";

    /**
     * 批量操作：签收、派遣、核查、处理、挂起/中止、解除挂起、解除中止
     */
    public static String DO_OPERATE_BATCH = HOME_URL2 + "app/jkaivideo/doOperateBatch.html?";

    /**
     * 批量操作备注
     */
    public static String EVENT_REMARK = HOME_URL2 + "app/jkaivideo/getEventRemark.html?";

    /**
     * 根据jkaivideoId查询AI数据表
     */
    public static String JKAIVIDEO_BYID = HOME_URL2 + "app/jkaivideo/getJkAiVideoById.html?";

    //接口地址
    public static String EVENTDATALISTPAGE = HOME_URL2 + "app/jkaivideo/getEventDataListPage.html?";

    /**
     * 批量设为已核查
     */
    public static String CHECK_WGTC_BATCH = HOME_URL2 + "app/jkaivideo/doCheckWgtcBatch.html?";

    /**
     * 监控组组织单元
     */
    public static String SYSPARAM_NEW = HOME_URL2 + "app/sysparam/getSysparam_new.html?";


    /**
     * 获取当天事件列表
     */
    public static String EVENTLIST_BYEVENTTYPE_TODAY = HOME_URL2 + "app/jkaivideo/getEventListByEventTypeToday.html?";

    /**
     * 历史事件
     */
    public static String EVENTLIST_BYEVENTTYPE_HISTORY = HOME_URL2 + "app/jkaivideo/getEventListByEventTypeHistory.html?";

    /**
     * 今日事件
     */
    public static String EVENTDATA_BYTIMELISTPAGE = HOME_URL2 + "app/jkaivideo/getEventDataByTimelistPage.html?";

    /**
     * 批量设为已核查
     */
    public static String DO_CHECK_BATCH = HOME_URL2 + "app/jkaivideo/doCheckBatch.html?";

    /**
     * 根据类型查询文明停车当天数据量
     */
    public static String TODAY_WGTC_NUMBER_BYTIMES = HOME_URL2 + "app/jkaivideo/getTodayWgtcNumberByTimes.html?";

    /**
     * Standalone base on its own host with port 8082, not combined with any other constant in this
     * class; its trailing slash lets relative paths be appended without a leading '/'.
     */
    public static String BASE_URL = "http://grid-portal.example:8082/";

}
