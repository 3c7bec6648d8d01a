// Stand-in for the Baidu OCR UI module (com.baidu.ocr.ui.camera): the licence-bound native
// quality check of the ID card camera. Without a licence its initialisation always fails.
package com.baidu.ocr.ui.camera;

import android.content.Context;

public class CameraNativeHelper {
    public interface CameraNativeInitCallback {
        void onError(int errorCode, Throwable e);
    }

    public static void init(Context context, String token, CameraNativeInitCallback callback) {
        if (callback != null) {
            callback.onError(-1, new IllegalStateException("no OCR licence"));
        }
    }
}
