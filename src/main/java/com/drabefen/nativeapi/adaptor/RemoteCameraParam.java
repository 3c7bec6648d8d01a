package com.drabefen.nativeapi.adaptor;

/**
 * Camera parameters of a remote user (onCameraParamRep).
 */
public class RemoteCameraParam {

}
