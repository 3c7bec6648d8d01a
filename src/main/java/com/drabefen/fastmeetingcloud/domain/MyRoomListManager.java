/*
 * Keeps one process-wide room list in a static field. addAll replaces the whole list, and removal
 * takes two steps: setDeleteTempInfo records the room, then removeInfo takes it out. Methods that
 * change the list lock on the list object itself, while getRoomList and roomSize read it without
 * locking.
 */
package com.drabefen.fastmeetingcloud.domain;

import java.util.ArrayList;
import java.util.List;

public class MyRoomListManager {
    private static ArrayList<MeetingRoomInfo> roomInfos = new ArrayList<>();

    /**
     * This is the room that removeInfo will take out; it stays set after removal, so a repeated
     * removeInfo call finds nothing left to remove.
     */
    private static MeetingRoomInfo deleteTempInfo;

    /**
     * Returns the live list rather than a copy, so any changes a caller makes here bypass the lock
     * used by the other methods.
     */
    public static ArrayList<MeetingRoomInfo> getRoomList() {
        return roomInfos;
    }

    public static void setDeleteTempInfo(MeetingRoomInfo info){
        deleteTempInfo = info;
    }

    /**
     * A null argument leaves the current list untouched; otherwise clear and addAll run under one
     * lock, so other locked calls never see the half-replaced list.
     */
    public static void addAll(List<MeetingRoomInfo> roomInfoList) {
        if (null == roomInfoList) {
            return;
        }

        synchronized (roomInfos) {
            roomInfos.clear();
            roomInfos.addAll(roomInfoList);
        }
    }

    public static void removeInfo() {
        synchronized (roomInfos) {
            if(null != deleteTempInfo){
                // remove matches by equals, and MeetingRoomInfo keeps Object's identity equals, so
                // only the same instance that is in the list is removed.
                roomInfos.remove(deleteTempInfo);
            }
        }
    }

    public static int roomSize() {
        return roomInfos.size();
    }

    public static void clearAll() {
        synchronized (roomInfos) {
            roomInfos.clear();
        }
    }
}
