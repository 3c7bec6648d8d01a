/*
 * Holds one page of a list response as plain mutable data: an outer bean carries a first-page flag
 * and a list of ListBean records, and each ListBean is a flat record of case fields exposed
 * through getter and setter pairs. No method computes anything or checks its input; each accessor
 * reads or writes exactly one field, so values come out as they went in, null included. The outer
 * bean keeps the List reference it is given rather than a copy. The accessors need no call order,
 * and fields never set keep Java defaults: null for String, Object and List, false for boolean, 0
 * for int.
 */
package com.caldedex.android.daliandong.network.vo;

import java.util.List;

/**
 * Outer page wrapper; an instance made with the implicit no-argument constructor starts with
 * isFirstPager false and list null until the setters run.
 */
public class VerifyListBean {

    /**
     * Defaults to false, so a wrapper whose flag was never set reads as not the first page; the
     * flag is stored on its own and is not derived from the size or content of list.
     */
    private boolean isFirstPager;
    /**
     * Null until setList is called; an empty list and a null list are different states that
     * callers must tell apart, since nothing here turns one into the other.
     */
    private List<ListBean> list;

    /**
     * Pairs with setIsFirstPager; both names keep the Is from the field name after the is or set
     * prefix, and the read has no side effects.
     */
    public boolean isIsFirstPager() {
        return isFirstPager;
    }

    public void setIsFirstPager(boolean isFirstPager) {
        this.isFirstPager = isFirstPager;
    }

    /**
     * Returns the stored reference itself, not a copy, so adding or removing items through the
     * returned list changes the list this wrapper holds; it returns null when setList was never
     * called or was given null.
     */
    public List<ListBean> getList() {
        return list;
    }

    /**
     * Keeps the caller's list instance, so later changes the caller makes to that list show
     * through getList; passing null empties the wrapper back to its initial state.
     */
    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * One record in the page; being a static nested class it needs no enclosing VerifyListBean
     * instance and can be created on its own, with each field at its Java default until set.
     */
    public static class ListBean {

        /**
         * Identifiers and fields named as times, such as createTime, modifyTime and acceptDate,
         * are typed String and kept as raw text; no parsing or format check happens in this class,
         * so a malformed value is stored unchanged and only fails where a caller parses it.
         */
        private String id;
        private String createTime;
        private String createUser;
        private String modifyTime;
        private String modifyUser;
        private String acceptDate;
        private String caseNumber;
        private String address;
        /**
         * Typed Object rather than String: whatever value is assigned is kept as is, and readers
         * must test with instanceof before casting, since a cast to the wrong type throws
         * ClassCastException.
         */
        private Object region;
        private String description;
        private String source;
        private String status;
        /**
         * statusCode, status and statusName are separate fields with no link kept between them;
         * setting one leaves the others unchanged, so they can disagree.
         */
        private String statusCode;
        /**
         * Each category code field, child, primary and secondary, has a matching name field beside
         * it; the two are set independently, so a code and its name can go out of step if only one
         * is updated.
         */
        private String caseChildCategory;
        private String caseChildCategoryName;
        private String casePrimaryCategory;
        private String casePrimaryCategoryName;
        /**
         * caseProperty and casePropertyName follow the same code-and-name pairing, again with no
         * check that they correspond.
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
        /**
         * Flag-like fields typed Object, here and in erJiPingFaFlag, returnFlag and
         * returnVisitFlag, can hold null, so an unset value stays distinguishable from any
         * explicit value, unlike the primitive boolean fields.
         */
        private Object closeCaseFlag;
        private Object disposeResult;
        private Object dispatchUserId;
        private Object element;
        private Object emergencyDegree;
        private String endNode;
        private Object endNodeName;
        private Object erJiPingFaFlag;
        private Object evtTitle;
        private Object finsDepthDateTime;
        private Object firstOperator;
        private Object goCity;
        private Object grade;
        /**
         * Primitive boolean, unlike the Object-typed flags: it cannot hold null, so an unset value
         * and an explicit false look the same to readers.
         */
        private boolean knottyType;
        private Object lastOperateTime;
        private Object lastOperator;
        private Object lastOperatorName;
        /**
         * lat and lng are Strings, so any numeric use needs parsing by the caller, and an empty or
         * non-numeric value is accepted here without complaint.
         */
        private String lat;
        private String lightType;
        /**
         * listSort and orderSort are primitive ints defaulting to 0, so a record whose sort values
         * were never set is indistinguishable from one whose value really is 0; nothing in this
         * class compares or sorts by them.
         */
        private int listSort;
        private String lng;
        private String mainDispatchName;
        private String manageNetwork;
        private String manageNetworkName;
        private Object managePoint;
        private Object notionalPoolingstate;
        private String occurTime;
        private Object oldRedTime;
        private int orderSort;
        private Object outsideData;
        /**
         * Contact text fields stored verbatim; no masking, trimming or format check is applied to
         * personName or personTel here.
         */
        private String personName;
        private String personTel;
        /**
         * redLightStart and yellowLightStart, with lightType, are independent Strings; this class
         * derives no state from them, so any comparison with a current time is left to callers.
         */
        private String redLightStart;
        private String registerDepartment;
        private Object registerTime;
        private String responsibilityDepartment;
        /**
         * Object-typed and not tied to the String responsibilityDepartment above; setting either
         * leaves the other as it was.
         */
        private Object responsibilityDepartment2;
        private Object returnFlag;
        private Object returnVisitFlag;
        private String sourceName;
        private String statusName;
        private String subWorkflowDisposalEntity;
        private String subWorkflowDisposalEntityName;
        private Object taskId;
        private Object thirdPartyId;
        private Object tszxId;
        /**
         * Primitive boolean like knottyType, reading false when never set.
         */
        private boolean urgeFlag;
        private Object voicePath;
        private Object widgetNumber;
        private String workflowId;
        private String wbjGridCode;
        private String yellowLightStart;
        private String endNodeDescription;
        private String npflag;
        private Object banfu;
        private String belongToCommunity;
        private String belongToStreet;
        /**
         * belongToStreet is a String while belongToStreetName is an Object, so the two need
         * different handling when read even though they sit side by side.
         */
        private Object belongToStreetName;
        private Object ctiPath;
        private Object appCode;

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
         * Returns Object although endNode is a String; callers need a cast or String.valueOf, and
         * String.valueOf turns a null value into the four-letter text null.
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
         * Object-typed, unlike the String redLightStart and yellowLightStart, so code handling
         * both kinds of value needs a type check before treating them alike.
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

        /**
         * Returns the id text as stored; nothing here guarantees it is non-null or unique within
         * the page list.
         */
        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getCreateUser() {
            return createUser;
        }

        public void setCreateUser(String createUser) {
            this.createUser = createUser;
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

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public Object getRegion() {
            return region;
        }

        /**
         * Accepts any object, null included; the runtime type of the last value stored decides
         * what callers of getRegion must cast to.
         */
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

        public Object getCaseType() {
            return caseType;
        }

        public void setCaseType(Object caseType) {
            this.caseType = caseType;
        }

        public Object getCheckGrade() {
            return checkGrade;
        }

        public void setCheckGrade(Object checkGrade) {
            this.checkGrade = checkGrade;
        }

        public String getCheckUserId() {
            return checkUserId;
        }

        public void setCheckUserId(String checkUserId) {
            this.checkUserId = checkUserId;
        }

        public Object getCityCode() {
            return cityCode;
        }

        public void setCityCode(Object cityCode) {
            this.cityCode = cityCode;
        }

        public String getCloseCaseDisposalEntity() {
            return closeCaseDisposalEntity;
        }

        public void setCloseCaseDisposalEntity(String closeCaseDisposalEntity) {
            this.closeCaseDisposalEntity = closeCaseDisposalEntity;
        }

        public Object getCloseCaseFlag() {
            return closeCaseFlag;
        }

        public void setCloseCaseFlag(Object closeCaseFlag) {
            this.closeCaseFlag = closeCaseFlag;
        }

        public Object getDisposeResult() {
            return disposeResult;
        }

        public void setDisposeResult(Object disposeResult) {
            this.disposeResult = disposeResult;
        }

        public Object getDispatchUserId() {
            return dispatchUserId;
        }

        public void setDispatchUserId(Object dispatchUserId) {
            this.dispatchUserId = dispatchUserId;
        }

        public Object getElement() {
            return element;
        }

        public void setElement(Object element) {
            this.element = element;
        }

        public Object getEmergencyDegree() {
            return emergencyDegree;
        }

        public void setEmergencyDegree(Object emergencyDegree) {
            this.emergencyDegree = emergencyDegree;
        }

        public String getEndNode() {
            return endNode;
        }

        public void setEndNode(String endNode) {
            this.endNode = endNode;
        }

        public Object getErJiPingFaFlag() {
            return erJiPingFaFlag;
        }

        public void setErJiPingFaFlag(Object erJiPingFaFlag) {
            this.erJiPingFaFlag = erJiPingFaFlag;
        }

        public Object getEvtTitle() {
            return evtTitle;
        }

        public void setEvtTitle(Object evtTitle) {
            this.evtTitle = evtTitle;
        }

        public Object getFinsDepthDateTime() {
            return finsDepthDateTime;
        }

        public void setFinsDepthDateTime(Object finsDepthDateTime) {
            this.finsDepthDateTime = finsDepthDateTime;
        }

        public Object getFirstOperator() {
            return firstOperator;
        }

        public void setFirstOperator(Object firstOperator) {
            this.firstOperator = firstOperator;
        }

        public Object getGoCity() {
            return goCity;
        }

        public void setGoCity(Object goCity) {
            this.goCity = goCity;
        }

        public Object getGrade() {
            return grade;
        }

        public void setGrade(Object grade) {
            this.grade = grade;
        }

        /**
         * Uses the is prefix because the field is a primitive boolean; the Object-typed flags use
         * get and return null when unset.
         */
        public boolean isKnottyType() {
            return knottyType;
        }

        public void setKnottyType(boolean knottyType) {
            this.knottyType = knottyType;
        }

        public Object getLastOperateTime() {
            return lastOperateTime;
        }

        public void setLastOperateTime(Object lastOperateTime) {
            this.lastOperateTime = lastOperateTime;
        }

        public Object getLastOperator() {
            return lastOperator;
        }

        public void setLastOperator(Object lastOperator) {
            this.lastOperator = lastOperator;
        }

        public Object getLastOperatorName() {
            return lastOperatorName;
        }

        public void setLastOperatorName(Object lastOperatorName) {
            this.lastOperatorName = lastOperatorName;
        }

        public String getLat() {
            return lat;
        }

        /**
         * Accepts any text; an invalid coordinate string is only discovered when a caller parses
         * it, for example Double.parseDouble throws NumberFormatException on an empty string.
         */
        public void setLat(String lat) {
            this.lat = lat;
        }

        public String getLightType() {
            return lightType;
        }

        public void setLightType(String lightType) {
            this.lightType = lightType;
        }

        /**
         * Returns 0 when setListSort was never called, the same as an explicit 0.
         */
        public int getListSort() {
            return listSort;
        }

        /**
         * Any int is accepted, negative values and Integer.MIN_VALUE included; no range is
         * enforced.
         */
        public void setListSort(int listSort) {
            this.listSort = listSort;
        }

        public String getLng() {
            return lng;
        }

        public void setLng(String lng) {
            this.lng = lng;
        }

        public String getManageNetwork() {
            return manageNetwork;
        }

        public void setManageNetwork(String manageNetwork) {
            this.manageNetwork = manageNetwork;
        }

        public Object getManagePoint() {
            return managePoint;
        }

        public void setManagePoint(Object managePoint) {
            this.managePoint = managePoint;
        }

        public Object getNotionalPoolingstate() {
            return notionalPoolingstate;
        }

        public void setNotionalPoolingstate(Object notionalPoolingstate) {
            this.notionalPoolingstate = notionalPoolingstate;
        }

        public String getOccurTime() {
            return occurTime;
        }

        public void setOccurTime(String occurTime) {
            this.occurTime = occurTime;
        }

        public int getOrderSort() {
            return orderSort;
        }

        /**
         * Like setListSort, stores any int unchecked, and the two sort fields are independent of
         * each other.
         */
        public void setOrderSort(int orderSort) {
            this.orderSort = orderSort;
        }

        public Object getOutsideData() {
            return outsideData;
        }

        public void setOutsideData(Object outsideData) {
            this.outsideData = outsideData;
        }

        public String getPersonName() {
            return personName;
        }

        public void setPersonName(String personName) {
            this.personName = personName;
        }

        public String getPersonTel() {
            return personTel;
        }

        public void setPersonTel(String personTel) {
            this.personTel = personTel;
        }

        /**
         * Returns the raw String; no parsing or comparison with yellowLightStart happens here.
         */
        public String getRedLightStart() {
            return redLightStart;
        }

        public void setRedLightStart(String redLightStart) {
            this.redLightStart = redLightStart;
        }

        public String getRegisterDepartment() {
            return registerDepartment;
        }

        public void setRegisterDepartment(String registerDepartment) {
            this.registerDepartment = registerDepartment;
        }

        public Object getRegisterTime() {
            return registerTime;
        }

        public void setRegisterTime(Object registerTime) {
            this.registerTime = registerTime;
        }

        public String getResponsibilityDepartment() {
            return responsibilityDepartment;
        }

        public void setResponsibilityDepartment(String responsibilityDepartment) {
            this.responsibilityDepartment = responsibilityDepartment;
        }

        public Object getResponsibilityDepartment2() {
            return responsibilityDepartment2;
        }

        public void setResponsibilityDepartment2(Object responsibilityDepartment2) {
            this.responsibilityDepartment2 = responsibilityDepartment2;
        }

        public Object getReturnFlag() {
            return returnFlag;
        }

        public void setReturnFlag(Object returnFlag) {
            this.returnFlag = returnFlag;
        }

        public Object getReturnVisitFlag() {
            return returnVisitFlag;
        }

        public void setReturnVisitFlag(Object returnVisitFlag) {
            this.returnVisitFlag = returnVisitFlag;
        }

        public String getSubWorkflowDisposalEntity() {
            return subWorkflowDisposalEntity;
        }

        public void setSubWorkflowDisposalEntity(String subWorkflowDisposalEntity) {
            this.subWorkflowDisposalEntity = subWorkflowDisposalEntity;
        }

        public Object getTaskId() {
            return taskId;
        }

        public void setTaskId(Object taskId) {
            this.taskId = taskId;
        }

        public Object getThirdPartyId() {
            return thirdPartyId;
        }

        public void setThirdPartyId(Object thirdPartyId) {
            this.thirdPartyId = thirdPartyId;
        }

        public Object getTszxId() {
            return tszxId;
        }

        public void setTszxId(Object tszxId) {
            this.tszxId = tszxId;
        }

        /**
         * Returns false both for an explicit false and for a record where the setter never ran.
         */
        public boolean isUrgeFlag() {
            return urgeFlag;
        }

        public void setUrgeFlag(boolean urgeFlag) {
            this.urgeFlag = urgeFlag;
        }

        public Object getVoicePath() {
            return voicePath;
        }

        public void setVoicePath(Object voicePath) {
            this.voicePath = voicePath;
        }

        public Object getWidgetNumber() {
            return widgetNumber;
        }

        public void setWidgetNumber(Object widgetNumber) {
            this.widgetNumber = widgetNumber;
        }

        public String getWorkflowId() {
            return workflowId;
        }

        public void setWorkflowId(String workflowId) {
            this.workflowId = workflowId;
        }

        public String getYellowLightStart() {
            return yellowLightStart;
        }

        public void setYellowLightStart(String yellowLightStart) {
            this.yellowLightStart = yellowLightStart;
        }

        public Object getBanfu() {
            return banfu;
        }

        public void setBanfu(Object banfu) {
            this.banfu = banfu;
        }

        public String getBelongToCommunity() {
            return belongToCommunity;
        }

        public void setBelongToCommunity(String belongToCommunity) {
            this.belongToCommunity = belongToCommunity;
        }

        public String getBelongToStreet() {
            return belongToStreet;
        }

        public void setBelongToStreet(String belongToStreet) {
            this.belongToStreet = belongToStreet;
        }

        public Object getBelongToStreetName() {
            return belongToStreetName;
        }

        public void setBelongToStreetName(Object belongToStreetName) {
            this.belongToStreetName = belongToStreetName;
        }

        public Object getCtiPath() {
            return ctiPath;
        }

        public void setCtiPath(Object ctiPath) {
            this.ctiPath = ctiPath;
        }

        /**
         * Object-typed like most fields near the end of the record; callers must check the runtime
         * type before use.
         */
        public Object getAppCode() {
            return appCode;
        }

        public void setAppCode(Object appCode) {
            this.appCode = appCode;
        }
    }
}
