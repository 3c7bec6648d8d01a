/*
 * Forwards a camera autofocus result to a Handler as a message whose what is the stored code and
 * whose obj is the success flag, sent one second later. setHandler arms it, and each arming
 * delivers at most one message.
 */
package com.huawei.hms.mlplugin.card.icr.cn.camera;

import android.hardware.Camera;
import android.os.Handler;
import android.os.Message;

public class AutoFocusHandler implements Camera.AutoFocusCallback {
    private static final String TAG = "a";
    private Handler handler;
    private int messageWhat;

    void setHandler(Handler handler, int messageWhat) {
        this.handler = handler;
        this.messageWhat = messageWhat;
    }

    @Override
    public void onAutoFocus(boolean success, Camera camera) {
        if (handler != null) {
            Message message = handler.obtainMessage(messageWhat, success);
            handler.sendMessageDelayed(message, 1000L);
            // Clearing the handler silences later callbacks until setHandler is called again;
            // CameraController.stopPreview passes null to drop any pending delivery.
            handler = null;
        }
    }
}
