/*
 * Immutable record of a map feature's name, coordinate and id, stored as given without checks.
 */
package com.obnofen.api.maps.model;

/**
 * 地图要素（POI）：名称、位置与编号
 */
public class Poi {
	public final String name;
	public final LatLng coordinate;
	public final String poiid;

	public Poi(String name, LatLng coordinate, String poiid) {
		this.name = name;
		this.coordinate = coordinate;
		this.poiid = poiid;
	}
}
