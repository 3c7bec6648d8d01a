// Stand-in for the lihang chart library (com.lihang.chart), which no registry serves: one slice
// of a ring chart, read by Gson from the server's JSON.
package com.lihang.chart.utils;

public class ChartCircleItem {
    private String name;
    private int value;

    public String getName() {
        return name;
    }

    public int getValue() {
        return value;
    }
}
