/*
 * Holds a result record as plain mutable state: three strings, a nested record, one boolean and a
 * list of strings, with the nested CaseInfoBean carrying a much larger set of case fields. Nothing
 * here computes, converts or checks a value. Each getter returns exactly what its setter last
 * stored, or the Java default if the setter was never called: null for object references and false
 * for booleans. Because no method reads another field, the accessors can be called in any order.
 */
package com.caldedex.android.daliandong.network.vo;

import java.util.List;

/**
 * Instances start with every field at its default, so a freshly constructed result reports a null
 * status, a null nested record and a false flag until something fills them in.
 */
public class CaseSaveResult {
    /**
     * Kept separate from CaseInfoBean's own status field; setting one never changes the other, so
     * callers must pick the level they mean.
     */
    private String status;
    /**
     * Free text with no length or null check; readers that display it should expect null when it
     * was never set.
     */
    private String message;
    /**
     * Typed as a plain String, so any structure it carries has to be parsed by the caller; this
     * class never interprets it.
     */
    private String data;
    /**
     * The field name starts with a capital letter, unlike its siblings, while the accessors are
     * still named getCaseInfo and setCaseInfo, so renaming the field does not change the accessor
     * names.
     */
    private CaseInfoBean CaseInfo;
    /**
     * A primitive boolean, so "not set" and "set to false" look the same to readers of
     * isNextStepFlag.
     */
    private boolean nextStepFlag;
    /**
     * Stored by reference, and null until set, so readers should check for null before iterating.
     */
    private List<String> nextStepNode;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    /**
     * Returns the stored nested object itself, so changes made through the returned bean are seen
     * by every later call to this getter on the same result.
     */
    public CaseInfoBean getCaseInfo() {
        return CaseInfo;
    }

    /**
     * Accepts null, after which getCaseInfo returns null; no default bean is created in its place.
     */
    public void setCaseInfo(CaseInfoBean CaseInfo) {
        this.CaseInfo = CaseInfo;
    }

    /**
     * Returns false both when the flag was explicitly cleared and when the setter was never
     * called.
     */
    public boolean isNextStepFlag() {
        return nextStepFlag;
    }

    public void setNextStepFlag(boolean nextStepFlag) {
        this.nextStepFlag = nextStepFlag;
    }

    /**
     * Returns the same list instance that was passed to the setter, not a snapshot of it.
     */
    public List<String> getNextStepNode() {
        return nextStepNode;
    }

    /**
     * Keeps the caller's list instead of copying it: after setNextStepNode(list), a list.add("x")
     * on a two-element list makes getNextStepNode().size() return 3.
     */
    public void setNextStepNode(List<String> nextStepNode) {
        this.nextStepNode = nextStepNode;
    }

    /**
     * Static nested class, so it can be constructed without an enclosing CaseSaveResult and holds
     * no reference to one.
     */
    public static class CaseInfoBean {
        /**
         * Held as a String, so any numeric-looking identifier stays as text and is compared with
         * equals, not ==.
         */
        private String id;
        private String createUser;
        private String createTime;
        private String modifyUser;
        private String modifyTime;
        private String source;
        /**
         * Both coordinates are Strings, and a caller that needs numbers must parse them itself;
         * Double.parseDouble("38.9") gives 38.9, while a null or empty value throws instead of
         * yielding zero.
         */
        private String lng;
        private String lat;
        private String address;
        private String description;
        private String belongToStreet;
        private String belongToCommunity;
        /**
         * Declared as Object, like many fields below, so the getter's result has to be checked
         * with instanceof before a cast or a ClassCastException follows.
         */
        private Object evtTitle;
        /**
         * Independent of the outer class's status field; updating one leaves the other as it was.
         */
        private String status;
        private Object lightType;
        private Object redLightStart;
        private Object returnVisitFlag;
        private Object responsibilityDepartment2;
        private Object grade;
        private String manageNetwork;
        private String workflowId;
        private Object thirdPartyId;
        private Object listSort;
        /**
         * Plain String with no check against any fixed set of values; whatever is set is returned
         * unchanged.
         */
        private String caseProperty;
        private String personName;
        private String personTel;
        /**
         * Object-typed time-like fields such as this one carry no type guarantee; a reader cannot
         * assume a String or a number without checking.
         */
        private Object finsDepthDateTime;
        private Object acceptDate;
        private Object disposeResult;
        private Object notionalPoolingstate;
        private Object orderSort;
        private Object region;
        private Object taskId;
        private Object registerTime;
        /**
         * Unlike the Object-typed time fields around it, this one is a String, so it can be read
         * without a cast but still has to be parsed for date arithmetic.
         */
        private String occurTime;
        private Object checkGrade;
        private Object firstOperator;
        private Object responsibilityDepartment;
        private Object registerDepartment;
        private Object element;
        private Object cityCode;
        /**
         * Stored and returned as given; nothing in this class relates it to workflowId or status.
         */
        private String endNode;
        private Object caseType;
        private Object ctiPath;
        private Object widgetNumber;
        private Object voicePath;
        private Object lastOperatorName;
        private Object lastOperator;
        private Object lastOperateTime;
        private Object returnFlag;
        /**
         * One of the three primitive booleans in this file, so it reads false until set, with no
         * way to tell "unknown" apart from "false".
         */
        private boolean knottyType;
        private String dispatchUserId;
        private Object tszxId;
        private Object emergencyDegree;
        private Object appCode;
        private Object closeCaseFlag;
        private String closeCaseDisposalEntity;
        /**
         * Same default-false behavior as knottyType; callers that must tell an absent value from
         * false need a nullable type instead.
         */
        private boolean urgeFlag;
        private String subWorkflowDisposalEntity;
        private Object goCity;
        private Object outsideData;
        private Object erJiPingFaFlag;
        /**
         * The three category strings that follow are independent fields; setting a child category
         * does not check that it fits the primary or secondary one.
         */
        private String caseNumber;
        private String casePrimaryCategory;
        private String caseSecondaryCategory;
        private String caseChildCategory;
        private Object managePoint;
        private Object yellowLightStart;
        private Object wbjGridCode;
        private Object banfu;
        private Object checkUserId;

        /**
         * Getters in this bean appear in a different order from the field declarations, so finding
         * a field's accessor means searching by name rather than by position.
         */
        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        /**
         * Returns Object, so a caller using it as text should use String.valueOf or check the type
         * first, since a direct (String) cast fails on any other type.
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

        /**
         * Reads the nested record's own status, not CaseSaveResult.getStatus.
         */
        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public Object getElement() {
            return element;
        }

        public void setElement(Object element) {
            this.element = element;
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

        public Object getWbjGridCode() {
            return wbjGridCode;
        }

        public void setWbjGridCode(Object wbjGridCode) {
            this.wbjGridCode = wbjGridCode;
        }

        public Object getRegisterTime() {
            return registerTime;
        }

        public void setRegisterTime(Object registerTime) {
            this.registerTime = registerTime;
        }

        public Object getRedLightStart() {
            return redLightStart;
        }

        public void setRedLightStart(Object redLightStart) {
            this.redLightStart = redLightStart;
        }

        public Object getFirstOperator() {
            return firstOperator;
        }

        public void setFirstOperator(Object firstOperator) {
            this.firstOperator = firstOperator;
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

        public Object getAcceptDate() {
            return acceptDate;
        }

        public void setAcceptDate(Object acceptDate) {
            this.acceptDate = acceptDate;
        }

        public Object getVoicePath() {
            return voicePath;
        }

        public void setVoicePath(Object voicePath) {
            this.voicePath = voicePath;
        }

        public Object getGrade() {
            return grade;
        }

        public void setGrade(Object grade) {
            this.grade = grade;
        }

        /**
         * Boolean accessors in this bean use the is- prefix, while every other accessor uses get-,
         * which matters to any code that looks properties up by name.
         */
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

        public Object getLastOperateTime() {
            return lastOperateTime;
        }

        public void setLastOperateTime(Object lastOperateTime) {
            this.lastOperateTime = lastOperateTime;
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

        public Object getLastOperatorName() {
            return lastOperatorName;
        }

        public void setLastOperatorName(Object lastOperatorName) {
            this.lastOperatorName = lastOperatorName;
        }

        /**
         * A String even though user-like fields such as checkUserId and lastOperator are Object,
         * so these need different handling when compared.
         */
        public String getDispatchUserId() {
            return dispatchUserId;
        }

        public void setDispatchUserId(String dispatchUserId) {
            this.dispatchUserId = dispatchUserId;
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

        public String getCloseCaseDisposalEntity() {
            return closeCaseDisposalEntity;
        }

        public void setCloseCaseDisposalEntity(String closeCaseDisposalEntity) {
            this.closeCaseDisposalEntity = closeCaseDisposalEntity;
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

        public String getBelongToCommunity() {
            return belongToCommunity;
        }

        public void setBelongToCommunity(String belongToCommunity) {
            this.belongToCommunity = belongToCommunity;
        }

        public String getCaseChildCategory() {
            return caseChildCategory;
        }

        public void setCaseChildCategory(String caseChildCategory) {
            this.caseChildCategory = caseChildCategory;
        }

        public String getCaseSecondaryCategory() {
            return caseSecondaryCategory;
        }

        public void setCaseSecondaryCategory(String caseSecondaryCategory) {
            this.caseSecondaryCategory = caseSecondaryCategory;
        }

        public String getCasePrimaryCategory() {
            return casePrimaryCategory;
        }

        public void setCasePrimaryCategory(String casePrimaryCategory) {
            this.casePrimaryCategory = casePrimaryCategory;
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

        public String getCaseProperty() {
            return caseProperty;
        }

        public void setCaseProperty(String caseProperty) {
            this.caseProperty = caseProperty;
        }

        /**
         * Stored exactly as given; no format or length check is made on it.
         */
        public String getPersonTel() {
            return personTel;
        }

        public void setPersonTel(String personTel) {
            this.personTel = personTel;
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

        public String getCaseNumber() {
            return caseNumber;
        }

        public void setCaseNumber(String caseNumber) {
            this.caseNumber = caseNumber;
        }

        public Object getAppCode() {
            return appCode;
        }

        public void setAppCode(Object appCode) {
            this.appCode = appCode;
        }

        /**
         * Returns the stored primitive, so it is false on a bean that never had setUrgeFlag(true)
         * called.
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

        /**
         * Returns the raw text; ordering two records by this value with String.compareTo is only
         * valid if every value uses one fixed-width format.
         */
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

        public String getEndNode() {
            return endNode;
        }

        public void setEndNode(String endNode) {
            this.endNode = endNode;
        }

        /**
         * Paired with getLat; the two values are stored separately, so one can be set while the
         * other stays null.
         */
        public String getLng() {
            return lng;
        }

        public void setLng(String lng) {
            this.lng = lng;
        }

        public String getLat() {
            return lat;
        }

        public void setLat(String lat) {
            this.lat = lat;
        }

        public Object getGoCity() {
            return goCity;
        }

        public void setGoCity(Object goCity) {
            this.goCity = goCity;
        }

        public Object getTaskId() {
            return taskId;
        }

        public void setTaskId(Object taskId) {
            this.taskId = taskId;
        }

        public Object getManagePoint() {
            return managePoint;
        }

        public void setManagePoint(Object managePoint) {
            this.managePoint = managePoint;
        }

        public Object getCaseType() {
            return caseType;
        }

        public void setCaseType(Object caseType) {
            this.caseType = caseType;
        }

        public Object getReturnFlag() {
            return returnFlag;
        }

        public void setReturnFlag(Object returnFlag) {
            this.returnFlag = returnFlag;
        }

        public Object getCtiPath() {
            return ctiPath;
        }

        public void setCtiPath(Object ctiPath) {
            this.ctiPath = ctiPath;
        }

        public Object getWidgetNumber() {
            return widgetNumber;
        }

        public void setWidgetNumber(Object widgetNumber) {
            this.widgetNumber = widgetNumber;
        }

        public Object getCityCode() {
            return cityCode;
        }

        public void setCityCode(Object cityCode) {
            this.cityCode = cityCode;
        }

        public Object getListSort() {
            return listSort;
        }

        public void setListSort(Object listSort) {
            this.listSort = listSort;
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

        public Object getOrderSort() {
            return orderSort;
        }

        public void setOrderSort(Object orderSort) {
            this.orderSort = orderSort;
        }

        /**
         * Returns the stored reference unchanged; a null id is possible on any bean whose setter
         * was never called.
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

        public String getModifyTime() {
            return modifyTime;
        }

        public void setModifyTime(String modifyTime) {
            this.modifyTime = modifyTime;
        }

        public String getCreateUser() {
            return createUser;
        }

        public void setCreateUser(String createUser) {
            this.createUser = createUser;
        }

        /**
         * The create and modify fields pairs are Strings and are never updated automatically;
         * setModifyTime must be called explicitly for the value to change.
         */
        public String getCreateTime() {
            return createTime;
        }

        /**
         * Overwrites any earlier value without keeping a history; only the last value set is
         * returned.
         */
        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }
    }
}
