package com.drabefen.fastmeetingcloud.model.update;

/** An available update, whichever server reported it. */
public class UpdateResponse {
    public String title;
    public String desc;
    public String newVersion;
    public String downloadUrl;
    /**
     * Stays false unless it is set.
     */
    public boolean optionalUpdate;
}
