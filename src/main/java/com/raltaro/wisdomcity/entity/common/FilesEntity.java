package com.raltaro.wisdomcity.entity.common;

/** A file attached to an item (sortCodes taskFiles, cardQrCode): its full and small picture paths. */
public class FilesEntity {
    private String filePath;
    /**
     * The small picture. filePath holds the full-size one.
     */
    private String minFilePath;

    public String getFilePath() {
        return filePath;
    }

    public String getMinFilePath() {
        return minFilePath;
    }
}
