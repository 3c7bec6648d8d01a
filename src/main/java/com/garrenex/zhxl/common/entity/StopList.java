package com.garrenex.zhxl.common.entity;

/**
 * One stop of a line with its coordinates as text (callers parse them as doubles).
 */
public class StopList {
    private String stationId;
    /**
     * Kept as text. Parsing an empty or null value as a double throws.
     */
    private String slat;
    private String slng;

    public String getStationId() {
        return stationId;
    }

    public String getSlat() {
        return slat;
    }

    public String getSlng() {
        return slng;
    }

}
