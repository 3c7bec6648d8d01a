/*
 * Shared constants: intent extra keys, Chinese menu and button labels, case-category codes, upload
 * type keys and two numeric settings; the class holds no logic.
 */
package com.caldedex.android.daliandong.config;

public class Constant {
    /**
     * Keys for values passed between screens, such as the toolbar title or a record id.
     */
    public static final String TOOLBAR_TITLE = "title";
    public static final String DETAIL_ID = "detail_id";
    public static final String WORK_FLOW_ID = "work_flow_id";
    public static final String VIDEO_PATH = "video_path";

    //常量
    public static final String AJCX = "案件查询";
    public static final String CL = "处理";
    public static final String CXCL = "重新处理";
    public static final String DBAJ = "待办案件";
    public static final String HC = "核查";
    public static final String HS = "核实";
    public static final String XCQKCX = "巡查情况查询";
    public static final String ZC = "暂存";
    public static final String SB = "上报";
    public static final String GRXX = "个人信息";
    public static final String XCXGL = "巡查项管理";
    public static final String XCDJ = "巡查登记";
    public static final String TCDL = "退出登录";
    public static final String XP = "下派";
    public static final String CKBB = "查看版本";
    public static final String XGMM = "修改密码";
    /**
     * Threshold compared against a distance during automatic inspection; the unit is set by the
     * code that reads it.
     */
    public static final double AUTO_INSPECTOR_DISTANCE = 50.00d;

    //配置
    public static final String BIG_CATEGORY = "B";// 案件种类：部件
    public static final String CHILD_CATEGORY = "C";//部件
    public static final String SMALL_CATEGORY = "S";//事件

    public static final String CANCEL_INSPECTOR_DIALOG_TITLE = "退出将取消巡查，请确认";

    //上报 巡查 处理 的 key
    public static final String UPLOAD_REPORT = "report";
    public static final String UPLOAD_CHECK = "check";
    public static final String UPLOAD_HANDLE = "handle";

    //巡查登记间隔
    public static final int LOCATION_INTERVAL = 10*1000;
}
