/*
 * Keeps one shared registry of overlays by string id, removal callbacks by arbitrary key, and tile
 * providers by tile overlay id. It also tracks the highest z-index seen so far. Overlay ids come
 * from its own counter, separate from the one in KOverlay. It lazily builds a default marker
 * bitmap scaled to screen density, and resolves the tile disk cache directory once, then reuses
 * it.
 */
package com.obnofen.internal.maps.model;

import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.os.Environment;

import com.obnofen.api.maps.model.BitmapDescriptor;
import com.obnofen.api.maps.model.BitmapDescriptorFactory;
import com.obnofen.api.maps.model.TileProvider;
import com.obnofen.internal.driver.base.GlobalSettings;
import com.obnofen.internal.driver.base.Tools;
import com.obnofen.internal.maps.KMapInitializer;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Description:
 * 负责所有的覆盖物的对象管理
 * 
 */
public class KOverlayManager 
{
	public interface OnOverlayListener
	{
		void onRemove(Object key);
	}
	private final static KOverlayManager INSTANCE = new KOverlayManager();
    private final static AtomicInteger overlayIdAssigner = new AtomicInteger();

	private HashMap<String, KOverlay> m_mapOverlay = new HashMap<String, KOverlay>();
	private HashMap<String, TileProvider> m_mapTileProvider = new HashMap<String,TileProvider>();
	private float m_topZIndex = 0;
	
	KOverlayManager() 
	{

	}
	
	public static KOverlayManager getInstance()
	{
		return INSTANCE;
	}
	
    public static int assignId() {
        return overlayIdAssigner.incrementAndGet();
    }
	
    /*
     * 清除所有管理的覆盖物
     */
    public void clear()
    {
    	// Empties only the overlay map. Removal callbacks, tile providers and the cached marker
    	// bitmap are kept.
    	m_mapOverlay.clear();
    }
    /*
     * 添加一个覆盖物对象
     * 
     * @param strId 需要管理的覆盖物的ID
     * @param overlay 需要管理覆盖物对象
     */
    public void addOverlay(String strId,KOverlay overlay,Object key, OnOverlayListener onOverlayListener)
    {
    	// Registers under two separate keys, so removing by id and removing by key are independent
    	// calls.
    	m_mapOverlay.put(strId, overlay);
    	m_mapOverlayListener.put(key, onOverlayListener);
    }
    
    /*
     * 根据ID查询一个覆盖物对象
     * 
     * @param strId 在Map中的覆盖物的ID
     * @return 返回覆盖ID对应的对象
     */
    public KOverlay findOverlay(String strId)
    {
    	return	m_mapOverlay.get(strId);
    }
    /*
     * 删除一个KOverlay对象
     * 
     * @param strId 需要删除的KOverlay对象管理的ID
     */
    public void removeOverlay(String strId)
    {
    	m_mapOverlay.remove(strId);
    	// The cached default marker is recycled when the last overlay goes, and
    	// getDefaultMarkerIcon rebuilds it on its next call.
    	if (m_mapOverlay.size() <= 0 && defaultMarker != null) {
    		defaultMarker.recycle();
    		defaultMarker = null;
    	}
    }  
    private HashMap<Object, OnOverlayListener> m_mapOverlayListener = new HashMap<Object, KOverlayManager.OnOverlayListener>();
    /**
     * A call whose argument has static type String picks the String overload instead. This one
     * handles any other key type.
     */
    public void removeOverlay(Object key)
    {
    	if (key == null) {
    		return;
    	}
    	
    	OnOverlayListener onOverlayListener = m_mapOverlayListener.get(key);
    	if (onOverlayListener != null) {
    		// The callback runs before its entry is dropped. An unknown key is ignored.
    		onOverlayListener.onRemove(key);
    	}
    	m_mapOverlayListener.remove(key);
    }
    
	public float generateTopZIndex()
	{
		 // The result is not stored: with a top of 2.0 this returns 2.1 on every call until
		 // updateTopIndex raises the top. The top starts at 0, so the first result is 0.1.
		 return m_topZIndex + 0.1f;
	}
	
	public void updateTopIndex(float zindex)
	{
	    //按浮点数的32位表示进行比较
	    if( Float.floatToIntBits(zindex) > Float.floatToIntBits(m_topZIndex)) {
            m_topZIndex = zindex;
        }
	}
	
	public void addTileProvider(KTileOverlay TileOverlay)
	{
		m_mapTileProvider.put(TileOverlay.getId(), TileOverlay.m_Options.getTileProvider());
	}
	
	public TileProvider getTileProvider(String strId)
	{
		return m_mapTileProvider.get(strId);
	}
	
	public void removeTileProvider(String strId)
	{
		m_mapTileProvider.remove(strId);
	}
	
	public static String strTileDistCachePath = null;
	
	public static String getDefaultTileDiskCachePath()
	{
        // The path is cached in the static field, so the directory search runs only while that
        // field is null.
        if(strTileDistCachePath == null) {
	          String cPackage =  "";
	          try {
	              PackageManager m = GlobalSettings.getInstance().getContext().getPackageManager();
	              cPackage =  m.getPackageInfo(GlobalSettings.getInstance().getContext().getPackageName(),
	                      PackageManager.GET_SIGNATURES).packageName;
	          } catch (PackageManager.NameNotFoundException e) {
	              e.printStackTrace();
	              cPackage = "obnofen";
	          }
			
	          // The suffix is built from the package name: package P gives /P/tilecache, which is
	          // appended to each mount point in turn.
	          String s =   "/" + cPackage + "/tilecache";
	          boolean b = false;
		        
		      Tools tools = new Tools( GlobalSettings.getInstance().getApplicationContext());
		      ArrayList<String>  list = tools.getMountPoints();
		      if(list != null && list.size() > 0 ) {
		            // The first mount point whose directory already exists, or can be created, is
		            // used. Mount points where mkdirs fails are skipped.
		            for(String itm:list) {
		                String strpath  = itm + s;
		                File f = new File(strpath);
		                if(!f.exists()) {
		                    if(f.mkdirs()) {
		                        strTileDistCachePath  = strpath;
		                        b =  true;
		                        break;
		                    }
		                }else {
		                    strTileDistCachePath  = strpath;
		                    b =  true;
		                    break;
		                }
		            }
		        }
		
		        if(!b) {
		            // Falls back to the app cache directory, which is replaced by the external
		            // storage directory plus the suffix when external storage is mounted.
		            strTileDistCachePath = GlobalSettings.getInstance().getContext().getCacheDir().getAbsolutePath();
		            if( Environment.getExternalStorageState().equals( Environment.MEDIA_MOUNTED))
		            {
		                strTileDistCachePath = Environment.getExternalStorageDirectory() + s;
		            }
		            File file = new File(strTileDistCachePath);
		            if (!file.exists())
		            {
		                file.mkdirs();
		            }
		        }
        }

		return strTileDistCachePath;
	}
	
	public Bitmap defaultMarker = null;
	BitmapDescriptor getDefaultMarkerIcon()
	{
	    if (defaultMarker == null)
        {
            Bitmap bm = BitmapDescriptorFactory.fromAsset("obnofen/mapres/default_marker.png").getBitmap();

            float dpi=KMapInitializer.getInstance().getDPI();
            // Scales relative to 320 dpi: at 480 dpi, f is 1.5, so a 40-pixel asset becomes 60
            // pixels.
            float f=dpi/320.0f;
            Matrix matrix = new Matrix();
            matrix.postScale(f,f); //长和宽放大缩小的比例
            defaultMarker =  Bitmap.createBitmap(bm, 0, 0, bm.getWidth(), bm.getHeight(),matrix, true);
        }
	    
		BitmapDescriptor b = BitmapDescriptorFactory.fromBitmap(defaultMarker);

		return b;
	}
	
}
