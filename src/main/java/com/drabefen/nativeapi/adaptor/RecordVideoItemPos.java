package com.drabefen.nativeapi.adaptor;

/**
 * Position of one video in the recorded video layout.
 */
public class RecordVideoItemPos {
    public long userID;
    /**
     * mediaID and pos are bytes, so values above 127 read back negative in Java.
     */
    public byte mediaID;
    public byte pos;
}
