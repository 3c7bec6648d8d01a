/*
 * Describes a pending map camera move as a target KCameraPosition (target point, zoom, tilt,
 * bearing) plus a bit mask of which of those four parts the move should apply. The mask starts
 * with all four bits set, KCameraUpdateFactory narrows it, and the isUpdate methods test it.
 * Targets come from a given position, from the map's current state read through MapCore, or from a
 * bounds fit computed by MapCore.OverviewMapEx.
 */
package com.obnofen.internal.maps;

import com.obnofen.api.maps.model.CameraPosition;
import com.obnofen.api.maps.model.LatLngBounds;
import com.obnofen.internal.driver.base.MapTool;
import com.obnofen.internal.mapcore.KFloat;
import com.obnofen.internal.mapcore.KGEOCOORD;
import com.obnofen.internal.mapcore.MapCore;
import com.obnofen.internal.maps.model.KCameraPosition;
import com.obnofen.internal.maps.model.KLatLng;

public class KCameraUpdate {

    /**
     * There is one bit per camera part, and Camera_Update_All is the OR of all four:
     * 0x01|0x02|0x04|0x08 = 0x0F.
     */
    public final static byte Camera_Update_LatLng_Only = 0x01;
    public final static byte Camera_Update_Zoom_Only = 0x02;
    public final static byte Camera_Update_Tilt_Only = 0x04;
    public final static byte Camera_Update_Bearing_Only = 0x08;
    public final static byte Camera_Update_All = 0x0F;

    /**
     * Defaults to all parts. Narrowing it with &= keeps only the wanted bits, e.g. 0x0F & 0x08 =
     * 0x08 for bearing only.
     */
    public byte m_byUpdateType = KCameraUpdate.Camera_Update_All;
    public KCameraPosition targetPosition;

    /**
     * True only when all four bits are set, not when just any of them is.
     */
    public boolean isUpdateAll() {
        return (m_byUpdateType & Camera_Update_All) == Camera_Update_All;
    }

    public boolean isUpdateBearing() {
        return (m_byUpdateType & Camera_Update_Bearing_Only) == Camera_Update_Bearing_Only;
    }

    public boolean isUpdateTilt() {
        return (m_byUpdateType & Camera_Update_Tilt_Only) == Camera_Update_Tilt_Only;
    }

    public boolean isUpdateZoom() {
        return (m_byUpdateType & Camera_Update_Zoom_Only) == Camera_Update_Zoom_Only;
    }

    public boolean isUpdateLatLng() {
        return (m_byUpdateType & Camera_Update_LatLng_Only) == Camera_Update_LatLng_Only;
    }

    /**
     * Copies the four fields into a new KCameraPosition, so assigning targetPosition's fields
     * later leaves the caller's object unchanged.
     */
    public KCameraUpdate(KCameraPosition kCameraPosition) {
        targetPosition = new KCameraPosition(kCameraPosition.target,
                kCameraPosition.zoom, kCameraPosition.tilt,
                kCameraPosition.bearing);
    }

    public KCameraUpdate(CameraPosition kCameraPosition) {
        targetPosition = new KCameraPosition(
                new KLatLng(kCameraPosition.target), kCameraPosition.zoom,
                kCameraPosition.tilt, kCameraPosition.bearing);
    }

    /**
     * Starts from the map's current camera, so a factory that then changes one part still carries
     * the live values for the others.
     */
    public KCameraUpdate() {
        targetPosition = getCurrentCameraPosition();
    }

    public KCameraUpdate(LatLngBounds bounds, int width,
                         int height, int paddding) {
        targetPosition = getCameraPosition(bounds, width,
                height, paddding);
    }

    /**
     * A null bounds, or a bounds missing either corner, falls back to the current camera instead
     * of calling OverviewMapEx.
     */
    public KCameraUpdate(LatLngBounds bounds, int edgePaddingLeft,
                         int edgePaddingTop, int edgePaddingRight, int edgePaddingBottom) {
        if (bounds == null || bounds.northeast == null || bounds.southwest == null) {
            targetPosition = getCurrentCameraPosition();
        } else {
            targetPosition = getCameraPosition(bounds,
                    edgePaddingLeft, edgePaddingTop, edgePaddingRight, edgePaddingBottom);
        }
    }

    private KCameraPosition getCameraPosition(
            LatLngBounds bounds, int width, int height,
            int padding) {
        return MapCore.OverviewMapEx(bounds, width, height, padding);
    }

    private KCameraPosition getCameraPosition(
            LatLngBounds bounds, int edgePaddingLeft,
            int edgePaddingTop, int edgePaddingRight, int edgePaddingBottom) {
        return MapCore.OverviewMapEx(
                bounds, edgePaddingLeft, edgePaddingTop,
                edgePaddingRight, edgePaddingBottom);
    }

    /**
     * Reads the center, scale level, rotate angle and pitch angle from MapCore through
     * out-parameters. The center's long coordinates become doubles via MapTool.longToDouble; the
     * scale level becomes zoom, rotation becomes bearing and pitch becomes tilt.
     */
    private KCameraPosition getCurrentCameraPosition() {
        KGEOCOORD centerGEO = new KGEOCOORD();
        MapCore.GetMapCenter(centerGEO);
        KLatLng center = new KLatLng(
                MapTool.longToDouble(centerGEO.lLatitude),
                MapTool.longToDouble(centerGEO.lLongitude));
        KFloat scale = new KFloat(0.0f);
        MapCore.GetMapScaleLevel(scale);
        KFloat angle = new KFloat(0.0f);
        MapCore.GetConfiguration(MapCore.NE_MapParam_Object.NE_Map_RotateAngle.value(), angle);
        KFloat pitch = new KFloat(0.0f);
        MapCore.GetConfiguration(MapCore.NE_MapParam_Object.NE_Map_PitchAngle.value(), pitch);
        float bearing = angle.FloatVal();
        float tile = pitch.FloatVal();
        return new KCameraPosition(center, scale.FloatVal(),
                tile, bearing);
    }
}
