package com.drabefen.nativeapi.adaptor;

/**
 * Connection data of the terminal online service.
 */
public class TerminalConnectInfo {

}
