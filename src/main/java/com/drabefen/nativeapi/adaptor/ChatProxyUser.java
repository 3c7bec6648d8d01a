package com.drabefen.nativeapi.adaptor;

/**
 * Real sender or receiver of a chat message sent through a proxy user.
 */
public class ChatProxyUser {
    /**
     * Id of the real user behind the proxy, not the proxy's own id.
     */
    public long userId;
    public String displayName;
}
