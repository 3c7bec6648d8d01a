package com.drabefen.nativeapi.adaptor;

/**
 * State of a user's audio, video, screen share or media share: none, waiting, done.
 */
public enum State {
    State_None(0), State_Wait(1), State_Done(2);

    /**
     * Stored as a byte to match the byte state fields of RoomUserInfo.
     */
    private final byte value;

    State(int value) {
        this.value = (byte) value;
    }

    public byte getValue() {
        return value;
    }
}
