/*
 * Holds a vote's settings, counters and the local vote and give-up flags; most fields are public
 * and also have plain getters and setters that store values unchanged. voteItems is
 * package-private and isVote is private, so code outside the package reaches them only through the
 * accessors.
 */
package com.drabefen.nativeapi.adaptor;

import java.util.Arrays;
import java.util.List;

public class VoteInfo {

    /**
     * 发起者 Id
     */
    public long createUserId;

    /**
     * 投票唯一 Id
     */
    public long voteId;

    /**
     * 投票名称
     */
    public String voteName;

    /**
     * 投票描述
     */
    public String voteDesc;

    /**
     * 投票时长：单位为分钟
     */
    public long durationMinute;

    /**
     * 是否显示每个参与者记名
     */
    public boolean rememNameVote;

    /**
     * 投票信息
     */
    VoteItem[] voteItems;

    /**
     * 开始时间
     */
    public long startTime;

    /**
     * 所有投票的人数，用来统计投票的时候使用
     */
    public long allUserCount;

    /**
     * 用户是否已进行了投票
     */
    private boolean isVote;

    /**
     * 用户是否已放弃
     */
    public boolean isGiveUp;

    public long getAllUserCount() {
        return allUserCount;
    }

    public void setAllUserCount(long allUserCount) {
        this.allUserCount = allUserCount;
    }
    /**
     * Sets isVote to false, which is also its default, so a fresh object reads as neither voted
     * nor given up.
     */
    public VoteInfo() {
        isVote = false;
    }
    public long getCreateUserId() {
        return createUserId;
    }

    public void setCreateUserId(long CreateUserId) {
        this.createUserId = CreateUserId;
    }

    public long getVoteId() {
        return voteId;
    }

    public void setVoteId(long voteID) {
        this.voteId = voteID;
    }

    public String getVoteName() {
        return voteName;
    }

    public void setVoteName(String votename) {
        this.voteName = votename;
    }

    public String getVoteDesc() {
        return voteDesc;
    }

    public void setVoteDesc(String voteDesc) {
        this.voteDesc = voteDesc;
    }

    public long getDurationMinute() {
        return durationMinute;
    }

    public void setDurationMinute(long durationMinute) {
        this.durationMinute = durationMinute;
    }

    public boolean isRememNameVote() {
        return rememNameVote;
    }

    public void setRememNameVote(boolean rememNameVote) {
        this.rememNameVote = rememNameVote;
    }

    /**
     * Arrays.asList wraps the stored array, so the list is fixed-size and backed by it: set writes
     * into voteItems, add or remove throws UnsupportedOperationException, and a null array throws
     * NullPointerException, so setVoteItems must come first.
     */
    public List<VoteItem> getVoteItems() {
        return Arrays.asList(voteItems);
    }

    /**
     * Keeps the caller's array itself, so later changes to it show through getVoteItems.
     */
    public void setVoteItems(VoteItem[] voteItems) {
        this.voteItems = voteItems;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public boolean isGiveUp() {
        return isGiveUp;
    }

    public void setGiveUp(boolean giveUp) {
        this.isGiveUp = giveUp;
    }

    /**
     * 设置是否投票
     * @param isVote 是否已投票
     */
    public void setVote(boolean isVote) {
        this.isVote = isVote;
    }

    public boolean isVote() {
        return isVote;
    }

}
