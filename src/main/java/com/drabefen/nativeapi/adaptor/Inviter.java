/*
 * Sender data behind accessors: userId and userName have a getter and a setter, while terminal can
 * be set but not read back from Java.
 */
package com.drabefen.nativeapi.adaptor;

/**
 * Who sent an online meeting invitation.
 */
public class Inviter {
    /**
     * Stays 0 until setUserId is called.
     */
    private long userId;
    private String userName;
    private String terminal;

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setTerminal(String terminal) {
        this.terminal = terminal;
    }
}
