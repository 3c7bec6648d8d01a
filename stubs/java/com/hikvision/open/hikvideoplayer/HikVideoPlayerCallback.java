// Stand-in for the Hikvision video player SDK (com.hikvision.open.hikvideoplayer), which no
// registry serves: told how playback went.
package com.hikvision.open.hikvideoplayer;

public interface HikVideoPlayerCallback {
    enum Status {
        SUCCESS, FAILED, EXCEPTION
    }

    void onPlayerStatus(Status status, int errorCode);
}
