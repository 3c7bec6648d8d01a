/*
 * Exposes map options as chained setters that return this, plus getters that read the same state
 * back. Gesture, compass, control and logo values are delegated to a shared KUiSettings, while map
 * type goes straight into the native MapCore configuration as the NE_Map_Theme parameter.
 */
package com.obnofen.internal.maps;

import com.obnofen.internal.mapcore.KFloat;
import com.obnofen.internal.mapcore.MapCore;
import com.obnofen.internal.maps.model.KCameraPosition;

/**
 * 地图配置选项
 *
 */
public class KMapOptions {

	/**
	 * Must be set through setUiSettings before any delegating getter or setter is called, since
	 * they dereference it with no null check.
	 */
	private KUiSettings uiSettings;

	public KMapOptions camera(KCameraPosition position) {
		return this;
	}

	public KMapOptions compassEnabled(boolean enabled) {
		uiSettings.setCompassEnabled(enabled);
		return this;
	}

	public KCameraPosition getCamera() {
		return null;
	}

	public boolean getCompassEnabled() {
		return this.uiSettings.isCompassEnabled();
	}

	public int getLogoPosition() {
		return this.uiSettings.getLogoPosition();
	}

	/**
	 * Reads the theme back from MapCore as a float and truncates it to int, so a stored 2.0
	 * returns 2; it reflects the engine's setting rather than any field here.
	 */
	public int getMapType() {
		KFloat val = new KFloat(0);
		MapCore.GetConfiguration(MapCore.NE_MapParam_Object.NE_Map_Theme.value(), val);
		return (int)val.FloatVal();
	}

	public boolean getRotateGesturesEnabled() {
		return uiSettings.isRotateGesturesEnabled();
	}

	public boolean getScaleControlsEnabled() {
		return uiSettings.isScaleControlsEnabled();
	}

	public boolean getScrollGesturesEnabled() {
		return uiSettings.isScrollGesturesEnabled();
	}

	public boolean getTiltGesturesEnabled() {
		return uiSettings.isTiltGesturesEnabled();
	}

	public boolean getAllGesturesEnabled() {
		return uiSettings.getAllGesturesEnabled();
	}

	public boolean getZOrderOnTop() {
		return false;
	}

	public boolean getZoomControlsEnabled() {
		return this.uiSettings.isZoomControlsEnabled();
	}

	public boolean getZoomGesturesEnabled() {
		return this.uiSettings.isZoomGesturesEnabled();
	}

	public KMapOptions logoPosition(int position) {
		uiSettings.setLogoPosition(position);
		return this;
	}

	/**
	 * Writes into MapCore at once, so the theme reaches the engine when this is called.
	 */
	public KMapOptions mapType(int type) {
		MapCore.SetConfiguration(MapCore.NE_MapParam_Object.NE_Map_Theme, type);
		return this;
	}

	public KMapOptions rotateGesturesEnabled(boolean enabled) {
		this.uiSettings.setRotateGesturesEnabled(enabled);
		return this;
	}

	public KMapOptions scaleControlsEnabled(boolean enabled) {
		this.uiSettings.setScaleControlsEnabled(enabled);
		return this;
	}

	public KMapOptions scrollGesturesEnabled(boolean enabled) {
		this.uiSettings.setScrollGesturesEnabled(enabled);
		return this;
	}

	public KMapOptions tiltGesturesEnabled(boolean enabled) {
		this.uiSettings.setTiltGesturesEnabled(enabled);
		return this;
	}

	public KMapOptions zOrderOnTop(boolean value) {
		return this;
	}

	public KMapOptions zoomControlsEnabled(boolean enabled) {
		this.uiSettings.setZoomControlsEnabled(enabled);
		return this;
	}

	public KMapOptions zoomGesturesEnabled(boolean enabled) {
		this.uiSettings.setZoomGesturesEnabled(enabled);
		return this;
	}


	/**
	 * Keeps the reference it is given, so later chained setters change that same settings object;
	 * KMapView passes the map's own settings here.
	 */
	public void setUiSettings(KUiSettings uiSettings) {
		this.uiSettings = uiSettings;
	}

}
