package com.drabefen.nativeapi.adaptor;

/**
 * On-screen display parameters the meeting core reports (onOSDParamNoitfy).
 */
public class VideoOSDParam {

}
