/*
 * Immutable latitude and longitude pair with value equality and Parcelable support. Both doubles
 * are written and read in the same order, latitude first.
 */
package com.obnofen.api.maps.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 位置经纬信息（对外公开的经纬度类型，与内部的 KLatLng 同一布局）
 */
public final class LatLng implements Parcelable {
	/**
	 * 纬度（latitude）
	 */
	public final double latitude;
	/**
	 * 经度（longitude）
	 */
	public final double longitude;

	public LatLng(double latitude, double longitude) {
		this.latitude = latitude;
		this.longitude = longitude;
	}

	@Override
	public int hashCode() {
		// Mixes the raw bit patterns of both doubles, then folds the 64-bit result into an int.
		// Because equals uses Double.compare, 0.0 and -0.0 differ in both.
		long bits = Double.doubleToLongBits(latitude) * 31 + Double.doubleToLongBits(longitude);
		return (int) (bits ^ (bits >>> 32));
	}

	@Override
	public boolean equals(Object obj) {
		if (!(obj instanceof LatLng))
			return false;
		LatLng other = (LatLng) obj;
		// Double.compare treats NaN as equal to itself and 0.0 as different from -0.0, which keeps
		// equals consistent with the bit-based hash.
		return Double.compare(latitude, other.latitude) == 0
				&& Double.compare(longitude, other.longitude) == 0;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel out, int flags) {
		out.writeDouble(this.latitude);
		out.writeDouble(this.longitude);
	}

	public static final Parcelable.Creator<LatLng> CREATOR = new Parcelable.Creator<LatLng>() {
		@Override
		public LatLng createFromParcel(Parcel in) {
			// Reads in the order writeToParcel wrote; swapping these two lines would swap the
			// coordinates.
			double latitude = in.readDouble();
			double longitude = in.readDouble();
			return new LatLng(latitude, longitude);
		}

		@Override
		public LatLng[] newArray(int size) {
			return new LatLng[size];
		}
	};
}
