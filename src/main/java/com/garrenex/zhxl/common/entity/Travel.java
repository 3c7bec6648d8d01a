package com.garrenex.zhxl.common.entity;

/**
 * One row of the route list: the path title and where it arrives.
 */
public class Travel {
    /**
     * Holds the path title, e.g. "5路 > 12路". arrive holds where the path ends.
     */
    private String stationName;
    private String arrive;

    public String getStationName() {
        return stationName;
    }

    public void setStationName(String stationName) {
        this.stationName = stationName;
    }

    public String getArrive() {
        return arrive;
    }

    public void setArrive(String arrive) {
        this.arrive = arrive;
    }
}
