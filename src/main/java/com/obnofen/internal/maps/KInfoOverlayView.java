/*
 * Handles touches on the map's markers, info windows and shape overlays, and hosts each info view
 * as a child of this frame. dispatchTouchEvent sends every event to onTouchEvent. On a press, that
 * method hit-tests info windows and markers, and separately shapes. If a marker and a shape are
 * both hit, z-index decides, then overlay id. The chosen target is kept in shared fields until the
 * finger lifts; the map then gets a click or drag-end callback, while presses on an info window go
 * to the child views. Layout and refresh calls recompute each info view's position from the map's
 * list.
 */
package com.obnofen.internal.maps;

import android.content.Context;
import android.graphics.Point;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import com.obnofen.internal.driver.view.IRefreshListener;
import com.obnofen.internal.driver.view.ViewContext;
import com.obnofen.internal.mapcore.MapCore;
import com.obnofen.internal.maps.model.KArc;
import com.obnofen.internal.maps.model.KCircle;
import com.obnofen.internal.maps.model.KGroundOverlay;
import com.obnofen.internal.maps.model.KLatLng;
import com.obnofen.internal.maps.model.KMarker;
import com.obnofen.internal.maps.model.KPolygon;
import com.obnofen.internal.maps.model.KPolyline;
import com.obnofen.internal.maps.model.KShapeOverlay;

import java.util.concurrent.CopyOnWriteArrayList;

public class KInfoOverlayView extends FrameLayout implements IRefreshListener {
    private static final String TAG = "InfoOverlayView";
    /**
     * Tolerance for treating a marker's and a shape's z-index as equal when one press hits both.
     */
    private static final float FLOAT_ACCURACY = 0.000001f;
    /**
     * Pixels a press on a draggable shape may travel during its first MARKER_LONG_PRESS_TIME ms
     * before the shape is given up; it is compared squared, so 10 becomes 100.
     */
    private static final int MOVE_GESTURE_BE_INVALID_PIXEL_DIS = 10;
    /**
     * touchInfo is the info view whose window was pressed; touchOverlay is the info view whose
     * marker was pressed. Both are cleared on each ACTION_DOWN.
     */
    private KMap.InfoView touchInfo, touchOverlay;
    /**
     * Shape picked on ACTION_DOWN, kept until ACTION_UP or until the gesture gives it up.
     */
    private KShapeOverlay touchShapeOverlay;
	/**
	 * True once the current press has become a drag, which makes ACTION_UP report a drag end
	 * instead of a click.
	 */
	private boolean bMoveOperate=false;
	/**
	 * Re-entry counter. dispatchTouchEvent sets it to -1 and onTouchEvent raises it to 0, so a
	 * second onTouchEvent call for the same event is told apart from the first. That second call
	 * arrives through super.dispatchTouchEvent when no child consumes the event.
	 */
	private int iDispatchTouchEventCheck=-1;
	/**
	 * Time of the last accepted press, compared in ms with MARKER_LONG_PRESS_TIME.
	 */
	private long downTick=0;
	static final long MARKER_LONG_PRESS_TIME = 500;
    /**
     * Press location, and the last point a shape was moved to; moveShapeOverlay measures each drag
     * step from lastMovePoint.
     */
    private Point downPoint = null;
    private Point lastMovePoint = null;
    private KMap map;
    private ViewContext viewContext;

    public KInfoOverlayView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public KInfoOverlayView(Context context) {
        super(context);
    }

    /**
     * Every touch, layout and refresh method reads map, which only this constructor sets.
     */
    public KInfoOverlayView(Context context, KMap map, ViewContext viewContext) {
	    super(context);
        this.map = map;
        this.viewContext = viewContext;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
	//iterate the infoview list to reposition the infoview
        CopyOnWriteArrayList<KMap.InfoView> infoViews = map.getInfoViews();
        synchronized (infoViews) {
            for (KMap.InfoView iv : infoViews) {
                iv.recalcPos();
            }
        }
    }

    /**
     * Returns true when this view claims the event for a marker, shape or pressed info window.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        CopyOnWriteArrayList<KMap.InfoView> infoViews = map.getInfoViews();
        CopyOnWriteArrayList<KShapeOverlay> shapeOverlays = map.getShapeOverlays();

		//当由childView处理事件时，处理childView产生的弹出窗体的点击事件
        if (iDispatchTouchEventCheck > 0) {
            return false;
        }
        else if (iDispatchTouchEventCheck == 0)
        {
            int action=event.getAction() & MotionEvent.ACTION_MASK;
            switch(action)
            {
                // If no child consumed a press on an info window, lifting the finger counts as a
                // click on that window's marker.
                case MotionEvent.ACTION_UP:
                    synchronized (infoViews) {
                        map.onInfoWindowClick(touchInfo.marker);
                        touchInfo = null;
                    }
                    break;
                default:
                    break;
            }
            return true;
        }

        //update disPatchState
        iDispatchTouchEventCheck++;

        // Both hit tests act only on ACTION_DOWN. For other actions they return false and keep the
        // stored targets, so later events take the else branch below.
        boolean bHitInfo=hitInfoOverlay(event);
        boolean bHitShape=hitShapeOverlay(event);
        // A pressed info window takes precedence: any shape hit is dropped so the press can reach
        // the window's child views.
        if (touchInfo != null) {
            touchShapeOverlay = null;
            bHitShape = false;
        }

        // Only ACTION_DOWN can get here, since both hit tests are false for every other action.
        if (bHitInfo || bHitShape) {
            synchronized (infoViews) {
                // If a marker and a shape are both under the finger, the higher z-index wins;
                // equal z-index within FLOAT_ACCURACY falls to the higher overlay id. E.g. marker
                // 2.0 vs shape 1.0 gives zi 1.0, so the shape is dropped; equal z-index with
                // marker id 5 and shape id 3 also drops the shape.
                if (touchOverlay != null && touchOverlay.marker != null && touchShapeOverlay != null
                ) {
                    float zi = touchOverlay.marker.getZIndex() - touchShapeOverlay.getZIndex();
                    if (zi > FLOAT_ACCURACY || (Math.abs(zi) <= FLOAT_ACCURACY
                            && touchOverlay.marker.getOverlayId() > touchShapeOverlay.getOverlayId())) {
                        touchShapeOverlay = null;
                    }
                    else {
                        touchOverlay = null;
                    }
                }
            }

            // Press time and point start the gesture; lastMovePoint starts at the press point, so
            // the first shape drag step is measured from there.
            downTick=System.currentTimeMillis();
            downPoint = new Point((int) event.getX(), (int) event.getY());
            lastMovePoint = downPoint;
            bMoveOperate=false;
            return true;
        }
        else {
		
            // Follow-up events for a target picked on ACTION_DOWN.
            int action_mask = event.getAction() & MotionEvent.ACTION_MASK;
            switch (action_mask) {
                case MotionEvent.ACTION_MOVE:

                    synchronized (infoViews) {
                        if (touchOverlay != null && touchOverlay.marker != null && touchOverlay.marker.isDraggable()) {

                            // Within the first 500 ms, and before any drag, leaving the marker's
                            // hit rectangle gives up the marker, while staying inside does
                            // nothing. After 500 ms, or once dragging has begun, each move drags
                            // the marker, so a drag needs the finger held on the marker past that
                            // time.
                            if (bMoveOperate == false
                                    && System.currentTimeMillis() - downTick <= MARKER_LONG_PRESS_TIME) {
                                Rect recMarkerHit = new Rect();
                                touchOverlay.getMarkerHitRect(recMarkerHit);
                                if (!recMarkerHit.contains((int) event.getX(), (int) event.getY())) {
                                    touchOverlay = null;
                                    return false;
                                }
                            }
                            else {

                                // The marker is moved before onMarkerDragStart, so the start
                                // callback already sees the first new position.
                                moveInfoView(touchOverlay, event);
                                if (bMoveOperate == false) {
                                    map.onMarkerDragStart(touchOverlay.marker);
                                }

                                bMoveOperate = true;
                                map.onMarkerDrag(touchOverlay.marker);
                            }

                            return true;
                        }
                    }

                    synchronized (shapeOverlays) {
                        if (touchShapeOverlay != null && isShapeOverlayNeedCheckDrag(touchShapeOverlay)) {

                            if (bMoveOperate == false
                                    && System.currentTimeMillis() - downTick <= MARKER_LONG_PRESS_TIME) {
                                // Squared distance from the press point is compared with 10
                                // squared: a move of (6, 8) gives 36 + 64 = 100, which reaches the
                                // limit and gives up the shape.
                                Point numerator = new Point((int) event.getX() - downPoint.x, (int) event.getY() - downPoint.y);
                                int iDenominator = (int) Math.pow((double) MOVE_GESTURE_BE_INVALID_PIXEL_DIS, 2);
                                if (numerator.x * numerator.x + numerator.y * numerator.y >= iDenominator) {
                                    touchShapeOverlay = null;
                                    return false;
                                }
                            }
                            else {

                                // onShapeOverlayDragStart fires before the first move, so it sees
                                // the shape still where it was pressed.
                                if (bMoveOperate == false) {
                                    map.onShapeOverlayDragStart(touchShapeOverlay, new Point((int) event.getX(), (int) event.getY()));
                                }
                                moveShapeOverlay(touchShapeOverlay, event);

                                bMoveOperate = true;
                            }

                            return true;
                        }
                    }

                    break;
                case MotionEvent.ACTION_UP:
                    synchronized (infoViews) {
                        // A lift ends the gesture. upInfoView reports a click or a drag end, then
                        // the target and drag flag are cleared for the next press.
                        if (touchOverlay != null) {
                            upInfoView(touchOverlay, event);
                            touchOverlay = null;
                            bMoveOperate = false;
                            return true;
                        }
                    }

                    synchronized (shapeOverlays) {
                        if (touchShapeOverlay != null) {
                            upShapeOverlay(touchShapeOverlay, event);
                            touchShapeOverlay = null;
                            bMoveOperate = false;
                            return true;
                        }
                    }

                    break;
            }

            // Unclaimed events go to the child views only while an info window is pressed. That
            // call may come back into onTouchEvent with the counter at 0.
            if (touchInfo != null) {
                return super.dispatchTouchEvent(event);
            }
            else {
                return false;
            }
		}
	}

    /**
     * On ACTION_DOWN, clears touchShapeOverlay and picks the first shape in the map's list that is
     * visible, clickable or draggable, and under the finger according to the native core. Other
     * actions return false and keep the current pick.
     */
    private boolean hitShapeOverlay(MotionEvent event) {
        boolean bHit=false;

        int action_mask = event.getAction() & MotionEvent.ACTION_MASK;
        switch (action_mask) {

            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_UP:
                break;

            case MotionEvent.ACTION_DOWN:
                touchShapeOverlay = null;
                {//find overlays
                    CopyOnWriteArrayList<KShapeOverlay> Overlays = map.getShapeOverlays();
                    synchronized (Overlays) {
                        for (final KShapeOverlay shapeOverlay : Overlays) {

                            if (!shapeOverlay.isVisible()) {
                                continue;
                            }
                            if (!isShapeOverlayNeedCheckClick(shapeOverlay) && !isShapeOverlayNeedCheckDrag(shapeOverlay)) {
                                continue;
                            }
                            // MapCore takes y measured from the bottom of the view, hence
                            // viewHeight - y: in an 800 px tall view, a touch at y 200 becomes
                            // 600. The call runs under the map's overlay lock.
                            synchronized (map.m_OverlayProcSync) {
                                if (MapCore.selectOverlay(new Point((int) event.getX(),
                                        (int) (map.getViewHeight() - event.getY())), shapeOverlay.getOverlayId()) == true) {
                                    touchShapeOverlay = shapeOverlay;
                                    bHit= true;
                                    break;
                                }
                            }
                        }
                    }
                }

                break;
        }

        return bHit;
    }

    /**
     * A shape is clickable only when the map has a click listener for its concrete type; any type
     * outside these five returns false.
     */
    private boolean isShapeOverlayNeedCheckClick(KShapeOverlay shapeOverlay) {
        boolean bCheck = false;
        if (shapeOverlay instanceof KArc) {
            if (map.m_mapArcClickListener != null) {
                bCheck = true;
            }
        }
        else if (shapeOverlay instanceof KCircle) {
            if (map.m_mapCircleClickListener != null) {
                bCheck = true;
            }
        }
        else if (shapeOverlay instanceof KGroundOverlay) {
            if (map.m_mapGroundOverlayClickListener != null) {
                bCheck = true;
            }
        }
        else if (shapeOverlay instanceof KPolyline) {
            if (map.m_mapPolylineClickListener != null) {
                bCheck = true;
            }
        }
        else if (shapeOverlay instanceof KPolygon) {
            if (map.m_mapPolygonClickListener != null) {
                bCheck = true;
            }
        }

        return bCheck;
    }

    /**
     * Checks the same five types as the click test, but here each shape's own isDraggable flag
     * decides; any other type is not dragged by this view.
     */
    private boolean isShapeOverlayNeedCheckDrag(KShapeOverlay shapeOverlay) {
        boolean bCheck=false;
        if (shapeOverlay instanceof KArc) {
            KArc arc = (KArc) shapeOverlay;
            if (arc.isDraggable() == true)
            {
                bCheck = true;
            }
        }
        else if (shapeOverlay instanceof KCircle) {
            KCircle circle = (KCircle) shapeOverlay;
            if (circle.isDraggable() == true)
            {
                bCheck = true;
            }
        }
        else if (shapeOverlay instanceof KGroundOverlay) {
            KGroundOverlay groundOverlay = (KGroundOverlay) shapeOverlay;
            if (groundOverlay.isDraggable() == true)
            {
                bCheck = true;
            }
        }
        else if (shapeOverlay instanceof KPolyline) {
            KPolyline polyline = (KPolyline) shapeOverlay;
            if (polyline.isDraggable() == true)
            {
                bCheck = true;
            }
        }
        else if (shapeOverlay instanceof KPolygon) {
            KPolygon polygon = (KPolygon) shapeOverlay;
            if (polygon.isDraggable() == true)
            {
                bCheck = true;
            }
        }

        return bCheck;
    }

    /**
     * On ACTION_DOWN, clears both targets, then looks for a pressed info window and, failing that,
     * a pressed marker. Returns true only for a marker hit. An info window hit sets touchInfo but
     * returns false, so onTouchEvent forwards the press to the child views.
     */
    public boolean hitInfoOverlay(MotionEvent event) {
        boolean bHit=false;
        CopyOnWriteArrayList<KMap.InfoView> infoViews = map.getInfoViews();

        int action_mask = event.getAction() & MotionEvent.ACTION_MASK;
        switch (action_mask) {
            case MotionEvent.ACTION_DOWN:
                boolean findInfoWindow = false;
                touchOverlay = null;
                touchInfo=null;
                synchronized (infoViews) {
                    for (KMap.InfoView iv : infoViews) {
                        //check info Window click events
                        if (iv.infoView != null && iv.infoView.getVisibility() != GONE) {
                            Rect recHit = new Rect();
                            iv.getInfoHitRect(recHit);
                            if (recHit.contains((int) event.getX(), (int) event.getY())) {
                                touchInfo = iv;
                                findInfoWindow = true;
                                bHit = false;
                                break;
                            }
                            break;
                        }
                    }
                    //判断marker的点击事件
                    if (!findInfoWindow) {
                        // A marker is tested only if it is visible and either a marker click
                        // listener exists or the marker is draggable. The marker set by
                        // setInfowindowSubtitude is skipped, and the first hit rectangle holding
                        // the point wins.
                        for (KMap.InfoView iv : infoViews) {
                            if (iv.marker != null && iv.marker.isVisible()) {	//当注册了onMarkerClickListener或者marker可拖动
                                if (map.m_markerClickListener != null || iv.marker.isDraggable()) {
                                    if (m_infowindowSubtitude != null && iv.marker.equals(m_infowindowSubtitude)
                                        ) {
                                        continue;
                                    }
                                    Rect recHit = new Rect();
                                    iv.getMarkerHitRect(recHit);
                                    if (recHit.contains((int) event.getX(), (int) event.getY())) {
                                        touchOverlay = iv;
                                        bHit= true;
                                        break;
                                    }
                                }
                            }
                        }
                    }
                }
                break;
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_UP:
                break;
        }

        return bHit;
    }

    /**
     * Recomputes every info view's position, then requests a redraw directly on the calling
     * thread.
     */
    @Override
    public void onRefresh() {
        CopyOnWriteArrayList<KMap.InfoView> infoViews = map.getInfoViews();
        synchronized (infoViews) {
            for (KMap.InfoView iv : infoViews) {
                iv.recalcPos();
            }
        }
        invalidate();
    }

    /**
     * Every event goes to onTouchEvent first, with the re-entry counter reset; children get it
     * only when onTouchEvent forwards it through super.dispatchTouchEvent.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {

        iDispatchTouchEventCheck = -1;

        boolean bIsHandled = onTouchEvent(ev);

        return bIsHandled;
    }

    /**
     * postInvalidate queues the redraw, which Android allows from threads other than the UI
     * thread.
     */
    @Override
    public void onPostRefresh() {
        postInvalidate();
    }

    /**
     * 最新点击的infowindow所关联的marker,其它的都隐藏
     */

    public void onInfowindowRefresh(KMap.InfoView iv) {
        if(iv==null) return;
        CopyOnWriteArrayList<KMap.InfoView> infoViews = map.getInfoViews();
        synchronized(infoViews){
            for(KMap.InfoView infoView:infoViews){
                // Markers are matched by id, and every other marker whose window is shown is told
                // to hide it, leaving only iv's window visible.
                if(!iv.marker.getId().equals(infoView.marker.getId())){
                    if(infoView.marker.isInfoWindowShown()){
                        infoView.marker.hideInfoWindow();
                    }
                }
            }
        }
    }
    
    /**
     * Places the marker at the map position under the finger, converting the screen point through
     * the current projection.
     */
    public void moveInfoView(KMap.InfoView iv, MotionEvent event) {
        Point pt = new Point((int) event.getX(), (int) event.getY());
        KLatLng latLng = map.getProjection().fromScreenLocation(pt);
        iv.marker.setPosition(latLng);
    }

    /**
     * Ends a marker gesture. With no drag it is a click; after a drag, the marker is first moved
     * to the lift point so onMarkerDragEnd sees the final position.
     */
    public void upInfoView(KMap.InfoView iv, MotionEvent event) {

        if (bMoveOperate == false) {
            map.onMarkerClick(iv.marker);
        }
        else {
            moveInfoView(iv, event);
            map.onMarkerDragEnd(iv.marker);
        }
    }

    /**
     * Shape version of upInfoView; both callbacks also receive the lift point in screen pixels.
     */
    private void upShapeOverlay(KShapeOverlay shapeOverlay, MotionEvent event) {
        Point pt = new Point((int) event.getX(), (int) event.getY());
        if (bMoveOperate == false) {
            map.onShapeOverlayClick(shapeOverlay, pt);
        }
        else {
            moveShapeOverlay(shapeOverlay, event);
            map.onShapeOverlayDragEnd(shapeOverlay, pt);
        }
    }

    /**
     * Shifts the shape by the map distance between lastMovePoint and the current point. Steps
     * under 2 px on both axes are skipped without updating lastMovePoint, so they add up: from
     * (100,100), a move to (101,101) is ignored, and a later (103,100) moves the shape by the
     * whole 3 px.
     */
    private void moveShapeOverlay(KShapeOverlay shapeOverlay, MotionEvent event) {

        Point pt=new Point((int)event.getX(),(int)event.getY());
        if (Math.abs(pt.x - lastMovePoint.x) < 2 && Math.abs(pt.y - lastMovePoint.y) < 2) {
            return;
        }
        KLatLng preLatLng = map.getProjection().fromScreenLocation(lastMovePoint);
        KLatLng curLatLng = map.getProjection().fromScreenLocation(pt);
        // The offset is a latitude and longitude difference, not pixels, so it is passed unchanged
        // to whichever shape type's move is called below.
        KLatLng deltaLatLng = new KLatLng(
                curLatLng.latitude - preLatLng.latitude,
                curLatLng.longitude - preLatLng.longitude);

        if (shapeOverlay instanceof KArc) {
            KArc arc = (KArc) shapeOverlay;
            arc.move(deltaLatLng);
        }
        else if (shapeOverlay instanceof KCircle) {
            KCircle circle = (KCircle) shapeOverlay;
            circle.move(deltaLatLng);
        }
        else if (shapeOverlay instanceof KGroundOverlay) {
            KGroundOverlay groundOverlay = (KGroundOverlay) shapeOverlay;
            groundOverlay.move(deltaLatLng);
        }
        else if (shapeOverlay instanceof KPolyline) {
            KPolyline polyline = (KPolyline) shapeOverlay;
            polyline.move(deltaLatLng);
        }
        else if (shapeOverlay instanceof KPolygon) {
            KPolygon polygon = (KPolygon) shapeOverlay;
            polygon.move(deltaLatLng);
        }

        lastMovePoint = pt;
        // Reports the drag with touchShapeOverlay, which is the shape passed in whenever this is
        // called from onTouchEvent or upShapeOverlay.
        map.onShapeOverlayDrag(touchShapeOverlay, pt);
    }

    /**
     * Rebuilds the children in the map's list order; FrameLayout draws later children on top, so
     * this sets the info views' stacking.
     */
    public void reSort() {
        this.removeAllViews();
        addAllInfoView();
    }

    /**
     * Android's addView rejects a child that already has a parent, which reSort avoids by removing
     * all views first.
     */
    public void addAllInfoView() {
        CopyOnWriteArrayList<KMap.InfoView> infoViews = map.getInfoViews();
        synchronized (infoViews) {
            for (int i = 0; i < infoViews.size(); i++) {
                addView(infoViews.get(i));
            }
        }
    }

    /**
     * Marker left out of marker hit testing in hitInfoOverlay; null turns the exclusion off.
     */
    private KMarker m_infowindowSubtitude;
    public void setInfowindowSubtitude(KMarker marker) {
        this.m_infowindowSubtitude = marker;
    }
}
