/*
 * Converts between screen points and geographic coordinates through MapCore, and between KLatLng
 * degrees and MapCore's integer coordinate units. It also maps style names to a two-int style code
 * and back. Both point conversions return null for null input.
 */
package com.obnofen.internal.driver.base;

import android.graphics.Point;
import android.text.TextUtils;

import com.obnofen.internal.mapcore.KGEOCOORD;
import com.obnofen.internal.mapcore.KPoint;
import com.obnofen.internal.mapcore.MapCore;
import com.obnofen.internal.maps.model.KLatLng;

public final class MapTool {
	
	public final static int Map2DMode = 0;/// 2D模式
	public final static int Map3DMode = 1;/// 3D模式
	
	/// 屏幕坐标转地理坐标：将工作地图上特定的屏幕坐标点pt对应的地理坐标通过ptGeo返回。
	public static KLatLng pointToLatlon(Point pt)
	{
		if(pt==null)return null;
		KPoint point = new KPoint();
		point.iX= pt.x;
		point.iY = pt.y;
		KGEOCOORD mapGeoCoord = new KGEOCOORD();
		MapCore.ScreenPointToCoord(point, mapGeoCoord);
		return new KLatLng(longToDouble(mapGeoCoord.lLatitude),longToDouble(mapGeoCoord.lLongitude));
	}
	
	/// 地理坐标转屏幕坐标：将地理坐标点ptGeo对应的屏幕坐标通过pt返回。
	public static Point latlonToPoint(KLatLng coor)
	{
		if(coor==null)return null;
		KGEOCOORD mapGeoCoord = new KGEOCOORD();
		mapGeoCoord.lLatitude = doubleToLong(coor.latitude);
		mapGeoCoord.lLongitude = doubleToLong(coor.longitude);
		KPoint point = new KPoint();
		MapCore.CoordToScreenPoint(mapGeoCoord, point);
		return new Point(point.iX, point.iY);
	}
	
	/// 地图模式转换
	public static int[] styleStringToInt(String style)
	{
		// The first element is 0 (Map2DMode) for Day styles and 1 (Map3DMode) for Night styles;
		// the second is 0, 1 or 2 for Small, Mid or Big, so "NightMid" gives {1, 1}. Empty, null
		// or unrecognized names give null.
		if (TextUtils.isEmpty(style)) {
			return null;
		}
		int []mapStyle = new int[2];
		
		//1.白天模式
		if (style.equals("DayBig")) {	
			mapStyle[0] = MapTool.Map2DMode;
			mapStyle[1] = 2;
		}else if (style.equals("DayMid")) {		
			mapStyle[0] = MapTool.Map2DMode;
			mapStyle[1] = 1;
		}else if (style.equals("DaySmall")) {		
			mapStyle[0] = MapTool.Map2DMode;
			mapStyle[1] = 0;
		}
		
		//2.夜间模式
		else if (style.equals("NightBig")) {  
			mapStyle[0] =MapTool.Map3DMode;
			mapStyle[1] = 2;

		}else if (style.equals("NightMid")) {		
			mapStyle[0] = MapTool.Map3DMode;
			mapStyle[1] = 1;
		}else if (style.equals("NightSmall")) {		
			mapStyle[0] = MapTool.Map3DMode;
			mapStyle[1] = 0;
		}else{
			return null;
		}
		return mapStyle;
	}
	
	/**
	 * Divides by a fixed 3686400, so 1843200 becomes 0.5. doubleToLong multiplies back and
	 * truncates toward zero, so a round trip drops any fraction below one unit, and a null Double
	 * fails on unboxing.
	 */
	public static Double longToDouble(long d){
		return d/3686400.0;
	}
	
	public static long doubleToLong(Double d){
		return (long)(d*3686400.0);
	}
	
   /**
    * Inverse of styleStringToInt: (1, 0) gives "NightSmall". A first value other than 0 or 1, or a
    * second outside 0–2, gives null.
    */
   public static String styleIntToString(int index0, int index1) {
	  
	   /// 2D模式
	    if (index0 == MapTool.Map2DMode) {
	    	
	    	//1.白天模式
	    	if (index1 == 0) {
	    		return "DaySmall";
		    	
		    }else if (index1 == 1) { 
		    	return "DayMid";
		    	
		    }
	    	else if (index1 == 2) { 	
		    	return "DayBig";	
		    }
		    
	    	 	
    	/// 3D模式
	    }else if (index0 == MapTool.Map3DMode) {
	    	//2.夜间模式
	    	if (index1 == 0) {
	    		return "NightSmall";
		    	
		    }else if (index1 == 1) { 
		    	return "NightMid";
		    	
		    }
		    else if (index1 == 2) { 	
		    	return "NightBig";	
		    }
		 }   	
	    return null;
	}
	
}
