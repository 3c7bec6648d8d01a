/*
 * Arc overlay that keeps its own copy of KArcOptions and answers stroke, point and drag queries
 * from it. Setters change the copy and then call firePropertyChange(-1) so the KShapeOverlay base
 * can react. move shifts all three points by an offset, and remove releases the options and the
 * parent link before the base removal.
 */
package com.obnofen.internal.maps.model;

import com.obnofen.api.maps.model.Arc;

import java.util.List;

public class KArc extends KShapeOverlay {

	private KArcOptions arcOptions = null;
	private Arc m_parent = null;

	public KArc() {
		// Each arc takes a fresh id from assignedId, and getId returns it as a decimal string.
		setOverlayId(assignedId());
	}

	public void setArcOptions(KArcOptions options) {
		// Copies the options, so later edits to the caller's object do not reach the arc.
		// Visibility and z-index are pushed into the base overlay only here.
		arcOptions = new KArcOptions(options);
		setVisible(options.isVisible());
		setZIndex(options.getZIndex());
	}

	public String getId() {
		return String.valueOf(super.getOverlayId());
	}

	public int getStrokeColor() {
		return arcOptions.getStrokeColor();
	}

	public float getStrokeWidth() {
		return arcOptions.getStrokeWidth();
	}

	public void setStrokeColor(int strokeColor) {

		arcOptions.strokeColor(strokeColor);

		firePropertyChange(-1);
	}

	public void setStrokeWidth(float strokeWidth) {

		arcOptions.strokeWidth(strokeWidth);

		firePropertyChange(-1);
	}

	/**
	 * Returns the copy's live point list, so editing it changes the arc without firing a property
	 * change.
	 */
	public List<KLatLng> getPoints() {
		return arcOptions.getPoints();
	}

	public void remove() {
		if (null != arcOptions) {
			arcOptions.releaseResource();
			arcOptions = null;
		}
		m_parent = null;
		super.remove();
	}

	public void setParent(Arc object) {
		m_parent = object;

	}

	public Arc getParent() {
		return m_parent;
	}

	public boolean isDraggable() {
		if (null != arcOptions)
			return arcOptions.isDraggable();
		else
			return false;
	}

	public void setDraggable(boolean draggable) {
		if (null != arcOptions)
			arcOptions.draggable(draggable);
	}

	/**
	 * position is a delta added to every coordinate. For example, a start of (10, 20) moved by (1,
	 * -2) becomes (11, 18).
	 */
	public void move(KLatLng position) {
		if (null != position && null != arcOptions
				&& null != arcOptions.getPoints()) {
			KLatLng start = arcOptions.getStart();
			KLatLng passed = arcOptions.getPassed();
			KLatLng end = arcOptions.getEnd();
			// With fewer than three points the arc is left unchanged and no change is fired.
			if (null != start && null != passed && null != end) {
				arcOptions.points(
						new KLatLng(start.latitude + position.latitude,
								start.longitude + position.longitude),
						new KLatLng(passed.latitude + position.latitude,
								passed.longitude + position.longitude),
						new KLatLng(end.latitude + position.latitude,
								end.longitude + position.longitude));
				firePropertyChange(-1);
			}
		}
	}
}
