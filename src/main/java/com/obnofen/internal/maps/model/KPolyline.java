/*
 * A polyline overlay that keeps its own copy of KPolylineOptions, an id assigned at construction,
 * and an optional link to the public Polyline. Getters read straight from the options; setters
 * write into them and then call firePropertyChange(-1). Only isDraggable, setDraggable and move
 * check for null options, so setPolyLineOptions must run before the other accessors. remove
 * releases the options and clears the parent, after which the same rule applies again.
 */
package com.obnofen.internal.maps.model;

import com.obnofen.api.maps.model.Polyline;

import java.util.ArrayList;
import java.util.List;

public class KPolyline extends KShapeOverlay {
	private KPolylineOptions options = null;
	private Polyline m_parent = null;

	/**
	 * The id is set here, so getId works even before any options are given.
	 */
	public KPolyline() {
		// 在构造函数中给id赋值
		setOverlayId(assignedId());
	}

	/**
	 * Copies pop, so later changes to the caller's object do not reach this overlay, and passes
	 * its visibility and layer to the base overlay.
	 */
	public void setPolyLineOptions(KPolylineOptions pop) {
		options = new KPolylineOptions(pop);
		setVisible(pop.isVisible());
		setZIndex(pop.getZIndex());
	}

	public KPolylineOptions getPolyLineOptions() {
		return options;
	}

	public int getColor() {
		return options.getColor();
	}

	/**
	 * The numeric overlay id, as a decimal string.
	 */
	public String getId() {
		return String.valueOf(getOverlayId());
	}

	public List<KLatLng> getPoints() {
		return options.getPoints();
	}

	public float getWidth() {

		return options.getWidth();
	}

	public boolean isDottedLine() {
		return options.isDottedLine();
	}

	public boolean isGeodesic() {
		return options.isGeodesic();
	}

	// setLineNameVisible
	public void setLineNameVisible(boolean visible) {
		options.setLineNameVisible(visible);
		firePropertyChange(-1);
	}

	public boolean getLineNameVisible() {
		return options.getLineNameVisible();
	}

	// nameColor
	public int getNameColor() {
		return options.getNameColor();
	}

	public void nameColor(int color) {
		options.nameColor(color);
		firePropertyChange(-1);
	}

	// nameEdgeColor
	public int getNameEdgeColor() {
		return options.getNameEdgeColor();
	}

	public void nameEdgeColor(int color) {
		options.nameEdgeColor(color);
		firePropertyChange(-1);
	}

	// nameFontSize
	public int getNameFontSize() {
		return options.getNameFontSize();
	}

	public void nameFontSize(int size) {
		options.nameFontSize(size);
		firePropertyChange(-1);
	}

	/**
	 * ReleaseResource empties the point list before dropping it, so a list obtained earlier from
	 * getPoints becomes empty too.
	 */
	@Override
	public void remove() {
		if (null != options) {
			options.ReleaseResource();
			options = null;
		}
		super.remove();
		m_parent = null;
	}

	public void setColor(int color) {
		options.color(color);
		firePropertyChange(-1);
	}

	public void setDottedLine(boolean dottedLine) {
		options.setDottedLine(dottedLine);
		firePropertyChange(-1);
	}

	public void setGeodesic(boolean isGeodesic) {
		options.geodesic(isGeodesic);
		firePropertyChange(-1);
	}

	/**
	 * addAll clears the old points first and then keeps the given objects by reference.
	 */
	public void setPoints(List<KLatLng> points) {
		options.addAll(points);
		firePropertyChange(-1);
	}

	public void setWidth(float width) {
		options.width(width);
		firePropertyChange(-1);
	}

	/**
	 * Returns false while options are null, before setup or after remove.
	 */
	public boolean isDraggable() {
		if (null != options)
			return options.isDraggable();
		return false;
	}

	/**
	 * Ignored when options are null, and unlike the other setters it does not call
	 * firePropertyChange.
	 */
	public void setDraggable(boolean draggable) {
		if (null != options)
			options.draggable(draggable);
	}

	public void setParent(Polyline parent) {
		this.m_parent = parent;
	}

	public Polyline getParent() {
		return m_parent;
	}

	/**
	 * Adds the offset to every point: (30.0, 120.0) moved by (0.5, -1.0) becomes (30.5, 119.0).
	 * The sums are stored as they are, without wrapping or clamping.
	 */
	public void move(KLatLng latlng) {
		if (null != latlng) {
			if (null != options && null != options.getPoints()) {
				List<KLatLng> latlngs = options.getPoints();
				// Builds new points rather than changing the old KLatLng objects, then swaps them
				// in through addAll.
				ArrayList<KLatLng> newLatlngs = new ArrayList<KLatLng>(latlngs.size());
				for (int i = 0; i < latlngs.size(); i++) {
					newLatlngs.add(new KLatLng(latlngs.get(i).latitude + latlng.latitude, latlngs.get(i).longitude + latlng.longitude));
				}
				options.addAll(newLatlngs);
				firePropertyChange(-1);
			}
		}
	}

	public KLatLng getNearestLatLng(KLatLng latlng) {
		return null;
	}
}
