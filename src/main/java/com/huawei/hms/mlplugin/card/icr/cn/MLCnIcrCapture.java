package com.huawei.hms.mlplugin.card.icr.cn;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;

/**
 * Entry point of the ID card capture. One process-wide instance holds the current config (read
 * by DecodeHandler) and the callback of the latest capture, which CaptureActivity reports to.
 */
public class MLCnIcrCapture {
    /**
     * Defaults to the front side and the local analyzer until a factory sets another config.
     */
    private MLCnIcrCaptureConfig config = new MLCnIcrCaptureConfig.Factory().create();
    private CallBack callBack;

    private MLCnIcrCapture() {
    }

    public static MLCnIcrCapture getInstance() {
        return InstanceHolder.INSTANCE;
    }

    void setConfig(MLCnIcrCaptureConfig config) {
        this.config = config;
    }

    CallBack getCallBack() {
        return callBack;
    }

    public boolean isFront() {
        return config.isFront();
    }

    public boolean isRemote() {
        return config.isRemote();
    }

    /**
     * Opens the capture screen; its outcome goes to callBack.
     */
    public void capture(CallBack callBack, Context context) {
        // Only the latest callback is kept. A second capture started before the first ends takes
        // over its reports.
        this.callBack = callBack;
        Intent intent = new Intent(context, CaptureActivity.class);
        if (!(context instanceof Activity)) {
            // Starting an activity from a non-activity context needs a new task, or Android
            // throws.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public interface CallBack {
        void onSuccess(MLCnIcrCaptureResult idCardResult);

        void onCanceled();

        void onFailure(int retCode, Bitmap bitmap);

        void onDenied();
    }

    private static final class InstanceHolder {
        /**
         * Created on the first getInstance call. Class loading makes this thread-safe.
         */
        private static final MLCnIcrCapture INSTANCE = new MLCnIcrCapture();
    }
}
