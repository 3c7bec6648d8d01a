package com.drabefen.nativeapi.interfaces;


/**
 * Progress of a document upload and its conversion on the server.
 */
public interface RemoteFileConvertNotify {

    /**
     * uploadedBytes over totalBytes gives progress: 512 of 2048 is 25%; guard totalBytes of 0.
     */
    void onFileUploadState(long fileId, long totalBytes, long uploadedBytes, int state);

    void onFileConvertState(long fileId, String id, int state, int queueFiles, long remainTime);

    void onFileSaveState(long fileId, String id, long result);
}
