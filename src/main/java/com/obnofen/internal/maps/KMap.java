/*
 * Acts as the controller between app code, the map view and the native map engine: it keeps the
 * camera state, creates and tracks overlays, and turns engine and gesture events into listener
 * callbacks. Shape overlays live in shapeOverlays, while each marker is wrapped in an InfoView
 * kept in infoViewList, and every add goes both to one of these lists and to mapView's render
 * list. Camera moves run through moveCamera or through a ValueAnimator in animateCamera; requests
 * made during an animation are queued, then merged when mHandler receives the animation-end
 * message. mHandler also serializes refresh, surface, gesture-end and info-window work on the
 * thread that built the object. onPause saves the display state and marks the map as backgrounded,
 * so camera calls update only the saved state until onResume reapplies it.
 */
package com.obnofen.internal.maps;

import android.animation.Animator;
import android.animation.TypeEvaluator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Point;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.location.Location;
import android.os.Handler;
import android.os.Message;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;

import com.obnofen.api.maps.model.BitmapDescriptor;
import com.obnofen.api.maps.model.BitmapDescriptorFactory;
import com.obnofen.api.maps.model.MyTrafficStyle;
import com.obnofen.internal.driver.base.DataOperator;
import com.obnofen.internal.driver.base.GlobalSettings;
import com.obnofen.internal.driver.gesture.MapGestureListener;
import com.obnofen.internal.driver.view.MapGLSurfaceView;
import com.obnofen.internal.driver.view.MapParams;
import com.obnofen.internal.driver.view.ViewContext;
import com.obnofen.internal.mapcore.MapCore;
import com.obnofen.internal.maps.model.KArc;
import com.obnofen.internal.maps.model.KArcOptions;
import com.obnofen.internal.maps.model.KCameraPosition;
import com.obnofen.internal.maps.model.KCircle;
import com.obnofen.internal.maps.model.KCircleOptions;
import com.obnofen.internal.maps.model.KDefaultInfoWindowView;
import com.obnofen.internal.maps.model.KGroundOverlay;
import com.obnofen.internal.maps.model.KGroundOverlayOptions;
import com.obnofen.internal.maps.model.KInfoOverlay;
import com.obnofen.internal.maps.model.KLatLng;
import com.obnofen.internal.maps.model.KMarker;
import com.obnofen.internal.maps.model.KMarkerListener;
import com.obnofen.internal.maps.model.KMarkerOptions;
import com.obnofen.internal.maps.model.KNavigateArrow;
import com.obnofen.internal.maps.model.KNavigateArrowOptions;
import com.obnofen.internal.maps.model.KOverlayListener;
import com.obnofen.internal.maps.model.KOverlayPoints;
import com.obnofen.internal.maps.model.KOverlayPointsOptions;
import com.obnofen.internal.maps.model.KPoi;
import com.obnofen.internal.maps.model.KPolygon;
import com.obnofen.internal.maps.model.KPolygonOptions;
import com.obnofen.internal.maps.model.KPolyline;
import com.obnofen.internal.maps.model.KPolylineOptions;
import com.obnofen.internal.maps.model.KShapeOverlay;
import com.obnofen.internal.maps.model.KTileOverlay;
import com.obnofen.internal.maps.model.KTileOverlayOptions;
import com.obnofen.internal.maps.model.MyLocationStyle;
import com.obnofen.internal.services.rtic.RTICThread;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 *
 * 提供全局控制类
 *
 */
public class KMap implements MapGestureListener, KLocationSource.OnLocationChangedListener{
	
	private static final String TAG="Map";

	/**
	 * 地图刷新
	 */
	public static final int MAP_REFRESH = 1000;
	/**
	 * 地图手势状态改变
	 */
	public static final int MAP_GESTURE_END = 1001;
	/**
	 * 地图SURFACE状态改变
	 */
	public static final int MAP_SURFACE_CHANGE = 1002;
	/**
	 * Handler message that turns the shown info window into a bitmap for a substitute marker;
	 * posted 300 ms after a GPS marker's info window is shown.
	 */
	public static final int MAP_ADD_INFOWINDOW = 1003;
	/**
	 * Handler message posted 100 ms after a camera animation ends; it merges and runs queued
	 * moves, or reports the final camera when none are waiting.
	 */
	public static final int MAP_CAMERA_ANIMATE_END = 1004;
	/**
	 * Handler message posted 100 ms after processInfowindowInQuickChange; arg1 carries the
	 * visibility to settle between the real info window and its substitute marker.
	 */
	public static final int INFOWINDOW_MOVE = 1005;
	
	/**
	 * 平面地图模式
	 */
	public static final int MAP_TYPE_NORMAL = 0;
	/**
	 * 黑夜地图模式
	 */
	public static final int MAP_TYPE_NIGHT = 1;
	/**
	 * 卫星地图模式
	 */
	public static final int MAP_TYPE_SATELLITE = 2;
	/**
	 * 交通地图模式
	 */
	public static final int MAP_TYPE_TRAFFIC = 3;
	/**
	 * Map type codes are passed unchanged to MapGLSurfaceView.setMapType and kept in the saved
	 * display status.
	 */
	public static final int MAP_TYPE_NAVI = 4;

	/**
	 * 单次定位
	 */
	public static final int LOCATION_TYPE_LOCATE = 1;
	/**
	 * 自动跟踪地图
	 */
	public static final int LOCATION_TYPE_MAP_FOLLOW  = 2;
	/**
	 * 自动跟踪地图并旋转地图
	 */
	public static final int LOCATION_TYPE_MAP_ROTATE = 3;


	/**
	 * 记录地图当前的状态：地图位置与缩放级别、地图样式、路况、建筑、文字、天空背景、文字层高度
	 *
	 */
	private class MapDispStatus {
		/**
		 * 默认地图位置和缩放级别
		 */
		KCameraUpdate m_Camera = DEFAULT_CAMERA;
		/**
		 * 地图底图样式。显示普通、黑夜、卫星模式。默认为普通模式。
		 */
		int m_MapType = 0;
		/**
		 * 地图上实时路况信息是否显示。true：显示，false不显示。默认不显示。
		 */
		boolean m_bRTIC = false;
		/**
		 * 地图上建筑标注显示与否。true：显示，false不显示。
		 */
		boolean m_buildingShow = true;

		/**
		 * 地图上文字显示与否。true：显示，false不显示。
		 */
		boolean m_textShow = true;
		/**
		 * Whether the sky background is drawn; like the other fields here, resetMapStatus applies
		 * it on create and resume.
		 */
		boolean m_skyShow = true;
		//地图文字标注图层堆叠次序。
		float   m_textZIndex = 0;
	}


	/**
	 * Initial camera for the saved status: the given center, zoom 5 and zero tilt and bearing, in
	 * the argument order target, zoom, tilt, bearing that KCameraPosition takes throughout this
	 * class.
	 */
	private static final KCameraUpdate  DEFAULT_CAMERA = new KCameraUpdate(
			new KCameraPosition(new KLatLng(39.9040300,116.4075250), 5.0f, 0.0f, 0.0f));
	
	/**
	 * Orders info overlays by descending z index: z 3 sorts before z 1, because a smaller z
	 * returns a positive result, and equal z values compare as equal.
	 */
	private static final Comparator<KInfoOverlay> COMPARATOR = new Comparator<KInfoOverlay>() {
		private static final int GRATER_THAN = 1;
		private static final int LESS_THAN = -1;
		private static final int EQUAL_TO = 0;
		
		/**
		 * 降序输出 z值大的覆盖小的
		 */
		@Override
		public int compare(KInfoOverlay o1, KInfoOverlay o2) {
			if(o1.getZIndex() < o2.getZIndex()){
				return GRATER_THAN;
			}else if (o1.getZIndex() > o2.getZIndex()){
				return LESS_THAN;
			}
			return EQUAL_TO;
		}
	};
	
	
	/**
	 * 地图移动状态监听器
	 */
	private OnCameraChangeListener m_cameraChangeListener;
	/**
	 * 地图点击事件监听器
	 */
	private  OnMapClickListener m_mapClickListener;
	
	/**
	 * 点击地图前回调该长按坐标处于哪个POI的状态
	 */
	private OnPOIClickListener m_mapPOIClickListener;
	/**
	 * 长按点击地图事件监听器
	 */
	private  OnMapLongClickListener m_mapLongClickListener;
	/**
	 * 地图加载完毕监听器
	 */
	private  OnMapLoadedListener m_mapLoadedListener;

	/**
	 * Notified with each non-null fix in onLocationChanged; it is only stored while a location
	 * source is set, see setOnMyLocationChangeListener.
	 */
	private OnMyLocationChangeListener    myLocationChangeListener   = null;
	
	/**
	 * Receives the string passed to onMapPropUpdate, through onMapVersionUpdate.
	 */
	private OnMapPropUpdateListener m_mapPropUpdateListener;

	/**
	 * Receives every raw MotionEvent forwarded through onMapTouch.
	 */
	private OnMapTouchListener  m_mapTouchListener;

	/**
	 * 标注及信息框的点击、拖动监听器
	 */
	OnInfoWindowClickListener m_infoWindowClickListener;
	/**
	 * Package-private; KMap calls these from onMarkerClick and the onMarkerDrag methods, and only
	 * when both the listener and the marker are non-null.
	 */
	OnMarkerClickListener m_markerClickListener;
	OnMarkerDragListener m_markerDragListener;

	/**
	 * 图形覆盖物的点击、拖动监听器
	 */
	OnArcClickListener m_mapArcClickListener;
	/**
	 * Drag listeners get start, move and end callbacks from the onShapeOverlayDrag methods, with
	 * the screen point converted to a KLatLng.
	 */
	OnArcDragListener m_mapArcDragListener;
	OnCircleClickListener m_mapCircleClickListener;
	OnCircleDragListener m_mapCircleDragListener;
	OnGroundOverlayClickListener m_mapGroundOverlayClickListener;
	OnGroundOverlayDragListener m_mapGroundOverlayDragListener;
	OnPolygonClickListener m_mapPolygonClickListener;
	OnPolygonDragListener m_mapPolygonDragListener;
	OnPolylineClickListener m_mapPolylineClickListener;
	OnPolylineDragListener m_mapPolylineDragListener;
	
	/**
	 * 地图图层信息显示适配器
	 */
	private InfoWindowAdapter m_infoWindowAdapter;
	
	/**
	 * 地图视图类
	 */
	public  KMapView      mapView;
	/**
	 * 视图上下文
	 */
	private ViewContext   viewContext;
	/**
	 * 摄像机位置
	 */
	private KCameraPosition  cameraPosition;
	/**
	 * 地心坐标与地图坐标的转换
	 */
	private KProjection    projection;


	/**
	 * 地图SURFACE控制
	 */
	private MapGLSurfaceView  mapGLSurfaceView;
	
	/**
	 * Callback of the animation started by animateCamera; the animator listener calls onFinish or
	 * onCancel once and then clears it, and stopAnimation cancels it.
	 */
	private CancelableCallback cancelableCallback;
	
	/**
	 * Stores the view and view context and takes the shared KProjection; the GL surface view
	 * arrives later through setMapOperatorView and is used without a null check by animateCamera,
	 * setMapType, onPause, onResume and resetMapStatus.
	 */
	public KMap(ViewContext viewContext, KMapView mapView) {
		this.mapView = mapView;
		this.viewContext = viewContext;
		// 设置默认地图中心与缩放级别
		cameraPosition = new KCameraPosition();
		projection = KProjection.getInstance();
	}

	/**
	 * 设定地图单击事件监听器。
	 * @param mapClickListener
	 */
	public void setOnMapClickListener(OnMapClickListener mapClickListener) {
		m_mapClickListener = mapClickListener;
	}
	
	/**
	 * 设定地图加载完毕监听器。
	 * @param mapLoadedListener 地图加载完毕监听器。
	 */
	public void setOnMapLoadedListener(OnMapLoadedListener mapLoadedListener) {
		m_mapLoadedListener = mapLoadedListener;
	}

	public void setOnMapPropUpdateListener(OnMapPropUpdateListener propUpdateListener) {
		m_mapPropUpdateListener = propUpdateListener;
	}

	/**
	 * 设定地图长按事件监听器。
	 * @param listener
	 */
	public void setOnMapLongClickListener(OnMapLongClickListener listener) {
		m_mapLongClickListener = listener;
	}
	
	/**
	 * 设定地图点击POI地图时的回调监听器。
	 * @param listener
	 */
	public void setOnPOIClickListener(OnPOIClickListener listener) {
		m_mapPOIClickListener = listener;
	}
	
	/**
	 * 设定箭头类对象点击事件监听器。
	 * @param mapArcClickListener
	 */
	public void setOnArcClickListener(OnArcClickListener mapArcClickListener) {
		m_mapArcClickListener = mapArcClickListener;
	}
	
	/**
	 * 设定箭头类对象拖动事件监听器。
	 * @param mapArcDragListener
	 */
	public void setOnArcDragListener(OnArcDragListener mapArcDragListener) {
		m_mapArcDragListener = mapArcDragListener;
	}

	/**
	 * 设定圆类对象点击事件监听器。
	 * @param mapCircleClickListener
	 */
	public void setOnCircleClickListener(OnCircleClickListener mapCircleClickListener) {
		m_mapCircleClickListener = mapCircleClickListener;
	}

	/**
	 * 设定圆类对象拖动事件监听器。
	 * @param mapCircleDragListener
	 */
	public void setOnCircleDragListener(OnCircleDragListener mapCircleDragListener) {
		m_mapCircleDragListener = mapCircleDragListener;
	}

	/**
	 * 设定线对象点击事件监听器。
	 * @param mapPolylineClickListener
	 */
	public void setOnPolylineClickListener(OnPolylineClickListener mapPolylineClickListener) {
		m_mapPolylineClickListener = mapPolylineClickListener;
	}

	/**
	 * 设定线对象拖动事件监听器。
	 * @param mapPolylineDragListener
	 */
	public void setOnPolylineDragListener(OnPolylineDragListener mapPolylineDragListener) {
		m_mapPolylineDragListener = mapPolylineDragListener;
	}

	/**
	 * 设定方块对象点击事件监听器。
	 * @param mapPolygonClickListener
	 */
	public void setOnPolygonClickListener(OnPolygonClickListener mapPolygonClickListener) {
		m_mapPolygonClickListener = mapPolygonClickListener;
	}
	
	/**
	 * 设定方块对象拖动事件监听器。
	 * @param mapPolygonDragListener
	 */
	public void setOnPolygonDragListener(OnPolygonDragListener mapPolygonDragListener) {
		m_mapPolygonDragListener = mapPolygonDragListener;
	}
	

	/**
	 * 设定图片对象点击事件监听器。
	 * @param mapGroundOverlayClickListener
	 */
	public void setOnGroundOverlayClickListener(OnGroundOverlayClickListener mapGroundOverlayClickListener) {
		m_mapGroundOverlayClickListener = mapGroundOverlayClickListener;
	}
	
	/**
	 * 设定图片对象拖动事件监听器。
	 * @param mapGroundOverlayDragListener
	 */
	public void setOnGroundOverlayDragListener(OnGroundOverlayDragListener mapGroundOverlayDragListener) {
		m_mapGroundOverlayDragListener = mapGroundOverlayDragListener;
	}
	
	/**
	 * 设定地图状态移动监听器。
	 * @param cameraChangeListener 地图状态移动监听器。
	 */
	public void setOnCameraChangeListener(final OnCameraChangeListener cameraChangeListener) {
		m_cameraChangeListener = cameraChangeListener;
	}

	/**
	 * 设定标注点击监听器
	 * @param listener
	 */
	public void setOnMarkerClickListener(OnMarkerClickListener listener) {
		m_markerClickListener = listener;
	}
	
	/**
	 * 设定标注拖动监听器
	 * @param listener
	 */
	public void setOnMapMarkerDragListener(OnMarkerDragListener listener) {
		m_markerDragListener = listener;
	}

	/**
	 * 设定标注信息显示框点击监听器
	 * @param listener
	 */
	public void setOnInfoWindowClickListener(OnInfoWindowClickListener listener) {
		m_infoWindowClickListener = listener;
	}
	
	/**
	 * 设定地图触碰监听器
	 * @param listener
	 */
	public void setOnMapTouchListener(OnMapTouchListener listener) {
		m_mapTouchListener = listener;
	}

	
	/**
	 * 设定地图操作视图类
	 * @param view
	 */
	void setMapOperatorView(MapGLSurfaceView view) {
		// Gives KMap the surface it drives for camera updates, map type, render requests and pause
		// or resume.
		mapGLSurfaceView = view;
	}

	
	
	/**
	 * 地图手势结束时调用
	 */
	@Override
	public void onGestureEnd() {
		// isMapChanged also copies the current engine parameters into cameraPosition, so the
		// finish callback below gets the new target, zoom, tilt and bearing. The info window is
		// restored only when a camera listener is set, while the widgets are updated whatever the
		// outcome.
		if(isMapChanged(viewContext.getMapParams())){
			// 地图视角改变
			if(m_cameraChangeListener != null) {
				m_cameraChangeListener.onCameraChange(getCameraPosition());
				m_cameraChangeListener.onCameraChangeFinish(new KCameraPosition(
						cameraPosition.target,
						cameraPosition.zoom,
						cameraPosition.tilt, 
						cameraPosition.bearing));
				processInfowindowInQuickChange(View.VISIBLE);

			}
			mapView.updateCompass();
		}
		mapView.updateWidget();
	}

	@Override
	public void onGestureStart() {

	}

	/**
	 * 地图点击时调用
	 */
	@Override
	public void onMapClick(Point pt) {
		//先判断点击的是否是POI图标
		KPoi foundPoi = new KPoi();
		// A POI hit is tested only when a POI listener is set; a hit goes only to that listener
		// and suppresses the plain map click, otherwise the map click listener gets the tapped
		// point as a KLatLng.
		boolean bFound = false;
		if (m_mapPOIClickListener != null) {
			bFound = MapCore.SelectPOI(foundPoi, projection.fromScreenLocation(pt));
		}
		if (bFound) {
			if (m_mapPOIClickListener != null) {
				m_mapPOIClickListener.onPOIClick(foundPoi);
			}
		}else {
			// 地图单击事件回调
			if(m_mapClickListener != null) {
				m_mapClickListener.onMapClick(projection.fromScreenLocation(pt));
			}
		}
	}

	
	@Override
	public void onMapLongClick(KLatLng ll) {
		// 地图长按事件回调
		if(m_mapLongClickListener != null) {
			m_mapLongClickListener.onMapLongClick(ll);
		}
	}

	@Override
	public void onMapTouch(MotionEvent event) {
		if(m_mapTouchListener != null) {
			m_mapTouchListener.onTouch(event);
		}
	}

	@Override
	public void onMapChanged(MapParams param) {
		// Unlike onGestureEnd this reports only onCameraChange, with a copy of cameraPosition as
		// just refreshed by isMapChanged; the info overlay is refreshed on every call so the
		// windows follow the map.
		if(isMapChanged(param)) {
			// 地图视角改变
			if(m_cameraChangeListener != null) {
				m_cameraChangeListener.onCameraChange(new KCameraPosition(
								cameraPosition.target,
								cameraPosition.zoom, 
								cameraPosition.tilt, 
								cameraPosition.bearing));
			}
			mapView.updateCompass();
		}
		mapView.updateWidget();
		mapView.reFreshInfoOverlay();
	}

	/**
	 * 返回制图参数是否有变化
	 * @param param
	 * @return true=变化了，false=没变化
	 */
	private boolean isMapChanged(MapParams param){
		// Checks center, zoom, rotation and pitch against the previous parameters held by
		// MapGLSurfaceView, writing each new value into cameraPosition along the way; any one
		// difference makes the result true. Floats are compared exactly, so a zoom of 10.0 against
		// 10.0001 counts as changed.
		MapParams preParam = MapGLSurfaceView.getPreMapParam();
		KLatLng latlon = param.getLatlon();
		boolean b1 = !latlon.equals(preParam.getLatlon());
		cameraPosition.target = latlon;
		
		float level = param.getLevel();
		boolean b2 = !(level == preParam.getLevel());
		cameraPosition.zoom = level;
		
		float rotation = param.getRotation();
		boolean b3 = !(rotation == preParam.getRotation());
		cameraPosition.bearing = rotation;

		float pitch = param.getPitch();
		boolean b4 = !(pitch == preParam.getPitch());
		cameraPosition.tilt = pitch;
		
		return b1 || b2 || b3 || b4;
	}

	@Override
	public void onRefreshInfoLayer() {
		mapView.reFreshInfoOverlay();
	}
	
	/**
	 * 请求刷新信息视图
	 * */
	public void postRefreshInfoOverlay(){
		mapView.postRefreshInfoOverlay();
	}

	/**
	 * 返回视图宽高
	 * @return
	 */
	PointF getSize(){
		return mapView.getSize();
	}

	/**
	 * 返回视图宽
	 * @return
	 */
	int getViewWidth(){
		return mapView.getViewWidth();
	}

	/**
	 * 返回视图高
	 * @return
	 */
	int getViewHeight(){
		return mapView.getViewHeight();
	}

	/**
	 * Linear search by overlay id that skips null entries and returns the first match or null; the
	 * listener callers hold the shapeOverlays lock while it runs.
	 */
	private KShapeOverlay  findShapeOverlayById(int id){
		KShapeOverlay obj = null;
		for(int i = 0; i < shapeOverlays.size(); i++){
			obj = shapeOverlays.get(i);
			if(obj != null && obj.getOverlayId() == id){
				return obj;
			}
		}
		return null;
	}

	/**
	 * Linear search of infoViewList by the wrapped marker's overlay id; returns null when no
	 * InfoView matches.
	 */
	private InfoView  findInfoViewById(int overlayid){
		InfoView obj = null;
		for(int i = 0; i < infoViewList.size(); i++){
			obj = infoViewList.get(i);
			if(obj != null && obj.marker.getOverlayId() == overlayid ){
				return obj;
			}
		}

		return null;
	}


	/**
	 * 添加箭头类对象
	 * @param arcOptions 箭头类对象配置项
	 * @see KArcOptions
	 * @return 箭头类对象
	 * @see KArc
	 */
	public KArc addArc(KArcOptions arcOptions) {
		// Returns null for null options. The overlay gets shapeoverlayListener so its later
		// property changes and removal reach this class, is placed into shapeOverlays in sorted
		// order, then handed to mapView for rendering; addCircle, addGroundOverlay, addPolygon and
		// addPolyline take the same steps.
		if(arcOptions == null) return null;
		KArc arc = new KArc();
		arc.setArcOptions(arcOptions);
		arc.setPropertyChangeListener(shapeoverlayListener);
		//添加到总覆盖物表中
		addShapeOverlays(arc);
		//添加到渲染列表中
		mapView.addShapeOverlay(arc);
		
		return arc;
	}


	/**
	 * 添加圆类对象
	 * @param circleOptions 圆类对象配置项
	 * @see KCircleOptions
	 * @return 圆类对象
	 * @see KCircle
	 */
	public KCircle addCircle(KCircleOptions circleOptions) {
		if(circleOptions == null) return null;
		KCircle circle = new KCircle();
		circle.setCircleOptions(circleOptions);
		circle.setPropertyChangeListener(shapeoverlayListener);
		//添加到总覆盖物表中
		addShapeOverlays(circle);
		//添加到渲染列表中
		mapView.addShapeOverlay(circle);

		return circle;
	}
	
	/**
	 * 添加图片类对象
	 * @param groundOverlayOptions 图片类对象配置项
	 * @see KGroundOverlayOptions
	 * @return 图片类对象
	 * @see KGroundOverlay
	 */
	public KGroundOverlay addGroundOverlay(KGroundOverlayOptions groundOverlayOptions) {
		if(groundOverlayOptions == null) return null;
		KGroundOverlay groundOverlay = new KGroundOverlay();
		groundOverlay.setGroundOverlayOptions(groundOverlayOptions);
		groundOverlay.setPropertyChangeListener(shapeoverlayListener);
		//添加到总覆盖物表中
		addShapeOverlays(groundOverlay);
		//添加到渲染列表中
		mapView.addShapeOverlay(groundOverlay);
		
		return groundOverlay;
	}
		
	/**
	 * 添加标注类对象
	 * @param markerOptions 标注类对象配置项
	 * @see KMarkerOptions
	 * @return 标注类对象
	 * @see KMarker
	 */
	public KMarker addMarker(KMarkerOptions markerOptions) {
		// Markers never enter shapeOverlays; each is tracked through an InfoView in infoViewList
		// and reports changes to infoOverlayListener. After the new InfoView is added the whole
		// list is re-sorted so the marker order follows z index.
		if(markerOptions == null) return null;
		KMarker marker = new KMarker();
		marker.setMarkerOptions(markerOptions);
		//添加到渲染列表中
		marker.setPropertyChangeListener(infoOverlayListener);
		mapView.addShapeOverlay(marker);

		viewForMarker(marker);
		resortInfoView();


		return marker;
	}

	/**
	 * 添加批量标注类对象
	 * @param optionList 标注类对象配置项
	 * @see KMarkerOptions
	 * @return 批量标注类对象池
	 * @see KMarker
	 */
	public ArrayList<KMarker> addMarkers(ArrayList<KMarkerOptions> optionList, boolean moveToCenter) {
		// Returns null, not an empty list, for null or empty input. Each marker takes the same
		// steps as in addMarker, but the list is re-sorted once after the loop instead of once per
		// marker.
		if (optionList == null || optionList.isEmpty()) {
			return null;
		}

		ArrayList<KMarker> markerList = new ArrayList<KMarker>();
		int count = optionList.size();
		for (int i=0; i<count; ++i ) {
			KMarkerOptions options = optionList.get(i);
			KMarker marker = new KMarker();
			marker.setMarkerOptions(options);
			//添加到渲染列表中
			marker.setPropertyChangeListener(infoOverlayListener);
			mapView.addShapeOverlay(marker);

			viewForMarker(marker);
			markerList.add(marker);
		}
		resortInfoView();

		return markerList;
	}

	/**
	 * 添加方块类对象
	 * @param polygonOptions 方块类对象配置项
	 * @see KPolygonOptions
	 * @return 方块类对象
	 * @see KPolygon
	 */
	public KPolygon addPolygon(KPolygonOptions polygonOptions) {
		if(polygonOptions == null) return null;
		KPolygon polygon = new KPolygon();
		polygon.setPolygonOptions(polygonOptions);
		polygon.setPropertyChangeListener(shapeoverlayListener);
		//添加到总覆盖物表中
		addShapeOverlays(polygon);
		//添加到渲染列表中
		mapView.addShapeOverlay(polygon);

		return polygon;
	}


	/**
	 * 添加线类对象
	 * @param polylineOptions 线类对象配置项
	 * @see KPolylineOptions
	 * @return 线类对象
	 * @see KPolyline
	 */
	public KPolyline addPolyline(KPolylineOptions polylineOptions) {
		if(polylineOptions == null) return null;
		KPolyline polyline = new KPolyline();
		polyline.setPolyLineOptions(polylineOptions);
		polyline.setPropertyChangeListener(shapeoverlayListener);
		//添加到总覆盖物表中
		addShapeOverlays(polyline);
		//添加到渲染列表中
		mapView.addShapeOverlay(polyline);
		
		return polyline;
	}
	
	/** 添加路径动画箭头类对象
	 * @param naviArrowOptions 路径动画箭头类对象配置项
	 * @see KNavigateArrowOptions
	 * @return 路径动画箭头类对象
	 * @see KNavigateArrow
	 */
	public KNavigateArrow addNavigateArrow(KNavigateArrowOptions naviArrowOptions) {
		if(naviArrowOptions == null) return null;
		KNavigateArrow arrow = new KNavigateArrow();
		arrow.setNavigateArrowOptions(naviArrowOptions);
		//添加到总覆盖物表中，不重新排序
		arrow.setPropertyChangeListener(shapeoverlayListener);
		synchronized (shapeOverlays) {
			shapeOverlays.add(arrow);
		}

		
		//添加到渲染列表中
		mapView.addShapeOverlay(arrow);
		
		return arrow;
	}
	

	/**
	 * 添加自定义生成的瓦片图类对象
	 * @param tileOptions 瓦片图类对象配置项
	 * @see KTileOverlayOptions
	 * @return 瓦片图类对象
	 * @see KTileOverlay
	 */
	public final KTileOverlay addTileOverlay(KTileOverlayOptions tileOptions) {
	    // Needs a tile provider as well as options, and returns null if either is missing. The
	    // overlay is appended without sorting, and when its options ask for it, cached tiles for
	    // its id are cleared after it has been added to the view.
	    if (tileOptions == null||tileOptions.getTileProvider() == null) {
	        return null;
	    }
	    KTileOverlay tileOverlay = new KTileOverlay();
	    tileOverlay.setTileOverlayOptions(tileOptions);
	    tileOverlay.setPropertyChangeListener(shapeoverlayListener);

	    synchronized (shapeOverlays) {
	    	shapeOverlays.add(tileOverlay);
	    }	    
	    
	    //添加到渲染列表中
	    mapView.addShapeOverlay(tileOverlay);
	    if(tileOverlay.m_Options.isClearOldCache()){
	    	mapView.clearTileCache(tileOverlay.getOverlayId());
		}

	    return tileOverlay;
	}

	/**
	 * The options go straight into the constructor; the overlay is appended unsorted to
	 * shapeOverlays and then given to mapView.
	 */
	public final KOverlayPoints addOverlayPoints(KOverlayPointsOptions pointOptions) {
		if (pointOptions == null ){
			return null;
		}

		KOverlayPoints pointsOverlay = new KOverlayPoints(pointOptions);
		pointsOverlay.setPropertyChangeListener(shapeoverlayListener);

		synchronized (shapeOverlays) {
			shapeOverlays.add(pointsOverlay);
		}

		mapView.addShapeOverlay(pointsOverlay);
		return pointsOverlay;
	}

	/**
	 * 动画改变地图状态
	 * @param update 地图状态。
	 */
	public void animateCamera(KCameraUpdate update) {
		// Goes through the three-argument form with no callback and a 300 ms duration.
		animateCamera(update, null);
	}

	/**
	 * 动画改变地图状态
	 * @param update 地图状态。
	 * @param callback 取消行为回调。
	 */
	public void animateCamera(KCameraUpdate update, CancelableCallback callback) {
		animateCamera(update, 300, callback);
	}

	/**
	 * 动画改变地图状态
	 * @param update 地图状态。
	 * @param duration 变换时间。
	 * @param callback 取消行为回调。
	 */
	@SuppressLint("NewApi")
	public void animateCamera(final KCameraUpdate update, long duration, CancelableCallback callback) {
		// While backgrounded, only the saved camera is updated and the callback finishes at once,
		// since the surface is paused and nothing can be drawn.
		if (m_bBackground) {
			moveCameraInBackground(update);
			if(callback != null){
				callback.onFinish();
			}
			return;
		}
		KCameraUpdate realUpdate;
		// Under the view context lock, pending camera requests are dropped and cameraPosition is
		// refreshed from the engine, so the comparisons below measure from where the map really
		// is.
		synchronized (viewContext) {
			mapGLSurfaceView.clearCameraReq();
			isMapChanged(viewContext.getMapParams());
		}
		
		// Each component that would not change flips its bit in the update mask: 1 for center, 4
		// for tilt, 8 for bearing, 2 for zoom. Example: with all four bits set and only zoom
		// differing, bits 1, 4 and 8 flip off and 2 remains.
		realUpdate = new KCameraUpdate(update.targetPosition);
		if(cameraPosition.target.equals(update.targetPosition.target)){//屏蔽掉不变项
			realUpdate.m_byUpdateType = (byte) (realUpdate.m_byUpdateType ^ 1);
		}
		// A tilt difference under one degree counts as no change.
		if(Math.abs(cameraPosition.tilt - update.targetPosition.tilt ) < 1){
			realUpdate.m_byUpdateType = (byte) (realUpdate.m_byUpdateType ^ 4);
		}

		// Bearing counts as unchanged when the whole-degree difference is a multiple of 360: 0
		// against 360 gives 0 and is masked, while 359.5 against 0 truncates to 359 and still
		// animates.
		if((int)Math.abs(cameraPosition.bearing - update.targetPosition.bearing)%360 < 1){
			realUpdate.m_byUpdateType = (byte) (realUpdate.m_byUpdateType ^ 8);
		}	

		// A zoom difference under 0.01 counts as no change; inside that band, a slightly larger
		// target zoom still clears the map text, stamped with the current time.
		if(Math.abs(cameraPosition.zoom - update.targetPosition.zoom) < 0.01){//数值比较时不可用等于
			realUpdate.m_byUpdateType = (byte) (realUpdate.m_byUpdateType ^ 2);
			if(cameraPosition.zoom < update.targetPosition.zoom){
				mapGLSurfaceView.clearMapText(System.currentTimeMillis(), true);
			}
		} 
		// The caller's own mask is applied last, so a component the caller did not ask to change
		// never animates; when none of the low four bits remain, nothing moves and the callback
		// finishes immediately.
		realUpdate.m_byUpdateType = (byte) (realUpdate.m_byUpdateType & update.m_byUpdateType);
		if((realUpdate.m_byUpdateType & 0xf) == 0){ //都被屏蔽掉了，无动画效果，直接返回
			if(callback != null){
				callback.onFinish();
			}
			return;
		}		
		// Fast refresh stays on for the whole animation and is turned off by the end or cancel
		// handler; meanwhile the info window is swapped for its substitute marker.
		mapGLSurfaceView.setFastRefresh(true);
		processInfowindowInQuickChange(View.GONE);
		// The animator is built from copies of the current and target positions, so the evaluator
		// never alters them. While one is already running, the computed update is queued for the
		// MAP_CAMERA_ANIMATE_END handler and the new callback finishes at once, since the running
		// animation keeps its own callback.
		if(m_animator == null){
			m_animator = ValueAnimator.ofObject(new CameraEvaluator(), 
					new KCameraPosition(cameraPosition.target, cameraPosition.zoom, cameraPosition.tilt, cameraPosition.bearing),
					new KCameraPosition(update.targetPosition.target, update.targetPosition.zoom, update.targetPosition.tilt, update.targetPosition.bearing));
		}else if(m_animator.isRunning()){
			m_qCameraMoveReq.offer(realUpdate);
			if(callback != null){
				callback.onFinish();
			}
			return;
		}else{
			// A finished animator loses its listeners before it is replaced by one for the new
			// target.
			m_animator.removeAllListeners();
			m_animator = null;
			m_animator = ValueAnimator.ofObject(new CameraEvaluator(), 
					new KCameraPosition(cameraPosition.target, cameraPosition.zoom, cameraPosition.tilt, cameraPosition.bearing),
					new KCameraPosition(update.targetPosition.target, update.targetPosition.zoom, update.targetPosition.tilt, update.targetPosition.bearing));
		}
		// Kept in a field so stopAnimation can cancel it and the animator listener can clear it
		// after its single call.
		cancelableCallback = callback;
		m_animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
			
			@Override
			public void onAnimationUpdate(ValueAnimator animation) {
				// Each frame sends the interpolated position with the masked update type, so
				// components ruled out above hold still even though the evaluator interpolates all
				// four; the camera listener sees every frame.
				KCameraPosition cp = (KCameraPosition)animation.getAnimatedValue();
				KCameraUpdate cd = new KCameraUpdate(cp);
				cd.m_byUpdateType = realUpdate.m_byUpdateType; //确保不变项不动
				
				mapGLSurfaceView.updateCamera(cd);
				if (m_cameraChangeListener != null) {
					m_cameraChangeListener.onCameraChange(cp);
				}
			}
		});
		m_animator.addListener(new Animator.AnimatorListener() {

			@Override
			public void onAnimationStart( Animator animation) {
			}

			@Override
			public void onAnimationRepeat( Animator animation) {				
			}

			@Override
			public void onAnimationEnd(Animator animation) {
				// Ends fast refresh and renders once more, then posts MAP_CAMERA_ANIMATE_END 100
				// ms later, where queued moves are merged and run or the final camera is reported.
				if (cancelableCallback != null) {
					cancelableCallback.onFinish();
					cancelableCallback = null;
				}
				mapGLSurfaceView.setFastRefresh(false);
				mapGLSurfaceView.requestRender();
				Message msg = new Message();
			    msg.what = MAP_CAMERA_ANIMATE_END;
			    mHandler.sendMessageDelayed(msg,100);
			}

			@Override
			public void onAnimationCancel( Animator animation) {
				// A cancel reports onCancel instead of onFinish and posts no end message, so
				// queued moves are not replayed from here.
				if (cancelableCallback != null) {
					cancelableCallback.onCancel();
					cancelableCallback = null;
				}
				mapGLSurfaceView.setFastRefresh(false);
				mapGLSurfaceView.requestRender();
			}
		});
		m_animator.setDuration(duration);
		// The decelerating interpolator makes the fraction rise fast then slowly, so the camera
		// eases into the target.
		m_animator.setInterpolator(new DecelerateInterpolator());//减速插值
		m_animator.start();
	}

	public Integer	m_OverlayProcSync = new Integer(0);

	/**
	 * 清空所有图形
	 */
	public void clear() {

		synchronized (shapeOverlays) {

			// Backwards, as remove() on a point overlay takes it out of the list.
			for(int i=shapeOverlays.size()-1;i>=0;i--){
				KShapeOverlay obj = shapeOverlays.get(i);
				if(obj != null){
					// Point overlays get remove() called. Other shapes are taken off the engine
					// and then dropped from the list.
					if(obj instanceof KOverlayPoints)
					{
						((KOverlayPoints) obj).remove();
					}
					else
					{
						mapView.removeShapeOverlay(obj);
					}
				}
			}

			shapeOverlays.clear();
		}
		synchronized (infoViewList) {
			// Each marker is removed as its remove() does it: off the engine, with its info window
			// and icon timer released. The substitute marker is among them; it is built again
			// when next needed.
			for(int i=infoViewList.size()-1;i>=0;i--){
				infoOverlayListener.remove(infoViewList.get(i).marker.getOverlayId());
			}
			m_infowindowSubstitute = null;
			infoViewList.clear();
		}
	}

	/**
	 * Takes every overlay off the engine while keeping both lists, so AddOverlayInMap can put them
	 * back. The substitute marker is skipped in the loop and instead goes through its own
	 * remove(), with the field cleared; its bitmap descriptor is recycled as well.
	 */
	protected void DelOverlayInMap() {
		//从引擎中移除列表中的覆盖物
		synchronized (infoViewList) {
			for(int i=0;i<infoViewList.size();i++){
				InfoView obj = infoViewList.get(i);
				if(obj != null){
					if(obj.marker.equals(m_infowindowSubstitute) == false){
						mapView.removeShapeOverlay(obj.marker);
					}
				}
			}
		}

		if(m_infowindowSubstitute != null){
			m_infowindowSubstitute.remove();
			m_infowindowSubstitute = null;
		}
		if(m_infowindowDescriptor != null) {
			m_infowindowDescriptor.recycle();
			m_infowindowDescriptor = null;
		}

		synchronized (shapeOverlays) {
			for(int i=0;i<shapeOverlays.size();i++){
				KShapeOverlay obj = shapeOverlays.get(i);
				mapView.removeShapeOverlay(obj);
			}
		}
	}
	/**
	 * Re-adds markers first and then shapes, each in list order, so the sorted orders carry over.
	 * A marker whose info window was showing has it hidden and shown again, cycling its show state
	 * for the re-added marker.
	 */
	protected void AddOverlayInMap() {
		//重新添加引擎上的覆盖物
		synchronized (infoViewList) {
			for(int i=0;i<infoViewList.size();i++){
				InfoView obj = infoViewList.get(i);
				mapView.addShapeOverlay(obj.marker);
				if(obj.marker.isInfoWindowShown())
				{
					obj.marker.hideInfoWindow();
					obj.marker.showInfoWindow();
				}
			}
		}
		synchronized (shapeOverlays) {
			for(int i=0;i<shapeOverlays.size();i++){
				KShapeOverlay obj = shapeOverlays.get(i);
				mapView.addShapeOverlay(obj);
			}
		}

	}

	/**
	 * 返回当前地图状态。
	 * @return 当前地图状态。
	 */
	public KCameraPosition getCameraPosition() {
		return new KCameraUpdate().targetPosition;
	}

	/**
	 * 返回地图是否是2D模式。
	 * @return current camera 是否是2D模式。
	 */
	public boolean is2DMode() {
		// Only an exact tilt of 0 counts as 2D; a tilt of 0.1 degrees already returns false.
		return getCameraPosition().tilt == 0;
	}
	
	/**
	 * 返回地图文字层标注排列高度。
	 * @return current map text ZIndex.
	 */
	public float getMapTextZIndex() {
		return mCurMapStatus.m_textZIndex;
	}

	/**
	 * 返回地图类型。
	 * @return 地图类型。
	 */
	public int getMapType() {
		return mCurMapStatus.m_MapType;
	}

	/**
	 * 获取地图允许放大的最大级别。
	 * @return 地图允许放大的最大级别。
	 */
	public float getMaxZoomLevel() {
		return MapCore.GetMaxScale();
	}

	/**
	 * 获取地图允许放大的最小级别。
	 * @return 地图允许放大的最小级别。
	 */
	public float getMinZoomLevel() {
		return MapCore.GetMinScale();
	}

	/**
	 * 获取自定义地图的位置信息。
	 * @return 自定义地图的位置信息。
	 */
	public  Location getMyLocation() {
		// Returns null while no location source is set, even if setMyLocationRotateAngle has
		// already created a stored location.
		if(m_locationSource == null) return null;
		return m_location;
	}
	
	/**
	 * 返回实时路况样式配置。
	 * @return 实时路况样式配置。
	 */
	public MyTrafficStyle getMyTrafficStyle() {
		return MapCore.GetTrafficStyle();
	}

	/**
	 * 获得坐标转换工具类。
	 * @return 坐标转换工具类。
	 */
	public KProjection getProjection() {
		return projection;
	}
	
	/**
	 * 返回当前地图中心点每像素所代表的比例尺。
	 * @return 当前地图中心点每像素所代表的比例尺。
	 */
	public float getScalePerPixel() {
		return MapCore.GetScalePerPixel();
	}

	/**
	 * 返回地图用户交互接口类。
	 * @return 地图用户交互接口类。
	 */
	public KUiSettings getUiSettings() {
		return mapView.widgetView.getSettings();
	}

	/**
	 * 获取当前版本号。
	 * @return 版本号。
	 */
	public String getSDKVersion() {
		return MapCore.getSDKVersion();
	}
	
	/**
	 * 获取地里位置是否使能。
	 * @return 地里位置是否使能。
	 */
	public boolean isMyLocationEnabled() {
		return mapView.widgetView.isMyLocationEnabled();
	}
	
	/**
	 * 获得实时路况标注是否显示。
	 * @return 实时路况标注是否显示。
	 */
	public boolean isTrafficEnabled() {
		return RTICThread.GetInstance().GetRTICUse();
	}


	/**
	 * 改变地图状态。
	 * @param update 新地图位置和级别。
	 */
	@SuppressLint("NewApi")
	public void moveCamera(KCameraUpdate update) {
		//动画进行中时缓存移动请求，动画结束后再执行
		if(m_animator != null && m_animator.isRunning()){
			// offer drops the request if 20 are already waiting.
			m_qCameraMoveReq.offer(update);
			return;
		}

		if (m_bBackground) {
			moveCameraInBackground(update);
			return;
		}
		
		if(mapGLSurfaceView!=null){
			mapGLSurfaceView.updateCamera(update);
		}
		
		// MAP_GESTURE_END is posted 500 ms later; its handler sends onCameraChange and
		// onCameraChangeFinish and restores the info window unless an animation is running by
		// then.
		Message msg = new Message();
	    msg.what = MAP_GESTURE_END;
	    mHandler.sendMessageDelayed(msg, 500);
	}

	/**
	 * Copies only the components whose update flag is set into the saved camera, which
	 * resetMapStatus applies on resume. Example: a zoom-only update leaves the saved center, tilt
	 * and bearing untouched.
	 */
	private void moveCameraInBackground(KCameraUpdate update) {
		if(update.isUpdateBearing())
			mCurMapStatus.m_Camera.targetPosition.bearing = update.targetPosition.bearing; 
		if(update.isUpdateLatLng())
			mCurMapStatus.m_Camera.targetPosition.target = update.targetPosition.target;
		if(update.isUpdateTilt())
			mCurMapStatus.m_Camera.targetPosition.tilt = update.targetPosition.tilt;
		if(update.isUpdateZoom())
			mCurMapStatus.m_Camera.targetPosition.zoom = update.targetPosition.zoom;
	}
	
	/**
	 * 清楚地图缓存数据。
	 */
	public void removeCache() {
		MapCore.ClearCache();		
	}
	
	/**
	 * 设置地图中的文字字体缩放率。
	 */
	public void SetTextSizeZoomRate(float fRatio) {
		MapCore.SetTextSizeZoomRate(fRatio);
	}

	/**
	 * 设定信息显示框适配器。
	 * @param adapter 地图信息显示框适配器。
	 */
	public void setInfoWindowAdapter(InfoWindowAdapter adapter) {
		m_infoWindowAdapter = adapter;
	}

	/**
	 * 设定地图文字标注的z层高度
	 */
	public void setMapTextZIndex(float z) {
		// Only a changed value is forwarded, and it is recorded so resetMapStatus can reapply it
		// after resume; setMapType follows the same rule.
		if(mCurMapStatus.m_textZIndex != z){
			mCurMapStatus.m_textZIndex = z;
			mapView.setMapTextZIndex(z);
		}

	}

	/**
	 * 设定地图底图样式。
	 * @param iMapType 地图底图样式。普通、黑夜、卫星。
	 */
	public void setMapType(int iMapType) {
		if(mCurMapStatus.m_MapType != iMapType){
			mCurMapStatus.m_MapType = iMapType;
			mapGLSurfaceView.setMapType(iMapType);
		}
	}

	/**
	 * 设定是否显示自定义位置，并相应地显示消息。
	 * @param bEnabled，是否显示自定义位置。
	 */
	public void setMyLocationEnabled(boolean bEnabled) {
		// The source is activated or deactivated only when one is set and the flag actually
		// changes; the widget message goes out on every call, carrying 1 or 0 in arg1.
		if(m_locationSource != null && bEnabled != m_bLocationSourceEnable)
		{
			m_bLocationSourceEnable = bEnabled;
			if(m_bLocationSourceEnable){
				m_locationSource.activate(this);
			}
			else{
				m_locationSource.deactivate();
			}
		}
		
		Message msg = new Message();
		// The SET_LOCATION_*_MSG codes are handled by widgetView's handler.
		msg.what = KMapWidgetView.SET_LOCATION_ENABLE_MSG;
		msg.arg1 = bEnabled?1:0;
		mapView.widgetView.mHandler.sendMessage(msg);
	}
	
	
	/**
	 * 设置标注旋转角
	 *
	 */
	public final void setMyLocationRotateAngle(float angle) {
		// Without a fix yet, a placeholder Location with a large accuracy value is created to hold
		// the bearing; a later onLocationChanged keeps this object and fills in its position. The
		// widget is told only when a source is set.
		if(m_location == null)
		{
			m_location = new Location("");
			m_location.setAccuracy(100000);
		}
		m_location.setBearing(angle);
		if(m_locationSource != null)
		{
			Message msg = new Message();
			msg.what = KMapWidgetView.SET_LOCATION_CHANGED_MSG;
			mapView.widgetView.mHandler.sendMessage(msg);
		}

	}

	/**
	 * 设置最新定位位置，并对p上的定位点进行赋值
	 *
	 */
	@Override
	public void onLocationChanged(Location location)
	{
				// Null fixes are dropped without notifying anyone; the listener receives the
				// incoming object before any of it is copied into m_location.
				if(location == null) return;
				if(myLocationChangeListener != null) {
					myLocationChangeListener.onMyLocationChange(location);
				}
				// The first fix is kept as the object itself. Later fixes copy only latitude,
				// longitude and accuracy, so the bearing from setMyLocationRotateAngle survives.
				if(m_location == null)
					m_location = location;
				m_location.setLatitude(location.getLatitude());
				m_location.setLongitude(location.getLongitude());
				m_location.setAccuracy(location.getAccuracy());

				if(m_locationSource != null)
				{
					Message msg = new Message();
					msg.what = KMapWidgetView.SET_LOCATION_CHANGED_MSG;
					mapView.widgetView.mHandler.sendMessage(msg);
				}
	}

	/**
	 * 该方法与setMyLocationEnabled配合使用，设置自定义定位点类型
	 * @param myLocationStyle
	 */
	public void setMyLocationStyle(MyLocationStyle myLocationStyle)
	{
		// The style is written straight into the widget, and the message makes its handler apply
		// it; use it together with setMyLocationEnabled.
		mapView.widgetView.m_location_style = myLocationStyle;
		Message msg = new Message();
		msg.what = KMapWidgetView.SET_LOCATION_STYLE_MSG;
		mapView.widgetView.mHandler.sendMessage(msg);
	}
	
	/**
	 * 设置位置跟踪模式
	 * @param iLocationType 可选参数：LOCATE/FOLLOW/MAP_ROTATE
	 */
	public void setMyLocationType(int iLocationType)
	{
		// Takes one of the LOCATION_TYPE_* codes, passed untouched in arg1 to the widget's
		// handler.
		Message msg = new Message();
		msg.what = KMapWidgetView.SET_LOCATION_TYPE_MSG;
		msg.arg1 = iLocationType;
		mapView.widgetView.mHandler.sendMessage(msg);
	}
	
	/**
	 * 设定定位监听器
	 * @param listener
	 */
	public final void setOnMyLocationChangeListener(OnMyLocationChangeListener listener) {
		// Ignored while no location source is set, so setLocationSource must be called first;
		// replacing the source later keeps the listener.
		if(m_locationSource != null){
			this.myLocationChangeListener = listener;
		}
	}
	
	/**
	 * 设定实时路况样式。
	 * @param style 实时路况样式配置。
	 */
	public void setMyTrafficStyle(MyTrafficStyle style) {
		MapCore.SetTrafficStyle(style);		
	}
	/**
	 * 设置中心点
	 */
	public void setPointToCenter(float x, float y){
		// Passes the screen point straight to the view as the rotation center.
		mapView.setMapRotateCenter(new PointF(x,y));
	}

	/**
	 * 设定建筑显示与隐藏。
	 * @param bShow true：建筑显示，false：建筑隐藏。
	 */
	public void showBuildings(boolean bShow) {
		if(mCurMapStatus.m_buildingShow != bShow){
			mapView.showBuildings(bShow);
			mCurMapStatus.m_buildingShow = bShow;
		}
	}


	/**
	 * 显示或隐藏文字。
	 * @param bShow true：文字显示，false：文字隐藏。
	 */
	public void showMapText(boolean bShow) {
		if(mCurMapStatus.m_textShow != bShow){
			mapView.showMapText(bShow);
			mCurMapStatus.m_textShow = bShow;
		}
		
	}
	
	/**
	 * Like showBuildings and showMapText, only a change is forwarded, and it is stored for
	 * resetMapStatus.
	 */
	public void showSkyBackground(boolean bShow) {
		if(mCurMapStatus.m_skyShow != bShow){
			mapView.showSkyBackground(bShow);
			mCurMapStatus.m_skyShow = bShow;
		}
	}

	/**
	 * Traffic state lives in the RTIC thread singleton rather than in the saved status; onPause
	 * copies it into the status so resetMapStatus can restore it.
	 */
	public void setTrafficEnabled(boolean enabled) {
		RTICThread.GetInstance().SetRTICUse(enabled);
	}

	//停止地图的动画，并取消动画回调
	@SuppressLint("NewApi")
	public void stopAnimation() {
		// Queued moves are dropped first, so a pending end message finds nothing to replay; a
		// running animator loses its listeners before cancel, so onCancel is reported here rather
		// than by the animator listener.
		m_qCameraMoveReq.clear();
		if(m_animator != null){
			if(m_animator.isRunning()){
				m_animator.removeAllListeners();
				m_animator.cancel();
			}
			m_animator = null;
		}
		if (cancelableCallback != null) {
			cancelableCallback.onCancel();
			cancelableCallback = null;
		}
	}
	
	/**
	 * 设置LocationSource，可以观察实时定位结果变化。
	 * @param locSrc，实时位定义监听器。
	 */
	public void setLocationSource(KLocationSource locSrc)
	{		
		// The old source is deactivated before it is replaced, and a non-null new source is
		// activated at once with this map as its listener; passing null just turns locations off.
		if( m_locationSource != null ){ 
			m_locationSource.deactivate();
			m_bLocationSourceEnable = false;			
		}
		m_locationSource = locSrc;
		if(m_locationSource != null ){
			m_locationSource.activate(this);
			m_bLocationSourceEnable = true;
		}
	}
	 
	/**
	 * Single animator reused across animateCamera calls; null until the first animation and again
	 * after stopAnimation.
	 */
	private ValueAnimator  m_animator;
	
	/**
	 * Interpolates all four camera components for the ValueAnimator in animateCamera; the update
	 * mask, not this evaluator, decides which of them reach the engine.
	 */
	@SuppressLint("NewApi")
	class CameraEvaluator implements TypeEvaluator<KCameraPosition> {

		@Override
		public KCameraPosition evaluate( float fraction, KCameraPosition startValue, KCameraPosition endValue) {
			KCameraPosition newCd = new KCameraPosition();
			//方向旋转时最多旋转半周
			float startBearing = startValue.bearing;
			float endBearing = endValue.bearing;
			// Takes the shorter way round: start 350 and end 10 differ by 340, so the end becomes
			// 370 and the bearing runs from 350 to 370. Start 10 and end 350 raise the start to
			// 370, giving a delta of -20 and a run from 10 down to -10.
			if(startValue.bearing > endValue.bearing){
				if(startValue.bearing - endValue.bearing > 180.0f){
					endBearing += 360.0f;
				}
			}else{
				if(endValue.bearing - startValue.bearing > 180.0f){
					startBearing += 360.0f;
				}
			}
			newCd.bearing = startValue.bearing + (endBearing - startBearing)*fraction;
			
			//tilt
			newCd.tilt = startValue.tilt + (endValue.tilt - startValue.tilt)*fraction;
			
			//zoom
			newCd.zoom = startValue.zoom + (endValue.zoom - startValue.zoom)*fraction;

			//地图中心点
			KLatLng newll = new KLatLng(startValue.target);
			// The center moves in a straight line in latitude and longitude: halfway from (30,
			// 100) to (32, 104) it is (31, 102).
			newll.setLatitude(startValue.target.latitude + fraction*(endValue.target.latitude - startValue.target.latitude));
			newll.setLongitude(startValue.target.longitude + fraction*(endValue.target.longitude - startValue.target.longitude));
			newCd.target = newll;

			return newCd;
		}
	}

	private KMarker  m_infowindowSubstitute = null; //紧急停靠信息框
	/**
	 * The InfoView whose info window is currently shown; only one is tracked at a time, and the
	 * substitute marker stands in for it during camera motion.
	 */
	private InfoView m_infoViewWithwindow = null;
	/**
	 * Bitmap taken from the shown info window for the substitute; recycled before each replacement
	 * and in DelOverlayInMap and onDestroy.
	 */
	private BitmapDescriptor  m_infowindowDescriptor = null;
	/**
	 * True from the moment a GPS marker's info window is shown until MAP_ADD_INFOWINDOW runs;
	 * while it is set, processInfowindowInQuickChange does not show the substitute, whose bitmap
	 * has not been rebuilt for the new window yet.
	 */
	private boolean m_bWaitingAddInfoWindow = false;

	/**
	 * Wraps the marker in an InfoView; a drop-animated marker starts icon cycling when its drop
	 * ends or is cancelled, others start it at once. The view is appended without sorting, so
	 * callers re-sort afterwards.
	 */
	private void viewForMarker(KMarker marker){
		InfoView obj;
		obj = new InfoView(GlobalSettings.getInstance().getContext(), marker);

		if(marker.getMarkerOptions().isAnimatesDrop()){
			obj.playAnimatesDrop(marker);
		}
		else
		{
			obj.changeMarkerIcon();
		}

		synchronized (infoViewList){
			infoViewList.add(obj);
		}
	}


	//创建信息框
	@SuppressLint("NewApi")
	View constructInfoWindow(KMarker marker) {
		// Tries the adapter's full window first, then its contents, which are wrapped in the
		// default frame; with no adapter, or when both return null, the default view is built from
		// the marker.
		View infowindow;
		if(m_infoWindowAdapter == null){
			infowindow = new KDefaultInfoWindowView(GlobalSettings.getInstance().getContext(), marker);
		}else{
			View infoWindowContent = null;
			if (null != marker) {
				infowindow = m_infoWindowAdapter.getInfoWindow(marker);
			}else {
				infowindow = null;
			}
			if (infowindow == null) {
				if (null != marker) {
					infoWindowContent = m_infoWindowAdapter.getInfoContents(marker);
				}
				if (infoWindowContent == null) {
					infowindow = new KDefaultInfoWindowView(GlobalSettings.getInstance().getContext(), marker);
				}else{
					infowindow = new KDefaultInfoWindowView(GlobalSettings.getInstance().getContext(), infoWindowContent);
				}
			}
		}
		return infowindow;
	}

	/**
	 * Sorts a copy and swaps it in rather than sorting the CopyOnWriteArrayList in place, then
	 * asks the view to reorder its engine entries to match, all under the list lock.
	 */
	private void resortInfoView(){
		synchronized (infoViewList){
			ArrayList<InfoView> list = new ArrayList<InfoView>(infoViewList);

			Collections.sort(list);
			infoViewList.clear();
			infoViewList.addAll(list);
			//重新调整添加引擎的顺序
			mapView.reSortInfoView();
		}
	}

	/**
	 * Appends, then re-sorts the whole list by the overlays' natural order, using the same
	 * copy-and-swap as resortInfoView.
	 */
	private void addShapeOverlays(KShapeOverlay SO) {
		synchronized (shapeOverlays) {
			shapeOverlays.add(SO);

			ArrayList<KShapeOverlay> list = new ArrayList<KShapeOverlay>(shapeOverlays);

			Collections.sort(list);
			shapeOverlays.clear();
			shapeOverlays.addAll(list);
		}
	}

	/**
	 * Returns the live list, not a copy; iterating a CopyOnWriteArrayList works on a snapshot, so
	 * callers can loop while KMap modifies it.
	 */
	CopyOnWriteArrayList<InfoView> getInfoViews() {
		return infoViewList;
	}

	CopyOnWriteArrayList<KShapeOverlay> getShapeOverlays() {
		return shapeOverlays;
	}


	/**
	 * A FrameLayout per marker that hosts its info window view on screen and owns the marker's
	 * drop animation and icon-cycling timer; instances sort by marker z index, highest first.
	 */
	public class InfoView extends FrameLayout
			implements Comparable<InfoView> {
		/**
		 * The wrapped marker; set to null by releaseResource, after which changeMarkerIcon starts
		 * nothing.
		 */
		public KMarker  marker;
		/**
		 * 浮点精度
		 */
		private static final float FLOAT_ACCURACY = 0.000001f;
		public View infoView = null;

		/**
		 * 图片刷新计时器。
		 */
		private Timer m_iconAnimatorTimer = null;
		/**
		 * 图片刷新任务。
		 */
		private MarkerTask m_iconAnimatorTask = null;
		/**
		 * Drop animation started by playAnimatesDrop; stopAnimateDrop clears it only if it was
		 * still running.
		 */
		ValueAnimator m_animateDrop = null;

		public InfoView(Context context) {
			super(context);
		}

		InfoView(Context context, KMarker marker) {
			super(context);
			this.marker = marker;
			LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
			// Negative bottom and right margins give the frame room past the parent's bottom and
			// right edges, since recalcPos positions it through its left and top margins.
			params.bottomMargin = -2000;
			params.rightMargin = -1000;
			setLayoutParams(params);
		}
		
		/**
		 * The marker is cleared first, so when stopAnimateDrop cancels a drop, the cancel
		 * handler's changeMarkerIcon call finds no marker and starts no timer.
		 */
		void releaseResource(){
			marker = null;
			
			hideInfoWindow();
			if(m_iconAnimatorTimer != null){
				m_iconAnimatorTimer.cancel();
				m_iconAnimatorTimer = null;
			}
			m_iconAnimatorTask = null;

			stopAnimateDrop();
		}

		@SuppressLint("NewApi")
		void playAnimatesDrop(final KMarker marker){
			// GPS markers fall from the top screen edge at their own x, interpolating latitude and
			// longitude over 500 ms; pixel markers slide y from 0 to their set y, so a y of 400 is
			// at 200 halfway. The final position is captured first because each frame overwrites
			// it.
			final boolean bGps = marker.getMarkerOptions().isGps();
			final KLatLng bakLatLng = marker.getPosition();
			KLatLng startPos = null;
			if(bGps){
				Point pt;
				pt = projection.toScreenLocation(bakLatLng);

				startPos = projection.fromScreenLocation(new Point(pt.x, 0));
			}
			final Point bakPoint = new Point(marker.getMarkerOptions().getX(), marker.getMarkerOptions().getY());
			final KLatLng start = startPos;
			m_animateDrop = ValueAnimator.ofFloat(0.0f, 1.0f);
			m_animateDrop.setDuration(500);
			m_animateDrop.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
				@Override
				public void onAnimationUpdate( ValueAnimator animation) {
					if(bGps){
						double lat = start.latitude + (bakLatLng.latitude - start.latitude)*((Float)animation.getAnimatedValue()).floatValue();
						double lon = start.longitude + (bakLatLng.longitude - start.longitude)*((Float)animation.getAnimatedValue()).floatValue();
						marker.setPosition(new KLatLng(lat, lon));
					}else{
						marker.setPositionByPixels(bakPoint.x, (int)(((Float)animation.getAnimatedValue()).floatValue()*bakPoint.y));
					}
				}
			});
			m_animateDrop.addListener(new Animator.AnimatorListener() {

				@Override
				public void onAnimationStart( Animator animation) {
				}

				@Override
				public void onAnimationRepeat( Animator animation) {
				}

				@Override
				public void onAnimationEnd( Animator animation) {
					// End and cancel both start icon cycling, so a drop that is cut short still
					// lets a multi-icon marker cycle.
					changeMarkerIcon();
				}

				@Override
				public void onAnimationCancel( Animator animation) {
					changeMarkerIcon();
				}
			});
			m_animateDrop.start();
		}
		@SuppressLint("NewApi")
		public void stopAnimateDrop(){
			if(m_animateDrop != null && m_animateDrop.isRunning()){
				m_animateDrop.cancel();
				m_animateDrop = null;
			}
		}

		public void changeMarkerIcon(){
			// Only markers with more than one icon cycle. A running timer is cancelled first, so
			// one marker never has two timers. A released view (a drop cancelled on removal) has no
			// marker and starts nothing.
			if(marker != null && marker.getIcons().size() > 1){
				if(m_iconAnimatorTimer != null){
					m_iconAnimatorTimer.cancel();
				}

				m_iconAnimatorTask = new MarkerTask();
				m_iconAnimatorTimer = new Timer();

				m_iconAnimatorTask.setMarker(marker);
				int period = marker.getPeriod();

				// The first icon change runs at once, then every period milliseconds on the
				// Timer's own thread, not the UI thread.
				m_iconAnimatorTimer.schedule(m_iconAnimatorTask, 0, period);
			}
		}

		@Override
		public int compareTo(InfoView another) {
			// Higher z sorts first: z 2 against z 1 gives -1. Within 0.000001 of each other, the
			// larger overlay id sorts first, and equal ids give -1 rather than 0.
			if (this.marker
					.getZIndex()
					- another.marker.getZIndex() > FLOAT_ACCURACY) {
				return -1;
			} else if (another.marker.getZIndex()
					- this.marker.getZIndex() > FLOAT_ACCURACY) {
				return 1;
			} else if (another.marker.getOverlayId() > this.marker
					.getOverlayId()) {
				return 1;
			} else {
				return -1;
			}
		}

		public void recalcPos(){
			// Centers the window above the icon's hit rect: a 200 px wide, 120 px tall window over
			// a 40 px icon at left 300 and top 500 gets margins 220 and 380, before the marker's
			// info window offsets are added. Missing or hidden windows are not moved.
			if(infoView == null) return;
			if(infoView.getVisibility() != View.VISIBLE) return;
			LayoutParams lp = (LayoutParams)getLayoutParams();

			Rect inforect = new Rect();
			infoView.getHitRect(inforect);

			Rect markerrect = new Rect();
			getMarkerHitRect(markerrect);

			int txMove = (inforect.width() - markerrect.width())/2;
			int notex = markerrect.left - txMove;
			int notey = markerrect.top - inforect.height();
			if(!(notex == lp.leftMargin && notey == lp.topMargin)){
				lp.leftMargin = notex + marker.getMarkerOptions().getInfoWindowOffsetX();
				lp.topMargin = notey + marker.getMarkerOptions().getInfoWindowOffsetY();
				setLayoutParams(lp);
			}
		}

		public KLatLng calcSubtitudePos(){
			KLatLng ret = null;
			// Gives the map position of the icon's top center plus the info window offsets, where
			// the substitute marker is placed; null unless the window is shown, the marker is
			// GPS-positioned and its first icon has a bitmap.
			if(marker.isInfoWindowShown() == false) return ret;
			if(marker.getMarkerOptions().isGps() == false) {return ret;}

			Point pt;
			pt = projection.toScreenLocation(marker.getPosition());
			Bitmap bm = marker.getIcons().get(0).getBitmap();
			if(bm != null){
				int y1 = (int) (pt.y - marker.getAnchorV()*bm.getHeight());
				int x1 = (int) (pt.x - marker.getAnchorU()*bm.getWidth());
				Rect markerrect = new Rect(x1, y1, x1 + bm.getWidth(), y1 + bm.getHeight());

				Point subtitudePt =  new Point((markerrect.left + markerrect.right)/2  + marker.getMarkerOptions().getInfoWindowOffsetX(),
						markerrect.top + marker.getMarkerOptions().getInfoWindowOffsetY());

				ret = projection.fromScreenLocation(subtitudePt);
			}
			return ret;
		}

		public void getMarkerHitRect(Rect markerrect){
			Point pt;
			// The first icon's bitmap is placed so the anchor sits on the marker point: point
			// (100, 200), a 40 by 60 bitmap and anchor (0.5, 1) give (80, 140, 120, 200). GPS
			// markers project their position, others use their pixel x and y; without a bitmap the
			// rect collapses to the point.
			if(marker.getMarkerOptions().isGps()){
				pt = projection.toScreenLocation(marker.getPosition());

				Bitmap bm = marker.getIcons().get(0).getBitmap();
				if(bm != null){
					int y1 = (int) (pt.y - marker.getAnchorV()*bm.getHeight());
					int x1 = (int) (pt.x - marker.getAnchorU()*bm.getWidth());

					markerrect.set(x1, y1, x1 + bm.getWidth(), y1 + bm.getHeight());
					transByRotate(markerrect,marker);
				}
				else{
					markerrect.set(pt.x, pt.y, pt.x, pt.y);
				}
			}
			else{
				Bitmap bm = marker.getIcons().get(0).getBitmap();
				if(bm != null){
					int y1 = (int) (marker.getMarkerOptions().getY() - marker.getAnchorV()*bm.getHeight());
					int x1 = (int) (marker.getMarkerOptions().getX() - marker.getAnchorU()*bm.getWidth());

					markerrect.set(x1, y1, x1 + bm.getWidth(), y1 + bm.getHeight());
					transByRotate(markerrect,marker);
				}
				else{
					markerrect.set(marker.getMarkerOptions().getX(), marker.getMarkerOptions().getY(),
							marker.getMarkerOptions().getX(), marker.getMarkerOptions().getY());
				}
			}
		}

		/**
		 * Rotates the rect by 360 minus the marker angle about its anchor and stores the bounding
		 * box, truncated to ints; a 40 by 60 icon at 90 degrees gives a 60 by 40 box.
		 */
		private void transByRotate(Rect markrect, KMarker marker){
			RectF markerbound = new RectF(markrect);
			Matrix mat = new Matrix();
			float centerX = markerbound.left + markerbound.width()*marker.getAnchorU() ;
			float centerY = markerbound.top  + markerbound.height()*marker.getAnchorV() ;
			mat.setRotate(360.0f - marker.getRotateAngle(),centerX, centerY);
			RectF tempR = new RectF();
			mat.mapRect(tempR, markerbound);
			markrect.set((int)tempR.left,  (int)tempR.top,  (int)tempR.right,  (int)tempR.bottom);
		}

		/**
		 * Shifts the info view's rect, which is relative to this frame, by the frame's own
		 * position to get parent coordinates; it requires a shown window.
		 */
		public void getInfoHitRect(Rect rect){
			Rect infrect = new Rect();
			infoView.getHitRect(infrect);

			Rect windowrect = new Rect();
			getHitRect(windowrect);

			rect.set(infrect.left + windowrect.left,    infrect.top+windowrect.top,
					infrect.right + windowrect.left , infrect.bottom+windowrect.top);
		}

		/**
		 * Replaces any previous child, forces the new one visible and places it above the marker
		 * at once.
		 */
		public void showInfoWindow(View view){
			removeAllViews();
			infoView = view;
			addView(view);
			infoView.setVisibility(View.VISIBLE);
			recalcPos();
		}

		public void hideInfoWindow() {
			if(infoView == null) return;
			removeAllViews();
			infoView = null;
		}
		
		/**
		 * Does nothing without a window or when visibility is unchanged; otherwise repositions the
		 * window and refreshes the info overlay.
		 */
		public void setInfoWindowVisible(int visibility) {
			if(infoView == null) return;
			if(infoView.getVisibility() == visibility) return;
			infoView.setVisibility(visibility);
			recalcPos();

			mapView.reFreshInfoOverlay( );
		}
	}
	
	/**
	 * getInfoWindow may supply a whole window; returning null lets getInfoContents supply the body
	 * for the default frame, see constructInfoWindow.
	 */
	public static interface InfoWindowAdapter {


		View getInfoContents(final KMarker marker);

		View getInfoWindow(final KMarker marker);
	}
	
	/**
	 * Timer task that advances its marker's icon index on each tick; setMarker must be called
	 * before scheduling, as changeMarkerIcon does.
	 */
	public class MarkerTask extends TimerTask {
		KMarker m_marker;
		void setMarker(KMarker marker){
			m_marker = marker;
		}
		@Override
		public void run() {
			m_marker.changeIndex();
		}
	}

	/**
	 * Non-marker overlays, kept sorted by addShapeOverlays except that arrows, tiles and point
	 * overlays are appended; also the lock for their changes.
	 */
	private CopyOnWriteArrayList<KShapeOverlay> shapeOverlays = new CopyOnWriteArrayList<KShapeOverlay>();

	/**
	 * One InfoView per marker, the substitute included, sorted highest z first by resortInfoView;
	 * also the lock for all info window state.
	 */
	private CopyOnWriteArrayList<InfoView> infoViewList = new CopyOnWriteArrayList<InfoView>();
	/**
	 * Display state saved in onPause and reapplied by resetMapStatus on create and resume.
	 */
	private KMap.MapDispStatus mCurMapStatus = new KMap.MapDispStatus();
	private KLocationSource m_locationSource = null;
	private Location m_location = null;
	private boolean m_bLocationSourceEnable = false;
	/**
	 * Lets MAP_REFRESH call mapView.onMapRefreshFirstTime only on its first arrival.
	 */
	private boolean m_bMapRefreshFirstTime = true;	    

	/**
	 * Built with the constructor that takes no Looper, so it runs on the thread that constructs
	 * KMap; the delayed posts below set the order of camera reports and info window swaps.
	 * Returning false lets Handler's own handleMessage run afterwards.
	 */
	public Handler mHandler = new Handler(new Handler.Callback(){
		@SuppressLint("NewApi")
		@Override
		public boolean handleMessage(Message msg) {
		    switch (msg.what) {
			    case MAP_REFRESH://地图刷新
			    	// On each refresh, camera listeners and the info overlay follow the engine
			    	// through onMapChanged before the widgets update.
			    	onMapChanged(viewContext.getMapParams());
			    	mapView.widgetView.updateWidget();
			    	
			    	if(m_bMapRefreshFirstTime){
			    		m_bMapRefreshFirstTime = false;
			    		mapView.onMapRefreshFirstTime();
			    	}
			    	break;
			    case MAP_GESTURE_END: {
			    	KCameraPosition ticp = getCameraPosition();
			    	// While an animation runs nothing is reported here; the animation's end
			    	// message reports instead.
			    	if(m_animator != null && m_animator.isRunning()){
			    		
			    	}
			    	else
			    	{
                        if (m_cameraChangeListener != null) {
                            m_cameraChangeListener.onCameraChange(ticp);
                            m_cameraChangeListener.onCameraChangeFinish(ticp);
                        }
                        processInfowindowInQuickChange(View.VISIBLE);
			    	}
	
			    	break;
			    }
				case MAP_SURFACE_CHANGE: {

			    	// Only the first surface change counts as the map having loaded.
			    	if (!bLoaded){
						bLoaded = true;
						onMapLoaded();
					}
                }
           		break;
				case MAP_CAMERA_ANIMATE_END:
					if(m_animator != null && m_animator.isRunning()){
							
					}else if(!m_qCameraMoveReq.isEmpty()){
						//合并缓存的移动命令后一次执行
						KCameraUpdate ticp = new KCameraUpdate();
						ticp.m_byUpdateType = 0;
						while(!m_qCameraMoveReq.isEmpty()){
							KCameraUpdate ud = m_qCameraMoveReq.poll();

							if(ud.isUpdateBearing())
								ticp.targetPosition.bearing = ud.targetPosition.bearing;
							if(ud.isUpdateLatLng())
								ticp.targetPosition.target = ud.targetPosition.target;
							if(ud.isUpdateTilt())
								ticp.targetPosition.tilt = ud.targetPosition.tilt;
							if(ud.isUpdateZoom())
								ticp.targetPosition.zoom = ud.targetPosition.zoom;
							ticp.m_byUpdateType = (byte) (ticp.m_byUpdateType | ud.m_byUpdateType);
						}
						moveCamera(ticp);
					}else{
				    	// With nothing queued, the final camera is reported and the info window
				    	// restored.
				    	if ( m_cameraChangeListener != null) {
				    		KCameraPosition ticp = getCameraPosition();
				    		m_cameraChangeListener.onCameraChange(ticp);
				    		m_cameraChangeListener.onCameraChangeFinish(ticp);
				    	}
				    	processInfowindowInQuickChange(View.VISIBLE);
				    }

			    	break;
			    case MAP_ADD_INFOWINDOW:
			    	synchronized (infoViewList) {
			    		// Snapshots the shown info window view into a bitmap and puts it on a
			    		// hidden marker at z 100 over the window's anchor point; the substitute is
			    		// created once, then reused with a new icon and position. The waiting flag
			    		// is cleared even when nothing was drawn.
			    		if(m_infoViewWithwindow != null && m_infoViewWithwindow.infoView != null) {
			    			if (m_infowindowDescriptor != null) {
			    				m_infowindowDescriptor.recycle();
			    			}
			    			m_infowindowDescriptor = BitmapDescriptorFactory
			    					.fromView(m_infoViewWithwindow.infoView);
			    			if (m_infowindowDescriptor != null) {
			    				if (m_infowindowSubstitute == null) {
			    					m_infowindowSubstitute = addMarker(new KMarkerOptions().icon(m_infowindowDescriptor)
			    							.position(m_infoViewWithwindow.calcSubtitudePos()).zIndex(100.0f)
			    							.visible(false));
			    				}else {
			    					m_infowindowSubstitute.setIcon(m_infowindowDescriptor);
			    					m_infowindowSubstitute.setPosition(m_infoViewWithwindow.calcSubtitudePos());
			    				}
			    				mapView.refreshInfowindowSubtitude(m_infoViewWithwindow, m_infowindowSubstitute);
			    			}
			    		}
					}
		    		m_bWaitingAddInfoWindow = false;
			    	break;
			    case INFOWINDOW_MOVE:
			    	synchronized (infoViewList) {
			    		if (m_infoViewWithwindow != null) {
				    		// For VISIBLE, once the real window is visible again the substitute is
				    		// hidden and the frame redrawn; for any other value, the real window
				    		// is hidden only after the substitute has become visible, so one of
				    		// the two stays on screen.
				    		if (msg.arg1 == View.VISIBLE) {
				    			if (m_infowindowSubstitute != null && m_infoViewWithwindow.infoView != null
				    					&& m_infoViewWithwindow.infoView.getVisibility() == View.VISIBLE) {
				    				m_infowindowSubstitute.setVisible(false);
				    				mapView.refreshInfowindowSubtitude(null, null);
				    				mapGLSurfaceView.requestRender();
				    			}
				    		}else {
				    			if (m_infowindowSubstitute != null && m_infowindowSubstitute.isVisible()) {
				    				m_infoViewWithwindow.setInfoWindowVisible(msg.arg1);
				    			}
				    		}
						}
					}
			    	break;
		    }

		    return false;
		}
	});

	/**
	 * 标注属性变化监听器
	 */
	private KMarkerListener infoOverlayListener = new KMarkerListener() {
		@Override
		public void updateZIndex(int id) {
			// Re-sorts the markers before telling the engine, so the list order matches the new z;
			// it passes the same type code as shapeoverlayListener.updateZIndex.
			InfoView obj = findInfoViewById(id);
			if(obj != null){
				resortInfoView();
				mapView.updateShapeOverlay(obj.marker, 8);
			}
		}

		@Override
		public void remove(int id) {
			// If this marker owns the shown info window, that tracking is dropped and the
			// substitute hidden first; then the marker leaves the engine and the list, and its
			// view is released.
			synchronized (infoViewList) {
				InfoView obj = findInfoViewById(id);
				if(obj != null){
					if(m_infoViewWithwindow != null && m_infoViewWithwindow.marker.equals(obj.marker)){
						m_infoViewWithwindow = null;
						if(m_infowindowSubstitute != null){
							m_infowindowSubstitute.setVisible(false);
							mapView.refreshInfowindowSubtitude(null, null);
						}
					}
					mapView.removeShapeOverlay(obj.marker);
					infoViewList.remove(obj);
					obj.releaseResource();
				}
			}
		}

		@Override
		public void firePropertyChange(int id, int type) {
			synchronized (infoViewList) {
				InfoView obj = findInfoViewById(id);
				if(obj != null){
					mapView.updateShapeOverlay(obj.marker, type);
				}
			}
		}

		@Override
		public void InfoWindowShowStatusChanged(int id) {
			// The substitute is detached from the view first. On show, a new window view is built;
			// GPS markers schedule the substitute bitmap 300 ms later, replacing any pending
			// request so only the latest window is captured, while pixel markers just hide the
			// substitute. The view becomes the tracked window even if building failed.
			synchronized (infoViewList) {
				InfoView obj = findInfoViewById(id);
				if(obj != null && obj.marker != null){
					mapView.refreshInfowindowSubtitude(null, null);
					if(obj.marker.isInfoWindowShown()){
						View infowindow = constructInfoWindow(obj.marker);
						if(infowindow != null){
							obj.showInfoWindow(infowindow);
							if(obj.marker.getMarkerOptions().isGps()){
								//延迟生成信息框的替身标注
								m_bWaitingAddInfoWindow = true;
								mHandler.removeMessages(MAP_ADD_INFOWINDOW);
								Message msg = new Message();
								msg.what = MAP_ADD_INFOWINDOW;
								mHandler.sendMessageDelayed(msg, 300);
							}else if(m_infowindowSubstitute != null){
								m_infowindowSubstitute.setVisible(false);
							}
						}else if(m_infowindowSubstitute != null){
							m_infowindowSubstitute.setVisible(false);
						}
						mapView.refreshInfowindow(obj);
						m_infoViewWithwindow = obj;
					}else if(obj.infoView != null){
						if(m_infowindowSubstitute != null){
							m_infowindowSubstitute.setVisible(false);
						}
						obj.hideInfoWindow();
						m_infoViewWithwindow = null;
					}
				}
				// The view reorders after every status change, shown or hidden.
				mapView.reSortInfoView();
			}
		}

		@Override
		public void RotateAngleChanged(int id) {
			// Rotation is forwarded with type -1, the same code that PositionChanged and image
			// changes pass.
			firePropertyChange(id, -1);
		}

		@Override
		public void InfoWindowContentChanged(int id) {
			synchronized (infoViewList) {
				// Rebuilds the window only while it is showing, by rerunning the show path.
				if(findInfoViewById(id).marker.isInfoWindowShown()){
					InfoWindowShowStatusChanged(id);
				}
			}
		}

		@Override
		public void PositionChanged(int id) {
			// Updates the engine and moves the info window to follow the new marker position.
			synchronized (infoViewList) {
				InfoView obj = findInfoViewById(id);
				if(obj != null){
					mapView.updateShapeOverlay(obj.marker, -1);
					obj.recalcPos();
				}
			}
		}

		@Override
		public void overlayImageRemove(int id) {
			synchronized (infoViewList) {
				InfoView obj = findInfoViewById(id);
				if(obj != null){
					mapView.removeShapeOverlayBitmap(obj.marker);
				}
			}
		}

		@Override
		public void overlayImageChange(int id) {
			synchronized (infoViewList) {
				InfoView obj = findInfoViewById(id);
				if(obj != null){
					// Icon cycling restarts for the new icon list before the bitmap is uploaded.
					obj.changeMarkerIcon();
					mapView.updateShapeOverlayBitmap(obj.marker);
					mapView.updateShapeOverlay(obj.marker, -1);
				}
			}
		}

		@Override
		public void stopMarkerAnimates(int id) {
			synchronized (infoViewList) {
				InfoView obj = findInfoViewById(id);
				if(obj != null){
					obj.stopAnimateDrop();
				}
			}
		}

		@Override
		public void clearCache(int id) {
		}
	};

	/**
	 * 图形覆盖物属性变化监听器
	 */
	private KOverlayListener shapeoverlayListener = new KOverlayListener() {
		// Counterpart for non-marker overlays; each callback looks the overlay up under the
		// shapeOverlays lock and ignores ids that are no longer listed.
		@Override
		public void firePropertyChange(int id, int type) {
			synchronized (shapeOverlays) {
				KShapeOverlay obj = findShapeOverlayById(id);
				if(obj != null){
					mapView.updateShapeOverlay(obj, type);
				}
			}
		}

		@Override
		public void remove(int id) {
			synchronized (shapeOverlays) {
				KShapeOverlay obj = findShapeOverlayById(id);
				if(obj != null){
					// Taken off the engine first, then out of the list.
					mapView.removeShapeOverlay(obj);
					shapeOverlays.remove(obj);
				}
			}
		}

		@Override
		public void updateZIndex(int id) {
			synchronized (shapeOverlays) {
				KShapeOverlay obj = findShapeOverlayById(id);
				if(obj != null){
					mapView.updateShapeOverlay(obj, 8);
				}
			}
		}

		@Override
		public void overlayImageRemove(int id) {
			synchronized (shapeOverlays) {
				KShapeOverlay obj = findShapeOverlayById(id);
				if(obj != null){
					mapView.removeShapeOverlayBitmap(obj);
				}
			}
		}

		@Override
		public void overlayImageChange(int id) {
			synchronized (shapeOverlays) {
				KShapeOverlay obj = findShapeOverlayById(id);
				if(obj != null){
					mapView.updateShapeOverlayBitmap(obj);
					mapView.updateShapeOverlay(obj, -1);
				}
			}
		}

		@Override
		public void clearCache(int id) {
			synchronized (shapeOverlays) {
				KShapeOverlay obj = findShapeOverlayById(id);
				// Acts only for tile overlays; other shapes ignore the request.
				if(obj != null && obj instanceof KTileOverlay){
					mapView.clearTileCache(id);
				}
			}
		}
	};

	public void onMarkerClick(KMarker marker) {
		// The listener's boolean result is ignored.
		if(m_markerClickListener != null && marker != null) {
			m_markerClickListener.onMarkerClick(marker);
		}
	}
	
	public void onMarkerDrag(KMarker marker) {
		if(m_markerDragListener != null && marker != null) {
			m_markerDragListener.onMarkerDrag(marker);
		}
	}
	public void onMarkerDragStart(KMarker marker) {
		if(m_markerDragListener != null && marker != null) {
			m_markerDragListener.onMarkerDragStart(marker);
		}
	}
	public void onMarkerDragEnd(KMarker marker) {
		if(m_markerDragListener != null && marker != null) {
			m_markerDragListener.onMarkerDragEnd(marker);
		}
	}	
	
	public void onShapeOverlayClick(KShapeOverlay shapeOverlay, Point pt){
		// Dispatches by runtime type to the matching listener, with the tap converted to a
		// KLatLng; types other than these five get no callback.
		if (shapeOverlay instanceof KArc) {
			if(m_mapArcClickListener != null && shapeOverlay != null) {
				m_mapArcClickListener.onArcClick((KArc)shapeOverlay, projection.fromScreenLocation(pt));
			}
		}
		else if (shapeOverlay instanceof  KCircle) {
			if(m_mapCircleClickListener != null && shapeOverlay != null) {
				m_mapCircleClickListener.onCircleClick((KCircle)shapeOverlay, projection.fromScreenLocation(pt));
			}
		}
		else if (shapeOverlay instanceof KGroundOverlay) {
			if(m_mapGroundOverlayClickListener != null && shapeOverlay != null) {
				m_mapGroundOverlayClickListener.onGroundOverlayClick((KGroundOverlay)shapeOverlay, projection.fromScreenLocation(pt));
			}			
		}
		else if (shapeOverlay instanceof KPolyline) {
			if(m_mapPolylineClickListener != null && shapeOverlay != null) {
				m_mapPolylineClickListener.onPolylineClick((KPolyline)shapeOverlay, projection.fromScreenLocation(pt));
			}
		}
		else if (shapeOverlay instanceof KPolygon) {
			if(m_mapPolygonClickListener != null && shapeOverlay != null) {
				m_mapPolygonClickListener.onPolygonClick((KPolygon)shapeOverlay, projection.fromScreenLocation(pt));
			}
		}
	}
	
	public void onShapeOverlayDrag(KShapeOverlay shapeOverlay, Point pt){
		// Same type dispatch as onShapeOverlayClick, for drag-move callbacks.
		if (shapeOverlay instanceof KArc) {
			if(m_mapArcDragListener != null && shapeOverlay != null) {
				m_mapArcDragListener.onArcDrag((KArc)shapeOverlay, projection.fromScreenLocation(pt));
			}
		}
		else if (shapeOverlay instanceof  KCircle) {
			if(m_mapCircleDragListener != null && shapeOverlay != null) {
				m_mapCircleDragListener.onCircleDrag((KCircle)shapeOverlay, projection.fromScreenLocation(pt));
			}
		}
		else if (shapeOverlay instanceof KGroundOverlay) {
			if(m_mapGroundOverlayDragListener != null && shapeOverlay != null) {
				m_mapGroundOverlayDragListener.onGroundOverlayDrag((KGroundOverlay)shapeOverlay, projection.fromScreenLocation(pt));
			}			
		}
		else if (shapeOverlay instanceof KPolyline) {
			if(m_mapPolylineDragListener != null && shapeOverlay != null) {
				m_mapPolylineDragListener.onPolylineDrag((KPolyline)shapeOverlay, projection.fromScreenLocation(pt));
			}
		}
		else if (shapeOverlay instanceof KPolygon) {
			if(m_mapPolygonDragListener != null && shapeOverlay != null) {
				m_mapPolygonDragListener.onPolygonDrag((KPolygon)shapeOverlay, projection.fromScreenLocation(pt));
			}
		}
	}
	
	public void onShapeOverlayDragStart(KShapeOverlay shapeOverlay, Point pt){
		// Same type dispatch, for drag-start callbacks.
		if (shapeOverlay instanceof KArc) {
			if(m_mapArcDragListener != null && shapeOverlay != null) {
				m_mapArcDragListener.onArcDragStart((KArc)shapeOverlay, projection.fromScreenLocation(pt));
			}
		}
		else if (shapeOverlay instanceof  KCircle) {
			if(m_mapCircleDragListener != null && shapeOverlay != null) {
				m_mapCircleDragListener.onCircleDragStart((KCircle)shapeOverlay, projection.fromScreenLocation(pt));
			}
		}
		else if (shapeOverlay instanceof KGroundOverlay) {
			if(m_mapGroundOverlayDragListener != null && shapeOverlay != null) {
				m_mapGroundOverlayDragListener.onGroundOverlayDragStart((KGroundOverlay)shapeOverlay, projection.fromScreenLocation(pt));
			}			
		}
		else if (shapeOverlay instanceof KPolyline) {
			if(m_mapPolylineDragListener != null && shapeOverlay != null) {
				m_mapPolylineDragListener.onPolylineDragStart((KPolyline)shapeOverlay, projection.fromScreenLocation(pt));
			}
		}
		else if (shapeOverlay instanceof KPolygon) {
			if(m_mapPolygonDragListener != null && shapeOverlay != null) {
				m_mapPolygonDragListener.onPolygonDragStart((KPolygon)shapeOverlay, projection.fromScreenLocation(pt));
			}
		}
	}
	
	public void onShapeOverlayDragEnd(KShapeOverlay shapeOverlay, Point pt){
		// Same type dispatch, for drag-end callbacks.
		if (shapeOverlay instanceof KArc) {
			if(m_mapArcDragListener != null && shapeOverlay != null) {
				m_mapArcDragListener.onArcDragEnd((KArc)shapeOverlay, projection.fromScreenLocation(pt));
			}
		}
		else if (shapeOverlay instanceof  KCircle) {
			if(m_mapCircleDragListener != null && shapeOverlay != null) {
				m_mapCircleDragListener.onCircleDragEnd((KCircle)shapeOverlay, projection.fromScreenLocation(pt));
			}
		}
		else if (shapeOverlay instanceof KGroundOverlay) {
			if(m_mapGroundOverlayDragListener != null && shapeOverlay != null) {
				m_mapGroundOverlayDragListener.onGroundOverlayDragEnd((KGroundOverlay)shapeOverlay, projection.fromScreenLocation(pt));
			}			
		}
		else if (shapeOverlay instanceof KPolyline) {
			if(m_mapPolylineDragListener != null && shapeOverlay != null) {
				m_mapPolylineDragListener.onPolylineDragEnd((KPolyline)shapeOverlay, projection.fromScreenLocation(pt));
			}
		}
		else if (shapeOverlay instanceof KPolygon) {
			if(m_mapPolygonDragListener != null && shapeOverlay != null) {
				m_mapPolygonDragListener.onPolygonDragEnd((KPolygon)shapeOverlay, projection.fromScreenLocation(pt));
			}
		}
	}	

	public void onInfoWindowClick(KMarker marker) {
		if (m_infoWindowClickListener != null && marker != null) {
			m_infoWindowClickListener.onInfoWindowClick(marker);
		}
	}

	public void onMapLoaded() {
		// Called from the first MAP_SURFACE_CHANGE; onMapLoadFailure is not called anywhere in
		// this class.
		if (m_mapLoadedListener != null) {
			m_mapLoadedListener.onMapLoaded();
		}
	}

	public void onMapPropUpdate(String propStr) {
		if (m_mapPropUpdateListener != null) {
			m_mapPropUpdateListener.onMapVersionUpdate(propStr);
		}
	}
	
	
	//进入后台：保存地图状态，暂停SURFACE线程
	public void onPause() {

		// Saves the camera and traffic state before pausing, then sets the background flag so
		// later camera calls write only the saved camera. The engine is switched to run type 1 and
		// the traffic timer stops; the calling thread then sleeps 200 ms.
		mCurMapStatus.m_Camera = new KCameraUpdate(getCameraPosition());
		mCurMapStatus.m_bRTIC = isTrafficEnabled();

		m_bBackground = true;
		mapGLSurfaceView.onPause();
			
		MapCore.setRunType(1);
		RTICThread.GetInstance().endTimer();

		try {
			Thread.sleep(200);
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
	}

	// 恢复SURFACE线程，并还原暂停前的地图状态
	public void onResume() {
		//设置手势处理器需要在onResume 的最前面
		mapGLSurfaceView.setCurrentGestureHandler();
		// After the surface resumes, run type 0 is set and the saved state reapplied, including
		// any camera changed while backgrounded, before the background flag clears and traffic
		// updates restart.
		mapGLSurfaceView.onResume();

		MapCore.setRunType(0);
		resetMapStatus();
		m_bBackground = false;

		RTICThread.GetInstance().startTimer();
	}

	public void onCreate() {

		// Applies the saved display state, which holds the defaults until the first onPause.
		this.resetMapStatus();
	}

	public void onDestroy() {
		// Frees only the substitute marker and its bitmap; other overlays are not touched here.
		synchronized (infoViewList) {
			if(m_infowindowSubstitute != null)
			{
				m_infowindowSubstitute.remove();
				m_infowindowSubstitute = null;
			}
			if(m_infowindowDescriptor != null)
			{
				m_infowindowDescriptor.recycle();
				m_infowindowDescriptor = null;
			}
		}
	}

	/**
	 * Set by the first MAP_SURFACE_CHANGE so onMapLoaded fires once.
	 */
	private boolean bLoaded = false;
	/**
	 * Starts true, so camera calls made before the first onResume only update the saved camera.
	 */
	private boolean m_bBackground = true;
	/**
	 * Camera requests made during an animation, drained by the MAP_CAMERA_ANIMATE_END handler.
	 */
	private BlockingQueue<KCameraUpdate>  m_qCameraMoveReq = new ArrayBlockingQueue<KCameraUpdate>(20);

	//还原地图状态
	private void resetMapStatus() {
		// Applies every saved field directly to the view and surface, bypassing the change checks
		// of the public setters.
		setTrafficEnabled(mCurMapStatus.m_bRTIC);
		mapView.showBuildings(mCurMapStatus.m_buildingShow);
		mapView.showMapText(mCurMapStatus.m_textShow);
		mapView.showSkyBackground(mCurMapStatus.m_skyShow);
		mapView.setMapTextZIndex(mCurMapStatus.m_textZIndex);
		mapGLSurfaceView.setMapType(mCurMapStatus.m_MapType);
		mapGLSurfaceView.updateCamera(mCurMapStatus.m_Camera);
	}
	
	/**
	 * Static setup for the data layer, independent of any KMap instance.
	 */
	public static void initConfig(Context context) {
		DataOperator.initialize(context);
	}
	
	public String getMapContentApprovalNumber() {		
		return MapCore.getMapContentApprovalNumber();
	}

	/**
	 * The parameters go to the engine unchanged.
	 */
	public void setTileUrl(String UrlWithLvAndTileCache, int level, int tilecache, int rungroudlevel){
		MapCore.setTileUrl(UrlWithLvAndTileCache, level, tilecache, rungroudlevel);
	}

	/**
	 * Swaps a GPS marker's shown info window for its engine-drawn substitute while the camera
	 * moves (GONE) and back when it stops (VISIBLE); a tracked window that is no longer shown, or
	 * a pixel marker, is left alone. For GONE the substitute appears only once its bitmap is
	 * ready, and INFOWINDOW_MOVE follows 100 ms later to finish the swap.
	 */
	public void processInfowindowInQuickChange(final int visibility) {

		synchronized (infoViewList) {
			if(m_infoViewWithwindow != null && m_infoViewWithwindow.marker.isInfoWindowShown() == false) return;

			if(m_infoViewWithwindow != null && m_infoViewWithwindow.marker.getMarkerOptions().isGps() == true){
				if (visibility == View.VISIBLE) {
					m_infoViewWithwindow.setInfoWindowVisible(visibility);
				}else {
					if (m_bWaitingAddInfoWindow || m_infowindowSubstitute == null) {

					}else {
						//用替身标注代替信息框显示
						m_infowindowSubstitute.setVisible(true);
						mapView.refreshInfowindowSubtitude(m_infoViewWithwindow, m_infowindowSubstitute);
						mapGLSurfaceView.requestRender();
					}
				}

				Message msg = Message.obtain();
				msg.arg1 = visibility;
				msg.what = INFOWINDOW_MOVE;
				mHandler.sendMessageDelayed(msg, 100);
			}
		}
	}

	/**
	 * 地图操作补间动画监听器。
	 */
	public static interface CancelableCallback {
	    /**
	     * onFinish also fires at once when the move is skipped, queued behind a running animation
	     * or made while backgrounded; onCancel comes from a cancelled animation or from
	     * stopAnimation.
	     */
	    void onFinish();
	    void onCancel();
	}

	public interface OnArcClickListener {
		void onArcClick(KArc arc, KLatLng latLng);
	}

	public interface OnArcDragListener {
		void onArcDrag(KArc arc, KLatLng latLng);

		void onArcDragEnd(KArc arc, KLatLng latLng);

		void onArcDragStart(KArc arc, KLatLng latLng);
	}

	public interface OnCameraChangeListener {
		/**
		 * onCameraChange fires for each animation frame and each engine refresh that moved the
		 * camera; onCameraChangeFinish fires after gestures, moveCamera and animation ends.
		 */
		void onCameraChange(KCameraPosition position);

		void onCameraChangeFinish(KCameraPosition position);
	}

	public interface OnCircleClickListener {
		void onCircleClick(KCircle circle, KLatLng latLng);
	}

	public interface OnCircleDragListener {
		void onCircleDrag(KCircle circle, KLatLng latLng);

		void onCircleDragEnd(KCircle circle, KLatLng latLng);

		void onCircleDragStart(KCircle circle, KLatLng latLng);
	}

	public interface OnGroundOverlayClickListener {
		void onGroundOverlayClick(KGroundOverlay groundOverlay, KLatLng latLng);
	}

	public interface OnGroundOverlayDragListener {
		void onGroundOverlayDrag(KGroundOverlay groundOverlay, KLatLng latLng);

		void onGroundOverlayDragEnd(KGroundOverlay groundOverlay, KLatLng latLng);

		void onGroundOverlayDragStart(KGroundOverlay groundOverlay, KLatLng latLng);
	}

	public interface OnInfoWindowClickListener {
		void onInfoWindowClick(KMarker marker);
	}

	public interface OnMapClickListener {
		void onMapClick(KLatLng latLng);
	}

	public interface OnMapLoadedListener {
		void onMapLoadFailure();

		void onMapLoaded();
	}

	public interface OnMapLongClickListener {
		void onMapLongClick(KLatLng latLng);
	}

	public interface OnMapPropUpdateListener {
		void onMapVersionUpdate(String version);
	}

	public interface OnMapTouchListener {
		void onTouch(MotionEvent event);
	}

	public interface OnMarkerClickListener {
		boolean onMarkerClick(KMarker marker);
	}

	public interface OnMarkerDragListener {
		void onMarkerDrag(KMarker marker);

		void onMarkerDragEnd(KMarker marker);

		void onMarkerDragStart(KMarker marker);
	}

	public interface OnMyLocationChangeListener {
		void onMyLocationChange(Location location);
	}

	public interface OnPOIClickListener {
		void onPOIClick(KPoi poi);
	}

	public interface OnPolygonClickListener {
		void onPolygonClick(KPolygon polygon, KLatLng latLng);
	}

	public interface OnPolygonDragListener {
		void onPolygonDrag(KPolygon polygon, KLatLng latLng);

		void onPolygonDragEnd(KPolygon polygon, KLatLng latLng);

		void onPolygonDragStart(KPolygon polygon, KLatLng latLng);
	}

	public interface OnPolylineClickListener {
		void onPolylineClick(KPolyline polyline, KLatLng latLng);
	}

	public interface OnPolylineDragListener {
		void onPolylineDrag(KPolyline polyline, KLatLng latLng);

		void onPolylineDragEnd(KPolyline polyline, KLatLng latLng);

		void onPolylineDragStart(KPolyline polyline, KLatLng latLng);
	}
	
}
