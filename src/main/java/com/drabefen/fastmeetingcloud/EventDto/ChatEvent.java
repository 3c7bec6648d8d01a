package com.drabefen.fastmeetingcloud.EventDto;

/** Unread chat message count, posted by the chat presenter for the bottom tool bar badge. */
public class ChatEvent extends BaseDto {
    private final int msgCount;

    /**
     * The count lives in its own field; getIntValue on this event returns 0.
     */
    public ChatEvent(int type, int msgCount) {
        super(type);
        this.msgCount = msgCount;
    }

    public int getMsgCount() {
        return msgCount;
    }
}
