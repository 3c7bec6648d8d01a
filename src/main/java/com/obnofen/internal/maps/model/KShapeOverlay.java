package com.obnofen.internal.maps.model;

/**
 * Abstract KOverlay subtype for shapes; it only forwards the constructor.
 */
public abstract class KShapeOverlay extends KOverlay {

	public KShapeOverlay() {
		super();
	}
}
