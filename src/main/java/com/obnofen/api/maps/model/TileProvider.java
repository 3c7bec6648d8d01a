package com.obnofen.api.maps.model;

/**
 * Interface which can be implemented to create a class to specify tiles to be
 * displayed on top of the main map tiles.
 */
public interface TileProvider {

	/**
	 * 获取图块默认的宽度
	 */
	public int getTileWidth();
	
	/**
	 * 瓦片的默认高度
	 */
	public int getTileHeight();
	

	/**
	 * Returns a tile for the given tile coordinates and zoom level.
	 * 
	 * @param x
	 *            The x coordinate of the tile.
	 * @param y
	 *            The y coordinate of the tile.
	 * @param zoom
	 *            The zoom level of the tile.
	 * @return The tile at the specified coordinates, or {@code null} if none
	 *         is available.
	 */
	Tile getTile(int x, int y, int zoom);

	

}
