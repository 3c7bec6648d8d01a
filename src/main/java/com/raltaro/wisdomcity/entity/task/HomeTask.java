/*
 * Holds a set of counters, plus one String switch, as plain fields with matching getters and
 * setters. Nothing is computed or checked here: each getter returns the stored value and each
 * setter overwrites it, so any count that is never set reads as 0.
 */
package com.raltaro.wisdomcity.entity.task;

/**
 * No relation between the counters is enforced. For example, the code does not require finishNum
 * plus doingNum to equal any total; each value is taken as supplied.
 */
public class HomeTask {

    /** 最新事件**/
    private int newNum;
    /** 未阅读的挂起**/
    private int unAuthCount;
    /** 区镇审批**/
    private int bmybNum;
    /** 处理中量**/
    private int chkNum;
    /** 办结量**/
    private int finishNum;
    /** 逾期提醒**/
    private int ysNum;
    /** 我发起的重要应商请**/
    private int keyNum;
    /** 待审核量组长**/
    private int leadChkNum;
    /** 待回复**/
    private int callNum;
    /** 从未阅读的应商请**/
    private int nrCallNum;
    /** 已阅无分**/
    private int authCount;
    /** 已阅有分**/
    private int horgNum;
    /** 协办小组主动接办 组长审批**/
    private int groupNum;
    /** 超过意见建议投诉 0--关闭* 1--没有关闭** */
    private String sspEnable;

    /** 总关注量**/
    private int focusNum;
    /** 与我相关**/
    private int aboutMeNum;
    /** 待审核量**/
    private int dsNum;
    /** 未完成量**/
    private int doingNum;
    /** 超期未办结**/
    private int sspyjjNum;

    /** 超期未办结**/
    private int sspyscNum;

    /**
     * Like the other counters, this is a primitive int, so it cannot be null and defaults to 0. No
     * upper bound or non-negative check is applied.
     */
    private int epNum;

    public int getLeadChkNum() {
        return leadChkNum;
    }

    public void setLeadChkNum(int leadChkNum) {
        this.leadChkNum = leadChkNum;
    }

    public int getDsNum() {
        return dsNum;
    }

    public void setDsNum(int dsNum) {
        this.dsNum = dsNum;
    }

    public int getAboutMeNum() {
        return aboutMeNum;
    }

    public void setAboutMeNum(int aboutMeNum) {
        this.aboutMeNum = aboutMeNum;
    }

    public int getAuthCount() {
        return authCount;
    }

    public void setAuthCount(int authCount) {
        this.authCount = authCount;
    }

    public int getUnAuthCount() {
        return unAuthCount;
    }

    public void setUnAuthCount(int unAuthCount) {
        this.unAuthCount = unAuthCount;
    }

    public int getGroupNum() {
        return groupNum;
    }

    public void setGroupNum(int groupNum) {
        this.groupNum = groupNum;
    }

    /**
     * sspEnable is the only non-numeric field. Its value is text, so callers compare it with
     * equals against "0" or "1" rather than parsing it.
     */
    public String getSspEnable() {
        return sspEnable;
    }

    /**
     * Stores any String, including null or values other than 0 and 1; no check narrows it to the
     * two codes listed on the field.
     */
    public void setSspEnable(String sspEnable) {
        this.sspEnable = sspEnable;
    }

    public int getBmybNum() {
        return bmybNum;
    }

    public void setBmybNum(int bmybNum) {
        this.bmybNum = bmybNum;
    }

    public int getFinishNum() {
        return finishNum;
    }

    public void setFinishNum(int finishNum) {
        this.finishNum = finishNum;
    }

    public int getFocusNum() {
        return focusNum;
    }

    public void setFocusNum(int focusNum) {
        this.focusNum = focusNum;
    }

    /**
     * sspyscNum and sspyjjNum are separate fields with their own accessors, so setting one does
     * not change the other.
     */
    public int getSspyscNum() {
        return sspyscNum;
    }

    public void setSspyscNum(int sspyscNum) {
        this.sspyscNum = sspyscNum;
    }

    public int getYsNum() {
        return ysNum;
    }

    public void setYsNum(int ysNum) {
        this.ysNum = ysNum;
    }

    public int getKeyNum() {
        return keyNum;
    }

    public void setKeyNum(int keyNum) {
        this.keyNum = keyNum;
    }

    public int getDoingNum() {
        return doingNum;
    }

    public void setDoingNum(int doingNum) {
        this.doingNum = doingNum;
    }

    public int getChkNum() {
        return chkNum;
    }

    public void setChkNum(int chkNum) {
        this.chkNum = chkNum;
    }

    public int getCallNum() {
        return callNum;
    }

    public void setCallNum(int callNum) {
        this.callNum = callNum;
    }

    public int getNewNum() {
        return newNum;
    }

    public void setNewNum(int newNum) {
        this.newNum = newNum;
    }

    public int getSspyjjNum() {
        return sspyjjNum;
    }

    public void setSspyjjNum(int sspyjjNum) {
        this.sspyjjNum = sspyjjNum;
    }

    public int getNrCallNum() {
        return nrCallNum;
    }

    public void setNrCallNum(int nrCallNum) {
        this.nrCallNum = nrCallNum;
    }

    /**
     * Returns 0 until setEpNum is called, since the field is a primitive int with no initial value
     * given.
     */
    public int getEpNum() {
        return epNum;
    }

    public void setEpNum(int epNum) {
        this.epNum = epNum;
    }

    public int getHorgNum() {
        return horgNum;
    }

    public void setHorgNum(int horgNum) {
        this.horgNum = horgNum;
    }
}
