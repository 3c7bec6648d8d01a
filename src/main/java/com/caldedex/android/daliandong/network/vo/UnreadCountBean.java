/*
 * Carries the home screen's per-stage counts of waiting cases. Every count is a String, so callers
 * must parse it before comparing or adding, and a key missing from the answer leaves null.
 */
package com.caldedex.android.daliandong.network.vo;

/**
 * Counts of unhandled cases per workflow stage (nmp/client/home/statistics.do).
 */
public class UnreadCountBean {
    private String notOwnHandle;
    private String handle;
    private String temporary;
    private String distribute;
    private String soled;
    private String notOwnHandleSuperiorFactio;

    public String getNotOwnHandle() {
        return notOwnHandle;
    }

    public String getHandle() {
        return handle;
    }

    public String getTemporary() {
        return temporary;
    }

    public String getDistribute() {
        return distribute;
    }

    public String getSoled() {
        return soled;
    }

    public String getNotOwnHandleSuperiorFactio() {
        return notOwnHandleSuperiorFactio;
    }
}
