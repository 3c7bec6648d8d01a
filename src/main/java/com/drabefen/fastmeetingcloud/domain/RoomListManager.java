/*
 * Keeps a second process-wide room list, with replace-all, size and clear operations; unlike
 * MyRoomListManager, it has no removal step and takes no lock.
 */
package com.drabefen.fastmeetingcloud.domain;

import java.util.ArrayList;
import java.util.List;

public class RoomListManager {
    private static ArrayList<MeetingRoomInfo> roomInfos = new ArrayList<>();

    public static ArrayList<MeetingRoomInfo> getRoomList() {
        return roomInfos;
    }

    /**
     * A null argument keeps the existing rooms; any other list, even an empty one, replaces them
     * completely.
     */
    public static void addAll(List<MeetingRoomInfo> roomInfoList) {
        if (null == roomInfoList) {
            return;
        }
        roomInfos.clear();
        roomInfos.addAll(roomInfoList);
    }

    public static int roomSize() {
        return roomInfos.size();
    }

    public static void clearAll() {
        roomInfos.clear();
    }
}
