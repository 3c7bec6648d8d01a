/*
 * Converts scene-side overlay objects into the engine's MapOverLayShape records and hands their
 * bitmaps to a queue. createShapeOverlay picks a builder by the overlay's runtime type; each
 * builder copies id, z-index and visibility and then the shape-specific geometry and colors.
 * Coordinates pass through MapTool.doubleToLong, point lists through latlonToKCoord, and ARGB ints
 * through parseColor. createShapeBitmap runs as a separate pass: it offers the marker icons,
 * ground image or polyline texture to the caller's BlockingQueue. Every method is static, and the
 * only shared object is the queue the caller supplies.
 */
package com.obnofen.internal.maps.model;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;

import com.obnofen.api.maps.model.BitmapDescriptor;
import com.obnofen.api.maps.model.LatLngBounds;
import com.obnofen.internal.driver.base.MapTool;
import com.obnofen.internal.mapcore.KGEOCOORD;
import com.obnofen.internal.mapcore.KRECOLOR;
import com.obnofen.internal.mapcore.KRect;
import com.obnofen.internal.mapcore.Lg;
import com.obnofen.internal.mapcore.MapOverLayShape;
import com.obnofen.internal.mapcore.MapOverLayShapeArc;
import com.obnofen.internal.mapcore.MapOverLayShapeCircle;
import com.obnofen.internal.mapcore.MapOverLayShapeGround;
import com.obnofen.internal.mapcore.MapOverLayShapeMarker;
import com.obnofen.internal.mapcore.MapOverLayShapeNavigateArrow;
import com.obnofen.internal.mapcore.MapOverLayShapePoints;
import com.obnofen.internal.mapcore.MapOverLayShapePolyLine;
import com.obnofen.internal.mapcore.MapOverLayShapePolygon;
import com.obnofen.internal.mapcore.MapOverlayBitmap;
import com.obnofen.internal.mapcore.MapOverlayShapeTile;

import java.util.List;
import java.util.Vector;
import java.util.concurrent.BlockingQueue;

public class KShapeOverlayFactory {

	/**
	 * @brief
	 * 创建要素对象
	 * @param overlay 场景对象
	 * @return 渲染引擎要素对象
	 */
	public static MapOverLayShape createShapeOverlay(KShapeOverlay overlay){
		if(null == overlay)
			return null;
		// The checks run in this order and the first instanceof match wins. Any other
		// KShapeOverlay subtype yields null, just as a null overlay does, so callers must handle a
		// null shape.
		if (overlay instanceof KCircle) {
			return createMapCircle((KCircle)overlay);
		}else if(overlay instanceof KPolyline){
			return createMapPolyLine((KPolyline)overlay);
		}else if(overlay instanceof KPolygon){
			return createMapPolygon((KPolygon)overlay);
		}else if(overlay instanceof KArc){
			return createMapArc((KArc)overlay);
		}else if(overlay instanceof KGroundOverlay){
			return createMapGround((KGroundOverlay)overlay);
		}else if(overlay instanceof KNavigateArrow){
			return createNavigateArrow((KNavigateArrow)overlay);
		}else if(overlay instanceof KMarker){
			return createMarker((KMarker)overlay);
		}else if(overlay instanceof KTileOverlay){
			return createTile((KTileOverlay)overlay);
		}else if(overlay instanceof KOverlayPoints){
			return createOverlayPoints((KOverlayPoints)overlay);
		}else {
			return null;
		}
	}

	private static MapOverLayShape createOverlayPoints(KOverlayPoints overlay){
		MapOverLayShapePoints mapOverLayShapePoints = new MapOverLayShapePoints();
		mapOverLayShapePoints.m_i_shapid = overlay.getOverlayId();
		mapOverLayShapePoints.m_i_zindex = overlay.getZIndex();
		mapOverLayShapePoints.m_b_visible = overlay.isVisible();
		mapOverLayShapePoints.m_locations.addAll(overlay.getPoints());
		KGEOCOORD kgeocoord = new KGEOCOORD();
		// len is the index of the last point. For an empty list it is -1, and m_location keeps
		// whatever the new shape starts with. Otherwise the shape is anchored at the last point,
		// so P0, P1, P2 gives P2.
		int len = mapOverLayShapePoints.m_locations.size() - 1;
		if (len >= 0) {
			kgeocoord.lLatitude = MapTool.doubleToLong(mapOverLayShapePoints.m_locations.get(len).latitude);
			kgeocoord.lLongitude = MapTool.doubleToLong(mapOverLayShapePoints.m_locations.get(len).longitude);
			mapOverLayShapePoints.m_location = kgeocoord;
		}
		mapOverLayShapePoints.m_radius = overlay.getRadius();
		mapOverLayShapePoints.m_color = parseColor(overlay.getColor());
		return mapOverLayShapePoints;
	}

	/**
	 * @brief
	 * 创建瓦片对象
	 * @param overlay 需要转换的对象
	 * @return 要素对象
	 */
	private static MapOverLayShape createTile(KTileOverlay overlay){
		if(null == overlay)
			return null;
		
		// Passes KTileOverlay.m_Options as it stands. That field is null until
		// setTileOverlayOptions has run, and it is null again after remove.
		MapOverLayShape shape = new MapOverlayShapeTile(overlay.getOverlayId(), overlay.m_Options);
    	shape.m_b_visible = overlay.isVisible();
    	shape.m_i_zindex = overlay.getZIndex();
    	return shape;
	}
	
	/**
	 * @brief 创建标注要素
	 * @param marker 场景对象
	 * @return 渲染引擎要素对象
	 */
	private static MapOverLayShape createMarker(KMarker marker){
		if(null == marker)
			return null;
		MapOverLayShape shape;
		
		// The marker's options, bitmap index and rotation angle all go straight into the engine
		// marker's constructor, and only visibility and z-index are set afterwards.
		shape = new MapOverLayShapeMarker(marker.getOverlayId(), marker.getMarkerOptions(), marker.getBitmapIndex(), marker.getRotateAngle());
		shape.m_b_visible = marker.isVisible();
		shape.m_i_zindex = marker.getZIndex();
		
		return shape;
	}
	/**
	 * @brief 创建导航路线要素
	 * @param arrow 场景对象
	 * @return 要素对象
	 */
	private static MapOverLayShape createNavigateArrow(KNavigateArrow arrow){
		MapOverLayShapeNavigateArrow shape = new MapOverLayShapeNavigateArrow();
		shape.m_i_shapid = arrow.getOverlayId();
		shape.m_i_zindex = arrow.getZIndex();
		shape.m_b_visible = arrow.isVisible();
		// latlonToKCoord drops consecutive duplicate points before the arrow reaches the engine.
		shape.m_v_points = latlonToKCoord(arrow.getPoints());
		shape.m_f_width = arrow.getWidth();
		shape.m_sideColor = parseColor(arrow.getSideColor());
		shape.m_topColor = parseColor(arrow.getTopColor());
		return shape;
	}
	/**
	 * @brief 创建圆
	 * @param circle 场景对象
	 * @return 要素对象
	 */
	private static MapOverLayShapeCircle createMapCircle(KCircle circle){
		MapOverLayShapeCircle	shale = new MapOverLayShapeCircle();
		shale.m_i_shapid = circle.getOverlayId();
		shale.m_i_zindex = circle.getZIndex();
		shale.m_b_visible = circle.isVisible();
		KGEOCOORD kgeocoord = new KGEOCOORD();
		// Copies the center field by field into engine long units, through the same doubleToLong
		// conversion used for every coordinate here.
		kgeocoord.lLatitude = MapTool.doubleToLong(circle.getCenter().latitude);
		kgeocoord.lLongitude = MapTool.doubleToLong(circle.getCenter().longitude);
		shale.m_location = kgeocoord;
		// The radius is narrowed from double to float for the engine field.
		shale.m_radius = (float) circle.getRadius();
		shale.m_border_width = circle.getStrokeWidth();
		shale.m_border_color = parseColor(circle.getStrokeColor());
		shale.m_color = parseColor(circle.getFillColor());
		shale.m_is_dot_line = circle.isDottedLine();
		return shale;
	}
	
	/**
	 * @brief 创建折线
	 * @param polyline 场景对象
	 * @return 要素对象
	 */
	private static MapOverLayShapePolyLine createMapPolyLine(KPolyline polyline){
		MapOverLayShapePolyLine shape = new MapOverLayShapePolyLine();
		shape.m_i_shapid = polyline.getOverlayId();
		shape.m_i_zindex = polyline.getZIndex();
		shape.m_b_visible = polyline.isVisible();
		// Stores a new KPolylineOptions built from the overlay's options, not the overlay's own
		// options object.
		shape.m_options = new KPolylineOptions(polyline.getPolyLineOptions());
		return shape;
	}
	
	/**
	 * @brief 创建多边形
	 * @param polygon 场景对象
	 * @return 渲染引擎要素对象
	 */
	private static MapOverLayShapePolygon createMapPolygon(KPolygon polygon){
		MapOverLayShapePolygon shale = new MapOverLayShapePolygon();
		shale.m_i_shapid = polygon.getOverlayId();
		shale.m_i_zindex = polygon.getZIndex();
		shale.m_b_visible = polygon.isVisible();
		shale.m_color = parseColor(polygon.getFillColor());
		// The polygon ring is also deduplicated for consecutive repeats by latlonToKCoord.
		shale.m_v_points = latlonToKCoord(polygon.getPoints());
		shale.m_borderWidth = polygon.getStrokeWidth();
		shale.m_borderColor = parseColor(polygon.getStrokeColor());
		return shale;
	}
	
	/**
	 * @brief 创建地面叠加要素
	 * @param overlay 场景对象
	 * @return 要素对象
	 */
	@SuppressLint("NewApi")
	private static MapOverLayShapeGround createMapGround(KGroundOverlay overlay){
		if (null == overlay)
			return null;
		MapOverLayShapeGround shale;
	
		BitmapDescriptor descriptor = overlay.getImage();
		// The shape is built from the descriptor. The pixels themselves reach the engine
		// separately, through createMapGroundBitmap.
		shale = new MapOverLayShapeGround(descriptor);
		
		// 要素ID
		shale.m_i_shapid = overlay.getOverlayId();
		// Z轴序号
		shale.m_i_zindex = overlay.getZIndex();
		// 要素可见性
		shale.m_b_visible = overlay.isVisible();
		KGroundOverlayOptions options = overlay.getOptions();
		KLatLng latLng = options.getLocation();
	
		// With a location, the width and height in meters become geographic units measured at that
		// location, with true for width and false for height, and then pass through doubleToLong.
		if (latLng != null) {
			// This KGEOCOORD constructor takes longitude first and latitude second, the same order
			// latlonToKCoord uses.
			KGEOCOORD kgeocoord = new KGEOCOORD(MapTool.doubleToLong(Double.valueOf(latLng.longitude)), MapTool.doubleToLong(Double.valueOf(latLng.latitude)));
			shale.m_location = kgeocoord;
			// 米的单位转成经纬度
			shale.m_width = MapTool.doubleToLong(KLatLng.meterToGeoUnit(latLng,options.getWidth(),true));
			shale.m_height = MapTool.doubleToLong(KLatLng.meterToGeoUnit(latLng,options.getHeight(),false));
		}
		else{
		// Without a location, the shape has a null position and a zero size.
		shale.m_location = null;
		shale.m_width = 0;
		shale.m_height = 0;
		}
	
		// 旋转角度
		shale.m_bearing = overlay.getBearing();
		// 对称轴，锚点
		shale.m_anchor_u = overlay.getOptions().getAnchorU();
		shale.m_anchor_v = overlay.getOptions().getAnchorV();
		// 矩境内容（经纬度）
		LatLngBounds bounds = overlay.getOptions().getBounds();
		// The southwest corner supplies left and bottom, and the northeast corner supplies right
		// and top. Without bounds, m_bounds is set to null.
		if (bounds != null) {
			shale.m_bounds = new KRect();
			shale.m_bounds.iLeft = MapTool.doubleToLong(bounds.southwest.longitude);
			shale.m_bounds.iRight = MapTool.doubleToLong(bounds.northeast.longitude);
			shale.m_bounds.iBottom = MapTool.doubleToLong(bounds.southwest.latitude);
			shale.m_bounds.iTop = MapTool.doubleToLong(bounds.northeast.latitude);
		}
		else{
		shale.m_bounds = null;
		}
	
		// 透明度
		shale.m_transparent = overlay.getOptions().getTransparency();
	
		return shale;
	}
	
	/**
	 * @brief 创建弧形
	 * @param arc 场景对象
	 * @return 渲染引擎要素对象
	 */
	@SuppressLint("NewApi")
	private static MapOverLayShapeArc createMapArc(KArc arc){
		if(null ==  arc)
			return null;
		MapOverLayShapeArc shale = new MapOverLayShapeArc();
		shale.m_i_shapid = arc.getOverlayId();
		shale.m_i_zindex = arc.getZIndex();
		shale.m_b_visible = arc.isVisible();
		shale.m_v_points = latlonToKCoord(arc.getPoints());
		shale.m_f_width = arc.getStrokeWidth();
		shale.m_strokeColor = parseColor(arc.getStrokeColor());
		return shale;
	}
	/* 将int的颜色值转换为KRECOLOR */
	public static KRECOLOR parseColor(int color){
		KRECOLOR krecolor = new KRECOLOR();
		// The shift sign-extends when alpha is 128 or more, and the 0xff mask discards those
		// extension bits.
		int alpha = (color >> 24) & 0xff;
		int red = (color >> 16) & 0xff;  
	    int green = (color >> 8) & 0xff; 
	    int blue = (color >> 0) & 0xff;
	    int[] result = new int[]{alpha, red, green, blue};
	    krecolor.a = result[0];
	    krecolor.r = result[1];
	    krecolor.g = result[2];
	    krecolor.b = result[3];
	    return krecolor;
	}

	/* 转换坐标，跳过与上一个点相同的连续点 */
	private static Vector<KGEOCOORD> latlonToKCoord(List<KLatLng> latlons){
		// Locks the list itself, so code that modifies it under the same monitor cannot change it
		// while it is being iterated.
		synchronized (latlons) {
			Vector<KGEOCOORD> kgeocoords = new Vector<KGEOCOORD>();
			KGEOCOORD temp = null;
			for (KLatLng latlon : latlons) {
				KGEOCOORD kgeocoord = new KGEOCOORD(MapTool.doubleToLong(Double.valueOf(latlon.longitude)), MapTool.doubleToLong(Double.valueOf(latlon.latitude)));
				
				// Keeps the first point and then each point that differs, by KGEOCOORD.equals,
				// from its immediate predecessor. A, A, B, A therefore becomes A, B, A, and an
				// empty list gives an empty Vector.
				if(temp == null){
					kgeocoords.add(kgeocoord);
				}else if(!kgeocoord.equals(temp)){
					kgeocoords.add(kgeocoord);
				}
				
				// The previous point is held as a fresh copy instead of the instance just added to
				// the result.
				temp = new KGEOCOORD(kgeocoord.lLongitude, kgeocoord.lLatitude);
			}
		
			return kgeocoords;
		}
	}
	
    /**
     * Uppercases the string and turns each pair of hex digits into one int, high digit first. For
     * example, "1a" becomes "1A" and gives 1<<4 | 10 = 26.
     */
    public static int[] hexStringToBytes(String hexString) {  
        if (hexString == null || hexString.equals("")) {  
            return null;  
        }  
        hexString = hexString.toUpperCase();  
        // Two characters make each output value, so "1A2B" has length 2.
        int length =(int) Math.ceil(hexString.length() / 2.0);  
        Lg.e("demouser", length+"....");
        char[] hexChars = hexString.toCharArray();  
        int[] d = new int[length];  
        for (int i = 0; i < length; i++) {  
            int pos = i * 2;  
            d[i] = (charToByte(hexChars[pos]) << 4 | charToByte(hexChars[pos + 1]));  
        }  
        return d;  
    }  
    private static byte charToByte(char c) {  
        // For a hex digit, the result is its position 0 to 15 in the digit string.
        return (byte) "0123456789ABCDEF".indexOf(c);  
    } 
    
	/**
	 * Only polylines, ground overlays and markers produce bitmaps, and every other overlay type
	 * adds nothing to the queue.
	 */
	public static void createShapeBitmap(KShapeOverlay overlay, BlockingQueue<MapOverlayBitmap> bitmapQueue){
		if (null == overlay) {
			return;
		}
    	if (overlay instanceof KPolyline) {
    		createMapPolyLineBitmap((KPolyline)overlay, bitmapQueue);
		} else if (overlay instanceof KGroundOverlay) {
			createMapGroundBitmap((KGroundOverlay)overlay, bitmapQueue);
		} else if (overlay instanceof KMarker){
			createMarkerBitmap((KMarker)overlay, bitmapQueue);
		}
	}

	private static void createMarkerBitmap(KMarker marker, BlockingQueue<MapOverlayBitmap> bitmapQueue) {
        // Offers one MapOverlayBitmap per icon, in list order, each tagged with the marker shape
        // type and the descriptor's describeContents value.
        for (int i = 0; i < marker.getIcons().size(); i++) {
        	BitmapDescriptor descriptor = marker.getIcons().get(i);
    		Bitmap bitmap = descriptor.getBitmap();
        	MapOverlayBitmap mapOverlayBitmap = new MapOverlayBitmap(MapOverLayShape.NE_MapOverLayShape_Type.MapOverLay_Shape_Marker, bitmap, descriptor.describeContents());
            // offer does not block; a queue at full capacity simply does not receive this bitmap.
            bitmapQueue.offer(mapOverlayBitmap);
        }
	}
	/**
	 * 创建地面标注位图
	 * @param overlay
	 * @param queue
	 */
	private static void createMapGroundBitmap(KGroundOverlay overlay, BlockingQueue<MapOverlayBitmap> queue) {
		BitmapDescriptor descriptor = overlay.getImage();
		Bitmap bitmap = descriptor.getBitmap();
		MapOverlayBitmap mapOverlayBitmap = new MapOverlayBitmap(MapOverLayShape.NE_MapOverLayShape_Type.MapOverLay_Shape_Ground, bitmap, descriptor.describeContents());
		queue.offer(mapOverlayBitmap);
	}
	
	/**
	 * 创建复杂折线位图
	 * @param overlay
	 * @param queue
	 */
	private static void createMapPolyLineBitmap(KPolyline overlay, BlockingQueue<MapOverlayBitmap> queue) {
		// A polyline contributes a bitmap only when it has a custom texture, and without one
		// nothing is queued.
		BitmapDescriptor descriptor = overlay.getPolyLineOptions().getCustomTexture();
		if(descriptor != null) {
			MapOverlayBitmap mapOverlayBitmap = new MapOverlayBitmap(MapOverLayShape.NE_MapOverLayShape_Type.MapOverLay_Shape_PolyLine, descriptor.getBitmap(), descriptor.describeContents());
			queue.offer(mapOverlayBitmap);
		}
	}
}
