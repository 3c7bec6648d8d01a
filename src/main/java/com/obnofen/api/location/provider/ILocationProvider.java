package com.obnofen.api.location.provider;

import com.obnofen.api.location.CmccLocationListener;

/**
 * 定位业务接口
 */
public interface ILocationProvider {
    /**
     * 设置定位结果监听
     * @param l
     */
    void setLocationListener(CmccLocationListener l);

    /**
     * 取消定位结果监听
     * @param l
     */
    void unRegisterLocationListener(CmccLocationListener l);

    /**
     * 开始定位
     */
    void startLocation();

    /**
     * 停止定位
     */
    void stopLocation();

    /**
     * 销毁当前定位服务
     */
    void destory();
}
