/*
 * The map's GL view renders only on demand. It passes touch events to the map and to
 * MapGestureManager, and turns each overlay, camera, type or switch change into a request queued
 * on MapRenderer followed by requestRender. The engine then applies each queued change on the GL
 * thread in the next frame. On each touch-down it copies the shared map parameters, under the
 * ViewContext lock, into the static preMapParam. After a frame, the renderer's after-refresh hook
 * posts MAP_REFRESH to the map's handler.
 */
package com.obnofen.internal.driver.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.PointF;
import android.opengl.GLSurfaceView;
import android.view.GestureDetector;
import android.view.MotionEvent;

import com.obnofen.internal.driver.gesture.MapGestureManager;
import com.obnofen.internal.mapcore.MapCore;
import com.obnofen.internal.maps.KCameraUpdate;
import com.obnofen.internal.maps.KMap;
import com.obnofen.internal.maps.model.KCameraPosition;
import com.obnofen.internal.maps.model.KMarker;
import com.obnofen.internal.maps.model.KShapeOverlay;

import javax.microedition.khronos.opengles.GL10;

/**
 * 地图的 GL 视图：持有渲染器 MapRenderer（引擎在其 GL 线程上绘制）与手势管理 MapGestureManager，
 * 把触摸事件交给手势管理，把覆盖物、相机与开关请求排入渲染器队列后请求重绘。
 */
public class MapGLSurfaceView extends GLSurfaceView implements RendererDrawTemplet {

	/**
	 * 手势开始时的制图参数，手势结束时与当前参数比较以判断视角是否改变
	 */
	private static MapParams preMapParam = new MapParams();

	private final ViewContext viewContext;
	private final KMap map;
	private final MapRenderer renderer;
	private final MapGestureManager gestureManager;
	private final GestureDetector gestureDetector;

	public MapGLSurfaceView(Context context, ViewContext viewContext, KMap map) {
		super(context);
		this.viewContext = viewContext;
		this.map = map;
		// The renderer gets the map directly and this view as its draw template. It has to exist
		// before setRenderer, which starts the GL thread.
		this.renderer = new MapRenderer(viewContext, this);
		this.renderer.map = map;
		setRenderer(renderer);
		// GLSurfaceView accepts setRenderMode only after setRenderer. In WHEN_DIRTY mode a frame
		// is drawn only after requestRender.
		setRenderMode(GLSurfaceView.RENDERMODE_WHEN_DIRTY);
		// The gesture manager is built after the renderer because it takes the renderer.
		this.gestureManager = new MapGestureManager(this, viewContext, map, renderer);
		this.gestureDetector = new GestureDetector(context, new GestureHandler());
	}

	/**
	 * One copy is shared by all instances of this view, and each touch-down in any of them
	 * replaces it.
	 */
	public static MapParams getPreMapParam() {
		return preMapParam;
	}

	@SuppressLint("ClickableViewAccessibility")
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// The map sees every event first, before the gesture handling below.
		map.onMapTouch(event);
		switch (event.getActionMasked()) {
			case MotionEvent.ACTION_DOWN:
				synchronized (viewContext) {
					// The copy is taken under the same lock the render thread uses on ViewContext,
					// so the snapshot is not half-updated. The copy constructor clones the centre
					// and translation, so later changes do not reach the snapshot.
					preMapParam = new MapParams(viewContext.getMapParams());
				}
				map.onGestureStart();
				break;
			// Pointer-down and pointer-up fire only for fingers after the first; the first
			// finger's up is ACTION_UP below.
			case MotionEvent.ACTION_POINTER_DOWN:
				gestureManager.handle2PointerDown(event);
				break;
			case MotionEvent.ACTION_POINTER_UP:
				gestureManager.handle2PointerUp(event);
				break;
			case MotionEvent.ACTION_UP:
				gestureManager.handle1PointerUp(event);
				map.onGestureEnd();
				break;
			default:
				break;
		}
		// The detector runs after the switch, so on ACTION_UP handle1PointerUp and onGestureEnd
		// run before any fling or tap callback from the detector.
		gestureDetector.onTouchEvent(event);
		// Returning true claims every event, so this view keeps receiving the rest of the gesture.
		return true;
	}

	private class GestureHandler extends GestureDetector.SimpleOnGestureListener {
		@Override
		public boolean onDown(MotionEvent e) {
			gestureManager.handleDown(e);
			return true;
		}

		@Override
		public boolean onSingleTapUp(MotionEvent e) {
			gestureManager.handleTapUp(e);
			return true;
		}

		@Override
		public boolean onSingleTapConfirmed(MotionEvent e) {
			// This fires only after the double-tap timeout passes with no second tap. So
			// handleClick comes later than handleTapUp, which fires on every tap up.
			gestureManager.handleClick(e);
			return true;
		}

		@Override
		public boolean onDoubleTap(MotionEvent e) {
			gestureManager.handleDoubleClick(e);
			return true;
		}

		@Override
		public void onLongPress(MotionEvent e) {
			gestureManager.handleLongPress(e);
		}

		@Override
		public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
			// The last event's pointer count decides the handler, so a scroll that gains a second
			// finger switches to handleMovePoint2 midway.
			if (e2.getPointerCount() >= 2) {
				gestureManager.handleMovePoint2(e1, e2, distanceX, distanceY);
			} else {
				gestureManager.handleMove(e1, e2, distanceX, distanceY);
			}
			return true;
		}

		@Override
		public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
			// Only this callback forwards the manager's result; the others always report the event
			// as handled.
			return gestureManager.handleFling(e1, e2, velocityX, velocityY);
		}
	}

	// ---- RendererDrawTemplet ----

	@Override
	public void beforeMapRefresh(int operatorType) {
	}

	/**
	 * 每帧刷新后通知地图（相机变化、控件、首帧）
	 */
	@Override
	public void afterMapRefresh(int operatorType) {
		// Sends a message instead of calling the map, so the map's work runs on the looper of
		// map.mHandler rather than inside the frame.
		map.mHandler.sendEmptyMessage(KMap.MAP_REFRESH);
	}

	@Override
	public void refreshShaderView(GL10 gl) {
	}

	// ---- requests queued to the renderer ----

	public void setCurrentGestureHandler() {
		gestureManager.setCurrentHandler();
	}

	public void onDestroy() {
		// The gesture timer is stopped before the renderer is torn down.
		gestureManager.stopTimerRefresh();
		renderer.onDestroy();
	}

	public void addShapOverlay(KShapeOverlay overlay) {
		// Each change follows the same pattern: queue it on the renderer, then request a frame.
		// The clear* calls and setFastRefresh below only queue or set state, so they take effect
		// on the next frame that something else requests.
		renderer.shapeOverlayEnque(overlay);
		requestRender();
	}

	public void removeShapeOverlay(KShapeOverlay overlay) {
		renderer.removeShapeEnque(overlay);
		requestRender();
	}

	public void updateShapeOverlay(KShapeOverlay overlay, int mask) {
		renderer.updateShapeEnque(overlay, mask);
		requestRender();
	}

	public void updateShapeOverlayBitmap(KShapeOverlay overlay) {
		renderer.updateShapeBitmapEnque(overlay);
		requestRender();
	}

	public void removeShapeOverlayBitmap(KShapeOverlay overlay) {
		renderer.removeShapeBitmapEnque(overlay);
		requestRender();
	}

	public void clearOverlayReq() {
		renderer.clearOverlayReq();
	}

	public void clearCameraReq() {
		renderer.clearCameraReq();
	}

	public void clearMapText(long timer, boolean bForce) {
		renderer.clearMapText(timer, bForce);
	}

	public void setFastRefresh(boolean b) {
		renderer.setFastRefresh(b);
	}

	public void updateCamera(KCameraUpdate update) {
		renderer.cameraEnque(update);
		requestRender();
	}

	public void setMapType(int mapType) {
		renderer.mapTypeQueue(mapType);
		requestRender();
	}

	public void setMapTilt(KCameraPosition cameraPosition) {
		renderer.SetCameraTiltQueue(cameraPosition);
		requestRender();
	}

	public void setMapRotateCenter(PointF center) {
		renderer.setMapRotateCenter(center);
		requestRender();
	}

	public void showBuildings(boolean visible) {
		renderer.setMapSwitchEnque(MapCore.MP_ENUM_SWITCH.MP_SHOW_BUILDING, visible);
		requestRender();
	}

	public void showMapText(boolean visible) {
		renderer.setMapSwitchEnque(MapCore.MP_ENUM_SWITCH.MP_SHOW_TEXT, visible);
		requestRender();
	}

	public void showSkyBackground(boolean visible) {
		renderer.setMapSwitchEnque(MapCore.MP_ENUM_SWITCH.MP_SHOW_SKY, visible);
		requestRender();
	}

	public void clearTileCache(int id) {
		renderer.clearTileCache(id);
		requestRender();
	}

	public void setMapTextZIndex(float zIndex) {
		renderer.setMapTextZIndex(zIndex);
		requestRender();
	}

	public void setInfowindow(KMap.InfoView infoView, KMarker marker) {
		renderer.setInfowindow(infoView, marker);
		requestRender();
	}

	public PointF getSize() {
		// Size in pixels; both values are 0 until the view has been laid out.
		return new PointF(getWidth(), getHeight());
	}

	public int getViewWidth() {
		return getWidth();
	}

	public int getViewHeight() {
		return getHeight();
	}
}
