/*
 * Holds the local user's screen-sending flag and the conference state used to publish share
 * states, in a lazily created single instance; VncSendService sets the flag through the
 * package-private setVncState, and notifyStartSendVnc tells observers.
 */
package com.drabefen.manager.share;

import com.drabefen.nativeapi.interfaces.MeetingRoomConfState;

import java.util.Observable;

public class VncSendModel extends Observable {

    /**
     * Request code passed with the screen capture intent in VncSendService.
     */
    public static final int PERMISSION_CODE = 0x007b;
    private static VncSendModel instance;
    MeetingRoomConfState meetingRoomConfState;

    private boolean isVnc = false;

    public static VncSendModel getInstance(){
        if(instance == null){
            instance = new VncSendModel();
        }
        return instance;
    }

    public void notifyStartSendVnc(){
        setChanged();
        notifyObservers(null);
    }

    public void setMeetingRoomConfState(MeetingRoomConfState meetingRoomConfState) {
        this.meetingRoomConfState = meetingRoomConfState;
    }

    public void setUserVNCState(long userID, byte vncState) {
        // setMeetingRoomConfState must run first, as the field is used without a null check.
        meetingRoomConfState.userVNCState(userID, vncState);
    }

    public boolean isVnc() {
        return isVnc;
    }

    void setVncState(boolean isVnc){
        this.isVnc = isVnc;
    }

    public static void releaseObj() {
        if (instance != null) {
            instance.deleteObservers();
            instance = null;
        }
    }
}
