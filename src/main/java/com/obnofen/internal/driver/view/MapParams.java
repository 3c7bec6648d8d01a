/*
 * Holds one snapshot of the map view's centre, zoom level, rotation, pitch, style id and screen
 * translation. The package-private copy constructor copies the centre via clone and the
 * translation into a new PointF, which keeps a gesture-start snapshot independent. The getters and
 * setters pass the objects themselves, so changing a returned KLatLng or PointF changes this
 * MapParams.
 */
package com.obnofen.internal.driver.view;

import android.graphics.PointF;

import com.obnofen.internal.maps.model.KLatLng;

/**
 * 制图参数：中心点、级别、旋转角、俯仰角、样式与平移
 */
public class MapParams {
	private KLatLng latlon = new KLatLng();
	private float level;
	private float rotation;
	private float pitch;
	private String styleId;
	private PointF translation = new PointF();

	public MapParams() {
	}

	MapParams(MapParams other) {
		this.latlon = other.latlon.clone();
		this.level = other.level;
		this.rotation = other.rotation;
		this.pitch = other.pitch;
		this.styleId = other.styleId;
		this.translation = new PointF(other.translation.x, other.translation.y);
	}

	public KLatLng getLatlon() {
		return latlon;
	}

	public void setLatlon(KLatLng latlon) {
		this.latlon = latlon;
	}

	public float getLevel() {
		return level;
	}

	public void setLevel(float level) {
		this.level = level;
	}

	public float getRotation() {
		return rotation;
	}

	public void setRotation(float rotation) {
		this.rotation = rotation;
	}

	public float getPitch() {
		return pitch;
	}

	public void setPitch(float pitch) {
		this.pitch = pitch;
	}

	public void setStyleId(String styleId) {
		this.styleId = styleId;
	}

	public PointF getTranslation() {
		return translation;
	}

	public void setTranslation(PointF translation) {
		this.translation = translation;
	}
}
