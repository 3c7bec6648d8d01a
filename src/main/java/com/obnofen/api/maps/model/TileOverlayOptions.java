package com.obnofen.api.maps.model;

import com.obnofen.internal.maps.model.KOverlayManager;

import java.io.File;

/**
 * Defines options for a TileOverlay object.
 */
public final class TileOverlayOptions {
	TileProvider m_tileProvider = null;
	/**
	 * The default path comes from the manager when the options are built; it is not checked or
	 * created here.
	 */
	String m_DiskCacheDir = KOverlayManager.getDefaultTileDiskCachePath();
	boolean m_DiskCacheEnabled = true;
	/**
	 * No unit is set here; the disk cache limit is four times the memory one, 20480 against 5120.
	 */
	int m_DiskCacheSize = 20 * 1024;
	int m_MemCacheSize = 5 * 1024;
	boolean m_clearOldCache = true;
	boolean m_MemoryCacheEnabled = true;
	float m_zIndex = 1.0f;
	boolean m_visible = true;

	/** Gets the TileProvider for this tile overlay. */
	public TileProvider getTileProvider() {
		return m_tileProvider;
	}

	/**
	 * Sets a TileProvider for creating a tile overlay. This method is chainable.
	 */
	public TileOverlayOptions tileProvider(TileProvider tileProvider) {
		m_tileProvider = tileProvider;
		return this;
	}

	/**
	 * Gets the absolute path of the disk cache directory.
	 * 
	 * @see #diskCacheDir(String)
	 */
	public String getDiskCacheDir() {
		return m_DiskCacheDir;
	}

	/**
	 * Set the absolute path for the disk cache directory for this tile overlay.
	 * The directory is created if it does not exist.
	 * 
	 * @param diskCacheDir
	 *            Disk cache directory. A {@code null} path, or one that cannot be created, is ignored.
	 * @see #getDiskCacheDir()
	 */
	public TileOverlayOptions diskCacheDir(String diskCacheDir) {
		if (diskCacheDir != null) {
			File tmp = new File(diskCacheDir);
			// A path is kept only if it already exists or mkdirs succeeds; otherwise the previous
			// value stays and nothing reports the failure.
			if (tmp.exists() || tmp.mkdirs()) {
				// 目录存在或创建成功时才采用该路径
				m_DiskCacheDir = diskCacheDir;
			}
		}
		return this;
	}

	public boolean getDiskCacheEnabled() {
		return m_DiskCacheEnabled;
	}

	/**
	 * Sets whether cached data is stored on the hard disk: true = store cached data,
	 * false = not storing cached data (default true)
	 * 
	 * @see #getDiskCacheEnabled()
	 */
	public TileOverlayOptions diskCacheEnabled(boolean diskCacheEnabled) {
		m_DiskCacheEnabled = diskCacheEnabled;
		return this;
	}

	/** 获取硬盘缓存大小 */
	public int getDiskCacheSize() {
		return m_DiskCacheSize;
	}

	/**
	 * Set the hard disk cache size value
	 * 
	 * @see #getDiskCacheSize()
	 */
	public TileOverlayOptions diskCacheSize(int diskCacheSize) {
		// No range check; zero or negative values are passed on as given.
		m_DiskCacheSize = diskCacheSize;
		return this;
	}

	/** 获取内存缓存大小 */
	public int getMemCacheSize() {
		return m_MemCacheSize;
	}

	/**
	 * 设置存储器缓存的大小值
	 * 
	 * @see #getMemCacheSize()
	 */

	public TileOverlayOptions memCacheSize(int memCacheSize) {
		// No range check is made.
		m_MemCacheSize = memCacheSize;
		return this;
	}

	/** 获取内存缓存开关位 */
	public boolean getMemCacheEnabled() {
		return m_MemoryCacheEnabled;
	}

	/**
	 * 设置存储器缓存的开关位标记：true=存储器缓存，false=没有存储器缓存(默认true)
	 * 
	 * @see #getMemCacheEnabled()
	 */

	public TileOverlayOptions memCacheEnabled(boolean memoryCacheEnabled) {
		m_MemoryCacheEnabled = memoryCacheEnabled;
		return this;
	}

	public boolean isClearOldCache() {
		return m_clearOldCache;
	}

	/**
	 * 是否清理掉旧缓存(默认true)
	 * 
	 * @param clearOldCache
	 *            true:清理, false:do not clean up (默认true)
	 */

	public TileOverlayOptions setClearOldCache(boolean clearOldCache) {
		m_clearOldCache = clearOldCache;
		return this;
	}

	/** Gets the zIndex */
	public float getZIndex() {
		return m_zIndex;
	}

	/**
	 * 设置zIndex. Overlays with a higher zIndex are drawn above overlays with a lower zIndex.
	 * 
	 */
	public TileOverlayOptions zIndex(float zIndex) {
		m_zIndex = zIndex;
		return this;
	}

	/** Gets the visibility. see {@link #visible(boolean)} */
	public boolean isVisible() {
		return m_visible;
	}

	/**
	 * 设置visibility.
	 * 
	 * @param visible
	 */
	public TileOverlayOptions visible(boolean visible) {
		m_visible = visible;
		return this;
	}
}
