/*
 * Base class for map overlays, each holding an id, a z-index and a visibility flag. Changes are
 * reported to one bound KOverlayListener by passing the overlay's id. Before
 * setPropertyChangeListener is called, and after remove, every notification is skipped and only
 * local state changes. compareTo orders overlays by z-index, highest first, and breaks near-ties
 * by id. The marker-specific notifications cast the listener to KMarkerListener, so they need a
 * listener of that type or they throw ClassCastException.
 */
package com.obnofen.internal.maps.model;

import android.content.Context;

import com.obnofen.internal.driver.base.GlobalSettings;

import java.util.concurrent.atomic.AtomicInteger;

public abstract class KOverlay implements Comparable<KOverlay> 
{
	/**
	 * Z-indexes closer together than this count as equal in compareTo.
	 */
	private static final float FLOAT_ACCURACY = 1.0E-06f;
	
    private int id;
    private float zIndex;
    private boolean isVisible = true;
    private KOverlayListener overlayListener ;

    protected void setOverlayId(int id) {
        this.id = id;
    }

    /**
     * -1 has every bit set, so it matches every flag below. The flags are single bits that can be
     * combined with OR, e.g. UPDATE_VISIBLE | UPDATE_ZINDEX is 9.
     */
    public final static int UPDATE_ALL = -1;// 更新所有属性
    public final static int UPDATE_VISIBLE = 1;// 更新可见性属性
    public final static int UPDATE_LOCATION = 1 << 1;// 更新地理坐标属性
    public final static int UPDATE_ZINDEX = 1 << 3;// 更新z-index属性
    public final static int UPDATE_ADD_POINT = 1 << 6;// 更新增加点属性
    
    public int getOverlayId() {
        return id;
    }

    /**
     * A single counter is shared by every overlay subclass, so ids are unique across all of them.
     * The first id handed out is 1.
     */
    private final static AtomicInteger a_id = new AtomicInteger();

    protected static int assignedId()
    {
        return a_id.incrementAndGet();
    }

    protected boolean checkLocation(final KLatLng location) {
        return location != null && location.isValidLatlon();
    }

    public int compareTo(final KOverlay other) {
        // Higher z-index sorts first: this at 2.0 against other at 1.0 gives -1. Within the
        // tolerance, the larger id sorts first, and equal ids also give -1.
        if (this.getZIndex() - other.getZIndex() > FLOAT_ACCURACY) {
            return -1;
        } else if ((other.getZIndex() - this.getZIndex()) > FLOAT_ACCURACY) {
            return 1;
        } else { // z值相同时按覆盖物ID排序
            return other.getOverlayId() > this.getOverlayId() ? 1 : -1;
        }
    }

    public float getZIndex() {
        return zIndex;
    }

    public void setZIndex(float zIndex) {
        // Only a real change notifies, and it goes through updateZIndex rather than
        // firePropertyChange.
        if (zIndex != this.zIndex) {
            this.zIndex = zIndex;
            if (this.overlayListener != null)
            {
                this.overlayListener.updateZIndex(this.id);
            }
        }
    }

    public boolean isVisible() {
        return this.isVisible;
    }

    public void setVisible(final boolean isVisible) {
        // Unlike setZIndex, this notifies even when the flag does not change.
        this.isVisible = isVisible;
        if (this.overlayListener != null)
        {
            this.overlayListener.firePropertyChange(this.id,
                    UPDATE_VISIBLE);
        }
    }

    public void remove() {
        if (this.overlayListener != null) {
            this.overlayListener.remove(this.id);
            // Dropping the listener makes later setters and notifications no-ops for this overlay.
            this.overlayListener = null;
        }
    }

    protected Context getContext() {
        return GlobalSettings.getInstance().getContext();
    }

    protected void firePropertyChange(int update) {
        if (this.overlayListener != null) {
            this.overlayListener.firePropertyChange(this.id, update);
        }
    }
    
    protected void overlayImageRemove()
    {
        if (this.overlayListener != null)
        {
        	overlayListener.overlayImageRemove(this.id);
        }
    }
    
    protected void overlayImageChange()
    {
        if (this.overlayListener != null)
        {
        	overlayListener.overlayImageChange(this.id);
        }
    }
    protected void clearCache()
    {
        if (this.overlayListener != null)
        {
        	overlayListener.clearCache(this.id);
        }
    }
    /**
     * 绑定overlayListener
     *
     * @param overlayListener
     */
    public void setPropertyChangeListener(KOverlayListener overlayListener) {
        this.overlayListener = overlayListener;
    }
    //  infowindow状态改变，通知listener处理
    protected void infoWindowShowStatusChanged() {
        if (overlayListener != null) {
            ((KMarkerListener) overlayListener).InfoWindowShowStatusChanged(this.id);
        }
    }
    protected void markerRotateAngleChanged()
    {
        if (overlayListener != null)
        {
        	((KMarkerListener) overlayListener).RotateAngleChanged(this.id);
        }
    }
    protected void infoWindowContentChanged() {
        if (overlayListener != null) {
            ((KMarkerListener) overlayListener).InfoWindowContentChanged(this.id);
        }

    }
    
    protected void positionChanged() {
        if (overlayListener != null) {
            ((KMarkerListener) overlayListener).PositionChanged(this.id);
        }
    }
    
    protected void stopMarkerAnimates(){
        if (overlayListener != null) {
            ((KMarkerListener) overlayListener).stopMarkerAnimates(this.id);
        }
    }
}
