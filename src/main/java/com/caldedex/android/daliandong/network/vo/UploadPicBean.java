package com.caldedex.android.daliandong.network.vo;

/**
 * The answer to a photo upload: s ("true" when stored) and the file id.
 */
public class UploadPicBean {
    /**
     * A string here, unlike UploadVideoBean's boolean, so test it with string equality.
     */
    private String s;
    private String id;

    public String getS() {
        return s;
    }

    public String getId() {
        return id;
    }
}
