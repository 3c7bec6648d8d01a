package com.obnofen.internal.maps.model;

import java.util.ArrayList;
import java.util.List;

public class KNavigateArrow extends KShapeOverlay 
{
	private KNavigateArrowOptions navigateArrowOptions=null;
	public KNavigateArrow() 
	{
		setOverlayId(assignedId());
	}

	/**
	 * Copies the options so later changes to the caller's object do not reach this arrow; the
	 * overlay visibility and z-index are taken from them.
	 */
	public void  setNavigateArrowOptions(KNavigateArrowOptions options)
	{
		navigateArrowOptions=new KNavigateArrowOptions(options);
		setVisible(options.isVisible());
		setZIndex(options.getZIndex());
	}
	
	public String getId() 
	{
		return String.valueOf(getOverlayId());
	}
	
    /**
     * 返回箭头的侧面颜色值。
     * @return  KNavigateArrow.color
     */
	public int getSideColor()
	{
		 return navigateArrowOptions.getSideColor();
	}
    /**
     * 返回箭头的上面颜色值。
     * @return KNavigateArrow.color
     */
	public int getTopColor()
	{
		return navigateArrowOptions.getTopColor();
	}
    /**
     * 返回箭头的宽度值。
     * @return KNavigateArrow.width
     */
	public float getWidth()
	{
		return navigateArrowOptions.getWidth();
	}
    /**
     * 设置侧面颜色值。
     */
	public void setSideColor(int sideColor)
	{
		// Getters and setters here assume setNavigateArrowOptions ran first and remove has not,
		// otherwise navigateArrowOptions is null.
		navigateArrowOptions.sideColor(sideColor);
		firePropertyChange(-1);
	}
    /**
     * 设置上面颜色值。
     */
	public void setTopColor(int topColor)
	{
		navigateArrowOptions.topColor(topColor);
		firePropertyChange(-1);
	}
    /**
     * 设置宽度值。
     */
	public void setWidth(float width)
	{
		navigateArrowOptions.width(width);
		firePropertyChange(-1);
	}
	
	public List<KLatLng> getPoints() 
	{       
		return navigateArrowOptions.getPoints();
	}
	public void setPoints(List<KLatLng> points) 
	{
		// addAll clears the existing points first, so this replaces the list rather than
		// appending; the list passed in is copied only when it is the live list from getPoints.
		if (points == navigateArrowOptions.getPoints()) {
			points = new ArrayList<KLatLng>(points);
		}
		navigateArrowOptions.addAll(points);
		firePropertyChange(-1);
	}
	
	@Override
	public void remove() {
		// Guards against a second remove, since releaseResource sets the point list to null.
		if (navigateArrowOptions != null) {
			navigateArrowOptions.releaseResource();
			navigateArrowOptions = null;
		}
		super.remove();
	}
	
	
}
