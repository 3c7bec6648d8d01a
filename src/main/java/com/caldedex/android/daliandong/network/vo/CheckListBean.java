/*
 * Holds one page of check-list records as plain mutable fields, with no logic beyond getting and
 * setting values. The outer object carries one flag and one PagerBean. The PagerBean carries
 * paging figures, sort and search strings, an AliasBean with no fields, a list of ResultBean
 * records and a list of CriterionBean name/value pairs. Values enter only through the setters or
 * the field defaults, and the getters hand back the stored values and references unchanged, so
 * list contents stay shared with whoever set or read them. No member checks, converts or relates
 * one value to another, so keeping fields consistent is left to callers.
 */
package com.caldedex.android.daliandong.network.vo;

import java.util.List;

/**
 * A new instance has a null pager and a false flag until the setters run, so code reading
 * getPager() must handle null before touching any paging figure or row.
 */
public class CheckListBean {

    /**
     * Holds one page object, not a collection of pages; calling setPager again replaces the
     * reference, and the earlier PagerBean is no longer reachable from here.
     */
    private PagerBean pager;
    /**
     * Kept apart from PagerBean.firstPager: setting one never changes the other, so the two flags
     * can disagree, and code that reads one must not assume the other matches.
     */
    private boolean isFirstPager;

    public PagerBean getPager() {
        return pager;
    }

    public void setPager(PagerBean pager) {
        this.pager = pager;
    }

    /**
     * The accessor name has a doubled Is because it is built from the field name isFirstPager;
     * callers must use this exact name, and it reads the outer flag, not PagerBean.isFirstPager.
     */
    public boolean isIsFirstPager() {
        return isFirstPager;
    }

    /**
     * Stores the given value as is; nothing here copies it into the nested pager's own first-page
     * flag.
     */
    public void setIsFirstPager(boolean isFirstPager) {
        this.isFirstPager = isFirstPager;
    }

    /**
     * Holds the paging figures and the rows of a single page. With no constructor beyond the
     * default, the int fields start at 0, the strings, lists and alias at null, and the booleans
     * at false.
     */
    public static class PagerBean {

        /**
         * None of the int figures below is derived from another. For example, setStart(40)
         * followed by setTotalCount(10) leaves start at 40 and totalCount at 10, and no getter
         * recomputes or clamps either value.
         */
        private int count;
        private int start;
        private int pagerCount;
        /**
         * Stored verbatim; this class never parses the sort string or applies it to the result
         * list.
         */
        private String sort;
        private int totalCount;
        private int lastPagerStart;
        /**
         * pagerFooter and shopPagerFooter are independent strings; setting one leaves the other
         * null or unchanged.
         */
        private String pagerFooter;
        private String shopPagerFooter;
        private int currentPager;
        /**
         * Null until setPager's caller or setGuid supplies a value; no format or uniqueness is
         * checked.
         */
        private String guid;
        /**
         * AliasBean declares no fields, so this reference carries no data beyond whether it is
         * null or set.
         */
        private AliasBean alias;
        /**
         * Stored verbatim, like sort; nothing here filters the result list by it.
         */
        private String search;
        /**
         * firstPager and lastPager are separate booleans with no rule between them; both can be
         * true at once or both false, and neither setter touches the other.
         */
        private boolean firstPager;
        private boolean lastPager;
        /**
         * The setter stores the caller's list itself and the getter returns that same list, so
         * adding to or clearing a list obtained from getResult changes what this bean holds; null
         * until set.
         */
        private List<ResultBean> result;
        /**
         * Shares its list reference in the same way as result: no copy is made on set or get, and
         * the field stays null until setCriterion runs.
         */
        private List<CriterionBean> criterion;

        /**
         * Returns 0 on a bean whose count was never set, so a zero here cannot be told apart from
         * an explicit setCount(0).
         */
        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public int getStart() {
            return start;
        }

        /**
         * Accepts any int, including negative values or values past totalCount; nothing is
         * validated.
         */
        public void setStart(int start) {
            this.start = start;
        }

        /**
         * Reads this pager's own firstPager field; the outer CheckListBean keeps an unrelated flag
         * with the same meaning-bearing name.
         */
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

        /**
         * Like the other figures, this is 0 until set, and it is not derived from start and count.
         */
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
         * May return null when setResult was never called, so loops over the rows need a null
         * check first.
         */
        public List<ResultBean> getResult() {
            return result;
        }

        public void setResult(List<ResultBean> result) {
            this.result = result;
        }

        /**
         * Returns null until setCriterion runs; an empty list and a null field are different
         * states here.
         */
        public List<CriterionBean> getCriterion() {
            return criterion;
        }

        public void setCriterion(List<CriterionBean> criterion) {
            this.criterion = criterion;
        }

        /**
         * Has no fields or methods, so every instance is indistinguishable from every other.
         */
        public static class AliasBean {
        }

        /**
         * One row of a page, made of String, int, boolean and Object fields. All start at their
         * Java defaults, and each accessor pair reads or writes exactly one field with no side
         * effects on any other.
         */
        public static class ResultBean {

            /**
             * id is a plain string with no uniqueness rule; two rows in the same list may carry
             * the same id and both are kept.
             */
            private String id;
            private String createUser;
            private String createTime;
            private String modifyUser;
            private String modifyTime;
            /**
             * Fields declared as Object accept a value of any type, so readers need an instanceof
             * check before casting; a cast to the wrong type throws ClassCastException, and null
             * passes through every cast.
             */
            private Object taskId;
            private Object cityCode;
            private Object ctiPath;
            private Object caseType;
            private Object returnFlag;
            /**
             * listSort and orderSort are only stored; no method here orders the result list by
             * them, and both read 0 until set.
             */
            private int listSort;
            private int orderSort;
            private Object banfu;
            private Object checkUserId;
            private Object outsideData;
            private Object checkGrade;
            /**
             * The dispatch user, case number and person strings are held verbatim; none is
             * trimmed, formatted or checked for length.
             */
            private String dispatchUserId;
            private String caseNumber;
            private String personName;
            private String personTel;
            private Object appCode;
            private Object evtTitle;
            private Object voicePath;
            private Object tszxId;
            /**
             * grade is a string, while checkGrade above is an Object; the two are separate fields
             * and setting one does not update the other.
             */
            private String grade;
            private String acceptDate;
            private String description;
            private Object element;
            /**
             * status, statusCode and statusName are three independent strings, so changing one
             * leaves the other two as they were; code that shows a name must read statusName
             * rather than expect it to follow status.
             */
            private String status;
            /**
             * Coordinates are held as strings, so numeric use needs parsing:
             * Double.parseDouble("121.6") yields 121.6, a non-numeric string throws
             * NumberFormatException and a null one throws NullPointerException.
             */
            private String lng;
            private String lat;
            private String npflag;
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
            private String disposeResult;
            private Object finsDepthDateTime;
            private Object returnVisitFlag;
            private Object registerTime;
            private Object firstOperator;
            /**
             * A primitive boolean, so a row whose value was never set reads as false rather than
             * null.
             */
            private boolean knottyType;
            /**
             * occurTime, acceptDate, createTime and modifyTime are strings; nothing here parses
             * them or compares them, so ordering by time must parse them first.
             */
            private String occurTime;
            private String address;
            private Object region;
            private String wbjGridCode;
            private String workflowId;
            /**
             * source and sourceName are separate strings; neither is looked up from the other.
             */
            private String source;
            /**
             * subWorkflowDisposalEntity and subWorkflowDisposalEntityName are stored
             * independently, as are closeCaseDisposalEntity and the dispatch name below.
             */
            private String subWorkflowDisposalEntity;
            private String mainDispatchName;
            /**
             * belongToStreetName is an Object while belongToStreet, declared further down, is a
             * String; they are separate fields with different types.
             */
            private Object belongToStreetName;
            /**
             * manageNetworkName is independent of the manageNetwork string declared further down.
             */
            private String manageNetworkName;
            private Object registerDepartment;
            private Object responsibilityDepartment;
            private String closeCaseDisposalEntity;
            private Object oldRedTime;
            private String statusCode;
            private String statusName;
            private String sourceName;
            private String subWorkflowDisposalEntityName;
            /**
             * The four category and property name strings are kept apart from the matching
             * caseProperty and casePrimary, Secondary and Child category strings declared later;
             * setting a name never fills in the other field.
             */
            private String casePrimaryCategoryName;
            private String caseSecondaryCategoryName;
            private String caseChildCategoryName;
            private String casePropertyName;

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
             * Returns an Object although endNodeDescription is a String; the fields behind both
             * accessors are declared further down, which Java allows because the methods read them
             * only at run time.
             */
            public Object getEndNodeName() {
                return endNodeName;
            }

            public void setEndNodeName(Object endNodeName) {
                this.endNodeName = endNodeName;
            }

            /**
             * Returns the stored description string unchanged, or null if setEndNodeDescription
             * was never called.
             */
            public String getEndNodeDescription() {
                return endNodeDescription;
            }

            public void setEndNodeDescription(String endNodeDescription) {
                this.endNodeDescription = endNodeDescription;
            }

            /**
             * Returns the Object form of the street name; the String form comes from
             * getBelongToStreet.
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

            public String getStatusName() {
                return statusName;
            }

            public void setStatusName(String statusName) {
                this.statusName = statusName;
            }

            /**
             * Returns the stored string unchanged; no accepted values are checked by the setter.
             */
            public String getNpflag() {
                return npflag;
            }

            public void setNpflag(String npflag) {
                this.npflag = npflag;
            }

            /**
             * Returns the stored code only; statusName and status are not consulted.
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
             * Where a field is declared in the class body has no effect on its accessors, so these
             * and the later declarations can be moved without changing behaviour.
             */
            private Object endNodeName;
            private String endNodeDescription;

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

            /**
             * Returns the raw status string, which may be null when the setter was never called.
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
             * redLightStart and yellowLightStart are Object fields with no link to each other or
             * to lightType; each must be type-checked by the reader.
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

            /**
             * closeCaseFlag and returnVisitFlag are Objects, not booleans, so a reader cannot rely
             * on a default of false; they start as null.
             */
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
             * Returns 0 for a row whose listSort was never set.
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

            /**
             * Returns the stored string; no format check is made by the matching setter.
             */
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

            /**
             * lightType is an Object that starts as null; nothing here computes it from the light
             * start fields.
             */
            public Object getLightType() {
                return lightType;
            }

            public void setLightType(Object lightType) {
                this.lightType = lightType;
            }

            /**
             * Declared after its accessors; see the note on field placement above.
             */
            private Object lightType;

            /**
             * endNode is a String, while endNodeName is an Object; the two are read and written
             * separately.
             */
            public String getEndNode() {
                return endNode;
            }

            public void setEndNode(String endNode) {
                this.endNode = endNode;
            }

            private String endNode;

            /**
             * Returns the community string unchanged, or null until set.
             */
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

            /**
             * caseProperty holds a value distinct from casePropertyName; neither accessor pair
             * reads the other's field.
             */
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

            /**
             * These strings start as null, like every reference field here, and are read only
             * through their own accessors.
             */
            private String belongToCommunity;
            private String belongToStreet;
            private String manageNetwork;
            private String caseProperty;
            private String casePrimaryCategory;
            private String caseSecondaryCategory;
            private String caseChildCategory;

            /**
             * Returns an Object, so a reader must check its type before use.
             */
            public Object getThirdPartyId() {
                return thirdPartyId;
            }

            public void setThirdPartyId(Object thirdPartyId) {
                this.thirdPartyId = thirdPartyId;
            }

            private Object thirdPartyId;

            /**
             * Reads a primitive boolean, so an unset flag reports false.
             */
            public boolean isUrgeFlag() {
                return urgeFlag;
            }

            public void setUrgeFlag(boolean urgeFlag) {
                this.urgeFlag = urgeFlag;
            }

            /**
             * Defaults to false on every new row.
             */
            private boolean urgeFlag;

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
             * Returns false for a row whose value was never set, since the field is primitive.
             */
            public boolean isKnottyType() {
                return knottyType;
            }

            public void setKnottyType(boolean knottyType) {
                this.knottyType = knottyType;
            }

            /**
             * Returns the raw string; see the note on lng and lat for parsing rules.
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

            /**
             * Returns an Object that starts as null; any use needs a type check.
             */
            public Object getGoCity() {
                return goCity;
            }

            public void setGoCity(Object goCity) {
                this.goCity = goCity;
            }

            /**
             * Declared near its accessors like the other late fields; placement does not affect
             * behaviour.
             */
            private Object goCity;

            /**
             * Returns the stored case number string with no formatting.
             */
            public String getCaseNumber() {
                return caseNumber;
            }

            public void setCaseNumber(String caseNumber) {
                this.caseNumber = caseNumber;
            }

            /**
             * Returns the phone string exactly as set; no normalisation is applied.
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
             * Returns the stored id; duplicates across rows are possible since nothing checks
             * them.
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
             * Returns the modify time string as set, or null; no parsing takes place.
             */
            public String getModifyTime() {
                return modifyTime;
            }

            public void setModifyTime(String modifyTime) {
                this.modifyTime = modifyTime;
            }
        }

        /**
         * One name/value pair. The criterion list may hold several pairs with the same
         * propertyName, and nothing here merges or deduplicates them.
         */
        public static class CriterionBean {

            /**
             * Both strings start as null and are stored verbatim; value is kept as text even if it
             * looks numeric.
             */
            private String propertyName;
            private String value;

            public String getValue() {
                return value;
            }

            public void setValue(String value) {
                this.value = value;
            }

            /**
             * Returns the stored name unchanged; callers matching pairs by name must handle null
             * themselves.
             */
            public String getPropertyName() {
                return propertyName;
            }

            public void setPropertyName(String propertyName) {
                this.propertyName = propertyName;
            }
        }
    }
}
