package com.huawei.hms.mlplugin.card.icr.cn.camera;

import android.graphics.Point;
import android.hardware.Camera;
import android.os.Handler;

/**
 * Posts one preview frame per setHandler call: obj is the NV21 data, arg1 and arg2 the preview
 * width and height.
 */
public class PreviewFrameCallback implements Camera.PreviewCallback {
    private final CameraConfigurator configurator;
    private Handler handler;
    private int messageWhat;

    PreviewFrameCallback(CameraConfigurator configurator) {
        this.configurator = configurator;
    }

    void setHandler(Handler handler, int messageWhat) {
        this.handler = handler;
        this.messageWhat = messageWhat;
    }

    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        Point resolution = configurator.getCameraResolution();
        if (handler != null) {
            // The message carries the resolution as it was when the frame arrived.
            handler.obtainMessage(messageWhat, resolution.x, resolution.y, data).sendToTarget();
            // One-shot: later frames are dropped until setHandler is called again.
            handler = null;
        }
    }
}
