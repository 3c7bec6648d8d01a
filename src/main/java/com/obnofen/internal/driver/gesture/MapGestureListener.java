/*
 * Callbacks for map gestures: raw touches, clicks at screen points, long clicks given as KLatLng,
 * map parameter changes, info-layer refreshes, and gesture start and end.
 */
package com.obnofen.internal.driver.gesture;

import android.graphics.Point;
import android.view.MotionEvent;

import com.obnofen.internal.driver.view.MapParams;
import com.obnofen.internal.maps.model.KLatLng;

public interface MapGestureListener {
	void onMapChanged(MapParams param);
	void onMapTouch(MotionEvent event);
	void onMapClick(Point point);
	void onMapLongClick(KLatLng p);
	void onRefreshInfoLayer();
	void onGestureStart();
	void onGestureEnd();
	
}
