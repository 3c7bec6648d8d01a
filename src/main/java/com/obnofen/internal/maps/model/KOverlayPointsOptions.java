/*
 * Chainable settings for a point-set overlay: color, radius, z-index, visibility and a list of
 * LatLng points. Defaults are a radius of 5.0 and the color in DEFAULT_COLOR. addPoint and clear
 * are package-private and are called by KOverlayPoints on its own copy.
 */
package com.obnofen.internal.maps.model;

import com.obnofen.api.maps.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public class KOverlayPointsOptions 
{
	static final int DEFAULT_COLOR = 0XFF0000FF;
	static final float DEFAULT_RADIUS = 5.0f;
	
	int color = DEFAULT_COLOR;
	float radius = DEFAULT_RADIUS;
	List<LatLng> points = new ArrayList<LatLng>();
	private float zIndex = 0f;
    private boolean bVisible = true;
    
    public KOverlayPointsOptions() 
    {

    }
    public KOverlayPointsOptions(KOverlayPointsOptions option) 
    {
    	this.color=option.getColor();
    	this.radius=option.getRadius();
        // Copies the list but not the points in it, so both instances share the same LatLng
        // objects. Clearing one list still leaves the other intact.
        points.addAll(option.getPoints());
        zIndex=option.getZIndex();
        bVisible=option.isVisible();
    }

    public KOverlayPointsOptions color(int color)
    {
    	this.color = color;
    	return this;
    }
    public KOverlayPointsOptions radius(float radius)
    {
    	this.radius = radius;
    	return this;
    }
    public KOverlayPointsOptions points(List<LatLng> points)
    {
    	// Appends to the existing points rather than replacing them.
    	this.points.addAll(points);
    	return this;
    }
	public KOverlayPointsOptions zIndex(float zIndex) 
	{
        this.zIndex = zIndex;
        return this;
    }
	public KOverlayPointsOptions  visible(boolean visible) 
	{
        this.bVisible = visible;
        return this;
    }
	
	public int getColor()
	{
		return color;
	}
	public float getRadius()
	{
		return radius;
	}
	public List<LatLng> getPoints()
	{
		return points;
	}
	public boolean isVisible()
	{
		return bVisible;
	}
	public float getZIndex()
	{
		return zIndex;
	}
	
	
	void addPoint(LatLng point) {
		points.add(point);
	}
	
	void clear() {
		points.clear();
	}
}
