package com.drabefen.nativeapi.adaptor;

/**
 * OEM information kept by the configuration of the meeting core.
 */
public class OemInfo {

}
