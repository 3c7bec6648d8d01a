package com.drabefen.nativeapi.adaptor;

/**
 * Render state of a video render (VideoRenderManager.getState).
 */
public class VideoState {

}
