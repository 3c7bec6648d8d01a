/*
 * Mutable settings for a tile layer: the tile provider, the disk and memory cache settings,
 * z-index and visibility. Each setter assigns one field and returns this, so calls can be chained,
 * and the two constructors copy every field from an API TileOverlayOptions or from another
 * instance. releaseResource only clears the provider.
 */
package com.obnofen.internal.maps.model;

import com.obnofen.api.maps.model.TileOverlayOptions;
import com.obnofen.api.maps.model.TileProvider;

/**瓦片option类*/
public class KTileOverlayOptions {
	TileProvider m_tileProvider = null;
	String m_DiskCacheDir = null;
	boolean m_DiskCacheEnabled = true;
	/**
	 * The default sizes work out to 20480 for disk and 5120 for memory, and no unit is applied
	 * here.
	 */
	int	m_DiskCacheSize = 1024*20;
	int m_MemCacheSize = 1024*5;
	boolean m_clearOldCache = true;
	boolean m_MemoryCacheEnabled = true;
	float m_zIndex = 1.0f;
	boolean m_visible = true;
	
	public KTileOverlayOptions(){
		
	}
	
	/**
	 * Maps the public API option object field by field onto this internal form.
	 */
	public KTileOverlayOptions(TileOverlayOptions option) {
		m_tileProvider = option.getTileProvider();
		m_DiskCacheDir = option.getDiskCacheDir();
		m_DiskCacheEnabled = option.getDiskCacheEnabled();
		m_DiskCacheSize = option.getDiskCacheSize();
		m_MemCacheSize = option.getMemCacheSize();
		m_MemoryCacheEnabled = option.getMemCacheEnabled();
		m_zIndex = option.getZIndex();
		m_visible = option.isVisible();
		m_clearOldCache = option.isClearOldCache();
	}

	/**
	 * Copies the values, but the copy holds the same TileProvider reference as the source.
	 */
	public KTileOverlayOptions(KTileOverlayOptions option) {
		m_tileProvider = option.getTileProvider();
		m_DiskCacheDir = option.getDiskCacheDir();
		m_DiskCacheEnabled = option.getDiskCacheEnabled();
		m_DiskCacheSize = option.getDiskCacheSize();
		m_MemCacheSize = option.getMemCacheSize();
		m_MemoryCacheEnabled = option.getMemoryCacheEnabled();
		m_zIndex = option.getZIndex();
		m_visible = option.isVisible();
		m_clearOldCache = option.isClearOldCache();
	}

	public TileProvider getTileProvider(){
		return m_tileProvider;
	}
	/**
	 * Setters return this, so a chain such as new KTileOverlayOptions().tileProvider(p).zIndex(2f)
	 * builds the options in one expression.
	 */
	public KTileOverlayOptions tileProvider(TileProvider tileProvider){
		m_tileProvider = tileProvider;
		return this;
	}
	
	public String getDiskCacheDir(){
		return m_DiskCacheDir;
	}
	public KTileOverlayOptions diskCacheDir(String path){
		m_DiskCacheDir = path;
		return this;
	}
	
	public boolean getDiskCacheEnabled(){
		return m_DiskCacheEnabled;
	}
	public KTileOverlayOptions diskCacheEnabled(boolean enable){
		m_DiskCacheEnabled = enable;
		return this;
	}
	
	public int getDiskCacheSize(){
		return m_DiskCacheSize;
	}
	public KTileOverlayOptions diskCacheSize(int size){
		m_DiskCacheSize = size;
		return this;
	}
	
	public int getMemCacheSize(){
		return m_MemCacheSize;
	}
	public KTileOverlayOptions memCacheSize(int size){
		m_MemCacheSize = size;
		return this;
	}
	
	public boolean getMemoryCacheEnabled(){
		return m_MemoryCacheEnabled;
	}
	public KTileOverlayOptions memoryCacheEnabled(boolean enable){
		m_MemoryCacheEnabled = enable;
		return this;
	}
	 public float   getZIndex()
	 {
		 return m_zIndex;
	 }
	 public KTileOverlayOptions    zIndex(float zIndex)
	 {
		 m_zIndex = zIndex;
		 return this;
	 }
	 public boolean   isVisible()
	 {
		 return m_visible;
	 }
	 public KTileOverlayOptions  visible(boolean visible)
	 {
		 m_visible = visible;
		 return this;
	 }
	 
	 public boolean isClearOldCache(){
		 return m_clearOldCache;
	 }
	 public KTileOverlayOptions setClearOldCache(boolean clearCache){
		 m_clearOldCache = clearCache;
		 return this;
	 }
	 /**
	  * Only the provider reference is cleared, and all cache and display settings keep their
	  * values.
	  */
	 public void releaseResource(){
		 m_tileProvider = null;
	 }
}
