package com.garrenex.zhxl.common.overlay;

import com.amap.api.services.route.BusPath;
import com.amap.api.services.route.BusStep;
import com.amap.api.services.route.RouteBusLineItem;

/**
 * Texts of a bus path for the route list and the route pages.
 */
public class AMapUtil {

    /**
     * The bus lines of the path in riding order, e.g. "5路 > 12路"; the part of a line name in
     * brackets (its terminals) is left out.
     */
    public static String getBusPathTitle(BusPath busPath) {
        if (busPath == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (BusStep step : busPath.getSteps()) {
            RouteBusLineItem line = step.getBusLine();
            // Walk-only steps have no line and add nothing to the title.
            if (line == null || line.getBusLineName() == null) {
                continue;
            }
            if (sb.length() > 0) {
                sb.append(" > ");
            }
            String name = line.getBusLineName();
            int bracket = name.indexOf('(');
            // Cut only when the bracket comes after the first character, e.g. "5路(A-B)" gives
            // "5路". A name starting with "(" stays whole.
            sb.append(bracket > 0 ? name.substring(0, bracket) : name);
        }
        return sb.toString();
    }

    /**
     * Duration, distance and walking distance of the path, e.g. "35分钟 | 8.2公里 | 步行600米".
     */
    public static String getBusPathDes(BusPath busPath) {
        if (busPath == null) {
            return "";
        }
        // The casts drop fractions: durations are in seconds, lengths in metres.
        return getFriendlyTime((int) busPath.getDuration()) + " | " + getFriendlyLength((int) busPath.getDistance())
                + " | 步行" + getFriendlyLength((int) busPath.getWalkDistance());
    }

    /**
     * Where the last bus ride of the path ends, with the duration, e.g. "35分钟 | 兴隆台站下车".
     */
    public static String getBusPathDestion(BusPath busPath) {
        if (busPath == null) {
            return "";
        }
        String station = "";
        for (BusStep step : busPath.getSteps()) {
            // The last step with an arrival stop wins. With none, the text is just "下车".
            RouteBusLineItem line = step.getBusLine();
            if (line != null && line.getArrivalBusStation() != null) {
                station = line.getArrivalBusStation().getBusStationName();
            }
        }
        return getFriendlyTime((int) busPath.getDuration()) + " | " + station + "下车";
    }

    static String getFriendlyTime(int second) {
        if (second >= 3600) {
            // e.g. 5430 seconds gives "1小时30分钟". Seconds left over below a minute are dropped.
            return second / 3600 + "小时" + second % 3600 / 60 + "分钟";
        }
        // Under a minute still shows "1分钟", and 150 seconds gives "2分钟".
        return Math.max(1, second / 60) + "分钟";
    }

    static String getFriendlyLength(int meter) {
        if (meter >= 1000) {
            // One decimal place, e.g. 8200 gives "8.2公里". The default locale decides the decimal
            // mark.
            return String.format("%.1f公里", meter / 1000f);
        }
        return meter + "米";
    }
}
