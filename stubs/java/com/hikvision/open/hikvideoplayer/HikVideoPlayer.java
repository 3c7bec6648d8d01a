// Stand-in for the Hikvision video player SDK (com.hikvision.open.hikvideoplayer.HikVideoPlayer).
// The camera stream decoder is a device-side renderer and is not rebuilt: this player plays
// nothing. Every stream fails to open: startRealPlay returns false with getLastError() set, which
// the callers report as FAILED; capturePicture has no frame to save and returns false.
package com.hikvision.open.hikvideoplayer;

import android.graphics.SurfaceTexture;

public class HikVideoPlayer {
    /** The stream could not be opened: there is no decoder here. */
    public static final int ERROR_NO_DECODER = -1;
    private int lastError;
    private boolean hardDecode;
    private SurfaceTexture surfaceTexture;

    public void setHardDecodePlay(boolean hardDecode) {
        this.hardDecode = hardDecode;
    }

    public void setSurfaceTexture(SurfaceTexture surfaceTexture) {
        this.surfaceTexture = surfaceTexture;
    }

    public boolean startRealPlay(String url, HikVideoPlayerCallback callback) {
        lastError = ERROR_NO_DECODER;
        return false;
    }

    public int getLastError() {
        return lastError;
    }

    public boolean stopPlay() {
        // Always true, since nothing ever plays; the SDK's player stops a running stream.
        return true;
    }

    public boolean capturePicture(String path) {
        return false;
    }
}
