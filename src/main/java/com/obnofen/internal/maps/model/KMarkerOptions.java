/*
 * Chainable marker settings used by KMarker. The position lives in two ints, m_x and m_y. In gps
 * mode they are longitude and latitude encoded by MapTool.doubleToLong; otherwise they are screen
 * pixels. getPosition decodes or projects them to match the mode. position switches to gps mode,
 * and setX/setY switch to pixels. Anchor values are clamped to [0, 1], and period accepts only
 * positive values. The constructors fall back to the overlay manager's default icon when no icons
 * are given.
 */
package com.obnofen.internal.maps.model;

import android.graphics.Point;

import com.obnofen.api.maps.model.BitmapDescriptor;
import com.obnofen.api.maps.model.MarkerOptions;
import com.obnofen.internal.driver.base.MapTool;
import com.obnofen.internal.maps.KProjection;

import java.util.ArrayList;
import java.util.List;

public class KMarkerOptions {
	private float anchorX = 0.5f;
	/**
	 * An anchor of (0.5, 1.0) puts the bottom centre of the icon at the position.
	 */
	private float anchorY = 1.0f;
	private ArrayList<BitmapDescriptor> m_bitmapDescriptors;
	private boolean bDragable = false;
	private boolean m_is_flat = false;
	private boolean m_is_animatesDrop = false;
	private boolean m_is_gps = false;
	private boolean m_is_perspective = false;

	private boolean m_is_visible = true;
	/**
	 * Kept when period() receives zero or a negative value.
	 */
	private int period = 50;
	private int m_x = 0;
	private int m_y = 0;
	private int windowOffsetX = 0;
	private int windowOffsetY = 0;
	private String snippet = null;
	private String title = null;

	private float zIndex = 0f;
	private float rotateAngle = 0.0f;

	public KMarkerOptions() {
		// 默认图片，初始化时候置bitmapDescriptor为此图片
		this.icon(KOverlayManager.getInstance().getDefaultMarkerIcon());
	}

	/**
	 * Anchor and period go through their setters so clamping and the positive check are applied
	 * again. The icons are copied into a new list, though the descriptors themselves are shared.
	 * An empty source list, for example after recycleIcon, is ignored by icons, so this copy ends
	 * up with no list.
	 */
	public KMarkerOptions(final KMarkerOptions options) {
		this.anchor(options.anchorX, options.anchorY);
		this.bDragable = options.bDragable;
		this.m_is_flat = options.m_is_flat;
		this.m_is_animatesDrop = options.m_is_animatesDrop;
		this.m_is_gps = options.m_is_gps;
		this.m_is_perspective = options.m_is_perspective;
		this.m_is_visible = options.m_is_visible;
		this.period(options.period);
		this.m_x = options.m_x;
		this.m_y = options.m_y;
		this.windowOffsetX = options.windowOffsetX;
		this.windowOffsetY = options.windowOffsetY;
		this.snippet = options.snippet;
		this.title = options.title;
		this.zIndex = options.zIndex;
		if (null == options.m_bitmapDescriptors) {
			this.icon(KOverlayManager.getInstance().getDefaultMarkerIcon());
		} else {
			this.icons(options.getIcons());
		}
		this.rotateAngle = options.rotateAngle;
	}
	
	/**
	 * Always starts in gps mode from the API position; pixel coordinates and perspective keep
	 * their defaults.
	 */
	public KMarkerOptions(final MarkerOptions options){
		this.anchor(options.getAnchorU(), options.getAnchorV());
		this.bDragable = options.isDraggable();
		this.m_is_flat = options.isFlat();
		this.m_is_animatesDrop = options.isAnimatesDrop();
		this.m_is_gps = true;
		this.position(new KLatLng(options.getPosition().latitude, options.getPosition().longitude));
		this.m_is_visible = options.isVisible();
		this.period(options.getPeriod());
		this.windowOffsetX = options.getInfoWindowOffsetX();
		this.windowOffsetY = options.getInfoWindowOffsetY();
		this.snippet = options.getSnippet();
		this.title = options.getTitle();
		this.zIndex = options.getZIndex();
		if (null == options.getIcons() || options.getIcons().size() <= 0) {
			this.icon(KOverlayManager.getInstance().getDefaultMarkerIcon());
		} else {
			this.icons(options.getIcons());
		}
		this.rotateAngle = options.getRotateAngle();
	}

	/**
	 * Each value is clamped to [0, 1]: u = -0.2 becomes 0.0 and v = 1.3 becomes 1.0.
	 */
	public KMarkerOptions anchor(final float u, final float v) {
		if (u < 0.0f) {
			this.anchorX = 0.0f;
		} else if (u > 1.0f) {
			this.anchorX = 1.0f;
		} else {
			this.anchorX = u;
		}

		if (v < 0.0f) {
			this.anchorY = 0.0f;
		} else if (v > 1.0f) {
			this.anchorY = 1.0f;
		} else {
			this.anchorY = v;
		}

		return this;
	}

	public float getRotateAngle() {
		return this.rotateAngle;
	}

	/**
	 * 设置marker的角度
	 */
	public KMarkerOptions rotateAngle(float angle) {
		this.rotateAngle = angle;
		return this;
	}

	public KMarkerOptions draggable(final boolean draggable) {
		this.bDragable = draggable;
		return this;
	}

	public float getAnchorU() {
		return this.anchorX;
	}

	public float getAnchorV() {
		return this.anchorY;
	}

	/**
	 * Returns null when there is no list or it is empty, which is possible after recycleIcon.
	 */
	public BitmapDescriptor getIcon() {
		return null == m_bitmapDescriptors || m_bitmapDescriptors.size() <= 0
				? null
				: m_bitmapDescriptors.get(0);
	}

	public ArrayList<BitmapDescriptor> getIcons() {
		return this.m_bitmapDescriptors;
	}

	public int getPeriod() {
		return period;
	}

	/**
	 * In gps mode m_y is decoded as latitude and m_x as longitude. In pixel mode the point goes
	 * through the KProjection singleton.
	 */
	public KLatLng getPosition() {
		if (m_is_gps)
			return new KLatLng(MapTool.longToDouble(m_y).doubleValue(),
					MapTool.longToDouble(m_x).doubleValue());
		else
			return KProjection.getInstance().fromScreenLocation(
					new Point(m_x, m_y));
	}

	public String getSnippet() {
		return this.snippet;
	}

	public String getTitle() {
		return this.title;
	}

	public float getZIndex() {
		return this.zIndex;
	}

	/**
	 * A null icon is ignored; otherwise the list is reduced to this single icon.
	 */
	public KMarkerOptions icon(final BitmapDescriptor icon) {
		if (icon != null) {
			if (null == m_bitmapDescriptors) {
				m_bitmapDescriptors = new ArrayList<BitmapDescriptor>();
			} else {
				m_bitmapDescriptors.clear();
			}
			m_bitmapDescriptors.add(icon);
		}
		return this;
	}

	/**
	 * Null or empty input keeps the current icons. The elements are copied, so later changes to
	 * the caller's list don't reach this object.
	 */
	public KMarkerOptions icons(final List<BitmapDescriptor> descriptors) {
		if (descriptors != null && descriptors.size() >= 1) {

			if (null == m_bitmapDescriptors) {
				m_bitmapDescriptors = new ArrayList<BitmapDescriptor>();
			} else {
				this.m_bitmapDescriptors.clear();
			}

			m_bitmapDescriptors.addAll(descriptors);
		}
		return this;
	}
	
	/**
	 * Empties the list without dropping it, so getIcon then returns null.
	 */
	void recycleIcon(){
		if (null != m_bitmapDescriptors) {
			m_bitmapDescriptors.clear();
		}
	}

	public boolean isDraggable() {
		return bDragable;
	}

	public boolean isFlat() {
		return m_is_flat;
	}

	public boolean isGps(){
		return m_is_gps;
	}
	
	public boolean isPerspective() {
		return m_is_perspective;
	}

	public boolean isVisible() {
		return m_is_visible;

	}

	public KMarkerOptions period(int period) {
		if (period > 0)
			this.period = period;
		return this;
	}

	public KMarkerOptions perspective(boolean angle) {
		this.m_is_perspective = angle;
		return this;
	}

	/**
	 * Longitude goes to m_x and latitude to m_y, each encoded by MapTool.doubleToLong and narrowed
	 * to int.
	 */
	public KMarkerOptions position(final KLatLng position) {
		setGps(true);
		m_x = (int) MapTool.doubleToLong(position.longitude);
		m_y = (int) MapTool.doubleToLong(position.latitude);
		m_is_gps = true;
		return this;
	}
	
	/**
	 * Any direct pixel write switches to pixel mode, so getPosition projects instead of decoding.
	 */
	public KMarkerOptions setX(final int x){
		m_x = x;
		m_is_gps = false;
		return this;
	}
	
	public KMarkerOptions setY(final int y){
		m_y = y;
		m_is_gps = false;
		return this;
	}
	
	public int getX(){
		return m_x;
	}
	
	public int getY(){
		return m_y;
	}

	public KMarkerOptions setFlat(boolean flat) {
		this.m_is_flat = flat;
		return this;
	}
	
	public KMarkerOptions setGps(final boolean gps){
		this.m_is_gps = gps;
		return this;
	}

	public KMarkerOptions setInfoWindowOffset(final int offsetX,
			final int offsetY) {
		this.windowOffsetX = offsetX;
		this.windowOffsetY = offsetY;
		return this;
	}

	public KMarkerOptions snippet(String snippet) {
		this.snippet = snippet;
		return this;
	}
	
	public int getInfoWindowOffsetX(){
		return windowOffsetX;
	}
	
	public int getInfoWindowOffsetY(){
		return windowOffsetY;
	}

	public KMarkerOptions title(String title) {
		this.title = title;
		return this;
	}

	public KMarkerOptions visible(boolean visible) {
		m_is_visible = visible;
		return this;
	}

	public KMarkerOptions zIndex(float zIndex) {
		this.zIndex = zIndex;
		return this;
	}
	
	public boolean isAnimatesDrop(){
		return m_is_animatesDrop;
	}
	
	public KMarkerOptions setAnimatesDrop(boolean animDrop){
		this.m_is_animatesDrop = animDrop;
		return this;
	}
}
