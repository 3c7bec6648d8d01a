/*
 * Polygon overlay whose fill, stroke and point data live in a private KPolygonOptions copy set by
 * setPolygonOptions. Each color, width and point change, and each move, edits that copy and sends
 * UPDATE_ALL to the listener. Most accessors use the options without a null check, so
 * setPolygonOptions must come first and these accessors must not run after remove. Only
 * isDraggable and setDraggable handle missing options. It can also hold the public Polygon that
 * wraps it.
 */
package com.obnofen.internal.maps.model;

import com.obnofen.api.maps.model.Polygon;
import com.obnofen.internal.mapcore.MapCore;

import java.util.ArrayList;
import java.util.List;

public class KPolygon extends KShapeOverlay 
{
	private KPolygonOptions options = null;
	private Polygon m_parent = null;

	public KPolygon() 
	{
		setOverlayId(assignedId());
	}

	/**
	 * 判断给定点是否在多边形内部
	 * 
	 * @param point
	 *            给定的顶点坐标
	 */
	public boolean contains(final KLatLng point) 
	{
		// Tests the point against the current vertex list.
		return MapCore.isPtInPoly(getPoints(), point);
	}

	/**
	 * 获取填充色。
	 */
	public int getFillColor() 
	{
		return options.getFillColor();
	}

	/**
	 * 设置多边形属性
	 * 
	 * @param options
	 */
	public void setPolygonOptions(KPolygonOptions options) 
	{
		this.options = new KPolygonOptions(options);
		setVisible(options.isVisible());
		setZIndex(options.getZIndex());
	}

	/**
	 * 获取id.
	 */
	public String getId() 
	{
		return String.valueOf(getOverlayId());
	}

	/**
	 * 获取多边形各个点的坐标。
	 */
	public List<KLatLng> getPoints() 
	{
		return options.getPoints();
	}

	/**
	 * 获取边颜色
	 */
	public int getStrokeColor() 
	{
		return options.getStrokeColor();
	}

	/**
	 * 取边线宽
	 * 
	 * @return 线宽
	 */
	public float getStrokeWidth() 
	{
		return options.getStrokeWidth();
	}

	/**
	 * 设置填充色
	 * 
	 * @param fillColor
	 */
	public void setFillColor(final int fillColor) 
	{
		options.fillColor(fillColor);
		firePropertyChange(-1);
	}

	/**
	 * 设置多边形中各个点的坐标数组
	 * 
	 * @param points
	 */
	public void setPoints(final List<KLatLng> points) 
	{
		// Clears the stored list and re-adds each point, so the old vertices are replaced. The
		// point objects themselves are not copied.
		options.latLngs.clear();
		for (int i = 0; i < points.size(); i++) 
		{
			options.add(points.get(i));
		}
		firePropertyChange(-1);
	}

	/**
	 * 设置边框颜色
	 * 
	 * @param strokeColor
	 */
	public void setStrokeColor(final int strokeColor) 
	{
		options.strokeColor(strokeColor);
		firePropertyChange(-1);
	}

	/**
	 * 设置边线宽
	 * 
	 * @param strokeWidth
	 *            新的线宽
	 */
	public void setStrokeWidth(final float strokeWidth) 
	{
		options.strokeWidth(strokeWidth);
		firePropertyChange(-1);
	}

	public boolean isDraggable() 
	{
		if (null != options) 
		{
			return this.options.isDraggable();
		} else 
		{
			return false;
		}
	}

	public void setDraggable(boolean draggable) 
	{
		if (null != options) 
		{
			this.options.draggable(draggable);
		}
	}

	/**
	 * 清除所有数据
	 */
	public void remove() 
	{
		if (null != options) 
		{
			this.options.releaseResource();
			this.options = null;
		}
		// The parent link is dropped along with the options, so the Polygon wrapper is no longer
		// reachable from here.
		m_parent = null;
		super.remove();
	}

	/**
	 * 设置所属的Polygon对象
	 * 
	 * @param parent
	 */
	public void setParent(Polygon parent) 
	{
		m_parent = parent;
	}

	public Polygon getParent()
	{
		return m_parent;
	}

	/**
	 * 平移
	 * 
	 * @param points
	 *            平移的经纬度偏移量
	 */
	public void move(final KLatLng points) 
	{
		if (points == null || this.options == null
				|| this.options.getPoints() == null) 
		{
			return;
		}
		List<KLatLng> oldPoints = this.options.getPoints();
		List<KLatLng> newPoints = new ArrayList<KLatLng>(oldPoints.size());
		for (int i = 0; i < oldPoints.size(); i++) 
		{
			// Adds the offset to each vertex: an offset of (0.001, -0.002) moves (30.0, 120.0) to
			// (30.001, 119.998). New KLatLng objects are built, so the old list is left unaltered.
			KLatLng point = new KLatLng(
					oldPoints.get(i).latitude + points.latitude,
					oldPoints.get(i).longitude + points.longitude);
			newPoints.add(point);
		}
		options.addAll(newPoints);

		firePropertyChange(-1);
	}
}
