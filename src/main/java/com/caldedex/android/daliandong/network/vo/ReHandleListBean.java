/*
 * Holds one paged list response as plain mutable data: an outer holder with a page flag and a
 * PagerBean, and the PagerBean carries paging counters, sort and search strings, a list of
 * CriterionBean name/value pairs and a list of ResultBean records. No method computes anything;
 * each getter returns its field as stored and each setter overwrites it. Data flows in through the
 * setters and out through the getters. Nothing keeps the counters consistent with each other or
 * with the lists, and no call order is enforced. Unset references stay null, and unset numbers and
 * flags stay 0 or false.
 */
package com.caldedex.android.daliandong.network.vo;

import java.util.List;

/**
 * Top-level holder for one page of records. It has no constructor logic, so a fresh instance has a
 * null pager and a false flag until the setters run.
 */
public class ReHandleListBean {

    /**
     * Null until setPager is called; readers must check it before reaching into the counters or
     * the record list.
     */
    private PagerBean pager;
    /**
     * Independent of PagerBean.firstPager: no code copies one flag into the other, so the two can
     * disagree if only one is set.
     */
    private boolean isFirstPager;

    /**
     * Returns the same PagerBean reference that was stored, not a copy, so changes made through it
     * are seen by every other holder of this object.
     */
    public PagerBean getPager() {
        return pager;
    }

    /**
     * Accepts null and replaces any earlier pager wholesale; the old pager's lists are not merged
     * into the new one.
     */
    public void setPager(PagerBean pager) {
        this.pager = pager;
    }

    /**
     * The doubled "Is" comes from prefixing the field name isFirstPager with the boolean getter
     * prefix; JavaBeans introspection therefore reports this property as isFirstPager, not
     * firstPager.
     */
    public boolean isIsFirstPager() {
        return isFirstPager;
    }

    /**
     * Plain assignment with no check against the pager's own first-page flag or its currentPager
     * value.
     */
    public void setIsFirstPager(boolean isFirstPager) {
        this.isFirstPager = isFirstPager;
    }

    /**
     * Paging state plus the rows of one page. Every field here has one matching getter and setter,
     * and none of them validate or derive values, so a maintainer adding a field only needs the
     * field and its two accessors.
     */
    public static class PagerBean {

        /**
         * Stored as given; nothing ties it to result.size(), so a caller that wants the actual row
         * count should measure the list, not trust this number.
         */
        private int count;
        /**
         * No range check: a negative start is kept as is. An int cannot be null, so an absent
         * value reads as 0 and cannot be told apart from an explicit 0.
         */
        private int start;
        /**
         * Set only through setFirstPager; it is not derived from currentPager or start, so
         * currentPager 1 with firstPager false is a state this class allows.
         */
        private boolean firstPager;
        /**
         * Not computed from totalCount and count. For example totalCount 45 with count 10 would
         * suggest 5 pages by ceiling division, but this field holds whatever value was set,
         * including 0.
         */
        private int pagerCount;
        private String sort;
        /**
         * Like firstPager, an unset value reads as false, which a reader might take as "more pages
         * follow" even when no data arrived at all.
         */
        private boolean lastPager;
        /**
         * Independent of the list length and of pagerCount; it is an int, so a total above
         * Integer.MAX_VALUE cannot be represented here.
         */
        private int totalCount;
        /**
         * Stored, not derived; with 45 rows and pages of 10 one would expect 40, but nothing here
         * enforces that relation.
         */
        private int lastPagerStart;
        /**
         * Opaque text held for display or passing on; this class neither builds nor parses it.
         */
        private String pagerFooter;
        /**
         * Held alongside pagerFooter with no link between them; setting one leaves the other
         * unchanged.
         */
        private String shopPagerFooter;
        /**
         * An int, so an unset value reads as 0, which is below any 1-based page number and can
         * signal that no page data was filled in.
         */
        private int currentPager;
        /**
         * Stored as a plain String; the class does not generate it or check its format.
         */
        private String guid;
        /**
         * AliasBean has no fields, so this reference only carries presence (null or not) and no
         * data.
         */
        private AliasBean alias;
        /**
         * The search text as given; null and any other value are kept untouched.
         */
        private String search;
        /**
         * Null until setResult is called, so loops over getResult() need a null check; an empty
         * list and a null list are different states here.
         */
        private List<ResultBean> result;
        /**
         * Each entry pairs a property name with a value; duplicates and nulls are allowed, since
         * the list is stored without inspection.
         */
        private List<CriterionBean> criterion;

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
         * Returns the stored list itself, so adding or removing rows through it changes this
         * pager's content directly.
         */
        public List<ResultBean> getResult() {
            return result;
        }

        /**
         * Keeps the caller's list reference rather than copying it; later changes the caller makes
         * to that list show up here too.
         */
        public void setResult(List<ResultBean> result) {
            this.result = result;
        }

        /**
         * Returns the live criterion list, or null if none was set.
         */
        public List<CriterionBean> getCriterion() {
            return criterion;
        }

        /**
         * Stores the reference as is, with no deduplication by propertyName.
         */
        public void setCriterion(List<CriterionBean> criterion) {
            this.criterion = criterion;
        }

        /**
         * Declares no members at all, so every instance is indistinguishable from another apart
         * from identity.
         */
        public static class AliasBean {
        }

        /**
         * One filter term: a name and a value, both free-form strings with no check that the name
         * refers to any ResultBean field.
         */
        public static class CriterionBean {
            /**
             * A String, so numeric or date criteria arrive as text and must be converted by
             * whoever reads them.
             */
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
         * One record row of the page. Each field has a plain getter and setter, declared in a
         * different order from the fields, so look accessors up by name. Code fields and their
         * Name counterparts (status and statusName, caseProperty and casePropertyName, and so on)
         * are separate fields that no method keeps in step.
         */
        public static class ResultBean {

            /**
             * The only identity carried by a row; this class defines no equals or hashCode, so two
             * rows with the same id still compare unequal by Object identity.
             */
            private String id;
            /**
             * Typed Object, so it can hold any value, including null, and a reader must check its
             * runtime type before casting.
             */
            private Object evtTitle;
            private Object appCode;
            private String caseNumber;
            private Object caseType;
            /**
             * Kept as text with no format enforced; parsing it into a date is left to the reader,
             * and a null here would fail any parse call.
             */
            private String occurTime;
            private String personName;
            private String personTel;
            private String address;
            /**
             * Latitude and longitude are Strings; turning them into numbers with
             * Double.parseDouble throws NumberFormatException on non-numeric text and
             * NullPointerException on null.
             */
            private String lat;
            private String lng;
            private String description;
            /**
             * status, statusCode and statusName are three separate fields; setting one does not
             * change the others, so a row can carry a code and a name that disagree.
             */
            private String status;
            private String statusCode;
            private String source;
            private String sourceName;
            /**
             * Each category level has a code field and a Name field; the pairs are stored
             * independently, with no lookup from code to name here.
             */
            private String caseProperty;
            private String casePropertyName;
            private String casePrimaryCategory;
            private String casePrimaryCategoryName;
            private String caseSecondaryCategory;
            private String caseSecondaryCategoryName;
            private String caseChildCategory;
            private String caseChildCategoryName;
            /**
             * manageNetwork and manageNetworkName follow the same code and name pairing, also with
             * no sync between them.
             */
            private String manageNetwork;
            private String manageNetworkName;
            /**
             * The Object-typed fields from here on accept any value; nothing in this class narrows
             * their type, so callers must cast and handle ClassCastException or null themselves.
             */
            private Object ctiPath;
            private String endNode;
            private Object endNodeName;
            private String endNodeDescription;
            private Object voicePath;
            private Object firstOperator;
            private Object taskId;
            private Object redLightStart;
            private Object yellowLightStart;
            private Object responsibilityDepartment;
            private Object responsibilityDepartment2;
            private Object notionalPoolingstate;
            /**
             * belongToStreet is a String while belongToStreetName is an Object; code reading both
             * must treat them with different types.
             */
            private String belongToStreet;
            private Object belongToStreetName;
            private String belongToCommunity;
            private Object region;
            private Object thirdPartyId;
            private Object lastOperateTime;
            private Object lastOperator;
            private Object lastOperatorName;
            private String npflag;
            private String createUser;
            private String createTime;
            private String modifyUser;
            private String modifyTime;
            private Object closeCaseFlag;
            private String closeCaseDisposalEntity;
            private Object oldRedTime;
            private Object registerDepartment;
            private Object emergencyDegree;
            private Object cityCode;
            private String wbjGridCode;
            private Object erJiPingFaFlag;
            private Object widgetNumber;
            private Object finsDepthDateTime;
            private Object returnVisitFlag;
            /**
             * listSort and orderSort are ints, so a row where they were never set sorts as 0, the
             * same as a row where 0 was set explicitly.
             */
            private int listSort;
            private int orderSort;
            private String statusName;
            private Object registerTime;
            private Object goCity;
            private Object returnFlag;
            private Object checkUserId;
            private Object outsideData;
            private Object checkGrade;
            private String dispatchUserId;
            private String mainDispatchName;
            /**
             * Primitive flags: an unset knottyType or urgeFlag reads as false, with no way to tell
             * "absent" from "false".
             */
            private boolean knottyType;
            private boolean urgeFlag;
            private String workflowId;
            private String acceptDate;
            private String subWorkflowDisposalEntity;
            private String subWorkflowDisposalEntityName;
            private String disposeResult;
            private Object banfu;
            private Object element;
            private String grade;
            private Object lightType;
            private Object managePoint;
            private Object tszxId;

            /**
             * This and the other Name getters return only what was stored; they do not translate
             * the matching code field.
             */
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
             * Returns an Object even though endNode is a String, so a caller displaying it needs a
             * type check or String.valueOf, which yields "null" for a null value.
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

            /**
             * Same Object typing as endNodeName; do not assume a String without checking.
             */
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

            /**
             * Returns the stored name as is; it may be null even when statusCode is set.
             */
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

            /**
             * The code form of the status, kept separately from status and statusName.
             */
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

            /**
             * Free text; no trimming or null handling is applied.
             */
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

            /**
             * Any value may come back here, including a Boolean, a String or null, because the
             * field is Object.
             */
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

            /**
             * Red and yellow light start values are Objects with no time parsing; their type
             * depends entirely on what was assigned.
             */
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
             * An unset value returns 0, so sorting by this key puts unset rows alongside real 0
             * values.
             */
            public int getListSort() {
                return listSort;
            }

            public void setListSort(int listSort) {
                this.listSort = listSort;
            }

            /**
             * Same defaulting as listSort: 0 when never set.
             */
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
             * Returns false until setUrgeFlag(true) is called.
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

            /**
             * Returns false until setKnottyType(true) is called.
             */
            public boolean isKnottyType() {
                return knottyType;
            }

            public void setKnottyType(boolean knottyType) {
                this.knottyType = knottyType;
            }

            /**
             * Returns the raw text; pairing it with getLng for a coordinate requires both to be
             * non-null and numeric.
             */
            public String getLat() {
                return lat;
            }

            public void setLat(String lat) {
                this.lat = lat;
            }

            /**
             * Companion of getLat; the two are never validated together.
             */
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

            /**
             * Stored as given, with no uniqueness check across rows of the same page.
             */
            public String getCaseNumber() {
                return caseNumber;
            }

            public void setCaseNumber(String caseNumber) {
                this.caseNumber = caseNumber;
            }

            /**
             * Returned exactly as stored; no formatting or masking happens here.
             */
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
             * The id as stored; may be null, since the setter accepts anything.
             */
            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            /**
             * The create and modify user and time fields are independent Strings; nothing checks
             * that modifyTime is not earlier than createTime.
             */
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
             * Text as stored, in whatever format was supplied.
             */
            public String getModifyTime() {
                return modifyTime;
            }

            /**
             * Overwrites the previous value without comparing it to createTime.
             */
            public void setModifyTime(String modifyTime) {
                this.modifyTime = modifyTime;
            }
        }
    }
}
