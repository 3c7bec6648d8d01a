package com.drabefen.nativeapi.interfaces;


/**
 * Render events of a video render (first frame, loading).
 */
public interface VideoRenderNotify {

    /**
     * Both values are raw longs; their meaning depends on the event, such as first frame or
     * loading.
     */
    void onVideoRenderNotify(long param1, long param2);
}
