/*
 * Mutable latitude/longitude pair in degrees. It converts to and from the API LatLng and writes
 * latitude then longitude to a Parcel. meterToGeoUnit turns a distance in meters into degrees at a
 * given point by measuring how many meters one degree spans there, using an ellipsoid distance
 * approximation. equals compares both coordinates exactly with Double.compare.
 */
package com.obnofen.internal.maps.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.obnofen.api.maps.model.LatLng;

/**
 * 位置经纬信息
 */
public class KLatLng implements Parcelable,
		Cloneable {
	/**
	 * 经度（longitude）
	 */
	public double longitude;
/**
 * 纬度（latitude）
 */
	public double latitude;

	public KLatLng() {
		this.longitude = 0.0D;
		this.latitude = 0.0D;
	}

	/**
	 * Arguments are latitude first, then longitude, which is the reverse of the field order.
	 */
	public KLatLng(double latitude,double longitude) {
		this.longitude = longitude;
		this.latitude = latitude;
	}

	public KLatLng(KLatLng latlng) {
		this.longitude = latlng.longitude;
		this.latitude = latlng.latitude;
	}

	public KLatLng(LatLng latlng) {
		this.longitude = latlng.longitude;
		this.latitude = latlng.latitude;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	public void setLongitude(double longitude) {
		this.longitude = longitude;
	}

	public void setLatitude(double latitude) {
		this.latitude = latitude;
	}
	
	/**
	 * Returns an independent copy built through the latitude-first constructor.
	 */
	public KLatLng clone(){
		return new KLatLng(this.latitude, this.longitude);
	}
	
	/**
	 * A constant hash keeps hashing consistent with equals for every value, since equal objects
	 * always get the same hash.
	 */
	@Override
	public int hashCode() {
		return 0;
	}

	@Override
	public boolean equals(Object obj) {
		if (obj == null)
			return false;
		if (!(obj instanceof KLatLng))
			return false;
		KLatLng otherObj = (KLatLng) obj;
		return Double.compare(longitude, otherObj.longitude) == 0
				&& Double.compare(latitude, otherObj.latitude) == 0;
	}
	
	
	/**
	 * Orders by longitude, then by latitude. For example, (lat 5, lon 2) against (lat 1, lon 3)
	 * gives -1 because 2 < 3, and equal longitudes fall back to latitude.
	 */
	public int compareTo(Object another) {
		KLatLng p = (KLatLng) another;
		if (this.equals(another)) {
			return 0;
		}

		if (this.longitude < p.longitude) {
			return -1;
		}

		if (this.longitude == p.longitude && this.latitude < p.latitude) {
			return -1;
		}

		return 1;
	}

	/**
	 * Latitude is written before longitude, so a reader must take the two doubles in that order.
	 */
	@Override
	public void writeToParcel(Parcel out, int start) {
		out.writeDouble(this.latitude);
		out.writeDouble(this.longitude);
	}
	
	/**
	 * 输入米，转换为经纬度单位
	 * 
	 * @param latlng
	 *            经纬度坐标
	 * @param meter
	 *            米
	 * @param isLongitude
	 *            true经度，false纬度
	 */
	public static double meterToGeoUnit(KLatLng latlng,double meter, boolean isLongitude){
		// Measures the meters spanned by one degree step from latlng and divides by it. If one
		// degree of latitude spans about 111000 m, then 500 m becomes about 0.0045 degrees. Near
		// the poles a longitude degree shrinks toward zero, so the result grows very large.
		double unit,tmp;
		if (isLongitude) {
			tmp = calculateSphericalDistance(latlng, new KLatLng(
					latlng.latitude, latlng.longitude + 1));
		}else{
			tmp = calculateSphericalDistance(latlng, new KLatLng(
					latlng.latitude + 1, latlng.longitude));
		}
		unit = meter/tmp;
		return unit;
	}

	// 椭球面距离近似计算（带扁率修正），单位米
	private static double calculateSphericalDistance(KLatLng f, KLatLng s) {
		// Only the same object shortcuts to 0; distinct objects with equal values go through the
		// formula.
		if (f == s)
			return 0;
		// Multiplying by pi/180 gives radians. Negating the longitudes does no harm, because only
		// squared sines and cosines of their half difference are used.
		double dLat1InRad = f.latitude * 0.01745329252;
		double dLong1InRad = f.longitude * -0.01745329252;
		double dLat2InRad = s.latitude * 0.01745329252;
		double dLong2InRad = -0.01745329252 * s.longitude;

		double kEarthRadiusKms = 6378.137;
		double kFlattening = 0.0033528106647474805;
		double kToMeters = 1000.;

		// f7 and f8 are the squared sine and cosine of half the central angle and always add up to
		// 1, so w below is that half angle.
		double latMean = (dLat1InRad + dLat2InRad) / 2;
		double latHalfDiff = (dLat1InRad - dLat2InRad) / 2;
		double longHalfDiff = (dLong1InRad - dLong2InRad) / 2;

		double sinG = Math.sin(latHalfDiff);
		double cosL = Math.cos(longHalfDiff);
		double cosF = Math.cos(latMean);
		double sinL = Math.sin(longHalfDiff);
		double sinF = Math.sin(latMean);
		double cosG = Math.cos(latHalfDiff);

		double f7 = sinG * sinG * cosL * cosL + cosF * cosF * sinL * sinL;
		double f8 = cosG * cosG * cosL * cosL + sinF * sinF * sinL * sinL;
		
		double w = Math.atan2(Math.sqrt(f7), Math.sqrt(f8));
		double r3 = Math.sqrt(f7 * f8) / w * 3;
		
		// Scales the spherical arc length 2 * w * radius in meters by first-order flattening
		// corrections built from r3.
		return w * 2 * kEarthRadiusKms * kToMeters
				* ((r3 - 1) / (f8 * 2) * kFlattening * sinF * sinF * cosG * cosG
						+ 1 - (r3 + 1) / (f7 * 2) * kFlattening * cosF * cosF * sinG * sinG);
	}
	
	public boolean isValidLatlon(){
		return false;
	}
	
	public LatLng toLatLng(){
		return new LatLng(latitude, longitude);
	}
}
