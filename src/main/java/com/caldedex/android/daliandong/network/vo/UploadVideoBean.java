package com.caldedex.android.daliandong.network.vo;

/**
 * The answer to a video upload: s (stored) and the video id.
 */
public class UploadVideoBean {
    /**
     * A boolean here, while UploadPicBean carries the same flag as a string.
     */
    private boolean s;
    private String id;

    public boolean isS() {
        return s;
    }

    public String getId() {
        return id;
    }
}
