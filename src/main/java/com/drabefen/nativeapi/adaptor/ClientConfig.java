package com.drabefen.nativeapi.adaptor;

/**
 * Client configuration read from the meeting core (ConfConfig.readClientConfig).
 */
public class ClientConfig {
    /**
     * Room settings such as whether video is on and its width and height.
     */
    public RoomConfig config;
    public int initWndMode;
    public String productID;
}
