/*
 * Public fields keep Java defaults (false, 0, null) until assigned.
 */
package com.drabefen.nativeapi.adaptor;

/**
 * Login and room entry parameters kept by the meeting core.
 */
public class LoginParam {
    public String lastServerAddr;
    public boolean setServerAddr;
    public String loginAddrLink;
    public String lastUserName;
    public String userPassword;
    public String lastNickName;
    public int userLoginType;
    public boolean loginWithUnRegister;
    public long loginRoomID;
    public String lastLoginRoomName;
    public String roomPassword;
    public boolean saveUserPassword;
    /**
     * Starts true, unlike every other flag here, which starts false.
     */
    public boolean exitNormalOnMeetingRoom = true;
    public boolean mainSpeakerWhenException;
}
