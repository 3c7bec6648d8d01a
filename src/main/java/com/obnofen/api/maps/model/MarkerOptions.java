/*
 * Chainable marker settings in which each setter returns this so calls can be strung together;
 * getters expose the stored values.
 */
package com.obnofen.api.maps.model;

import java.util.ArrayList;
import java.util.List;

/**
 * Marker 的参数集合。未设置图标时使用默认图标（由 KMarkerOptions 补上）。
 */
public final class MarkerOptions {
	private float anchorU = 0.5f;
	private float anchorV = 1.0f;
	/**
	 * Stays null until an icon or a non-empty icon list is given. A null icon or an empty list
	 * leaves the current value untouched.
	 */
	private ArrayList<BitmapDescriptor> icons = null;
	private boolean draggable = false;
	private boolean flat = false;
	/**
	 * animatesDrop and the info-window offsets have getters but no setters here, so they keep
	 * these defaults.
	 */
	private boolean animatesDrop = false;
	private boolean visible = true;
	/**
	 * No range check is made, so any int given to period is stored.
	 */
	private int period = 50;
	private int infoWindowOffsetX = 0;
	private int infoWindowOffsetY = 0;
	/**
	 * position has no default and stays null until position() is called.
	 */
	private LatLng position;
	private String snippet = null;
	private String title = null;
	private float zIndex = 0f;
	private float rotateAngle = 0.0f;

	public MarkerOptions position(LatLng position) {
		this.position = position;
		return this;
	}

	public LatLng getPosition() {
		return position;
	}

	/**
	 * Both values are stored as given, without clamping.
	 */
	public MarkerOptions anchor(float u, float v) {
		this.anchorU = u;
		this.anchorV = v;
		return this;
	}

	public float getAnchorU() {
		return anchorU;
	}

	public float getAnchorV() {
		return anchorV;
	}

	public MarkerOptions icon(BitmapDescriptor icon) {
		if (icon != null) {
			// A single icon replaces any earlier list with a new one-element list.
			this.icons = new ArrayList<BitmapDescriptor>();
			this.icons.add(icon);
		}
		return this;
	}

	public MarkerOptions icons(List<BitmapDescriptor> icons) {
		if (icons != null && icons.size() > 0) {
			// Copies the caller's list, so later changes to it do not reach these options.
			// getIcons returns this internal list itself.
			this.icons = new ArrayList<BitmapDescriptor>(icons);
		}
		return this;
	}

	public ArrayList<BitmapDescriptor> getIcons() {
		return icons;
	}

	public MarkerOptions draggable(boolean draggable) {
		this.draggable = draggable;
		return this;
	}

	public boolean isDraggable() {
		return draggable;
	}

	public MarkerOptions setFlat(boolean flat) {
		this.flat = flat;
		return this;
	}

	public boolean isFlat() {
		return flat;
	}

	public boolean isAnimatesDrop() {
		return animatesDrop;
	}

	public MarkerOptions visible(boolean visible) {
		this.visible = visible;
		return this;
	}

	public boolean isVisible() {
		return visible;
	}

	public MarkerOptions period(int period) {
		this.period = period;
		return this;
	}

	public int getPeriod() {
		return period;
	}

	public int getInfoWindowOffsetX() {
		return infoWindowOffsetX;
	}

	public int getInfoWindowOffsetY() {
		return infoWindowOffsetY;
	}

	public MarkerOptions title(String title) {
		this.title = title;
		return this;
	}

	public String getTitle() {
		return title;
	}

	public MarkerOptions snippet(String snippet) {
		this.snippet = snippet;
		return this;
	}

	public String getSnippet() {
		return snippet;
	}

	public MarkerOptions zIndex(float zIndex) {
		this.zIndex = zIndex;
		return this;
	}

	public float getZIndex() {
		return zIndex;
	}

	public MarkerOptions rotateAngle(float rotateAngle) {
		this.rotateAngle = rotateAngle;
		return this;
	}

	public float getRotateAngle() {
		return rotateAngle;
	}
}
