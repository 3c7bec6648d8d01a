/*
 * Holds the settings for a ground overlay image: anchor, bearing, image, visibility, transparency,
 * z-index, dragging, and a placement. The placement is either a LatLngBounds or a location with a
 * width and height. position and positionFromBounds each clear the other placement, so only one is
 * active at a time. Setters return this so calls can be chained. releaseResource drops the object
 * references once the options are no longer needed.
 */
package com.obnofen.internal.maps.model;

import com.obnofen.api.maps.model.BitmapDescriptor;
import com.obnofen.api.maps.model.GroundOverlayOptions;
import com.obnofen.api.maps.model.LatLngBounds;

public class KGroundOverlayOptions {

	private float m_anchorU = 0.5f;

	private float m_anchorV = 0.5f;

	private float m_bearing = 0f;

	private LatLngBounds m_bounds = null;

	private BitmapDescriptor m_descriptor = null;

	private KLatLng m_location = null;

	private boolean m_draggable = false;
	private float m_width = 100f;

	private float m_height = 100f;

	private boolean m_visible = true;

	private float m_transparent = 0f;

	private float m_z_index = 0;

	public KGroundOverlayOptions() {
	}


	/**
	 * Copies only the active placement. If bounds are set, they are taken and the location is
	 * cleared. Otherwise the location is copied into a new KLatLng, along with the width and
	 * height. The image and bounds objects are shared by reference.
	 */
	public KGroundOverlayOptions(KGroundOverlayOptions options) {
		m_anchorU = options.m_anchorU;
		m_anchorV = options.m_anchorV;
		m_z_index = options.m_z_index;
		m_visible = options.m_visible;
		m_bearing = options.m_bearing;
		m_transparent = options.m_transparent;
		m_descriptor = options.m_descriptor;
		m_draggable = options.m_draggable;
		if (options.getBounds() != null) {
			m_bounds = options.getBounds();
			m_location = null;
		} else {
			m_bounds = null;
			m_location = new KLatLng(options.getLocation());
			m_width = options.m_width;
			m_height = options.m_height;

		}
	}

	/**
	 * Takes the image, bounds, z-index, visibility, transparency and dragging from the API
	 * options. Anchor (0.5, 0.5), bearing, location and the 100 by 100 size keep their field
	 * defaults.
	 */
	public KGroundOverlayOptions(GroundOverlayOptions options) {
		m_z_index = options.getZIndex();
		m_visible = options.isVisible();
		m_transparent = options.getTransparency();
		m_descriptor = options.getImage();
		m_bounds = options.getBounds();
		m_draggable = options.isDraggable();
	}


	public KGroundOverlayOptions anchor(final float u, final float v) {
		m_anchorU = u;
		m_anchorV = v;
		return this;
	}

	public KGroundOverlayOptions bearing(final float bearing) {
		this.m_bearing = bearing;
		return this;
	}

	public float getAnchorU() {
		return m_anchorU;
	}

	public float getAnchorV() {
		return m_anchorV;
	}

	public float getBearing() {
		return m_bearing;
	}

	public LatLngBounds getBounds() {
		return m_bounds;
	}

	public float getWidth() {
		return m_width;
	}

	public float getHeight() {
		return m_height;
	}

	public BitmapDescriptor getImage() {
		return this.m_descriptor;
	}

	public KLatLng getLocation() {
		return m_location;
	}

	public float getTransparency() {
		return m_transparent;
	}

	public boolean isDraggable() {
		return m_draggable;
	}

	public KGroundOverlayOptions draggable(final boolean draggable) {
		m_draggable = draggable;
		return this;
	}

	public float getZIndex() {
		return m_z_index;
	}

	/**
	 * A null descriptor is ignored and the previous image stays.
	 */
	public KGroundOverlayOptions image(final BitmapDescriptor descriptor) {
		if (descriptor != null) {
			m_descriptor = descriptor;
		}
		return this;
	}

	public boolean isVisible() {
		return m_visible;
	}

	/**
	 * Derives the height from the image's aspect ratio, so an image must be set first. For
	 * example, a 200 by 100 image with width 50 gives a height of 100 * 50 / 200 = 25.
	 */
	public KGroundOverlayOptions position(final KLatLng location, final float width) {
		return position(location, width, (m_descriptor.getHeight() * width)
				/ m_descriptor.getWidth());
	}

	public KGroundOverlayOptions position(final KLatLng location,
			final float width, final float height) {
		// A null location leaves everything unchanged. Otherwise the bounds are cleared so the
		// location placement takes over.
		if (location != null) {
			m_bounds = null;
			m_width = width;
			m_height = height;
			m_location = location;
		}
		return this;
	}

	public KGroundOverlayOptions positionFromBounds(final LatLngBounds bounds) {
		// A null bounds is ignored. Otherwise the location is cleared, while the stored width and
		// height stay in place.
		if (bounds != null) {
			m_bounds = bounds;
			m_location = null;
		}
		return this;
	}

	public KGroundOverlayOptions transparency(final float transparency) {
		m_transparent = transparency;
		return this;
	}

	public KGroundOverlayOptions visible(final boolean visible) {
		m_visible = visible;
		return this;
	}

	public KGroundOverlayOptions zIndex(final float zIndex) {
		m_z_index = zIndex;
		return this;
	}

	/**
	 * Only the image, bounds and location references are dropped; size, anchor and flags keep
	 * their values.
	 */
	void releaseResource() {
		m_descriptor = null;
		m_bounds = null;
		m_location = null;
	}
}
