package com.obnofen.api.maps;

import com.obnofen.api.maps.model.CameraPosition;
import com.obnofen.api.maps.model.LatLng;
import com.obnofen.api.maps.model.LatLngBounds;
import com.obnofen.internal.maps.KCameraUpdate;
import com.obnofen.internal.maps.KCameraUpdateFactory;
import com.obnofen.internal.maps.model.KLatLng;

/**
 * Builds each camera change by calling the internal factory and wrapping its result in a
 * CameraUpdate, so callers see only public types. LatLng arguments are converted to the internal
 * KLatLng first, while bounds and camera positions are passed through as they are.
 */
public final class CameraUpdateFactory {
    public static CameraUpdate changeLatLng(LatLng value) {
        KCameraUpdate update = KCameraUpdateFactory.changeLatLng(new KLatLng(value));
        return new CameraUpdate(update);
    }

    public static CameraUpdate changeBearing(float value) {
        KCameraUpdate update = KCameraUpdateFactory.changeBearing(value);
        return new CameraUpdate(update);
    }

    public static CameraUpdate changeTilt(float value) {
        KCameraUpdate update = KCameraUpdateFactory.changeTilt(value);
        return new CameraUpdate(update);
    }

    /**
     * zoomIn and zoomOut take no amount; the internal factory decides the step size.
     */
    public static CameraUpdate zoomIn() {
        KCameraUpdate update = KCameraUpdateFactory.zoomIn();
        return new CameraUpdate(update);
    }

    public static CameraUpdate zoomOut() {
        KCameraUpdate update = KCameraUpdateFactory.zoomOut();
        return new CameraUpdate(update);
    }

    public static CameraUpdate zoomTo(float value) {
        KCameraUpdate update = KCameraUpdateFactory.zoomTo(value);
        return new CameraUpdate(update);
    }

    /**
     * Sets target and zoom in one update, rather than two separate updates from changeLatLng and
     * zoomTo.
     */
    public static CameraUpdate newLatLngZoom(LatLng value, float zoom) {
        KCameraUpdate update = KCameraUpdateFactory.newLatLngZoom(new KLatLng(value), zoom);
        return new CameraUpdate(update);
    }

    public static CameraUpdate newLatLngBounds(LatLngBounds bounds, int left, int right, int top, int bottom) {
        // The padding values keep the same left, right, top, bottom order in the internal call.
        KCameraUpdate update = KCameraUpdateFactory.newLatLngBounds(bounds, left, right, top, bottom);
        return new CameraUpdate(update);
    }

    /**
     * The public CameraPosition is handed over without conversion, unlike the LatLng-based
     * methods.
     */
    public static CameraUpdate newCameraPosition(CameraPosition position) {
        KCameraUpdate update = KCameraUpdateFactory.newCameraPosition(position);
        return new CameraUpdate(update);
    }
}
