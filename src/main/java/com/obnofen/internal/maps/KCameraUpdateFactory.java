/*
 * Builds KCameraUpdate objects for common camera moves. The single-part builders start from the
 * current camera through the no-argument KCameraUpdate constructor, overwrite one or two parts of
 * targetPosition, and then AND the mask down to those parts. The newCameraPosition and
 * newLatLngBounds builders keep the full mask. zoomIn and zoomOut step to whole zoom levels
 * through calcZoom, clamped to MapCore's scale range.
 */
package com.obnofen.internal.maps;

import com.obnofen.api.maps.model.CameraPosition;
import com.obnofen.api.maps.model.LatLngBounds;
import com.obnofen.internal.mapcore.MapCore;
import com.obnofen.internal.maps.model.KCameraPosition;
import com.obnofen.internal.maps.model.KLatLng;

public class KCameraUpdateFactory {

    public static KCameraUpdate changeBearing(float bearing) {
        KCameraUpdate kCameraUpdate = new KCameraUpdate();
        kCameraUpdate.targetPosition.bearing = bearing;
        // 0x0F & 0x08 leaves only the bearing bit, so the copied current target, zoom and tilt are
        // still present but flagged as not to be applied.
        kCameraUpdate.m_byUpdateType &= KCameraUpdate.Camera_Update_Bearing_Only;
        return kCameraUpdate;
    }

    public static KCameraUpdate changeLatLng(KLatLng kLatlng) {
        KCameraUpdate kCameraUpdate = new KCameraUpdate();
        kCameraUpdate.targetPosition.target = kLatlng;
        kCameraUpdate.m_byUpdateType &= KCameraUpdate.Camera_Update_LatLng_Only;
        return kCameraUpdate;
    }

    public static KCameraUpdate changeTilt(float tilt) {
        KCameraUpdate kCameraUpdate = new KCameraUpdate();
        kCameraUpdate.targetPosition.tilt = tilt;
        kCameraUpdate.m_byUpdateType &= KCameraUpdate.Camera_Update_Tilt_Only;
        return kCameraUpdate;
    }

    public static KCameraUpdate newCameraPosition(KCameraPosition cameraPosition) {
        return new KCameraUpdate(cameraPosition);
    }

    public static KCameraUpdate newCameraPosition(CameraPosition cameraPosition) {
        return new KCameraUpdate(cameraPosition);
    }

    /**
     * Passes -1 as both width and height to the width, height and padding constructor.
     */
    public static KCameraUpdate newLatLngBounds(LatLngBounds bounds,
                                                int padding) {
        return new KCameraUpdate(bounds, -1, -1, padding);
    }

    public static KCameraUpdate newLatLngBounds(LatLngBounds bounds,
                                                int width, int height, int padding) {
        return new KCameraUpdate(bounds, width, height, padding);
    }

    public static KCameraUpdate newLatLngBounds(LatLngBounds bounds,
                                                int leftpadding, int toppadding,
                                                int rightpadding, int bottompadding) {

        return new KCameraUpdate(bounds, leftpadding, toppadding,
                rightpadding, bottompadding);
    }

    public static KCameraUpdate zoomIn() {
        KCameraUpdate kCameraUpdate = new KCameraUpdate();
        kCameraUpdate.targetPosition.zoom = calcZoom(kCameraUpdate.targetPosition.zoom, true);
        kCameraUpdate.m_byUpdateType &= KCameraUpdate.Camera_Update_Zoom_Only;
        return kCameraUpdate;
    }

    public static KCameraUpdate zoomOut() {
        KCameraUpdate kCameraUpdate = new KCameraUpdate();
        kCameraUpdate.targetPosition.zoom = calcZoom(kCameraUpdate.targetPosition.zoom, false);
        kCameraUpdate.m_byUpdateType &= KCameraUpdate.Camera_Update_Zoom_Only;
        return kCameraUpdate;
    }

    public static KCameraUpdate newLatLngZoom(KLatLng kLatlng, float zoom) {
        KCameraUpdate kCameraUpdate = new KCameraUpdate();

        kCameraUpdate.targetPosition.target = kLatlng;
        kCameraUpdate.targetPosition.zoom = zoom;
        // 0x0F & (0x02 | 0x01) = 0x03, so target and zoom are applied while tilt and bearing are
        // not.
        kCameraUpdate.m_byUpdateType &= (KCameraUpdate.Camera_Update_Zoom_Only | KCameraUpdate.Camera_Update_LatLng_Only);

        return kCameraUpdate;
    }

    public static KCameraUpdate zoomTo(float zoom) {
        KCameraUpdate kCameraUpdate = new KCameraUpdate();
        kCameraUpdate.targetPosition.zoom = zoom;
        kCameraUpdate.m_byUpdateType &= KCameraUpdate.Camera_Update_Zoom_Only;
        return kCameraUpdate;
    }

    /**
     * Returns a whole zoom level as a float, clamped by MapCore.GetMaxScale and
     * MapCore.GetMinScale.
     */
    private static float calcZoom(float zoom, boolean in) {
        if (in) {
            // Adds one and truncates, so 12.7 becomes (int) 13.7 = 13 and 12.0 becomes 13. A
            // result above the max scale returns the max instead.
            int newZoom = (int) (zoom + 1.0);
            int maxScale = MapCore.GetMaxScale();
            if (newZoom <= maxScale) {
                return newZoom;
            } else {
                return maxScale;
            }
        } else { // zoom out
            int newZoom = (int) zoom;
            // A fractional part above 0.1 is simply dropped; otherwise one full level is taken
            // off. For example, 20.05 gives (int) 19.05 = 19, and 20.0 gives 19.
            if (!(zoom - newZoom > 0.1)) {
                newZoom = (int) (zoom - 1.0);
            }
            // otherwise e.g. zoom = 20.5 zooms out to 20

            int minScale = MapCore.GetMinScale();
            // A result below the min scale returns the min scale instead.
            if (newZoom >= minScale) {
                return newZoom;
            } else {
                return minScale;
            }
        }
    }
}
