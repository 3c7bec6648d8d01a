/*
 * Immutable pair of corner points with null-tolerant equality and hashing; the constructor stores
 * the corners as given.
 */
package com.obnofen.api.maps.model;

/**
 * 经纬度矩形区域，由东北角与西南角两个点确定
 */
public final class LatLngBounds {
	/**
	 * 东北角
	 */
	public final LatLng northeast;
	/**
	 * 西南角
	 */
	public final LatLng southwest;

	/**
	 * The north-east corner comes first, as KGroundOverlay passes them.
	 */
	public LatLngBounds(LatLng northeast, LatLng southwest) {
		this.northeast = northeast;
		this.southwest = southwest;
	}

	@Override
	public int hashCode() {
		// A null corner hashes as 0, so bounds with both corners null hash to 0.
		return (northeast == null ? 0 : northeast.hashCode()) * 31
				+ (southwest == null ? 0 : southwest.hashCode());
	}

	@Override
	public boolean equals(Object obj) {
		if (!(obj instanceof LatLngBounds))
			return false;
		LatLngBounds other = (LatLngBounds) obj;
		// Two bounds are equal when each corner is either null in both or equal by LatLng.equals.
		return (northeast == null ? other.northeast == null : northeast.equals(other.northeast))
				&& (southwest == null ? other.southwest == null : southwest.equals(other.southwest));
	}
}
