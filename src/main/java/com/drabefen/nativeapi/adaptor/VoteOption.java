/*
 * Bundles one option's text, a local selection flag and a vote count; each field is public and
 * also has a plain getter and setter with no checks.
 */
package com.drabefen.nativeapi.adaptor;

/**
 * 选项属性
 */
public class VoteOption {
    public String strText;
    public boolean localSel;
    public int votedCount;

    public String getStrText() {
        return strText;
    }

    public void setStrText(String strText) {
        this.strText = strText;
    }

    public boolean isLocalSel() {
        return localSel;
    }

    public void setLocalSel(boolean localSel) {
        this.localSel = localSel;
    }

    public int getVotedCount() {
        return votedCount;
    }

    public void setVotedCount(int votedCount) {
        this.votedCount = votedCount;
    }
}
