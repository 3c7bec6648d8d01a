/*
 * Wraps a single LineListInfoData payload under a data property, reached through a plain getter
 * and setter.
 */
package com.garrenex.zhxl.common.entity;

public class LineListInfo {
    private LineListInfoData data;

    public LineListInfoData getData() {
        return data;
    }

    public void setData(LineListInfoData data) {
        this.data = data;
    }
}
