/*
 * Draws one bus path from a route search onto the map and can take it off again. The constructor
 * only stores its inputs. addToMap walks the path's steps in order, adding start and end markers,
 * a grey polyline per walking step and a blue polyline plus boarding marker per bus ride, and
 * records every drawn point in mPoints. zoomToBusSpan frames those points, so it does nothing
 * until addToMap has run. removeFromMap removes every marker and polyline and empties all lists,
 * after which addToMap can draw the path again.
 */
package com.garrenex.zhxl.common.overlay;

import android.content.Context;
import android.graphics.Color;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.BusPath;
import com.amap.api.services.route.BusStep;
import com.amap.api.services.route.WalkStep;

import java.util.ArrayList;
import java.util.List;

/**
 * Draws one bus path on the map: start and end markers, walking parts as grey lines, bus rides as
 * blue lines with a marker at each boarding stop (node icons).
 */
public class BusRouteOverlay {
    private final Context mContext;
    private final AMap mAMap;
    private final BusPath mBusPath;
    private final LatLng mStart;
    private final LatLng mTarget;
    /**
     * Boarding-stop markers only; setNodeIconVisibility toggles these, while the start and end
     * markers in mEndMarkers stay shown.
     */
    private final List<Marker> mMarkers = new ArrayList<>();
    private final List<Marker> mEndMarkers = new ArrayList<>();
    private final List<Polyline> mPolylines = new ArrayList<>();
    /**
     * Every point that went onto the map, start and target included; zoomToBusSpan builds its
     * bounds from these.
     */
    private final List<LatLng> mPoints = new ArrayList<>();
    /**
     * Kept so that markers created later by addToMap start with the visibility last set.
     */
    private boolean mNodeIconVisible = true;

    public BusRouteOverlay(Context context, AMap aMap, BusPath busPath, LatLonPoint start, LatLonPoint target) {
        mContext = context;
        mAMap = aMap;
        mBusPath = busPath;
        mStart = AMapServicesUtil.convertToLatLng(start);
        mTarget = AMapServicesUtil.convertToLatLng(target);
    }

    public void setNodeIconVisibility(boolean visible) {
        mNodeIconVisible = visible;
        for (Marker marker : mMarkers) {
            marker.setVisible(visible);
        }
    }

    public void removeFromMap() {
        for (Marker marker : mMarkers) {
            marker.remove();
        }
        for (Marker marker : mEndMarkers) {
            marker.remove();
        }
        for (Polyline polyline : mPolylines) {
            polyline.remove();
        }
        mMarkers.clear();
        mEndMarkers.clear();
        mPolylines.clear();
        mPoints.clear();
    }

    public void addToMap() {
        // The start goes in first so the camera bounds include it even when the path has no
        // drawable line.
        mPoints.add(mStart);
        mEndMarkers.add(mAMap.addMarker(new MarkerOptions().position(mStart).title("起点")
                .icon(BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_GREEN))));
        for (BusStep step : mBusPath.getSteps()) {
            if (step.getWalk() != null && step.getWalk().getSteps() != null) {
                for (WalkStep walkStep : step.getWalk().getSteps()) {
                    addLine(AMapServicesUtil.convertArrList(walkStep.getPolyline()), Color.GRAY);
                }
            }
            if (step.getBusLine() != null) {
                List<LatLng> line = AMapServicesUtil.convertArrList(step.getBusLine().getPolyline());
                // The marker sits on the first point of the ride's polyline, taken as the boarding
                // stop; a ride without polyline points gets no marker, and addLine below skips it
                // too.
                if (!line.isEmpty()) {
                    Marker node = mAMap.addMarker(new MarkerOptions().position(line.get(0))
                            .title(step.getBusLine().getBusLineName())
                            .icon(BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_AZURE)));
                    node.setVisible(mNodeIconVisible);
                    mMarkers.add(node);
                }
                addLine(line, Color.BLUE);
            }
        }
        mPoints.add(mTarget);
        mEndMarkers.add(mAMap.addMarker(new MarkerOptions().position(mTarget).title("终点")
                .icon(BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_RED))));
    }

    private void addLine(List<LatLng> points, int color) {
        // A line needs two points; shorter point lists are neither drawn nor counted in the camera
        // bounds.
        if (points.size() < 2) {
            return;
        }
        mPoints.addAll(points);
        mPolylines.add(mAMap.addPolyline(new PolylineOptions().addAll(points).color(color).width(12)));
    }

    /**
     * Moves the camera so the whole path shows above a bottom padding of {@code padding} pixels
     * (the part of the screen the step sheet covers).
     */
    public void zoomToBusSpan(int padding) {
        if (mPoints.isEmpty()) {
            return;
        }
        LatLngBounds.Builder builder = LatLngBounds.builder();
        for (LatLng point : mPoints) {
            builder.include(point);
        }
        // The margin is a tenth of the screen width on every side, e.g. 108 px on a 1080 px wide
        // screen; the bottom also adds padding, so padding 600 gives a bottom inset of 708 px.
        int margin = mContext.getResources().getDisplayMetrics().widthPixels / 10;
        mAMap.animateCamera(CameraUpdateFactory.newLatLngBoundsRect(builder.build(), margin, margin, margin, padding + margin));
    }
}
