/*
 * Holds a camera state of target, zoom, tilt and bearing, plus an internal KCameraPosition built
 * from the same values in the constructor. The public fields are final, and a null target is
 * replaced by (0, 0). equals and hashCode compare every field, including the internal copy. A
 * Parcel carries only the four public values, and CREATOR passes them back through the
 * constructor, so the internal copy is rebuilt rather than stored.
 */
package com.obnofen.api.maps.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.obnofen.internal.maps.model.KCameraPosition;
import com.obnofen.internal.maps.model.KLatLng;

/**
 * 表示地图的摄像机
 */

final public class CameraPosition implements Parcelable {
	KCameraPosition kCameraPosition;

	public final LatLng target;
	public final float zoom;
	public final float tilt;
	public final float bearing;

	public CameraPosition(LatLng target, float zoom, float tilt, float bearing) {
		// Reassigning the parameter makes both the field and the KLatLng use the (0, 0) default.
		target = (target == null) ? (new LatLng(0.0, 0.0)) : target;
		this.target = target;
		this.zoom = zoom;
		this.tilt = tilt;
		this.bearing = bearing;
		kCameraPosition = new KCameraPosition(new KLatLng(target.latitude, target.longitude), zoom, tilt, bearing);
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		// floatToIntBits makes NaN equal to NaN and keeps 0.0f apart from -0.0f; equals uses the
		// same test, so the two stay consistent.
		result = prime * result + Float.floatToIntBits(bearing);
		result = prime * result + ((kCameraPosition == null) ? 0 : kCameraPosition.hashCode());
		result = prime * result + ((target == null) ? 0 : target.hashCode());
		result = prime * result + Float.floatToIntBits(tilt);
		result = prime * result + Float.floatToIntBits(zoom);

		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (obj == null) {
			return false;
		}
		if (getClass() != obj.getClass()) {
			return false;
		}
		CameraPosition other = (CameraPosition) obj;
		if (Float.floatToIntBits(bearing) != Float.floatToIntBits(other.bearing)) {
			return false;
		}
		if (kCameraPosition == null) {
			if (other.kCameraPosition != null) {
				return false;
			}
		} else if (!kCameraPosition.equals(other.kCameraPosition)) {
			return false;
		}
		if (target == null) {
			if (other.target != null) {
				return false;
			}
		} else if (!target.equals(other.target)) {
			return false;
		}
		if (Float.floatToIntBits(tilt) != Float.floatToIntBits(other.tilt)) {
			return false;
		}
		if (Float.floatToIntBits(zoom) != Float.floatToIntBits(other.zoom)) {
			return false;
		}

		return true;
	}

	@Override
	public String toString() {
		return String.format("{target=%s,bearing=%s,tilt=%s,zoom=%s}", this.target, this.bearing, this.tilt,
				this.zoom);
	}

	@Override
	public int describeContents() {
		return 0;// 描述文件内容的接口，基本不用管
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// writeValue also records the type, which readValue in createFromParcel needs. The
		// bearing, tilt, zoom order that follows must match the reads there.
		dest.writeValue(target);
		dest.writeFloat(bearing);
		dest.writeFloat(tilt);
		dest.writeFloat(zoom);
	}

	public static final Creator<CameraPosition> CREATOR = new Creator<CameraPosition>() {
		@Override
		public CameraPosition createFromParcel(Parcel in) {

			ClassLoader cl = LatLng.class.getClassLoader();
			LatLng target = (LatLng) in.readValue(cl);

			float bearing = in.readFloat();
			float tilt = in.readFloat();
			float zoom = in.readFloat();

			// The values are read as bearing, tilt, zoom, but the constructor takes zoom, tilt,
			// bearing, so the arguments are passed in reversed order.
			return new CameraPosition(target, zoom, tilt, bearing);
		}

		@Override
		public CameraPosition[] newArray(int size) {

			return new CameraPosition[size];
		}

	};
}
