/*
 * Rebuilds KLatLng objects from a Parcel by reading two doubles, latitude first and then
 * longitude, so whatever wrote the Parcel must write them in that order.
 */
package com.obnofen.internal.mapcore;

import android.os.Parcel;
import android.os.Parcelable;

import com.obnofen.internal.maps.model.KLatLng;

public class LatLngCreator implements Parcelable.Creator<KLatLng> {
    public static final int CONTENT_DESCRIPTION = 0;

    public LatLngCreator() {
    }

	@Override
	public KLatLng createFromParcel(Parcel in) {
		double latitude = in.readDouble();
		double longitude = in.readDouble();

		return new KLatLng(latitude, longitude);
	}

	@Override
	public KLatLng[] newArray(int size) {
		return new KLatLng[size];
	}
}
