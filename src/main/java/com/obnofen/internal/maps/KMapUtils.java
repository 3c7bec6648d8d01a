/*
 * Distance and area helpers built on the native MapCore.calcDistance.
 */
package com.obnofen.internal.maps;

import com.obnofen.internal.mapcore.KFloat;
import com.obnofen.internal.mapcore.MapCore;
import com.obnofen.internal.maps.model.KLatLng;

public class KMapUtils {
	/**
	 * 计算四边形面积
	 */
	public static float calculateArea(KLatLng aLatLng, KLatLng bLatLng) {
		float lengthA = calculateLineDistance(aLatLng, new KLatLng(bLatLng.latitude, aLatLng.longitude));
		float lengthB = calculateLineDistance(aLatLng, new KLatLng(aLatLng.latitude, bLatLng.longitude));		
		return lengthA * lengthB;
	}
	
	/**
	 * 计算线段长度
	 */
	public static float calculateLineDistance(KLatLng aLatLng, KLatLng bLatLng) {		
		KFloat valTmp = new KFloat(0.0f);
		// The result is written into valTmp rather than returned.
		MapCore.calcDistance(aLatLng, bLatLng, valTmp); // 计算
		
		return valTmp.FloatVal();		
	}
}
