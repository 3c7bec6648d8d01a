/*
 * Plain mutable data holders that describe one paged list of case records. A CaseListBean holds a
 * status string, a message, a first-page flag and one PagerBean. The PagerBean holds the paging
 * numbers, a list of ResultBean records, a list of CriterionBean name/value pairs and an empty
 * AliasBean. No method computes, checks or copies anything: each getter returns exactly what the
 * matching setter last stored, or the Java default (null, 0 or false) if that setter was never
 * called. Any consistency between related fields depends entirely on the code that fills them, so
 * callers can call the setters in any order.
 */
package com.caldedex.android.daliandong.network.vo;

import java.io.Serializable;
import java.util.List;

/**
 * Top level of the tree. It has no constructor and no field initializers, so a fresh instance has
 * a null status, message and pager and a false first-page flag until its setters run.
 */
public class CaseListBean {

    /**
     * This top-level status is a separate field from ResultBean.status. Setting one never changes
     * the other, so a caller reading a record's status gets nothing from this field.
     */
    private String status;
    private String message;
    /**
     * Stays null until setPager is called. Code that reaches into getPager().getResult() must
     * check both levels for null first.
     */
    private PagerBean pager;
    /**
     * This flag is independent of PagerBean.firstPager. The class never copies one into the other,
     * so the two can disagree unless the code that fills them keeps them in step.
     */
    private boolean isFirstPager;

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

    public PagerBean getPager() {
        return pager;
    }

    public void setPager(PagerBean pager) {
        this.pager = pager;
    }

    /**
     * The boolean field is itself named isFirstPager, which produces the doubled prefix here.
     * JavaBeans introspection reads isIsFirstPager/setIsFirstPager as a property called
     * "isFirstPager", so renaming either method changes that property name for any
     * reflection-based reader.
     */
    public boolean isIsFirstPager() {
        return isFirstPager;
    }

    public void setIsFirstPager(boolean isFirstPager) {
        this.isFirstPager = isFirstPager;
    }

    /**
     * Paging state plus the records of one page. Every numeric field is stored as given. For
     * example, after setTotalCount(45), pagerCount, lastPager and lastPagerStart keep whatever
     * values they had before, because nothing recomputes them from totalCount, count or start.
     */
    public static class PagerBean {

        private AliasBean alias;
        private String search;
        /**
         * Holds the list object that was passed in, not a copy. It stays null if setResult is
         * never called, so an empty page and an unset page are different states.
         */
        private List<ResultBean> result;
        private List<CriterionBean> criterion;
        /**
         * All paging ints default to 0. An unset value therefore looks the same as an explicit 0,
         * and count, start and currentPager are not range-checked, so negative or out-of-order
         * values are kept as given.
         */
        private int count;
        private int start;
        private int currentPager;
        private String guid;
        /**
         * firstPager and lastPager are plain stored flags. A one-page result can have both true
         * only if the caller sets both, because neither is derived from currentPager or
         * pagerCount.
         */
        private boolean firstPager;
        private int pagerCount;
        private String sort;
        private boolean lastPager;
        private int totalCount;
        private int lastPagerStart;
        /**
         * Both footer strings are stored verbatim with no escaping or formatting. Whatever text is
         * set is the text that is returned.
         */
        private String pagerFooter;
        private String shopPagerFooter;

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public int getStart() {
            return start;
        }

        public void setStart(int start) {
            this.start = start;
        }

        public boolean isFirstPager() {
            return firstPager;
        }

        public void setFirstPager(boolean firstPager) {
            this.firstPager = firstPager;
        }

        public int getPagerCount() {
            return pagerCount;
        }

        public void setPagerCount(int pagerCount) {
            this.pagerCount = pagerCount;
        }

        public String getSort() {
            return sort;
        }

        public void setSort(String sort) {
            this.sort = sort;
        }

        public boolean isLastPager() {
            return lastPager;
        }

        public void setLastPager(boolean lastPager) {
            this.lastPager = lastPager;
        }

        public int getTotalCount() {
            return totalCount;
        }

        public void setTotalCount(int totalCount) {
            this.totalCount = totalCount;
        }

        public int getLastPagerStart() {
            return lastPagerStart;
        }

        public void setLastPagerStart(int lastPagerStart) {
            this.lastPagerStart = lastPagerStart;
        }

        public String getPagerFooter() {
            return pagerFooter;
        }

        public void setPagerFooter(String pagerFooter) {
            this.pagerFooter = pagerFooter;
        }

        public String getShopPagerFooter() {
            return shopPagerFooter;
        }

        public void setShopPagerFooter(String shopPagerFooter) {
            this.shopPagerFooter = shopPagerFooter;
        }

        public int getCurrentPager() {
            return currentPager;
        }

        public void setCurrentPager(int currentPager) {
            this.currentPager = currentPager;
        }

        public String getGuid() {
            return guid;
        }

        public void setGuid(String guid) {
            this.guid = guid;
        }

        public AliasBean getAlias() {
            return alias;
        }

        public void setAlias(AliasBean alias) {
            this.alias = alias;
        }

        public String getSearch() {
            return search;
        }

        public void setSearch(String search) {
            this.search = search;
        }

        /**
         * Returns the stored reference itself, so adding to or removing from the returned list
         * changes this bean's contents directly.
         */
        public List<ResultBean> getResult() {
            return result;
        }

        /**
         * Stores the caller's list by reference. Later changes the caller makes to that list show
         * up through getResult, and passing null puts the page back into the unset state.
         */
        public void setResult(List<ResultBean> result) {
            this.result = result;
        }

        public List<CriterionBean> getCriterion() {
            return criterion;
        }

        /**
         * Same reference rule as setResult. Duplicate CriterionBean entries are kept, because the
         * list is stored as given and CriterionBean does not override equals.
         */
        public void setCriterion(List<CriterionBean> criterion) {
            this.criterion = criterion;
        }

        /**
         * Has no fields, so every instance carries no data. With no equals override, two instances
         * compare equal only when they are the same object.
         */
        public static class AliasBean {
        }

        /**
         * One propertyName/value pair of strings. It does not implement Serializable, unlike
         * ResultBean, so Java serialization of a PagerBean or its criterion list is not possible
         * through this class.
         */
        public static class CriterionBean{

            private String value;
            private String propertyName;

            public String getValue() {
                return value;
            }

            public void setValue(String value) {
                this.value = value;
            }

            public String getPropertyName() {
                return propertyName;
            }

            public void setPropertyName(String propertyName) {
                this.propertyName = propertyName;
            }
        }

        /**
         * The only class in this tree that implements Serializable. It declares no
         * serialVersionUID, so the JVM computes one from the class shape, and adding, removing or
         * retyping a field changes that id and stops older serialized instances from
         * deserializing. At serialization time, every non-null Object-typed field must hold a
         * Serializable value, or writeObject throws NotSerializableException.
         */
        public static class ResultBean implements Serializable {

            private String address;
            /**
             * Fields typed Object accept any value, so readers have to test with instanceof before
             * casting. Storing a non-serializable object in one of them breaks Java serialization
             * of the whole record.
             */
            private Object region;
            private String source;
            private String description;
            private Object element;
            private String status;
            /**
             * erJiPingFaFlag, banfu, tszxId, npflag and wbjGridCode are used under these exact
             * names. The getter and setter names are derived from the field names, so renaming a
             * field means renaming its accessor pair as well.
             */
            private Object erJiPingFaFlag;
            private Object managePoint;
            private Object emergencyDegree;
            private Object widgetNumber;
            private Object lastOperator;
            private Object lastOperatorName;
            private Object lastOperateTime;
            private Object redLightStart;
            private Object yellowLightStart;
            private Object responsibilityDepartment2;
            private Object notionalPoolingstate;
            private Object closeCaseFlag;
            /**
             * disposeResult and handleResult are separate String fields with separate accessors.
             * Neither is filled from the other.
             */
            private String disposeResult;
            private Object finsDepthDateTime;
            private Object returnVisitFlag;
            private Object registerTime;
            private Object firstOperator;
            private Object cityCode;
            private Object ctiPath;
            private Object taskId;
            private Object caseType;
            private Object returnFlag;
            /**
             * These are primitive ints, so a record whose sort values were never set reports 0 and
             * cannot be told apart from one set to 0.
             */
            private int listSort;
            private int orderSort;
            private Object banfu;
            private Object checkUserId;
            private Object outsideData;
            private Object checkGrade;
            private String dispatchUserId;
            private String closeCaseDisposalEntity;
            private Object registerDepartment;
            private Object responsibilityDepartment;
            private Object lightType;
            private String endNode;
            private String belongToCommunity;
            private String belongToStreet;
            private String manageNetwork;
            /**
             * Category and property codes are stored separately from their *Name counterparts
             * further down, such as casePrimaryCategory and casePrimaryCategoryName. Setting a
             * code never fills in or checks the matching name.
             */
            private String caseProperty;
            private String casePrimaryCategory;
            private String caseSecondaryCategory;
            private String caseChildCategory;
            private String subWorkflowDisposalEntity;
            private Object thirdPartyId;
            /**
             * Primitive booleans default to false. A record that never had setUrgeFlag or
             * setKnottyType called reports false for both.
             */
            private boolean urgeFlag;
            private String workflowId;
            private String personName;
            private String occurTime;
            private Object tszxId;
            private String grade;
            private Object voicePath;
            private String acceptDate;
            private boolean knottyType;
            /**
             * Coordinates are kept as text. Numeric use needs parsing: Double.parseDouble throws
             * NullPointerException for a null value and NumberFormatException for non-numeric
             * text.
             */
            private String lat;
            private String lng;
            private Object goCity;
            private String caseNumber;
            private String personTel;
            private Object appCode;
            private Object evtTitle;
            /**
             * The id, along with the create/modify user and time strings, is stored verbatim. No
             * format is imposed here, so any date parsing belongs to the caller.
             */
            private String id;
            private String createUser;
            private String createTime;
            private String modifyUser;
            private String modifyTime;
            /**
             * status, statusName and statusCode are three independent strings. Changing one leaves
             * the other two as they were.
             */
            private String statusName;
            private String npflag;
            private String statusCode;
            private String sourceName;
            private String subWorkflowDisposalEntityName;
            private String wbjGridCode;
            private String caseSecondaryCategoryName;
            private String casePrimaryCategoryName;
            private String endNodeDescription;
            private String casePropertyName;
            private String caseChildCategoryName;
            private String manageNetworkName;
            private String mainDispatchName;
            /**
             * oldRedTime, endNodeName and belongToStreetName are typed Object, while endNode and
             * belongToStreet are String. Code that reads them together must handle the differing
             * types.
             */
            private Object oldRedTime;
            private Object endNodeName;
            private Object belongToStreetName;
            private String handleResult;

            /**
             * handleResult is declared last but behaves like every other field: it returns null
             * until set, and it is included in Java serialization.
             */
            public String getHandleResult() {
                return handleResult;
            }

            public void setHandleResult(String handleResult) {
                this.handleResult = handleResult;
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

            public String getCaseChildCategoryName() {
                return caseChildCategoryName;
            }

            public void setCaseChildCategoryName(String caseChildCategoryName) {
                this.caseChildCategoryName = caseChildCategoryName;
            }

            public String getCasePropertyName() {
                return casePropertyName;
            }

            public void setCasePropertyName(String casePropertyName) {
                this.casePropertyName = casePropertyName;
            }

            /**
             * Returns Object, so a caller expecting text must check the runtime type. A
             * String-typed sibling such as getEndNodeDescription needs no cast.
             */
            public Object getEndNodeName() {
                return endNodeName;
            }

            public void setEndNodeName(Object endNodeName) {
                this.endNodeName = endNodeName;
            }

            public String getEndNodeDescription() {
                return endNodeDescription;
            }

            public void setEndNodeDescription(String endNodeDescription) {
                this.endNodeDescription = endNodeDescription;
            }

            public Object getBelongToStreetName() {
                return belongToStreetName;
            }

            public void setBelongToStreetName(Object belongToStreetName) {
                this.belongToStreetName = belongToStreetName;
            }

            public String getManageNetworkName() {
                return manageNetworkName;
            }

            public void setManageNetworkName(String manageNetworkName) {
                this.manageNetworkName = manageNetworkName;
            }

            public String getMainDispatchName() {
                return mainDispatchName;
            }

            public void setMainDispatchName(String mainDispatchName) {
                this.mainDispatchName = mainDispatchName;
            }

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

            public String getNpflag() {
                return npflag;
            }

            public void setNpflag(String npflag) {
                this.npflag = npflag;
            }

            public String getStatusCode() {
                return statusCode;
            }

            public void setStatusCode(String statusCode) {
                this.statusCode = statusCode;
            }

            public String getSourceName() {
                return sourceName;
            }

            public void setSourceName(String sourceName) {
                this.sourceName = sourceName;
            }

            public String getSubWorkflowDisposalEntityName() {
                return subWorkflowDisposalEntityName;
            }

            public void setSubWorkflowDisposalEntityName(String subWorkflowDisposalEntityName) {
                this.subWorkflowDisposalEntityName = subWorkflowDisposalEntityName;
            }

            public String getWbjGridCode() {
                return wbjGridCode;
            }

            public void setWbjGridCode(String wbjGridCode) {
                this.wbjGridCode = wbjGridCode;
            }

            public String getAddress() {
                return address;
            }

            public void setAddress(String address) {
                this.address = address;
            }

            /**
             * Whatever object was stored is returned unchanged. A null result means either that
             * setRegion was never called or that it was called with null; the two cannot be told
             * apart.
             */
            public Object getRegion() {
                return region;
            }

            public void setRegion(Object region) {
                this.region = region;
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

            public Object getElement() {
                return element;
            }

            public void setElement(Object element) {
                this.element = element;
            }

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

            public Object getManagePoint() {
                return managePoint;
            }

            public void setManagePoint(Object managePoint) {
                this.managePoint = managePoint;
            }

            public Object getEmergencyDegree() {
                return emergencyDegree;
            }

            public void setEmergencyDegree(Object emergencyDegree) {
                this.emergencyDegree = emergencyDegree;
            }

            public Object getWidgetNumber() {
                return widgetNumber;
            }

            public void setWidgetNumber(Object widgetNumber) {
                this.widgetNumber = widgetNumber;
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

            public Object getLastOperateTime() {
                return lastOperateTime;
            }

            public void setLastOperateTime(Object lastOperateTime) {
                this.lastOperateTime = lastOperateTime;
            }

            public Object getRedLightStart() {
                return redLightStart;
            }

            public void setRedLightStart(Object redLightStart) {
                this.redLightStart = redLightStart;
            }

            public Object getYellowLightStart() {
                return yellowLightStart;
            }

            public void setYellowLightStart(Object yellowLightStart) {
                this.yellowLightStart = yellowLightStart;
            }

            public Object getResponsibilityDepartment2() {
                return responsibilityDepartment2;
            }

            public void setResponsibilityDepartment2(Object responsibilityDepartment2) {
                this.responsibilityDepartment2 = responsibilityDepartment2;
            }

            public Object getNotionalPoolingstate() {
                return notionalPoolingstate;
            }

            public void setNotionalPoolingstate(Object notionalPoolingstate) {
                this.notionalPoolingstate = notionalPoolingstate;
            }

            public Object getCloseCaseFlag() {
                return closeCaseFlag;
            }

            public void setCloseCaseFlag(Object closeCaseFlag) {
                this.closeCaseFlag = closeCaseFlag;
            }

            public String getDisposeResult() {
                return disposeResult;
            }

            public void setDisposeResult(String disposeResult) {
                this.disposeResult = disposeResult;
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

            public Object getCityCode() {
                return cityCode;
            }

            public void setCityCode(Object cityCode) {
                this.cityCode = cityCode;
            }

            public Object getCtiPath() {
                return ctiPath;
            }

            public void setCtiPath(Object ctiPath) {
                this.ctiPath = ctiPath;
            }

            public Object getTaskId() {
                return taskId;
            }

            public void setTaskId(Object taskId) {
                this.taskId = taskId;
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

            /**
             * Returns the primitive value, which is 0 by default. Sorting records by this value
             * puts unset records together with records explicitly set to 0.
             */
            public int getListSort() {
                return listSort;
            }

            public void setListSort(int listSort) {
                this.listSort = listSort;
            }

            public int getOrderSort() {
                return orderSort;
            }

            public void setOrderSort(int orderSort) {
                this.orderSort = orderSort;
            }

            public Object getBanfu() {
                return banfu;
            }

            public void setBanfu(Object banfu) {
                this.banfu = banfu;
            }

            public Object getCheckUserId() {
                return checkUserId;
            }

            public void setCheckUserId(Object checkUserId) {
                this.checkUserId = checkUserId;
            }

            public Object getOutsideData() {
                return outsideData;
            }

            public void setOutsideData(Object outsideData) {
                this.outsideData = outsideData;
            }

            public Object getCheckGrade() {
                return checkGrade;
            }

            public void setCheckGrade(Object checkGrade) {
                this.checkGrade = checkGrade;
            }

            public String getDispatchUserId() {
                return dispatchUserId;
            }

            public void setDispatchUserId(String dispatchUserId) {
                this.dispatchUserId = dispatchUserId;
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

            public Object getLightType() {
                return lightType;
            }

            public void setLightType(Object lightType) {
                this.lightType = lightType;
            }

            public String getEndNode() {
                return endNode;
            }

            public void setEndNode(String endNode) {
                this.endNode = endNode;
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

            public String getManageNetwork() {
                return manageNetwork;
            }

            public void setManageNetwork(String manageNetwork) {
                this.manageNetwork = manageNetwork;
            }

            public String getCaseProperty() {
                return caseProperty;
            }

            public void setCaseProperty(String caseProperty) {
                this.caseProperty = caseProperty;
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

            public String getSubWorkflowDisposalEntity() {
                return subWorkflowDisposalEntity;
            }

            public void setSubWorkflowDisposalEntity(String subWorkflowDisposalEntity) {
                this.subWorkflowDisposalEntity = subWorkflowDisposalEntity;
            }

            public Object getThirdPartyId() {
                return thirdPartyId;
            }

            public void setThirdPartyId(Object thirdPartyId) {
                this.thirdPartyId = thirdPartyId;
            }

            /**
             * The boolean getter uses the "is" prefix while Object-typed flags such as
             * getReturnFlag use "get". Reflection-based readers therefore expose this one as the
             * property "urgeFlag".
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

            public String getOccurTime() {
                return occurTime;
            }

            public void setOccurTime(String occurTime) {
                this.occurTime = occurTime;
            }

            public Object getTszxId() {
                return tszxId;
            }

            public void setTszxId(Object tszxId) {
                this.tszxId = tszxId;
            }

            public String getGrade() {
                return grade;
            }

            public void setGrade(String grade) {
                this.grade = grade;
            }

            public Object getVoicePath() {
                return voicePath;
            }

            public void setVoicePath(Object voicePath) {
                this.voicePath = voicePath;
            }

            public String getAcceptDate() {
                return acceptDate;
            }

            public void setAcceptDate(String acceptDate) {
                this.acceptDate = acceptDate;
            }

            public boolean isKnottyType() {
                return knottyType;
            }

            public void setKnottyType(boolean knottyType) {
                this.knottyType = knottyType;
            }

            /**
             * Returns the raw text exactly as stored. Parsing it to a number is left to each
             * caller.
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

            public Object getGoCity() {
                return goCity;
            }

            public void setGoCity(Object goCity) {
                this.goCity = goCity;
            }

            public String getCaseNumber() {
                return caseNumber;
            }

            public void setCaseNumber(String caseNumber) {
                this.caseNumber = caseNumber;
            }

            public String getPersonTel() {
                return personTel;
            }

            public void setPersonTel(String personTel) {
                this.personTel = personTel;
            }

            public Object getAppCode() {
                return appCode;
            }

            public void setAppCode(Object appCode) {
                this.appCode = appCode;
            }

            public Object getEvtTitle() {
                return evtTitle;
            }

            public void setEvtTitle(Object evtTitle) {
                this.evtTitle = evtTitle;
            }

            /**
             * Returns the stored id as given. The class never uses it for equals or hashCode, so
             * two records with the same id are still different objects in sets and maps.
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

            public String getModifyUser() {
                return modifyUser;
            }

            public void setModifyUser(String modifyUser) {
                this.modifyUser = modifyUser;
            }

            /**
             * Last accessor of the record. Like the others, it returns the stored string with no
             * conversion, and null if setModifyTime was never called.
             */
            public String getModifyTime() {
                return modifyTime;
            }

            public void setModifyTime(String modifyTime) {
                this.modifyTime = modifyTime;
            }
        }
    }
}
