package com.obnofen.api.maps.model;

import com.obnofen.internal.maps.model.KLatLng;
import com.obnofen.internal.maps.model.KOverlayManager;
import com.obnofen.internal.maps.model.KPolyline;

import java.util.ArrayList;
import java.util.List;

/**
 * A polyline.
 * <p>
 * A polyline is a sequence of connected line segments on the Earth. A polyline
 * is represented on the map by a line drawn between geographic locations.
 */
public class Polyline {
	/**
	 * Unlike Polygon, this class is not final, but equality still depends only on this id.
	 */
	Integer mId;
	KPolyline mkPolyline = null;

	Polyline() {
		mId = KOverlayManager.assignId();
	}
	/**
	 * Same lazy lookup as Polygon: the overlay is cached once found and every accessor falls back
	 * to a default while it is missing.
	 */
	private boolean findPolyline() {
		if (mkPolyline == null)
			mkPolyline = (KPolyline) KOverlayManager.getInstance().findOverlay(getId());
		if (mkPolyline == null)
			return false;
		else
			return true;
	}

	/**
	 * Gets the vertices of the Polyline.
	 */
	public List<LatLng> getPoints() {
		// Returns a fresh list, empty when the overlay is not found.
		List<LatLng> points = new ArrayList<LatLng>();
		if (findPolyline()) {
			List<KLatLng> pts = mkPolyline.getPoints();
			for (KLatLng multiFloatPoint : pts) {
				points.add(multiFloatPoint.toLatLng());
			}
		}
		return points;
	}

	/**
	 * Sets the vertices of the Polyline.
	 * 
	 * @param points
	 *            vertices
	 */
	public void setPoints(List<LatLng> points) {
		// A null element in points throws, but only after the overlay is found.
		if (findPolyline()) {
			ArrayList<KLatLng> multi_float_points = new ArrayList<KLatLng>();
			for (LatLng latLng : points) {
				multi_float_points.add(new KLatLng(latLng.latitude, latLng.longitude));
			}
			mkPolyline.setPoints(multi_float_points);
		}
	}

	/**
	 * Gets the width of the Polyline.
	 */
	public float getWidth() {
		// Zero means the overlay was not found, not that it has no width.
		if (findPolyline())
			return mkPolyline.getWidth();
		else
			return 0;
	}

	/**
	 * Sets the width of the Polyline, in screen pixels. The default is 10 screen pixels.
	 */
	public void setWidth(float width) {
		if (findPolyline()) {
			mkPolyline.setWidth(width);
		}
	}

	/**
	 * Gets the color of the Polyline, in the format 0xAARRGGBB.
	 */
	public int getColor() {
		if (findPolyline()) {
			return mkPolyline.getColor();
		}
		return 0;
	}

	/**
	 * Sets the color of the Polyline, in the format 0xAARRGGBB. The default is
	 * black (0xff<<24).
	 */
	public void setColor(int color) {
		if (findPolyline()) {
			mkPolyline.setColor(color);
		}
	}

	/**
	 * Gets whether the Polyline is drawn as a dotted line.
	 */
	public boolean isDottedLine() {
		if (findPolyline()) {
			return mkPolyline.isDottedLine();
		}
		return false;
	}

	public void setDottedLine(boolean dottedLine) {
		if (findPolyline())
			mkPolyline.setDottedLine(dottedLine);
	}

	/**
	 * Gets the geodesic setting. See {@link #setGeodesic(boolean)}.
	 */
	public boolean isGeodesic() {
		if (findPolyline())
			return mkPolyline.isGeodesic();
		else
			return false;
	}

	/**
	 * Sets whether the Polyline is rendered as a geodesic curve. The default is
	 * false.
	 */
	public void setGeodesic(boolean isGeodesic) {
		if (findPolyline())
			mkPolyline.setGeodesic(isGeodesic);
	}

	/**
	 * Gets the {@code draggable} setting. See {@link #setDraggable(boolean)}.
	 */
	public boolean isDraggable() {
		if (findPolyline())
			return mkPolyline.isDraggable();
		else
			return false;
	}

	/**
	 * Sets whether the Polyline is draggable. The default is false.
	 */
	public void setDraggable(boolean draggable) {
		if (findPolyline())
			mkPolyline.setDraggable(draggable);
	}

	/**
	 * Gets the zIndex. See {@link #setZIndex(float)}.
	 */
	public float getZIndex() {
		if (findPolyline())
			return mkPolyline.getZIndex();
		else
			return 0;
	}

	/**
	 * Sets the zIndex of the Polyline. <p> Overlays with a higher zIndex are
	 * drawn above overlays with lower indices.
	 */
	public void setZIndex(float z) {
		if (findPolyline())
			mkPolyline.setZIndex(z);
	}

	/**
	 * Gets the visibility. See {@link #setVisible(boolean)}.
	 */
	public boolean isVisible() {
		if (findPolyline())
			return mkPolyline.isVisible();
		else
			return false;
	}

	/**
	 * Sets the visibility of the Polyline to visible or invisible. <p> This
	 * method is useful for hiding Polylines without having to remove and re-add
	 * them.
	 */
	public void setVisible(boolean visible) {
		if (findPolyline())
			mkPolyline.setVisible(visible);
	}

	/**
	 * 设置是否显示线的名称
	 * 
	 * @param name_visible
	 */
	public void setLineNameVisible(boolean name_visible) {
		if (findPolyline())
			mkPolyline.setLineNameVisible(name_visible);

	}

	/**
	 * 查询是否显示线的名称
	 */
	public boolean getLineNameVisible() {
		if (findPolyline())
			return mkPolyline.getLineNameVisible();
		else
			return false;

	}

	/**
	 * 获取名称颜色, in the format 0xAARRGGBB.
	 */
	public int getNameColor() {
		// Zero, returned when the overlay is missing, is also a valid transparent color.
		if (findPolyline())
			return mkPolyline.getNameColor();
		else
			return 0;

	}

	/**
	 * 设置名称颜色, in the format 0xAARRGGBB.
	 */
	public void nameColor(int color) {
		if (findPolyline())
			mkPolyline.nameColor(color);

	}

	/**
	 * 获取名称边框颜色, in the format 0xAARRGGBB.
	 */
	public int getNameEdgeColor() {
		if (findPolyline())
			return mkPolyline.getNameEdgeColor();
		else
			return 0;

	}

	/**
	 * 设置名称边框（背景）颜色, in the format 0xAARRGGBB.
	 */
	public void nameEdgeColor(int color) {
		if (findPolyline())
			mkPolyline.nameEdgeColor(color);
	}

	/**
	 * 获取名称字体尺寸
	 */
	public int getNameFontSize() {
		if (findPolyline())
			return mkPolyline.getNameFontSize();
		else
			return 0;

	}

	/**
	 * 设置名称字体尺寸
	 */
	public void nameFontSize(int size) {
		if (findPolyline())
			mkPolyline.nameFontSize(size);
	}

	/**
	 * Returns the unique ID for this Polyline.
	 */
	public String getId() {
		return mId.toString();
	}

	/**
	 * Removes this Polyline from the map.
	 */
	public void remove() {
		// Same teardown order as Polygon: the overlay first, then both registrations, then the
		// cache is cleared.
		if (findPolyline()) {
			mkPolyline.remove();
		}
		KOverlayManager.getInstance().removeOverlay(getId());
		KOverlayManager.getInstance().removeOverlay(this);
		mkPolyline = null;
	}

	@Override
	public int hashCode() {
		// Equal ids give equal hashes; id 5 gives 634.
		return 629 + mId.intValue();
	}

	/*
	 * Compares this Polyline with another object for equality. Returns {@code
	 * true} if {@code obj} is a Polyline with the same ID as this Polyline.
	 */
	@Override
	public boolean equals(Object other) {
		if (other == null || !(other instanceof Polyline))
			return false;
		String myId = getId();
		String otherId = ((Polyline) other).getId();
		return otherId.equals(myId); // and myId cannot be null
	}
}
