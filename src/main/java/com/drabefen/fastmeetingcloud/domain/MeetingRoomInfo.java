/*
 * A mutable holder for one meeting room's details: user counts, id, name, the two password flags,
 * the two attend URLs, the user right, the verification mode and the room node id. An instance is
 * either created empty and filled through setters, or copied from a native RoomInfo by the second
 * constructor and then adjusted field by field. The byte constants are the values this code names
 * for userRight, and the int constants are the ones it names for verifyMode.
 */
package com.drabefen.fastmeetingcloud.domain;

import com.drabefen.nativeapi.adaptor.RoomInfo;

/**
 * 进入房间后需要的房间所有信息
 */


public class MeetingRoomInfo {

    /**
     * The four verify mode codes are distinct but not consecutive (1, 4, 3, -1); VERIFY_MODE_NULL
     * is the starting value of verifyMode.
     */
    public static final int VERIFY_MODE_AUTH = 1;       //认证模式
    public static final int VERIFY_MODE_REGISTER = 4;   //实名认证模式
    public static final int VERIFY_MODE_ANON = 3;       //匿名模式
    public static final int VERIFY_MODE_NULL = -1;       //默认模式

    /**
     * USER_RIGHT_NULL is 0, which is also what userRight holds after the no-argument constructor,
     * since a byte field starts at zero.
     */
    public static final byte USER_RIGHT_NULL = 0x00;    //无权限
    public static final byte USER_RIGHT_LISTENER = 0x01;//观众
    public static final byte USER_RIGHT_ATTENDER = 0x02;//与会者
    public static final byte USER_RIGHT_CHAIR = 0x03;   //主席

    private long curUserCount;
    private long maxUserCount;
    private long roomId;
    private String roomName;//从native层获取
    /**
     * Both flags are Strings rather than booleans; the RoomInfo constructor sets each of them to
     * "0" instead of leaving them null.
     */
    private String ifChairPwd;
    private String ifRoomPwd;
    private String regUserAttendURL;
    private String nonRegUserAttendURL;
    private byte userRight;
    /**
     * An instance built with the no-argument constructor reports -1 here until setVerifyMode is
     * called; the RoomInfo constructor overwrites it.
     */
    private int verifyMode = VERIFY_MODE_NULL;
    private String roomNodeId = null;

    /**
     * Leaves every String field null and every number zero, except verifyMode, which keeps its -1
     * initializer.
     */
    public MeetingRoomInfo() {

    }

    /**
     * Copies the id, both counts, the name, userRight, verifyMode and the node id straight from
     * roomInfo. The two URLs become empty strings and both password flags become "0", so none of
     * those four is null afterwards. A null roomInfo throws NullPointerException on the first
     * field read.
     */
    public MeetingRoomInfo(RoomInfo roomInfo) {
        this.roomId = roomInfo.roomID;
        this.maxUserCount = roomInfo.maxUserCount;
        this.curUserCount = roomInfo.curUserCount;
        this.roomName = roomInfo.roomName;
        this.regUserAttendURL ="";
        this.nonRegUserAttendURL="";
        this.ifChairPwd = "0";
        this.ifRoomPwd = "0";
        this.userRight = roomInfo.userRight;
        this.verifyMode = roomInfo.verifyMode;
        this.roomNodeId = roomInfo.roomNodeID;
    }

    public String getIfChairPwd() {
        return ifChairPwd;
    }

    public void setIfChairPwd(String ifChairPwd) {
        this.ifChairPwd = ifChairPwd;
    }

    public String getIfRoomPwd() {
        return ifRoomPwd;
    }

    public void setIfRoomPwd(String ifRoomPwd) {
        this.ifRoomPwd = ifRoomPwd;
    }

    public String getRegUserAttendURL() {
        return regUserAttendURL;
    }

    public void setRegUserAttendURL(String regUserAttendURL) {
        this.regUserAttendURL = regUserAttendURL;
    }

    public String getNonRegUserAttendURL() {
        return nonRegUserAttendURL;
    }

    public void setNonRegUserAttendURL(String nonRegUserAttendURL) {
        this.nonRegUserAttendURL = nonRegUserAttendURL;
    }

    public byte getUserRight() {
        return userRight;
    }

    public void setUserRight(byte userRight) {
        this.userRight = userRight;
    }

    public int getVerifyMode() {
        return verifyMode;
    }

    public void setVerifyMode(int verifyMode) {
        this.verifyMode = verifyMode;
    }

    public long getCurUserCount() {
        return curUserCount;
    }

    public void setCurUserCount(long curUserCount) {
        this.curUserCount = curUserCount;
    }

    public long getMaxUserCount() {
        return maxUserCount;
    }

    public void setMaxUserCount(long maxUserCount) {
        this.maxUserCount = maxUserCount;
    }

    public long getRoomId() {
        return roomId;
    }

    public void setRoomId(long roomId) {
        this.roomId = roomId;
    }

    public String getRoomName() {
        return roomName;
    }

    public void setRoomName(String roomName) {
        this.roomName = roomName;
    }

    public String getRoomNodeId() {
        return roomNodeId;
    }

    public void setRoomNodeId(String roomNodeId) {
        this.roomNodeId = roomNodeId;
    }

    /**
     * Prints all eleven fields, with String values in single quotes, so a null name shows as
     * 'null'; userRight prints as a decimal number, for example 3 for USER_RIGHT_CHAIR.
     */
    @Override
    public String toString() {
        return "MeetingRoomInfo{" +
                "curUserCount=" + curUserCount +
                ", maxUserCount=" + maxUserCount +
                ", roomId=" + roomId +
                ", roomName='" + roomName + '\'' +
                ", ifChairPwd='" + ifChairPwd + '\'' +
                ", ifRoomPwd='" + ifRoomPwd + '\'' +
                ", regUserAttendURL='" + regUserAttendURL + '\'' +
                ", nonRegUserAttendURL='" + nonRegUserAttendURL + '\'' +
                ", userRight=" + userRight +
                ", verifyMode=" + verifyMode +
                ", roomNodeId='" + roomNodeId + '\'' +
                '}';
    }
}
