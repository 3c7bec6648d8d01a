/*
 * Holds polygon drawing settings (fill and stroke colors, stroke width, layer order, drag and
 * visibility flags) and a vertex list, set through chained setters that return the same instance.
 * Its two constructors copy from the public PolygonOptions or from another KPolygonOptions,
 * creating a new KLatLng per vertex in a new list. Once releaseResource has run, the point list is
 * null, so getPoints returns null and add or addAll throw a NullPointerException.
 */
package com.obnofen.internal.maps.model;

import com.obnofen.api.maps.model.LatLng;
import com.obnofen.api.maps.model.PolygonOptions;

import java.util.ArrayList;
import java.util.List;

//多边形操作的参数
public class KPolygonOptions {
	/**
	 * Fill and stroke both default to 0xff000000, and the stroke width to 10, unless a setter or
	 * the copying constructors change them.
	 */
	int fillColor = 0xff000000;
	List<KLatLng> latLngs = new ArrayList<KLatLng>();
	int strokeColor = 0xff000000;
	float strokeWidth = 10.0f;
	/**
	 * Left at the Java float default of 0 unless set.
	 */
	float zIndex;
	boolean draggable = false;
	boolean isVisible = true;

	public KPolygonOptions() {
	}

	/**
	 * Each public LatLng is turned into a new KLatLng from its latitude and longitude, so these
	 * options hold none of the caller's point objects.
	 */
	public KPolygonOptions(PolygonOptions pop) {
		strokeColor = pop.getStrokeColor();
		strokeWidth = pop.getStrokeWidth();
		zIndex = pop.getZIndex();
		isVisible = pop.isVisible();
		fillColor = pop.getFillColor();
		draggable = pop.isDraggable();
		for (LatLng ll : pop.getPoints()) {
			latLngs.add(new KLatLng(ll.latitude, ll.longitude));
		}
	}

	public KPolygonOptions(KPolygonOptions options) {
		strokeColor = options.strokeColor;
		strokeWidth = options.strokeWidth;
		zIndex = options.zIndex;
		isVisible = options.isVisible;
		fillColor = options.fillColor;
		draggable = options.draggable;
		for (int i = 0; i < options.latLngs.size(); i++) {
			latLngs.add(new KLatLng(options.latLngs.get(i)));
		}
	}

	/**
	 * Appends in argument order and keeps the given objects by reference, unlike the constructors,
	 * which create new points.
	 */
	public KPolygonOptions add(KLatLng... points) {
		for (int i = 0; i < points.length; i++) {
			latLngs.add(points[i]);
		}
		return this;
	}

	public KPolygonOptions add(KLatLng point) {
		latLngs.add(point);
		return this;
	}

	/**
	 * Replaces rather than appends, because it clears first: with 3 points held, addAll of 2
	 * leaves 2.
	 */
	public KPolygonOptions addAll(Iterable<KLatLng> points) {
		latLngs.clear();
		for (KLatLng latLng : points) {
			latLngs.add(latLng);
		}
		return this;
	}

	public KPolygonOptions fillColor(int color) {
		fillColor = color;
		return this;
	}

	public int getFillColor() {
		return fillColor;
	}

	/**
	 * Returns the live list, so a caller's changes to it alter these options.
	 */
	public List<KLatLng> getPoints() {
		return latLngs;
	}

	public int getStrokeColor() {
		return strokeColor;
	}

	public float getStrokeWidth() {
		return strokeWidth;
	}

	public float getZIndex() {
		return zIndex;
	}

	public boolean isVisible() {
		return isVisible;
	}

	public KPolygonOptions strokeColor(int color) {
		strokeColor = color;
		return this;
	}

	public KPolygonOptions strokeWidth(float width) {
		strokeWidth = width;
		return this;
	}

	public boolean isDraggable() {
		return draggable;
	}

	public KPolygonOptions draggable(boolean draggable) {
		this.draggable = draggable;
		return this;
	}

	public KPolygonOptions visible(boolean visible) {
		isVisible = visible;
		return this;
	}

	public KPolygonOptions zIndex(float zIndex) {
		this.zIndex = zIndex;
		return this;
	}

	/**
	 * Package-private; the list is emptied and then dropped, so any list returned earlier by
	 * getPoints is left empty.
	 */
	void releaseResource() {
		latLngs.clear();
		latLngs = null;
	}
}
