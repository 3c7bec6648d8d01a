/*
 * Chainable arrow settings. Point calls append, while the other setters replace; the defaults are
 * black, width 10, zIndex 0 and visible.
 */
package com.obnofen.api.maps.model;

import android.graphics.Color;

import java.util.ArrayList;
import java.util.List;

/**
 * 导航箭头的参数：颜色、宽度、层级、可见性与点列
 */
public final class NavigateArrowOptions {
	private int color = Color.BLACK;
	private float width = 10;
	private float zIndex = 0;
	private boolean visible = true;
	/**
	 * The list is created once. add and addAll append in order and never clear, so two add calls
	 * keep both batches.
	 */
	private final List<LatLng> points = new ArrayList<LatLng>();

	/**
	 * Varargs: add(a, b) appends a and then b, and add() appends nothing. A null array throws
	 * NullPointerException in the loop.
	 */
	public NavigateArrowOptions add(LatLng... points) {
		for (LatLng point : points) {
			this.points.add(point);
		}
		return this;
	}

	public NavigateArrowOptions addAll(Iterable<LatLng> points) {
		for (LatLng point : points) {
			this.points.add(point);
		}
		return this;
	}

	public List<LatLng> getPoints() {
		// Returns the live list, so changes made through it alter these options.
		return points;
	}

	public NavigateArrowOptions color(int color) {
		this.color = color;
		return this;
	}

	public int getColor() {
		return color;
	}

	public NavigateArrowOptions width(float width) {
		this.width = width;
		return this;
	}

	public float getWidth() {
		return width;
	}

	public NavigateArrowOptions zIndex(float zIndex) {
		this.zIndex = zIndex;
		return this;
	}

	public float getZIndex() {
		return zIndex;
	}

	public NavigateArrowOptions visible(boolean visible) {
		this.visible = visible;
		return this;
	}

	public boolean isVisible() {
		return visible;
	}
}
