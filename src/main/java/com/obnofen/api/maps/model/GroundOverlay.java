package com.obnofen.api.maps.model;

import com.obnofen.internal.maps.model.KGroundOverlay;
import com.obnofen.internal.maps.model.KOverlayManager;

/**
 * 参数到地形上的图层
 */
public class GroundOverlay {
	/*
	 * Integer of GroundOverlay
	 */
	Integer mId;

	/**
	 * Cached internal overlay, filled on the first successful lookup by id.
	 */
	KGroundOverlay mKGroundOverlay = null;

	/**
	 * Package-private; the id is assigned once at construction.
	 */
	GroundOverlay() {
		mId = KOverlayManager.assignId();
	}

	/**
	 * find KGroundOverlay from internal,
	 * 
	 * @return True on success false on fail.
	 */
	private boolean findGroundOverlay() {
		// The lookup repeats on every call until the manager holds this id.
		if (mKGroundOverlay == null) {
			mKGroundOverlay = (KGroundOverlay) KOverlayManager.getInstance()
					.findOverlay(getId());
		}
		return mKGroundOverlay != null;
	}

	/**
	 * get bounds of ground overlay
	 * 
	 * @return bounds of ground overlay
	 */
	public LatLngBounds getBounds() {
		if (findGroundOverlay()) {
			return mKGroundOverlay.getBounds();
		}
		// Returns null when the overlay has not been added or has been removed.
		return null;
	}

	/**
	 * set bounds of ground overlay
	 * 
	 * @param bounds
	 *            bounds of ground overlay
	 */
	public void setBounds(LatLngBounds bounds) {
		if (findGroundOverlay()) {
			// The bounds are passed on unchanged; any null check is left to the internal overlay.
			mKGroundOverlay.setPositionFromBounds(bounds);
		}
	}

	/**
	 * get image of ground overlay
	 * 
	 */
	public BitmapDescriptor getImage() {
		if (findGroundOverlay()) {
			return mKGroundOverlay.getImage();
		}
		return null;
	}

	/**
	 * set image of ground overlay
	 * 
	 */
	public void setImage(BitmapDescriptor image) {
		if (findGroundOverlay()) {
			// A null image is ignored, so the current image stays.
			if (image != null) {
				mKGroundOverlay.setImage(image);
			}
		}
	}

	/**
	 * get Transparency of ground overlay
	 * 
	 * @return transparency of ground overlay
	 */
	public float getTransparency() {
		if (findGroundOverlay()) {
			return mKGroundOverlay.getTransparency();
		}
		// A missing overlay reports transparency 0.
		return 0;
	}

	/**
	 * set Transparency of ground overlay
	 * 
	 * @param transbarency
	 *            transparency of ground overlay
	 */
	public void setTransparency(float transbarency) {
		if (findGroundOverlay()) {
			// Passed through without range checks.
			mKGroundOverlay.setTransparency(transbarency);
		}
	}

	/**
	 * whether this overlay can be dragged
	 * 
	 */
	public boolean isDraggable() {
		if (findGroundOverlay()) {
			return mKGroundOverlay.isDraggable();
		}
		return false;
	}

	/**
	 * set draggable of overlay
	 * 
	 */
	public void setDraggable(boolean is_draggable) {
		if (findGroundOverlay()) {
			mKGroundOverlay.setDraggable(is_draggable);
		}
	}

	/**
	 * get ZIndex for this ground overlay
	 * 
	 * @see #setZIndex(float)
	 * 
	 * @return ZIndex for this ground overlay
	 */
	public float getZIndex() {
		if (findGroundOverlay()) {
			return mKGroundOverlay.getZIndex();
		}
		return 0;
	}

	/**
	 * set ZIndex for this ground overlay
	 * 
	 * @see #getZIndex()
	 * 
	 * @param zIndex
	 *            ZIndex for this ground overlay
	 */
	public void setZIndex(float zIndex) {
		if (findGroundOverlay()) {
			mKGroundOverlay.setZIndex(zIndex);
		}
	}

	/**
	 * whether the ground overlay is visible
	 * 
	 * @return whether the ground overlay is visible
	 */
	public boolean isVisible() {
		if (findGroundOverlay()) {
			return mKGroundOverlay.isVisible();
		}
		return false;
	}

	/**
	 * set ground overlay visible or not
	 * 
	 * @param visible
	 *            whether the ground overlay is visible
	 */
	public void setVisible(boolean visible) {
		if (findGroundOverlay()) {
			mKGroundOverlay.setVisible(visible);
		}
	}

	/**
	 * get internal ID for this Ground Overlay
	 * 
	 * @return internal ID for this Ground Overlay
	 */
	public String getId() {
		return mId.toString();
	}

	/**
	 * remove this Ground Overlay
	 */
	public void remove() {
		// Removes the internal overlay, unregisters by id and by wrapper, then drops the cache.
		if (findGroundOverlay()) {
			mKGroundOverlay.remove();
		}
		KOverlayManager.getInstance().removeOverlay(getId());
		KOverlayManager.getInstance().removeOverlay(this);
		mKGroundOverlay = null;
	}

	@Override
	public int hashCode() {
		final int prime = 37;
		int result = 17;
		// Hash uses only the id, matching equals.
		result = prime * result + mId;
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (obj == null || !(obj instanceof GroundOverlay)) {
			return false;
		}
		GroundOverlay other = (GroundOverlay) obj;

		// Equality depends on the id only.
		return other.getId().equals(getId());
	}
}
