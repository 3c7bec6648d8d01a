package com.drabefen.nativeapi.adaptor;

/**
 * Video mix parameters the meeting core reports (onAVMixParamRep).
 */
public class VideoMixParam {

}
