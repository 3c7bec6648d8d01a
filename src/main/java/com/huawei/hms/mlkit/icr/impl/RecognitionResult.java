package com.huawei.hms.mlkit.icr.impl;

import android.graphics.Bitmap;

/**
 * The engine's texts for one card image; both stay null when nothing was recognised.
 */
public class RecognitionResult {
    public String[] texts;
    public Bitmap bitmap;

    /**
     * Leaves texts and bitmap null, which is the nothing-recognised result.
     */
    public RecognitionResult() {
    }

    public RecognitionResult(String[] texts, Bitmap bitmap) {
        this.texts = texts;
        this.bitmap = bitmap;
    }
}
