/*
 * Marker overlay whose state lives in its own KMarkerOptions copy. Each setter updates that copy
 * and then raises the matching notification on the base overlay: firePropertyChange,
 * positionChanged, overlayImageChange, markerRotateAngleChanged or an info-window call. Most
 * setters notify only when the value actually changes. Identity and hashing come from the overlay
 * id assigned in the constructor. Info-window visibility is tracked here and can only turn on
 * while the marker is visible. remove nulls markerOptions, so the delegating getters and setters
 * must not be used afterwards.
 */
package com.obnofen.internal.maps.model;

import com.obnofen.api.maps.model.BitmapDescriptor;
import com.obnofen.api.maps.model.Marker;

import java.util.ArrayList;
import java.util.List;

public class KMarker extends KInfoOverlay {

	private Marker parent = null;

	private KMarkerOptions markerOptions = null;
	
	private Object dataObject = null;
	
	private boolean bInfowindowVisible = false;
	
	/**
	 * Current frame in the icon list, advanced by changeIndex.
	 */
	private int bitmapIndex = 0;
	
	public KMarker() {
		super();
		setOverlayId(assignedId());
		bitmapIndex = 0;
		markerOptions = new KMarkerOptions();
	}
	
	/**
	 * Copies the given options so that later changes by the caller don't reach this marker.
	 * Visibility and z-index are then routed through this marker's own setters so the base overlay
	 * and the manager see them.
	 */
	public void setMarkerOptions(final KMarkerOptions markerOptions) {
		this.markerOptions = new KMarkerOptions(markerOptions);
		this.setVisible(markerOptions.isVisible());
		this.setZIndex(markerOptions.getZIndex());
	}
	
	public int getBitmapIndex() {
		return bitmapIndex;
	}
	
	/**
	 * Wraps around the icon count: with 3 icons, index 2 becomes 0.
	 */
	public void changeIndex() {
		bitmapIndex = (bitmapIndex + 1) % markerOptions.getIcons().size();
		super.firePropertyChange(-1);
	}
	
	public KMarkerOptions getMarkerOptions() {
		return markerOptions;
	}

	public void destroy() {
		this.remove();
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (!(obj instanceof KMarker))
			return false;
		return this.getOverlayId() == ((KMarker) obj).getOverlayId();
	}

	/**
	 * Falls back to a one-element list holding getIcon() when the options have no list. Otherwise
	 * it returns the options' own list, so changing it changes the marker's icons.
	 */
	public ArrayList<BitmapDescriptor> getIcons() {
		ArrayList<BitmapDescriptor> icons = markerOptions.getIcons();
		if(null == icons ){
			icons = new ArrayList<BitmapDescriptor>(1);
			icons.add(markerOptions.getIcon());
		}
		return icons;
	}

	public String getId() {
		return String.valueOf(this.getOverlayId());
	}

	public Object getObject() {
		return dataObject;
	}

	public int getPeriod() {
		return markerOptions.getPeriod();
	}

	public KLatLng getPosition() {
		return markerOptions.getPosition();
	}

	public float getRotateAngle() {
		return markerOptions.getRotateAngle();
	}

	public String getSnippet() {
		return markerOptions.getSnippet();
	}

	public String getTitle() {
		return markerOptions.getTitle();
	}

	@Override
	public int hashCode() {
		return this.getOverlayId();
	}

	/**
	 * Does nothing while the marker is hidden, so the info window must be hidden before visibility
	 * goes off.
	 */
	public void hideInfoWindow() {
		if (this.isVisible() && bInfowindowVisible) {
			bInfowindowVisible = false;
			super.infoWindowShowStatusChanged();
		}
	}
	
	@Override
	public void setZIndex(float zIndex) {
		super.setZIndex(zIndex);
		KOverlayManager.getInstance().updateTopIndex(zIndex);
	}
	
	public boolean isDraggable() {
		return markerOptions.isDraggable();
	}

	public boolean isFlat() {
		return markerOptions.isFlat();
	}

	public boolean isInfoWindowShown() {
		return bInfowindowVisible;
	}

	public boolean isPerspective() {
		return markerOptions.isPerspective();
	}

	@Override
	public void remove() {
		if (this.isInfoWindowShown()) {
			hideInfoWindow();
		}
		if (this.markerOptions != null) {
			this.markerOptions.recycleIcon();
			this.markerOptions = null;
		}
		super.remove();
		this.dataObject = null;
		this.setParent(null);
	}

	public void setAnchor(final float anchorU, final float anchorV) {
		// anchor clamps to [0, 1]. Passing 1.5 stores 1.0, so every later call with 1.5 still
		// differs and fires again.
		if(anchorU != this.markerOptions.getAnchorU() || anchorV != this.markerOptions.getAnchorV()){
			this.markerOptions.anchor(anchorU, anchorV);
			firePropertyChange(-1);
		}
	}

	public float getAnchorU() {
		return markerOptions.getAnchorU();
	}

	public float getAnchorV() {
		return markerOptions.getAnchorV();
	}

	public void setDraggable(final boolean draggable) {
		// Only the options change; no notification is raised.
		markerOptions.draggable(draggable);
		
	}

	public void setFlat(final boolean isFlat) {
		if (markerOptions.isFlat() != isFlat) {
			markerOptions.setFlat(isFlat);
			firePropertyChange(-1);
		}
	}

	public void setIcon(final BitmapDescriptor icon) {
		// The base sees the old icons at overlayImageRemove and the new ones at
		// overlayImageChange. A null icon leaves the icons unchanged but still raises both calls.
		super.overlayImageRemove();
		
		markerOptions.icon(icon);
		
		super.overlayImageChange();
	}
	
	public void setIcons(final List<BitmapDescriptor> descriptors) {
		super.overlayImageRemove();
		
		markerOptions.icons(descriptors);
		
		super.overlayImageChange();
	}

	public void setObject(Object object) {
		this.dataObject = object;
	}

	public void setPeriod(int period) {
		// A non-positive period is ignored by the options but still differs from the stored one,
		// so it raises overlayImageChange without any change.
		if (markerOptions.getPeriod() != period) {
			markerOptions.period(period);
			super.overlayImageChange();
		}
	}

	public void setPerspective(final boolean perspective) {
			markerOptions.perspective(perspective);
			firePropertyChange(-1);
	}
	
	public void setPosition(final KLatLng position) {
		// Switches to geographic mode before comparing, so getPosition decodes the stored integers
		// as coordinates instead of projecting pixels. Only a different position triggers
		// positionChanged.
		markerOptions.setGps(true);
		if (markerOptions.getPosition().equals(position))
			return;
		markerOptions.position(position);
		this.positionChanged();
	}
	//按屏幕像素坐标设置marker位置
	 public void setPositionByPixels(final int x, final int y){
	        // Fires when leaving geographic mode or when either pixel coordinate changes.
	        if(markerOptions.isGps() || markerOptions.getX() != x || markerOptions.getY() != y){
	            markerOptions.setGps(false);
	            markerOptions.setX(x);
	            markerOptions.setY(y);
	            super.positionChanged();
	        }
	    }

	public void setRotateAngle(final float rotateAngle) {
		// Changes smaller than 1.0 are dropped. From 10, a value of 10.5 is ignored while 11 is
		// applied.
		if (Math.abs(rotateAngle - markerOptions.getRotateAngle()) >= 1.0) {
			markerOptions.rotateAngle(rotateAngle);
			super.markerRotateAngleChanged();
		}
	}

	public void setSnippet(String snippet) {
		markerOptions.snippet(snippet);
		super.infoWindowContentChanged();
	}

	public void setTitle(String title) {
		markerOptions.title(title);
		super.infoWindowContentChanged();
	}

	/**
	 * 置顶
	 */
	public void setToTop() {
		setZIndex(KOverlayManager.getInstance().generateTopZIndex());
	}

	@Override
	public void setVisible(boolean visible) {
		// The info window is hidden first, while isVisible() is still true, because hideInfoWindow
		// does nothing once the marker is hidden.
		if (!visible && isInfoWindowShown()) {
			hideInfoWindow();
		}
		if (this.isVisible() != visible) {
			super.setVisible(visible);
		}
	}

	public void showInfoWindow() {
		if (this.isVisible() && !bInfowindowVisible) {
			bInfowindowVisible = true;
			super.infoWindowShowStatusChanged();
		}
	}
	
	public void setParent(final Marker parent) {
		this.parent = parent;
	}
	
	public Marker getParent() {
		return parent;
	}

	public void stopAnimates() {
		// Asks the base to stop the animation only for markers created with a drop animation.
		if(markerOptions.isAnimatesDrop()){
			super.stopMarkerAnimates();
		}
	}
}
