package com.drabefen.nativeapi.adaptor;

/**
 * Audio mix parameters the meeting core reports (onAVMixParamRep).
 */
public class AudioMixParam {

}
