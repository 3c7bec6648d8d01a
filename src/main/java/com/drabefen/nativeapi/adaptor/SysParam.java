package com.drabefen.nativeapi.adaptor;

/**
 * System parameters kept by the configuration of the meeting core.
 */
public class SysParam {

}
