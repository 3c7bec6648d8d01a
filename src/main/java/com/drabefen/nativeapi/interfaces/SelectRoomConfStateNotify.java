/*
 * Callbacks that receive arrays of RoomInfo, an int action result, and notice of a list reset or a
 * closed session.
 */
package com.drabefen.nativeapi.interfaces;

import com.drabefen.nativeapi.adaptor.RoomInfo;

/**
 * Callbacks of the room list (SelectRoomConfState).
 */
public interface SelectRoomConfStateNotify {

    void loadRoomList(RoomInfo[] rooms, boolean isDelete);

    void resetRoomList();

    void onActionResult(int result);

    void onSessionClosed();
}
