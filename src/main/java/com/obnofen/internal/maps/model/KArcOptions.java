/*
 * Builder-style settings for an arc. They cover stroke, drag, z-index, visibility and a list whose
 * indexes 0, 1 and 2 hold the start, passed and end points. One constructor gives defaults with an
 * empty list, one deep-copies another KArcOptions, and one converts the public ArcOptions. The
 * setters return this for chaining. releaseResource drops the list, after which points() stores
 * nothing.
 */
package com.obnofen.internal.maps.model;

import com.obnofen.api.maps.model.ArcOptions;

import java.util.ArrayList;
import java.util.List;

public class KArcOptions {

	/**
	 * ARGB with alpha 0xff and zero RGB, which is opaque black.
	 */
	private int strokeColor = 0xff000000;
	private float strokeWidth = 10;
	private boolean draggable = false;
	private float zindex = 0;
	/**
	 * Arcs default to hidden unless visible(true) is set or the source options say otherwise.
	 */
	private boolean bVisible = false;

	private List<KLatLng> points = null;

	public KArcOptions() {
		points = new ArrayList<KLatLng>();
	}

	public KArcOptions(KArcOptions options) {
		// Deep copy: each KLatLng is rebuilt, so the new options share no point objects with the
		// source.
		points = new ArrayList<KLatLng>();
		strokeColor = options.strokeColor;
		strokeWidth = options.strokeWidth;
		draggable = options.draggable;
		zindex = options.zindex;
		bVisible = options.bVisible;

		for (int i = 0; i < options.points.size(); ++i) {
			points.add(new KLatLng(options.points.get(i)));
		}

	}

	public KArcOptions(ArcOptions options) {
		points = new ArrayList<KLatLng>();
		strokeColor = options.getStrokeColor();
		strokeWidth = options.getStrokeWidth();
		draggable = options.isDraggable();
		zindex = options.getZIndex();
		bVisible = options.isVisible();
		points.clear();
		// The public options must have start, passed and end all set, because each one is read
		// without a null check.
		points.add(new KLatLng(options.getStart().latitude, options.getStart().longitude));
		points.add(new KLatLng(options.getPassed().latitude, options.getPassed().longitude));
		points.add(new KLatLng(options.getEnd().latitude, options.getEnd().longitude));
	}

	/**
	 * Returns a copy, so changing it leaves the stored point alone. A short list gives null: with
	 * two points, start and passed exist but the end is null.
	 */
	public KLatLng getStart() {
		if (points.size() > 0) {
			return new KLatLng(points.get(0));
		} else {
			return null;
		}
	}

	public KLatLng getPassed() {
		if (points.size() > 1) {
			return new KLatLng(points.get(1));
		} else {
			return null;
		}
	}

	public KLatLng getEnd() {
		if (points.size() > 2) {
			return new KLatLng(points.get(2));
		} else {
			return null;
		}
	}

	public int getStrokeColor() {
		return strokeColor;
	}

	public float getStrokeWidth() {
		return strokeWidth;
	}

	public float getZIndex() {
		return zindex;
	}

	public boolean isVisible() {
		return bVisible;
	}

	public KArcOptions points(KLatLng start, KLatLng passedPoint, KLatLng end) {
		// After releaseResource the list is null, and the call only returns this.
		if (null != points) {
			points.clear();
			// Each point is copied, so callers can reuse their KLatLng objects.
			points.add(new KLatLng(start));
			points.add(new KLatLng(passedPoint));
			points.add(new KLatLng(end));
		}
		return this;
	}
	/**
	 * Returns the backing list itself, not a copy.
	 */
	public List<KLatLng> getPoints() {
		return points;
	}

	public KArcOptions strokeColor(int strokeColor) {
		this.strokeColor = strokeColor;
		return this;
	}

	public KArcOptions strokeWidth(float strokeWidth) {
		this.strokeWidth = strokeWidth;
		return this;
	}

	public boolean isDraggable() {
		return draggable;
	}

	public KArcOptions draggable(boolean draggable) {
		this.draggable = draggable;
		return this;
	}

	public KArcOptions visible(boolean bVisible) {
		this.bVisible = bVisible;
		return this;
	}

	public KArcOptions zIndex(float zindex) {
		this.zindex = zindex;
		return this;
	}

	/**
	 * Called from KArc.remove. It empties the list and then drops it.
	 */
	void releaseResource() {		
		points.clear();
		points = null;
	}
}
