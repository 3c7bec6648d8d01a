package com.drabefen.nativeapi.adaptor;

/**
 * A meeting room as the room list and the current room hold it; enable* fields are 1 when on.
 */
public class RoomInfo {
    public long roomID;
    public String roomName;
    public byte enableChat;
    public byte enableP2PChat;
    public byte enablePubChat;
    public long curUserCount;
    public long maxUserCount;
    public String roomNodeID;
    /**
     * A byte here, while RoomUserInfo.userRight is an int.
     */
    public byte userRight;
    public int verifyMode;
}
