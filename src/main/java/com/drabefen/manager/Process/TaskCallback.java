package com.drabefen.manager.Process;

/**
 * Progress, completion and failure of a ProcessTask, reported to whoever runs it.
 */
public interface TaskCallback {

    /**
     * args is a varargs parameter and may be empty.
     */
    void onComplete(ProcessTask task, String info, Object... args);

    void onProgress(ProcessTask task, String info, Object... args);

    void onError(ProcessTask task, String message);
}
