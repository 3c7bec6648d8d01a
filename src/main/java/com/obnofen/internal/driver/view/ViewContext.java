/*
 * Shared per-view state. mapOptions and the viewport object stay the same for the view's life, and
 * getViewport returns the live PointF, so its size is updated in place. mapParams can be replaced
 * whole through setMapParams. Callers take the lock themselves; none of these methods is
 * synchronized.
 */
package com.obnofen.internal.driver.view;

import android.graphics.PointF;

import com.obnofen.internal.maps.KMapOptions;

/**
 * 一个地图视图的共享状态：地图选项、视口大小（x 宽，y 高）与最近一帧的制图参数。
 * 渲染线程与主线程以本对象为锁。
 */
public class ViewContext {
	private final KMapOptions mapOptions;
	private final PointF viewport = new PointF();
	private MapParams mapParams = new MapParams();

	public ViewContext(KMapOptions mapOptions) {
		this.mapOptions = mapOptions;
	}

	public KMapOptions getMapOptions() {
		return mapOptions;
	}

	public PointF getViewport() {
		return viewport;
	}

	public MapParams getMapParams() {
		return mapParams;
	}

	public void setMapParams(MapParams mapParams) {
		this.mapParams = mapParams;
	}
}
