/*
 * Holds the map's UI settings in two ways. The four gesture flags and the all-gestures flag are
 * kept in fields here. Logo, compass, scale bar, zoom buttons and zoom position are passed
 * straight through to the attached KMapWidgetView. A view has to be attached through
 * setMapWidgetView or setOperationView before the pass-through methods run. Only getLogoPosition
 * and isCompassEnabled work without one, returning 0 and false.
 */
package com.obnofen.internal.maps;

public class KUiSettings {
	/**
	 * Stays null until a view is attached. Every pass-through method except getLogoPosition and
	 * isCompassEnabled calls it directly, so those methods need a view attached first.
	 */
	private KMapWidgetView mapWidgetView = null;
	/**
	 * The gesture flags default to true. Their setters only store the value, and nothing in this
	 * class forwards them to the view.
	 */
	private boolean rotateGestureEnable = true;
	private boolean scollGestureEnable = true;
	private boolean tiltGesturesEnable = true;
	private boolean zoomGestureEnable = true;
	/**
	 * No method in this class writes this flag, so getAllGesturesEnabled returns its initial true.
	 */
	private boolean allGestureEnable = true;

	/**
	 * 获取KMapWidgetView
	 * 
	 * @return
	 */
	public KMapWidgetView getMapWidgetView() {
		return mapWidgetView;
	}

	/**
	 * 设置KMapWidgetView
	 * 
	 * @param mapView
	 */
	public void setMapWidgetView(KMapWidgetView mapView) {
		this.mapWidgetView = mapView;
	}

	/**
	 * 设置
	 * 
	 * @param mapView
	 */
	void setOperationView(KMapWidgetView mapView) {
		// Package-private twin of setMapWidgetView that writes the same field, so whichever of the
		// two runs last decides the view.
		this.mapWidgetView = mapView;
	}

	/**
	 * 获取logo 位置
	 */
	public int getLogoPosition() {
		if (mapWidgetView != null) {
			return mapWidgetView.getLogoPos();
		}
		// With no view attached, the reported logo position is 0.
		return 0;
	}

	/**
	 * 获取指南针是否启用
	 */
	public boolean isCompassEnabled() {

		if (mapWidgetView != null) {
			return mapWidgetView.isCompassEnabled();
		}
		// With no view attached, the compass is reported as disabled.
		return false;
	}

	/**
	 * 获取缩放级别位置
	 */
	public int getZoomPosition() {
		// Needs an attached view, as do the scale, zoom-control, logo, compass and zoom-position
		// methods below.
		return mapWidgetView.getZoomPos();
	}

	/**
	 * 地图旋转手势是否启用
	 */
	public boolean isRotateGesturesEnabled() {
		return rotateGestureEnable;
	}

	/**
	 * 比例尺是否启用
	 */
	public boolean isScaleControlsEnabled() {
		return mapWidgetView.isScaleControlEnable();
	}

	/**
	 * 地图滑动手势是否启用
	 */
	public boolean isScrollGesturesEnabled() {
		return scollGestureEnable;
	}

	/**
	 * 地图倾斜手势是否启用
	 */
	public boolean isTiltGesturesEnabled() {
		return tiltGesturesEnable;
	}

	/**
	 * 单点增大缩小button是否启用
	 */
	public boolean isZoomControlsEnabled() {
		return mapWidgetView.isZoomControlEnable();
	}

	/**
	 * 双击放大地图手势是否启用
	 */
	public boolean isZoomGesturesEnabled() {
		return zoomGestureEnable;
	}

	/**
	 * 全部手势是否启用
	 */
	public boolean getAllGesturesEnabled() {
		return allGestureEnable;
	}

	/**
	 * 指南针是否启用
	 */
	public void setCompassEnabled(boolean isEnabled) {

		mapWidgetView.setCompassEnabled(isEnabled);

	}

	/**
	 * 设置logo的位置
	 *
	 *            {@link KMapConstants}的定义的Logo位置常量
	 */
	public void setLogoPosition(int position) {

		mapWidgetView.setLogoPos(position);

	}

	/**
	 * 显示隐藏logo
	 * 
	 * @param bEnable
	 */
	public void setMyLogoEnabled(boolean bEnable) {
		mapWidgetView.setLogoEnable(bEnable);
	}

	/**
	 * 设置地图的旋转手势效果是否关闭
	 * 
	 */
	public void setRotateGesturesEnabled(boolean isEnabled) {
		this.rotateGestureEnable = isEnabled;
	}

	/**
	 * 设置比例尺是否显示
	 */
	public void setScaleControlsEnabled(boolean isEnabled) {

		mapWidgetView.setScaleControlsEnabled(isEnabled);

	}

	/**
	 * 设置地图的滚动手势效果是否关闭
	 */
	public void setScrollGesturesEnabled(boolean isEnabled) {
		this.scollGestureEnable = isEnabled;
	}

	/**
	 * 设置地图的倾斜手势效果是否关闭
	 */
	public void setTiltGesturesEnabled(boolean isEnabled) {
		this.tiltGesturesEnable = isEnabled;
	}

	/**
	 * 设置地图的缩放按钮是否显示
	 */
	public void setZoomControlsEnabled(boolean isEnabled) {

		mapWidgetView.setZoomControlEnable(isEnabled);
	}

	/**
	 * 设置地图的双指缩放手势效果是否关闭
	 */
	public void setZoomGesturesEnabled(boolean isEnabled) {
		this.zoomGestureEnable = isEnabled;
	}

	/**
	 * 设置缩放级别的位置
	 * 
	 * @param zoomPos
	 *            {@link KMapConstants}的定义的缩放级别位置常量
	 */
	public void setZoomPosition(int zoomPos) {
		mapWidgetView.setzoomPos(zoomPos);
	}

}
