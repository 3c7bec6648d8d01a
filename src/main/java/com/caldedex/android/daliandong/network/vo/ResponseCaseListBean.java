/*
 * Holds one page of list results as plain data: a page flag plus a list of ListBean rows, each row
 * a flat set of fields reached only through getter and setter pairs. No method computes anything;
 * each getter returns its stored value as is and each setter overwrites it without checks, so
 * validation, formatting and type conversion all fall to the callers. Fields never set keep Java
 * defaults: null for String, Object and List, false for boolean and 0 for int.
 */
package com.caldedex.android.daliandong.network.vo;

import java.util.List;

/**
 * The outer object only pairs the flag with the rows and keeps no count or index of its own, so a
 * caller learns how many rows arrived from the list itself.
 */
public class ResponseCaseListBean {

    /**
     * Defaults to false, so an instance whose flag was never set reads the same as an explicit
     * false; callers cannot tell the two apart.
     */
    private boolean isFirstPager;
    /**
     * Stays null until setList is called, so code that loops over getList() must handle null as
     * well as an empty list.
     */
    private List<ListBean> list;

    /**
     * Under JavaBeans naming this getter and setIsFirstPager both map to a property called
     * isFirstPager, matching the field, so renaming only one of them breaks that pairing for tools
     * that find properties by accessor names.
     */
    public boolean isIsFirstPager() {
        return isFirstPager;
    }

    public void setIsFirstPager(boolean isFirstPager) {
        this.isFirstPager = isFirstPager;
    }

    /**
     * Returns the field reference itself, not a copy, so adding or removing items through the
     * returned list changes what this object holds.
     */
    public List<ListBean> getList() {
        return list;
    }

    /**
     * Keeps the caller's list reference without copying it; later changes to that list show here,
     * and passing null returns the object to its unset state.
     */
    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * Static nested class, so a row holds no link to an enclosing ResponseCaseListBean and can be
     * created, stored or passed around on its own; it has no constructor logic and no equals or
     * hashCode, so two rows with the same values are still different objects.
     */
    public static class ListBean {

        /**
         * Time-like values such as acceptDate, createTime, modifyTime, occurTime, redLightStart
         * and yellowLightStart are plain Strings, so ordering or arithmetic on them needs parsing
         * by the caller; comparing them as text orders them correctly only if every value shares
         * one fixed-width layout, for example "09:05" sorts before "10:00" but "9:05" does not.
         */
        private String acceptDate;
        private String address;
        /**
         * Every field typed Object accepts a value of any class and stays null when unset; readers
         * must check the runtime type with instanceof before casting, or a mismatched value throws
         * ClassCastException.
         */
        private Object appCode;
        private Object banfu;
        /**
         * belongToCommunity and belongToStreet are Strings while belongToStreetName is Object, so
         * the street code and its name cannot be read the same way.
         */
        private String belongToCommunity;
        private String belongToStreet;
        private Object belongToStreetName;
        /**
         * Each category level comes as a code field and a matching Name field; the setters write
         * them separately and nothing here keeps a code and its name in step.
         */
        private String caseChildCategory;
        private String caseChildCategoryName;
        /**
         * caseNumber and id are separate String fields with no format or uniqueness rule enforced
         * in this class.
         */
        private String caseNumber;
        private String casePrimaryCategory;
        private String casePrimaryCategoryName;
        /**
         * caseProperty and casePropertyName form another code and name pair with no link kept
         * between them.
         */
        private String caseProperty;
        private String casePropertyName;
        private String caseSecondaryCategory;
        private String caseSecondaryCategoryName;
        private Object caseType;
        private Object checkGrade;
        private String checkUserId;
        private Object cityCode;
        private String closeCaseDisposalEntity;
        private Object closeCaseFlag;
        /**
         * createTime, createUser, modifyTime and modifyUser are independent Strings; setting one
         * of them never updates another.
         */
        private String createTime;
        private String createUser;
        private Object ctiPath;
        private String description;
        private Object dispatchUserId;
        private Object disposeResult;
        private Object element;
        private Object emergencyDegree;
        /**
         * endNode and endNodeDescription are Strings but endNodeName is Object, so joining the
         * three for display needs a type check or String.valueOf on the name, and
         * String.valueOf(null) yields the text "null".
         */
        private String endNode;
        private String endNodeDescription;
        private Object endNodeName;
        private Object erJiPingFaFlag;
        private Object evtTitle;
        private Object finsDepthDateTime;
        private Object firstOperator;
        private Object goCity;
        private Object grade;
        /**
         * id has no default and no check; code matching rows by id must compare with equals and
         * handle null, since the row class itself defines no identity beyond the object reference.
         */
        private String id;
        /**
         * Primitive boolean, so it can never be null and reads false when the filler gives no
         * value; unset and false look the same.
         */
        private boolean knottyType;
        private Object lastOperateTime;
        private Object lastOperator;
        private Object lastOperatorName;
        /**
         * lat and lng are stored as text, not numbers; a caller needing numbers must parse both
         * and handle null, empty or malformed values itself.
         */
        private String lat;
        /**
         * lightType, redLightStart and yellowLightStart are Strings while oldRedTime is Object, so
         * these related fields need different handling when read.
         */
        private String lightType;
        /**
         * Primitive int with default 0, like orderSort; rows that never received a value all share
         * 0, so an ascending sort on either key puts them together ahead of any positive value.
         */
        private int listSort;
        private String lng;
        private String mainDispatchName;
        /**
         * manageNetwork and manageNetworkName are Strings but managePoint is Object, so only the
         * first two can be used as text without a type check.
         */
        private String manageNetwork;
        private String manageNetworkName;
        private Object managePoint;
        private String modifyTime;
        private String modifyUser;
        private Object notionalPoolingstate;
        private String npflag;
        private String occurTime;
        private Object oldRedTime;
        private int orderSort;
        private Object outsideData;
        /**
         * personName and personTel are free-form Strings with no format or length check.
         */
        private String personName;
        private String personTel;
        private String redLightStart;
        private Object region;
        private String registerDepartment;
        private Object registerTime;
        private String responsibilityDepartment;
        private Object responsibilityDepartment2;
        private Object returnFlag;
        private Object returnVisitFlag;
        /**
         * source and sourceName are set independently, so a row may carry one without the other.
         */
        private String source;
        private String sourceName;
        /**
         * status, statusCode and statusName are three separate Strings; nothing here derives one
         * from another, so a caller must choose which field it tests and keep the others
         * consistent itself.
         */
        private String status;
        private String statusCode;
        private String statusName;
        private String subWorkflowDisposalEntity;
        private String subWorkflowDisposalEntityName;
        private Object taskId;
        private Object thirdPartyId;
        private Object tszxId;
        /**
         * Primitive boolean with default false, so a missing value and an explicit false cannot be
         * told apart.
         */
        private boolean urgeFlag;
        private Object voicePath;
        private String wbjGridCode;
        private Object widgetNumber;
        /**
         * workflowId is a String while taskId is Object, so these two identifiers need different
         * handling when read or compared.
         */
        private String workflowId;
        private String yellowLightStart;

        /**
         * The accessors below follow no field order; each one reads or overwrites exactly one
         * field with no side effects, so they may be called in any order and any number of times.
         */
        public String getStatusCode() {
            return statusCode;
        }

        public void setStatusCode(String statusCode) {
            this.statusCode = statusCode;
        }

        public String getNpflag() {
            return npflag;
        }

        public void setNpflag(String npflag) {
            this.npflag = npflag;
        }

        /**
         * Returns Object, unlike getEndNode and getEndNodeDescription, which return String.
         */
        public Object getEndNodeName() {
            return endNodeName;
        }

        public void setEndNodeName(Object endNodeName) {
            this.endNodeName = endNodeName;
        }

        public String getSourceName() {
            return sourceName;
        }

        public void setSourceName(String sourceName) {
            this.sourceName = sourceName;
        }

        /**
         * Returns whatever object was stored, or null; there is no conversion to a time value.
         */
        public Object getOldRedTime() {
            return oldRedTime;
        }

        public void setOldRedTime(Object oldRedTime) {
            this.oldRedTime = oldRedTime;
        }

        public String getStatusName() {
            return statusName;
        }

        public void setStatusName(String statusName) {
            this.statusName = statusName;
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

        public String getManageNetworkName() {
            return manageNetworkName;
        }

        public void setManageNetworkName(String manageNetworkName) {
            this.manageNetworkName = manageNetworkName;
        }

        public String getCasePrimaryCategoryName() {
            return casePrimaryCategoryName;
        }

        public void setCasePrimaryCategoryName(String casePrimaryCategoryName) {
            this.casePrimaryCategoryName = casePrimaryCategoryName;
        }

        public String getCasePropertyName() {
            return casePropertyName;
        }

        public void setCasePropertyName(String casePropertyName) {
            this.casePropertyName = casePropertyName;
        }

        /**
         * Returns Object while getBelongToStreet returns String, so callers cannot treat both the
         * same way without a check.
         */
        public Object getBelongToStreetName() {
            return belongToStreetName;
        }

        public void setBelongToStreetName(Object belongToStreetName) {
            this.belongToStreetName = belongToStreetName;
        }

        public String getCaseSecondaryCategoryName() {
            return caseSecondaryCategoryName;
        }

        public void setCaseSecondaryCategoryName(String caseSecondaryCategoryName) {
            this.caseSecondaryCategoryName = caseSecondaryCategoryName;
        }

        public String getCaseChildCategoryName() {
            return caseChildCategoryName;
        }

        public void setCaseChildCategoryName(String caseChildCategoryName) {
            this.caseChildCategoryName = caseChildCategoryName;
        }

        public String getMainDispatchName() {
            return mainDispatchName;
        }

        public void setMainDispatchName(String mainDispatchName) {
            this.mainDispatchName = mainDispatchName;
        }

        public String getSubWorkflowDisposalEntityName() {
            return subWorkflowDisposalEntityName;
        }

        public void setSubWorkflowDisposalEntityName(String subWorkflowDisposalEntityName) {
            this.subWorkflowDisposalEntityName = subWorkflowDisposalEntityName;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        /**
         * Region is untyped; a caller must inspect its runtime class before use.
         */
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

        public String getCaseChildCategory() {
            return caseChildCategory;
        }

        public void setCaseChildCategory(String caseChildCategory) {
            this.caseChildCategory = caseChildCategory;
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

        /**
         * Untyped like the other Object fields; null is the only value known here to mean unset.
         */
        public Object getBanfu() {
            return banfu;
        }

        public void setBanfu(Object banfu) {
            this.banfu = banfu;
        }

        public Object getErJiPingFaFlag() {
            return erJiPingFaFlag;
        }

        public void setErJiPingFaFlag(Object erJiPingFaFlag) {
            this.erJiPingFaFlag = erJiPingFaFlag;
        }

        public Object getLastOperateTime() {
            return lastOperateTime;
        }

        public void setLastOperateTime(Object lastOperateTime) {
            this.lastOperateTime = lastOperateTime;
        }

        public String getBelongToStreet() {
            return belongToStreet;
        }

        public void setBelongToStreet(String belongToStreet) {
            this.belongToStreet = belongToStreet;
        }

        public String getSubWorkflowDisposalEntity() {
            return subWorkflowDisposalEntity;
        }

        public void setSubWorkflowDisposalEntity(String subWorkflowDisposalEntity) {
            this.subWorkflowDisposalEntity = subWorkflowDisposalEntity;
        }

        public String getBelongToCommunity() {
            return belongToCommunity;
        }

        public void setBelongToCommunity(String belongToCommunity) {
            this.belongToCommunity = belongToCommunity;
        }

        public Object getEmergencyDegree() {
            return emergencyDegree;
        }

        public void setEmergencyDegree(Object emergencyDegree) {
            this.emergencyDegree = emergencyDegree;
        }

        public String getRegisterDepartment() {
            return registerDepartment;
        }

        public void setRegisterDepartment(String registerDepartment) {
            this.registerDepartment = registerDepartment;
        }

        public String getYellowLightStart() {
            return yellowLightStart;
        }

        public void setYellowLightStart(String yellowLightStart) {
            this.yellowLightStart = yellowLightStart;
        }

        public Object getDispatchUserId() {
            return dispatchUserId;
        }

        public void setDispatchUserId(Object dispatchUserId) {
            this.dispatchUserId = dispatchUserId;
        }

        public String getCloseCaseDisposalEntity() {
            return closeCaseDisposalEntity;
        }

        public void setCloseCaseDisposalEntity(String closeCaseDisposalEntity) {
            this.closeCaseDisposalEntity = closeCaseDisposalEntity;
        }

        public Object getResponsibilityDepartment2() {
            return responsibilityDepartment2;
        }

        public void setResponsibilityDepartment2(Object responsibilityDepartment2) {
            this.responsibilityDepartment2 = responsibilityDepartment2;
        }

        public Object getLastOperatorName() {
            return lastOperatorName;
        }

        public void setLastOperatorName(Object lastOperatorName) {
            this.lastOperatorName = lastOperatorName;
        }

        /**
         * caseType is Object even though the category fields beside it are Strings, so comparing
         * it to text needs a type check first.
         */
        public Object getCaseType() {
            return caseType;
        }

        public void setCaseType(Object caseType) {
            this.caseType = caseType;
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

        public Object getReturnVisitFlag() {
            return returnVisitFlag;
        }

        public void setReturnVisitFlag(Object returnVisitFlag) {
            this.returnVisitFlag = returnVisitFlag;
        }

        public String getResponsibilityDepartment() {
            return responsibilityDepartment;
        }

        public void setResponsibilityDepartment(String responsibilityDepartment) {
            this.responsibilityDepartment = responsibilityDepartment;
        }

        public Object getEvtTitle() {
            return evtTitle;
        }

        public void setEvtTitle(Object evtTitle) {
            this.evtTitle = evtTitle;
        }

        public Object getCloseCaseFlag() {
            return closeCaseFlag;
        }

        public void setCloseCaseFlag(Object closeCaseFlag) {
            this.closeCaseFlag = closeCaseFlag;
        }

        public Object getElement() {
            return element;
        }

        public void setElement(Object element) {
            this.element = element;
        }

        public Object getCityCode() {
            return cityCode;
        }

        public void setCityCode(Object cityCode) {
            this.cityCode = cityCode;
        }

        /**
         * Returns the raw String as stored; no date parsing or validation happens here.
         */
        public String getAcceptDate() {
            return acceptDate;
        }

        public void setAcceptDate(String acceptDate) {
            this.acceptDate = acceptDate;
        }

        public String getCaseNumber() {
            return caseNumber;
        }

        public void setCaseNumber(String caseNumber) {
            this.caseNumber = caseNumber;
        }

        public String getCaseProperty() {
            return caseProperty;
        }

        public void setCaseProperty(String caseProperty) {
            this.caseProperty = caseProperty;
        }

        public String getCheckUserId() {
            return checkUserId;
        }

        public void setCheckUserId(String checkUserId) {
            this.checkUserId = checkUserId;
        }

        public Object getCheckGrade() {
            return checkGrade;
        }

        public void setCheckGrade(Object checkGrade) {
            this.checkGrade = checkGrade;
        }

        /**
         * Returns raw text; Double.parseDouble turns "12.5" into 12.5, but throws
         * NumberFormatException on "" and NullPointerException on null, so callers must guard
         * both.
         */
        public String getLng() {
            return lng;
        }

        public void setLng(String lng) {
            this.lng = lng;
        }

        public Object getGrade() {
            return grade;
        }

        public void setGrade(Object grade) {
            this.grade = grade;
        }

        public Object getReturnFlag() {
            return returnFlag;
        }

        public void setReturnFlag(Object returnFlag) {
            this.returnFlag = returnFlag;
        }

        public Object getThirdPartyId() {
            return thirdPartyId;
        }

        public void setThirdPartyId(Object thirdPartyId) {
            this.thirdPartyId = thirdPartyId;
        }

        /**
         * Boolean accessor with the is prefix, so under JavaBeans naming its property is
         * knottyType, paired with setKnottyType.
         */
        public boolean isKnottyType() {
            return knottyType;
        }

        public void setKnottyType(boolean knottyType) {
            this.knottyType = knottyType;
        }

        public String getPersonTel() {
            return personTel;
        }

        public void setPersonTel(String personTel) {
            this.personTel = personTel;
        }

        public String getEndNode() {
            return endNode;
        }

        public void setEndNode(String endNode) {
            this.endNode = endNode;
        }

        public String getManageNetwork() {
            return manageNetwork;
        }

        public void setManageNetwork(String manageNetwork) {
            this.manageNetwork = manageNetwork;
        }

        public Object getTaskId() {
            return taskId;
        }

        public void setTaskId(Object taskId) {
            this.taskId = taskId;
        }

        public String getPersonName() {
            return personName;
        }

        public void setPersonName(String personName) {
            this.personName = personName;
        }

        public Object getCtiPath() {
            return ctiPath;
        }

        public void setCtiPath(Object ctiPath) {
            this.ctiPath = ctiPath;
        }

        /**
         * Same raw text handling as getLng; the two are set independently, so one can be present
         * while the other is null.
         */
        public String getLat() {
            return lat;
        }

        public void setLat(String lat) {
            this.lat = lat;
        }

        public String getLightType() {
            return lightType;
        }

        public void setLightType(String lightType) {
            this.lightType = lightType;
        }

        public String getRedLightStart() {
            return redLightStart;
        }

        public void setRedLightStart(String redLightStart) {
            this.redLightStart = redLightStart;
        }

        public Object getRegisterTime() {
            return registerTime;
        }

        public void setRegisterTime(Object registerTime) {
            this.registerTime = registerTime;
        }

        public Object getManagePoint() {
            return managePoint;
        }

        public void setManagePoint(Object managePoint) {
            this.managePoint = managePoint;
        }

        public Object getDisposeResult() {
            return disposeResult;
        }

        public void setDisposeResult(Object disposeResult) {
            this.disposeResult = disposeResult;
        }

        /**
         * Raw String; any comparison with createTime or acceptDate needs both parsed in one format
         * first.
         */
        public String getOccurTime() {
            return occurTime;
        }

        public void setOccurTime(String occurTime) {
            this.occurTime = occurTime;
        }

        public Object getOutsideData() {
            return outsideData;
        }

        public void setOutsideData(Object outsideData) {
            this.outsideData = outsideData;
        }

        public Object getTszxId() {
            return tszxId;
        }

        public void setTszxId(Object tszxId) {
            this.tszxId = tszxId;
        }

        public String getWorkflowId() {
            return workflowId;
        }

        public void setWorkflowId(String workflowId) {
            this.workflowId = workflowId;
        }

        public Object getVoicePath() {
            return voicePath;
        }

        public void setVoicePath(Object voicePath) {
            this.voicePath = voicePath;
        }

        public Object getAppCode() {
            return appCode;
        }

        public void setAppCode(Object appCode) {
            this.appCode = appCode;
        }

        /**
         * Returns false for any row whose value was never set, since the field is a primitive
         * boolean.
         */
        public boolean isUrgeFlag() {
            return urgeFlag;
        }

        public void setUrgeFlag(boolean urgeFlag) {
            this.urgeFlag = urgeFlag;
        }

        public Object getWidgetNumber() {
            return widgetNumber;
        }

        public void setWidgetNumber(Object widgetNumber) {
            this.widgetNumber = widgetNumber;
        }

        public Object getGoCity() {
            return goCity;
        }

        public void setGoCity(Object goCity) {
            this.goCity = goCity;
        }

        /**
         * Primitive int, so this never returns null; a stored 0 and an unset field give the same
         * result.
         */
        public int getListSort() {
            return listSort;
        }

        public void setListSort(int listSort) {
            this.listSort = listSort;
        }

        /**
         * Same default rule as getListSort: unset rows return 0.
         */
        public int getOrderSort() {
            return orderSort;
        }

        public void setOrderSort(int orderSort) {
            this.orderSort = orderSort;
        }

        public Object getFirstOperator() {
            return firstOperator;
        }

        public void setFirstOperator(Object firstOperator) {
            this.firstOperator = firstOperator;
        }

        public Object getLastOperator() {
            return lastOperator;
        }

        public void setLastOperator(Object lastOperator) {
            this.lastOperator = lastOperator;
        }

        /**
         * Returns the raw String; null when no value was supplied.
         */
        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getModifyUser() {
            return modifyUser;
        }

        public void setModifyUser(String modifyUser) {
            this.modifyUser = modifyUser;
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

        public String getCreateUser() {
            return createUser;
        }

        /**
         * Overwrites createUser with no check; passing null clears it.
         */
        public void setCreateUser(String createUser) {
            this.createUser = createUser;
        }
    }
}
