/*
 * Holds a flag named isFirstPager and a list of ResultBean entries, each a flat container of 86
 * fields reached only through paired getters and setters. Nothing here validates, copies, converts
 * or defaults values beyond Java's own field defaults: null for references, false for booleans and
 * 0 for ints. Many ResultBean fields are typed Object, so this class does not fix their runtime
 * type, and readers must check it before casting. Setters may be called in any order and any
 * number of times, each overwriting the last value.
 */
package com.caldedex.android.daliandong.network.vo;

import java.util.List;

public class HandleListBean {

    /**
     * Defaults to false until setIsFirstPager runs, so a fresh object reports false even if no
     * value was ever supplied.
     */
    private boolean isFirstPager;
    /**
     * Starts as null, not as an empty list, so code that iterates getResult() must handle null
     * first.
     */
    private List<ResultBean> result;

    /**
     * The doubled "is" comes from adding the boolean-getter prefix to a field that already starts
     * with "is". Renaming this pair changes the bean property name that any getter/setter-based
     * mapping would use.
     */
    public boolean isIsFirstPager() {
        return isFirstPager;
    }

    /**
     * Plain assignment with no side effects; calling it again simply replaces the previous flag.
     */
    public void setIsFirstPager(boolean isFirstPager) {
        this.isFirstPager = isFirstPager;
    }

    /**
     * Returns the stored list itself rather than a copy, so adding or removing entries on the
     * returned list changes this object's contents.
     */
    public List<ResultBean> getResult() {
        return result;
    }

    /**
     * Keeps the caller's reference with no copy or null check. Later changes the caller makes to
     * that list show up here, and null or an empty list are both accepted as they are.
     */
    public void setResult(List<ResultBean> result) {
        this.result = result;
    }

    /**
     * Static nested class, so it can be created without a HandleListBean instance. Its only
     * behaviour is storing and returning its fields, and its only constructor is the implicit
     * no-argument one.
     */
    public static class ResultBean {

        /**
         * Held as a String, so any comparison is textual: "01" and "1" would count as different
         * values here.
         */
        private String statusCode;
        private String sourceName;
        private String npflag;
        /**
         * Typed Object, so the getter gives no compile-time shape, and code reading it must check
         * with instanceof before casting or it risks a ClassCastException. The same holds for
         * every other Object-typed field below.
         */
        private Object endNodeName;
        private Object oldRedTime;
        private String wbjGridCode;
        private String endNodeDescription;
        private String address;
        /**
         * region is Object while address just above is a String, so reading both as text requires
         * handling them differently.
         */
        private Object region;
        private String description;
        private String source;
        /**
         * status, statusName and statusCode are independent fields, and setting one never updates
         * the others. Keeping them consistent is up to whoever fills the object.
         */
        private String status;
        private String statusName;
        private Object element;
        private Object outsideData;
        private Object checkUserId;
        /**
         * closeCaseDisposalEntity and subWorkflowDisposalEntity are Strings, while the department
         * fields around them are Object; the declared type alone decides whether a cast is needed.
         */
        private String closeCaseDisposalEntity;
        private Object registerDepartment;
        private Object responsibilityDepartment;
        /**
         * dispatchUserId is a String but checkUserId above is Object, so the two identifiers can't
         * be compared directly without converting checkUserId first.
         */
        private String dispatchUserId;
        private String belongToCommunity;
        private String caseProperty;
        private Object evtTitle;
        private String manageNetwork;
        private Object appCode;
        private String personTel;
        private String caseNumber;
        /**
         * Primitive boolean, so an unset value reads as false. Unlike the Object-typed flags such
         * as returnVisitFlag or closeCaseFlag, it can't tell "never set" apart from false.
         */
        private boolean urgeFlag;
        private String workflowId;
        private String personName;
        private Object tszxId;
        /**
         * occurTime, acceptDate, createTime and modifyTime are plain Strings with no format
         * enforced here. Any date arithmetic needs the caller to parse them with a pattern of its
         * own choosing.
         */
        private String occurTime;
        private Object thirdPartyId;
        private Object returnVisitFlag;
        private Object goCity;
        private String endNode;
        /**
         * Coordinates are kept as text and converting them is left to callers. For example,
         * Double.parseDouble("38.9") gives 38.9, while null throws NullPointerException and
         * non-numeric text throws NumberFormatException.
         */
        private String lat;
        /**
         * Set separately from lat, so one coordinate can be present while the other is still null;
         * check both before building a position.
         */
        private String lng;
        private Object registerTime;
        private Object firstOperator;
        private Object redLightStart;
        private Object lightType;
        private Object disposeResult;
        private Object closeCaseFlag;
        private Object grade;
        private String acceptDate;
        private Object voicePath;
        /**
         * Another primitive boolean defaulting to false, read through isKnottyType rather than a
         * get-prefixed accessor.
         */
        private boolean knottyType;
        private Object checkGrade;
        private String subWorkflowDisposalEntity;
        /**
         * Separate from responsibilityDepartment above; the two are stored independently and
         * nothing ties one to the other.
         */
        private Object responsibilityDepartment2;
        private Object yellowLightStart;
        private Object notionalPoolingstate;
        private Object finsDepthDateTime;
        private String belongToStreet;
        /**
         * Each of the three category code fields has a matching ...Name field further down. Code
         * and name are set independently, so a code may be present while its name is null.
         */
        private String casePrimaryCategory;
        private String caseSecondaryCategory;
        private String caseChildCategory;
        /**
         * Primitive int, so it reads 0 when never assigned, and an explicit 0 looks the same.
         */
        private int orderSort;
        private Object widgetNumber;
        private Object managePoint;
        private String manageNetworkName;
        private Object cityCode;
        private Object returnFlag;
        private Object banfu;
        private Object lastOperator;
        private Object ctiPath;
        private Object caseType;
        /**
         * Has the same 0 default as orderSort. The two ints are independent, and no logic in this
         * class uses either.
         */
        private int listSort;
        private Object taskId;
        private Object lastOperateTime;
        private Object lastOperatorName;
        private Object erJiPingFaFlag;
        private Object emergencyDegree;
        /**
         * ResultBean doesn't override equals or hashCode, so two entries with the same id are
         * still unequal and both stay in a HashSet. Matching by id means comparing getId() values
         * explicitly.
         */
        private String id;
        private String createUser;
        private String createTime;
        private String modifyTime;
        private String modifyUser;
        private String mainDispatchName;
        private String caseSecondaryCategoryName;
        private String casePropertyName;
        private String caseChildCategoryName;
        /**
         * Unlike the other ...Name fields, this one is typed Object, so it needs a type check
         * before being treated as text.
         */
        private Object belongToStreetName;
        private String casePrimaryCategoryName;
        private String subWorkflowDisposalEntityName;


        /**
         * Like every accessor in this class, it returns the field as stored, with no trimming,
         * defaulting or null substitution, so a missing value comes back as null.
         */
        public String getStatusCode() {
            return statusCode;
        }

        /**
         * Setters overwrite unconditionally with no validation; passing null clears the field.
         */
        public void setStatusCode(String statusCode) {
            this.statusCode = statusCode;
        }

        public String getSourceName() {
            return sourceName;
        }

        public void setSourceName(String sourceName) {
            this.sourceName = sourceName;
        }

        public String getNpflag() {
            return npflag;
        }

        public void setNpflag(String npflag) {
            this.npflag = npflag;
        }

        /**
         * Returns whatever object was stored; see the note on Object-typed fields for how to read
         * it.
         */
        public Object getEndNodeName() {
            return endNodeName;
        }

        public void setEndNodeName(Object endNodeName) {
            this.endNodeName = endNodeName;
        }

        public Object getOldRedTime() {
            return oldRedTime;
        }

        public void setOldRedTime(Object oldRedTime) {
            this.oldRedTime = oldRedTime;
        }

        public String getWbjGridCode() {
            return wbjGridCode;
        }

        public void setWbjGridCode(String wbjGridCode) {
            this.wbjGridCode = wbjGridCode;
        }

        public String getEndNodeDescription() {
            return endNodeDescription;
        }

        public void setEndNodeDescription(String endNodeDescription) {
            this.endNodeDescription = endNodeDescription;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public Object getRegion() {
            return region;
        }

        public void setRegion(Object region) {
            this.region = region;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public String getSource() {
            return source;
        }

        public void setSource(String source) {
            this.source = source;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getStatusName() {
            return statusName;
        }

        public void setStatusName(String statusName) {
            this.statusName = statusName;
        }

        public Object getElement() {
            return element;
        }

        public void setElement(Object element) {
            this.element = element;
        }

        public Object getOutsideData() {
            return outsideData;
        }

        public void setOutsideData(Object outsideData) {
            this.outsideData = outsideData;
        }

        public Object getCheckUserId() {
            return checkUserId;
        }

        public void setCheckUserId(Object checkUserId) {
            this.checkUserId = checkUserId;
        }

        public String getCloseCaseDisposalEntity() {
            return closeCaseDisposalEntity;
        }

        public void setCloseCaseDisposalEntity(String closeCaseDisposalEntity) {
            this.closeCaseDisposalEntity = closeCaseDisposalEntity;
        }

        public Object getRegisterDepartment() {
            return registerDepartment;
        }

        public void setRegisterDepartment(Object registerDepartment) {
            this.registerDepartment = registerDepartment;
        }

        public Object getResponsibilityDepartment() {
            return responsibilityDepartment;
        }

        public void setResponsibilityDepartment(Object responsibilityDepartment) {
            this.responsibilityDepartment = responsibilityDepartment;
        }

        public String getDispatchUserId() {
            return dispatchUserId;
        }

        public void setDispatchUserId(String dispatchUserId) {
            this.dispatchUserId = dispatchUserId;
        }

        public String getBelongToCommunity() {
            return belongToCommunity;
        }

        public void setBelongToCommunity(String belongToCommunity) {
            this.belongToCommunity = belongToCommunity;
        }

        public String getCaseProperty() {
            return caseProperty;
        }

        public void setCaseProperty(String caseProperty) {
            this.caseProperty = caseProperty;
        }

        public Object getEvtTitle() {
            return evtTitle;
        }

        public void setEvtTitle(Object evtTitle) {
            this.evtTitle = evtTitle;
        }

        public String getManageNetwork() {
            return manageNetwork;
        }

        public void setManageNetwork(String manageNetwork) {
            this.manageNetwork = manageNetwork;
        }

        public Object getAppCode() {
            return appCode;
        }

        public void setAppCode(Object appCode) {
            this.appCode = appCode;
        }

        public String getPersonTel() {
            return personTel;
        }

        public void setPersonTel(String personTel) {
            this.personTel = personTel;
        }

        public String getCaseNumber() {
            return caseNumber;
        }

        public void setCaseNumber(String caseNumber) {
            this.caseNumber = caseNumber;
        }

        /**
         * Boolean accessors use the is-prefix, so the bean property here is urgeFlag, with
         * isUrgeFlag and setUrgeFlag as its accessors.
         */
        public boolean isUrgeFlag() {
            return urgeFlag;
        }

        public void setUrgeFlag(boolean urgeFlag) {
            this.urgeFlag = urgeFlag;
        }

        public String getWorkflowId() {
            return workflowId;
        }

        public void setWorkflowId(String workflowId) {
            this.workflowId = workflowId;
        }

        public String getPersonName() {
            return personName;
        }

        public void setPersonName(String personName) {
            this.personName = personName;
        }

        public Object getTszxId() {
            return tszxId;
        }

        public void setTszxId(Object tszxId) {
            this.tszxId = tszxId;
        }

        public String getOccurTime() {
            return occurTime;
        }

        public void setOccurTime(String occurTime) {
            this.occurTime = occurTime;
        }

        public Object getThirdPartyId() {
            return thirdPartyId;
        }

        public void setThirdPartyId(Object thirdPartyId) {
            this.thirdPartyId = thirdPartyId;
        }

        public Object getReturnVisitFlag() {
            return returnVisitFlag;
        }

        public void setReturnVisitFlag(Object returnVisitFlag) {
            this.returnVisitFlag = returnVisitFlag;
        }

        public Object getGoCity() {
            return goCity;
        }

        public void setGoCity(Object goCity) {
            this.goCity = goCity;
        }

        public String getEndNode() {
            return endNode;
        }

        public void setEndNode(String endNode) {
            this.endNode = endNode;
        }

        /**
         * Returns the raw text; it becomes a number only where a caller parses it.
         */
        public String getLat() {
            return lat;
        }

        public void setLat(String lat) {
            this.lat = lat;
        }

        public String getLng() {
            return lng;
        }

        public void setLng(String lng) {
            this.lng = lng;
        }

        public Object getRegisterTime() {
            return registerTime;
        }

        public void setRegisterTime(Object registerTime) {
            this.registerTime = registerTime;
        }

        public Object getFirstOperator() {
            return firstOperator;
        }

        public void setFirstOperator(Object firstOperator) {
            this.firstOperator = firstOperator;
        }

        public Object getRedLightStart() {
            return redLightStart;
        }

        public void setRedLightStart(Object redLightStart) {
            this.redLightStart = redLightStart;
        }

        public Object getLightType() {
            return lightType;
        }

        public void setLightType(Object lightType) {
            this.lightType = lightType;
        }

        public Object getDisposeResult() {
            return disposeResult;
        }

        public void setDisposeResult(Object disposeResult) {
            this.disposeResult = disposeResult;
        }

        public Object getCloseCaseFlag() {
            return closeCaseFlag;
        }

        public void setCloseCaseFlag(Object closeCaseFlag) {
            this.closeCaseFlag = closeCaseFlag;
        }

        public Object getGrade() {
            return grade;
        }

        public void setGrade(Object grade) {
            this.grade = grade;
        }

        public String getAcceptDate() {
            return acceptDate;
        }

        public void setAcceptDate(String acceptDate) {
            this.acceptDate = acceptDate;
        }

        public Object getVoicePath() {
            return voicePath;
        }

        public void setVoicePath(Object voicePath) {
            this.voicePath = voicePath;
        }

        public boolean isKnottyType() {
            return knottyType;
        }

        public void setKnottyType(boolean knottyType) {
            this.knottyType = knottyType;
        }

        public Object getCheckGrade() {
            return checkGrade;
        }

        public void setCheckGrade(Object checkGrade) {
            this.checkGrade = checkGrade;
        }

        public String getSubWorkflowDisposalEntity() {
            return subWorkflowDisposalEntity;
        }

        public void setSubWorkflowDisposalEntity(String subWorkflowDisposalEntity) {
            this.subWorkflowDisposalEntity = subWorkflowDisposalEntity;
        }

        public Object getResponsibilityDepartment2() {
            return responsibilityDepartment2;
        }

        public void setResponsibilityDepartment2(Object responsibilityDepartment2) {
            this.responsibilityDepartment2 = responsibilityDepartment2;
        }

        public Object getYellowLightStart() {
            return yellowLightStart;
        }

        public void setYellowLightStart(Object yellowLightStart) {
            this.yellowLightStart = yellowLightStart;
        }

        public Object getNotionalPoolingstate() {
            return notionalPoolingstate;
        }

        public void setNotionalPoolingstate(Object notionalPoolingstate) {
            this.notionalPoolingstate = notionalPoolingstate;
        }

        public Object getFinsDepthDateTime() {
            return finsDepthDateTime;
        }

        public void setFinsDepthDateTime(Object finsDepthDateTime) {
            this.finsDepthDateTime = finsDepthDateTime;
        }

        public String getBelongToStreet() {
            return belongToStreet;
        }

        public void setBelongToStreet(String belongToStreet) {
            this.belongToStreet = belongToStreet;
        }

        public String getCasePrimaryCategory() {
            return casePrimaryCategory;
        }

        public void setCasePrimaryCategory(String casePrimaryCategory) {
            this.casePrimaryCategory = casePrimaryCategory;
        }

        public String getCaseSecondaryCategory() {
            return caseSecondaryCategory;
        }

        public void setCaseSecondaryCategory(String caseSecondaryCategory) {
            this.caseSecondaryCategory = caseSecondaryCategory;
        }

        public String getCaseChildCategory() {
            return caseChildCategory;
        }

        public void setCaseChildCategory(String caseChildCategory) {
            this.caseChildCategory = caseChildCategory;
        }

        /**
         * Returns 0 for an object whose orderSort was never set.
         */
        public int getOrderSort() {
            return orderSort;
        }

        public void setOrderSort(int orderSort) {
            this.orderSort = orderSort;
        }

        public Object getWidgetNumber() {
            return widgetNumber;
        }

        public void setWidgetNumber(Object widgetNumber) {
            this.widgetNumber = widgetNumber;
        }

        public Object getManagePoint() {
            return managePoint;
        }

        public void setManagePoint(Object managePoint) {
            this.managePoint = managePoint;
        }

        public String getManageNetworkName() {
            return manageNetworkName;
        }

        public void setManageNetworkName(String manageNetworkName) {
            this.manageNetworkName = manageNetworkName;
        }

        public Object getCityCode() {
            return cityCode;
        }

        public void setCityCode(Object cityCode) {
            this.cityCode = cityCode;
        }

        public Object getReturnFlag() {
            return returnFlag;
        }

        public void setReturnFlag(Object returnFlag) {
            this.returnFlag = returnFlag;
        }

        public Object getBanfu() {
            return banfu;
        }

        public void setBanfu(Object banfu) {
            this.banfu = banfu;
        }

        public Object getLastOperator() {
            return lastOperator;
        }

        public void setLastOperator(Object lastOperator) {
            this.lastOperator = lastOperator;
        }

        public Object getCtiPath() {
            return ctiPath;
        }

        public void setCtiPath(Object ctiPath) {
            this.ctiPath = ctiPath;
        }

        public Object getCaseType() {
            return caseType;
        }

        public void setCaseType(Object caseType) {
            this.caseType = caseType;
        }

        public int getListSort() {
            return listSort;
        }

        public void setListSort(int listSort) {
            this.listSort = listSort;
        }

        public Object getTaskId() {
            return taskId;
        }

        public void setTaskId(Object taskId) {
            this.taskId = taskId;
        }

        public Object getLastOperateTime() {
            return lastOperateTime;
        }

        public void setLastOperateTime(Object lastOperateTime) {
            this.lastOperateTime = lastOperateTime;
        }

        public Object getLastOperatorName() {
            return lastOperatorName;
        }

        public void setLastOperatorName(Object lastOperatorName) {
            this.lastOperatorName = lastOperatorName;
        }

        public Object getErJiPingFaFlag() {
            return erJiPingFaFlag;
        }

        public void setErJiPingFaFlag(Object erJiPingFaFlag) {
            this.erJiPingFaFlag = erJiPingFaFlag;
        }

        public Object getEmergencyDegree() {
            return emergencyDegree;
        }

        public void setEmergencyDegree(Object emergencyDegree) {
            this.emergencyDegree = emergencyDegree;
        }

        /**
         * Returns null until setId is called, so calling equals on the result without a null check
         * can throw NullPointerException.
         */
        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getCreateUser() {
            return createUser;
        }

        public void setCreateUser(String createUser) {
            this.createUser = createUser;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getModifyTime() {
            return modifyTime;
        }

        public void setModifyTime(String modifyTime) {
            this.modifyTime = modifyTime;
        }

        public String getModifyUser() {
            return modifyUser;
        }

        public void setModifyUser(String modifyUser) {
            this.modifyUser = modifyUser;
        }

        public String getMainDispatchName() {
            return mainDispatchName;
        }

        public void setMainDispatchName(String mainDispatchName) {
            this.mainDispatchName = mainDispatchName;
        }

        public String getCaseSecondaryCategoryName() {
            return caseSecondaryCategoryName;
        }

        public void setCaseSecondaryCategoryName(String caseSecondaryCategoryName) {
            this.caseSecondaryCategoryName = caseSecondaryCategoryName;
        }

        public String getCasePropertyName() {
            return casePropertyName;
        }

        public void setCasePropertyName(String casePropertyName) {
            this.casePropertyName = casePropertyName;
        }

        public String getCaseChildCategoryName() {
            return caseChildCategoryName;
        }

        public void setCaseChildCategoryName(String caseChildCategoryName) {
            this.caseChildCategoryName = caseChildCategoryName;
        }

        /**
         * Callers expecting a String must test the returned object's type first, since the field
         * is declared Object.
         */
        public Object getBelongToStreetName() {
            return belongToStreetName;
        }

        public void setBelongToStreetName(Object belongToStreetName) {
            this.belongToStreetName = belongToStreetName;
        }

        public String getCasePrimaryCategoryName() {
            return casePrimaryCategoryName;
        }

        public void setCasePrimaryCategoryName(String casePrimaryCategoryName) {
            this.casePrimaryCategoryName = casePrimaryCategoryName;
        }

        public String getSubWorkflowDisposalEntityName() {
            return subWorkflowDisposalEntityName;
        }

        /**
         * Last setter of the class; like the rest, it stores the value and returns nothing, so
         * calls can't be chained.
         */
        public void setSubWorkflowDisposalEntityName(String subWorkflowDisposalEntityName) {
            this.subWorkflowDisposalEntityName = subWorkflowDisposalEntityName;
        }
    }
}
