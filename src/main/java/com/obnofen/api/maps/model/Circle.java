package com.obnofen.api.maps.model;

import com.obnofen.internal.maps.model.KCircle;
import com.obnofen.internal.maps.model.KLatLng;
import com.obnofen.internal.maps.model.KOverlayManager;

/**
 * 表示地图中的圆
 */
public final class Circle {
	/**
	 * ID of circle
	 */
	Integer mId;

	/**
	 * mKCircle for internal
	 */
	KCircle mKCircle = null;

	/**
	 * Package-private; the id is assigned once and is used to find the internal circle.
	 */
	Circle() {
		mId = KOverlayManager.assignId();
	}

	/**
	 * find circle from internal,
	 * 
	 * @return True on success false on fail.
	 */
	private boolean findCircle() {
		// The lookup is cached after the first success; before the circle is added, getters return
		// 0, false or null.
		if (null == mKCircle) {
			mKCircle = (KCircle) KOverlayManager.getInstance().findOverlay(
					getId());
		}
		return (null != mKCircle);
	}

	/**
	 * get center position of circle
	 * 
	 * @return LatLng center of circle.
	 */
	public LatLng getCenter() {
		if (findCircle()) {
			return mKCircle.getCenter().toLatLng();
		}
		// Returns null, not (0,0), when no internal circle is found.
		return null;
	}

	/**
	 * set center position of circle
	 * 
	 * @param center
	 *            position of circle
	 */
	public void setCenter(LatLng center) {
		if (findCircle()) {
			// Copies the coordinates into an internal KLatLng; a null center throws only when the
			// circle exists.
			mKCircle.setCenter(new KLatLng(center.latitude, center.longitude));
		}
	}

	/**
	 * the radius of circle on earth, measured in meters
	 * 
	 * @return radius of circle
	 */
	public double getRadius() {
		if (findCircle()) {
			return mKCircle.getRadius();
		}
		// A radius of 0 is also what a missing circle reports.
		return 0;
	}

	/**
	 * set radius of circle
	 * 
	 * @param radius
	 *            represents the radius of circle
	 */
	public void setRadius(double radius) {
		if (findCircle()) {
			mKCircle.setRadius(radius);
		}
	}

	/**
	 * get stroke width of the circle
	 * 
	 * @return stroke width of the circle
	 */
	public float getStrokeWidth() {
		if (findCircle()) {
			return mKCircle.getStrokeWidth();
		}
		return 0;
	}

	/**
	 * set stroke width of the circle
	 * 
	 * @param m_strokeWidth
	 *            stroke width of the circle
	 */
	public void setStrokeWidth(float m_strokeWidth) {
		if (findCircle()) {
			mKCircle.setStrokeWidth(m_strokeWidth);
		}
	}

	/**
	 * get stroke color of the circle
	 * 
	 * @return stroke color of the circle
	 */
	public int getStrokeColor() {
		if (findCircle()) {
			return mKCircle.getStrokeColor();
		}
		return 0;
	}

	/**
	 * set stroke color of the circle
	 * 
	 * @param m_strokeColor
	 *            stroke color of the circle
	 */
	public void setStrokeColor(int m_strokeColor) {
		if (findCircle()) {
			mKCircle.setStrokeColor(m_strokeColor);
		}
	}

	/**
	 * get fill color of the circle
	 * 
	 * @return fill color of the circle
	 */
	public int getFillColor() {
		if (findCircle()) {
			return mKCircle.getFillColor();
		}
		return 0;
	}

	/**
	 * set fill color of the circle
	 * 
	 * @param m_fillColor
	 *            fill color of the circle
	 */
	public void setFillColor(int m_fillColor) {
		if (findCircle()) {
			mKCircle.setFillColor(m_fillColor);
		}
	}

	/**
	 * whether this circle can be dragged
	 * 
	 * @return whether this circle can be dragged
	 */
	public boolean isDraggable() {
		if (findCircle()) {
			return mKCircle.isDraggable();
		}
		return false;
	}

	/**
	 * set this circle draggable or not
	 * 
	 * @param is_draggable
	 *            whether this circle draggable or not
	 */
	public void setDraggable(boolean is_draggable) {
		if (findCircle()) {
			mKCircle.setDraggable(is_draggable);
		}
	}

	/**
	 * determine whether the specified point in circle
	 * 
	 * @param p
	 *            the specified position
	 * 
	 * @return whether the specified point in circle
	 */
	public boolean contains(LatLng p) {
		if (findCircle()) {
			// A null point throws only when the internal circle exists; otherwise the answer is
			// false.
			return mKCircle.contains(new KLatLng(p.latitude, p.longitude));
		}
		return false;
	}

	/**
	 * get ZIndex for this circle
	 * 
	 * @see #setZIndex(float)
	 * 
	 * @return ZIndex for this circle
	 */
	public float getZIndex() {
		if (findCircle()) {
			return mKCircle.getZIndex();
		}
		return 0;
	}

	/**
	 * set ZIndex for this circle
	 * 
	 * @see #getZIndex()
	 * 
	 * @param zIndex
	 *            ZIndex for this circle
	 */
	public void setZIndex(float zIndex) {
		if (findCircle()) {
			mKCircle.setZIndex(zIndex);
		}
	}

	/**
	 * whether the circle is visible
	 * 
	 * @return whether the circle is visible
	 */
	public boolean isVisible() {
		if (findCircle()) {
			return mKCircle.isVisible();
		}
		return false;
	}

	/**
	 * set circle visible or not
	 * 
	 * @param is_visible
	 *            whether the circle is visible
	 */
	public void setVisible(boolean is_visible) {
		if (findCircle()) {
			mKCircle.setVisible(is_visible);
		}
	}

	/**
	 * get internal ID for this circle
	 * 
	 * @return internal ID for this circle
	 */
	public String getId() {
		return mId.toString();
	}

	/**
	 * remove this circle
	 */
	public void remove() {
		// Removes the internal circle, unregisters both the id and this wrapper, and clears the
		// cache so later calls find nothing.
		if (findCircle()) {
			mKCircle.remove();
		}
		KOverlayManager.getInstance().removeOverlay(getId());
		KOverlayManager.getInstance().removeOverlay(this);
		mKCircle = null;
	}

	@Override
	public int hashCode() {
		final int prime = 37;
		int result = 17;
		// Hash uses only the id, to stay consistent with equals.
		result = prime * result + mId;
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (obj == null || !(obj instanceof Circle)) {
			return false;
		}
		Circle other = (Circle) obj;

		// Two Circle wrappers are equal when their ids match.
		return other.getId().equals(getId());
	}
}
