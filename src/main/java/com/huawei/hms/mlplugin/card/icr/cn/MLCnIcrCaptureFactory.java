/*
 * Singleton factory, built lazily by the holder class, that takes the capture from
 * MLCnIcrCapture.getInstance, sets the given config on it and returns it.
 */
package com.huawei.hms.mlplugin.card.icr.cn;

/**
 * Hands out the capture configured with the given config.
 */
public class MLCnIcrCaptureFactory {
    private MLCnIcrCaptureFactory() {
    }

    public static MLCnIcrCaptureFactory getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public MLCnIcrCapture getIcrCapture(MLCnIcrCaptureConfig config) {
        MLCnIcrCapture capture = MLCnIcrCapture.getInstance();
        capture.setConfig(config);
        return capture;
    }

    /**
     * Holder idiom: the JVM initializes INSTANCE on the first getInstance call, without explicit
     * locking.
     */
    private static final class InstanceHolder {
        private static final MLCnIcrCaptureFactory INSTANCE = new MLCnIcrCaptureFactory();
    }
}
