package com.drabefen.fastmeetingcloud.domain;

import java.util.List;

/** Reply of the room list queries. */
public class RoomListJson {
    /**
     * resCode has no getter. roomList is null when the reply has no such key.
     */
    private int resCode;
    private List<MeetingRoomInfo> roomList;

    public List<MeetingRoomInfo> getRoomList() {
        return roomList;
    }
}
