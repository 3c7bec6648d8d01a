package com.drabefen.nativeapi.adaptor;

/**
 * Device data of the terminal online service.
 */
public class TerminalDeviceInfo {

}
