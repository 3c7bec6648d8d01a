/*
 * Interface a fence manager implements. Fences are added as circle, polygon, nearby-search,
 * keyword-search or district fences, each tagged with a caller customId. They can then be listed,
 * enabled per fence id, removed, and paused or resumed as a whole.
 */
package com.obnofen.api.fence;

import android.app.PendingIntent;

import java.util.List;

/**
 * 地理围栏管理接口：创建围栏（圆形、多边形、关键字、周边、行政区），启停、移除与查询
 */
public interface GeoFenceManagerBase {
    /**
     * 创建围栏触发时广播的 PendingIntent，并开始定位
     */
    PendingIntent createPendingIntent(String action);

    /**
     * 触发动作：1 进入，2 离开，4 停留，可按位组合
     */
    void setActivateAction(int action);

    void setGeoFenceListener(GeoFenceListener listener);

    void addRoundGeoFence(DPoint point, float radius, String customId);

    void addPolygonGeoFence(List<DPoint> points, String customId);

    void addNearbyGeoFence(String keyword, String poiType, DPoint point, float aroundRadius, int size, String customId);

    void addKeywordGeoFence(String keyword, String poiType, String city, int size, String customId);

    void addDistrictGeoFence(String keyword, String customId);

    /**
     * The overload with no argument removes every fence; the other takes one fence and returns a
     * boolean.
     */
    void removeGeoFence();

    boolean removeGeoFence(GeoFence fence);

    List<GeoFence> getAllGeoFence();

    void setGeoFenceAble(String fenceId, boolean able);

    void pauseGeoFence();

    void resumeGeoFence();

    boolean isPause();
}
