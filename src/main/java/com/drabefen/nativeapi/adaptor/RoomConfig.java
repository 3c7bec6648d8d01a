package com.drabefen.nativeapi.adaptor;

/**
 * Room configuration from the client configuration (enableVideo 1 = video room).
 */
public class RoomConfig {
    public int enableVideo;
    /**
     * Width and height of the room's video, set as a pair.
     */
    public int videoWidth;
    public int videoHeight;
}
