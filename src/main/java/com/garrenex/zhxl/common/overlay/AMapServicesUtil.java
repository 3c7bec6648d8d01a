/*
 * Converts coordinates between the map library's LatLng and the search library's LatLonPoint,
 * copying latitude and longitude one to one; the overlay uses the list form to turn search
 * polylines into drawable points.
 */
package com.garrenex.zhxl.common.overlay;

import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.LatLonPoint;

import java.util.ArrayList;
import java.util.List;

/**
 * Converts between the map's LatLng and the search service's LatLonPoint.
 */
public class AMapServicesUtil {

    public static LatLonPoint convertToLatLonPoint(LatLng latLng) {
        return new LatLonPoint(latLng.latitude, latLng.longitude);
    }

    static LatLng convertToLatLng(LatLonPoint point) {
        return new LatLng(point.getLatitude(), point.getLongitude());
    }

    static List<LatLng> convertArrList(List<LatLonPoint> points) {
        List<LatLng> list = new ArrayList<>();
        // A null list gives an empty list, so callers can test isEmpty() or size() directly.
        if (points != null) {
            for (LatLonPoint point : points) {
                list.add(convertToLatLng(point));
            }
        }
        return list;
    }
}
