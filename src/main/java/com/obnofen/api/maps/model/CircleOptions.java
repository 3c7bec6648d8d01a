package com.obnofen.api.maps.model;

import android.graphics.Color;

/**
 * 一种参数信息，算是一些操作参数的集合吧
 */
public final class CircleOptions {
	/*
	 * Center point of circle to be displayed
	 */
	LatLng m_centerPoint = new LatLng(0.0, 0.0);
	/*
	 * radius of circle
	 */
	double m_radius = 0;
	/*
	 * border width
	 */
	float m_strokeWidth = 10;
	/*
	 * border color
	 */
	int m_strokeColor = Color.BLACK;

	/*
	 * fill color
	 */
	int m_fillColor = Color.BLACK;

	/**
	 * common overlay properties
	 */
	boolean m_draggable = false;
	/**
	 * Options start with z-index 1 and visible true; stroke and fill both default to black, with
	 * radius 0.
	 */
	float m_zIndex = 1;
	boolean m_visible = true;

	/**
	 * Return center point of circle
	 */
	public LatLng getCenter() {
		return m_centerPoint;
	}

	/**
	 * Set the center point
	 * 
	 * @see #getCenter()
	 * @param center
	 * @return param of overlay options
	 */
	public CircleOptions center(LatLng center) {
		// Copies the coordinates so the caller's LatLng is not kept; null throws.
		m_centerPoint = new LatLng(center.latitude, center.longitude);
		return this;
	}

	/**
	 * Get the radius of circle
	 * 
	 * @see #radius(double)
	 * 
	 * @return radius of circle
	 */
	public double getRadius() {
		return m_radius;
	}

	/**
	 * Set the radius, in meter
	 * 
	 * @see #getRadius()
	 * @param radius
	 * 
	 * @return param of overlay options
	 */
	public CircleOptions radius(double radius) {
		// Stored without checking, so zero or negative radii pass through to the map.
		m_radius = radius;
		return this;
	}

	/**
	 * Get the stroke width
	 * 
	 * @see #strokeWidth(float)
	 * @return stroke width
	 */
	public float getStrokeWidth() {
		return m_strokeWidth;
	}

	/**
	 * Set the stroke width, in number of pixels
	 * 
	 * @see #getStrokeWidth()
	 * @param strokeWidth
	 * 
	 * @return param of overlay options
	 */
	public CircleOptions strokeWidth(float strokeWidth) {
		// Unlike ArcOptions, negative widths are not rejected here.
		m_strokeWidth = strokeWidth;
		return this;
	}

	/**
	 * Get the stroke color
	 * 
	 * @see #strokeColor(int)
	 * @return stroke color
	 */
	public int getStrokeColor() {
		return m_strokeColor;
	}

	/**
	 * Set the stroke color
	 * 
	 * @see #getStrokeColor()
	 * @param strokeColor
	 * @return param of overlay options
	 */
	public CircleOptions strokeColor(int strokeColor) {
		m_strokeColor = strokeColor;
		return this;
	}

	/**
	 * Get the fill color
	 * 
	 * @see #fillColor(int)
	 * @return fill color
	 */
	public int getFillColor() {
		return m_fillColor;
	}

	/**
	 * Set the fill color
	 * 
	 * @see #getFillColor()
	 * @param fillColor
	 * @return param of overlay options
	 */
	public CircleOptions fillColor(int fillColor) {
		// Defaults to the same black as the stroke, so an unset fill hides the stroke colour.
		m_fillColor = fillColor;
		return this;
	}

	/**
	 * Is Draggable
	 * 
	 * @see #draggable(boolean)
	 * @return whether can drag
	 */
	public boolean isDraggable() {
		return m_draggable;
	}

	/**
	 * Set the drag flag
	 * 
	 * @see #isDraggable()
	 * @param draggable
	 * @return param of overlay options
	 */
	public CircleOptions draggable(boolean draggable) {
		m_draggable = draggable;
		return this;
	}

	/**
	 * Get the ZIndex
	 * 
	 * @see #zIndex(float)
	 * @return ZIndex
	 */
	public float getZIndex() {
		return m_zIndex;
	}

	/**
	 * Set the zIndex
	 * 
	 * @see #getZIndex()
	 * @param zIndex
	 * @return param of overlay options
	 */
	public CircleOptions zIndex(float zIndex) {
		m_zIndex = zIndex;
		return this;
	}

	/**
	 * Is visible
	 * 
	 * @see #visible(boolean)
	 * @return whether visible
	 */
	public boolean isVisible() {
		return m_visible;
	}

	/**
	 * Set the visible
	 * 
	 * @see #isVisible()
	 * @param visible
	 * @return param of overlay options
	 */
	public CircleOptions visible(boolean visible) {
		m_visible = visible;
		return this;
	}
}
