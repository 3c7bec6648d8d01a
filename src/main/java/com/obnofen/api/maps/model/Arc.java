package com.obnofen.api.maps.model;

import com.obnofen.internal.maps.model.KArc;
import com.obnofen.internal.maps.model.KOverlayManager;

/**
 * represents one arc on a map.defined by three location points on earth:start point、passed point and end point.
 * can change property through methods likes setXXXX. 
 */
public class Arc {
    /**
     * Not read anywhere in this class; arcs are always built from exactly three points (start,
     * passed, end).
     */
    private static final int POINT_NUM = 3;

    /**
     * Package-private, so only code in this package creates arcs; the id is taken once here and
     * never changes.
     */
    Arc() {
    	mId = KOverlayManager.assignId();
    }

    /**
     * represents one ID of arc overlay
     */
    private Integer mId;
    
    /**
     * represents one instance of arc in internal 
     */
    private KArc mKArc = null;
    
    /**
     * find arc from internal
     */
    private boolean findKArc() {
    	// The internal arc is looked up lazily by id and cached; until the overlay manager holds
    	// an entry for this id, every getter returns its default.
    	if (null == mKArc) {
    		mKArc = (KArc)KOverlayManager.getInstance().findOverlay(getId());
    	}
    	
    	return (null != mKArc);
    }

    /**
     * get current stroke width
     */
    public float getStrokeWidth() {
    	if (findKArc()) {
    		return mKArc.getStrokeWidth();
    	}
    	// Defaults (0, false) are what a caller sees before the arc is added or after it is
    	// removed.
    	return 0;
    }

    /**
     * set stroke width
     */
    public void setStrokeWidth(float m_strokeWidth) {
    	if (findKArc()) {
    		mKArc.setStrokeWidth(m_strokeWidth);
    	}
    }

    /**
     * get stroke color
     */
    public int getStrokeColor() {
    	if (findKArc()) {
    		return mKArc.getStrokeColor();
    	}
    	return 0;
    }

    /**
     * set stroke color
     */
    public void setStrokeColor(int m_strokeColor) {
    	if (findKArc()) {
    		mKArc.setStrokeColor(m_strokeColor);
    	}
    }

    /**
     * whether this arc can be dragged
     */
    public boolean isDraggable() {
    	if (findKArc()) {
    		return mKArc.isDraggable();
    	}
    	return false;
    }

    /**
     * set this arc draggable or not
     */
    public void setDraggable(boolean is_draggable) {
    	if (findKArc()) {
    		mKArc.setDraggable(is_draggable);
    	}
    }
    
    /**
     * get ZIndex for this arc
     */
    public float getZIndex() {
    	if (findKArc()) {
    		return mKArc.getZIndex();
    	}
    	return 0;
    }

    /**
     * set ZIndex for this arc
     */
    public void setZIndex(float zIndex) {
    	if (findKArc()) {
    		mKArc.setZIndex(zIndex);
    	}
    }
    
    /**
     * whether the arc is visible
     */
    public boolean isVisible() {
    	if (findKArc()) {
    		return mKArc.isVisible();
    	}
    	return false;
    }

    /**
     * set arc visible or not
     */
    public void setVisible(boolean is_visible) {
    	if (findKArc()) {
    		mKArc.setVisible(is_visible);
    	}
    }
    
    /**
     * get internal ID for this arc
     */
    public String getId() {
    	return mId.toString();
    }
    
    /**
     * remove this arc from the map
     */
    public void remove() {
    	// Detach the internal arc first, then drop both the id entry and this wrapper from the
    	// manager, then clear the cache so later calls look it up again and find nothing.
    	if (findKArc()) {
    		mKArc.remove();
    	}
    	KOverlayManager.getInstance().removeOverlay(getId());
    	KOverlayManager.getInstance().removeOverlay(this);
    	mKArc = null;
    }

    @Override
    public int hashCode() {
        final int prime = 37;
        int result = 17;
        // Uses only the id, matching equals; two wrappers for the same overlay id hash alike.
        result = prime * result + mId;
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null || !(obj instanceof Arc)) {
            return false;
        }
        Arc other = (Arc) obj;
        
        // Equal when the ids match, whatever state the internal arc is in.
        return other.getId().equals(getId());
    }
}
