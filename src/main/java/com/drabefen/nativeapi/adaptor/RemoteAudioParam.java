package com.drabefen.nativeapi.adaptor;

/**
 * Audio parameters of a remote user (onAudioParamRep).
 */
public class RemoteAudioParam {

}
