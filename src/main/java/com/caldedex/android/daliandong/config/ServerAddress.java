/*
 * Endpoint URLs for server calls, each joined from one of two base addresses and a controller
 * path. BASE_URL is private, so callers reach it only through these composed strings, while
 * BASE_URL_MAIN is public and can be joined elsewhere. Every final field is built only from
 * constant strings, so each is a compile-time constant fixed when the class loads. WGID_TO_XLYID
 * is the one field that is not final, so code can reassign it at runtime.
 */
package com.caldedex.android.daliandong.config;

public class ServerAddress {
    private final static String BASE_URL = "http://server.example:8888/";
    /**
     * Not final, unlike its neighbours, so any class can overwrite this address while the app
     * runs.
     */
    public static String WGID_TO_XLYID = "http://server.example:8082/xly/app/dysj/getXlyWgid.html";

    public static final String BASE_URL_MAIN = "http://server.example:8082/xly/";
    public final static String PERSON_DETAIL = BASE_URL + "/csHouseholdController.do?getPersonDetail";//人口户数调查详情
    public final static String SQLIST_GRID = BASE_URL + "csHouseholdController.do?getSqtjListByGridId";//各片区统计
    public final static String SMALL_PLACE_LIST = BASE_URL_MAIN + "app/dysj/getDysjListPage.html";//小场所列表
    public final static String SMALL_PLACE_BYPCODE_LIST = BASE_URL_MAIN + "app/dysj/getDysjByPcodeListPage.html";//区网格下场所列表
    public final static String SMALL_PLACE_INFO =BASE_URL + "/dztzSmallPlaceController.do?getSmallPlaceInfo";//场所事件信息
    public final static String PERSON_PIC = BASE_URL + "/csHouseholdController.do?savePersonJcPic";//保存人口信息调查照片和坐标
    public final static String PERSON_FIRST = BASE_URL + "csHouseholdController.do?getPersonFirst";//人口户数调查首页
    public final static String SEARCH_PERSON = BASE_URL + "/csHouseholdController.do?getPersonByCon";//人口户数调查条件查询
    /**
     * Ends at the query mark with no method name, so the caller must append the query part before
     * sending a request.
     */
    public final static String POPUL_DETAIL = BASE_URL + "/csHouseholdController.do?";//人口户数调查条件查询
    public final static String SAVE_PERSON = BASE_URL + "/csHouseholdController.do?savePersonDetail";//保存或者修改人员户数
    public final static String SAVE_SMALL_PLACE_INFO = BASE_URL_MAIN + "app/dysj/save.html";//保存或创建场所事件信息
    public final static String GET_DETAIL = BASE_URL_MAIN + "app/dysj/getDysjById.html";//获取详情
    public final static String SAVE_SORTED = BASE_URL_MAIN + "app/dysj/dataSort.html";//保存分类
    public final static String MAIN = BASE_URL_MAIN + "app/dysj/getFirstPageList.html";//首页
    public final static String SUB_LIST = BASE_URL_MAIN + "app/dysj/getSubPageList.html";//列表
    public final static String BUILDING_TJ = BASE_URL + "/csHouseholdController.do?getTjByBuildingId";//统计
    public final static String FLOORLIST = BASE_URL + "/csHouseholdController.do?getFloorList";//楼层
    public final static String DYLSIT = BASE_URL + "/generalInf.do?getDyList";//获得楼栋列表
    public final static String FJLIST = BASE_URL + "/generalInf.do?getFjList";//获得房间列表
    public final static String GET_JYXZ = BASE_URL_MAIN + "app/sysparam/getItemList.html";//获得经营性质
    public final static String NEILIST = BASE_URL + "/csHouseholdController.do?getNeiList";//获得类内光感列表
    public final static String SMALL_PLACE_WGY = BASE_URL + "/dztzSmallPlaceController.do?getSmallPlaceWgy";//获得小场所网格员
}
