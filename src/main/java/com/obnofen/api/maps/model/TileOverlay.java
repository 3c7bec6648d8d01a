package com.obnofen.api.maps.model;

import com.obnofen.internal.maps.model.KOverlayManager;
import com.obnofen.internal.maps.model.KTileOverlay;

/**
 * A tile overlay is a set of images which are displayed on top of the base map
 * tiles.
 */
public final class TileOverlay {

	/**
	 * Resolved lazily from the manager by id.
	 */
	KTileOverlay mkTileOverlay = null;

	Integer mId;

	TileOverlay() {
		mId = KOverlayManager.assignId();
	}

	/**
	 * Returns false until the overlay is registered, and every accessor then falls back to a
	 * default.
	 */
	private boolean findTileOverlay() {
		if (mkTileOverlay == null)
			mkTileOverlay = (KTileOverlay) KOverlayManager.getInstance().findOverlay(getId());
		if (mkTileOverlay == null)
			return false;
		else
			return true;
	}

	/**
	 * Clears the tile cache of this overlay.
	 */
	public void clearTileCache() {
		if (findTileOverlay())
			mkTileOverlay.clearTileCache();
	}

	/**
	 * Gets the zIndex. See {@link TileOverlayOptions#zIndex(float)}.
	 */
	public float getZIndex() {
		if (findTileOverlay())
			return mkTileOverlay.getZIndex();
		// Zero means the overlay was not found.
		return 0;
	}

	/**
	 * Sets the zIndex. Overlays with a higher zIndex are drawn
	 * above overlays with a lower zIndex. See
	 * {@link TileOverlayOptions#zIndex(float)}.
	 */
	public void setZIndex(float zIndex) {
		if (findTileOverlay())
			mkTileOverlay.setZIndex(zIndex);
	}

	/**
	 * Gets the visibility. See {@link #setVisible(boolean)}.
	 */
	public boolean isVisible() {
		if (findTileOverlay())
			return mkTileOverlay.isVisible();
		return false;
	}

	/**
	 * Sets the visibility of this tile overlay.
	 * 
	 * @param visible
	 *            Whether or not this tile overlay will be visible on the map.
	 */
	public void setVisible(boolean visible) {
		if (findTileOverlay())
			mkTileOverlay.setVisible(visible);
	}

	/**
	 * Returns the unique ID for this tile overlay.
	 * 
	 * <p>
	 * This method is not normally needed unless custom callbacks are being
	 * provided.
	 */
	public String getId() {
		return mId.toString();
	}

	/** Removes this overlay from the map. */
	public void remove() {
		// Unlike the shape overlays, this also drops the tile provider registered under the id, so
		// a removed overlay cannot keep fetching tiles.
		if (findTileOverlay())
			mkTileOverlay.remove();
		KOverlayManager.getInstance().removeOverlay(getId());
		KOverlayManager.getInstance().removeTileProvider(getId());
		KOverlayManager.getInstance().removeOverlay(this);
		mkTileOverlay = null;
	}

	@Override
	public int hashCode() {
		// Equal ids give equal hashes; id 5 gives 634.
		return 629 + mId.intValue();
	}

	@Override
	public boolean equals(Object other) {
		if (other == null || !(other instanceof TileOverlay))
			return false;
		String myId = getId();
		String otherId = ((TileOverlay) other).getId();
		return otherId.equals(myId); // and myId cannot be null
	}
}
