package com.obnofen.api.maps.model;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Defines optional attributes for Polygon objects. This class is modeled after
 * the builder pattern.
 * 
 * 
 * @see Polygon
 */
public final class PolygonOptions {
	/**
	 * Builder state read by whatever creates the polygon; getPoints exposes this live list, so
	 * changes to it change the options.
	 */
	ArrayList<LatLng> m_points = new ArrayList<LatLng>();
	float m_strokeWidth = 10;
	int m_strokeColor = 0xff000000;
	/**
	 * The fill defaults to opaque black, the same as the stroke, so unfilled shapes need an
	 * explicit transparent fill color.
	 */
	int m_fillColor = 0xff000000;
	boolean m_draggable = false;
	/**
	 * The default zIndex is 1, not 0.
	 */
	float m_zIndex = 1.0f;
	boolean m_visible = true;

	/**
	 * Gets the list of vertices. See {@link #add(LatLng)}.
	 */
	public List<LatLng> getPoints() {
		return m_points;
	}

	/**
	 * Add a vertex at the end of the list.
	 */
	public PolygonOptions add(LatLng point) {
		m_points.add(point);
		return this;
	}

	/**
	 * Adds vertices at the end of the list.
	 */
	public PolygonOptions add(LatLng... points) {
		// A null array throws; null elements inside it are stored as given.
		m_points.addAll(Arrays.asList(points));
		return this;
	}

	/**
	 * Adds vertices at the end of the list.
	 */
	public PolygonOptions addAll(Iterable<LatLng> points) {
		// Elements are copied one by one, so later changes to the source do not affect these
		// options.
		for (LatLng latLng : points) {
			m_points.add(latLng);
		}
		return this;
	}

	/**
	 * Gets the stroke width. See {@link #strokeWidth(float)}.
	 */
	public float getStrokeWidth() {
		return m_strokeWidth;
	}

	/**
	 * Sets the stroke width. The default value is 10. The value is
	 * specified in screen pixels (as opposed to meters for example).
	 * 
	 * 
	 * @param width
	 *            The stroke width, in screen pixels.
	 */
	public PolygonOptions strokeWidth(float width) {
		m_strokeWidth = width;
		return this;
	}

	/**
	 * Gets the stroke color, in the format 0xAARRGGBB.
	 * 
	 * 
	 * @see #strokeColor(int)
	 */
	public int getStrokeColor() {
		return m_strokeColor;
	}

	/**
	 * Sets the stroke color. The default is black.
	 * 
	 * 
	 * @param color
	 *            The 32-bit stroke color as 0xAARRGGBB.
	 */
	public PolygonOptions strokeColor(int color) {
		m_strokeColor = color;
		return this;
	}

	/**
	 * Gets the fill color, in the format 0xAARRGGBB.
	 * 
	 * 
	 * @see #fillColor(int)
	 */
	public int getFillColor() {
		return m_fillColor;
	}

	/**
	 * Sets the polygon fill color. The default is black (0xFF000000).
	 * 
	 * 
	 * @param color
	 *            The 32-bit ARGB fill color as 0xAARRGGBB.
	 */
	public PolygonOptions fillColor(int color) {
		m_fillColor = color;
		return this;
	}

	/**
	 * Gets the {@code draggable} setting. See {@link #draggable(boolean)}.
	 */
	public boolean isDraggable() {
		return m_draggable;
	}

	/**
	 * Sets whether the polygon is draggable. The default is false.
	 */
	public PolygonOptions draggable(boolean draggable) {
		m_draggable = draggable;
		return this;
	}

	/**
	 * Gets the zIndex for the polygon. See {@link #zIndex(float)}.
	 */
	public float getZIndex() {
		return m_zIndex;
	}

	/**
	 * Sets the zIndex for the polygon. Overlays with a higher zIndex appear in
	 * front of overlays with a lower zIndex.
	 * 
	 */
	public PolygonOptions zIndex(float zIndex) {
		m_zIndex = zIndex;
		return this;
	}

	/** Gets the visibility. */
	public boolean isVisible() {
		return m_visible;
	}

	/**
	 * Sets the visibility.
	 * 
	 */
	public PolygonOptions visible(boolean visible) {
		m_visible = visible;
		return this;
	}
}
