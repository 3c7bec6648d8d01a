package com.huawei.hms.mlplugin.card.icr.cn;

/**
 * Told the preview size the camera configuration has chosen.
 */
public interface PreviewSizeCallback {
    /**
     * CaptureActivity passes this on as the controller's custom resolution.
     */
    void onPreviewSize(int width, int height);
}
