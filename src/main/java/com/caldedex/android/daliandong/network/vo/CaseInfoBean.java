/*
 * Holds one record of case data as plain private fields, each read and written through a matching
 * accessor pair with no logic in between. Nothing is computed, checked or converted: a setter
 * stores exactly the reference or value it receives, and the getter hands that same value back.
 * Fields come in three kinds, String, Object and boolean, and the kind decides what a caller can
 * rely on when reading. Each instance keeps state only in its own fields, and the accessors may be
 * called in any order.
 */
package com.caldedex.android.daliandong.network.vo;

/**
 * With no constructor declared, Java supplies a public no-argument one. A fresh instance therefore
 * has every String and Object field null and both boolean fields false until a setter runs. No
 * equals, hashCode or toString override exists, so two instances holding identical values are
 * unequal under equals and hash by identity.
 */
public class CaseInfoBean {

    /**
     * String fields are kept exactly as set. An empty string and null stay distinct, and no
     * trimming or length limit is applied.
     */
    private String address;
    /**
     * Object-typed fields accept any value, including null, so readers must test the runtime type
     * with instanceof before casting. A wrong cast fails with ClassCastException in the reading
     * code, not in this class.
     */
    private Object region;
    private String description;
    private String source;
    private String status;
    private Object element;
    private Object finsDepthDateTime;
    private Object returnVisitFlag;
    private Object wbjGridCode;
    private Object registerTime;
    private Object redLightStart;
    private Object firstOperator;
    private Object lightType;
    private Object disposeResult;
    private Object closeCaseFlag;
    private Object acceptDate;
    private Object voicePath;
    private Object grade;
    /**
     * This is one of only two primitive fields. Being boolean, it can never be null, so a value
     * that was never set cannot be told apart from an explicit false.
     */
    private boolean knottyType;
    private Object checkGrade;
    private Object lastOperateTime;
    private Object erJiPingFaFlag;
    private Object emergencyDegree;
    private Object lastOperatorName;
    private String dispatchUserId;
    private Object registerDepartment;
    private Object responsibilityDepartment;
    private String closeCaseDisposalEntity;
    private Object outsideData;
    private Object checkUserId;
    private Object responsibilityDepartment2;
    private Object yellowLightStart;
    private Object notionalPoolingstate;
    private String belongToCommunity;
    private String caseChildCategory;
    private String caseSecondaryCategory;
    private String casePrimaryCategory;
    private String belongToStreet;
    private String subWorkflowDisposalEntity;
    private String caseProperty;
    private String personTel;
    private Object evtTitle;
    private String manageNetwork;
    private String caseNumber;
    private Object appCode;
    /**
     * The same primitive rule as knottyType applies: the field reads false both when never set and
     * when set to false.
     */
    private boolean urgeFlag;
    private String workflowId;
    private String personName;
    private Object tszxId;
    /**
     * Time values such as this one, createTime and modifyTime are held as raw text and never
     * parsed. Sorting them as strings matches time order only when every value shares one
     * fixed-width format.
     */
    private String occurTime;
    private Object thirdPartyId;
    private String endNode;
    /**
     * Coordinates are text as well, so code that needs a number must parse lng and lat itself and
     * handle null or malformed text. For example, Double.parseDouble(null) throws
     * NullPointerException, and a non-numeric string throws NumberFormatException.
     */
    private String lng;
    private String lat;
    private Object goCity;
    private Object taskId;
    private Object managePoint;
    private Object caseType;
    private Object returnFlag;
    private Object ctiPath;
    private Object widgetNumber;
    private Object cityCode;
    private Object listSort;
    private Object banfu;
    private Object lastOperator;
    private Object orderSort;
    /**
     * id is a String, not a number, so identifiers such as "007" and "7" stay distinct. This class
     * does not enforce uniqueness.
     */
    private String id;
    private String modifyUser;
    private String modifyTime;
    private String createUser;
    private String createTime;

    /**
     * Every getter returns the stored reference itself rather than a copy. Strings are immutable,
     * but an Object field holding a mutable value is shared with whoever set it.
     */
    public String getAddress() {
        return address;
    }

    /**
     * Every setter overwrites unconditionally: passing null clears the field, and setting the same
     * value twice leaves the same state as setting it once.
     */
    public void setAddress(String address) {
        this.address = address;
    }

    /**
     * The return type is Object, so callers get no compile-time hint of the held type. The same
     * holds for every Object-typed getter down to getOrderSort.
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
     * Boolean getters use the is prefix instead of get, following the JavaBean rule for a
     * primitive boolean. The property is still named knottyType.
     */
    public boolean isKnottyType() {
        return knottyType;
    }

    /**
     * The parameter is a primitive, so a Boolean wrapper passed here is unboxed first. A null
     * wrapper throws NullPointerException before the field changes.
     */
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
     * dispatchUserId is a String while checkUserId is an Object, so the two user identifiers do
     * not share one type. Comparing them with equals returns false unless the Object field holds
     * an equal String.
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

    /**
     * responsibilityDepartment2 is a separate field from responsibilityDepartment, and setting one
     * never touches the other.
     */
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

    /**
     * The three category fields are independent strings. Nothing here checks that the child
     * belongs to the secondary or the secondary to the primary, so any combination can be stored.
     */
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
     * Phone text is stored unformatted and unvalidated, so digits, spaces or an empty string are
     * all accepted.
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
     * The primitive is returned directly, so the result is false whenever setUrgeFlag was never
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

    public String getLng() {
        return lng;
    }

    public void setLng(String lng) {
        this.lng = lng;
    }

    /**
     * lat is read independently of lng, and one can be set while the other stays null. A caller
     * must check both before using the pair as a position.
     */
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
     * getId returns whatever setId last stored, or null on a fresh instance, so code keyed on it
     * must handle the null case.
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
     * createTime and modifyTime are separate strings, with no check that one comes before the
     * other.
     */
    public String getCreateTime() {
        return createTime;
    }

    /**
     * Like every setter here, this one returns void, so calls cannot be chained.
     */
    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }
}
