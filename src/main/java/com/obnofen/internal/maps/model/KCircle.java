/*
 * Circle overlay built on a private copy of KCircleOptions. Getters read that copy. Setters update
 * it and fire a property change: 2 for setCenter and -1 for the other setters and for move.
 * Identity comes only from the overlay id, which drives both equals and hashCode. contains
 * compares a point's distance from the center with the radius. remove releases the options and the
 * parent link before the base removal.
 */
package com.obnofen.internal.maps.model;

import com.obnofen.api.maps.model.Circle;
import com.obnofen.internal.maps.KMapUtils;

public class KCircle extends KShapeOverlay {

	// 内部参数描述信息
	private KCircleOptions circleOptions = null;
	private Circle m_parent = null;

	public KCircle() {
		setOverlayId(assignedId());
	}

	public void setCircleOptions(KCircleOptions options) {
		// Copies the options and pushes their visibility and z-index into the base overlay.
		circleOptions = new KCircleOptions(options);
		this.setVisible(circleOptions.isVisible());
		this.setZIndex(circleOptions.getZIndex());
	}

	public boolean contains(KLatLng point) {
		KLatLng center = getCenter();
		// Strict less-than, so a point at exactly the radius distance counts as outside.
		return KMapUtils.calculateLineDistance(point, center) < this.getRadius();
	}

	public KLatLng getCenter() {
		return new KLatLng(circleOptions.getCenter());
	}

	public boolean isDottedLine() {
		return circleOptions.isDottedLine();
	}

	public int getFillColor() {
		return circleOptions.getFillColor();
	}

	public String getId() {
		return String.valueOf(super.getOverlayId());
	}

	public double getRadius() {
		return circleOptions.getRadius();
	}

	public int getStrokeColor() {
		return circleOptions.getStrokeColor();
	}

	public float getStrokeWidth() {
		return circleOptions.getStrokeWidth();
	}

	public void setStrokeWidth(float strokeWidth) {

		circleOptions.strokeWidth(strokeWidth);

		firePropertyChange(-1);
	}

	/**
	 * Matches equals, which also looks only at the overlay id.
	 */
	public int hashCode() {
		return getOverlayId();
	}

	public boolean equals(Object obj) {

		if (null == obj || !(obj instanceof KCircle)) {
			return false;
		}
		// Two circles with the same id are equal even if their options differ.
		if (((KCircle) obj).getOverlayId() == this.getOverlayId()) {
			return true;
		}
		return false;
	}

	public void setCenter(KLatLng center) {

		circleOptions.center(center);

		// This center change reports code 2, while move, which also changes the center, reports
		// -1.
		firePropertyChange(2);
	}

	public void setFillColor(int color) {

		circleOptions.fillColor(color);

		firePropertyChange(-1);
	}

	public void setRadius(double radius) {

		circleOptions.radius(radius);

		firePropertyChange(-1);
	}

	public void setStrokeColor(int color) {

		circleOptions.strokeColor(color);

		firePropertyChange(-1);
	}

	public boolean isDraggable() {
		if (null != circleOptions)
			return circleOptions.isDraggable();
		else
			return false;
	}

	public void setDraggable(boolean draggable) {
		if (null != circleOptions)
			circleOptions.draggable(draggable);
	}

	public void remove() {
		if (null != circleOptions) {
			// After this, every getter and setter except isDraggable, setDraggable and move needs
			// options that are no longer there, so they must not be called once the circle is
			// removed.
			circleOptions.releaseResource();
			circleOptions = null;
		}
		m_parent = null;
		super.remove();
	}

	public void setParent(Circle object) {
		m_parent = object;

	}

	public Circle getParent() {
		return m_parent;
	}

	/**
	 * Adds the delta to the center. For example, (30, 120) moved by (0.5, -1) becomes (30.5, 119).
	 */
	public void move(KLatLng position) {
		if (null != position && null != circleOptions && null != circleOptions.getCenter()) {
			KLatLng center = this.circleOptions.getCenter();
			this.circleOptions.center(new KLatLng(center.latitude + position.latitude,
					center.longitude + position.longitude));
			firePropertyChange(-1);
		}
	}

}
