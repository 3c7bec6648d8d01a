/*
 * Plain mutable holder for the values of the room form: the screen fills it through the setters
 * and reads it back through the getters. Nothing here validates, so any string, count or flag is
 * stored exactly as given.
 */
package com.drabefen.fastmeetingcloud.domain;

/** Form of the create / edit room screen. */
public class RoomParameter {
    /**
     * Kept as text, unlike the long roomId of PreRoomInfo.
     */
    private String roomId;
    private String roomName;
    private int loginType;
    /**
     * Stored as given; zero or negative counts are not rejected here.
     */
    private int maxUserCount;
    /**
     * The password strings are kept whatever the matching enable flag says, so a reader should
     * check isEnableChairPassword or isEnableMeetingPassword before using either password.
     */
    private String chairPassword;
    private String roomPassword;
    private boolean enableChairPassword;
    private boolean enableMeetingPassword;

    public String getRoomId() {
        return roomId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public String getRoomName() {
        return roomName;
    }

    public void setRoomName(String roomName) {
        this.roomName = roomName;
    }

    public int getLoginType() {
        return loginType;
    }

    public void setLoginType(int loginType) {
        this.loginType = loginType;
    }

    public int getMaxUserCount() {
        return maxUserCount;
    }

    public void setMaxUserCount(int maxUserCount) {
        this.maxUserCount = maxUserCount;
    }

    public String getChairPassword() {
        return chairPassword;
    }

    public void setChairPassword(String chairPassword) {
        this.chairPassword = chairPassword;
    }

    public String getRoomPassword() {
        return roomPassword;
    }

    public void setRoomPassword(String roomPassword) {
        this.roomPassword = roomPassword;
    }

    public boolean isEnableChairPassword() {
        return enableChairPassword;
    }

    public void setEnableChairPassword(boolean enableChairPassword) {
        this.enableChairPassword = enableChairPassword;
    }

    public boolean isEnableMeetingPassword() {
        return enableMeetingPassword;
    }

    public void setEnableMeetingPassword(boolean enableMeetingPassword) {
        this.enableMeetingPassword = enableMeetingPassword;
    }
}
