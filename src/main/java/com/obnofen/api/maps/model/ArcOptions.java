package com.obnofen.api.maps.model;

import android.graphics.Color;

/**
 * represents the properties of the arc for building an arc
 */
public class ArcOptions {
    /*
     * Start point, passed point and end point of arc
     */
    LatLng m_startPoint = new LatLng(0.0, 0.0);
    /**
     * All three points default to (0,0) until point() is called, so an arc built without points
     * collapses to a single spot.
     */
    LatLng m_passedPoint = new LatLng(0.0, 0.0);
    LatLng m_endPoint = new LatLng(0.0, 0.0);
    /*
     * border width
     */
    float m_strokeWidth = 10;
    /*
     * border color
     */
    int m_strokeColor = Color.BLACK;
    /**
     * common overlay properties
     */
    boolean m_draggable = false;
    /**
     * Options start with z-index 1 and visible true.
     */
    float m_zIndex = 1;
    boolean m_visible = true;
    
    /**
     * Return start point of arc
     */
    public LatLng getStart() {
    	return m_startPoint;
    }
    
    /**
     * Return passed point of arc
     */
    public LatLng getPassed() {
    	return m_passedPoint;
    }
       
    /**
     * Return end point of arc
     */
    public LatLng getEnd() {
    	return m_endPoint;
    }
    
    /**
     * set arc start point,passed point and end point.
     * @param startPoint the start point.
     * @param passedPoint the passed point.
     * @param endPoint the end point.
     * @return Overlap options of arc
     */
    public ArcOptions point(LatLng startPoint, LatLng passedPoint, LatLng endPoint) {
    	// Copies each point's coordinates into a new LatLng so later changes to the caller's
    	// objects do not reach these options; a null argument throws here.
    	m_startPoint = new LatLng(startPoint.latitude,startPoint.longitude );
    	m_passedPoint = new LatLng(passedPoint.latitude, passedPoint.longitude);
    	m_endPoint = new LatLng(endPoint.latitude, endPoint.longitude);
        return this;
    }

    /**
     * Get the stroke width.
     * @see #strokeWidth(float)
     * @return stroke width
     */
    public float getStrokeWidth() {
    	return m_strokeWidth;
    }

    /**
     * Set the stroke width, in number of pixels; negative values are ignored
     * @see #getStrokeWidth()
     * @param width stroke width
     * @return Overlap options of arc
     */
    public ArcOptions strokeWidth(float width) {
    	// Negative widths leave the previous value (default 10) in place; zero is accepted.
    	if (width >= 0) {
    		m_strokeWidth = width;
    	}
        return this;
    }

    /**
     * Get the stroke color 
     * @see #strokeColor(int)
     * @return stroke color
     */
    public int getStrokeColor() {
    	return m_strokeColor;
    }

    /**
     * Set the stroke color
     * @see #getStrokeColor()
     * @param color stroke color
     * @return Overlap options of arc
     */
    public ArcOptions strokeColor(int color) {
    	// Any int is stored without checking; Color.BLACK is the default.
    	m_strokeColor = color;
        return this;
    }

    /**
     * Is Draggable
     * @see #draggable(boolean)
     * @return Whether can drag
     */
    public boolean isDraggable() {
    	return m_draggable;
    }

    /**
     * Set the drag flag
     * @see #isDraggable()
     * @param is_draggable whether can drag
     * @return Overlap options of arc
     */
    public ArcOptions draggable(boolean is_draggable) {
    	m_draggable = is_draggable;
        return this;
    }

    /**
     * Get the ZIndex 
     * @see #zIndex(float)
     * @return ZIndex
     */
    public float getZIndex() {
    	return m_zIndex;
    }

    /**
     * Set the zIndex 
     * @see #getZIndex()
     * @param zIndex ZIndex
     * @return Overlap options of arc
     */
    public ArcOptions zIndex(float zIndex) {
    	// The z-index is stored as given with no range check.
    	m_zIndex = zIndex;
        return this;
    }

    /**
     * Is visible 
     * @see #visible(boolean)
     * @return Whether visible
     */
    public boolean isVisible() {
    	return m_visible;
    }

    /**
     * Set the visible 
     * @see #isVisible()
     * @param is_visible whether visible
     * @return Overlap options of arc
     */
    public ArcOptions visible(boolean is_visible) {
    	m_visible = is_visible;
        return this;
    }
}
