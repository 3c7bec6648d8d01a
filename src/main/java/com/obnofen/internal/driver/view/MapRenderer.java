/*
 * Renders a native map on the GL thread of a GLSurfaceView and feeds it map commands that other
 * threads leave in queues and flags: gestures, camera changes, overlays, bitmaps, switches and
 * display modes. The enqueue and setter methods only store work, except locationEnque, levelEnque,
 * rotationEnque and pitchEnque, which call MapCore directly on the caller's thread. onDrawFrame
 * holds the viewContext lock and applies the stored work in a fixed order, with overlays under
 * map.m_OverlayProcSync. It then calls MapCore.refresh and copies the map's center, level,
 * rotation, style and pitch back into viewContext. A Timer checks free memory every 30 seconds,
 * and the result is pushed to MapCore on the next frame. The public map field has no null check,
 * so it must be assigned before the first frame and before the timer first fires.
 */
package com.obnofen.internal.driver.view;

import android.graphics.Point;
import android.graphics.PointF;
import android.location.Location;
import android.opengl.GLSurfaceView;
import android.os.Debug;
import android.os.Message;
import android.util.Log;
import android.util.Pair;
import android.view.MotionEvent;

import com.obnofen.api.maps.model.BitmapDescriptor;
import com.obnofen.internal.driver.base.MapTool;
import com.obnofen.internal.mapcore.KBitmap;
import com.obnofen.internal.mapcore.KFloat;
import com.obnofen.internal.mapcore.KGEOCOORD;
import com.obnofen.internal.mapcore.KInt;
import com.obnofen.internal.mapcore.KRect;
import com.obnofen.internal.mapcore.Lg;
import com.obnofen.internal.mapcore.MapCore;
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
import com.obnofen.internal.maps.KCameraUpdate;
import com.obnofen.internal.maps.KMap;
import com.obnofen.internal.maps.KMapInitializer;
import com.obnofen.internal.maps.KMapView;
import com.obnofen.internal.maps.KProjection;
import com.obnofen.internal.maps.model.KCameraPosition;
import com.obnofen.internal.maps.model.KGroundOverlay;
import com.obnofen.internal.maps.model.KLatLng;
import com.obnofen.internal.maps.model.KMarker;
import com.obnofen.internal.maps.model.KOverlay;
import com.obnofen.internal.maps.model.KShapeOverlay;
import com.obnofen.internal.maps.model.KShapeOverlayFactory;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

/**
 * @ngdoc class
 * @name MapRenderer
 * @method onDrawFrame(GL10 gl) 
 *      分别执行移动地图，级别变化，旋转地图等操作
 *      sdk绘制逻辑代码
 *      并调用Native层refresh接口发起向渲染器发起刷新指令
 *      最后调用RendererDrawTemplet对象的refreshShaderView方法
 * @method onSurfaceChanged(GL10 gl, int width, int height)
 *      地图大小改变时，调用setMapViewport接口
 * @method checkSetMapRotateCenter
 *      设置地图旋转的中心
 */
@SuppressWarnings("unused")
public class MapRenderer implements GLSurfaceView.Renderer {
    /**
     * Log tag for the results of overlay add, update and remove calls.
     */
    private String TAG = MapRenderer.class.getSimpleName();






    /**
     * 队列管理器
     */
    private BlockingQueue<Location> m_qLocation = new ArrayBlockingQueue<Location>(20);
    /**
     * Holds up to 100 pending drag points; offer drops new points when it is full.
     * SimplifyMovePoint can fold them into one, and MoveMap applies one point per frame.
     */
    private BlockingQueue<Point> m_qMovePoints = new ArrayBlockingQueue<Point>(100);
    /**
     * SetMapPitchingAngle uses only the last angle it drains, so the queue size only limits how
     * many angles can wait between two frames.
     */
    private BlockingQueue<Float> pitchingQueue = new ArrayBlockingQueue<Float>(10);  /**俯仰角队列，限制长度为10**/
    /**
     * ZoomMap drains every operation each frame, and each one multiplies the current scale value
     * by its fParam.
     */
    private BlockingQueue<ZoomOperate> m_qZoomOperates = new ArrayBlockingQueue<ZoomOperate>(50);
    /**
     * RotateMap applies only the first angle it polls and clears the rest, so the oldest queued
     * angle wins.
     */
    private BlockingQueue<Integer> m_qRotateOperates = new ArrayBlockingQueue<Integer>(50);
    private boolean m_rotate_center_changed = false;
    /**
     * Rotate center as a fraction of the viewport; (0.5, 0.5) is the middle. It is turned into
     * pixels in checkSetMapRotateCenter and onSurfaceChanged.
     */
    private PointF m_rotate_center = new PointF(0.5f, 0.5f);
    /**
     * One-shot gesture flags: the matching method in onDrawFrame acts on the flag and then resets
     * it.
     */
    private boolean m_singleDoubleClick = false;
    private boolean m_doubleFingerClick = false;
    private boolean m_doubleFingerScaling = false;
    private boolean m_bPhysicMove = false;
    private int m_iRotateType = 6000;
    /**
     * While this holds 3006 or 3007, ZoomMap adds one ZoomOperate with that code on every frame.
     */
    private int m_iZoomLongPressHandler = 0;
    /**
     * Divisor in DoubleFingerScaling. For example, a scale value of 1000 with a rate of 1.25
     * becomes 800.
     */
    public float mDoubleFingleScalingRate;
    /**
     * Set to 1 by MoveMap and to 2 by ZoomMap, then passed to the draw template hooks. Nothing
     * here resets it, so it keeps the last operation kind across frames.
     */
    private int mOperatorType = 0;
    /**
     * SignelDoubleClick reads its x and y, so it must be set before m_singleDoubleClick is raised.
     */
    public MotionEvent event;
    public KMap map;
    /**
     * Screen midpoint of a two-finger tap, read by DoubleFingerClick.
     */
    public int mDoubleFingleMidX;
    public int mDoubleFingleMidY;
    /**
     * Pixel rotate center derived from m_rotate_center and the viewport size.
     */
    public Point m_center_point = new Point();

    /**
     * Defaults that hold until onSurfaceChanged stores the real surface size.
     */
    public int v_width = 720, v_height = 1080;


    /**
     * Lock for every frame, source of the viewport size and target of the map params that are read
     * back.
     */
    private ViewContext viewContext;

    /** 请求更新相机位置参数 **/
    private KCameraUpdate updateRequst = null;

    /**
     * Raised by cameraEnque. It is cleared after updateCamera pushes the merged request, or by
     * clearCameraReq.
     */
    private boolean bNeedUpdatePosition = false;

    /*
     *设置地图类型队列，限制长度为1
    */
    private BlockingQueue<Integer> m_qMapTypeOperates = new ArrayBlockingQueue<Integer>(1);

    /***
     * 设置地图显示模式队列，限制长度为1
     */
    private BlockingQueue<Integer> m_qLocTypeOperates = new ArrayBlockingQueue<Integer>(1);

    /***
     * 添加覆盖物队列
     */
    private BlockingQueue<MapOverLayShape> m_qAddOverlay = new LinkedBlockingQueue<MapOverLayShape>();

    /***
     * 修改覆盖物队列
     */
    private BlockingQueue<MapOverLayShape> m_qUpdateOverlay = new LinkedBlockingQueue<MapOverLayShape>();

    /***
     * 移除覆盖物队列
     */
    private BlockingQueue<KShapeOverlay> m_qRemoveOverlay = new LinkedBlockingQueue<KShapeOverlay>();

    /**
     * Tile cache ids queued by clearTileCache and passed to MapCore.clearTileCache in
     * processUpdateOverlay.
     */
    private BlockingQueue<Integer> m_qClearTileCache = new LinkedBlockingQueue<Integer>();

    /***
     * 相机信息队列
     */
    private BlockingQueue<KCameraPosition> m_qCameraBearingQueue = new ArrayBlockingQueue<KCameraPosition>(1);
    private BlockingQueue<KCameraPosition> m_qCameraMoveQueue = new ArrayBlockingQueue<KCameraPosition>(1);

    private BlockingQueue<KCameraPosition> m_qCameraTiltQueue = new ArrayBlockingQueue<KCameraPosition>(1);
    private BlockingQueue<KCameraPosition> m_qCameraZoomQueue = new ArrayBlockingQueue<KCameraPosition>(1);

    /***
     * 移除Bitmap队列
     */
    private BlockingQueue<Integer> m_qRemoveBitmapQueue = new LinkedBlockingQueue<Integer>();

    /***
     * 添加Bitmap队列
     */
    private BlockingQueue<MapOverlayBitmap> m_qAddBitmapQueue = new LinkedBlockingQueue<MapOverlayBitmap>();

    /***
     * 添加图片更换队列
     */
    private BlockingQueue<MapOverlayBitmap> m_qUpdateBitmapQueue = new LinkedBlockingQueue<MapOverlayBitmap>();

    /** 添加地图设置开关队列 **/
    private BlockingQueue<Pair<MapCore.MP_ENUM_SWITCH, Boolean>> m_qMapSwitch = new LinkedBlockingQueue<Pair<MapCore.MP_ENUM_SWITCH,
            Boolean>>();


    /**
     * Single slot that setMapTextZIndex clears and then fills, so only the newest z-index reaches
     * proSetMapParam.
     */
    private BlockingQueue<Float> m_qMapTextZIndex = new ArrayBlockingQueue<Float>(1);

    KMap.InfoView m_infoview = null;

    private MapOverLayShapeMarker m_infoViewSubtitude = null;
    /**
     * A separate Integer object created with new, used only as the lock for the info window
     * fields.
     */
    private Integer m_infowindowSync = new Integer(0);

    /**
     * Written by the memory timer thread through setLowMemory, and consumed and reset by
     * onDrawFrame.
     */
    public boolean m_set_low_memory = false;
    public boolean m_enable_low_memory = false;
    private Timer m_checkMemoryTimer = null;

    //调试相关
    int m_refresh_debug_mask = 65535;
    boolean m_b_clear_map_text = false;
    /**
     * Time of the last accepted clearMapText request, used for its throttle.
     */
    long m_l_clear_map_text_timer = 0;
    /**
     * One-shot request that makes the next frame refresh with fast refresh turned off.
     */
    boolean m_b_timer_refresh = false;
    private boolean m_b_fast_refresh = false;


    /**
     * Hooks called before and after each native refresh, plus the final shader drawing.
     */
    RendererDrawTemplet mDrawTemplet;

    /**
     * 渲染器构造函数
     **/
    public MapRenderer(ViewContext viewContext, RendererDrawTemplet mDrawTemplet) {
        this.viewContext = viewContext;
        this.mDrawTemplet = mDrawTemplet;
        // The timer starts here, and its first run comes 30 seconds later and reads map.
        startCheckMemoryTimer();


    }

    //设置低内存
    public void setLowMemory(boolean enable) {

        // Always raises the pending flag, so the next frame calls MapCore.setLowMemory even if the
        // value has not changed.
        m_set_low_memory = true;
        m_enable_low_memory = enable;

    }
    /**
     * Cancels any earlier timer first, so only one memory check is ever scheduled. The task runs
     * on the Timer's own thread every 30 seconds, after an initial 30-second delay.
     */
    private void startCheckMemoryTimer()
    {
        if(m_checkMemoryTimer != null)
        {
            m_checkMemoryTimer.cancel();
            m_checkMemoryTimer = null;
        }
        m_checkMemoryTimer = new Timer();
        m_checkMemoryTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                // Low memory is on when the free memory size is below 40000 and off otherwise; the
                // value is pushed on every tick.
                boolean b_enable = map.mapView.getFreeMemorySize()<40000;
               setLowMemory(b_enable);

            }
        }, 30000,30000);

    }

    public void locationEnque(KLatLng location) {
        // A null location is ignored. Otherwise the center is set at once on the caller's thread,
        // not queued.
        if(location != null) {
            MapCore.SetMapCenter(MapTool.doubleToLong(location.longitude), MapTool.doubleToLong(location.latitude));
        }
    }

    public void levelEnque(float level) {
        MapCore.SetMapScaleLevel(level);
    }

    /**
     * Adds a relative delta to the current rotate angle and wraps it once into [0, 360). For
     * example, 350 + 20 = 370 becomes 10, and 10 - 30 = -20 becomes 340. A sum of exactly 360
     * becomes 0.
     */
    public void rotationEnque(int rotation) {
        KFloat oldRoatationFloat = new KFloat(0.f);
        MapCore.GetConfiguration(MapCore.NE_MapParam_Object.NE_Map_RotateAngle.value() , oldRoatationFloat);
        float oldRoation = oldRoatationFloat.FloatVal();
        float tempRotation = oldRoation + rotation;
        // Only one wrap is done, so a delta of more than 360 stays out of range: 10 + 720 = 730
        // only becomes 370.
        if(tempRotation > 360) {
            tempRotation -= 360;
        }
        if(tempRotation < 0) {
            tempRotation += 360;
        }
        if(tempRotation == 360) {
            tempRotation = 0;
        }
        // Going through String.valueOf and Float.valueOf gives back the same float value as a
        // boxed Float.
        MapCore.SetConfiguration(MapCore.NE_MapParam_Object.NE_Map_RotateAngle , Float.valueOf(String.valueOf(tempRotation)));
    }

    public void pitchEnque(float rotation) {
        MapCore.SetConfiguration(MapCore.NE_MapParam_Object.NE_Map_PitchAngle , rotation);
    }

    public void pitchingAngleEnque(Float angle){
        // Drops the angle if 10 are already waiting.
        pitchingQueue.offer(angle);
    }

    /**
     * Merges partial camera updates until the next frame. Only the components flagged in update
     * are overwritten, and the type bits are ORed. For example, a zoom-only update followed by a
     * bearing-only update leaves one request that carries both. Null updates or updates without a
     * target are ignored.
     */
    public void cameraEnque(KCameraUpdate update) {
        if(update == null || update.targetPosition == null) {
            return;
        }
        // Created on first use and reused afterward. Old component values stay in it, and only the
        // type bits are reset after each apply.
        if(updateRequst == null) {
            updateRequst = new KCameraUpdate();
            updateRequst.m_byUpdateType = 0;
        }
        if(update.isUpdateBearing()) {
            updateRequst.targetPosition.bearing = update.targetPosition.bearing;
        }
        if(update.isUpdateLatLng()) {
            updateRequst.targetPosition.target = update.targetPosition.target;
        }
        if(update.isUpdateTilt()) {
            updateRequst.targetPosition.tilt = update.targetPosition.tilt;
        }
        if(update.isUpdateZoom()) {
            updateRequst.targetPosition.zoom = update.targetPosition.zoom;
        }


        updateRequst.m_byUpdateType |= update.m_byUpdateType;
        bNeedUpdatePosition = true;
    }
    /**
     * Pushes the merged camera request first, then the single-slot queues in this order: move,
     * bearing, tilt, zoom. If a poll returns null because another thread cleared the queue after
     * the isEmpty check, the method returns and skips the remaining queues.
     */
    public void updateCamera() {

        if(bNeedUpdatePosition) {
            if(updateRequst != null && updateRequst.targetPosition != null) {
                MapCore.updateCamera(updateRequst);
                // Resetting the type bits means the same request is not applied again on the next
                // frame.
                updateRequst.m_byUpdateType = 0;
                bNeedUpdatePosition = false;
            }
        }


        if (!m_qCameraMoveQueue.isEmpty()) {
            KCameraPosition cameraMovePosition = m_qCameraMoveQueue.poll();

            if(cameraMovePosition == null)
                return;
            MapCore.SetMapCenter(MapTool.doubleToLong(cameraMovePosition.target.longitude), MapTool.doubleToLong(cameraMovePosition.target.latitude));
        }

        if (!m_qCameraBearingQueue.isEmpty()) {
            KCameraPosition cameraBearingPosition = m_qCameraBearingQueue.poll();
            if(cameraBearingPosition == null)
                return;
            MapCore.SetConfiguration(MapCore.NE_MapParam_Object.NE_Map_RotateAngle, cameraBearingPosition.bearing);
        }

        if (!m_qCameraTiltQueue.isEmpty()) {
            KCameraPosition cameraTiltPosition = m_qCameraTiltQueue.poll();
            if(cameraTiltPosition == null)
                return;
            MapCore.SetConfiguration(MapCore.NE_MapParam_Object.NE_Map_PitchAngle, cameraTiltPosition.tilt);
        }

        if (!m_qCameraZoomQueue.isEmpty()) {
            KCameraPosition cameraZoomPosition = m_qCameraZoomQueue.poll();
            if(cameraZoomPosition == null)
                return;
            MapCore.SetMapScaleLevel(cameraZoomPosition.zoom);
        }

    }

    /**
     * 添加覆盖物
     */
    void shapeOverlayEnque(KShapeOverlay shapeOverlay) {
        // Bitmaps are queued before the shape, and processAddOverlay registers all queued bitmaps
        // before it adds any shapes.
        KShapeOverlayFactory.createShapeBitmap(shapeOverlay, m_qAddBitmapQueue);
        MapOverLayShape overLayShape = KShapeOverlayFactory.createShapeOverlay(shapeOverlay);
        m_qAddOverlay.offer(overLayShape);
    }

    /**
     * 需在synchronized(m_OverlayProcSync)中调用
     **/
    private void processOverlay() {
        processAddOverlay();
        processUpdateOverlay();
        processRemoveOverlay();
        processInfoWindow();
    }

    /**
     * 使用synchronized(m_infowindowSync)
     **/
    private void processInfoWindow() {
        synchronized (m_infowindowSync) {
            if(m_infoview != null && m_infoViewSubtitude != null) {
                KLatLng newPos = m_infoview.calcSubtitudePos();
                if(newPos != null && !newPos.equals(m_infoViewSubtitude.m_opt.getPosition())) {
                    m_infoViewSubtitude.m_opt.position(newPos);
                    MapCore.UpdateUserShape(m_infoViewSubtitude);
                }
            }
        }

    }

    /**
     * 添加覆盖物
     **/
    private void processAddOverlay() {

        // PolyLine and Ground bitmaps are registered with flag 1 and Marker bitmaps with flag 0.
        // Other types are skipped but still recycled.
        while (!m_qAddBitmapQueue.isEmpty()) {
            MapOverlayBitmap mob = m_qAddBitmapQueue.poll();
            if(mob != null) {
                switch (mob.getType()) {
                    case MapOverLay_Shape_PolyLine:
                    case MapOverLay_Shape_Ground:
                        KBitmap.add(mob.getId(), mob.getBitmap(), 1);
                        break;

                    case MapOverLay_Shape_Marker:
                        KBitmap.add(mob.getId(), mob.getBitmap(), 0);
                        break;
                    default:
                        break;
                }
                mob.recycle();


            }
        }




        while (!m_qAddOverlay.isEmpty()) {
            MapOverLayShape mb = m_qAddOverlay.poll();
            // A null poll ends the whole method, so the shapes that are still queued wait for a
            // later frame.
            if( mb == null)
                return;


            if(mb instanceof MapOverLayShapeCircle) {
                MapOverLayShapeCircle ms = (MapOverLayShapeCircle)mb;

                int ret = MapCore.AddUserShape(ms);
                Lg.e(TAG, "add circle---->return:" + ret);
            } else if(mb instanceof MapOverLayShapePolyLine) {
                MapOverLayShapePolyLine ms = (MapOverLayShapePolyLine)mb;

                int ret = MapCore.AddUserShape(ms);
                Lg.e(TAG,  "add polyline---->return:" + ret);
            } else if(mb instanceof MapOverLayShapePolygon) {
                MapOverLayShapePolygon ms = (MapOverLayShapePolygon)mb;
                int ret = MapCore.AddUserShape(ms);
                Lg.e(TAG,  "add polygon---->return:" + ret);
            } else if(mb instanceof MapOverLayShapeGround) {

                MapOverLayShapeGround ms = (MapOverLayShapeGround)mb;

                int ret = MapCore.AddUserShape(ms);
                Lg.e(TAG,  "add point---->return:" + ret);
            } else if(mb instanceof MapOverLayShapeArc) {
                MapOverLayShapeArc ms = (MapOverLayShapeArc)mb;
                int ret = MapCore.AddUserShape(ms);
                Lg.e(TAG,  "add arc---->return:" + ret);
            } else if(mb instanceof MapOverLayShapeNavigateArrow) {
                MapOverLayShapeNavigateArrow ms = (MapOverLayShapeNavigateArrow)mb;
                int ret = MapCore.AddUserShape(ms);
                Lg.e(TAG,  "add arc---->return:" + ret);
            } else if(mb instanceof MapOverLayShapeMarker) {
                final MapOverLayShapeMarker pm = (MapOverLayShapeMarker)mb;
                // Markers that animate their drop have x and y zeroed before they are added.
                if(pm.m_opt.isAnimatesDrop() == true) {
                    pm.m_opt.setX(0);
                    pm.m_opt.setY(0);
                }
                MapCore.AddUserShape(pm);
            } else if(mb instanceof MapOverlayShapeTile) {
                MapOverlayShapeTile ms = (MapOverlayShapeTile)mb;
                MapCore.AddUserShape(ms);

            } else if(mb instanceof MapOverLayShapePoints) {
                MapOverLayShapePoints ms = (MapOverLayShapePoints)mb;


                MapCore.AddUserShape(ms);

            }

        }
    }


    /**
     * 移除覆盖物
     */
    void removeShapeEnque(KShapeOverlay shapeOverlay) {
        m_qRemoveOverlay.offer(shapeOverlay);
    }



    private void processRemoveOverlay() {

        // Deletes shapes one id at a time through a single-element id array, and skips null
        // entries.
        while (!m_qRemoveOverlay.isEmpty()) {
            KShapeOverlay shape = m_qRemoveOverlay.poll();
            if(shape == null)
                continue;

            int[] idvec = new int[1];
            idvec[0] = shape.getOverlayId();
            int ret = MapCore.DelUserShape(MapCore.NE_UserShape_DelRule.NE_UserShape_IDs, idvec);
            Lg.e(TAG, String.format("remove shape id:%d----return value:%d"
                    , shape.getOverlayId(), ret));

        }




    }

    /**
     * 修改覆盖物
     */
    void updateShapeEnque(KShapeOverlay shapeOverlay, int mask) {
        // Builds the shape from the overlay's state at the time of the call. The mask tells
        // processUpdateOverlay whether this is a full or a partial update.
        MapOverLayShape mb = KShapeOverlayFactory.createShapeOverlay(shapeOverlay);
        mb.setUpdateMask(mask);
        m_qUpdateOverlay.offer(mb);
    }


    /**
     * Any mask other than UPDATE_ALL goes through UpdateUserShapeParam; full updates use the
     * type-specific UpdateUserShape. After the shapes come bitmap replacements, then bitmap
     * removals, then tile cache clears.
     */
    private void processUpdateOverlay() {
        while (!m_qUpdateOverlay.isEmpty()) {

            MapOverLayShape mb = m_qUpdateOverlay.poll();
            if(mb.m_updateMask != KOverlay.UPDATE_ALL) {

                MapCore.UpdateUserShapeParam(mb);
                continue;
            }
            if(mb instanceof MapOverLayShapeCircle) {
                MapOverLayShapeCircle ms = (MapOverLayShapeCircle)mb;
                int ret = MapCore.UpdateUserShape(ms);
                Lg.e(TAG, "update circle" + ms.m_i_shapid + "---->return:" +ret );
            } else if(mb instanceof MapOverLayShapePolyLine) {

                MapOverLayShapePolyLine ms = (MapOverLayShapePolyLine)mb;
                int ret = MapCore.UpdateUserShape(ms);
                Lg.e(TAG,  "update polyline" + ms.m_i_shapid + "---->return:" + ret);
            } else if(mb instanceof MapOverLayShapePolygon) {

                MapOverLayShapePolygon ms = (MapOverLayShapePolygon)mb;
                int ret = MapCore.UpdateUserShape(ms);
                Lg.e(TAG, "update polygon" + ms.m_i_shapid + "---->return:" + ret);
            } else if(mb instanceof MapOverLayShapeGround) {
                MapOverLayShapeGround ms = (MapOverLayShapeGround)mb;
                int ret = MapCore.UpdateUserShape(ms);
                Lg.e(TAG, "update point" + ms.m_i_shapid + "---->return:" +ret );
            } else if(mb instanceof MapOverLayShapeArc) {
                MapOverLayShapeArc ms = (MapOverLayShapeArc)mb;
                int ret = MapCore.UpdateUserShape(ms);
                Lg.e(TAG, "update arc" + ms.m_i_shapid + "---->return:" + ret);
            } else if(mb instanceof MapOverLayShapeNavigateArrow) {
                MapOverLayShapeNavigateArrow ms = (MapOverLayShapeNavigateArrow)mb;
                MapCore.UpdateUserShape(ms);

            }  else if(mb instanceof MapOverLayShapeMarker) {
                MapOverLayShapeMarker pm = (MapOverLayShapeMarker)mb;
                MapCore.UpdateUserShape(pm);
            } else if(mb instanceof MapOverlayShapeTile) {
                MapOverlayShapeTile ms = (MapOverlayShapeTile)mb;
                MapCore.UpdateUserShape(ms);

            } else if(mb instanceof MapOverLayShapePoints) {
                MapOverLayShapePoints ms = (MapOverLayShapePoints)mb;
                MapCore.UpdateUserShape(ms);

            }

        }

        // Replacement bitmaps use the same type-to-flag mapping as processAddOverlay.
        while (!m_qUpdateBitmapQueue.isEmpty()) {
            MapOverlayBitmap mob = m_qUpdateBitmapQueue.poll();
            if(mob != null) {
                switch (mob.getType()) {
                    case MapOverLay_Shape_PolyLine:

                    case MapOverLay_Shape_Ground:
                        KBitmap.add(mob.getId(), mob.getBitmap(), 1);
                        break;

                    case MapOverLay_Shape_Marker:

                        KBitmap.add(mob.getId(), mob.getBitmap(), 0);
                        break;
                    default:
                        break;
                }
                mob.recycle();

            }
        }


        while (!m_qRemoveBitmapQueue.isEmpty()) {

            Integer localId = m_qRemoveBitmapQueue.poll();
            if(localId!=null) {
                KBitmap.remove(localId);
            }
        }



        while (!m_qClearTileCache.isEmpty()) {
            Integer i = m_qClearTileCache.poll();
            if(i != null) {
                MapCore.clearTileCache(i);
            }
        }
    }

    /**
     * 更新图片队列
     */
    void updateShapeBitmapEnque(KShapeOverlay shapeOverlay) {
        KShapeOverlayFactory.createShapeBitmap(shapeOverlay, m_qUpdateBitmapQueue);
    }

    /**
     * 移除图片队列
     */
    void removeShapeBitmapEnque(KShapeOverlay shapeOverlay) {
        // Ground overlays queue their single image and markers queue every icon. The value from
        // describeContents is what KBitmap.remove receives as the id, and other overlay types
        // queue nothing.
        if(shapeOverlay instanceof KGroundOverlay) {
            KGroundOverlay groundOverlay = (KGroundOverlay)shapeOverlay;

            m_qRemoveBitmapQueue.offer(groundOverlay.getImage().describeContents());
        } else if (shapeOverlay instanceof KMarker) {
            KMarker m = (KMarker)shapeOverlay;
            ArrayList<BitmapDescriptor> l = m.getIcons();
            {
                for(int i=0; i<l.size(); i++) {
                    m_qRemoveBitmapQueue.offer(l.get(i).describeContents());

                }
            }
        }
    }


    /**
     * 地图双击标志位设置
     **/
    public void SetSingleDoubleClick(boolean singleDoubleClick){
        m_singleDoubleClick = singleDoubleClick;
    }

    /**
     * 地图双指点击标志位设置
     **/
    public void SetDoubleFingerClick(boolean doubleFingerClick){
        m_doubleFingerClick = doubleFingerClick;
    }

    /**
     * 地图双指触摸标志位设置
     **/
    public void SetDoubleFingerScaling(boolean doubleFingerScaling){
        m_doubleFingerScaling = doubleFingerScaling;
    }

    /**
     * 长按操作枚举值设置
     **/
    public void SetZoomLongPressHandler(int longPressZoom) {
        m_iZoomLongPressHandler = longPressZoom;
    }

    public void SetRotateType(int iRotateType) {
        m_iRotateType = iRotateType;
    }

    public int GetRotateType() {
        return m_iRotateType;
    }

    /**
     * 是否有待处理的地图操作
     **/
    public boolean CheckMapOperate() {
        // Covers only gesture work and map type changes. Camera queues, overlays and location are
        // not checked.
        return m_bPhysicMove || !m_qMovePoints.isEmpty() || !m_qZoomOperates.isEmpty() || !m_qRotateOperates.isEmpty()
                || !m_qMapTypeOperates.isEmpty();
    }


    /**
     * 设置当前位置
     **/
    public void setLocation(Location loc) {

        // Clearing before offering keeps only the newest location, even though the capacity is 20.
        m_qLocation.clear();
        m_qLocation.offer(loc);
    }

    public void SetMovePoint(final int x, final int y) {
        // The point is dropped if 100 are already waiting.
        m_qMovePoints.offer(new Point(x, y));
    }

    public void SetZoomOprate(int operate, float param) {
        ZoomOperate zo = new ZoomOperate(operate, param);
        m_qZoomOperates.offer(zo);
    }

    public void SetZoomOprate(int operate) {
        ZoomOperate zo = new ZoomOperate(operate, 0.0f);
        m_qZoomOperates.offer(zo);

    }

    public void SetRotateOprate(int center) {
        // The value is applied by RotateMap as an absolute rotate angle.
        m_qRotateOperates.offer(center);
    }


    public void SetCameraRotateQueue(KCameraPosition cameraPosition) {
        m_qCameraBearingQueue.clear();
        m_qCameraBearingQueue.offer(cameraPosition);
    }

    public void SetCameraMoveQueue(KCameraPosition cameraPosition) {
        m_qCameraMoveQueue.clear();
        m_qCameraMoveQueue.offer(cameraPosition);
    }

    public void SetCameraTiltQueue(KCameraPosition cameraPosition) {
        m_qCameraTiltQueue.clear();
        m_qCameraTiltQueue.offer(cameraPosition);
    }

    public void SetCameraZoomQueue(KCameraPosition cameraPosition) {
        m_qCameraZoomQueue.clear();
        m_qCameraZoomQueue.offer(cameraPosition);
    }

    public void ClearMovePoint() {
        m_qMovePoints.clear();
    }

    public void ClearZoomList() {
        m_qZoomOperates.clear();
    }

    public void ClearRotateList() {
        m_qRotateOperates.clear();
    }
    /**
     * 地图移动操作函数
     * 获取最新的地图移动位置
     * @param  x,y  触屏操作的当前点坐标
     **/
    public void SimplifyMovePoint(int x, int y) {
        if (m_qMovePoints.isEmpty()) {
            return;
        }

        int offSetX = 0;
        int offSetY = 0;

        while (!m_qMovePoints.isEmpty()) {
            Point point = m_qMovePoints.poll();
            if(point == null)
                break;
            offSetX = offSetX + point.x - x;
            offSetY = offSetY + point.y - y;
        }

        m_qMovePoints.offer(new Point(x + offSetX, y + offSetY));
    }

    /**
     * 检查并设置当前位置
     *
     */
    private void CheckLocation() {
        // Applies at most one location per frame, and setLocation keeps only the newest one.
        if (!m_qLocation.isEmpty()) {
            Location loc = m_qLocation.poll();
            if(loc == null)
                return;
            MapCore.SetLocation(loc);

        }
    }

    /***
     * 地图移动操作函数
     */
    private void MoveMap() {
        // One point per frame; any remaining points move the map on later frames.
        if (!m_qMovePoints.isEmpty()) {
            Point point = m_qMovePoints.poll();
            if(point == null)
                return;
            MapCore.MoveToScreenPt(point.x, point.y, false);
            mOperatorType = 1;

        }
    }

    /**
     * 地图级别变化操作函数
     * 循环处理缩放队列，根据缩放比例实现变换
     */
    private void ZoomMap() {
        // Each operation sets the scale value to the current value times fParam, truncated to int.
        // For example, 1000 × 1.5 gives 1500, and 1000 × 0.5 gives 500.
        if(m_iZoomLongPressHandler == 3006
                || m_iZoomLongPressHandler == 3007){
            ZoomOperate zo = new ZoomOperate(m_iZoomLongPressHandler, 0);
            m_qZoomOperates.offer(zo);
        }

        if (!m_qZoomOperates.isEmpty()) {
            while (!m_qZoomOperates.isEmpty()) {
                ZoomOperate zo = m_qZoomOperates.poll();
                KInt iRef = new KInt(0);
                MapCore.GetMapScaleValue(iRef);

                //修改级别
                int  value = iRef.IntVal();
                MapCore.SetMapScaleValue((int)(value * zo.fParam), false);
                mOperatorType = 2;

            }
        }
    }

    void  SetMapPitchingAngle () {
        /**取队列中最后的值设置地图俯仰角**/
        if(!pitchingQueue.isEmpty()){
            // The loop runs at least once, so the last queued angle always replaces this 0.
            float pitchingAngle = 0;
            while (!pitchingQueue.isEmpty()){
                pitchingAngle = pitchingQueue.poll();//队列出列，获取数列首元素的值
            }
            MapCore.SetConfiguration(MapCore.NE_MapParam_Object.NE_Map_PitchAngle,pitchingAngle);
        }
    }

    /**
     * 地图旋转操作函数
     */
    private void RotateMap() {
        // The angle replaces the rotation outright, unlike rotationEnque, which adds a delta.
        if (!m_qRotateOperates.isEmpty()) {
            int angle = 0;
            while (!m_qRotateOperates.isEmpty()) {
                angle = m_qRotateOperates.poll();//队列出列，获取数列首元素的值
                m_qRotateOperates.clear();
            }
            MapCore.SetConfiguration(MapCore.NE_MapParam_Object.NE_Map_RotateAngle, angle);
        }
    }

    /**
     * A null center is allowed. checkSetMapRotateCenter then only clears the flag, and
     * onSurfaceChanged falls back to half the view size without calling MapCore.
     */
    public void setMapRotateCenter(PointF center) {
        m_rotate_center_changed = true;
        m_rotate_center = center;
    }

    public void checkSetMapRotateCenter() {
        if(m_rotate_center_changed) {
            if(m_rotate_center != null) {
                // For example, 0.5 × 720 gives 360 and 0.5 × 1080 gives 540.
                m_center_point.x = (int) (m_rotate_center.x * viewContext.getViewport().x);
                m_center_point.y = (int) (m_rotate_center.y * viewContext.getViewport().y);
                MapCore.setMapRotateCenter(m_center_point.x, m_center_point.y, 0);
            }
            m_rotate_center_changed = false;
        }
    }

    private void SignelDoubleClick() {
        if (m_singleDoubleClick) {
            // Zooms in while keeping the tapped point at the same screen position.
            MapCore.ZoomInAndKeepingScreenRelativePosition((int) event.getX(), (int) event.getY(), true);
            m_singleDoubleClick = false;
        }
    }

    /**
     * Zooms in around the two-finger midpoint. The height is top minus bottom because
     * onSurfaceChanged builds the rect with top set to the height and bottom set to 0.
     */
    private void DoubleFingerClick() {
        if (m_doubleFingerClick) {

            KRect rect = new KRect();
            MapCore.GetMapViewport(rect);
            int mMapViewLeft = (int) rect.iLeft;
            int mMapViewRight = (int) rect.iRight;
            int mMapViewTop = (int) rect.iTop;
            int mMapViewBottom = (int) rect.iBottom;
            int mMapViewWidth = mMapViewRight - mMapViewLeft;
            int mMapViewHeight = mMapViewTop - mMapViewBottom;

            float ponitOffsetX = mDoubleFingleMidX - mMapViewWidth / 2f;
            float pointOffsetY = mDoubleFingleMidY - mMapViewHeight / 2f;

            // This reduces to offset plus width / 2, which is the midpoint again; width / 2 is
            // integer division. For example, with width 720 and midX 500, the offset is 140 and
            // trueX is 500. With width 721, the offset is 139.5 and trueX is 499.5, cast to 499.
            float trueX = ponitOffsetX * 2.0f - ponitOffsetX + mMapViewWidth / 2;
            float trueY = pointOffsetY * 2.0f - pointOffsetY + mMapViewHeight / 2;

            MapCore.ZoomInAndKeepingScreenRelativePosition((int) trueX, (int) trueY, false);
            m_doubleFingerClick = false;
        }
    }

    private void DoubleFingerScaling() {
        if (m_doubleFingerScaling) {
            KInt iRef = new KInt(0);
            MapCore.GetMapScaleValue(iRef);
            int value = iRef.IntVal();
            // The cast truncates: with a value of 1000 and a rate of 1.5, the result is 666.
            int iCurValue = (int) (value / mDoubleFingleScalingRate);
            Log.i("scale", "setScale" + iCurValue);
            MapCore.SetMapScaleValue(iCurValue, false);
            m_doubleFingerScaling = false;
        }
    }

    /**
     * 设置地图主题和定位显示模式
     */
    private void setMapType() {
        // Applies at most one theme and one location mode per frame; the single-slot queues hold
        // only the newest of each.
        if (!m_qMapTypeOperates.isEmpty()) {
            int iThemeMode = m_qMapTypeOperates.poll();
            MapCore.SetConfiguration(MapCore.NE_MapParam_Object.NE_Map_Theme, iThemeMode);
        }

        if (!m_qLocTypeOperates.isEmpty()) {
            int iLocationMode = m_qLocTypeOperates.poll();
            MapCore.SetConfiguration(MapCore.NE_MapParam_Object.NE_Map_LocType, iLocationMode);
        }
    }

    /**
     * 设置地图类型
     */
    public void mapTypeQueue (int mapType) {
        m_qMapTypeOperates.clear();
        m_qMapTypeOperates.offer(mapType);
    }

    /**
     * 设置地图的显示
     */
    public void locTypeQueue(int locType) {
        m_qLocTypeOperates.clear();
        m_qLocTypeOperates.offer(locType);
    }

    /**
     * 设置快速刷新
     */
    public void setFastRefresh(boolean b) {
        // Both branches store b, so the flag simply takes the new value.
        if(m_b_fast_refresh && !b) {
            m_b_fast_refresh = b;
        } else {
            m_b_fast_refresh = b;
        }


    }

    public boolean isFastRefresh() {

        return m_b_fast_refresh;
    }

    /**
     * 清除地图文字
     *
     * */
    public void clearMapText(long timer, boolean bForce) {
        // A forced call always schedules a clear. Otherwise the call is accepted only if timer is
        // more than 10000 past the last accepted value. For example, if the last value was 5000, a
        // call at 12000 is ignored, and a call at 16000 is accepted and becomes the new last
        // value.
        Log.i("","clearMapText() 1 timer:" + timer);

        if (bForce) {
            m_l_clear_map_text_timer = timer;
            m_b_clear_map_text = true;
        } else {
            if (timer - m_l_clear_map_text_timer > 10000) {
                m_l_clear_map_text_timer = timer;
                m_b_clear_map_text = true;
            }
        }



    }
    public void setTimerRefresh(boolean b) {
        // One-shot: the next frame refreshes without fast refresh and then clears this flag.
        m_b_timer_refresh = b;
    }

    /**
     * 设置刷新类型
     *
     * */
    public void setRefreshDebugMask(int mask) {
        // Stored here and passed to MapCore.refresh on every frame.
        m_refresh_debug_mask = mask;
    }

    /**调试刷新**/
    public int getRefreshDebugMask() {
        return m_refresh_debug_mask;
    }


    //进入新的地图渲染
     @Override
    public void onDrawFrame(GL10 gl) {


        // The whole update and native refresh run under the viewContext lock. Gestures come first,
        // then camera, location, theme, overlays and switches. updateCamera runs after the gesture
        // methods, so a camera value for the same parameter is written last.
        synchronized (this.viewContext) {


            checkSetMapRotateCenter();

            //地图移动
            MoveMap();
            //地图缩放
            ZoomMap();
            //地图旋转
            RotateMap();
            //地图俯仰
            SetMapPitchingAngle();
            //地图双击
            SignelDoubleClick();
            //地图双指击
            DoubleFingerClick();
            //地图双指触摸
            DoubleFingerScaling();
            //更新相机
            updateCamera();
            //检查位置设置
            CheckLocation();
            //设置地图主题等
            setMapType();
            //重要！！！刷新载入地图元素
            synchronized (map.m_OverlayProcSync)
            {
                processOverlay();
            }
            proSetMapParam();

            // The hook runs after all queued work has reached MapCore and before the refresh.
            mDrawTemplet.beforeMapRefresh(mOperatorType);

            if(m_b_clear_map_text)
            {
                MapCore.clearMapText();
                m_b_clear_map_text =false;
            }

            // A timer refresh overrides m_b_fast_refresh for exactly one frame.
            if(m_b_timer_refresh) {
                MapCore.SetFastRefreshMap(false);
                m_b_timer_refresh= false;

            } else {
                MapCore.SetFastRefreshMap(m_b_fast_refresh);
            }

            //设置低内存状态
            if(m_set_low_memory) {
                MapCore.setLowMemory(m_enable_low_memory);
                m_set_low_memory = false;
            }

            //Refresh map
            MapCore.refresh(m_refresh_debug_mask);

            // Reads the map state back after the refresh, so viewContext sees the values that
            // include this frame's changes.
            updateMapParams();

        }

        // These hooks run after the viewContext lock has been released.
        mDrawTemplet.afterMapRefresh(mOperatorType);

        mDrawTemplet.refreshShaderView(gl);


    }

    //使用资源进入新的渲染
    @Override
    public void onSurfaceChanged(GL10 gl, int width, int height) {

        // Stores the new size in viewContext, KProjection and v_width/v_height, sets the native
        // viewport and recomputes the rotate center. It then notifies the map's handler.
        Log.i("onConfiguration", "onSurfaceChanged:width" + width + ",height:" + height);



        int m_addedWidth = 0;
        // m_addedWidth is 0, so tempWidth equals width.
        float tempWidth = width + m_addedWidth;
        float tempHeight = height;
        viewContext.getViewport().x = tempWidth;
        viewContext.getViewport().y = tempHeight;
        KProjection.getInstance().setSize(new PointF(viewContext.getViewport().x, viewContext.getViewport().y));//视图的宽度和高度

        this.v_width = width;
        this.v_height = height;

        KRect rc = new KRect();
        // Top is the height and bottom is 0; DoubleFingerClick depends on this when it computes
        // the height as top minus bottom.
        rc.iTop = height;
        rc.iLeft = 0;
        rc.iRight = width;
        rc.iBottom = 0;



        // The last argument is true when the surface is wider than it is tall.
        MapCore.setMapViewport(rc,KMapView.getDeviceWidth(),KMapView.getDeviceHeight(),KMapView.getDPIx(),KMapView.getDPIy(),width > height);

        if(m_rotate_center != null) {
            m_center_point.x =(int)(m_rotate_center.x * tempWidth);
            m_center_point.y =(int) (m_rotate_center.y * tempHeight);
            MapCore.setMapRotateCenter(m_center_point.x, m_center_point.y, 0);
        } else {
            m_center_point.x = (int) (v_width*0.5);
            m_center_point.y = (int) (v_height*0.5);

        }


        Message updateViewportMsg = new Message();
        updateViewportMsg.what = KMap.MAP_SURFACE_CHANGE;
        // Notifies the map's handler on its own thread that the viewport changed, using message
        // MAP_SURFACE_CHANGE.
        map.mHandler.sendMessage(updateViewportMsg);
    }

    /**
     * Calls KMapInitializer.isIntialized and discards its result, then initializes the native
     * renderer on the GL thread.
     */
    @Override
    public void onSurfaceCreated(GL10 gl, EGLConfig config) {
        // Initialize
        KMapInitializer.isIntialized();


       MapCore.InitializeRender();

    }
    /**
     * Readings from the previous PrintMemInfo call, used to compute the deltas.
     */
    private long m_lLastNativeMemory=0;
    private long m_lLastDalvikMemory=0;
    void PrintMemInfo() {
        Debug.MemoryInfo  mi = new Debug.MemoryInfo();
        Debug.getMemoryInfo(mi);
        long nativeMem = Debug.getNativeHeapAllocatedSize();
        long dalvikMem = Runtime.getRuntime().totalMemory();
        long   dalvikMax = Runtime.getRuntime().maxMemory();



        long nativeDelta = nativeMem - m_lLastNativeMemory;
        long dalvikDelta = dalvikMem - m_lLastDalvikMemory;
        m_lLastNativeMemory = nativeMem;
        m_lLastDalvikMemory = dalvikMem;

        // Shifting right by 10 turns bytes into KB; for example, 2097152 >> 10 is 2048. The deltas
        // are logged in bytes.
        Log.d("mem", String.format("Memory Native (%dK), Dalvik (%dK / %dK), DELTA Native / Dalvik  = %d / %d, "
                , nativeMem >> 10, dalvikMem >> 10, dalvikMax >> 10, nativeDelta, dalvikDelta));

        KGEOCOORD geocoord = new KGEOCOORD();
        Log.d("mem", String.format("Large Memory (%d, %d)", geocoord.lLatitude, geocoord.lLongitude));

    }


    /**
     * Static, so every renderer fills and passes this same object.
     */
    private static final MapParams curMapParams = new MapParams();
    /**
     * Fills the map params from MapCore: the center converted from its long form, the level, the
     * rotation, a style id built from the theme and text size, and the pitch. The translation is
     * carried over from viewContext's current params.
     */
    private void updateMapParams() {
        KGEOCOORD kgc = new KGEOCOORD();
        MapCore.GetMapCenter(kgc);

        KLatLng latlng = new KLatLng(MapTool.longToDouble(kgc.lLatitude),MapTool.longToDouble(kgc.lLongitude));
        curMapParams.setLatlon(latlng);
        curMapParams.setTranslation(viewContext.getMapParams().getTranslation());
        KFloat mapScaleLevel = new KFloat(0.f);
        MapCore.GetMapScaleLevel(mapScaleLevel);
        curMapParams.setLevel(mapScaleLevel.FloatVal());
        KFloat mapRotate = new KFloat(0.f);
        MapCore.GetConfiguration(MapCore.NE_MapParam_Object.NE_Map_RotateAngle.value() ,mapRotate);
        curMapParams.setRotation(mapRotate.FloatVal());
        KFloat mapTheme = new KFloat(0.f);
        MapCore.GetConfiguration(MapCore.NE_MapParam_Object.NE_Map_Theme.value() ,mapTheme);
        KFloat mapTextSize = new KFloat(0.f);
        MapCore.GetConfiguration(MapCore.NE_MapParam_Object.NE_Map_TextSize.value() ,mapTextSize);
        String styleId = MapTool.styleIntToString((int)mapTheme.FloatVal(),(int)mapTextSize.FloatVal());
        curMapParams.setStyleId(styleId);
        KFloat mapPitchAngle = new KFloat(0.f);
        MapCore.GetConfiguration(MapCore.NE_MapParam_Object.NE_Map_PitchAngle.value() ,mapPitchAngle);
        curMapParams.setPitch(mapPitchAngle.FloatVal());
        viewContext.setMapParams(curMapParams);
    }

    public void clearOverlayReq() {
        // Runs the overlay queues at once on the caller's thread. It does not take
        // m_OverlayProcSync itself, so the caller must hold it, as processOverlay requires.
        processOverlay();
    }

    public void clearCameraReq() {
        // Drops pending camera and gesture work. The values in updateRequst remain, but they are
        // not applied until the next cameraEnque raises the flag again. Location, map type and
        // overlay queues are left as they are.
        bNeedUpdatePosition = false;
        m_qCameraBearingQueue.clear();
        m_qCameraMoveQueue.clear();
        m_qCameraTiltQueue.clear();
        m_qCameraZoomQueue.clear();
        m_qMovePoints.clear();
        pitchingQueue.clear();
        m_qZoomOperates.clear();
        m_qRotateOperates.clear();
    }

    public void setMapSwitchEnque(MapCore.MP_ENUM_SWITCH id, boolean enable) {
        // The queue is unbounded, and proSetMapParam applies every pair in order on the next
        // frame.
        m_qMapSwitch.offer(new Pair<MapCore.MP_ENUM_SWITCH, Boolean>(id,enable));
    }

    /**
     * Applies all queued switches, then the newest text z-index if one is waiting.
     */
    public void proSetMapParam() {
        while (!m_qMapSwitch.isEmpty()) {
            Pair<MapCore.MP_ENUM_SWITCH, Boolean> p = m_qMapSwitch.poll();
            MapCore.SetMapSwitch(p.first, p.second);
        }
        if(!m_qMapTextZIndex.isEmpty()) {
            Float f = m_qMapTextZIndex.poll();
            if(f != null) {
                MapCore.SetMapTextZIndex(f);
            }
        }
    }

    public void clearTileCache(int id) {
        m_qClearTileCache.offer(id);
    }

    public void setMapTextZIndex(float zIndex) {
        m_qMapTextZIndex.clear();
        m_qMapTextZIndex.offer(zIndex);
    }

    public void setInfowindow(KMap.InfoView infoview, KMarker subtitude) {
        synchronized (m_infowindowSync) {
            m_infoview = infoview;
            m_infoViewSubtitude = (MapOverLayShapeMarker)KShapeOverlayFactory.createShapeOverlay(subtitude);
        }

    }

    public void onDestroy() {
        // Stops the memory timer only; rendering itself is not affected.
        if(m_checkMemoryTimer != null)
        {
            m_checkMemoryTimer.cancel();
            m_checkMemoryTimer = null;
        }
    }



    /**
     * One queued zoom step. ZoomMap multiplies the scale value by fParam, and iOperate carries the
     * operation code.
     */
    public static class ZoomOperate {
        public int iOperate;

        public float fParam;

        public ZoomOperate(int operate, float param) {
            iOperate = operate;
            fParam = param;
        }
    }
}
