/*
 * Turns Android touch callbacks into map actions: single-finger drags move the renderer's move
 * point, two-finger moves are sampled into a touch list and classified as zoom, rotate, pan or
 * tilt, and taps, long presses, double taps and flings become map callbacks or animated camera
 * updates. handleDown and handle2PointerDown must run first, because they reset the baselines
 * (finger positions, distance, angle, map rotation) that later move events compare against. While
 * fingers move, a 250 ms timer posts feed messages to a Handler, which requests a timed redraw on
 * every fourth tick; pointer-up stops the timer. An animating flag, set by animate and cleared by
 * the camera callback, keeps flings and refresh messages out of running animations.
 */
package com.obnofen.internal.driver.gesture;

import android.annotation.SuppressLint;
import android.graphics.Point;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.MotionEvent;

import com.obnofen.internal.driver.base.GlobalSettings;
import com.obnofen.internal.driver.base.MapTool;
import com.obnofen.internal.driver.view.MapGLSurfaceView;
import com.obnofen.internal.driver.view.MapRenderer;
import com.obnofen.internal.driver.view.ViewContext;
import com.obnofen.internal.mapcore.KFloat;
import com.obnofen.internal.mapcore.KGEOCOORD;
import com.obnofen.internal.mapcore.KInt;
import com.obnofen.internal.mapcore.KPoint;
import com.obnofen.internal.mapcore.MapCore;
import com.obnofen.internal.maps.KCameraUpdate;
import com.obnofen.internal.maps.KCameraUpdateFactory;
import com.obnofen.internal.maps.KMap;
import com.obnofen.internal.maps.model.KCameraPosition;
import com.obnofen.internal.maps.model.KLatLng;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;
import java.util.Vector;

public class MapGestureManager {

    private static String Tag = "MapGestureManager";
    public static final int GL_REFRESH_MAP = 3003;
    private static final int TOUCH_POINT_COUNT = 2; // 多点触摸的点数定义
    /**
     * The delays below are animation durations in milliseconds, passed to animate().
     */
    private static final int FLING_DELAY = 600;
    private static final int FLING_BEYOND_DELAY = 300; // 地图飞出范围的时候抖动
    private static final int RESTORE_ZERO_DELAY = 300; // 从旋转角恢复到0度角
    private static final int ZOOM_DELAY = 200; // 双击放大/缩小

    /**
     * Operation codes that AnalyseTouchOperate puts in its result vector and that operateMap2
     * switches on.
     */
    private static final int TWO_FINGERS_MUL_ZOOM_IN = 1;
    private static final int TWO_FINGERS_MUL_ZOOM_OUT = 2;
    private static final int TWO_FINGERS_DRAG_MOVE = 3;
    private static final int TWO_FINGERS_MUL_ROTATE = 4;

    /**
     * Handler message codes: FEED is posted by the timer task on each tick and RESET zeroes the
     * tick count; the public GL_REFRESH_MAP goes through the same handler.
     */
    private static final int MSG_TIMER_REFRESH_FEED = 3001;
    private static final int MSG_TIMER_REFRESH_RESET = 3002;

    /**
     * Created once by DoMessageHandler; the no-argument Handler binds to the Looper of the
     * constructing thread, so ticks are counted there, not on the Timer thread.
     */
    protected Handler m_handler = null;

    private KMap m_map;
    private MapRenderer m_render;
    private MapGLSurfaceView m_surface;
    private ViewContext m_context;
    /**
     * True between startTimerRefresh and stopTimerRefresh; feed messages are counted only while it
     * is set.
     */
    private boolean m_b_timer_fresh_map = false;
    /**
     * Set after a quick two-finger tap triggers zoom-out; handleMove ignores drags until
     * handle1PointerUp clears it, so the remaining finger does not pan.
     */
    private boolean m_b_is_zoom_out = false;
    // 双指缩小时，执行一次清空文字就够了
    private boolean m_b_clear_text = false;
    // 双指按下的时间
    private long m_two_point_down_time_bak = 0;
    // 上次双击的时间
    private long m_last_dbl_click_time_bak = 0;
    /**
     * Feed ticks since the last reset; reaching 4 triggers a timed redraw and restarts the count.
     */
    private int m_timer_refresh_count = 0;
    /**
     * Last single-finger position; handleMove pans by the difference from it, not by the gesture
     * detector's distance arguments.
     */
    private float m_mov_x_bak;
    private float m_mov_y_bak;
    private KGEOCOORD m_center_bak;
    /**
     * Finger distance at the last accepted zoom step; operateMap2 divides the current distance by
     * it to get the scaling rate.
     */
    private int m_MulZoomLastDistance = 0;
    /**
     * Finger distance at two-finger down, reset to 0 by handleDown; handleFling treats a positive
     * value as a two-finger gesture and ignores the fling.
     */
    private double m_twoPointDis;
    private double m_twoPointAngle;
    /**
     * Rotation baseline, starting equal to the down angle; AnalyseTouchOperate may re-base it
     * while scaling so that drift is not read as rotation.
     */
    private double m_twoPointAngle_scale;
    private double m_saveAngle;
    /**
     * Rotation sent to the renderer: 360 minus the finger-angle change since the baseline, plus
     * the map rotation read at two-finger down.
     */
    private int m_operateRotateAngle;
    private int m_mapRotateAngle;
    /**
     * Midpoint of the two fingers at two-finger down; CaptureTouchList measures each sample's
     * angle around it.
     */
    private int m_iOX = 0;
    private int m_iOY = 0;
    /**
     * Used by processTraceMove to turn vertical drag into tilt; the constructor copies the
     * surface's current height, and setViewHeight can replace it.
     */
    private int m_ViewHeight = 0;
    private int m_ViewWidth = 0;
    /**
     * Decided once per two-finger gesture; while true every sample goes to tilt and no zoom,
     * rotate or pan is reported.
     */
    private boolean m_bTrackMove = false;
    /**
     * Two entries are appended per sample, finger 0 then finger 1, so the latest pair sits at
     * size-2 and size-1 and the one before at size-4 and size-3; it is cleared on down, on
     * two-finger down and on tap-up.
     */
    private ArrayList<TouchPoint> m_alMulTouchList = new ArrayList<TouchPoint>();
    private boolean m_bProccessFlag = false;
    private boolean m_b_is_animating = false;
    Timer mRefreshMapTimer = null;
    RefreshMapTask mRefreshMapTimerTask = null;
    /**
     * Once rotation or scaling has started it stays on for the gesture; scaling also lowers the
     * rotation threshold.
     */
    private boolean m_b_rotate_start = false;
    private boolean m_b_scale_start = false;
    /**
     * Target move point computed in AnalyseTouchOperate for a two-finger pan and applied in
     * operateMap2.
     */
    private Point m_operatePoint = new Point();
    /**
     * Static, so all managers share it; setCurrentHandler points it at this instance's handler,
     * and the latest call wins.
     */
    static public Handler s_handler;
    /**
     * Baseline midpoint y for tilt; 0 means it is not set yet, and the first processTraceMove call
     * fills it from the previous sample.
     */
    private int m_trace_move_starty_bak = 0;

    /**
     * Must be built on a thread with a Looper, since DoMessageHandler creates a Handler bound to
     * the current thread.
     */
    public MapGestureManager(MapGLSurfaceView surface, ViewContext context, KMap map, MapRenderer render) {
        this.m_surface = surface;
        this.m_context = context;
        this.m_map     = map;
        this.m_render  = render;
        m_ViewHeight = m_surface.getHeight();
        DoMessageHandler();
        m_center_bak = new KGEOCOORD();
    }

    public void handleClick(MotionEvent e) {
        Log.i(Tag, "MGM: handleClick()");
        processClick((int) e.getX(), (int) e.getY());
    }

    /**
     * Render y runs opposite to screen y, so the center's y is flipped against the viewport height
     * before the screen delta is applied; e.g. center (540, 960), viewport height 1920 and a drag
     * of (+30, +20) give SetMovePoint(510, 1920 - 940 = 980).
     */
    public void handleMove(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        if (m_b_is_zoom_out) {
            return;
        }
        Log.i(Tag, "MGM: handleMove()");
        if (!m_context.getMapOptions().getAllGesturesEnabled()) {
            return;
        }

        if (m_context.getMapOptions().getScrollGesturesEnabled()) {
            int mDx = (int) (e2.getX() - m_mov_x_bak);
            int mDy = (int) (e2.getY() - m_mov_y_bak);
            m_render.SetMovePoint(m_render.m_center_point.x - mDx,
                    (int) (m_context.getViewport().y - (m_render.m_center_point.y - mDy)));
            m_render.SimplifyMovePoint(m_render.m_center_point.x,
                    (int) (m_context.getViewport().y - m_render.m_center_point.y));
            m_surface.requestRender();
        }
        m_mov_x_bak = e2.getX();
        m_mov_y_bak = e2.getY();
        // The timer is started only when idle; restarting it on every move would keep resetting
        // the tick count.
        if (!m_b_timer_fresh_map) {
            startTimerRefresh();
        }
    }


    /**
     * Stores the finger midpoint for the renderer, appends one sample, then applies each
     * classified operation; a redraw is requested only if one of them changed the map.
     */
    public void handleMovePoint2(MotionEvent e1, MotionEvent e, float distanceX, float distanceY) {
        Log.i(Tag, "MGM: handleMovePoint2()");
        m_render.mDoubleFingleMidX = (int) (e.getX(0) + e.getX(1)) / 2;
        m_render.mDoubleFingleMidY = (int) (e.getY(0) + e.getY(1)) / 2;

        CaptureTouchList(e);
        Vector<Integer> iOperate = AnalyseTouchOperate();
        boolean b_need_refresh = false;
        if (iOperate != null) {
            for (int i = 0; i < iOperate.size(); i++) {
                if (operateMap2(iOperate.get(i), e)) {
                    b_need_refresh = true;
                }
            }
        }
        if (b_need_refresh) {
            m_surface.requestRender();
        }
        // The timer restarts on every event, with its first tick immediate, so the timed redraw
        // lands about 750 ms after the fingers stop moving.
        startTimerRefresh();
    }

    public void handleLongPress(MotionEvent e) {
        Log.i(Tag, "MGM: handleLongPress()");
        processLongPress((int) e.getX(), (int) e.getY());
    }

    public void handleDoubleClick(MotionEvent e) {
        Log.i(Tag, "MGM: handleDoubleClick()");
        // Double taps within 1000 ms of the last accepted one are dropped; the time is saved only
        // after an animation starts, so rejected taps do not extend the window.
        if (e.getEventTime() - m_last_dbl_click_time_bak < 1000) return;
        KLatLng pos = new KLatLng();
        KCameraUpdate update = KCameraUpdateFactory.zoomIn();
        // Computes the position for the tapped pixel at the zoomed-in level; a result of 1 cancels
        // the zoom.
        if (MapCore.CalcPixelZoom((int) e.getX(), (int) e.getY(), update.targetPosition.zoom, pos) == 1) {
            return;
        }
        update.targetPosition.target.longitude = pos.longitude;
        update.targetPosition.target.latitude = pos.latitude;
        update.m_byUpdateType = 3;
        animate(update, ZOOM_DELAY);
        m_last_dbl_click_time_bak = e.getEventTime();
    }

    /**
     * Starts a new gesture: resets the pan origin, clears the touch list and sets m_twoPointDis to
     * 0 so a one-finger fling is accepted; fast refresh stays on until a pointer-up turns it off.
     */
    public void handleDown(MotionEvent e) {
        Log.i(Tag, "MGM: handleDown() " + e.getPointerCount());
        m_mov_x_bak = e.getX();
        m_mov_y_bak = e.getY();
        MapCore.GetMapCenter(m_center_bak);
        m_mov_x_bak = e.getX();
        m_mov_y_bak = e.getY();
        m_alMulTouchList.clear();
        m_twoPointDis = 0;
        m_render.setFastRefresh(true);
    }

    /**
     * Records the baselines for two-finger analysis; e.g. fingers at (100,100) and (400,500) give
     * a distance of 500 and an atan2 angle of about 53.13 degrees, in the range -180 to 180.
     */
    public void handle2PointerDown(MotionEvent e) {
        Log.i(Tag, "MGM: handle2PointerDown()");
        m_two_point_down_time_bak = e.getEventTime();
        int x0 = (int) e.getX(0);
        int y0 = (int) e.getY(0);
        int x1 = (int) e.getX(1);
        int y1 = (int) e.getY(1);
        int x = x1 - x0;
        int y = y1 - y0;
        m_twoPointDis = (Math.sqrt(x * x + y * y));
        m_twoPointAngle = Math.toDegrees(Math.atan2(y, x));
        m_twoPointAngle_scale = m_twoPointAngle;
        m_b_rotate_start = false;
        m_b_scale_start = false;
        m_trace_move_starty_bak = 0;
        // 单位是度
        KFloat rotateAngle = new KFloat(0);
        MapCore.GetConfiguration(MapCore.NE_MapParam_Object.NE_Map_RotateAngle.value(), rotateAngle);
        m_mapRotateAngle = (int) rotateAngle.FloatVal();

        m_iOX = ((int) e.getX(0) + (int) e.getX(1)) / 2;
        m_iOY = ((int) e.getY(0) + (int) e.getY(1)) / 2;
        m_bProccessFlag = false;
        m_MulZoomLastDistance = GetTwoPointsDistance((int) e.getX(0), (int) e.getY(0), (int) e.getX(1), (int) e.getY(1));
        // The list restarts with this first sample, so AnalyseTouchOperate needs two more move
        // samples (six points) before it reports anything.
        m_alMulTouchList.clear();
        CaptureTouchList(e);
    }

    public void handle2PointerUp(MotionEvent e) {
        if (e.getPointerCount() < TOUCH_POINT_COUNT) {
            return;
        }
        Log.i(Tag, "MGM: handle2PointerUp()");
        stopTimerRefresh();
        // 双指快速点缩小
        if (m_context.getMapOptions().getZoomGesturesEnabled()) {
            long time = e.getEventTime() - m_two_point_down_time_bak;
            // A lift within 100 ms whose finger distance grew by less than 5 px (or shrank) counts
            // as a two-finger tap and zooms out one level instead of continuing the gesture.
            if (time < 100) {
                float x = e.getX(0) - e.getX(1);
                float y = e.getY(0) - e.getY(1);
                double twoPointDis = Math.sqrt(x * x + y * y);
                Log.i("xxx", "hhhhhhhh " + (twoPointDis - m_twoPointDis));
                if (twoPointDis - m_twoPointDis < 5) {
                    // 地图缩小功能
                    Log.i(Tag, "MGM: zoomOut()");
                    KCameraUpdate cameraUpdate = KCameraUpdateFactory.zoomOut();
                    animate(cameraUpdate, ZOOM_DELAY);
                    m_b_is_zoom_out = true;

                    return;
                }
            }
        }
        // 两指变一指时，取代表手指，不再放大/平移了
        int index = 0;
        if (e.getActionIndex() == 0) {
            index = 1;
        }
        m_mov_x_bak = e.getX(index);
        m_mov_y_bak = e.getY(index);

        Log.i(Tag, "MGM: handle2PointerUp() refresh");
        if (m_render.isFastRefresh()) {
            m_render.setFastRefresh(false);
            m_surface.requestRender();
        }
    }

    /**
     * Ends the gesture: stops the timer and snaps the map back to north when it is within 20
     * degrees of 0 or 360; e.g. 345 gives |360-345| = 15 and animates to 0, while 30 leaves the
     * bearing as it is.
     */
    public void handle1PointerUp(MotionEvent e) {
        Log.i(Tag, "MGM: handel1PointerUp()");
        stopTimerRefresh();

        // 地图回正到角度0
        KFloat rotateAngle = new KFloat(0);
        MapCore.GetConfiguration(MapCore.NE_MapParam_Object.NE_Map_RotateAngle.value(), rotateAngle);
        if (rotateAngle.FloatVal() != 0) {
            if (Math.abs(rotateAngle.FloatVal()) < 20 ||
                    Math.abs(360 - rotateAngle.FloatVal()) < 20) {
                KCameraUpdate update = KCameraUpdateFactory.changeBearing(0);
                animate(update, RESTORE_ZERO_DELAY);
            }
        }
        if (m_render.isFastRefresh()) {
            m_render.setFastRefresh(false);
            m_surface.requestRender();
        }

        // 手指抬起时，清除缩小标志位m_b_is_zoom_out，下一次再响应
        m_b_is_zoom_out = false;
    }

    /**
     * Clears the samples so a stale list cannot feed the next two-finger analysis.
     */
    public void handleTapUp(MotionEvent e) {
        Log.i(Tag, "MGM: handleTapUp()");
        m_alMulTouchList.clear();
    }

    /**
     * Returns false while an animation runs, after any two-finger gesture, or when the center is
     * at 0,0; returns true without moving when scrolling is disabled, which consumes the fling.
     */
    public boolean handleFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        if (m_b_is_animating) {
            return false;
        }
        if (m_twoPointDis > 0) {
            return false;
        }
        if (!m_context.getMapOptions().getAllGesturesEnabled() ||
                !m_context.getMapOptions().getScrollGesturesEnabled()) {
            return true;
        }

        int mWidth = m_render.m_center_point.x;
        int mHeigth = (int) (m_context.getViewport().y - m_render.m_center_point.y);
        // The larger of the center x and the flipped center y normalises velocity, so the offset
        // is velocity times the half-size over four times that scale.
        int scale = Math.max(mWidth, mHeigth);
        if (scale == 0) {
            return false;
        }

        m_map.stopAnimation();
        // Only flings faster than 500 px/s on either axis move the map; e.g. center (540, 960),
        // scale 960 and velocities (2000, 1000) give a target point of (258, 1210).
        if (Math.max(Math.abs(velocityX), Math.abs(velocityY)) > 500.0) {
            Log.i(Tag, "MGM: onFling()");
            KPoint point = new KPoint();
            point.iX = mWidth;
            point.iX = (int) (mWidth - velocityX * mWidth / (scale * 4));
            point.iY = (int) (mHeigth + velocityY * mHeigth / (scale * 4));
            // 俯仰角大于0 才会进行二次处理
            KFloat pitchAngle = new KFloat(0);
            MapCore.GetConfiguration(MapCore.NE_MapParam_Object.NE_Map_PitchAngle.value(), pitchAngle);
            int mMapTiltLevel = 0;
            // With pitch above 0, a positive y velocity keeps the quarter offset minus a sixth
            // (1210 - 166.7 gives 1043 in the example), while any other y velocity has the quarter
            // offset added a second time.
            if (pitchAngle.FloatVal() > 0) {
                if (velocityY > 0) {  // 速度v为正
                    mMapTiltLevel = 1;
                }
                if (mMapTiltLevel > 0) {
                    point.iY = (int) (mHeigth + velocityY * mHeigth / (scale * 4));
                    point.iY = (int) (point.iY - velocityY * mHeigth / (scale * 6));
                } else {
                    point.iY = (int) (point.iY + velocityY * mHeigth / (scale * 4));
                }
            }

            KGEOCOORD coord = new KGEOCOORD();
            int ret_code = MapCore.ScreenPointToCoord(point, coord);
            KLatLng pos = new KLatLng();
            pos.latitude = (double) coord.lLatitude / 3.6864E06;
            pos.longitude = (double) coord.lLongitude / 3.6864E06;
            m_render.ClearMovePoint();
            // A return code of 2 from ScreenPointToCoord selects the shorter 300 ms animation; any
            // other code uses 600 ms.
            if (ret_code == 2) {
                KCameraUpdate update = KCameraUpdateFactory.changeLatLng(pos);
                animate(update, FLING_BEYOND_DELAY);
            } else {
                KCameraUpdate update = KCameraUpdateFactory.changeLatLng(pos);
                animate(update, FLING_DELAY);
            }
        }
        return true;
    }

    public void setCurrentHandler() {
        s_handler = m_handler;
    }

    /**
     * Cancels any running timer before making a new one, because a cancelled Timer cannot be
     * rescheduled; ticks come every 250 ms starting immediately.
     */
    void startTimerRefresh() {
        resetTimerRefreshCount();
        m_b_timer_fresh_map = true;
        m_render.setFastRefresh(true);
        if (mRefreshMapTimer != null) {
            mRefreshMapTimer.cancel();
        }
        mRefreshMapTimer = new Timer();
        mRefreshMapTimerTask = new RefreshMapTask();
        mRefreshMapTimer.schedule(mRefreshMapTimerTask, 0, 250);
    }

    /**
     * The reset goes through the handler, so it is queued in order with feed messages instead of
     * racing the Timer thread.
     */
    void resetTimerRefreshCount() {
        Message message = new Message();
        message.what = MSG_TIMER_REFRESH_RESET;
        m_handler.sendMessage(message);
    }

    /**
     * Clearing the flag first makes feed messages already queued do nothing.
     */
    public void stopTimerRefresh() {
        m_b_timer_fresh_map = false;
        resetTimerRefreshCount();
        if (mRefreshMapTimer != null) {
            mRefreshMapTimer.cancel();
            mRefreshMapTimer = null;
        }
    }

    private void resetClearTextFlag() {
        m_b_clear_text = false;
    }

    @SuppressLint("HandlerLeak")
    void DoMessageHandler() {
        Log.d("MapSysJNI", "DoMessageHandler");
        if (m_handler == null) {
            m_handler = new Handler() {
                @Override
                public void handleMessage(Message msg) {
                    switch (msg.what) {
                        case MSG_TIMER_REFRESH_FEED:
                            if (m_b_timer_fresh_map) {
                                m_timer_refresh_count++;
                                if (m_timer_refresh_count >= 4) {
                                    Log.i(Tag, "MGM: timeRefresh()");
                                    m_timer_refresh_count = 0;
                                    // Resetting the clear-text flag lets the next pinch-out clear
                                    // map text again after this timed redraw.
                                    resetClearTextFlag();
                                    m_render.setTimerRefresh(true);
                                    m_surface.requestRender();
                                }
                            }
                            break;
                        case MSG_TIMER_REFRESH_RESET:
                            m_timer_refresh_count = 0;
                            break;

                        case GL_REFRESH_MAP:
                            if (!m_b_is_animating) {
                                m_surface.requestRender();
                                m_map.onRefreshInfoLayer();
                            }
                            break;
                    }
                }
            };
        }
        setCurrentHandler();
    }

    /**
     * The flag is set before the camera starts so flings and refresh messages are held off; both
     * finish and cancel clear it, so an interrupted animation does not leave it stuck.
     */
    void animate(KCameraUpdate cameraUpdate, long duration) {
        m_b_is_animating = true;
        m_surface.requestRender();

        m_map.animateCamera(cameraUpdate, duration, new KMap.CancelableCallback() {
            @Override
            public void onFinish() {
                m_b_is_animating = false;
                m_surface.requestRender();
            }

            @Override
            public void onCancel() {
                m_b_is_animating = false;
                m_surface.requestRender();
            }
        });

    }

    /**
     * Runs on the Timer thread and only posts a message, so all counting and rendering calls
     * happen on the handler's thread.
     */
    private class RefreshMapTask extends TimerTask {
        @Override
        public void run() {
            Message message = new Message();
            message.what = MSG_TIMER_REFRESH_FEED;
            m_handler.sendMessage(message);
        }
    }

    /**
     * Adds vertical two-finger drag to the current pitch: a fifth of the view height equals 90
     * degrees, e.g. height 1000 gives 0.45 degrees per px, so a 100 px downward move adds 45, and
     * the result is clamped to 0..90.
     */
    private void processTraceMove() {
        Log.i(Tag, "MGM: processTraceMove()");
        if (!m_context.getMapOptions().getTiltGesturesEnabled() ||
                !m_context.getMapOptions().getAllGesturesEnabled()) {
            return;
        }

        KFloat rotateAngle = new KFloat(0);
        MapCore.GetConfiguration(MapCore.NE_MapParam_Object.NE_Map_PitchAngle.value(), rotateAngle);
        float currTilt = rotateAngle.FloatVal();
        int iCount = m_alMulTouchList.size();
        // At least two samples are needed; on the first call the baseline comes from the earlier
        // of the last two pairs.
        if (iCount < 4) {
            return;
        }
        int iBarSize = 5; // 屏幕高度等分数
        int iStartIndex = iCount - 2;
        if (m_trace_move_starty_bak == 0) {
            m_trace_move_starty_bak = (m_alMulTouchList.get(iStartIndex - 2).y + m_alMulTouchList.get(iStartIndex - 1).y) / 2;
        }
        int iTempY = (m_alMulTouchList.get(iStartIndex).y + m_alMulTouchList.get(iStartIndex + 1).y) / 2;
        float fOperateStep = m_ViewHeight / (float) iBarSize;
        float fRate = 90.0F / fOperateStep;
        int iDy = iTempY - m_trace_move_starty_bak;
        currTilt += (int) (iDy * fRate);
        if (currTilt < 0) {
            currTilt = 0;
        } else if (currTilt > 90) {
            currTilt = 90;
        }
        KCameraPosition camera = m_map.getCameraPosition();
        camera.tilt = currTilt;
        m_surface.setMapTilt(camera);
        m_surface.requestRender();
        // Moving the baseline to this midpoint makes each call apply only the new drag on top of
        // the pitch just set.
        m_trace_move_starty_bak = iTempY;
    }

    /**
     * Applies one operation from AnalyseTouchOperate and returns whether the map changed, which
     * decides whether the caller redraws.
     */
    private boolean operateMap2(int iOperate, MotionEvent pMotion) {
        boolean ret = false;
        if (!m_context.getMapOptions().getAllGesturesEnabled()) {
            return ret;
        }
        if (iOperate == TWO_FINGERS_MUL_ZOOM_IN || iOperate == TWO_FINGERS_MUL_ZOOM_OUT) {
            KInt scale = new KInt(0);
            MapCore.GetMapScaleValue(scale);
            KCameraPosition camera = m_map.getCameraPosition();
            if (m_context.getMapOptions().getZoomGesturesEnabled()) {
                int dis = GetTwoPointsDistance((int) pMotion.getX(0), (int) pMotion.getY(0),
                        (int) pMotion.getX(1), (int) pMotion.getY(1));
                // Rate against the last accepted distance; e.g. 200 px then 240 px gives 1.2, and
                // a refused step keeps the old distance as the base.
                m_render.mDoubleFingleScalingRate = (float) dis / (float) m_MulZoomLastDistance;
                if ((iOperate == TWO_FINGERS_MUL_ZOOM_IN)
                        && (Math.abs(camera.zoom - MapCore.GetMaxScale()) < 0.001)
                        && (m_render.mDoubleFingleScalingRate > 1.0f)) {
                    Log.i(Tag, "iOperate == OPERATE_MUL_ZOOM_IN 到底了");
                    return false;
                } else if ((iOperate == TWO_FINGERS_MUL_ZOOM_OUT)
                        && (Math.abs(camera.zoom - MapCore.GetMinScale()) < 0.001)
                        && (m_render.mDoubleFingleScalingRate < 1.0f)) {
                    Log.i(Tag, "iOperate == OPERATE_MUL_ZOOM_OUT 到顶了");
                    return false;
                } else {
                    if (iOperate == TWO_FINGERS_MUL_ZOOM_OUT) {
                        // Map text is cleared only once per pinch-out; the timed refresh resets
                        // the flag.
                        if (!m_b_clear_text) {
                            m_render.clearMapText(pMotion.getEventTime(), false);
                            m_b_clear_text = true;
                        }
                    }
                    m_MulZoomLastDistance = dis;
                    m_render.SetDoubleFingerScaling(true);
                    ret = true;
                }
            }
        } else if (iOperate == TWO_FINGERS_MUL_ROTATE) {
            Log.i(Tag, "double rotate:" + m_operateRotateAngle);
            if (m_context.getMapOptions().getRotateGesturesEnabled()) {
                m_render.SetRotateOprate(m_operateRotateAngle);
                ret = true;
            }
        } else if (iOperate == TWO_FINGERS_DRAG_MOVE) {
            if (m_context.getMapOptions().getScrollGesturesEnabled()) {
                Log.i(Tag, "MoveToScreenPt x:" + m_operatePoint.x + ",y:" + m_operatePoint.y);
                m_render.SetMovePoint(m_operatePoint.x, m_operatePoint.y);
                m_render.SimplifyMovePoint(m_render.m_center_point.x,
                        (int) (m_context.getViewport().y - m_render.m_center_point.y));
                ret = true;
            }
        }
        return ret;
    }

    int Square(int x) {
        return (x) * (x);
    }

    /**
     * Appends both fingers as one sample, each with its angle and squared distance to the
     * gesture's start midpoint, unwrapped against the same finger in the previous sample (size-2
     * points back at the moment each is added).
     */
    void CaptureTouchList(MotionEvent e) {
        // TOUCH_POINT_COUNT个点的坐标、距离中心的角度、距离TOUCH_POINT_COUNT个点的距离
        for (int i = 0; i < TOUCH_POINT_COUNT; i++) {
            TouchPoint temp = new TouchPoint((int) e.getX(i), (int) e.getY(i));
            temp.CalAngleDis(m_iOX, m_iOY);
            int size = m_alMulTouchList.size() - TOUCH_POINT_COUNT;
            if (size >= 0) {
                temp.AdjustAngle(m_alMulTouchList.get(size).iCenterAngle);
            }
            if (i == 1) // 点2到点1的距离
            {
                // Both fingers of the pair get the squared distance between them.
                m_alMulTouchList.get(m_alMulTouchList.size() - 1).CalPointDistance(temp);
            }
            m_alMulTouchList.add(temp);
        }
    }

    // 返回为TWO_FINGERS_MUL_ZOOM_IN（放大）、TWO_FINGERS_MUL_ZOOM_OUT（缩小）、TWO_FINGERS_DRAG_MOVE（平移）和TWO_FINGERS_MUL_ROTATE（旋转）
    Vector<Integer> AnalyseTouchOperate() {
        // Reads the last three samples: p1/p2 are fingers 0/1 now, p3/p4 the sample before, p5/p6
        // two samples back; fewer than six points yields null and the caller does nothing.
        if (m_alMulTouchList.size() < TOUCH_POINT_COUNT * 3) {
            return null;
        }
        Vector<Integer> vOperate = new Vector<Integer>(5);

        TouchPoint p1 = m_alMulTouchList.get(m_alMulTouchList.size() - 2);
        TouchPoint p2 = m_alMulTouchList.get(m_alMulTouchList.size() - 1);
        TouchPoint p3 = m_alMulTouchList.get(m_alMulTouchList.size() - 4);
        TouchPoint p4 = m_alMulTouchList.get(m_alMulTouchList.size() - 3);
        TouchPoint p5 = m_alMulTouchList.get(m_alMulTouchList.size() - 6);
        TouchPoint p6 = m_alMulTouchList.get(m_alMulTouchList.size() - 5);

        //缩放判断
        //计算当前距离和角度
        int x = p2.x - p1.x;
        int y = p2.y - p1.y;
        double dis = Math.sqrt(x * x + y * y);
        double angle = Math.toDegrees(Math.atan2(y, x));
        int x4 = p4.x - p3.x;
        int y4 = p4.y - p3.y;
        double angle_prev = Math.toDegrees(Math.atan2(y4, x4));

        // 第一次判断是否为双指上下拖动（倾斜），仅判断一次
        if (!m_bProccessFlag) {
            if (Math.abs(p2.y - p6.y) > 0 && Math.abs(p1.y - p5.y) > 0) {
                m_bProccessFlag = true;
                // 方向相同，竖直方向运动大于水平方向
                // 当前方向 * 上次方向 > 0
                int iTemp = ((p2.y - p6.y) * (p1.y - p5.y) > 0) ? 1 : 0;
                Log.i(Tag, "one: 1-3: " + Math.abs(p1.y - p5.y) + "," + Math.abs(p1.x - p5.x) + " 2-4: "
                        + Math.abs(p2.y - p6.y) + "," + Math.abs(p2.x - p6.x));

                if (iTemp != 0
                        && Math.abs(p1.y - p5.y) > Math.abs(p1.x - p5.x) * 0.6
                        && Math.abs(p2.y - p6.y) > Math.abs(p2.x - p6.x) * 0.6
                        ) {
                    m_bTrackMove = true;
                } else {
                    m_bTrackMove = false;
                }
            }
        }
        if (m_bTrackMove) {
            processTraceMove();
            return vOperate;
        }

        // 旋转判断
        // 缩放开始后降低旋转角度阈值
        int iAngleThreshHold = (m_mapRotateAngle == 0) ? 10 : 5;
        iAngleThreshHold = ( m_b_scale_start ) ? 4 : iAngleThreshHold;
        double angle_cha =  angle - m_twoPointAngle_scale;
        if (Math.abs(angle_cha) > iAngleThreshHold ||  m_b_rotate_start ) {
            m_operateRotateAngle = 360 - (int) (angle - m_twoPointAngle_scale);
            m_operateRotateAngle += m_mapRotateAngle;
            m_b_rotate_start = true;
            if (m_operateRotateAngle == 0) {
                vOperate.add(TWO_FINGERS_MUL_ROTATE);
                m_saveAngle  = m_operateRotateAngle;
            } else {
                Log.i(Tag, "saveAngle2:" + Math.abs(m_saveAngle - m_operateRotateAngle));
                // Rotation is only reported when the angle differs from the last reported one, or
                // when it is 0.
                if (Math.abs(m_saveAngle - m_operateRotateAngle) > 0) {
                    vOperate.add(TWO_FINGERS_MUL_ROTATE);
                    m_saveAngle  = m_operateRotateAngle;
                }
            }

        }

        // 平移判断：两指在x方向（或y方向，取变化较大者）上的移动方向是否一致
        int iProductX = (p2.x - p4.x) * (p1.x - p3.x);
        int iProductY = (p2.y - p4.y) * (p1.y - p3.y);

        boolean b_operate = false;
        // 缩放第一次进入判断标志
        boolean b_start_double_finger_stretch = false;
        boolean b_cput = Math.abs(iProductX) > Math.abs(iProductY);
        if (b_cput) {
            b_operate = iProductX > 0;
        } else {
            b_operate = iProductY > 0;
        }
        b_start_double_finger_stretch = !b_operate;

        float fm_density_dpi = GlobalSettings.getInstance().getDensityDpi();
        // A stretch becomes zoom only once the distance differs from the down distance by more
        // than dpi/20, e.g. 24 px at 480 dpi.
        if ( b_start_double_finger_stretch && (Math.abs( dis - m_twoPointDis) > (fm_density_dpi/ 20) )) {
            m_b_scale_start = true;
            //若还没进入旋转，则矫正角度
            if( !m_b_rotate_start ) {
                // Without rotation under way, an angle drift over 2 degrees re-bases the rotation
                // baseline so scaling does not turn into rotation.
                angle_cha = Math.abs(  m_twoPointAngle_scale - angle );
                if( angle_cha > 2 ) {
                    m_twoPointAngle_scale = angle;
                }
            }
            if ((dis - m_twoPointDis) > 0) {
                vOperate.add(TWO_FINGERS_MUL_ZOOM_IN);
            } else if ((dis - m_twoPointDis) < 0) {
                vOperate.add(TWO_FINGERS_MUL_ZOOM_OUT);
            }
        }

        // Pan also needs the finger angle to change by under 1.5 degrees between the last two
        // samples; the move point is the center shifted by finger 0's motion, with y flipped to
        // render coordinates.
        if (b_operate && Math.abs(angle - angle_prev) < 1.5) {
            m_operatePoint.x = m_render.m_center_point.x - (p1.x - p3.x);
            m_operatePoint.y = (int) (m_context.getViewport().y - (m_render.m_center_point.y
                    - p1.y + p3.y));
            vOperate.add(TWO_FINGERS_DRAG_MOVE);
        }
        return vOperate;
    }


    /**
     * Euclidean distance truncated to whole pixels.
     */
    int GetTwoPointsDistance(int x1, int y1, int x2, int y2) {
        return (int) Math.sqrt(Square(x1 - x2) + Square(y1 - y2));
    }

    private void processClick(int iX, int iY) {
        Point dp = new Point(iX, iY);
        m_map.onMapClick(dp);
    }

    /**
     * Flips the touch y against the viewport height into render coordinates before converting it
     * to a geographic position for the long-click callback.
     */
    private void processLongPress(int iX, int iY) {
        m_render.ClearMovePoint();
        KPoint point = new KPoint();
        point.iX = iX;
        point.iY = (int) (m_context.getViewport().y - iY);
        KGEOCOORD coord = new KGEOCOORD();
        MapCore.ScreenPointToCoord(point, coord);
        KLatLng newLatLng = new KLatLng(MapTool.longToDouble(coord.lLatitude), MapTool.longToDouble(coord.lLongitude));

        m_map.onMapLongClick(newLatLng);

        m_surface.requestRender();
    }

    public int getViewHeight() {
        return m_ViewHeight;
    }

    public void setViewHeight(int m_ViewHeight) {
        this.m_ViewHeight = m_ViewHeight;
    }

    public int getViewWidth() {
        return m_ViewWidth;
    }

    public void setViewWidth(int m_ViewWidth) {
        this.m_ViewWidth = m_ViewWidth;
    }

    /**
     * One finger sample; both distance fields hold squared values, avoiding square roots.
     */
    class TouchPoint {
        public TouchPoint(int xx, int yy) {
            x = xx;
            y = yy;
        }

		public int x;
		public int y;
		public int iCenterAngle;
		public int iCenterDistance;
		public int iPointDistance;

		public void CalAngleDis(int iOX, int iOY) {
			int x = this.x - iOX;
			int y = this.y - iOY;
			// atan2 takes (x, y) here, so the angle is measured from the positive y axis, then
			// converted to whole degrees.
			iCenterAngle = (int) (Math.atan2(x, y) * 180 / 3.14159);
			iCenterDistance = x * x + y * y;
		}

		/**
		 * Unwraps the angle so it stays within 180 degrees of the finger's previous one; e.g.
		 * parent 170 and this -175 differ by 345, so this becomes 185.
		 */
		void AdjustAngle(int dwParentAngle) {
			if (Math.abs(this.iCenterAngle - dwParentAngle) < 180) {
				return;
			} else {
				if (iCenterAngle > dwParentAngle) {
					this.iCenterAngle -= 360;
				} else {
					this.iCenterAngle += 360;
				}
			}

		}

		void CalPointDistance(TouchPoint pPoint) {
			iPointDistance = (this.x - pPoint.x) * (this.x - pPoint.x)
					+ (this.y - pPoint.y) * (this.y - pPoint.y);
			pPoint.iPointDistance = this.iPointDistance;

		}
	}
}
