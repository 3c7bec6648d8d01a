/*
 * Static bridge to the native obnofen library, which is loaded when the class initializes. Apart
 * from saveInfo, every method is a native declaration. They cover server, HTTPS and save-path
 * settings, offline map file parsing, lookups of province, city and map data, and drawing into
 * bitmaps. JNIAPI passes an opcode, a length and a byte buffer to native code in a single call.
 */
package com.obnofen.internal.mapcore;

import android.graphics.Bitmap;

import com.obnofen.internal.mapcore.offlinemap.entity.CityInfo;
import com.obnofen.internal.mapcore.offlinemap.entity.MapdataInfo;
import com.obnofen.internal.mapcore.offlinemap.entity.ObjectInfo;
import com.obnofen.internal.mapcore.offlinemap.entity.ProvinceInfo;

import java.util.ArrayList;

public class MapJni {
	
	static {
		System.loadLibrary("obnofen");
	}
	
    public static native int JNIAPI(int opcode, int length, byte[] buffer);
    public static native int getUseHttps();
    public static native String getOfflineURL(byte[] in);
    public static native String getRTICServer();
    public static native int getServerIndex();
    public static native int getLvl3Version();
    public static native boolean isRTICCityExist(int cityid);
    public static native int registerStaticCallback(String custom, String refer, String pathext, int flag);
    public static native int unregisterCallback(int id);
    public static native void setServerIndex(int index);
    public static native String getSavepath();
    
    public static native void init(String savepath);
    public static native void destroy();
    
    public static native int getCitylistVersion();
    public static native void setUseHttps(int i);
    public static native void setRTICServer(String url);
    public static native void setSavepath(String str);
    public static native void parserMapfile(String filename, int type);
    public static native void setProvinceinfo(ProvinceInfo info);
    public static native void setCityinfo(CityInfo info);
    public static native void setMapdatainfo(MapdataInfo info);
    /**
     * Sends an ObjectInfo to the native setter for its runtime type: a CityInfo goes to
     * setCityinfo and a ProvinceInfo to setProvinceinfo. A null argument is ignored, and an object
     * of neither type is not passed on; setMapdatainfo must be called directly. The two checks are
     * independent, so an object passing both would go to both setters.
     */
    public static void saveInfo(ObjectInfo info){
    	if(info == null)
    		return;
    	if(info instanceof CityInfo){
    		setCityinfo((CityInfo) info);
    	}
    	if(info instanceof ProvinceInfo){
    		setProvinceinfo((ProvinceInfo) info);
    	}
    }
    
    public static native ProvinceInfo getitemByprovincecode(String code);
    public static native ProvinceInfo getitemByprovincename(String name);
    public static native CityInfo getitemBycitycode(String code);
    public static native CityInfo getitemBycityname(String name);
    public static native ArrayList<MapdataInfo> getDownloadinfoBycode(String code);
    public static native ArrayList<MapdataInfo> getDownloadinfoByname(String name);
    public static native ArrayList<MapdataInfo> getDownloadinfoByprovincename(String provicename);
    public static native ProvinceInfo getNationdatainfo(String name);
    public static native ArrayList<ProvinceInfo> getProvincelist();
    public static native ArrayList<CityInfo> getCitylist();
    public static native ArrayList<MapdataInfo> getRemoveinfo(String name);
    public static native ArrayList<CityInfo> GetAllMunicipality();
    
    public static native long UInt32ToInt64(int oldint);
    
    public static native void drawIntoBitmap(Bitmap bitmap, int newType, int gridSize);
}
