/*
 * Starts a looper thread that owns the DecodeHandler, so analyzer setup and frame decoding run off
 * the caller's thread. A one-shot latch makes getHandler wait until run has created that handler.
 */
package com.huawei.hms.mlplugin.card.icr.cn;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.huawei.hms.mlplugin.card.icr.cn.camera.CameraController;
import com.huawei.hms.mlsdk.common.internal.client.SmartLog;

import java.util.concurrent.CountDownLatch;

public class DecodeThread extends Thread {
    private final CameraController cameraManager;
    private final Handler resultHandler;
    private final Context context;
    private final CountDownLatch handlerReady;
    private Handler handler;

    public DecodeThread(CameraController cameraManager, Handler resultHandler, Context context) {
        this.cameraManager = cameraManager;
        this.resultHandler = resultHandler;
        this.context = context;
        handlerReady = new CountDownLatch(1);
    }

    public Handler getHandler() {
        try {
            // Blocks until run counts down, so calling it before start waits indefinitely. If
            // interrupted, it returns whatever handler is set, which may be null.
            handlerReady.await();
        } catch (InterruptedException e) {
            SmartLog.e("DecodeThread", "failed to get handler:" + e.getMessage());
        }
        return handler;
    }

    @Override
    public void run() {
        Looper.prepare();
        // Created after Looper.prepare so it binds to this thread's looper. countDown comes only
        // after creation, so waiters are released only once the handler is set.
        handler = new DecodeHandler(cameraManager, resultHandler, context);
        handlerReady.countDown();
        Looper.loop();
    }
}
