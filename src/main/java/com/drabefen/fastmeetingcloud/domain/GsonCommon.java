package com.drabefen.fastmeetingcloud.domain;

/** Reply envelope of the room service: resCode 1 is success, -1 carries resMessage. */
public class GsonCommon {
    private int resCode;
    private String resMessage;
    /**
     * Check resCode before reading roomInfo; it can be null.
     */
    private MeetingRoomInfo roomInfo;

    public int getResCode() {
        return resCode;
    }

    public String getResMessage() {
        return resMessage;
    }

    public MeetingRoomInfo getRoomInfo() {
        return roomInfo;
    }
}
