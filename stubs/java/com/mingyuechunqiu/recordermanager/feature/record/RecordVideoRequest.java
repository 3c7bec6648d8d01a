// Stand-in for RecorderManager (com.mingyuechunqiu.recordermanager): starts the recorder page.
package com.mingyuechunqiu.recordermanager.feature.record;

import android.app.Activity;
import android.content.Intent;

import com.mingyuechunqiu.recordermanager.data.bean.RecordVideoRequestOption;

public class RecordVideoRequest {
    public void startRecordVideo(Activity activity, int requestCode, RecordVideoRequestOption option) {
        Intent intent = new Intent(activity, RecordVideoActivity.class)
                .putExtra(RecordVideoActivity.EXTRA_MAX_DURATION, option == null ? 0 : option.getMaxDuration());
        activity.startActivityForResult(intent, requestCode);
    }
}
