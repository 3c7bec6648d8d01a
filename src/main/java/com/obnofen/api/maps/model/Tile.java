package com.obnofen.api.maps.model;

/**
 * A set of image bytes associated with a tile
 */
public final class Tile {
	/** The image width (in pixels). */
	public final int width;
	/** The image height (in pixels). */
	public final int height;

	/**
	 * The image data, in a standard image format.
	 */
	public final byte[] data;

	/**
	 * Creates a tile with the given dimensions and image data.
	 * 
	 * @param width
	 *            The image width (in pixels).
	 * @param height
	 *            The image height (in pixels).
	 * @param data
	 *            The image data, in a standard image format.
	 */
	public Tile(int width, int height, byte[] data) {
		// Nothing is checked or copied; the caller's byte array is kept by reference, so later
		// changes to it change this tile's data.
		this.width = width;
		this.height = height;
		this.data = data;
	}

}
