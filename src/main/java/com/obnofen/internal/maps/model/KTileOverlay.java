/*
 * Scene object for a tile layer: it takes an id at construction, keeps its own copy of the
 * options, mirrors their z-index and visibility, and releases them on removal.
 */
package com.obnofen.internal.maps.model;

public class KTileOverlay extends KShapeOverlay {
	public KTileOverlayOptions m_Options = null;

	public KTileOverlay(){
		super();
		setOverlayId(assignedId());
	}
	public void setTileOverlayOptions(KTileOverlayOptions options){
		// Copies the options and then applies their z-index and visibility to this overlay.
		m_Options = new KTileOverlayOptions(options);
		setZIndex(options.getZIndex());
		setVisible(options.isVisible());
	}
	public void clearTileCache(){
		clearCache();
	}
	
	public String getId(){
		return String.valueOf(getOverlayId());
	}
	@Override
	public void remove(){
		// The provider is released and m_Options is set to null before the base class removal
		// runs.
		if( m_Options != null ){		
			m_Options.releaseResource();			
			m_Options = null;
		}
		super.remove();
	}

}
