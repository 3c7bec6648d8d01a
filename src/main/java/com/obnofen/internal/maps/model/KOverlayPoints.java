/*
 * Point-set overlay that keeps its own copy of KOverlayPointsOptions and notifies the listener on
 * each change. After remove the options are gone: setters do nothing, getters return the defaults,
 * and getPoints returns null.
 */
package com.obnofen.internal.maps.model;

import com.obnofen.api.maps.model.LatLng;

import java.util.List;

public class KOverlayPoints extends KShapeOverlay 
{
	KOverlayPointsOptions m_options;
	public KOverlayPoints(KOverlayPointsOptions options) 
	{
		setOverlayId(assignedId());
		
		m_options = new KOverlayPointsOptions(options);
		setVisible(options.isVisible());
		setZIndex(options.getZIndex());
	}

	public String getId() 
	{
		return String.valueOf(getOverlayId());
	}

	public void setColor(int color)
	{
		if (m_options == null) {
			return;
		}
		
		m_options.color(color);
		firePropertyChange(UPDATE_ALL);
	}
	
	public void setRadius(float radius)
	{
		if (m_options == null) {
			return;
		}
		
		m_options.radius(radius);
		firePropertyChange(UPDATE_ALL);
	}
	
	public void addPoint(LatLng points)
	{
		if (m_options == null) {
			return;
		}
		
		m_options.addPoint(points);
		
		// Reports only the add-point bit (64), not UPDATE_ALL, so the listener hears of the added
		// point alone.
		firePropertyChange(UPDATE_ADD_POINT);
	}
	
	public int getColor()
	{
		if (m_options == null) {
			return 0XFF0000FF;
		}
		
		return m_options.getColor();
	}
	public float getRadius()
	{
		if (m_options == null) {
			return KOverlayPointsOptions.DEFAULT_RADIUS;
		}
		return m_options.getRadius();
	}
	
	public List<LatLng> getPoints()
	{
		if (m_options == null) {
			return null;
		}
		// Returns the live list held by the options, not a copy.
		return m_options.getPoints();
	}
	
	@Override
	public void remove() 
	{
		if (m_options != null) {
			m_options.clear();
			m_options = null;
		}
		super.remove();
	}
	
}
