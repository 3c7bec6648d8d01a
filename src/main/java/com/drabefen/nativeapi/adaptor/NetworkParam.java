package com.drabefen.nativeapi.adaptor;

/**
 * Network parameters of the login (server port).
 */
public class NetworkParam {
    public boolean setServerPort;
    /**
     * Paired with setServerPort, which flags whether this port is set.
     */
    public int serverPort;
}
