package com.obnofen.api.maps.model;

import com.obnofen.internal.maps.model.KLatLng;
import com.obnofen.internal.maps.model.KOverlayManager;
import com.obnofen.internal.maps.model.KPolygon;

import java.util.ArrayList;
import java.util.List;

/**
 * A polygon.
 */
public final class Polygon {
	/**
	 * The id is assigned once at construction and never changes, so equals and hashCode stay
	 * stable for the life of this handle.
	 */
	Integer mId;
	KPolygon mkPolygon = null;

	Polygon() {
		mId = KOverlayManager.assignId();
	}
	/**
	 * Resolves the internal overlay lazily by id and caches it; returns false while no overlay is
	 * registered under this id, and every accessor then falls back to a default.
	 */
	private boolean findPolygon() {
		if (mkPolygon == null) {
			mkPolygon = (KPolygon) KOverlayManager.getInstance().findOverlay(getId());
		}
		if (mkPolygon == null)
			return false;
		else
			return true;
	}

	/**
	 * Gets the vertices of the Polygon.
	 */
	public List<LatLng> getPoints() {
		// Always returns a new list, empty when the overlay is not found, so callers never get
		// null and edits to it do not reach the map.
		List<LatLng> ret_Points = new ArrayList<LatLng>();
		if (findPolygon()) {
			List<KLatLng> points = mkPolygon.getPoints();
			for (KLatLng multiFloatPoint : points) {
				ret_Points.add(multiFloatPoint.toLatLng());
			}
		}
		return ret_Points;
	}

	/**
	 * Sets the vertices of the Polygon.
	 * 
	 * @param points
	 *            vertices
	 */
	public void setPoints(List<LatLng> points) {
		// Does nothing when the overlay is not found; a null element in points throws before the
		// overlay is touched.
		if (findPolygon()) {
			ArrayList<KLatLng> multi_float_points = new ArrayList<KLatLng>();
			for (LatLng latLng : points) {
				multi_float_points.add(new KLatLng(latLng.latitude, latLng.longitude));
			}
			mkPolygon.setPoints(multi_float_points);
		}
	}

	/**
	 * Gets the stroke width.
	 */
	public float getStrokeWidth() {
		if (findPolygon()) {
			return mkPolygon.getStrokeWidth();
		}
		// Zero here means the overlay was not found, not that the width is zero.
		return 0;
	}

	/**
	 * Sets the stroke width, in screen pixels.
	 */
	public void setStrokeWidth(float width) {
		if (findPolygon())
			mkPolygon.setStrokeWidth(width);
	}

	/**
	 * Gets the stroke color, in the format 0xAARRGGBB
	 */
	public int getStrokeColor() {
		if (findPolygon()) {
			return mkPolygon.getStrokeColor();
		}
		// Zero is also a valid transparent color, so it cannot tell a missing overlay from one
		// with a transparent stroke.
		return 0;
	}

	/**
	 * Sets the stroke color, in the format 0xAARRGGBB
	 */
	public void setStrokeColor(int color) {
		if (findPolygon())
			mkPolygon.setStrokeColor(color);
	}

	/**
	 * Gets the fill color, in the format 0xAARRGGBB
	 */
	public int getFillColor() {
		if (findPolygon()) {
			return mkPolygon.getFillColor();
		}
		return 0;
	}

	/**
	 * Sets the fill color, in the format 0xAARRGGBB
	 */
	public void setFillColor(int color) {
		if (findPolygon())
			mkPolygon.setFillColor(color);
	}

	public boolean isDraggable() {
		if (findPolygon()) {
			return mkPolygon.isDraggable();
		}
		return false;
	}

	public void setDraggable(boolean draggable) {
		if (findPolygon())
			mkPolygon.setDraggable(draggable);
	}

	/**
	 * True if the geometry contains the geographic location.
	 * 
	 * @param point
	 *            The location to test
	 */
	public boolean contains(LatLng point) {
		if (findPolygon()) {
			// A null point throws here, but only once the overlay is found; otherwise false is
			// returned.
			KLatLng pt = new KLatLng(point.latitude, point.longitude);
			return mkPolygon.contains(pt);
		}
		return false;
	}

	/**
	 * Gets the zIndex.
	 */
	public float getZIndex() {

		if (findPolygon()) {
			return mkPolygon.getZIndex();
		}
		return 0;
	}

	/**
	 * Sets the zIndex.
	 */
	public void setZIndex(float zIndex) {
		if (findPolygon())
			mkPolygon.setZIndex(zIndex);
	}

	/**
	 * Gets the visibility.
	 */
	public boolean isVisible() {
		if (findPolygon())
			return mkPolygon.isVisible();
		else
			return false;
	}

	/**
	 * Sets the visibility.
	 */
	public void setVisible(boolean visible) {
		if (findPolygon()) {
			mkPolygon.setVisible(visible);
		}
	}

	/**
	 * Returns the unique ID for this polygon.
	 * 
	 * <p>
	 * This method is not normally needed unless custom callbacks are being
	 * provided.
	 */
	public String getId() {
		return mId.toString();
	}

	/** Removes this polygon from the map. */
	public void remove() {
		// Overlay removal runs first, then both manager registrations are dropped, by id and by
		// object, and the cache is cleared so a later call looks up the id again.
		if (findPolygon())
			mkPolygon.remove();
		KOverlayManager.getInstance().removeOverlay(getId());
		KOverlayManager.getInstance().removeOverlay(this);
		mkPolygon = null;
	}

	@Override
	public int hashCode() {
		// Consistent with equals: equal ids give equal values, for example id 5 gives 634.
		return 629 + mId.intValue();
	}

	@Override
	public boolean equals(Object other) {
		if (other == null || !(other instanceof Polygon))
			return false;
		String myId = getId();
		String otherId = ((Polygon) other).getId();
		// Equality is by id only, so two handles for the same overlay are equal.
		return otherId.equals(myId); // and myId cannot be null
	}
}
