package com.obnofen.api.fence;

import java.util.List;

/**
 * 描述用户添加围栏操作的结果的监听接口。
 */
public interface GeoFenceListener {

    /**
     * @param geoFenceList 成功添加的围栏列表
     * @param errorCode 错误码
     * @param customId 用户在添加围栏时设置的customId
     */
    void onGeoFenceCreateFinished(List<GeoFence> geoFenceList,
                                  int errorCode, String customId);

}
