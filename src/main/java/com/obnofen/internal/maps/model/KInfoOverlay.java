/*
 * Abstract layer with no members of its own between KShapeOverlay and KMarker, which extends it.
 */
package com.obnofen.internal.maps.model;

public abstract class KInfoOverlay extends KShapeOverlay{
}
