package com.drabefen.manager.beans;

/**
 * A user of the company's contact list; meetingState tells whether the user can be reached for a meeting.
 */
public class CompanyUserInfo {
    private long userId;
    private String displayName;
    private int depId;
    private int meetingState;

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public int getDepId() {
        return depId;
    }

    /**
     * Returns the raw int despite the "is" name; its values are not interpreted here.
     */
    public int isMeetingState() {
        return meetingState;
    }

    public void setMeetingState(int meetingState) {
        this.meetingState = meetingState;
    }

}
