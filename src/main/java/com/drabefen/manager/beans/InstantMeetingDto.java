/*
 * Holds a reply code and a result that carries the invite code of the new room; every field here
 * is read-only.
 */
package com.drabefen.manager.beans;

/**
 * The room created for an instant meeting.
 */
public class InstantMeetingDto {
    private int code;
    private Result result;

    public int getCode() {
        return code;
    }

    public Result getResult() {
        return result;
    }

    public static class Result {
        private String inviteCode;

        public String getInviteCode() {
            return inviteCode;
        }
    }
}
