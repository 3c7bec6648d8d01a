package com.drabefen.manager.share;

import com.drabefen.nativeapi.adaptor.RoomWndState;

/**
 * A screen share: id 1 = received from a virtual user, 2 = sent by the local user, 3 = received
 * from a user; with the sharing user and its audio stream.
 */
public class VncShareBean extends BaseShareBean {

    public static final long ID_SEND = 2L;

    public long userId;
    public byte audioId;
    public boolean isOpeningAudio;

    /**
     * Type is always DATA_TYPE_APPSHARE and show starts false; the id is 1, 2 or 3 as in the class
     * comment.
     */
    public VncShareBean(int id, long userId, String title) {
        this.id = id;
        this.userId = userId;
        this.title = title;
        this.type = RoomWndState.DataType.DATA_TYPE_APPSHARE;
    }

    public long getUserId() {
        return userId;
    }
}
