/*
 * Holds the settings for a navigation arrow: side and top colors, width, z-index, visibility and a
 * list of KLatLng points. Its setters can be chained because each returns the same instance. It
 * can be built from the public NavigateArrowOptions, or copied from another instance with each
 * point copied as well. After releaseResource the point list is gone, and getPoints returns null.
 */
package com.obnofen.internal.maps.model;

import android.graphics.Color;

import com.obnofen.api.maps.model.LatLng;
import com.obnofen.api.maps.model.NavigateArrowOptions;

import java.util.ArrayList;
import java.util.List;

/**
 * Description:
 * KNavigateArrowOptions 负责设置箭头对象的属性。
 *
 */

public class KNavigateArrowOptions 
{
	private int sideColor=Color.BLACK;
	private int topColor=Color.BLACK;
	private float width=10;
    private float zindex=0;
    private boolean bVisible = true;
    /**
     * Starts empty. getPoints hands out this live list, so changes made through that list alter
     * these options directly.
     */
    private List<KLatLng> points = new ArrayList<KLatLng>();

    
    public KNavigateArrowOptions()
    {
    	
    }
    public KNavigateArrowOptions(NavigateArrowOptions option)
    {
    	// The public options carry a single color, so the side and top colors start out equal.
    	this.sideColor=option.getColor();
    	this.topColor=option.getColor();
    	this.width=option.getWidth();
    	this.zindex=option.getZIndex();
    	this.bVisible=option.isVisible();
    	for (LatLng point : option.getPoints())
    	{	
           this.points.add(new KLatLng(point.latitude, point.longitude));
    	}
    }
    public KNavigateArrowOptions(KNavigateArrowOptions option)
    {
    	this.sideColor=option.sideColor;
    	this.topColor=option.topColor;
    	this.width=option.width;
    	this.zindex=option.zindex;
    	this.bVisible=option.bVisible;
    	// Each point is rebuilt with the KLatLng copy constructor, so the two instances never
    	// share point objects.
    	for (int i=0;i<option.points.size();i++)
    	{
    		this.points.add(new KLatLng(option.points.get(i)));
    	}
    	
    }
    /**
     * 返回箭头侧面的颜色值。
     * @return KNavigateArrowOptions.sidecolor
     */
    public int getSideColor()
    {
    	 return sideColor;  
    }
    
    /**
     * 返回箭头上面的颜色值。
     * @return KNavigateArrowOptions.topcolor 
     */
    public int getTopColor()
    {
    	return topColor;
    }
    /**
     * 返回箭头的宽度值。
     * @return KNavigateArrowOptions.width
     */
    public float getWidth()
    {
    	return width;
    }
    /**
     * 返回箭头Z值。
     * @return KNavigateArrowOptions.zindex
     */
    public float getZIndex() 
    {
        return zindex;
    }
    
    /**
     * 返回箭头对象的可视值。
     * @return KNavigateArrowOptions.visible
     */
    public boolean isVisible()
    {
    	return bVisible;
    }
    
    /**
     * 添加点坐标。
     * @return 当前对象。 
     */
    public KNavigateArrowOptions add(KLatLng... point) {
    	// Appends after any existing points. A call with no arguments adds nothing.
    	for(int i=0;i<point.length;i++ )
    	{
    		points.add(point[i]);
    	}
        return this;
    }
    /**
     * 添加点坐标。
     * @return 当前对象。 
     */
    public KNavigateArrowOptions add(KLatLng points) 
    {
        this.points.add(points);
        return this;
    }
    
    /**
     * 清空已有坐标后添加点坐标。
     * @param points   设置线条的坐标点的数组。
     */
    public KNavigateArrowOptions addAll(Iterable<KLatLng> points) 
    {
    	// Clearing first makes this a replace rather than an append. If the argument is this same
    	// list, the clear empties it before the loop reads it, which is why
    	// KNavigateArrow.setPoints passes a copy in that case.
    	this.points.clear();
        for (KLatLng point : points) 
        {
            this.points.add(point);
        }
        return this;
    }
    /**
     * 返回线条的点坐标集。
     */
    public List<KLatLng> getPoints() {
        return points;
    }
    /**
     * 设置箭头侧面的颜色值。
     */
    public KNavigateArrowOptions sideColor(int color)
    {
    	this.sideColor = color;
    	return this;
    }
    /**
     * 设置箭头上面的颜色值。
     */
    public KNavigateArrowOptions topColor(int color) 
    {
    	this.topColor = color;
        return this;
    }
    /**
     * 设置箭头的宽度值。
     */
    public KNavigateArrowOptions width(float width) 
    {
    	this.width = width;
        return this;
    }
    /**
     * 设置箭头的可视值。
     */
    public KNavigateArrowOptions  visible(boolean visible) 
    {
        this.bVisible = visible;
        return this;
    }
    /**
     * 设置箭头的z值。
     */
    public KNavigateArrowOptions zIndex(float zIndex) 
    {
        this.zindex = zIndex;
        return this;
    }
    
    void releaseResource() {
    	// Clears before dropping the list, so anyone still holding the list from getPoints sees it
    	// empty.
    	points.clear();
    	points = null;
    }
    public KNavigateArrowOptions color(int color)
    {
		return null;
    	
    }
    public int getColor() 
    {
        return 0;  
    }
}
