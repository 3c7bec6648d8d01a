/*
 * Wraps the native recognizer. Loading the library and loading the models are separate steps.
 * loadNativeLibrary stores the context, and the models load on the first recognize call: three
 * assets are read into direct buffers and handed to native code. recognize scales the image and
 * picks the front or back native entry point. On any failure it returns an empty
 * RecognitionResult.
 */
package com.huawei.hms.mlkit.icr.impl;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;

import com.huawei.hms.ml.common.base.SmartLog;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

/**
 * Loads the native ID card OCR library and its models and runs recognition.
 */
public class IcrEngineDelegate {
    /**
     * Stored by loadNativeLibrary and read by loadModelSync to open assets, so it must be set
     * before the first recognize.
     */
    private Context context = null;

    /**
     * Set only when loadSixModel returns 0; it gates lazy model loading in recognize.
     */
    private boolean loaded = false;

    public boolean loadNativeLibrary(Context context) {
        this.context = context;
        try {
            System.loadLibrary("IdCardRecogeOCR");
        } catch (UnsatisfiedLinkError exception) {
            SmartLog.e("IcrEngineDelegate", "failed to load native library: " + exception.getMessage());
            return false;
        }
        return true;
    }

    public RecognitionResult recognize(Bitmap bitmap, int scene, boolean isFront, boolean isBox) {
        if (!loaded) {
            // A nonzero load code returns an empty result, and because loaded stays false, the
            // next call tries the load again.
            int value = loadModelSync();
            if (value != 0) {
                return new RecognitionResult();
            }
        }
        if (bitmap != null) {
            int width = bitmap.getWidth();
            int height = bitmap.getHeight();
            // Native code gets a 640x640 copy plus the original bitmap and its size, so a 1280x800
            // input still passes width 1280 and height 800.
            Bitmap resultBitmap = Bitmap.createScaledBitmap(bitmap, 640, 640, true);
            String[] str = recognizeText(resultBitmap, bitmap, "", width, height, scene, isFront, isBox);

            if (str != null) {
                // The last element is the status string that IcrService parses as retCode.
                SmartLog.i("IcrEngineDelegate", "recIdCard result.length: " + str.length +
                        " retCode: " + str[str.length - 1]);
                return new RecognitionResult(str, resultBitmap);
            }
        }
        return new RecognitionResult();
    }

    public String[] recognizeText(Bitmap resultBitmap, Bitmap bitmap, String rst, int width, int height,
                                   int scene, boolean isFront, boolean isBox) {
        String[] result;
        if (isFront) {
            // show is always passed as true. rst arrives from recognize as an empty string.
            result = runOCRTextCurveFront(resultBitmap, bitmap, rst, width, height, scene, true, isBox);
        } else {
            result = runOCRTextCurveBack(resultBitmap, bitmap, rst, width, height, scene, true, isBox);
        }
        return result;
    }

    public int loadModel(AssetManager assets, String modelDir, boolean showBox) {
        ByteBuffer textBuffer = readAsset(assets, "ml-icr-text-detect.mslite");
        ByteBuffer iconBuffer = readAsset(assets, "ml-icr-1.mslite");
        ByteBuffer originBuffer = readAsset(assets, "ml-icr-char-table.bin");
        SmartLog.i("IcrEngineDelegate", "load model to buffer");
        // A missing or unreadable asset reaches native code as a null buffer.
        return loadSixModel(textBuffer, iconBuffer, originBuffer);
    }

    public int unloadModel() {
        // Returns -1 when the models were never loaded, such as when recognize never ran.
        int run = -1;
        if (loaded) {
            run = unloadModelSync();
            SmartLog.i("IcrEngineDelegate", "unloadModel retCode: " + run);
        }
        return run;
    }

    private static ByteBuffer readAsset(AssetManager manager, String filePath) {
        ByteBuffer buffer = null;
        try {
            InputStream inputStream = manager.open(filePath);
            // Capacity comes from available(), so the buffer relies on the asset stream reporting
            // its full length up front.
            buffer = ByteBuffer.allocateDirect(inputStream.available());

            // Copies in 1 MiB chunks until read returns -1.
            byte[] data = new byte[1024 * 1024];
            while (true) {
                int read;
                if ((read = inputStream.read(data)) < 0) {
                    break;
                }
                buffer.put(data, 0, read);
            }
            inputStream.close();
        } catch (IOException e) {
            // Any IOException yields null rather than a partly filled buffer.
            return null;
        }
        return buffer;
    }

    public int loadModelSync() {
        long startTime = System.currentTimeMillis();
        // Uses the context from loadNativeLibrary; without it, getAssets is called on null and
        // throws NullPointerException.
        int res = loadModel(this.context.getAssets(), "", true);
        SmartLog.i("IcrEngineDelegate", "native loadModelSync Time: " + (System.currentTimeMillis() - startTime)
                + " resultCode: " + res);
        if (res == 0) {
            loaded = true;
        }

        return res;
    }

    public static native int loadSixModel(ByteBuffer textBuffer, ByteBuffer iconBuffer, ByteBuffer workers);

    public static native int unloadModelSync();

    public static native String[] runOCRTextCurveFront(Bitmap inputbitmap,
                                                             Bitmap originbitmap, String path,
                                                             int width, int height,
                                                             int scene, boolean show, boolean isBox);

    public static native String[] runOCRTextCurveBack(Bitmap inputbitmap,
                                                            Bitmap originbitmap, String path,
                                                            int width, int height,
                                                            int scene, boolean show, boolean isBox);
}
