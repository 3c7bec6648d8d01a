package com.drabefen.nativeapi.adaptor;

/**
 * Video parameters of a remote user (onVideoParamRep).
 */
public class RemoteVideoParam {

}
