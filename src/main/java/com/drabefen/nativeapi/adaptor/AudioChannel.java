package com.drabefen.nativeapi.adaptor;

/**
 * Audio channel of a room user (MeetingRoomConfState.userAvInfo); filled by the meeting core.
 */
public class AudioChannel {
    /**
     * Java bytes are signed, so values above 127 read as negative.
     */
    public byte id;
    public byte state;
}
