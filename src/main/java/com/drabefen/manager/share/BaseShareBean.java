package com.drabefen.manager.share;

import com.drabefen.nativeapi.adaptor.RoomWndState;

/**
 * A shared item of the room's data area (whiteboard, vote, media share, screen share): its id,
 * title, type and whether it is the one shown.
 */
public class BaseShareBean {

    /**
     * The id identifies the bean in ShareBeanManager, which keeps only the first bean of an id.
     */
    protected long id;
    protected String title;
    /**
     * DATA_TYPE_NONE until set; getActiveType also returns it when no bean is shown.
     */
    protected RoomWndState.DataType type = RoomWndState.DataType.DATA_TYPE_NONE;
    protected boolean show;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public RoomWndState.DataType getType() {
        return type;
    }

    public void setType(RoomWndState.DataType type) {
        this.type = type;
    }

    public boolean isShow() {
        return show;
    }

    public void setShow(boolean show) {
        this.show = show;
    }
}
