/*
 * Holds one response: four top-level values plus a BodyBean, which carries counters, paging
 * numbers, chart data and lists of ItemListBean records. The outer two classes take no constructor
 * arguments and change only through setters, so any value never set reads as null, 0 or false.
 * ItemListBean is the one record type behind every list of records and behind both single-record
 * fields of BodyBean, so a given instance fills only some of its many fields. Only ItemListBean
 * implements Serializable; the enclosing classes do not.
 */
package com.garrenex.zhxl.videoplay.entity;

import com.lihang.chart.utils.ChartCircleItem;
import com.lihang.chart.utils.ChartLineItem;

import java.io.Serializable;
import java.util.List;

public class NewModuleResponse {

    /**
     * message, result and exception are strings and status is an int at this level, while BodyBean
     * carries its own message and success, so a caller checking an outcome must pick which level
     * it reads.
     */
    private String message;
    private String result;
    /**
     * A primitive int, so a status that was never set cannot be told apart from a real 0.
     */
    private int status;
    private String exception;
    /**
     * Stays null until setBody runs, and getBody returns it as is, so callers must check for null
     * before reading any BodyBean value.
     */
    private BodyBean body;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getException() {
        return exception;
    }

    public void setException(String exception) {
        this.exception = exception;
    }

    public BodyBean getBody() {
        return body;
    }

    public void setBody(BodyBean body) {
        this.body = body;
    }

    /**
     * Static nested class, so it can be created without an outer instance; it is not Serializable,
     * unlike the ItemListBean records it contains.
     */
    public static class BodyBean {

        /**
         * The field is named isCanCheck but its accessors are isCanCheck and setCanCheck, so tools
         * going by JavaBeans accessor names see a property called canCheck while tools reading
         * fields see isCanCheck.
         */
        private boolean isCanCheck;
        private String param_value;
        /**
         * hdjcCount, ryjjCount and wgtcCount are strings, unlike the int counters that follow.
         * They can be shown without conversion but need parsing for arithmetic, and an unset one
         * is null rather than 0.
         */
        private String hdjcCount;
        private String ryjjCount;
        private String wgtcCount;
        /**
         * currentPage, totalPage and totalResult are ints defaulting to 0, so before any value
         * arrives a check such as currentPage < totalPage gives 0 < 0, which is false.
         */
        private int currentPage;
        private int jkRoleCount;
        private int downLineNum;
        /**
         * onLinePercent is a string while onLineCount and downLineNum are ints; nothing in this
         * class derives the percentage from the counts, so the three values can disagree if set
         * separately.
         */
        private String onLinePercent;
        /**
         * success and message here sit inside the body, apart from the outer status and message,
         * and success defaults to false when never set.
         */
        private boolean success;
        private String message;
        private int totalResult;
        private int totalPage;
        private int bjEventCount;
        private int todyBjEventCount;
        private int todyReportCount;
        private String picUrl;
        /**
         * jkaivideo and queryParam each hold a single ItemListBean, reusing the record type for
         * one object; queryParam's type offers fields such as keyword, sortType, startDate_Query
         * and endDate_Query.
         */
        private ItemListBean jkaivideo;
        private ItemListBean queryParam;
        private int onLineCount;
        private int jcPointCount;

        /**
         * Each list field is null until set, not empty, so callers must check for null before
         * iterating.
         */
        private List<ItemListBean> eventDataList;
        private List<ItemListBean> roleList;
        private List<ItemListBean> bjEventList;//报警事件列表
        private List<ItemListBean> reportList;
        private List<ItemListBean> jkalarmmapingList;
        private List<ItemListBean> jkinfohistoryList;
        private List<ItemListBean> itemList;
        /**
         * The only field here beginning with a capital letter; its accessors are
         * getEventAndReportNumberData and setEventAndReportNumberData.
         */
        private ChartLineItem EventAndReportNumberData;//图表
        private ChartLineItem todayWgtcNumberData;
        /**
         * A list of ChartCircleItem values from the chart library, whereas the two ChartLineItem
         * fields each hold a single object.
         */
        private List<ChartCircleItem> eventTypePercent;
        /**
         * Plain string with no processing in this class; null until set.
         */
        private String eventRemark;

        public String getHdjcCount() {
            return hdjcCount;
        }

        public void setHdjcCount(String hdjcCount) {
            this.hdjcCount = hdjcCount;
        }

        public String getRyjjCount() {
            return ryjjCount;
        }

        public void setRyjjCount(String ryjjCount) {
            this.ryjjCount = ryjjCount;
        }

        public String getWgtcCount() {
            return wgtcCount;
        }

        public void setWgtcCount(String wgtcCount) {
            this.wgtcCount = wgtcCount;
        }

        /**
         * Returns the stored chart object itself, so changes made through the returned reference
         * show in this body.
         */
        public ChartLineItem getTodayWgtcNumberData() {
            return todayWgtcNumberData;
        }

        public void setTodayWgtcNumberData(ChartLineItem todayWgtcNumberData) {
            this.todayWgtcNumberData = todayWgtcNumberData;
        }

        /**
         * Plain string passed through unchanged in both directions.
         */
        public String getParam_value() {
            return param_value;
        }

        public void setParam_value(String param_value) {
            this.param_value = param_value;
        }

        public boolean isSuccess() {
            return success;
        }

        public void setSuccess(boolean success) {
            this.success = success;
        }

        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        /**
         * Returns the stored list itself, not a copy, so a caller that adds or removes items
         * changes this body's content.
         */
        public List<ItemListBean> getEventDataList() {
            return eventDataList;
        }

        public void setEventDataList(List<ItemListBean> eventDataList) {
            this.eventDataList = eventDataList;
        }

        public String getEventRemark() {
            return eventRemark;
        }

        public void setEventRemark(String eventRemark) {
            this.eventRemark = eventRemark;
        }

        public List<ItemListBean> getRoleList() {
            return roleList;
        }

        public void setRoleList(List<ItemListBean> roleList) {
            this.roleList = roleList;
        }

        public boolean isCanCheck() {
            return isCanCheck;
        }

        /**
         * The parameter canCheck has a different name from the field, so the assignment reaches
         * the field without a this qualifier.
         */
        public void setCanCheck(boolean canCheck) {
            isCanCheck = canCheck;
        }

        /**
         * totalResult and totalPage are set independently; nothing here keeps them consistent with
         * each other or with currentPage.
         */
        public int getTotalResult() {
            return totalResult;
        }

        public void setTotalResult(int totalResult) {
            this.totalResult = totalResult;
        }

        public int getCurrentPage() {
            return currentPage;
        }

        public void setCurrentPage(int currentPage) {
            this.currentPage = currentPage;
        }

        /**
         * Returns the same ItemListBean instance held by the body, so edits through it change the
         * stored query record.
         */
        public ItemListBean getQueryParam() {
            return queryParam;
        }

        public void setQueryParam(ItemListBean queryParam) {
            this.queryParam = queryParam;
        }

        public ItemListBean getJkaivideo() {
            return jkaivideo;
        }

        public void setJkaivideo(ItemListBean jkaivideo) {
            this.jkaivideo = jkaivideo;
        }

        public int getDownLineNum() {
            return downLineNum;
        }

        public void setDownLineNum(int downLineNum) {
            this.downLineNum = downLineNum;
        }

        public String getOnLinePercent() {
            return onLinePercent;
        }

        public void setOnLinePercent(String onLinePercent) {
            this.onLinePercent = onLinePercent;
        }

        public int getTotalPage() {
            return totalPage;
        }

        public void setTotalPage(int totalPage) {
            this.totalPage = totalPage;
        }

        public List<ItemListBean> getBjEventList() {
            return bjEventList;
        }

        public void setBjEventList(List<ItemListBean> bjEventList) {
            this.bjEventList = bjEventList;
        }

        public List<ItemListBean> getReportList() {
            return reportList;
        }

        public void setReportList(List<ItemListBean> reportList) {
            this.reportList = reportList;
        }

        public List<ItemListBean> getJkalarmmapingList() {
            return jkalarmmapingList;
        }

        public void setJkalarmmapingList(List<ItemListBean> jkalarmmapingList) {
            this.jkalarmmapingList = jkalarmmapingList;
        }

        public ChartLineItem getEventAndReportNumberData() {
            return EventAndReportNumberData;
        }

        /**
         * The parameter eventAndReportNumberData differs from the field name in the case of its
         * first letter, so the bare assignment sets the field without a this qualifier.
         */
        public void setEventAndReportNumberData(ChartLineItem eventAndReportNumberData) {
            EventAndReportNumberData = eventAndReportNumberData;
        }

        /**
         * Field and accessors share the spelling todyBjEventCount, and todyReportCount likewise,
         * so any code using these names must match that spelling exactly.
         */
        public int getTodyBjEventCount() {
            return todyBjEventCount;
        }

        public void setTodyBjEventCount(int todyBjEventCount) {
            this.todyBjEventCount = todyBjEventCount;
        }

        public int getOnLineCount() {
            return onLineCount;
        }

        public void setOnLineCount(int onLineCount) {
            this.onLineCount = onLineCount;
        }

        public int getJcPointCount() {
            return jcPointCount;
        }

        public void setJcPointCount(int jcPointCount) {
            this.jcPointCount = jcPointCount;
        }


        /**
         * bjEventCount is an int kept apart from bjEventList; the count is not taken from the
         * list's size, so the two can differ.
         */
        public int getBjEventCount() {
            return bjEventCount;
        }

        public void setBjEventCount(int bjEventCount) {
            this.bjEventCount = bjEventCount;
        }

        public int getJkRoleCount() {
            return jkRoleCount;
        }

        public void setJkRoleCount(int jkRoleCount) {
            this.jkRoleCount = jkRoleCount;
        }

        public int getTodyReportCount() {
            return todyReportCount;
        }

        public void setTodyReportCount(int todyReportCount) {
            this.todyReportCount = todyReportCount;
        }

        public String getPicUrl() {
            return picUrl;
        }

        public void setPicUrl(String picUrl) {
            this.picUrl = picUrl;
        }

        /**
         * Like the other list getters, returns the stored reference, which is null when the list
         * was never set.
         */
        public List<ItemListBean> getItemList() {
            return itemList;
        }

        public void setItemList(List<ItemListBean> itemList) {
            this.itemList = itemList;
        }

        public List<ItemListBean> getJkinfohistoryList() {
            return jkinfohistoryList;
        }

        public void setJkinfohistoryList(List<ItemListBean> jkinfohistoryList) {
            this.jkinfohistoryList = jkinfohistoryList;
        }

        public List<ChartCircleItem> getEventTypePercent() {
            return eventTypePercent;
        }

        public void setEventTypePercent(List<ChartCircleItem> eventTypePercent) {
            this.eventTypePercent = eventTypePercent;
        }


        /**
         * The one record type used throughout the response. It implements Serializable, and each
         * field it declares is a String, an int or another ItemListBean, so a record serializes
         * together with any nested currentEventInfo.
         */
        public static class ItemListBean implements Serializable {
            /**
             * A String here but an int on NewModuleResponse, so the two status values cannot be
             * compared without converting one of them.
             */
            private String status;
            private String ID;
            /**
             * count, checked_count and checked_percent are strings; any ratio computed from them
             * needs parsing first, and null marks a missing value.
             */
            private String count;
            private String checked_count;

            private String happen_time;//报警推送时间
            private String NAME;
            /**
             * The only int field in the record, distinct from the string image fields image_url
             * and PREVIEW_URL; it defaults to 0 and is set by the two-argument constructor
             * together with NAME.
             */
            private int pic;
            private String JB;//任务优先级
            private String SHOW_ON_NEWS;
            private String BIANMA;
            private String ORDY_BY;
            private String PARENT_ID;
            private String P_BM;
            private String endDate_Query;
            private String startDate_Query;

            /**
             * start_time and end_time are separate fields from startDate_Query and endDate_Query,
             * each pair with its own accessors, so filling one pair leaves the other null.
             */
            private String start_time;
            private String end_time;
            private String checked_percent;

            private String current_id;//上一条id

            private String camera_code;
            private String port_no;
            private String smallType; 	//街镇
            private String bigType;		//社区
            private String keyword; 	//关键字
            private String belongToStreet;
            private String sortType;
            /**
             * latitude and longitude are kept as strings, so any map or distance use must parse
             * them, and an unset value is null.
             */
            private String latitude;   //纬度
            private String longitude;  //经度
            private String leafType;
            /**
             * Stored as text, so checks against it compare strings, and an unset value is null
             * rather than false.
             */
            private String IS_COLLECTION; 	//收藏标识
            private String device_type;		//标签
            private String remark;			//备注
            private String belongToCommunity;	//社区
            private String case_id; 		//案件编号
            private String ip_address;		//ip地址
            private String event_type;			//事件类型
            private String event_level;			//等级
            private String event_id;
            private String duration;
            private String manageNetwork;		//运维单位
            private String camera_address;
            private String custom_type;
            private String create_time;
            private String report_time;
            private String is_report;
            private String image_url;
            private String indexCode;
            private String installPlace;
            private String wgyId;
            /**
             * Has the same type as its holder, so records can nest; the chain goes as deep as the
             * data, and serializing a record writes the whole chain.
             */
            private ItemListBean currentEventInfo;

            /**
             * Upper-case fields such as CREATE_TIME and REMARK exist alongside lower-case
             * create_time and remark as separate fields with separate accessors, so reading
             * getCreate_time returns null even when only CREATE_TIME was set.
             */
            private String CODE;
            private String PREVIEW_URL;

            private String CREATE_TIME;
            private String REMARK;
            private String APP_USER_ID;
            private String ZD_ID;

            private String SOURCE_TYPE;

            public String getStart_time() {
                return start_time;
            }

            public void setStart_time(String start_time) {
                this.start_time = start_time;
            }

            public String getChecked_percent() {
                return checked_percent;
            }

            public void setChecked_percent(String checked_percent) {
                this.checked_percent = checked_percent;
            }

            public String getCurrent_id() {
                return current_id;
            }

            public void setCurrent_id(String current_id) {
                this.current_id = current_id;
            }

            public String getEnd_time() {
                return end_time;
            }

            public void setEnd_time(String end_time) {
                this.end_time = end_time;
            }

            public String getCount() {
                return count;
            }

            public void setCount(String count) {
                this.count = count;
            }

            public String getChecked_count() {
                return checked_count;
            }

            public void setChecked_count(String checked_count) {
                this.checked_count = checked_count;
            }

            public ItemListBean getCurrentEventInfo() {
                return currentEventInfo;
            }

            public void setCurrentEventInfo(ItemListBean currentEventInfo) {
                this.currentEventInfo = currentEventInfo;
            }

            public String getCase_id() {
                return case_id;
            }

            public void setCase_id(String case_id) {
                this.case_id = case_id;
            }

            public String getEndDate_Query() {
                return endDate_Query;
            }

            public void setEndDate_Query(String endDate_Query) {
                this.endDate_Query = endDate_Query;
            }

            public String getStartDate_Query() {
                return startDate_Query;
            }

            public void setStartDate_Query(String startDate_Query) {
                this.startDate_Query = startDate_Query;
            }

            public String getSortType() {
                return sortType;
            }

            public void setSortType(String sortType) {
                this.sortType = sortType;
            }

            public String getKeyword() {
                return keyword;
            }

            public void setKeyword(String keyword) {
                this.keyword = keyword;
            }

            /**
             * Leaves every reference field null and pic at 0. Because a second constructor is
             * declared, this no-argument one must stay explicit for code that creates records
             * without arguments.
             */
            public ItemListBean() {
            }

            /**
             * Sets only NAME and pic; all other fields stay null.
             */
            public ItemListBean(String NAME, int pic) {
                this.NAME = NAME;
                this.pic = pic;
            }

            public String getCustom_type() {
                return custom_type;
            }

            public void setCustom_type(String custom_type) {
                this.custom_type = custom_type;
            }

            public String getHappen_time() {
                return happen_time;
            }

            public void setHappen_time(String happen_time) {
                this.happen_time = happen_time;
            }

            public String getImage_url() {
                return image_url;
            }

            public void setImage_url(String image_url) {
                this.image_url = image_url;
            }

            public String getCamera_address() {
                return camera_address;
            }

            public void setCamera_address(String camera_address) {
                this.camera_address = camera_address;
            }

            public String getDevice_type() {
                return device_type;
            }

            public void setDevice_type(String device_type) {
                this.device_type = device_type;
            }

            public String getRemark() {
                return remark;
            }

            public void setRemark(String remark) {
                this.remark = remark;
            }

            public String getIp_address() {
                return ip_address;
            }

            public void setIp_address(String ip_address) {
                this.ip_address = ip_address;
            }

            public String getDuration() {
                return duration;
            }

            public void setDuration(String duration) {
                this.duration = duration;
            }

            public String getEvent_id() {
                return event_id;
            }

            public void setEvent_id(String event_id) {
                this.event_id = event_id;
            }

            public String getEvent_type() {
                return event_type;
            }

            public void setEvent_type(String event_type) {
                this.event_type = event_type;
            }

            public String getCamera_code() {
                return camera_code;
            }

            public void setCamera_code(String camera_code) {
                this.camera_code = camera_code;
            }

            public String getReport_time() {
                return report_time;
            }

            public void setReport_time(String report_time) {
                this.report_time = report_time;
            }

            public String getEvent_level() {
                return event_level;
            }

            public void setEvent_level(String event_level) {
                this.event_level = event_level;
            }

            public String getIs_report() {
                return is_report;
            }

            public void setIs_report(String is_report) {
                this.is_report = is_report;
            }

            public String getPort_no() {
                return port_no;
            }

            public void setPort_no(String port_no) {
                this.port_no = port_no;
            }

            public String getStatus() {
                return status;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public String getBelongToCommunity() {
                return belongToCommunity;
            }

            public void setBelongToCommunity(String belongToCommunity) {
                this.belongToCommunity = belongToCommunity;
            }

            public String getManageNetwork() {
                return manageNetwork;
            }

            public void setManageNetwork(String manageNetwork) {
                this.manageNetwork = manageNetwork;
            }

            public String getCreate_time() {
                return create_time;
            }

            public void setCreate_time(String create_time) {
                this.create_time = create_time;
            }

            public String getBelongToStreet() {
                return belongToStreet;
            }

            public void setBelongToStreet(String belongToStreet) {
                this.belongToStreet = belongToStreet;
            }

            public String getLatitude() {
                return latitude;
            }

            public void setLatitude(String latitude) {
                this.latitude = latitude;
            }

            public String getLeafType() {
                return leafType;
            }

            public void setLeafType(String leafType) {
                this.leafType = leafType;
            }

            public String getIndexCode() {
                return indexCode;
            }

            public void setIndexCode(String indexCode) {
                this.indexCode = indexCode;
            }

            public String getInstallPlace() {
                return installPlace;
            }

            public void setInstallPlace(String installPlace) {
                this.installPlace = installPlace;
            }

            public String getBigType() {
                return bigType;
            }

            public void setBigType(String bigType) {
                this.bigType = bigType;
            }

            public String getWgyId() {
                return wgyId;
            }

            public void setWgyId(String wgyId) {
                this.wgyId = wgyId;
            }

            public String getSmallType() {
                return smallType;
            }

            public void setSmallType(String smallType) {
                this.smallType = smallType;
            }

            public String getLongitude() {
                return longitude;
            }

            public void setLongitude(String longitude) {
                this.longitude = longitude;
            }

            public int getPic() {
                return pic;
            }

            public void setPic(int pic) {
                this.pic = pic;
            }

            public String getSOURCE_TYPE() {
                return SOURCE_TYPE;
            }

            public void setSOURCE_TYPE(String SOURCE_TYPE) {
                this.SOURCE_TYPE = SOURCE_TYPE;
            }

            public String getIS_COLLECTION() {
                return IS_COLLECTION;
            }

            public void setIS_COLLECTION(String IS_COLLECTION) {
                this.IS_COLLECTION = IS_COLLECTION;
            }

            public String getCODE() {
                return CODE;
            }

            public void setCODE(String CODE) {
                this.CODE = CODE;
            }

            public String getPREVIEW_URL() {
                return PREVIEW_URL;
            }

            public void setPREVIEW_URL(String PREVIEW_URL) {
                this.PREVIEW_URL = PREVIEW_URL;
            }

            /**
             * Reads the upper-case ID field; getID is this field's only getter, since no
             * lower-case id field exists here.
             */
            public String getID() {
                return ID;
            }

            public void setID(String ID) {
                this.ID = ID;
            }

            public String getCREATE_TIME() {
                return CREATE_TIME;
            }

            public void setCREATE_TIME(String CREATE_TIME) {
                this.CREATE_TIME = CREATE_TIME;
            }

            public String getREMARK() {
                return REMARK;
            }

            public void setREMARK(String REMARK) {
                this.REMARK = REMARK;
            }

            public String getAPP_USER_ID() {
                return APP_USER_ID;
            }

            public void setAPP_USER_ID(String APP_USER_ID) {
                this.APP_USER_ID = APP_USER_ID;
            }

            public String getZD_ID() {
                return ZD_ID;
            }

            public void setZD_ID(String ZD_ID) {
                this.ZD_ID = ZD_ID;
            }

            public String getJB() {
                return JB;
            }

            public void setJB(String JB) {
                this.JB = JB;
            }

            public String getSHOW_ON_NEWS() {
                return SHOW_ON_NEWS;
            }

            public void setSHOW_ON_NEWS(String SHOW_ON_NEWS) {
                this.SHOW_ON_NEWS = SHOW_ON_NEWS;
            }

            public String getBIANMA() {
                return BIANMA;
            }

            public void setBIANMA(String BIANMA) {
                this.BIANMA = BIANMA;
            }

            public String getNAME() {
                return NAME;
            }

            public void setNAME(String NAME) {
                this.NAME = NAME;
            }

            public String getORDY_BY() {
                return ORDY_BY;
            }

            public void setORDY_BY(String ORDY_BY) {
                this.ORDY_BY = ORDY_BY;
            }

            public String getPARENT_ID() {
                return PARENT_ID;
            }

            public void setPARENT_ID(String PARENT_ID) {
                this.PARENT_ID = PARENT_ID;
            }

            public String getP_BM() {
                return P_BM;
            }

            /**
             * The parameter p_BM differs from the field P_BM in case, so the bare assignment sets
             * the field without a this qualifier.
             */
            public void setP_BM(String p_BM) {
                P_BM = p_BM;
            }
        }


    }

}
