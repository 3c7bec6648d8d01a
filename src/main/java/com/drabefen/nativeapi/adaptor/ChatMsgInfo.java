package com.drabefen.nativeapi.adaptor;

/**
 * One chat message of the room; dstUserId 0 is a message to everybody.
 */
public class ChatMsgInfo {
    public long srcUserId;
    public long dstUserId;
    /**
     * The message body is kept as raw bytes; no text encoding is fixed here.
     */
    public byte[] msg;
    public ChatProxyUser srcRealUser;
    public ChatProxyUser dstRealUser;
}
