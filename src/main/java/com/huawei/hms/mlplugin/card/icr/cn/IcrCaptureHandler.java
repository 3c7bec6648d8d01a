/*
 * Runs the capture loop on the activity side. It starts the decode thread and preview, asks the
 * camera for one frame at a time for the decode handler, and reacts to that handler's result
 * messages. A ScanState field gates the loop: SUCCESS lets requestDecodeFrame ask for a frame,
 * PREVIEW keeps auto focus repeating, and DONE stops both. A decode failure requests another frame
 * at once, while success, recognition failure and side errors go to CaptureActivity, after which
 * restartPreview requests the next frame.
 */
package com.huawei.hms.mlplugin.card.icr.cn;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.huawei.hms.mlplugin.card.icr.cn.camera.CameraController;
import com.huawei.hms.mlsdk.common.internal.client.SmartLog;

public class IcrCaptureHandler extends Handler {
    private static final String TAG = "b";
    private final CaptureActivity activity;
    private final CameraController cameraManager;
    private DecodeThread decodeThread;
    private ScanState state;

    public IcrCaptureHandler(CameraController cameraManager, Context context) {
        this.cameraManager = cameraManager;
        // The context must be a CaptureActivity, otherwise this cast throws.
        activity = (CaptureActivity) context;
        // Starting in SUCCESS lets the first requestDecodeFrame call go through.
        state = ScanState.SUCCESS;
    }

    public void start() {
        decodeThread = new DecodeThread(cameraManager, this, activity);
        decodeThread.start();
        cameraManager.startPreview();
        requestDecodeFrame();
    }

    public void restartPreview() {
        state = ScanState.SUCCESS;
        cameraManager.startPreview();
        requestDecodeFrame();
    }

    public void resumePreview() {
        // Only auto focus is resumed here, and no new frame is requested.
        state = ScanState.PREVIEW;
        cameraManager.requestAutoFocus(this, R.id.mlkit_icr_auto_focus);
    }

    private void requestDecodeFrame() {
        if (state == ScanState.SUCCESS) {
            state = ScanState.PREVIEW;
            // getHandler blocks until the decode thread has created its handler, so start must
            // have launched that thread first.
            cameraManager.requestPreviewFrame(decodeThread.getHandler(), R.id.mlkit_icr_decode);
            cameraManager.requestAutoFocus(this, R.id.mlkit_icr_auto_focus);
        }
    }

    public void stopDecoding() {
        state = ScanState.DONE;
        cameraManager.stopPreview();
    }

    public void quitSynchronously() {
        this.state = ScanState.DONE;
        cameraManager.stopPreview();
        Message.obtain(decodeThread.getHandler(), R.id.mlkit_icr_quit).sendToTarget();
        try {
            // Waits at most 500 ms for the decode thread to quit. The pending success and failure
            // messages are then removed so none reach the activity after quitting.
            decodeThread.join(500L);
        } catch (InterruptedException e) {
            SmartLog.e(TAG, "failed to decode message:" + e.getMessage());
        }
        removeMessages(R.id.mlkit_icr_decode_succeeded);
        removeMessages(R.id.mlkit_icr_decode_failed);
    }

    @Override
    public void handleMessage(Message message) {
        if (message.what == R.id.mlkit_icr_auto_focus) {
            if (this.state == ScanState.PREVIEW) {
                // Auto focus re-arms itself only while previewing, so the SUCCESS and DONE states
                // end the cycle.
                this.cameraManager.requestAutoFocus(this, R.id.mlkit_icr_auto_focus);
            }
        } else if (message.what == R.id.mlkit_icr_decode_succeeded) {
            this.state = ScanState.SUCCESS;
            activity.onCaptureSuccess((MLCnIcrCaptureResult) message.obj);
        } else if (message.what == R.id.mlkit_icr_decode_failed) {
            this.state = ScanState.PREVIEW;
            this.cameraManager.requestPreviewFrame(this.decodeThread.getHandler(), R.id.mlkit_icr_decode);
        } else if (message.what == R.id.mlkit_icr_rec_failed) {
            activity.onRecognitionFailed((MLCnIcrCaptureResult) message.obj);
        } else if (message.what == R.id.mlkit_icr_decode_sideError) {
            activity.onSideError(message.arg1);
        }
    }

    private enum ScanState {
        PREVIEW,
        SUCCESS,
        DONE
    }
}
