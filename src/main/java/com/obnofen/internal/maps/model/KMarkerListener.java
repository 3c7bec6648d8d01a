/*
 * Callbacks keyed by overlay id that add marker position, rotation, info-window and drop-animation
 * events to the generic overlay listener.
 */
package com.obnofen.internal.maps.model;

public interface KMarkerListener extends KOverlayListener {
	public void PositionChanged(final int overLayId);
	public void RotateAngleChanged(final int overLayId);
	public void InfoWindowShowStatusChanged(final int overLayId);
	public void InfoWindowContentChanged(final int overLayId);
	public void stopMarkerAnimates(final int overLayId);
}
