package com.obnofen.api.maps;

import android.graphics.Point;

import com.obnofen.api.maps.model.LatLng;
import com.obnofen.internal.maps.KProjection;
import com.obnofen.internal.maps.model.KLatLng;

/**
 * Converts between screen pixels and LatLng through an internal projection, changing to and from
 * the internal KLatLng on each call.
 */
public class Projection {
    KProjection mKProjection;

    /**
     * The no-argument constructor leaves mKProjection null.
     */
    Projection() {
    }

    Projection(KProjection projection) {
        mKProjection = projection;
    }

    public LatLng fromScreenLocation(Point point) {
        return mKProjection.fromScreenLocation(point).toLatLng();
    }

    public Point toScreenLocation(LatLng latLng) {
        KLatLng kLatLng = new KLatLng(latLng);
        return mKProjection.toScreenLocation(kLatLng);
    }
}
