package com.obnofen.api.maps.model;

import com.obnofen.internal.driver.base.HttpTool;

import java.net.URL;

/**
 * Tile Provider 类从网络中获取瓦片
 */
public abstract class UrlTileProvider implements TileProvider {
	private final int m_width;
	private final int m_height;

	/**
	 * Creates a new UrlTileProvider object.
	 * 
	 * @param width
	 *            The width of the tiles in pixels.
	 * @param height
	 *            The height of the tiles in pixels.
	 */
	public UrlTileProvider(final int width, final int height) {
		m_width = width;
		m_height = height;
	}

	@Override
	public Tile getTile(int x, int y, int zoom) {
		// A null URL throws here, outside the try block.
		URL url = getTileUrl(x, y, zoom);
		Tile t = null;
		// The empty default means that when the request throws, the check below yields null and no
		// tile.
		byte[] content = new byte[0];
		HttpTool httpget = new HttpTool();
		try {
			content = httpget.executeHttpGet(url.toString(), m_width, m_height,
					content);
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Both null and empty content count as no tile, matching the TileProvider contract.
		if (null != content && content.length != 0) {
			t = new Tile(m_width, m_height, content);
		}
		return t;
	}

	@Override
	public int getTileWidth() {
		return m_width;
	}

	@Override
	public int getTileHeight() {
		return m_height;
	}

	/**
	 * 返回瓦片的网络地址，{@link #getTile(int, int, int)} 从该地址下载 {@link Tile}。
	 * 
	 * @param x
	 *            The x coordinate of the tile for which this {@link URL} is
	 *            being requested.
	 * @param y
	 *            The y coordinate of the tile for which this {@link URL} is
	 *            being requested.
	 * @param zoom
	 *            The zoom level of the tile for which this {@link URL} is being
	 *            requested.
	 * @return The {@link URL} of the requested tile.
	 */
	public abstract URL getTileUrl(int x, int y, int zoom);

}
