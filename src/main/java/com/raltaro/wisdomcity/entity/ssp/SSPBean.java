/*
 * Carries one list record with its people, organisations, dates, status text and an attached file
 * list, for display in a multi-item list adapter and for passing on as a Serializable object.
 * Every outer field has a plain getter and setter that store and return values unchanged, with no
 * validation or derived state. getItemType returns 0 on both the outer bean and the nested
 * AddListBean, so both map to the same view type. The addList field links each record to its
 * nested AddListBean entries, which are serialized together with it.
 */
package com.raltaro.wisdomcity.entity.ssp;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;
import java.util.List;

/**
 * Implementing MultiItemEntity lets a multi-item adapter from the com.chad.library package ask
 * each row for its view type. Serializable lets the whole bean, including its nested list, be
 * written by Java serialization.
 */
public class SSPBean implements MultiItemEntity, Serializable {

    /**
     * Stored as a double here, while AddListBean keeps a field of the same name as a String, so
     * copying one into the other needs a conversion.
     */
    private double  tkProgress;
    /**
     * This flag and isImport, star and isKeyPoint are kept as Strings, so callers test them by
     * text comparison with equals. Their accepted values are not defined in this class.
     */
    private String  isFocus;
    private String  refTsId;
    private String  remark;
    private String  tkdtlId;
    /**
     * A primitive int, so a record whose value is never set reads as 0 rather than null; the same
     * holds for newNum.
     */
    private int     RN;
    /**
     * Dates such as this one, plBdate, plEdate, creDate and tipDate are plain Strings. Nothing
     * here parses or checks their format, so ordering or comparing them depends on whoever sets
     * them.
     */
    private String  actDate;
    private String  tkId;/** 应商请id**/
    private String  tkTitle; /** 应商请主题**/
    private String  creUser; /** 发起人**/
    private String  plBdate; /** 计划开始日期**/


    private String  tkLevel; /** 重要性水平**/
    private String  plEdate; /** 计划完成日期**/
    private String  creOrgId; /** 创建人所属单位id**/
    /**
     * Both this path and minFilePath also exist on AddListBean, so a record can carry a path of
     * its own besides those of its attached entries.
     */
    private String  filePath; /** 原图片路径**/

    private String  refTsCode;
    private String  content;/** 公告内容用于显示应商请类容**/
    private String  isImport;
    private String  star;
    private String  ahOrgName;
    private String  ahUser;
    private String  ahOrgId;
    private String  tdClass;/** 类型名称**/
    private String  tdClassCode;/** 类型code**/
    private String  refTsName;/** 要素名称**/

    private String  minFilePath;


    private String  isKeyPoint;/** 是否重点应商请**/
    private String  creDate;/** 创建日期**/
    /**
     * The codes in the trailing note are text, so compare them with "0".equals(...) and not ==,
     * which tests identity.
     */
    private String  isDepDiff;/** 是否部门人员（0--部门人员；1--户籍员）**/
    private String  ahGroup;/** 承办单位拼音首字母**/
    private int  newNum;/** 新增诉求量**/
    private String  sspAddr;/** 诉求详细地址**/
    private String  apContent;/** 最新进展**/
    private String  ahGroupId;/** 承办单位id**/
    private String  creUserPhone;/** 发起人联系电话**/
    private String  tkContent;/** 应商请内容**/
    private String  tkdtlContent;
    private String  creOrgName;/** 市民联系人**/
    private String  ahUserId;/** 承办人ID**/
    private String  hpUserId;/** 协办人Id**/
    private String  tkState;/** 应商请状态**/
    private String  hpUser;/** 协办人**/
    private String  tipDate;/** 提醒时间**/
    /**
     * Kept as a String so codes such as 003 keep their leading zeros; parsing to int would turn
     * 003 into 3.
     */
    private String  tkStage;/** 应商请阶段（003、已办结  004、遗留）**/
    private String  creUserId;/** 处理部门id**/



    /**
     * Null until setAddList is called, so readers should check for null before iterating.
     */
    private List<AddListBean> addList;


    public double getTkProgress() {
        return tkProgress;
    }

    public void setTkProgress(double tkProgress) {
        this.tkProgress = tkProgress;
    }

    public String getIsFocus() {
        return isFocus;
    }

    public void setIsFocus(String isFocus) {
        this.isFocus = isFocus;
    }

    public String getRefTsId() {
        return refTsId;
    }

    public void setRefTsId(String refTsId) {
        this.refTsId = refTsId;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getTkdtlId() {
        return tkdtlId;
    }

    public void setTkdtlId(String tkdtlId) {
        this.tkdtlId = tkdtlId;
    }

    public int getRN() {
        return RN;
    }

    public void setRN(int RN) {
        this.RN = RN;
    }

    public String getCreDate() {
        return creDate;
    }

    public void setCreDate(String creDate) {
        this.creDate = creDate;
    }

    public String getTkStage() {
        return tkStage;
    }

    public void setTkStage(String tkStage) {
        this.tkStage = tkStage;
    }

    public String getHpUserId() {
        return hpUserId;
    }

    public void setHpUserId(String hpUserId) {
        this.hpUserId = hpUserId;
    }

    public String getIsImport() {
        return isImport;
    }

    public void setIsImport(String isImport) {
        this.isImport = isImport;
    }

    public String getAhUserId() {
        return ahUserId;
    }

    public void setAhUserId(String ahUserId) {
        this.ahUserId = ahUserId;
    }

    public String getTkId() {
        return tkId;
    }

    public void setTkId(String tkId) {
        this.tkId = tkId;
    }

    public String getPlEdate() {
        return plEdate;
    }

    public void setPlEdate(String plEdate) {
        this.plEdate = plEdate;
    }

    public String getTkTitle() {
        return tkTitle;
    }

    public void setTkTitle(String tkTitle) {
        this.tkTitle = tkTitle;
    }

    public String getPlBdate() {
        return plBdate;
    }

    public void setPlBdate(String plBdate) {
        this.plBdate = plBdate;
    }

    public String getTipDate() {
        return tipDate;
    }

    public void setTipDate(String tipDate) {
        this.tipDate = tipDate;
    }

    public String getTkLevel() {
        return tkLevel;
    }

    public void setTkLevel(String tkLevel) {
        this.tkLevel = tkLevel;
    }

    public String getAhUser() {
        return ahUser;
    }

    public void setAhUser(String ahUser) {
        this.ahUser = ahUser;
    }

    public String getRefTsCode() {
        return refTsCode;
    }

    public void setRefTsCode(String refTsCode) {
        this.refTsCode = refTsCode;
    }

    public String getActDate() {
        return actDate;
    }

    public void setActDate(String actDate) {
        this.actDate = actDate;
    }

    public String getAhOrgName() {
        return ahOrgName;
    }

    public void setAhOrgName(String ahOrgName) {
        this.ahOrgName = ahOrgName;
    }

    public String getCreUserId() {
        return creUserId;
    }

    public void setCreUserId(String creUserId) {
        this.creUserId = creUserId;
    }

    public String getRefTsName() {
        return refTsName;
    }

    public void setRefTsName(String refTsName) {
        this.refTsName = refTsName;
    }

    public String getIsKeyPoint() {
        return isKeyPoint;
    }

    public void setIsKeyPoint(String isKeyPoint) {
        this.isKeyPoint = isKeyPoint;
    }

    public String getIsDepDiff() {
        return isDepDiff;
    }

    public void setIsDepDiff(String isDepDiff) {
        this.isDepDiff = isDepDiff;
    }

    public String getCreOrgId() {
        return creOrgId;
    }

    public void setCreOrgId(String creOrgId) {
        this.creOrgId = creOrgId;
    }

    public String getTkState() {
        return tkState;
    }

    public void setTkState(String tkState) {
        this.tkState = tkState;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public String getAhGroupId() {
        return ahGroupId;
    }

    public void setAhGroupId(String ahGroupId) {
        this.ahGroupId = ahGroupId;
    }

    public String getCreOrgName() {
        return creOrgName;
    }

    public void setCreOrgName(String creOrgName) {
        this.creOrgName = creOrgName;
    }

    public String getHpUser() {
        return hpUser;
    }

    public void setHpUser(String hpUser) {
        this.hpUser = hpUser;
    }

    public int getNewNum() {
        return newNum;
    }

    public void setNewNum(int newNum) {
        this.newNum = newNum;
    }

    public String getTkContent() {
        return tkContent;
    }

    public void setTkContent(String tkContent) {
        this.tkContent = tkContent;
    }

    public String getTkdtlContent() {
        return tkdtlContent;
    }

    public void setTkdtlContent(String tkdtlContent) {
        this.tkdtlContent = tkdtlContent;
    }

    public String getTdClass() {
        return tdClass;
    }

    public void setTdClass(String tdClass) {
        this.tdClass = tdClass;
    }

    public String getAhOrgId() {
        return ahOrgId;
    }

    public void setAhOrgId(String ahOrgId) {
        this.ahOrgId = ahOrgId;
    }

    public String getAhGroup() {
        return ahGroup;
    }

    public void setAhGroup(String ahGroup) {
        this.ahGroup = ahGroup;
    }

    public String getCreUser() {
        return creUser;
    }

    public void setCreUser(String creUser) {
        this.creUser = creUser;
    }

    public String getTdClassCode() {
        return tdClassCode;
    }

    public void setTdClassCode(String tdClassCode) {
        this.tdClassCode = tdClassCode;
    }

    /**
     * Returns the stored list itself, not a copy, so adding or removing items through it changes
     * this bean.
     */
    public List<AddListBean> getAddList() { return addList; }

    /**
     * Keeps the caller's list reference, so later changes the caller makes to that list show up
     * here too.
     */
    public void setAddList(List<AddListBean> addList) { this.addList = addList; }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getSspAddr() {
        return sspAddr;
    }

    public void setSspAddr(String sspAddr) {
        this.sspAddr = sspAddr;
    }

    public String getApContent() {
        return apContent;
    }

    public void setApContent(String apContent) {
        this.apContent = apContent;
    }

    public String getStar() {
        return star;
    }

    public void setStar(String star) {
        this.star = star;
    }

    /** 列表文件类型**/
    @Override
    public int getItemType() {
        // Fixed at 0 for every instance, so an adapter that switches on item type treats each
        // record alike. A new layout needs a different value here.
        return 0;
    }



    /**
     * Static nested, so entries exist without an outer instance. It must be Serializable because
     * addList is serialized along with the outer bean, and a non-serializable element would make
     * that fail.
     */
    public static class AddListBean implements MultiItemEntity , Serializable{

        private String filePath;
        /**
         * playTime is a String with no format check, so any duration text is stored as given.
         */
        private String playTime;
        private String minFilePath;
        private String tkProgress;

        public String getFilePath() {
            return filePath;
        }

        public void setFilePath(String filePath) {
            this.filePath = filePath;
        }

        public String getPlayTime() {
            return playTime;
        }

        public void setPlayTime(String playTime) {
            this.playTime = playTime;
        }

        public String getMinFilePath() {
            return minFilePath;
        }

        public void setMinFilePath(String minFilePath) {
            this.minFilePath = minFilePath;
        }

        public String getTkProgress() {
            return tkProgress;
        }

        public void setTkProgress(String tkProgress) {
            this.tkProgress = tkProgress;
        }

        /** 列表文件类型**/
        @Override
        public int getItemType() {
            // Also 0, the same value the outer bean returns, so an adapter cannot tell entries
            // from records by item type alone.
            return 0;
        }

    }

    /**
     * These accessors for minFilePath and creUserPhone sit after the nested class but belong to
     * the outer bean, not to AddListBean.
     */
    public String getMinFilePath() {
        return minFilePath;
    }

    public void setMinFilePath(String minFilePath) {
        this.minFilePath = minFilePath;
    }

    public String getCreUserPhone() {
        return creUserPhone;
    }

    public void setCreUserPhone(String creUserPhone) {
        this.creUserPhone = creUserPhone;
    }
}
