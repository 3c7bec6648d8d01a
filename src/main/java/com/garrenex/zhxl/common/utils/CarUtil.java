package com.garrenex.zhxl.common.utils;

/**
 * Texts of the bus arrival values of the line detail screen.
 */
public class CarUtil {

    /**
     * Status of the next bus from the number of stops it still has to go, e.g. 0 "已到站",
     * 1 "即将到站", 4 "距离4站".
     */
    public static String getStationStatus(int value) {
        // Negative counts also read as arrived.
        if (value <= 0) {
            return "已到站";
        } else if (value == 1) {
            return "即将到站";
        }
        return "距离" + value + "站";
    }

    /**
     * Travel time in seconds as minutes, e.g. 300 "5分钟", 40 "1分钟内"; no time gives "--".
     */
    public static String getStationTime(int travelTime) {
        // Zero and negative values mean no time is known.
        if (travelTime <= 0) {
            return "--";
        } else if (travelTime < 60) {
            return "1分钟内";
        }
        // Integer division rounds down, e.g. 119 gives "1分钟" and 120 gives "2分钟".
        return travelTime / 60 + "分钟";
    }

    /**
     * Status of a line with no bus on its way to the station.
     */
    public static String getLineStatus(int state) {
        // Any other state, including 0 and positive values, reads "暂无车辆".
        switch (state) {
            case -1:
                return "等待发车";
            case -2:
                return "暂无数据";
            case -3:
                return "末班车已过";
            case -4:
                return "今日停运";
            default:
                return "暂无车辆";
        }
    }

    /**
     * A line number gets the suffix 路, e.g. "5" "5路"; a name that is not only digits stays.
     */
    public static String getLineName(String name) {
        // A null name is returned unchanged. Leading zeros stay, e.g. "05" gives "05路".
        if (name != null && name.matches("\\d+")) {
            return name + "路";
        }
        return name;
    }
}
