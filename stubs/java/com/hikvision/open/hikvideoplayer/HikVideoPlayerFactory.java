// Stand-in for the Hikvision video player SDK (com.hikvision.open.hikvideoplayer): hands out the
// stand-in player; there is no native library to initialise.
package com.hikvision.open.hikvideoplayer;

public class HikVideoPlayerFactory {
    public static void initLib(Object logConfig, boolean printLog) {
    }

    public static HikVideoPlayer provideHikVideoPlayer() {
        return new HikVideoPlayer();
    }
}
