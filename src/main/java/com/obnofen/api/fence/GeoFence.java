/*
 * Plain data holder for one fence, filled through its setters. Which shape fields matter depends
 * on type: center and radius for a circle, points for a polygon. poiItem and districtItems hold
 * search and district data, and status and enterTime hold the latest judged state.
 */
package com.obnofen.api.fence;

import android.app.PendingIntent;

import java.util.List;

/**
 * 地理围栏：圆形（type 0，中心点与半径）或多边形（type 1，点列），
 * 触发动作（1 进入，2 离开，4 停留）、触发时广播的 PendingIntent，以及最近一次判断出的状态
 */
public class GeoFence {
    /**
     * 状态：未知、在内、在外、停留
     */
    public static final int STATUS_UNKNOWN = 0;
    /**
     * Values kept in status. STATUS_UNKNOWN is the starting value until a position has been
     * judged.
     */
    public static final int STATUS_IN = 1;
    public static final int STATUS_OUT = 2;
    public static final int STATUS_STAYED = 3;

    private PendingIntent pendingIntent;
    private String pendingIntentAction;
    private DPoint center;
    /**
     * The defaults describe an enabled circular fence with radius 1000 that fires on entry (action
     * 1).
     */
    private int type = 0;
    private float radius = 1000f;
    private String customId;
    /**
     * Bit flags, so 1 | 2 = 3 fires on both entry and exit, and 7 fires on entry, exit and stay.
     */
    private int activatesAction = 1;
    private String fenceId;
    /**
     * Nested list in which each inner list is one sequence of points; null until setDPoints is
     * called.
     */
    private List<List<DPoint>> points;
    private PoiItem poiItem;
    /**
     * When false the fence is switched off; it starts enabled.
     */
    private boolean able = true;
    private List<DistrictItem> districtItems;
    private int status = STATUS_UNKNOWN;
    /**
     * 0 means no entry time has been recorded.
     */
    private long enterTime = 0;

    public PendingIntent getPendingIntent() {
        return pendingIntent;
    }

    public void setPendingIntent(PendingIntent pendingIntent) {
        this.pendingIntent = pendingIntent;
    }


    public void setPendingIntentAction(String pendingIntentAction) {
        this.pendingIntentAction = pendingIntentAction;
    }

    public DPoint getDPoint() {
        return center;
    }

    /**
     * setDPiont writes the center that getDPoint reads.
     */
    public void setDPiont(DPoint center) {
        this.center = center;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public float getRadius() {
        return radius;
    }

    public void setRadius(float radius) {
        this.radius = radius;
    }

    public String getCustomId() {
        return customId;
    }

    public void setCustomId(String customId) {
        this.customId = customId;
    }

    public int getActivatesAction() {
        return activatesAction;
    }

    public void setActivatesAction(int activatesAction) {
        this.activatesAction = activatesAction;
    }

    public String getFenceId() {
        return fenceId;
    }

    /**
     * setFrenceId writes the same field that getFenceId reads.
     */
    public void setFrenceId(String fenceId) {
        this.fenceId = fenceId;
    }

    public List<List<DPoint>> getDPoints() {
        return points;
    }

    public void setDPoints(List<List<DPoint>> points) {
        this.points = points;
    }

    public PoiItem getPoiItem() {
        return poiItem;
    }

    public void setPoiItem(PoiItem poiItem) {
        this.poiItem = poiItem;
    }

    public boolean isAble() {
        return able;
    }

    public void setAble(boolean able) {
        this.able = able;
    }

    /**
     * The getter is getDistrictItemList and the setter is setDistrictItems; both use
     * districtItems.
     */
    public List<DistrictItem> getDistrictItemList() {
        return districtItems;
    }

    public void setDistrictItems(List<DistrictItem> districtItems) {
        this.districtItems = districtItems;
    }

    public int getStatus() {
        return status;
    }

    /**
     * There is no range check and any int is stored, so keep to the STATUS_ constants.
     */
    public void setStatus(int status) {
        this.status = status;
    }

    public long getEnterTime() {
        return enterTime;
    }

    public void setEnterTime(long enterTime) {
        this.enterTime = enterTime;
    }
}
