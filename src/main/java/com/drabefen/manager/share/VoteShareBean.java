/*
 * Share bean for a vote, adding a numeric id and its VoteInfo to BaseShareBean; both fields are
 * public and also reachable through getters and setters.
 */
package com.drabefen.manager.share;

import com.drabefen.nativeapi.adaptor.VoteInfo;

public class VoteShareBean extends BaseShareBean {

    /**
     * 投票Id
     */
    public long strId;

    /**
     * vote info
     */
    public VoteInfo voteInfo;



    public long getStrId() {
        return strId;
    }

    public void setStrId(long strId) {
        this.strId = strId;
    }

    public VoteInfo getVoteInfo() {
        return voteInfo;
    }

    public void setVoteInfo(VoteInfo voteInfo) {
        this.voteInfo = voteInfo;
    }
}
