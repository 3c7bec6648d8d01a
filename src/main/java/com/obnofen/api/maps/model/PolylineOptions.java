package com.obnofen.api.maps.model;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Defines optional attributes for {@link Polyline} objects. 
 */
public final class PolylineOptions {
	/**
	 * getPoints returns this live list, so callers can change the vertices without going through
	 * add.
	 */
	ArrayList<LatLng> m_points = new ArrayList<LatLng>();
	float m_width = 10;
	int m_color = 0xff000000;
	/**
	 * Setting the texture on its own is not enough to use it; the flag must be set as well.
	 */
	boolean m_useTexture = false;
	BitmapDescriptor m_customTexture = null;
	boolean m_dottedLine = false;
	float m_zIndex = 1.0f;
	boolean m_visible = true;
	boolean m_is_Geodesic = false;
	boolean m_draggable = false;
	boolean m_line_name_visible = false;
	/**
	 * An empty name combined with a visible name gives no label text.
	 */
	String m_line_name = "";

	/**
	 * Name label colors default to black text with a white edge.
	 */
	int m_name_color = 0xff000000;			// 名称颜色。默认值0xFF000000, a.k.a. 黑色.
	int m_name_edge_color = 0xffffffff;		// 名称边框颜色。默认值0xFFFFFFFF, a.k.a. 白色.
	/**
	 * The unit of the font size is not set here; the value is passed on as given.
	 */
	int m_name_font_size = 22;				// 名称字号，默认为22。

	/**
	 * Gets the vertices. See {@link #add(LatLng)}.
	 */
	public List<LatLng> getPoints() {
		return m_points;
	}

	/**
	 * Add a vertex at the end of the PolylineOptions. This method is chainable.
	 * 
	 */
	public PolylineOptions add(LatLng point) {
		m_points.add(point);
		return this;
	}

	/**
	 * Adds a list of points to the PolylineOptions.
	 * 
	 * This method is chainable.
	 */
	public PolylineOptions add(LatLng... points) {
		// A null array throws; null elements inside it are kept.
		m_points.addAll(Arrays.asList(points));
		return this;
	}

	/**
	 * Add a list of points to the PolylineOptions.
	 * 
	 * This method is chainable.
	 */
	public PolylineOptions addAll(Iterable<LatLng> points) {
		// Elements are copied, so the iterable may be reused or changed afterwards.
		for (LatLng latLng : points) {
			m_points.add(latLng);
		}
		return this;
	}

	/**
	 * Gets the width. See {@link #width(float)}.
	 */
	public float getWidth() {
		return m_width;
	}

	/**
	 * Sets the width of the polyline, in screen pixels. This method is
	 * chainable.
	 * <p>
	 * The default value is 10 screen pixels.
	 * 
	 * @param width
	 *            The width in screen pixels
	 */
	public PolylineOptions width(float width) {
		m_width = width;
		return this;
	}

	public int getNameColor() {
		return m_name_color;
	}

	/**
	 * 设置名称颜色,默认值0xFF000000, a.k.a. 黑色.
	 * 
	 * @param color
	 *            The name color as 0xAARRGGBB
	 */
	public PolylineOptions nameColor(int color) {
		m_name_color = color;
		return this;
	}

	public int getNameEdgeColor() {
		return m_name_edge_color;
	}

	/**
	 * 设置名称边框颜色。默认值0xFFFFFFFF,a.k.a. 白色.
	 * 
	 * @param color
	 *            The name edge color as 0xAARRGGBB
	 */
	public PolylineOptions nameEdgeColor(int color) {
		m_name_edge_color = color;
		return this;
	}

	public int getNameFontSize() {
		return m_name_font_size;
	}

	/**
	 * 设置名称字号，默认为22.
	 * 
	 * @param size
	 *            The name font size
	 */
	public PolylineOptions nameFontSize(int size) {
		m_name_font_size = size;
		return this;
	}

	/**
	 * Gets the color.
	 * 
	 * 
	 * @see #color(int)
	 */
	public int getColor() {
		return m_color;
	}

	/**
	 * Sets the color, in the format 0xAARRGGBB. The default is black
	 * (0xff<<24). This method is chainable.
	 * 
	 * @param color
	 *            The new color.
	 */
	public PolylineOptions color(int color) {
		m_color = color;
		return this;
	}

	public boolean isUseTexture() {
		return m_useTexture;
	}

	/**
	 * 设置是否使用纹理渲染线，纹理由 {@link #setCustomTexture(BitmapDescriptor)} 指定。
	 * 
	 * @param use_texture
	 *            If true, the polyline will be rendered with a texture pattern.
	 */
	public PolylineOptions setUseTexture(boolean use_texture) {
		// Has no effect on its own unless a texture is also set.
		m_useTexture = use_texture;
		return this;
	}

	public BitmapDescriptor getCustomTexture() {
		return m_customTexture;
	}

	/**
	 * 线覆盖纹理模式
	 */
	public PolylineOptions setCustomTexture(BitmapDescriptor bitmapDescriptor) {
		// Null is accepted and simply clears the texture.
		m_customTexture = bitmapDescriptor;
		return this;
	}

	public boolean isDottedLine() {
		return m_dottedLine;
	}

	public PolylineOptions setDottedLine(boolean dottedLine) {
		m_dottedLine = dottedLine;
		return this;
	}

	/**
	 * Gets the geodesic setting. See {@link #setGeodesic(boolean)}.
	 */
	public boolean isGeodesic() {
		return m_is_Geodesic;
	}

	/**
	 * Sets the name of this Polyline. The default is an empty string. This
	 * method is chainable.
	 * 
	 * @param line_name
	 *            The line name.
	 */
	public PolylineOptions setLineName(String line_name) {
		// Null is stored as given, replacing the empty default.
		m_line_name = line_name;
		return this;
	}

	/**
	 * 是否显示线的名称
	 * 
	 * @param bflag_name_visible
	 */
	public PolylineOptions setLineNameVisible(boolean bflag_name_visible) {
		m_line_name_visible = bflag_name_visible;
		return this;
	}

	public String getLineName() {
		return m_line_name;
	}

	/**
	 * 是否显示线的名称
	 */
	public boolean getLineNameVisible() {
		return m_line_name_visible;
	}

	/**
	 * Sets whether the polyline is rendered as a geodesic. The default is
	 * false.
	 * 
	 * This method is chainable.
	 * 
	 */
	public PolylineOptions setGeodesic(boolean geodesic_flag) {
		m_is_Geodesic = geodesic_flag;
		return this;
	}

	/**
	 * Gets the {@code draggable} setting. See {@link #draggable(boolean)}.
	 */
	public boolean isDraggable() {
		return m_draggable;
	}

	/**
	 * Sets whether the polyline is draggable. The default is false. This method
	 * is chainable.
	 * 
	 */
	public PolylineOptions draggable(boolean draggable) {
		m_draggable = draggable;
		return this;
	}

	/**
	 * Gets the zIndex. See {@link #zIndex(float)}.
	 */
	public float getZIndex() {
		return m_zIndex;
	}

	/**
	 * Sets the zIndex. The default zIndex is 1. Overlays with a
	 * high zIndex are drawn above those with a lower index. This method is
	 * chainable.
	 * 
	 */
	public PolylineOptions zIndex(float zIndex) {
		m_zIndex = zIndex;
		return this;
	}

	/** Gets the visibility. See {@link #visible(boolean)}. */
	public boolean isVisible() {
		return m_visible;
	}

	/**
	 * Sets the visibility. The default is {@code true}. This method is
	 * chainable.
	 * 
	 */
	public PolylineOptions visible(boolean visible) {
		m_visible = visible;
		return this;
	}

}
