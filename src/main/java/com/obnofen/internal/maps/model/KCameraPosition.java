/*
 * Camera state made of a target, zoom, tilt and bearing. It compares by value and converts to the
 * public CameraPosition. The default constructor gives target (0, 0), zoom 2, and tilt and bearing
 * of 0.
 */
package com.obnofen.internal.maps.model;

import com.obnofen.api.maps.model.CameraPosition;

public class KCameraPosition {
	public float bearing;

	public KLatLng target;

	public float zoom;
	public float tilt;
	
	public KCameraPosition(KLatLng target, float zoom, float tilt, float bearing) {
		this.bearing = bearing;
		this.tilt = tilt;
		this.zoom = zoom;
		// The target is copied, so later changes to the caller's KLatLng do not move this camera.
		this.target = new KLatLng(target);
	}
	

	public KCameraPosition() {
		this.bearing = 0.f;
		target = new KLatLng(0.0, 0.0);
		this.zoom = 2;
		this.tilt = 0.f;
	}
	
	@Override
	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		if (o == null) {
			return false;
		}
		if (!(o instanceof KCameraPosition)) {
			return false;
		}
		KCameraPosition other = (KCameraPosition) o;
		// A null target on either side makes two different instances unequal, even when both
		// targets are null.
		if (target == null || other.target == null) {
			return false;
		}
		if (!target.equals(other.target)) {
			return false;
		}
		// Float.compare treats NaN as equal to NaN and 0.0 as different from -0.0.
		if (Float.compare(this.bearing, other.bearing) != 0) {
			return false;
		}
		if (Float.compare(this.zoom, other.zoom) != 0) {
			return false;
		}
		if (Float.compare(this.tilt, other.tilt) != 0) {
			return false;
		}

		return true;
	}
	
	public CameraPosition toCameraPosition(){
		return new CameraPosition(target.toLatLng(), zoom, tilt, bearing);
	}
}
