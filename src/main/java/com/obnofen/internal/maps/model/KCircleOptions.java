/*
 * Builder-style circle settings with defaults: a new KLatLng center, a half-transparent fill,
 * radius 100, an opaque blue stroke of width 10, visible, and not dotted. One constructor copies
 * another instance and one converts the public CircleOptions. center and getCenter both copy the
 * point, so no outside object shares the stored center. The setters return this for chaining.
 */
package com.obnofen.internal.maps.model;

import android.graphics.Color;

import com.obnofen.api.maps.model.CircleOptions;

public class KCircleOptions {
	private KLatLng centerPos; // center of circle
	/**
	 * Alpha 0x7F is 127 of 255, so about half opaque, with red 0, green 0 and blue 0x7F.
	 */
	private int fillColor = Color.argb(0x7F, 0, 0, 0x7f); // default semi-transparent fill color
	private double radius = 100.0; // radius of circle
	/**
	 * ARGB with alpha 0xFF and only blue at 0xFF.
	 */
	private int strokeColor = 0xFF0000FF; // default opaque blue stroke color
	private float strokeWidth = 10; // stroke width
	private boolean draggable = false;
	private float zIndex = 0;
	private boolean bVisible = true;
	private boolean mIsDottedLine = false;

	// 构造函数，文档库默认进行赋值
	public KCircleOptions() {
		centerPos = new KLatLng();
	}

	// 拷贝构造函数
	public KCircleOptions(KCircleOptions options) {
		// Copies all nine fields, including the dotted-line flag. The center is rebuilt rather
		// than shared.
		centerPos = new KLatLng(options.centerPos);
		fillColor = options.fillColor;
		radius = options.radius;
		strokeColor = options.strokeColor;
		strokeWidth = options.strokeWidth;
		draggable = options.draggable;
		zIndex = options.zIndex;
		bVisible = options.bVisible;
		mIsDottedLine = options.mIsDottedLine;
	}

	// 从CircleOptions构造
	public KCircleOptions(CircleOptions options) {
		// The public options must have a center. The dotted-line flag is not read from them, so it
		// stays at its default of false.
		centerPos = new KLatLng(options.getCenter().latitude, options
				.getCenter().longitude);
		fillColor = options.getFillColor();
		radius = options.getRadius();
		strokeColor = options.getStrokeColor();
		strokeWidth = options.getStrokeWidth();
		draggable = options.isDraggable();
		zIndex = options.getZIndex();
		bVisible = options.isVisible();
	}

	public KCircleOptions setDottedLine(boolean bIsDottedLine) {
		mIsDottedLine = bIsDottedLine;
		return this;
	}

	public boolean isDottedLine() {
		return mIsDottedLine;
	}

	// 设定圆中心点
	public KCircleOptions center(KLatLng centerPoint) {
		// Stores a copy, so the caller can reuse or change centerPoint afterwards.
		centerPos = new KLatLng(centerPoint);

		return this;
	}

	// 设定圆弧半径内的区域颜色
	public KCircleOptions fillColor(int fillColor) {
		this.fillColor = fillColor;

		return this;
	}

	// 返回circle的中心点
	public KLatLng getCenter() {
		// Returns a copy, so changing the result does not move the circle.
		return new KLatLng(centerPos);
	}

	// 返回circle的填充颜色
	public int getFillColor() {
		return fillColor;
	}

	// 返回circle的半径
	public double getRadius() {
		return radius;
	}

	// 返回circle的边界颜色
	public int getStrokeColor() {
		return strokeColor;
	}

	// 返回circle的边界宽度
	public float getStrokeWidth() {
		return strokeWidth;
	}

	// 返回circle的是否支持拖动
	public boolean isDraggable() {
		return draggable;
	}

	// 设定circle的是否支持拖动
	public KCircleOptions draggable(boolean draggable) {
		this.draggable = draggable;
		return this;
	}

	// 返回circle的z轴坐标顺序
	public float getZIndex() {
		return this.zIndex;
	}

	// 返回circle的是否可见
	public boolean isVisible() {
		return bVisible;
	}

	// 设定circle的半径长度
	public KCircleOptions radius(double radius) {
		this.radius = radius;

		return this;
	}

	// 设定circle的边界颜色
	public KCircleOptions strokeColor(int strokeColor) {
		this.strokeColor = strokeColor;
		return this;
	}

	// 设定circle的边界宽度
	public KCircleOptions strokeWidth(float strokeWidth) {
		this.strokeWidth = strokeWidth;
		return this;
	}

	// 设定circle的可见性
	public KCircleOptions visible(boolean visible) {
		this.bVisible = visible;
		return this;
	}

	// 设置circle的z轴坐标顺序
	public KCircleOptions zIndex(float zIndex) {
		this.zIndex = zIndex;
		return this;
	}

	/**
	 * Called from KCircle.remove. Only the center is dropped, and the other fields keep their
	 * values.
	 */
	public void releaseResource() {
		centerPos = null;
	}

}
