package com.obnofen.api.maps.model;

/**
 * 参数信息，算是一些操作参数的集合吧
 */
public class GroundOverlayOptions {
	/**
	 * params for GroundOverlayOptions
	 */
	LatLngBounds m_bounds = null;
	/**
	 * Transparency starts at 0 and is stored as given, with no range check.
	 */
	float m_transparency = 0;
	/**
	 * The bounds and image stay null until set; nothing here checks that they were supplied.
	 */
	BitmapDescriptor m_bitmapdDescriptor = null;

	/**
	 * common overlay properties
	 */
	boolean m_draggable = false;
	/**
	 * The shared overlay defaults are z-index 1, visible and not draggable.
	 */
	float m_zIndex = 1;
	boolean m_visible = true;

	/**
	 * Get the bounds of GroundOverlay
	 * 
	 * @see #bounds(LatLngBounds)
	 * @return bounds of GroundOverlay
	 */
	public LatLngBounds getBounds() {
		return m_bounds;
	}
	
	/**
	 * Set the bounds of GroundOverlay
	 * 
	 * @see #getBounds()
	 * @param bounds of GroundOverlay
	 * @return param of overlay options
	 */
	public GroundOverlayOptions bounds(LatLngBounds bounds) {
		// Keeps the caller's object itself rather than a copy, unlike the point setters elsewhere.
		m_bounds = bounds;
		return this;
	}
	
	/**
	 * Get the image which will be displayed at the GroundOverlay
	 * 
	 * @see #image(BitmapDescriptor)
	 * @return The image
	 */
	public BitmapDescriptor getImage() {
		return m_bitmapdDescriptor;
	}
	
	/**
	 * Set the image which will be displayed at the GroundOverlay
	 * 
	 * @see #getImage()
	 * @param bitmapdDescriptor image which will be displayed at the GroundOverlay
	 * @return param of overlay options
	 */
	public GroundOverlayOptions image(BitmapDescriptor bitmapdDescriptor) {
		// Keeps the given descriptor itself, so a later recycle() on it also empties the bitmap
		// these options hold.
		m_bitmapdDescriptor = bitmapdDescriptor;
		return this;
	}

	/**
	 * Get the Transparency of GroundOverlay
	 * 
	 * @see #transparency(float)
	 * @return the Transparency of GroundOverlay
	 */
	public float getTransparency() {
		return m_transparency;
	}

	/**
	 * Set the Transparency of GroundOverlay
	 * 
	 * @see #getTransparency()
	 * @param transparency the Transparency of GroundOverlay
	 * @return param of overlay options
	 */
	public GroundOverlayOptions transparency(float transparency) {
		m_transparency = transparency;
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
	public GroundOverlayOptions draggable(boolean draggable) {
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
	public GroundOverlayOptions zIndex(float zIndex) {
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
	public GroundOverlayOptions visible(boolean visible) {
		m_visible = visible;
		return this;
	}
}
