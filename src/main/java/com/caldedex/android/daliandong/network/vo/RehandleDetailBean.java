/*
 * Holds one detail record: a status flag, one CaseInfoBean with the case's fields, and a list of
 * WorkflowLinkBean entries. There is no logic beyond storing and returning field values, and
 * nothing is computed, validated or copied on the way in or out. Callers fill an instance through
 * the setters and read it back through the getters, and the nested beans are reached only through
 * getCaseInfo and getWorkflowLink. Until a setter runs, reference fields read as null, booleans as
 * false and ints as 0, so every reader has to cope with those defaults.
 */
package com.caldedex.android.daliandong.network.vo;

import java.util.List;

/**
 * The outer bean only links the pieces together, and each nested part can also be built and filled
 * on its own before being attached with its setter.
 */
public class RehandleDetailBean {

    /**
     * This is a primitive, so a bean that was never set reads false, and an unset flag cannot be
     * told apart from an explicit false.
     */
    private boolean staus;
    /**
     * Stays null until setCaseInfo runs, so a chained read such as getCaseInfo().getId() throws
     * NullPointerException on a fresh bean.
     */
    private CaseInfoBean caseInfo;
    /**
     * Kept in whatever order the setter received it, and nothing in this class sorts the entries
     * by their orderNode.
     */
    private List<WorkflowLinkBean> workflowLink;

    /**
     * The "is" prefix follows the JavaBean rule for primitive booleans, so bean-style tools see a
     * property named "staus", spelled exactly as the field.
     */
    public boolean isStaus() {
        return staus;
    }

    public void setStaus(boolean staus) {
        this.staus = staus;
    }

    /**
     * Returns the held instance itself, so values changed through its setters show up in every
     * later read through this bean.
     */
    public CaseInfoBean getCaseInfo() {
        return caseInfo;
    }

    /**
     * Accepts null, which detaches any case data previously stored.
     */
    public void setCaseInfo(CaseInfoBean caseInfo) {
        this.caseInfo = caseInfo;
    }

    /**
     * Returns the stored list itself, not a copy, so adding or removing entries through the result
     * changes this bean's content.
     */
    public List<WorkflowLinkBean> getWorkflowLink() {
        return workflowLink;
    }

    /**
     * Keeps the caller's reference, so later changes the caller makes to that list appear here
     * too; null and an empty list are both accepted and stay distinct.
     */
    public void setWorkflowLink(List<WorkflowLinkBean> workflowLink) {
        this.workflowLink = workflowLink;
    }

    /**
     * Declared static, so instances can be created without an outer RehandleDetailBean and are
     * attached only through setCaseInfo.
     */
    public static class CaseInfoBean {

        private String acceptDate;
        private String address;
        /**
         * Fields typed Object, like this one, accept a value of any type; a reader must check with
         * instanceof before casting, since a wrong cast throws ClassCastException where it is
         * used.
         */
        private Object appCode;
        private Object banfu;
        private String belongToCommunity;
        private String belongToStreet;
        /**
         * Typed Object, unlike the String name fields around it, so reading it as text needs a
         * type check or String.valueOf, which turns null into the text "null".
         */
        private Object belongToStreetName;
        /**
         * Each category code has a matching Name field; the two are set separately and nothing
         * here keeps them consistent.
         */
        private String caseChildCategory;
        private String caseChildCategoryName;
        private String caseNumber;
        private String casePrimaryCategory;
        private String casePrimaryCategoryName;
        private String caseProperty;
        private String casePropertyName;
        private String caseSecondaryCategory;
        private String caseSecondaryCategoryName;
        private Object caseType;
        private Object checkGrade;
        private Object checkUserId;
        private Object cityCode;
        private String closeCaseDisposalEntity;
        private Object closeCaseFlag;
        /**
         * Times are kept as plain strings with no parsing, so comparing or formatting them as
         * dates is left to the caller.
         */
        private String createTime;
        private String createUser;
        private Object ctiPath;
        private String description;
        private String dispatchUserId;
        private Object disposeResult;
        private Object element;
        private Object emergencyDegree;
        private String endNode;
        private String endNodeDescription;
        private Object endNodeName;
        private Object erJiPingFaFlag;
        private Object evtTitle;
        private Object finsDepthDateTime;
        private Object firstOperator;
        private Object goCity;
        private Object grade;
        private String id;
        /**
         * Primitive flag that reads false until set.
         */
        private boolean knottyType;
        private Object lastOperateTime;
        private Object lastOperator;
        private Object lastOperatorName;
        /**
         * Coordinates are strings; Double.parseDouble on one throws NullPointerException when it
         * is null and NumberFormatException when it is not numeric.
         */
        private String lat;
        private Object lightType;
        /**
         * Primitive int that reads 0 until set, so an unset bean sorts level with one explicitly
         * set to 0.
         */
        private int listSort;
        private String lng;
        private String mainDispatchName;
        private String manageNetwork;
        private String manageNetworkName;
        private Object managePoint;
        private String modifyTime;
        private String modifyUser;
        private Object notionalPoolingstate;
        private String npflag;
        private String occurTime;
        private Object oldRedTime;
        /**
         * Like listSort, this reads 0 until set, and the two are independent of each other.
         */
        private int orderSort;
        private Object outsideData;
        private String personName;
        private String personTel;
        private Object redLightStart;
        private Object region;
        private Object registerDepartment;
        private Object registerTime;
        private Object responsibilityDepartment;
        private Object responsibilityDepartment2;
        private Object returnFlag;
        private Object returnVisitFlag;
        private String source;
        private String sourceName;
        /**
         * status, statusCode and statusName are three independent strings, and setting one does
         * not touch the others.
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
         * Primitive flag that reads false until set.
         */
        private boolean urgeFlag;
        private Object voicePath;
        private String wbjGridCode;
        private Object widgetNumber;
        private String workflowId;
        private Object yellowLightStart;

        /**
         * Returns the raw code string exactly as it was set, with no mapping to statusName.
         */
        public String getStatusCode() {
            return statusCode;
        }

        public void setStatusCode(String statusCode) {
            this.statusCode = statusCode;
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

        public String getSubWorkflowDisposalEntityName() {
            return subWorkflowDisposalEntityName;
        }

        public void setSubWorkflowDisposalEntityName(String subWorkflowDisposalEntityName) {
            this.subWorkflowDisposalEntityName = subWorkflowDisposalEntityName;
        }

        public String getCaseChildCategoryName() {
            return caseChildCategoryName;
        }

        public void setCaseChildCategoryName(String caseChildCategoryName) {
            this.caseChildCategoryName = caseChildCategoryName;
        }

        public String getManageNetworkName() {
            return manageNetworkName;
        }

        public void setManageNetworkName(String manageNetworkName) {
            this.manageNetworkName = manageNetworkName;
        }

        /**
         * Returns Object, so a caller expecting text has to check or convert the value first.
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

        public String getMainDispatchName() {
            return mainDispatchName;
        }

        public void setMainDispatchName(String mainDispatchName) {
            this.mainDispatchName = mainDispatchName;
        }

        public String getEndNodeDescription() {
            return endNodeDescription;
        }

        public void setEndNodeDescription(String endNodeDescription) {
            this.endNodeDescription = endNodeDescription;
        }

        public String getNpflag() {
            return npflag;
        }

        public void setNpflag(String npflag) {
            this.npflag = npflag;
        }

        public String getSourceName() {
            return sourceName;
        }

        public void setSourceName(String sourceName) {
            this.sourceName = sourceName;
        }

        /**
         * Typed Object even though the related endNode and endNodeDescription fields are strings.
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

        public String getBelongToStreet() {
            return belongToStreet;
        }

        public void setBelongToStreet(String belongToStreet) {
            this.belongToStreet = belongToStreet;
        }

        public String getCloseCaseDisposalEntity() {
            return closeCaseDisposalEntity;
        }

        public void setCloseCaseDisposalEntity(String closeCaseDisposalEntity) {
            this.closeCaseDisposalEntity = closeCaseDisposalEntity;
        }

        public String getBelongToCommunity() {
            return belongToCommunity;
        }

        public void setBelongToCommunity(String belongToCommunity) {
            this.belongToCommunity = belongToCommunity;
        }

        public String getDispatchUserId() {
            return dispatchUserId;
        }

        public void setDispatchUserId(String dispatchUserId) {
            this.dispatchUserId = dispatchUserId;
        }

        /**
         * Untyped value; a caller comparing levels must first check which type was stored.
         */
        public Object getEmergencyDegree() {
            return emergencyDegree;
        }

        public void setEmergencyDegree(Object emergencyDegree) {
            this.emergencyDegree = emergencyDegree;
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

        public Object getRegisterDepartment() {
            return registerDepartment;
        }

        public void setRegisterDepartment(Object registerDepartment) {
            this.registerDepartment = registerDepartment;
        }

        public String getSource() {
            return source;
        }

        public void setSource(String source) {
            this.source = source;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public Object getBanfu() {
            return banfu;
        }

        public void setBanfu(Object banfu) {
            this.banfu = banfu;
        }

        /**
         * Separate from getStatusCode and getStatusName; each reads only its own field.
         */
        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        /**
         * Returns the code only; the readable label comes from getCaseChildCategoryName.
         */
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

        public Object getResponsibilityDepartment() {
            return responsibilityDepartment;
        }

        public void setResponsibilityDepartment(Object responsibilityDepartment) {
            this.responsibilityDepartment = responsibilityDepartment;
        }

        public Object getErJiPingFaFlag() {
            return erJiPingFaFlag;
        }

        public void setErJiPingFaFlag(Object erJiPingFaFlag) {
            this.erJiPingFaFlag = erJiPingFaFlag;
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

        public String getCaseProperty() {
            return caseProperty;
        }

        public void setCaseProperty(String caseProperty) {
            this.caseProperty = caseProperty;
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

        public Object getCheckUserId() {
            return checkUserId;
        }

        public void setCheckUserId(Object checkUserId) {
            this.checkUserId = checkUserId;
        }

        public String getEndNode() {
            return endNode;
        }

        public void setEndNode(String endNode) {
            this.endNode = endNode;
        }

        public Object getCtiPath() {
            return ctiPath;
        }

        public void setCtiPath(Object ctiPath) {
            this.ctiPath = ctiPath;
        }

        /**
         * The "is" prefix marks a primitive boolean bean property, which reads false when never
         * set.
         */
        public boolean isKnottyType() {
            return knottyType;
        }

        public void setKnottyType(boolean knottyType) {
            this.knottyType = knottyType;
        }

        public Object getGrade() {
            return grade;
        }

        public void setGrade(Object grade) {
            this.grade = grade;
        }

        /**
         * Returns the latitude string untouched, possibly null, so callers must parse it before
         * using it as a number.
         */
        public String getLat() {
            return lat;
        }

        public void setLat(String lat) {
            this.lat = lat;
        }

        public Object getCityCode() {
            return cityCode;
        }

        public void setCityCode(Object cityCode) {
            this.cityCode = cityCode;
        }

        public Object getCheckGrade() {
            return checkGrade;
        }

        public void setCheckGrade(Object checkGrade) {
            this.checkGrade = checkGrade;
        }

        public Object getThirdPartyId() {
            return thirdPartyId;
        }

        public void setThirdPartyId(Object thirdPartyId) {
            this.thirdPartyId = thirdPartyId;
        }

        public Object getRedLightStart() {
            return redLightStart;
        }

        public void setRedLightStart(Object redLightStart) {
            this.redLightStart = redLightStart;
        }

        public Object getTszxId() {
            return tszxId;
        }

        public void setTszxId(Object tszxId) {
            this.tszxId = tszxId;
        }

        /**
         * Returns false both for an explicit false and for a bean where setUrgeFlag never ran.
         */
        public boolean isUrgeFlag() {
            return urgeFlag;
        }

        public void setUrgeFlag(boolean urgeFlag) {
            this.urgeFlag = urgeFlag;
        }

        public Object getRegisterTime() {
            return registerTime;
        }

        public void setRegisterTime(Object registerTime) {
            this.registerTime = registerTime;
        }

        public String getPersonName() {
            return personName;
        }

        public void setPersonName(String personName) {
            this.personName = personName;
        }

        public String getManageNetwork() {
            return manageNetwork;
        }

        public void setManageNetwork(String manageNetwork) {
            this.manageNetwork = manageNetwork;
        }

        public String getOccurTime() {
            return occurTime;
        }

        public void setOccurTime(String occurTime) {
            this.occurTime = occurTime;
        }

        public String getWorkflowId() {
            return workflowId;
        }

        public void setWorkflowId(String workflowId) {
            this.workflowId = workflowId;
        }

        public Object getAppCode() {
            return appCode;
        }

        public void setAppCode(Object appCode) {
            this.appCode = appCode;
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

        public String getPersonTel() {
            return personTel;
        }

        public void setPersonTel(String personTel) {
            this.personTel = personTel;
        }

        public Object getVoicePath() {
            return voicePath;
        }

        public void setVoicePath(Object voicePath) {
            this.voicePath = voicePath;
        }

        public Object getReturnFlag() {
            return returnFlag;
        }

        public void setReturnFlag(Object returnFlag) {
            this.returnFlag = returnFlag;
        }

        /**
         * Returns the longitude string untouched; it pairs with getLat, but each is set on its
         * own.
         */
        public String getLng() {
            return lng;
        }

        public void setLng(String lng) {
            this.lng = lng;
        }

        public Object getTaskId() {
            return taskId;
        }

        public void setTaskId(Object taskId) {
            this.taskId = taskId;
        }

        public Object getOutsideData() {
            return outsideData;
        }

        public void setOutsideData(Object outsideData) {
            this.outsideData = outsideData;
        }

        /**
         * Returns 0 when never set; sorting two such beans with Integer.compare gives 0, a tie, so
         * their relative order depends on the sort's stability.
         */
        public int getListSort() {
            return listSort;
        }

        public void setListSort(int listSort) {
            this.listSort = listSort;
        }

        public Object getLastOperator() {
            return lastOperator;
        }

        public void setLastOperator(Object lastOperator) {
            this.lastOperator = lastOperator;
        }

        /**
         * Returns 0 when never set, independent of getListSort.
         */
        public int getOrderSort() {
            return orderSort;
        }

        public void setOrderSort(int orderSort) {
            this.orderSort = orderSort;
        }

        public Object getGoCity() {
            return goCity;
        }

        public void setGoCity(Object goCity) {
            this.goCity = goCity;
        }

        public Object getFirstOperator() {
            return firstOperator;
        }

        public void setFirstOperator(Object firstOperator) {
            this.firstOperator = firstOperator;
        }

        public Object getCaseType() {
            return caseType;
        }

        public void setCaseType(Object caseType) {
            this.caseType = caseType;
        }

        public Object getEvtTitle() {
            return evtTitle;
        }

        public void setEvtTitle(Object evtTitle) {
            this.evtTitle = evtTitle;
        }

        public Object getElement() {
            return element;
        }

        public void setElement(Object element) {
            this.element = element;
        }

        public Object getCloseCaseFlag() {
            return closeCaseFlag;
        }

        public void setCloseCaseFlag(Object closeCaseFlag) {
            this.closeCaseFlag = closeCaseFlag;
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

        /**
         * Returns the id string as set; nothing here checks for uniqueness or null.
         */
        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        /**
         * Returns the creation time as an unparsed string.
         */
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

        public String getModifyUser() {
            return modifyUser;
        }

        public void setModifyUser(String modifyUser) {
            this.modifyUser = modifyUser;
        }

        /**
         * Returns the modification time as an unparsed string, with no ordering enforced against
         * createTime.
         */
        public String getModifyTime() {
            return modifyTime;
        }

        public void setModifyTime(String modifyTime) {
            this.modifyTime = modifyTime;
        }
    }

    /**
     * Declared static, so link entries can be built on their own and then collected into the list
     * passed to setWorkflowLink.
     */
    public static class WorkflowLinkBean {

        /**
         * The status and node fields are free-form strings, and no allowed values are enforced
         * here.
         */
        private String availableStatus;
        /**
         * beginNode and endNode are separate strings, and nothing checks that one entry's endNode
         * matches another's beginNode.
         */
        private String beginNode;
        /**
         * Unlike the String fields of the same names in CaseInfoBean, the audit fields here are
         * typed Object, so copying between the two needs a conversion.
         */
        private Object createTime;
        private Object createUser;
        private String description;
        private String endNode;
        private String id;
        private Object modifyTime;
        private Object modifyUser;
        private String name;
        private String nodeDescription;
        private String nodeStatus;
        /**
         * Primitive int that reads 0 until set; the outer list keeps insertion order, so sorting
         * by this value is left to callers.
         */
        private int orderNode;
        private String processId;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public String getProcessId() {
            return processId;
        }

        public void setProcessId(String processId) {
            this.processId = processId;
        }

        /**
         * A caller can order entries with Integer.compare(a.getOrderNode(), b.getOrderNode()),
         * which puts 1 before 2, and places unset entries at 0 ahead of both.
         */
        public int getOrderNode() {
            return orderNode;
        }

        public void setOrderNode(int orderNode) {
            this.orderNode = orderNode;
        }

        public String getEndNode() {
            return endNode;
        }

        public void setEndNode(String endNode) {
            this.endNode = endNode;
        }

        public String getBeginNode() {
            return beginNode;
        }

        public void setBeginNode(String beginNode) {
            this.beginNode = beginNode;
        }

        /**
         * Returns the node status string unchanged, so any meaning given to its values belongs to
         * the caller.
         */
        public String getNodeStatus() {
            return nodeStatus;
        }

        public void setNodeStatus(String nodeStatus) {
            this.nodeStatus = nodeStatus;
        }

        public String getAvailableStatus() {
            return availableStatus;
        }

        public void setAvailableStatus(String availableStatus) {
            this.availableStatus = availableStatus;
        }

        public String getNodeDescription() {
            return nodeDescription;
        }

        public void setNodeDescription(String nodeDescription) {
            this.nodeDescription = nodeDescription;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        /**
         * Returns Object, so a caller expecting a time string must check or convert the value
         * first.
         */
        public Object getCreateTime() {
            return createTime;
        }

        public void setCreateTime(Object createTime) {
            this.createTime = createTime;
        }

        public Object getCreateUser() {
            return createUser;
        }

        public void setCreateUser(Object createUser) {
            this.createUser = createUser;
        }

        public Object getModifyUser() {
            return modifyUser;
        }

        public void setModifyUser(Object modifyUser) {
            this.modifyUser = modifyUser;
        }

        public Object getModifyTime() {
            return modifyTime;
        }

        public void setModifyTime(Object modifyTime) {
            this.modifyTime = modifyTime;
        }
    }
}
