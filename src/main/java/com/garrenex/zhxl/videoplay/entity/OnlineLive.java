package com.garrenex.zhxl.videoplay.entity;

import com.garrenex.zhxl.videoplay.R;

/**
 * A camera place of the GIS screens' list: place name, status, online text and the viewing-limit
 * text.
 */
public class OnlineLive {
    private String place;
    private String status;
    private String online;
    private String free;

    /**
     * Stored as given, with no checks.
     */
    public OnlineLive(String place, String status, String online, String free) {
        this.place = place;
        this.status = status;
        this.online = online;
        this.free = free;
    }

    public String getPlace() {
        return place;
    }

    public String getStatus() {
        return status;
    }

    public String getOnline() {
        return online;
    }

    public String getFree() {
        return free;
    }

    /**
     * Every place gets the same icon whatever its status.
     */
    public int getPic() {
        return R.drawable.ic_item_video;
    }
}
