// Stand-in for RecorderManager (com.mingyuechunqiu.recordermanager), which no registry serves:
// records through the system camera (see RecordVideoActivity) and reads its result back.
package com.mingyuechunqiu.recordermanager.feature.record;

import android.content.Intent;

import com.mingyuechunqiu.recordermanager.data.bean.RecordVideoResultInfo;

public class RecorderManagerFactory {
    public static RecordVideoRequest getRecordVideoRequest() {
        return new RecordVideoRequest();
    }

    /** The recorded video, or null when the result holds none. */
    public static RecordVideoResultInfo getRecordVideoResult(Intent data) {
        if (data == null || data.getStringExtra(RecordVideoActivity.EXTRA_FILE_PATH) == null) {
            return null;
        }
        return new RecordVideoResultInfo(data.getIntExtra(RecordVideoActivity.EXTRA_DURATION, 0),
                data.getStringExtra(RecordVideoActivity.EXTRA_FILE_PATH));
    }
}
