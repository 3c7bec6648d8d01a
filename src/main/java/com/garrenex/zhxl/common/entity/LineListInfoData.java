/*
 * Holds a line's StopList entries; the setter stores the list reference and the getter returns
 * that same reference.
 */
package com.garrenex.zhxl.common.entity;

import java.util.List;

public class LineListInfoData {
    private List<StopList> stopList;

    public List<StopList> getStopList() {
        return stopList;
    }

    public void setStopList(List<StopList> stopList) {
        this.stopList = stopList;
    }
}
