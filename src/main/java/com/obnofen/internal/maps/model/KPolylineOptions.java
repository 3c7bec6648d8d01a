/*
 * Settings for drawing a polyline: points, color, width, geodesic and dotted flags, visibility,
 * layer, drag flag, an optional texture, and a line label with its own visibility, text, colors
 * and font size. Setters are chained and return the same instance. Both copying constructors
 * create new KLatLng objects for the points, but the texture descriptor and the name string are
 * shared by reference. KPolyline owns one of these and calls ReleaseResource when it is removed.
 */
package com.obnofen.internal.maps.model;

import com.obnofen.api.maps.model.BitmapDescriptor;
import com.obnofen.api.maps.model.LatLng;
import com.obnofen.api.maps.model.PolylineOptions;

import java.util.ArrayList;
import java.util.List;

/**
 * 线路相关设置
 */
public class KPolylineOptions {
	private List<KLatLng> points = new ArrayList<KLatLng>();
	private int color = 0xffffffff;
	private boolean geodesic = false; // 不使用插值
	/**
	 * This 10.0 never survives construction: the no-argument constructor sets 1.0, and both
	 * copying constructors take the source's width.
	 */
	private float width = 10.0f;
	private boolean bDotLine = false; // 是否虚线
	private boolean bVisible = true; // 可见性
	/**
	 * setCustomTexture turns this on; setUseTexture can turn it off again while keeping the
	 * descriptor.
	 */
	private boolean bUseTexture;
	/**
	 * No constructor resets this, so a new no-argument instance keeps false.
	 */
	private boolean draggable = false;
	private BitmapDescriptor bitmapDescriptor; // 纹理
	private float zIndex; // 覆盖物层级(默认值为0)

	/***
	 * 线路名称
	 */

	private boolean m_bLineNameVisible = false;
	private String m_LineName = "";
	private int m_name_color = 0xFF000000;
	private int m_name_edge_color = 0xFFFFFFFF;
	private int m_name_font_size = 22;

	/**
	 * Repeats the field defaults, except that width becomes 1.0; points and draggable keep their
	 * initial values.
	 */
	public KPolylineOptions() {
		color = 0xffffffff;
		width = 1.0f;
		geodesic = false;
		bitmapDescriptor = null;
		zIndex = 0.0f;
		bVisible = true;
		bDotLine = false;
		bUseTexture = false;

		/***
		 * 线路名称
		 */

		m_bLineNameVisible = false;
		m_LineName = "";
		m_name_color = 0xFF000000;
		m_name_edge_color = 0xFFFFFFFF;
		m_name_font_size = 22;
	}

	/**
	 * Copies every setting, including draggable and the label fields, and creates a new KLatLng
	 * for each point, so the two point lists are independent.
	 */
	public KPolylineOptions(KPolylineOptions polylineOp) {

		color = polylineOp.color;
		width = polylineOp.width;
		geodesic = polylineOp.geodesic;
		// The texture descriptor is shared, not copied.
		bitmapDescriptor = polylineOp.bitmapDescriptor;
		zIndex = polylineOp.zIndex;
		bVisible = polylineOp.bVisible;
		bDotLine = polylineOp.bDotLine;
		bUseTexture = polylineOp.bUseTexture;

		draggable = polylineOp.draggable;

		m_bLineNameVisible = polylineOp.m_bLineNameVisible;
		m_LineName = polylineOp.m_LineName;
		m_name_color = polylineOp.m_name_color;
		m_name_edge_color = polylineOp.m_name_edge_color;
		m_name_font_size = polylineOp.m_name_font_size;

		for (int i = 0; i < polylineOp.points.size(); i++) {
			points.add(new KLatLng(polylineOp.points.get(i)));
		}
	}

	/**
	 * Converts each public LatLng into a new KLatLng; the clear runs on a list that is still
	 * empty.
	 */
	public KPolylineOptions(PolylineOptions polylineOp) {

		color = polylineOp.getColor();
		width = polylineOp.getWidth();
		geodesic = polylineOp.isGeodesic();
		bitmapDescriptor = polylineOp.getCustomTexture();
		zIndex = polylineOp.getZIndex();
		bVisible = polylineOp.isVisible();
		bDotLine = polylineOp.isDottedLine();
		bUseTexture = polylineOp.isUseTexture();
		draggable = polylineOp.isDraggable();

		m_bLineNameVisible = polylineOp.getLineNameVisible();
		m_LineName = polylineOp.getLineName();
		m_name_color = polylineOp.getNameColor();
		m_name_edge_color = polylineOp.getNameEdgeColor();
		m_name_font_size = polylineOp.getNameFontSize();

		points.clear();
		for (LatLng latlng : polylineOp.getPoints()) {
			points.add(new KLatLng(latlng.latitude, latlng.longitude));
		}
	}

	/**
	 * Appends in order and keeps the given objects by reference.
	 */
	public KPolylineOptions add(KLatLng... latLngs) {
		for (int i = 0; i < latLngs.length; i++) {
			points.add(latLngs[i]);
		}
		return this;
	}

	public KPolylineOptions add(KLatLng latLng) {
		points.add(latLng);
		return this;
	}

	/**
	 * Replaces the points, because the list is cleared first: with 4 points held, addAll of 2
	 * leaves 2.
	 */
	public KPolylineOptions addAll(Iterable<KLatLng> iterable) {
		points.clear();
		for (KLatLng latLng : iterable) {
			points.add(latLng);
		}
		return this;
	}

	public KPolylineOptions color(int color) {
		this.color = color;
		return this;
	}

	public KPolylineOptions geodesic(boolean iso) {
		geodesic = iso;
		return this;
	}

	public int getColor() {
		return color;
	}

	public BitmapDescriptor getCustomTexture() {
		return bitmapDescriptor;
	}

	/**
	 * Package-private and called from KPolyline.remove. The null check makes a second call do
	 * nothing, but afterwards getPoints returns null and add or addAll throw.
	 */
	void ReleaseResource() {
		bitmapDescriptor = null;
		if (points != null) {
			points.clear();
			points = null;
		}
	}

	/**
	 * The live list is returned, not a copy, and it is null after ReleaseResource.
	 */
	public List<KLatLng> getPoints() {
		return points;
	}

	public float getWidth() {
		return width;
	}

	public float getZIndex() {
		return zIndex;
	}

	public boolean isDottedLine() {
		return bDotLine;
	}

	public boolean isGeodesic() {
		return geodesic;
	}

	public boolean isUseTexture() {
		return bUseTexture;
	}

	public boolean isVisible() {
		return bVisible;
	}

	/**
	 * Always sets the texture flag to true, even when custom is null.
	 */
	public KPolylineOptions setCustomTexture(BitmapDescriptor custom) {
		bUseTexture = true;
		bitmapDescriptor = custom;
		return this;
	}

	public KPolylineOptions setDottedLine(boolean drawDottedLine) {
		bDotLine = drawDottedLine;
		return this;
	}

	/**
	 * Changes only the flag, and the descriptor stays in place.
	 */
	public KPolylineOptions setUseTexture(boolean useTexture) {
		bUseTexture = useTexture;
		return this;
	}

	public KPolylineOptions visible(boolean visible) {
		bVisible = visible;
		return this;
	}

	public KPolylineOptions width(float width) {
		this.width = width;
		return this;
	}

	public KPolylineOptions zIndex(float zIndex) {
		this.zIndex = zIndex;
		return this;
	}

	public boolean isDraggable() {
		return draggable;
	}

	public KPolylineOptions draggable(boolean isDraggable) {
		draggable = isDraggable;
		return this;
	}

	// 设置线路名称
	public KPolylineOptions setlineName(String lineName) {
		// The string is stored as given, with null accepted.
		m_LineName = lineName;
		return this;
	}

	public String getlineName() {
		return m_LineName;
	}

	public KPolylineOptions setLineNameVisible(boolean bVisible) {
		m_bLineNameVisible = bVisible;
		return this;
	}

	public boolean getLineNameVisible() {
		return m_bLineNameVisible;
	}

	public int getNameColor() {
		return m_name_color;
	}

	public KPolylineOptions nameColor(int color) {
		m_name_color = color;
		return this;
	}

	public int getNameEdgeColor() {
		return m_name_edge_color;
	}

	public KPolylineOptions nameEdgeColor(int color) {
		m_name_edge_color = color;
		return this;
	}

	public int getNameFontSize() {
		return m_name_font_size;
	}

	public KPolylineOptions nameFontSize(int size) {
		m_name_font_size = size;
		return this;
	}

}
