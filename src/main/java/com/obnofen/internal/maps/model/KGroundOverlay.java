/*
 * Ground image overlay built on a private copy of KGroundOverlayOptions. It is placed either by a
 * location with a width and height or by a LatLngBounds, and both are kept in the options. Most
 * setters change the options and then fire a property change. setImage instead brackets the swap
 * with the base's image-remove and image-change calls. move shifts the bounds by an offset, and
 * remove releases the options before the base removal.
 */
package com.obnofen.internal.maps.model;

import com.obnofen.api.maps.model.BitmapDescriptor;
import com.obnofen.api.maps.model.GroundOverlay;
import com.obnofen.api.maps.model.LatLng;
import com.obnofen.api.maps.model.LatLngBounds;

public class KGroundOverlay extends KShapeOverlay {

	private KGroundOverlayOptions options = null;
	private GroundOverlay m_parent = null;

	public KGroundOverlay() {
		setOverlayId(assignedId());
	}

	public void setGroundOverlayOptions(KGroundOverlayOptions options) {
		// Copies the options. The visibility and z-index read from the caller's object match the
		// copy's.
		this.options = new KGroundOverlayOptions(options);
		this.setVisible(options.isVisible());
		this.setZIndex(options.getZIndex());
	}

	/**
	 * Returns the internal options object itself, so changes to it bypass the change events.
	 */
	public KGroundOverlayOptions getOptions() {
		return options;
	}

	public String getId() {
		return String.valueOf(super.getOverlayId());
	}

	public void setImage(BitmapDescriptor image) {
		// The base is told about the removal while the old image is still stored, and about the
		// change only after the new image is in place.
		super.overlayImageRemove();
		options.image(image);
		super.overlayImageChange();
	}

	public BitmapDescriptor getImage() {
		return options.getImage();
	}

	public void setPosition(KLatLng position) {
		// Keeps the current width and height and moves only the location. Like KCircle.setCenter,
		// it reports code 2.
		options.position(position, options.getWidth(), options.getHeight());

		firePropertyChange(2);
	}

	public LatLngBounds getBounds() {
		return options.getBounds();
	}

	public void setPositionFromBounds(LatLngBounds bounds) {
		if (null != bounds) {
			// Bounds equal to the current ones cause no update and no event, and null bounds are
			// ignored.
			if (!bounds.equals(options.getBounds())) {
				options.positionFromBounds(bounds);
				firePropertyChange(-1);
			}
		}
	}

	public float getWidth() {
		return options.getWidth();
	}

	public float getHeight() {
		return options.getHeight();
	}

	public void setDimensions(float width) {
		// Keeps the current location. With only a width given, KGroundOverlayOptions.position
		// decides the height.
		options.position(options.getLocation(), width);
	}

	public void setDimensions(float width, float height) {
		options.position(options.getLocation(), width, height);
	}

	public float getBearing() {
		return options.getBearing();
	}

	public void setBearing(float bearing) {

		options.bearing(bearing);

		firePropertyChange(-1);
	}

	public float getTransparency() {
		return options.getTransparency();
	}

	public KLatLng getPosition(){
		return options.getLocation();
	}
	
	public void setTransparency(float transparency) {

		options.transparency(transparency);

		firePropertyChange(-1);
	}

	public boolean isDraggable() {
		if (null != options)
			return options.isDraggable();
		else
			return false;
	}

	public void setDraggable(boolean draggable) {
		if (null != options)
			options.draggable(draggable);
	}

	public void remove() {
		if (null != options) {
			options.releaseResource();
			options = null;
		}
		m_parent = null;
		super.remove();
	}

	public void setParent(GroundOverlay object) {
		m_parent = object;

	}

	public GroundOverlay getParent() {
		return m_parent;
	}

	public void move(KLatLng position) {
		// Adds the delta to both corners. For example, NE (40, 117) and SW (39, 116) moved by
		// (0.1, 0.2) become NE (40.1, 117.2) and SW (39.1, 116.2).
		if (null != position && null != options && null != options.getBounds()) {
			LatLngBounds oldBounds = options.getBounds();
			LatLng mne = new LatLng(oldBounds.northeast.latitude + position.latitude,
					oldBounds.northeast.longitude + position.longitude);
			LatLng msw = new LatLng(oldBounds.southwest.latitude + position.latitude,
					oldBounds.southwest.longitude + position.longitude);
			options.positionFromBounds(new LatLngBounds(mne, msw));
			firePropertyChange(-1);
		}
	}
}
