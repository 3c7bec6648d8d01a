package com.obnofen.api.location;

/**
 * Callback for location results. Error results arrive through the same method.
 */
public interface CmccLocationListener {
    /**
     * 定位信息回调涵数
     * @param location 定位结果
     */
    void onLocationChanged(CmccLocation location);
}
