// Stand-in for the Baidu OCR SDK (com.baidu.ocr.sdk.OCR), which no registry serves. The OCR
// service is licence-bound and is not rebuilt: there is no licence, so initAccessToken and
// recognizeIDCard always refuse, calling onError on the main thread.
package com.baidu.ocr.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.AccessToken;
import com.baidu.ocr.sdk.model.IDCardParams;
import com.baidu.ocr.sdk.model.IDCardResult;

public class OCR {
    private static OCR instance;
    private final Handler handler = new Handler(Looper.getMainLooper());

    private OCR() {
    }

    public static synchronized OCR getInstance(Context context) {
        if (instance == null) {
            instance = new OCR();
        }
        return instance;
    }

    public void initAccessToken(final OnResultListener<AccessToken> listener, Context context) {
        refuse(listener);
    }

    /** No licence is installed. */
    public String getLicense() {
        return null;
    }

    public void recognizeIDCard(IDCardParams params, final OnResultListener<IDCardResult> listener) {
        refuse(listener);
    }

    private void refuse(final OnResultListener<?> listener) {
        handler.post(() -> listener.onError(new OCRError("no OCR licence: the recognition service refuses")));
    }
}
