package com.raltaro.wisdomcity.entity.common;

/** A file attached to an item (sortCodes taskFiles, cardQrCode): its full and small picture paths. */
public class FilesEntity {
    private String fileId;
    private String fileName;
    private String filePath;
    private String minFilePath;

    public String getFileId() {
        return fileId;
    }

    public void setFileId(String fileId) {
        this.fileId = fileId;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public String getMinFilePath() {
        return minFilePath;
    }

    public void setMinFilePath(String minFilePath) {
        this.minFilePath = minFilePath;
    }
}
