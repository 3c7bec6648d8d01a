package com.drabefen.manager.share;

/**
 * A media share of a user: its video and audio stream ids, the render showing it, and which
 * streams are being received.
 */
public class MediaShareBean extends BaseShareBean {

    public long userId;
    public byte videoId;
    public byte audioId;
    public long renderId;
    /**
     * These flags track which streams are received, not whether the share is shown; that is the
     * inherited show.
     */
    public boolean isOpeningVideo;
    public boolean isOpeningAudio;

    public long getUserId() {
        return userId;
    }

    public byte getVideoId() {
        return videoId;
    }

    public boolean isOpeningVideo() {
        return isOpeningVideo;
    }

    public boolean isOpeningAudio() {
        return isOpeningAudio;
    }
}
