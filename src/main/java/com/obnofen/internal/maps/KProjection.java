/*
 * Converts between lat/lng and screen points through MapTool, mirroring the y axis against a
 * viewport size held by a shared singleton.
 */
package com.obnofen.internal.maps;

import android.graphics.Point;
import android.graphics.PointF;

import com.obnofen.internal.driver.base.MapTool;
import com.obnofen.internal.maps.model.KLatLng;

public class KProjection {

	public static KProjection getInstance() {
		return INSTANCE;
	}

	private static final KProjection INSTANCE = new KProjection();

	private PointF size = new PointF();

	private KProjection() {
	}

	/**
	 * Writes the singleton's size; until it is called the size is (0,0), so conversions mirror
	 * against a height of 0.
	 */
	public void setSize(PointF size) {
		INSTANCE.size = size;
	};

	public PointF getSize() {
		return INSTANCE.size;
	};

	public Point toScreenLocation(KLatLng latlon) {
		Point pt = MapTool.latlonToPoint(latlon);

		// Mirrors y against the height: with size.y 800, a pt.y of 200 becomes 600.
		// fromScreenLocation applies the same mirror before converting back.
		return new Point(pt.x, (int) (this.size.y - pt.y));
	}

	public KLatLng fromScreenLocation(Point pt) {
		KLatLng latlon = MapTool.pointToLatlon(new Point(pt.x, (int) this.size.y - pt.y));

		return latlon;
	}

	public KVisibleRegion getVisibleRegion() {
		return null;
	}

}
