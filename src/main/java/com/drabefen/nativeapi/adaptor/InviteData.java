/*
 * The invitation is built up through setters before it is handed to OnlineManager.inviteUsers.
 * Only the inviter and inviteCode can be read back from Java; meetingId, roomCompanyId and force
 * have setters only.
 */
package com.drabefen.nativeapi.adaptor;

/**
 * An online meeting invitation: inviter, invite code of the room, meeting and company.
 */
public class InviteData {
    /**
     * Starts as an empty Inviter, so getInviter never returns null unless setInviter(null) was
     * called.
     */
    private Inviter inviter = new Inviter();
    /**
     * Stays 0 until setInviteCode is called.
     */
    private long inviteCode;
    private long meetingId;
    private int roomCompanyId;
    private boolean force;

    public Inviter getInviter() {
        return inviter;
    }

    public void setInviter(Inviter inviter) {
        this.inviter = inviter;
    }

    public long getInviteCode() {
        return inviteCode;
    }

    public void setInviteCode(long inviteCode) {
        this.inviteCode = inviteCode;
    }

    public void setMeetingId(long meetingId) {
        this.meetingId = meetingId;
    }

    public void setRoomCompanyId(int roomCompanyId) {
        this.roomCompanyId = roomCompanyId;
    }

    public void setForce(boolean force) {
        this.force = force;
    }
}
