/*
 * Holds the detail of one case as plain state: a CaseInfoBean with the case's own fields, a list
 * of WorkflowLinkBean entries, an untyped list of videos and one boolean flag. No method computes
 * anything: each accessor reads or writes exactly one field, so data goes in through the setters
 * and comes out through the getters unchanged. The outer bean and its two nested beans share no
 * state beyond the references the outer one holds, and no call order is required. Reference fields
 * start as null and primitive fields as false or 0 until something sets them.
 */
package com.caldedex.android.daliandong.network.vo;

import java.util.List;

/**
 * No constructor is declared, so the compiler-supplied no-arg constructor is the only way to
 * create one, and every field keeps its default until a setter runs. There is no equals, hashCode
 * or toString override. Two instances with identical content therefore compare unequal, and
 * printing one gives the class name with an identity hash rather than its fields.
 */
public class CheckDetialBean {

    /**
     * Null until setCaseInfo is called, so a caller chaining through it must check first. For
     * example, getCaseInfo().getAddress() on a fresh bean throws NullPointerException before any
     * case field is reached.
     */
    private CaseInfoBean caseInfo;
    /**
     * Primitive flag, so an unset value and an explicit false look the same: a fresh bean returns
     * false from isStaus(). The name is used unchanged in the is/set accessor pair below, so
     * renaming the field and its two accessors has to be done together to keep the JavaBeans
     * property pairing intact.
     */
    private boolean staus;

    public boolean isStaus() {
        return staus;
    }

    /**
     * Stores the value with no validation, and no other field is touched.
     */
    public void setStaus(boolean staus) {
        this.staus = staus;
    }

    /**
     * Keeps whatever element order it was given. Nothing in this class sorts by
     * WorkflowLinkBean.orderNode, so a caller that needs the links in that order has to sort them
     * itself.
     */
    private List<WorkflowLinkBean> workflowLink;
    /**
     * Wildcard element type, so reading an element yields only Object. Java lets a List<?>
     * reference accept no element except null, so new videos cannot be added through getVideos();
     * the whole list must be replaced with setVideos.
     */
    private List<?> videos;

    /**
     * Returns the held reference, not a copy, so changes made through it alter this bean's case
     * data directly.
     */
    public CaseInfoBean getCaseInfo() {
        return caseInfo;
    }

    /**
     * Accepts null, after which getCaseInfo() returns null again.
     */
    public void setCaseInfo(CaseInfoBean caseInfo) {
        this.caseInfo = caseInfo;
    }

    /**
     * Returns the stored list itself, so edits through the returned reference are seen by every
     * holder of this bean. It is null, not an empty list, if never set.
     */
    public List<WorkflowLinkBean> getWorkflowLink() {
        return workflowLink;
    }

    /**
     * Keeps the caller's list reference, so later changes the caller makes to that list show
     * through getWorkflowLink(). Passing null clears it.
     */
    public void setWorkflowLink(List<WorkflowLinkBean> workflowLink) {
        this.workflowLink = workflowLink;
    }

    /**
     * Element types are unknown to the compiler, so each element needs an instanceof check or cast
     * before use. The result is null if never set.
     */
    public List<?> getVideos() {
        return videos;
    }

    /**
     * Any List of any element type is accepted and kept by reference, with no copy and no check.
     */
    public void setVideos(List<?> videos) {
        this.videos = videos;
    }

    /**
     * Static nested class, so it holds no reference to an enclosing CheckDetialBean and can be
     * created and passed around on its own. It is a flat record: every private field has one
     * getter and one setter (is/set for the two booleans), and no method reads any field but its
     * own. The accessors are not declared in field order.
     */
    public static class CaseInfoBean {

        /**
         * A plain String with no format or uniqueness check. Nothing here links it to workflowId
         * or caseNumber, which are separate fields.
         */
        private String id;

        /**
         * Code and name are stored separately, and nothing keeps them consistent: setting one
         * leaves the other as it was. The separate status field further down is not linked to
         * either.
         */
        private String statusCode;  // 案件状态编码
        private String statusName;  // 案件状态描述

        /**
         * Object-typed fields such as this one hold whatever value was stored, with no type fixed
         * at compile time. A caller must check with instanceof before casting, and String.valueOf
         * on a null value yields the text "null" rather than an empty result.
         */
        private Object appCode;
        private String address;    // 案件地址
        private String manageNetworkName; //管理网络name

        private String belongToStreet;  // 所属街道
        private String belongToCommunity;  // 所属社区
        /**
         * Unlike belongToStreet, which is a String, this street field is an Object, so the two
         * need different handling even though they share the same existing comment.
         */
        private Object belongToStreetName;  // 所属街道
        /**
         * Time values in this class come in two shapes. acceptDate, createTime, modifyTime,
         * occurTime, redLightStart and yellowLightStart are Strings with no enforced format, while
         * registerTime, lastOperateTime, oldRedTime and finsDepthDateTime are Objects. Any date
         * parsing is left to the caller, which must cope with both shapes and with null.
         */
        private String acceptDate;
        private Object banfu;  // 办复字段
        /**
         * Each category code (primary, secondary, child) has a separate *Name partner. Updating a
         * code does not update its name, and nothing here checks that the three levels agree with
         * one another.
         */
        private String caseChildCategory;
        private String caseChildCategoryName;
        private String caseSecondaryCategory;
        private String caseSecondaryCategoryName;
        private String caseNumber; //  案件编号
        private Object caseType;
        private String casePrimaryCategory;  // 一级类别
        private String casePrimaryCategoryName;  // 一级类别
        private String caseProperty;
        private String casePropertyName;  //  案件属性
        private Object checkGrade;
        private Object checkUserId;
        private Object cityCode;
        private String closeCaseDisposalEntity;
        private Object closeCaseFlag;
        private String createTime;
        private String createUser;
        private Object ctiPath;
        private String description;  // 问题描述
        private String dispatchUserId;
        /**
         * Object-typed, so any text display needs a type check or String.valueOf, and null means
         * never set.
         */
        private Object disposeResult; // 办理情况
        private Object element;
        private Object emergencyDegree;
        /**
         * endNode and endNodeDescription are Strings but endNodeName is an Object, so the three
         * node fields cannot be handled with one String-only routine.
         */
        private String endNode;  // 节点
        private String endNodeDescription;
        private Object endNodeName;
        private Object erJiPingFaFlag;
        private Object evtTitle;
        private Object finsDepthDateTime;
        private Object firstOperator;
        private Object goCity;
        private Object grade;
        /**
         * Primitive boolean: an unset value reads as false, the same as an explicit false, so a
         * missing flag cannot be detected. urgeFlag below behaves the same way.
         */
        private boolean knottyType;
        private Object lastOperateTime;
        private Object lastOperator;
        private Object lastOperatorName;
        /**
         * lat and lng (declared a few fields below) are Strings. No numeric parsing or range check
         * happens here, so a caller converting them with Double.parseDouble must handle null and
         * non-numeric text itself.
         */
        private String lat;
        /**
         * lightType, redLightStart and yellowLightStart are independent Strings, and this class
         * derives none of them from the others.
         */
        private String lightType;  // 灯牌状态
        private Object listSort;
        private String lng;
        private String mainDispatchName;
        private String manageNetwork;
        private Object tszxId;
        private Object managePoint;
        private String modifyTime;  //  修改时间
        private String modifyUser;  //   修改人
        private Object notionalPoolingstate;
        private String npflag;
        private String occurTime;
        private Object oldRedTime;
        private Object orderSort;
        private Object outsideData;
        private String personName;
        private String personTel;
        private String redLightStart;
        private Object region;
        private String registerDepartment;
        private Object registerTime;
        private String responsibilityDepartment;  // 责任单位
        /**
         * An Object, while responsibilityDepartment is a String. They are separate fields, and
         * neither getter falls back to the other when its own value is null.
         */
        private Object responsibilityDepartment2;
        private Object returnFlag;
        private Object returnVisitFlag;
        private String source;  // 案件来源
        private String sourceName;  // 案件来源
        /**
         * Separate from statusCode above. Both are Strings and neither getter reads the other, so
         * a caller showing a status has to choose which field to use.
         */
        private String status; // 状态编码
        private String subWorkflowDisposalEntity; // 案件子环节
        private String subWorkflowDisposalEntityName; // 案件子环节
        private Object taskId;
        private Object thirdPartyId;
        private boolean urgeFlag;
        private Object voicePath;
        private String wbjGridCode;
        private Object widgetNumber;
        private String workflowId;
        private String yellowLightStart;

        /**
         * Getters in this class return the stored reference as is, so a never-set String field
         * returns null rather than any default text. Callers that format or compare values should
         * guard against null.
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
         * Returns Object, unlike the String getters for endNode and endNodeDescription, so the
         * result needs a type check before being shown as text.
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

        public String getCasePrimaryCategoryName() {
            return casePrimaryCategoryName;
        }

        public void setCasePrimaryCategoryName(String casePrimaryCategoryName) {
            this.casePrimaryCategoryName = casePrimaryCategoryName;
        }

        public String getCaseChildCategoryName() {
            return caseChildCategoryName;
        }

        public void setCaseChildCategoryName(String caseChildCategoryName) {
            this.caseChildCategoryName = caseChildCategoryName;
        }

        public String getSubWorkflowDisposalEntityName() {
            return subWorkflowDisposalEntityName;
        }

        public void setSubWorkflowDisposalEntityName(String subWorkflowDisposalEntityName) {
            this.subWorkflowDisposalEntityName = subWorkflowDisposalEntityName;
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

        /**
         * Returns Object even though belongToStreet's getter returns String. Callers must convert
         * or check the type before displaying it.
         */
        public Object getBelongToStreetName() {
            return belongToStreetName;
        }

        public void setBelongToStreetName(Object belongToStreetName) {
            this.belongToStreetName = belongToStreetName;
        }

        public String getMainDispatchName() {
            return mainDispatchName;
        }

        public void setMainDispatchName(String mainDispatchName) {
            this.mainDispatchName = mainDispatchName;
        }

        public String getWbjGridCode() {
            return wbjGridCode;
        }

        public void setWbjGridCode(String wbjGridCode) {
            this.wbjGridCode = wbjGridCode;
        }

        public String getStatusName() {
            return statusName;
        }

        public void setStatusName(String statusName) {
            this.statusName = statusName;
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

        public Object getGoCity() {
            return goCity;
        }

        public void setGoCity(Object goCity) {
            this.goCity = goCity;
        }

        public Object getOrderSort() {
            return orderSort;
        }

        public void setOrderSort(Object orderSort) {
            this.orderSort = orderSort;
        }

        public Object getListSort() {
            return listSort;
        }

        public void setListSort(Object listSort) {
            this.listSort = listSort;
        }

        public Object getCheckUserId() {
            return checkUserId;
        }

        public void setCheckUserId(Object checkUserId) {
            this.checkUserId = checkUserId;
        }

        /**
         * Uses the is prefix because the field is a primitive boolean. On a fresh instance it
         * returns false.
         */
        public boolean isKnottyType() {
            return knottyType;
        }

        public void setKnottyType(boolean knottyType) {
            this.knottyType = knottyType;
        }

        public String getLightType() {
            return lightType;
        }

        public void setLightType(String lightType) {
            this.lightType = lightType;
        }

        /**
         * Returns the raw String with no trimming or conversion. For example, a stored value with
         * a trailing space comes back with that space.
         */
        public String getLng() {
            return lng;
        }

        public void setLng(String lng) {
            this.lng = lng;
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

        public String getEndNode() {
            return endNode;
        }

        public void setEndNode(String endNode) {
            this.endNode = endNode;
        }

        public String getLat() {
            return lat;
        }

        public void setLat(String lat) {
            this.lat = lat;
        }

        /**
         * Returns Object, so a caller showing the result as text must convert it and handle null.
         */
        public Object getDisposeResult() {
            return disposeResult;
        }

        public void setDisposeResult(Object disposeResult) {
            this.disposeResult = disposeResult;
        }

        public String getAcceptDate() {
            return acceptDate;
        }

        public void setAcceptDate(String acceptDate) {
            this.acceptDate = acceptDate;
        }

        public String getCaseProperty() {
            return caseProperty;
        }

        public void setCaseProperty(String caseProperty) {
            this.caseProperty = caseProperty;
        }

        public Object getCtiPath() {
            return ctiPath;
        }

        public void setCtiPath(Object ctiPath) {
            this.ctiPath = ctiPath;
        }

        public Object getGrade() {
            return grade;
        }

        public void setGrade(Object grade) {
            this.grade = grade;
        }

        public String getCaseNumber() {
            return caseNumber;
        }

        public void setCaseNumber(String caseNumber) {
            this.caseNumber = caseNumber;
        }

        public Object getTaskId() {
            return taskId;
        }

        public void setTaskId(Object taskId) {
            this.taskId = taskId;
        }

        public Object getWidgetNumber() {
            return widgetNumber;
        }

        public void setWidgetNumber(Object widgetNumber) {
            this.widgetNumber = widgetNumber;
        }

        /**
         * Returns false on a fresh instance, since the primitive field defaults to false.
         */
        public boolean isUrgeFlag() {
            return urgeFlag;
        }

        public void setUrgeFlag(boolean urgeFlag) {
            this.urgeFlag = urgeFlag;
        }

        public String getRedLightStart() {
            return redLightStart;
        }

        public void setRedLightStart(String redLightStart) {
            this.redLightStart = redLightStart;
        }

        public String getOccurTime() {
            return occurTime;
        }

        public void setOccurTime(String occurTime) {
            this.occurTime = occurTime;
        }

        public Object getVoicePath() {
            return voicePath;
        }

        public void setVoicePath(Object voicePath) {
            this.voicePath = voicePath;
        }

        public Object getManagePoint() {
            return managePoint;
        }

        public void setManagePoint(Object managePoint) {
            this.managePoint = managePoint;
        }

        public Object getAppCode() {
            return appCode;
        }

        public void setAppCode(Object appCode) {
            this.appCode = appCode;
        }

        public String getPersonName() {
            return personName;
        }

        public void setPersonName(String personName) {
            this.personName = personName;
        }

        public Object getOutsideData() {
            return outsideData;
        }

        public void setOutsideData(Object outsideData) {
            this.outsideData = outsideData;
        }

        public Object getThirdPartyId() {
            return thirdPartyId;
        }

        public void setThirdPartyId(Object thirdPartyId) {
            this.thirdPartyId = thirdPartyId;
        }

        public String getPersonTel() {
            return personTel;
        }

        public void setPersonTel(String personTel) {
            this.personTel = personTel;
        }

        public String getWorkflowId() {
            return workflowId;
        }

        public void setWorkflowId(String workflowId) {
            this.workflowId = workflowId;
        }

        public String getManageNetwork() {
            return manageNetwork;
        }

        public void setManageNetwork(String manageNetwork) {
            this.manageNetwork = manageNetwork;
        }

        public Object getReturnFlag() {
            return returnFlag;
        }

        public void setReturnFlag(Object returnFlag) {
            this.returnFlag = returnFlag;
        }

        public Object getTszxId() {
            return tszxId;
        }

        public void setTszxId(Object tszxId) {
            this.tszxId = tszxId;
        }

        public Object getRegisterTime() {
            return registerTime;
        }

        public void setRegisterTime(Object registerTime) {
            this.registerTime = registerTime;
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
         * Returns only this field. It never consults statusCode or statusName, which are stored
         * separately.
         */
        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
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

        public String getSubWorkflowDisposalEntity() {
            return subWorkflowDisposalEntity;
        }

        public void setSubWorkflowDisposalEntity(String subWorkflowDisposalEntity) {
            this.subWorkflowDisposalEntity = subWorkflowDisposalEntity;
        }

        public String getCloseCaseDisposalEntity() {
            return closeCaseDisposalEntity;
        }

        public void setCloseCaseDisposalEntity(String closeCaseDisposalEntity) {
            this.closeCaseDisposalEntity = closeCaseDisposalEntity;
        }

        public String getBelongToStreet() {
            return belongToStreet;
        }

        public void setBelongToStreet(String belongToStreet) {
            this.belongToStreet = belongToStreet;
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

        public Object getLastOperateTime() {
            return lastOperateTime;
        }

        public void setLastOperateTime(Object lastOperateTime) {
            this.lastOperateTime = lastOperateTime;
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

        public Object getCloseCaseFlag() {
            return closeCaseFlag;
        }

        public void setCloseCaseFlag(Object closeCaseFlag) {
            this.closeCaseFlag = closeCaseFlag;
        }

        public Object getEvtTitle() {
            return evtTitle;
        }

        public void setEvtTitle(Object evtTitle) {
            this.evtTitle = evtTitle;
        }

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

        public Object getElement() {
            return element;
        }

        public void setElement(Object element) {
            this.element = element;
        }

        public Object getBanfu() {
            return banfu;
        }

        public void setBanfu(Object banfu) {
            this.banfu = banfu;
        }

        public String getResponsibilityDepartment() {
            return responsibilityDepartment;
        }

        public void setResponsibilityDepartment(String responsibilityDepartment) {
            this.responsibilityDepartment = responsibilityDepartment;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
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
    }

    /**
     * Static nested record for one element of the outer workflowLink list; like CaseInfoBean it
     * has only one getter and one setter per field. It keeps no reference to the outer bean or to
     * a CaseInfoBean, so nothing here checks its values against the case record.
     */
    public static class WorkflowLinkBean {

        private String endNode;
        private String processId;
        private String description;
        /**
         * availableStatus and nodeStatus are free Strings: no allowed set of values is enforced,
         * and neither is derived from the other.
         */
        private String availableStatus;
        private String nodeStatus;
        private String nodeDescription;
        /**
         * Primitive int, so an unset value reads as 0, the same as an explicit 0. With two links
         * holding orderNode 0 and 3, an ascending sort puts the 0 first even if that value was
         * never set.
         */
        private int orderNode;
        /**
         * beginNode and endNode are independent Strings. Nothing checks that one link's endNode
         * matches another link's beginNode.
         */
        private String beginNode;
        private String id;
        private String name;
        /**
         * These four audit fields are Objects here, while CaseInfoBean declares fields of the same
         * names as Strings. The same accessor name therefore returns different types in the two
         * nested classes, and code shared between them cannot assume String.
         */
        private Object modifyTime;
        private Object createUser;
        private Object modifyUser;
        private Object createTime;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getEndNode() {
            return endNode;
        }

        public void setEndNode(String endNode) {
            this.endNode = endNode;
        }

        public String getProcessId() {
            return processId;
        }

        public void setProcessId(String processId) {
            this.processId = processId;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public String getAvailableStatus() {
            return availableStatus;
        }

        public void setAvailableStatus(String availableStatus) {
            this.availableStatus = availableStatus;
        }

        public String getNodeStatus() {
            return nodeStatus;
        }

        public void setNodeStatus(String nodeStatus) {
            this.nodeStatus = nodeStatus;
        }

        public String getNodeDescription() {
            return nodeDescription;
        }

        public void setNodeDescription(String nodeDescription) {
            this.nodeDescription = nodeDescription;
        }

        public int getOrderNode() {
            return orderNode;
        }

        /**
         * Accepts any int, including negative values, with no range check.
         */
        public void setOrderNode(int orderNode) {
            this.orderNode = orderNode;
        }

        public String getBeginNode() {
            return beginNode;
        }

        public void setBeginNode(String beginNode) {
            this.beginNode = beginNode;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        /**
         * Returns Object, unlike CaseInfoBean.getModifyTime(), which returns String. Callers
         * handling both need a type check.
         */
        public Object getModifyTime() {
            return modifyTime;
        }

        public void setModifyTime(Object modifyTime) {
            this.modifyTime = modifyTime;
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

        public Object getCreateTime() {
            return createTime;
        }

        public void setCreateTime(Object createTime) {
            this.createTime = createTime;
        }
    }
}
