package com.drabefen.nativeapi.interfaces;


/**
 * Callbacks of TerminalOnlineServer; the meeting core reports nothing through it that Java reads.
 */
public interface TerminalOnlineServerNotify {

}
