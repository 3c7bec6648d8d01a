package com.drabefen.nativeapi.adaptor;

/**
 * A user in the room: userRight 1 listener, 2 attender, 3 chair; the state fields hold 0 none, 1 wait,
 * 2 done; vclmgr holds the user's video channels; isVirtualUser marks the user of a screen share box.
 */
public class RoomUserInfo {
    public long userID;
    public int userRight;
    public String strUserName;
    public String strNickName;
    public byte dataState;
    public byte audioState;
    public byte vncState;
    public byte vncAudioId;
    public byte mediaShareState;
    public byte mediaShareVideoId;
    public byte mediaShareAudioId;
    public byte wbMarkState;
    public byte terminalType;
    /**
     * enableChat and audioDeviceConnected start true; every other flag starts false.
     */
    public boolean enableChat = true;
    public boolean enableOnlineInvitation;
    public boolean audioDeviceConnected = true;
    public boolean isVirtualUser;
    public int buyServer;
    public int callRight;
    /**
     * Created with the user, so vclmgr is never null unless reassigned.
     */
    public VideoChannelManager vclmgr = new VideoChannelManager();
}
