/*
 * userId has only a getter, so it stays 0 unless filled outside its accessors. userState can also
 * be changed, for example set to 2 to mark the user online.
 */
package com.drabefen.nativeapi.adaptor;

/**
 * Presence of a user: userState 0 offline, 2 online.
 */
public class OnlineUserInfo {
    private long userId;
    private int userState;

    public long getUserId() {
        return userId;
    }

    public int getUserState() {
        return userState;
    }

    public void setUserState(int userState) {
        this.userState = userState;
    }
}
