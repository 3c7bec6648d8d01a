// Stand-in for RecorderManager (com.mingyuechunqiu.recordermanager): the recorded video.
package com.mingyuechunqiu.recordermanager.data.bean;

public class RecordVideoResultInfo {
    private final int duration;
    private final String filePath;

    public RecordVideoResultInfo(int duration, String filePath) {
        this.duration = duration;
        this.filePath = filePath;
    }

    /** Milliseconds. */
    public int getDuration() {
        return duration;
    }

    public String getFilePath() {
        return filePath;
    }
}
