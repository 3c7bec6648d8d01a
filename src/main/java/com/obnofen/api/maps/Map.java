/*
 * Wraps an internal KMap as the public map object and translates between internal and public
 * types. Each listener setter stores a public listener and registers an adapter on KMap. The
 * adapter converts internal events (KLatLng, KPoi, KCameraPosition and the K-prefixed overlays)
 * into public values before calling the listener. Each add method builds an internal overlay from
 * public options, creates the matching public object by reflection, links the two, registers the
 * pair with KOverlayManager and records the public object in one shared list, which the removal
 * callback and clear() also use. The remaining getters and setters forward straight to KMap.
 */
package com.obnofen.api.maps;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;

import com.obnofen.api.maps.model.Arc;
import com.obnofen.api.maps.model.ArcOptions;
import com.obnofen.api.maps.model.CameraPosition;
import com.obnofen.api.maps.model.Circle;
import com.obnofen.api.maps.model.CircleOptions;
import com.obnofen.api.maps.model.GroundOverlay;
import com.obnofen.api.maps.model.GroundOverlayOptions;
import com.obnofen.api.maps.model.LatLng;
import com.obnofen.api.maps.model.Marker;
import com.obnofen.api.maps.model.MarkerOptions;
import com.obnofen.api.maps.model.MyTrafficStyle;
import com.obnofen.api.maps.model.NavigateArrow;
import com.obnofen.api.maps.model.NavigateArrowOptions;
import com.obnofen.api.maps.model.Poi;
import com.obnofen.api.maps.model.Polygon;
import com.obnofen.api.maps.model.PolygonOptions;
import com.obnofen.api.maps.model.Polyline;
import com.obnofen.api.maps.model.PolylineOptions;
import com.obnofen.api.maps.model.TileOverlay;
import com.obnofen.api.maps.model.TileOverlayOptions;
import com.obnofen.internal.driver.base.DataOperator;
import com.obnofen.internal.maps.KMap;
import com.obnofen.internal.maps.model.KArc;
import com.obnofen.internal.maps.model.KArcOptions;
import com.obnofen.internal.maps.model.KCameraPosition;
import com.obnofen.internal.maps.model.KCircle;
import com.obnofen.internal.maps.model.KCircleOptions;
import com.obnofen.internal.maps.model.KGroundOverlay;
import com.obnofen.internal.maps.model.KGroundOverlayOptions;
import com.obnofen.internal.maps.model.KLatLng;
import com.obnofen.internal.maps.model.KMarker;
import com.obnofen.internal.maps.model.KMarkerOptions;
import com.obnofen.internal.maps.model.KNavigateArrow;
import com.obnofen.internal.maps.model.KNavigateArrowOptions;
import com.obnofen.internal.maps.model.KOverlayManager;
import com.obnofen.internal.maps.model.KPoi;
import com.obnofen.internal.maps.model.KPolygon;
import com.obnofen.internal.maps.model.KPolygonOptions;
import com.obnofen.internal.maps.model.KPolyline;
import com.obnofen.internal.maps.model.KPolylineOptions;
import com.obnofen.internal.maps.model.KTileOverlay;
import com.obnofen.internal.maps.model.KTileOverlayOptions;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.List;

/**
 * Both constructors are package-private, so code outside com.obnofen.api.maps cannot create a Map
 * and obtains one from inside the package. Most methods call mKMap without testing it, so they
 * rely on the instance having been built from a non-null KMap.
 */
public class Map {


    /** 标准地图 */
    public static final int MAP_TYPE_NORMAL = 0;
    /**
     * The six type codes run from 0 to 5. setMapType hands them to KMap unchanged, and setTileUrl
     * takes one of them as its type argument.
     */
    public static final int MAP_TYPE_NIGHT = 1;
    public static final int MAP_TYPE_SATELLITE = 2;
    public static final int MAP_TYPE_NAVI =3;
    public static final int MAP_TYPE_BUS =4;
    public static final int MAP_TYPE_RP =5;

    /**
     * Internal map that every call is delegated to. It stays null after the no-argument
     * constructor, or when the other constructor receives null, and setOnMapLoadedListener is the
     * only method that tests for that.
     */
    private KMap mKMap;
    /**
     * Wrapped once in the constructor around the KMap's own UiSettings and returned as is by
     * getUiSettings, so all callers share one wrapper. It is null whenever mKMap is null.
     */
    private UiSettings mUiSettings;
    /**
     * Built the same way around the KMap projection and returned by getProjection. It is also null
     * whenever mKMap is null.
     */
    private Projection mProjection;
    private CancelableCallback mCancelableCallback;
    /**
     * Each listener field from here down is the one an adapter reads when an event arrives. The
     * setter stores the field before registering the adapter, and every adapter except the
     * map-property one checks the field again before forwarding, so a field that has become null
     * turns events into no-ops.
     */
    private OnMapLoadedListener mOnMapLoadedListener;
    private OnMapPropUpdateListener mOnMapPropUpdateListener;
    private OnMapTouchListener mOnMapTouchListener;
    private OnMapClickListener mOnMapClickListener;
    private OnMapLongClickListener mOnMapLongClickListener;
    private OnPOIClickListener mOnPOIClickListener;
    private OnArcClickListener mOnArcClickListener;
    private OnArcDragListener mOnArcDragListener;
    private OnCircleClickListener mOnCircleClickListener;
    private OnCircleDragListener mOnCircleDragListener;
    private OnPolylineClickListener mOnPolylineClickListener;
    private OnPolylineDragListener mOnPolylineDragListener;
    private OnPolygonClickListener mOnPolygonClickListener;
    private OnPolygonDragListener mOnPolygonDragListener;
    private OnGroundOverlayClickListener mOnGroundOverlayClickListener;
    private OnGroundOverlayDragListener mOnGroundOverlayDragListener;
    private OnMarkerClickListener mOnMarkerClickListener;
    private OnMarkerDragListener mOnMarkerDragListener;
    private InfoWindowAdapter mInfoWindowAdapter;
    private OnInfoWindowClickListener mOnInfoWindowClickListener;
    private OnCameraChangeListener mOnCameraChangeListener;

    /**
     * Holds the public overlay objects made by the add methods (Arc, Circle, Polyline, Polygon,
     * GroundOverlay, Marker, NavigateArrow, TileOverlay) in creation order. They are held as
     * Object, so clear() has to choose each remove() by instanceof. Entries leave the list through
     * mOnOverlayListener or clear().
     */
    private ArrayList<Object> overlays = new ArrayList<>();

    /**
     * Leaves mKMap, mUiSettings and mProjection null and overlays empty.
     */
    Map() {

    }

    /**
     * A null map leaves all three delegates null instead of throwing. A non-null map also fixes
     * the UiSettings and Projection wrappers for the lifetime of this object.
     */
    Map(KMap map) {
        if (map != null) {
            this.mKMap = map;
            mUiSettings = new UiSettings(map.getUiSettings());
            mProjection = new Projection(map.getProjection());
        }
    }

    /**
     * Passed to KOverlayManager with every overlay registered by the add methods. When the manager
     * reports a removal through onRemove, the public object is also dropped from overlays, so
     * clear() will not reach it a second time.
     */
    private KOverlayManager.OnOverlayListener mOnOverlayListener = new KOverlayManager.OnOverlayListener() {
        @Override
        public void onRemove(Object object) {
            if (object != null) {
                // ArrayList.remove(Object) deletes only the first element equal to the argument
                // and does nothing if none matches. An object that was never added therefore
                // leaves the list unchanged.
                overlays.remove(object);
            }
        }
    };

    /**
     * 地图加载回调监听<br>
     * <strong>注意：</strong>回调方法会在UI线程执行，不能执行耗时任务<br>
     * @param listener {@link OnMapLoadedListener}
     */
    public void setOnMapLoadedListener(final OnMapLoadedListener listener) {
        // Stored before registering, because the adapter reads this field, not the parameter, when
        // the map reports.
        this.mOnMapLoadedListener = listener;
        if(listener !=null){
            if (mKMap == null){
                // With no KMap there is nothing to register on. Failure is reported at once, on
                // the calling thread, before this method returns, and onMapLoaded is never called
                // in that case.
                listener.onMapLoadFailure();
            }else{
                // The adapter re-reads mOnMapLoadedListener on each event. Both the loaded and the
                // failure outcome therefore go to the listener stored most recently, and nothing
                // is forwarded once the field is null.
                mKMap.setOnMapLoadedListener(new KMap.OnMapLoadedListener() {
                    @Override
                    public void onMapLoaded() {
                        if(mOnMapLoadedListener !=null){
                            mOnMapLoadedListener.onMapLoaded();
                        }
                    }

                    @Override
                    public void onMapLoadFailure() {
                        if(mOnMapLoadedListener !=null){
                            mOnMapLoadedListener.onMapLoadFailure();
                        }
                    }
                });
            }
        }else{
            // Passing null detaches the adapter from the KMap after the field has been cleared.
            mKMap.setOnMapLoadedListener(null);
        }
    }

    /**
     * 地图属性更新回调<br>
     * <strong>注意：</strong>回调方法会在UI线程执行，不能执行耗时任务<br>
     * @param listener {@link OnMapPropUpdateListener}
     */
    public void setOnMapPropUpdateListener(final OnMapPropUpdateListener listener) {
        this.mOnMapPropUpdateListener = listener;
        if(listener !=null){
            // The version string from KMap is forwarded unchanged to the stored listener.
            mKMap.setOnMapPropUpdateListener(new KMap.OnMapPropUpdateListener() {

                @Override
                public void onMapVersionUpdate(String version) {
                    mOnMapPropUpdateListener.onMapVersionUpdate(version);
                }
            });
        }else{
            mKMap.setOnMapPropUpdateListener(null);
        }
    }

    /**
     * 地图触摸回调<br>
     * <strong>注意：</strong>回调方法会在UI线程执行，不能执行耗时任务<br>
     * @param listener {@link OnMapTouchListener}
     */
    public void setOnMapTouchListener(OnMapTouchListener listener) {
        mOnMapTouchListener = listener;
        if(listener !=null){
            // The MotionEvent is handed on as the same object with its screen coordinates
            // untouched. Touches get no geographic conversion, unlike clicks.
            mKMap.setOnMapTouchListener(new KMap.OnMapTouchListener() {
                @Override
                public void onTouch(MotionEvent motionEvent) {
                    if(mOnMapTouchListener !=null){
                        mOnMapTouchListener.onTouch(motionEvent);
                    }
                }
            });
        }else{
            mKMap.setOnMapTouchListener(null);
        }
    }


    /**
     * 地图点击回调<br>
     * <strong>注意：</strong>回调方法会在UI线程执行，不能执行耗时任务<br>
     * @param listener {@link OnMapClickListener}
     */
    public void setOnMapClickListener(OnMapClickListener listener) {
        mOnMapClickListener = listener;
        // Tests the field just assigned, which equals the parameter at this point. A null listener
        // takes the else branch and detaches the adapter.
        if(mOnMapClickListener !=null){
            mKMap.setOnMapClickListener(new KMap.OnMapClickListener() {
                @Override
                public void onMapClick(KLatLng kLatLng) {
                    if(mOnMapClickListener !=null){
                        // KLatLng.toLatLng does the conversion for map clicks. The overlay
                        // adapters below instead build a LatLng from the latitude and longitude
                        // fields.
                        mOnMapClickListener.onMapClick(kLatLng.toLatLng());
                    }
                }
            });
        }else{
            mKMap.setOnMapClickListener(null);
        }
    }

    /**
     * 地图长按回调<br>
     * <strong>注意：</strong>回调方法会在UI线程执行，不能执行耗时任务<br>
     * @param listener {@link OnMapLongClickListener}
     */
    public void setOnMapLongClickListener(OnMapLongClickListener listener) {
        mOnMapLongClickListener = listener;
        if(mOnMapLongClickListener !=null){
            mKMap.setOnMapLongClickListener(new KMap.OnMapLongClickListener() {
                @Override
                public void onMapLongClick(KLatLng kLatLng) {
                    if(mOnMapLongClickListener !=null){
                        // A long press is converted the same way as a click. The field check turns
                        // the event into a no-op if the field has become null.
                        mOnMapLongClickListener.onMapLongClick(kLatLng.toLatLng());
                    }
                }
            });
        }else{
            mKMap.setOnMapLongClickListener(null);
        }
    }

    /**
     * POI点击回调，用户点击地图上poi点时，地图API返回点击的poi信息<br>
     * <strong>注意：</strong>回调方法会在UI线程执行，不能执行耗时任务<br>
     * @param listener {@link OnPOIClickListener}
     */
    public void setOnPOIClickListener(OnPOIClickListener listener) {
        this.mOnPOIClickListener = listener;
        if(mOnPOIClickListener !=null){
            mKMap.setOnPOIClickListener(new KMap.OnPOIClickListener() {
                @Override
                public void onPOIClick(KPoi poi) {
                    if(mOnPOIClickListener !=null){
                        // The internal point of interest is turned into the public Poi with toPoi
                        // on every event before the listener sees it.
                        mOnPOIClickListener.onPOIClick(poi.toPoi());
                    }
                }
            });
        }else{
            mKMap.setOnPOIClickListener(null);
        }
    }

    /**
     * 弧线图层点击触发事件<br>
     * <strong>注意：</strong>回调方法会在UI线程执行，不能执行耗时任务<br>
     * @param listener  {@link OnArcClickListener}
     */
    public void setOnArcClickListener(OnArcClickListener listener) {
        this.mOnArcClickListener = listener;
        if(listener !=null){
            mKMap.setOnArcClickListener(new KMap.OnArcClickListener() {
                @Override
                public void onArcClick(KArc kArc, KLatLng kLatLng) {
                    // The event is dropped unless the arc, its public parent and the position are
                    // all present. addArc sets the parent, so an arc that never received one
                    // produces no callback.
                    if(mOnArcClickListener !=null&&kArc!=null && kArc.getParent()!=null && kLatLng !=null){
                        // The listener receives the public Arc linked by addArc rather than the
                        // internal KArc, together with a new LatLng copied from the two coordinate
                        // fields.
                        mOnArcClickListener.onArcClick(kArc.getParent(), new LatLng(kLatLng.latitude,kLatLng.longitude));
                    }
                }
            });
        }else{
            mKMap.setOnArcClickListener(null);
        }
    }

    /**
     * 弧线图层拖拽监听<br>
     * <strong>注意：</strong>回调方法会在UI线程执行，不能执行耗时任务<br>
     * @param listener  {@link OnArcDragListener}
     */
    public void setOnArcDragListener(OnArcDragListener listener) {
        this.mOnArcDragListener = listener;
        if(listener !=null){
            // One adapter handles all three drag phases. Each phase applies the same four-part
            // null guard as the click adapter and forwards to the public method of the same name.
            mKMap.setOnArcDragListener(new KMap.OnArcDragListener() {
                @Override
                public void onArcDragStart(KArc kArc, KLatLng kLatLng) {
                    if(mOnArcDragListener !=null&&kArc!=null && kArc.getParent()!=null && kLatLng !=null){
                        mOnArcDragListener.onArcDragStart(kArc.getParent(), new LatLng(kLatLng.latitude,kLatLng.longitude));
                    }
                }

                @Override
                public void onArcDragEnd(KArc kArc, KLatLng kLatLng) {
                    if(mOnArcDragListener !=null&&kArc!=null && kArc.getParent()!=null && kLatLng !=null){
                        mOnArcDragListener.onArcDragEnd(kArc.getParent(), new LatLng(kLatLng.latitude,kLatLng.longitude));
                    }
                }

                @Override
                public void onArcDrag(KArc kArc, KLatLng kLatLng) {
                    if(mOnArcDragListener !=null&&kArc!=null && kArc.getParent()!=null && kLatLng !=null){
                        mOnArcDragListener.onArcDrag(kArc.getParent(), new LatLng(kLatLng.latitude,kLatLng.longitude));
                    }
                }
            });
        }else{
            mKMap.setOnArcDragListener(null);
        }
    }

    /**
     * 圆形图层点击触发事件<br>
     * <strong>注意：</strong>回调方法会在UI线程执行，不能执行耗时任务<br>
     * @param listener  {@link OnCircleClickListener}
     */
    public void setOnCircleClickListener(OnCircleClickListener listener) {
        this.mOnCircleClickListener = listener;
        if(listener !=null){
            // Follows the arc pattern: the listener receives the public Circle that addCircle set
            // as parent.
            mKMap.setOnCircleClickListener(new KMap.OnCircleClickListener() {
                @Override
                public void onCircleClick(KCircle kCircle, KLatLng kLatLng) {
                    if(mOnCircleClickListener !=null&&kCircle!=null && kCircle.getParent()!=null && kLatLng !=null){
                        mOnCircleClickListener.onCircleClick(kCircle.getParent(), new LatLng(kLatLng.latitude,kLatLng.longitude));
                    }
                }
            });
        }else{
            mKMap.setOnCircleClickListener(null);
        }
    }

    /**
     * 圆形图层拖拽监听<br>
     * <strong>注意：</strong>回调方法会在UI线程执行，不能执行耗时任务<br>
     * @param listener  {@link com.obnofen.api.maps.Map.OnCircleDragListener}
     */
    public void setOnCircleDragListener(OnCircleDragListener listener) {
        this.mOnCircleDragListener = listener;
        if(listener !=null){
            // Start, end and in-progress drag events each map one-to-one onto the public methods.
            // Events that lack the circle, its parent or the position are dropped.
            mKMap.setOnCircleDragListener(new KMap.OnCircleDragListener() {
                @Override
                public void onCircleDragStart(KCircle kCircle, KLatLng kLatLng) {
                    if(mOnCircleDragListener !=null&&kCircle!=null && kCircle.getParent()!=null && kLatLng !=null){
                        mOnCircleDragListener.onCircleDragStart(kCircle.getParent(), new LatLng(kLatLng.latitude,kLatLng.longitude) );
                    }
                }

                @Override
                public void onCircleDragEnd(KCircle kCircle, KLatLng kLatLng) {
                    if(mOnCircleDragListener !=null&&kCircle!=null && kCircle.getParent()!=null && kLatLng !=null){
                        mOnCircleDragListener.onCircleDragEnd(kCircle.getParent(), new LatLng(kLatLng.latitude,kLatLng.longitude));
                    }
                }

                @Override
                public void onCircleDrag(KCircle kCircle, KLatLng kLatLng) {
                    if(mOnCircleDragListener !=null&&kCircle!=null && kCircle.getParent()!=null && kLatLng !=null){
                        mOnCircleDragListener.onCircleDrag(kCircle.getParent(), new LatLng(kLatLng.latitude,kLatLng.longitude));
                    }
                }
            });
        }else{
            mKMap.setOnCircleDragListener(null);
        }
    }

    /**
     * 折线图层点击触发事件<br>
     * <strong>注意：</strong>回调方法会在UI线程执行，不能执行耗时任务<br>
     * @param listener  {@link OnPolylineClickListener}
     */
    public void setOnPolylineClickListener(OnPolylineClickListener listener) {
        this.mOnPolylineClickListener = listener;
        if(listener !=null){
            // Forwards the public Polyline that addPolyline attached as parent, together with the
            // clicked position.
            mKMap.setOnPolylineClickListener(new KMap.OnPolylineClickListener() {
                @Override
                public void onPolylineClick(KPolyline kPolyLine, KLatLng kLatLng) {
                    if(mOnPolylineClickListener !=null&&kPolyLine!=null && kPolyLine.getParent()!=null && kLatLng !=null){
                        mOnPolylineClickListener.onPolylineClick(kPolyLine.getParent(), new LatLng(kLatLng.latitude,kLatLng.longitude) );
                    }
                }
            });
        }else{
            mKMap.setOnPolylineClickListener(null);
        }
    }

    /**
     * 折线图层点拖拽监听<br>
     * <strong>注意：</strong>回调方法会在UI线程执行，不能执行耗时任务<br>
     * @param listener  {@link OnPolylineDragListener}
     */
    public void setOnPolylineDragListener(OnPolylineDragListener listener) {
        this.mOnPolylineDragListener = listener;
        if(listener !=null){
            // KMap's interface lists end, drag and start in that order. Each callback goes to the
            // public method of the same name, so the order written here has no effect on delivery.
            mKMap.setOnPolylineDragListener(new KMap.OnPolylineDragListener() {
                @Override
                public void onPolylineDragEnd(KPolyline kPolyLine, KLatLng kLatLng) {
                    if(mOnPolylineDragListener !=null&&kPolyLine!=null && kPolyLine.getParent()!=null && kLatLng !=null){
                        mOnPolylineDragListener.onPolylineDragEnd(kPolyLine.getParent(), new LatLng(kLatLng.latitude,kLatLng.longitude));
                    }
                }

                @Override
                public void onPolylineDrag(KPolyline kPolyLine, KLatLng kLatLng) {
                    if(mOnPolylineDragListener !=null&&kPolyLine!=null && kPolyLine.getParent()!=null && kLatLng !=null){
                        mOnPolylineDragListener.onPolylineDrag(kPolyLine.getParent(), new LatLng(kLatLng.latitude,kLatLng.longitude));
                    }
                }

                @Override
                public void onPolylineDragStart(KPolyline kPolyLine, KLatLng kLatLng) {
                    if(mOnPolylineDragListener !=null&&kPolyLine!=null && kPolyLine.getParent()!=null && kLatLng !=null){
                        mOnPolylineDragListener.onPolylineDragStart(kPolyLine.getParent(), new LatLng(kLatLng.latitude,kLatLng.longitude));
                    }
                }
            });
        }else{
            mKMap.setOnPolylineDragListener(null);
        }
    }

    /**
     * 多边形图层点击触发事件<br>
     * <strong>注意：</strong>回调方法会在UI线程执行，不能执行耗时任务<br>
     * @param listener  {@link OnPolygonClickListener}
     */
    public void setOnPolygonClickListener(OnPolygonClickListener listener) {
        this.mOnPolygonClickListener = listener;
        if(listener !=null){
            // Forwards the Polygon linked by addPolygon. A click on a polygon with no parent is
            // ignored.
            mKMap.setOnPolygonClickListener(new KMap.OnPolygonClickListener() {

                @Override
                public void onPolygonClick(KPolygon kPolygon, KLatLng kLatLng) {
                    if ( mOnPolygonClickListener != null&&kPolygon!=null && kPolygon.getParent()!=null&&kLatLng!=null){
                        mOnPolygonClickListener.onPolygonClick(kPolygon.getParent(), new LatLng(kLatLng.latitude,kLatLng.longitude));
                    }
                }
            });
        }else{
            mKMap.setOnPolygonClickListener(null);
        }
    }


    /**
     * 多边形图层拖拽监听，拖拽多边形顶点监听<br>
     * <strong>注意：</strong>回调方法会在UI线程执行，不能执行耗时任务<br>
     * @param listener {@link OnPolygonDragListener}
     */
    public void setOnPolygonDragListener(OnPolygonDragListener listener) {
        this.mOnPolygonDragListener = listener;
        if(listener !=null){
            // Each of the three phases is forwarded with the public Polygon and a fresh LatLng,
            // after the same null guard as the polygon click.
            mKMap.setOnPolygonDragListener(new KMap.OnPolygonDragListener() {
                @Override
                public void onPolygonDragStart(KPolygon kPolygon, KLatLng kLatLng) {
                    if ( mOnPolygonDragListener != null&&kPolygon!=null && kPolygon.getParent()!=null&&kLatLng!=null){
                        mOnPolygonDragListener.onPolygonDragStart(kPolygon.getParent(), new LatLng(kLatLng.latitude,kLatLng.longitude));
                    }
                }

                @Override
                public void onPolygonDragEnd(KPolygon kPolygon, KLatLng kLatLng) {
                    if ( mOnPolygonDragListener != null&&kPolygon!=null && kPolygon.getParent()!=null&&kLatLng!=null){
                        mOnPolygonDragListener.onPolygonDragEnd(kPolygon.getParent(), new LatLng(kLatLng.latitude,kLatLng.longitude));
                    }
                }

                @Override
                public void onPolygonDrag(KPolygon kPolygon, KLatLng kLatLng) {
                    if ( mOnPolygonDragListener != null&&kPolygon!=null && kPolygon.getParent()!=null&&kLatLng!=null){
                        mOnPolygonDragListener.onPolygonDrag(kPolygon.getParent(), new LatLng(kLatLng.latitude,kLatLng.longitude));
                    }
                }
            });
        }else{
            mKMap.setOnPolygonDragListener(null);
        }
    }

    /**
     * 面图层点击事件<br>
     * <strong>注意：</strong>回调方法会在UI线程执行，不能执行耗时任务<br>
     * @param listener {@link OnGroundOverlayClickListener}
     */
    public void setOnGroundOverlayClickListener(OnGroundOverlayClickListener listener) {
        this.mOnGroundOverlayClickListener = listener;
        if(listener !=null){
            // Forwards the GroundOverlay linked by addGroundOverlay with the click position.
            mKMap.setOnGroundOverlayClickListener(new KMap.OnGroundOverlayClickListener() {
                @Override
                public void onGroundOverlayClick(KGroundOverlay kGroundOverlay, KLatLng kLatLng) {
                    if(mOnGroundOverlayClickListener !=null && kGroundOverlay!=null && kGroundOverlay.getParent()!=null && kLatLng !=null){
                        mOnGroundOverlayClickListener.onGroundOverlayClick(kGroundOverlay.getParent(),new LatLng(kLatLng.latitude,kLatLng.longitude));
                    }
                }
            });
        }else{
            mKMap.setOnGroundOverlayClickListener(null);
        }
    }

    /**
     * 面图层点拖拽监听<br>
     * <strong>注意：</strong>回调方法会在UI线程执行，不能执行耗时任务<br>
     * @param listener {@link OnGroundOverlayDragListener}
     */
    public void setOnGroundOverlayDragListener(OnGroundOverlayDragListener listener) {
        this.mOnGroundOverlayDragListener = listener;
        if(listener !=null){
            // Start, end and in-progress drags of a ground overlay are forwarded separately, each
            // behind its own null guard.
            mKMap.setOnGroundOverlayDragListener(new KMap.OnGroundOverlayDragListener() {
                @Override
                public void onGroundOverlayDragStart(KGroundOverlay kGroundOverlay, KLatLng kLatLng) {
                    if(mOnGroundOverlayDragListener !=null&&kGroundOverlay!=null && kGroundOverlay.getParent()!=null && kLatLng !=null){
                        mOnGroundOverlayDragListener.onGroundOverlayDragStart(kGroundOverlay.getParent(), new LatLng(kLatLng.latitude,kLatLng.longitude));
                    }
                }

                @Override
                public void onGroundOverlayDragEnd(KGroundOverlay kGroundOverlay, KLatLng kLatLng) {
                    if(mOnGroundOverlayDragListener !=null&&kGroundOverlay!=null && kGroundOverlay.getParent()!=null && kLatLng !=null){
                        mOnGroundOverlayDragListener.onGroundOverlayDragEnd(kGroundOverlay.getParent(), new LatLng(kLatLng.latitude,kLatLng.longitude));
                    }
                }

                @Override
                public void onGroundOverlayDrag(KGroundOverlay kGroundOverlay, KLatLng kLatLng) {
                    if(mOnGroundOverlayDragListener !=null&&kGroundOverlay!=null && kGroundOverlay.getParent()!=null && kLatLng !=null){
                        mOnGroundOverlayDragListener.onGroundOverlayDrag(kGroundOverlay.getParent(), new LatLng(kLatLng.latitude,kLatLng.longitude));
                    }
                }
            });
        }else{
            mKMap.setOnGroundOverlayDragListener(null);
        }
    }

    /**
     * 标注点击事件<br>
     * <strong>注意：</strong>回调方法会在UI线程执行，不能执行耗时任务<br>
     * @param listener {@link OnMarkerClickListener}
     */
    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        this.mOnMarkerClickListener = listener;
        if(listener !=null){
            mKMap.setOnMarkerClickListener(new KMap.OnMarkerClickListener() {
                @Override
                public boolean onMarkerClick(KMarker kMarker) {
                    // Only the internal marker is checked here, not its parent. The overlay
                    // adapters above also require a non-null parent.
                    if(mOnMarkerClickListener !=null&&kMarker!=null){
                        // Returns what the user listener's onMarkerClick returns; false lets the
                        // underlying map apply its own click handling.
                        return mOnMarkerClickListener.onMarkerClick(kMarker.getParent());
                    }
                    // Reached when the field has become null or no marker came with the event.
                    return false;
                }
            });
        }else{
            mKMap.setOnMarkerClickListener(null);
        }
    }

    /**
     * 标注拖拽事件<br>
     * <strong>注意：</strong>回调方法会在UI线程执行，不能执行耗时任务<br>
     * @param listener {@link OnMarkerDragListener}
     */
    public void setOnMarkerDragListener(OnMarkerDragListener listener) {
        this.mOnMarkerDragListener = listener;
        if(listener!=null){
            // KMap names this registration setOnMapMarkerDragListener. The three drag phases reach
            // the listener with the public Marker that addMarker set as parent, after checking
            // that the internal marker exists.
            mKMap.setOnMapMarkerDragListener(new KMap.OnMarkerDragListener() {
                @Override
                public void onMarkerDrag(KMarker kMarker) {
                    if(mOnMarkerDragListener !=null&&kMarker!=null){
                        mOnMarkerDragListener.onMarkerDrag(kMarker.getParent());
                    }
                }

                @Override
                public void onMarkerDragEnd(KMarker kMarker) {
                    if(mOnMarkerDragListener !=null&&kMarker!=null){
                        mOnMarkerDragListener.onMarkerDragEnd(kMarker.getParent());
                    }
                }

                @Override
                public void onMarkerDragStart(KMarker kMarker) {
                    if(mOnMarkerDragListener !=null&&kMarker!=null){
                        mOnMarkerDragListener.onMarkerDragStart(kMarker.getParent());
                    }
                }
            });
        }else{
            mKMap.setOnMapMarkerDragListener(null);
        }
    }

    /**
     * 设置Marker弹出气泡的自定义视图回调<br>
     * <strong>注意：</strong>回调方法会在UI线程执行，不能执行耗时任务<br>
     * @param mInfoWindowAdapter {@link InfoWindowAdapter}
     */
    public void setInfoWindowAdapter(final InfoWindowAdapter mInfoWindowAdapter) {
        // The parameter has the same name as the field, so this assignment needs this. For the
        // same reason, the adapter below must use Map.this to reach the field rather than the
        // captured parameter.
        this.mInfoWindowAdapter = mInfoWindowAdapter;
        if(mInfoWindowAdapter !=null){
            mKMap.setInfoWindowAdapter(new KMap.InfoWindowAdapter() {
                @Override
                public View getInfoContents(KMarker kMarker) {
                    // Content views are never supplied because this always returns null. Only the
                    // whole-window view from getInfoWindow can customise the bubble.
                    return null;
                }

                @Override
                public View getInfoWindow(KMarker kMarker) {
                    // Map.this reads the current field rather than the parameter. With no adapter
                    // or no marker, null is returned and KMap gets no custom view.
                    if(Map.this.mInfoWindowAdapter !=null&&kMarker!=null){
                        return Map.this.mInfoWindowAdapter.getInfoWindow(kMarker.getParent());
                    }
                    return null;
                }
            });
        }else{
            mKMap.setInfoWindowAdapter(null);
        }
    }

    /**
     * 响应标注点击后弹出气泡（InfoWindow）点击<br>
     * <strong>注意：</strong>回调方法会在UI线程执行，不能执行耗时任务<br>
     * @param listener {@link OnInfoWindowClickListener}
     */
    public void setOnInfoWindowClickListener(OnInfoWindowClickListener listener) {
        this.mOnInfoWindowClickListener = listener;
        if(listener !=null){
            mKMap.setOnInfoWindowClickListener(new KMap.OnInfoWindowClickListener() {
                @Override
                public void onInfoWindowClick(KMarker kMarker) {
                    // Forwards the public Marker whose info window was clicked.
                    if(mOnInfoWindowClickListener !=null&&kMarker!=null){
                        mOnInfoWindowClickListener.onInfoWindowClick(kMarker.getParent());
                    }
                }
            });
        }else{
            mKMap.setOnInfoWindowClickListener(null);
        }
    }

    /**
     * 地图镜头（可视区域）发生改变时的回调接口<br>
     * <strong>注意：</strong>回调方法会在UI线程执行，不能执行耗时任务<br>
     * @param onCameraChangeListener {@link OnCameraChangeListener}
     */
    public void setOnCameraChangeListener(OnCameraChangeListener onCameraChangeListener) {
        this.mOnCameraChangeListener = onCameraChangeListener;
        if(onCameraChangeListener !=null){
            // The in-progress and the finished camera change both pass through this single adapter
            // and reach the listener as public CameraPosition values.
            mKMap.setOnCameraChangeListener(new KMap.OnCameraChangeListener() {
                @Override
                public void onCameraChangeFinish(KCameraPosition cameraPositionOptions) {
                    if(mOnCameraChangeListener !=null){
                        // toCameraPosition converts the internal position for each event, so the
                        // listener never sees KCameraPosition.
                        mOnCameraChangeListener.onCameraChangeFinish(cameraPositionOptions.toCameraPosition());
                    }
                }

                @Override
                public void onCameraChange(KCameraPosition cameraPositionOptions) {
                    if(mOnCameraChangeListener !=null){
                        mOnCameraChangeListener.onCameraChange(cameraPositionOptions.toCameraPosition());
                    }
                }
            });
        }else{
            mKMap.setOnCameraChangeListener(null);
        }
    }

    /**
     * 在地图上添加弧线<br>
     * <strong>注意：</strong>返回Arc对象有可能为空<br>
     * @param options {@link ArcOptions arc options}
     * @return com.obnofen.api.maps.model.Arc
     */
    public Arc addArc(ArcOptions options) {
        // Creation runs in a fixed order. KMap builds the internal arc from the converted options,
        // a public Arc is constructed reflectively, setParent links the two, the pair is
        // registered with KOverlayManager under the Arc's id, and the Arc is recorded in overlays.
        // A null from KMap skips all of that and the method returns null.
        KArc kArc = mKMap.addArc(new KArcOptions(options));
        Arc ac = null;
        if (kArc != null){
            try{
                // The public Arc is created through its declared constructor, made accessible,
                // rather than with new.
                Class acc = Class.forName("com.obnofen.api.maps.model.Arc");
                Constructor[] constructors = acc.getDeclaredConstructors();
                if (constructors.length > 0) {
                    constructors[0].setAccessible(true);
                    // newInstance is called with no arguments, so it succeeds only if the first
                    // declared constructor takes none. Otherwise it throws, the catch below runs,
                    // and ac stays null.
                    ac = (Arc )constructors[0].newInstance();
                    // Must happen before any event arrives. The arc adapters pass kArc.getParent()
                    // to listeners and drop events where it is null.
                    kArc.setParent(ac);
                    // The Arc's id keys the registration. mOnOverlayListener is passed so that a
                    // later removal can prune overlays.
                    KOverlayManager.getInstance().addOverlay(ac.getId(),kArc,ac, mOnOverlayListener);
                    // Added last, so an exception in an earlier step keeps the arc out of overlays
                    // and therefore out of clear().
                    overlays.add(ac);
                }
            } catch (Exception e) {
                // Any failure in the reflective or registration steps is printed and swallowed, so
                // callers see it only through the return value.
                e.printStackTrace();
            }

        }
        // Null when KMap built nothing or when the public object could not be constructed, which
        // is why callers must expect null.
        return ac;
    }

    /**
     * 在地图上添加圆<br>
     * <strong>注意：</strong>返回Circle对象有可能为空<br>
     * @param options {@link CircleOptions circle options}
     * @return com.obnofen.api.maps.model.Circle
     */
    public Circle addCircle(CircleOptions options) {
        // Uses the same sequence as addArc: the internal circle from KMap, the public Circle by
        // reflection, the parent link, registration, then the entry in overlays.
        KCircle kCircle = mKMap.addCircle(new KCircleOptions(options));
        Circle circle = null;
        if (kCircle != null){
            try{
                Class cir = Class.forName("com.obnofen.api.maps.model.Circle");
                Constructor[] constructors = cir.getDeclaredConstructors();
                if (constructors.length > 0) {
                    constructors[0].setAccessible(true);
                    circle = (Circle )constructors[0].newInstance();
                    // The circle click and drag adapters find the public Circle through this link.
                    kCircle.setParent(circle);
                    KOverlayManager.getInstance().addOverlay(circle.getId(),kCircle,circle, mOnOverlayListener);
                    overlays.add(circle);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
        return circle;
    }

    /**
     * 在地图上添加折线<br>
     * <strong>注意：</strong>返回Polyline对象有可能为空<br>
     * @param options 折线配置属性
     * @return com.obnofen.api.maps.model.Polyline
     */
    public final Polyline addPolyline(PolylineOptions options) {
        // Follows addArc step by step for polylines. The parent link set below is what the
        // polyline click and drag adapters pass to listeners.
        KPolyline kPoly = mKMap.addPolyline(new KPolylineOptions(options));
        Polyline poly = null;
        if (kPoly != null){
            try{
                Class poc = Class.forName("com.obnofen.api.maps.model.Polyline");
                Constructor[] constructors = poc.getDeclaredConstructors();
                if (constructors.length > 0) {
                    constructors[0].setAccessible(true);
                    poly = (Polyline )constructors[0].newInstance();
                    kPoly.setParent(poly);
                    KOverlayManager.getInstance().addOverlay(poly.getId(),kPoly,poly, mOnOverlayListener);
                    overlays.add(poly);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return poly;
    }

    /**
     * 在地图上添加多边形<br>
     * <strong>注意：</strong>返回Polygon对象有可能为空<br>
     * @param options polygon options
     * @return com.obnofen.api.maps.model.Polygon
     */
    public final Polygon addPolygon(PolygonOptions options) {
        // Polygon creation follows the same sequence, and a null KPolygon returns null without
        // touching overlays.
        KPolygon kPolygon = mKMap.addPolygon(new KPolygonOptions(options));
        Polygon plg = null;
        if (kPolygon != null){
            try{
                Class plc = Class.forName("com.obnofen.api.maps.model.Polygon");
                Constructor[] constructors = plc.getDeclaredConstructors();
                if (constructors.length > 0) {
                    constructors[0].setAccessible(true);
                    plg = (Polygon )constructors[0].newInstance();
                    kPolygon.setParent(plg);
                    KOverlayManager.getInstance().addOverlay(plg.getId(),kPolygon,plg, mOnOverlayListener);
                    overlays.add(plg);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
        return plg;
    }

    /**
     * 向地图上添加地面覆盖物,地面覆盖物添加后会显示在地图上。<br>
     * <strong>注意：</strong>返回GroundOverlay对象有可能为空<br>
     * @param options {@link GroundOverlayOptions 绘制参数}
     * @return GroundOverlay
     */
    public GroundOverlay addGroundOverlay(GroundOverlayOptions options) {
        // Ground overlays go through the same reflective creation, parent link and registration as
        // arcs.
        KGroundOverlay kGroundOverlay = mKMap.addGroundOverlay(new KGroundOverlayOptions(options));
        GroundOverlay go = null;
        if (kGroundOverlay != null){
            try{
                Class goc = Class.forName("com.obnofen.api.maps.model.GroundOverlay");
                Constructor[] constructors = goc.getDeclaredConstructors();
                if (constructors.length > 0) {
                    constructors[0].setAccessible(true);
                    go = (GroundOverlay )constructors[0].newInstance();
                    kGroundOverlay.setParent(go);
                    KOverlayManager.getInstance().addOverlay(go.getId(),kGroundOverlay,go, mOnOverlayListener);
                    overlays.add(go);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return go;
    }

    /**
     * 在地图上添加Marker，添加后Marker会显示在地图上。<br>
     * <strong>注意：</strong>返回com.obnofen.api.maps.model.Marker对象有可能为空<br>
     * @param options Marker配置属性
     * @return com.obnofen.api.maps.model.Marker
     */
    public final Marker addMarker(MarkerOptions options) {
        // Markers use the same sequence. The parent link lets the marker click, drag, info-window
        // and window-click adapters hand the public Marker to listeners.
        KMarker kMarker = mKMap.addMarker(new KMarkerOptions(options));
        Marker marker = null;
        if (kMarker != null){
            try{
                Class markerc = Class.forName("com.obnofen.api.maps.model.Marker");
                Constructor[] constructors = markerc.getDeclaredConstructors();
                if (constructors.length > 0) {
                    constructors[0].setAccessible(true);
                    marker = (Marker )constructors[0].newInstance();
                    kMarker.setParent(marker);
                    KOverlayManager.getInstance().addOverlay(marker.getId(),kMarker,marker, mOnOverlayListener);
                    overlays.add(marker);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return marker;
    }

    /**
     * 添加多个Marker，并获取 addMarker 返回的 Marker 集合。<br>
     * <strong>注意：</strong>每一个 MarkerOption 将按同样顺序生成对应的 Marker，添加到地图上并显示，<br>
     * 集合中的元素有可能为空。 <br>
     * @param options MakerOptions list
     * @return list of Markers
     */
    public final List<Marker> addMarkers(final List<MarkerOptions> options) {
        // Calls addMarker once per option in list order and keeps null results, so element i
        // always belongs to option i. An empty list gives an empty result, and a null list throws
        // from the loop. For example, three options where the second fails yield marker, null,
        // marker.
        ArrayList<Marker> markers = new ArrayList<Marker>();
        for (MarkerOptions opt : options){
            markers.add(this.addMarker(opt));
        }
        return markers;
    }


    /**
     * 在地图上添加导航箭头，添加后导航箭头会显示在地图上
     * @param options 导航箭头配置属性
     * @return NavigateArrow
     */
    public final NavigateArrow addNavigateArrow(NavigateArrowOptions options) {
        // Works like addArc, but no setParent link is made. The arrow is still registered and kept
        // in overlays so that clear() removes it.
        KNavigateArrow kNavigateArrow = mKMap.addNavigateArrow(new KNavigateArrowOptions(options));
        NavigateArrow na = null;
        if (kNavigateArrow != null){
            try{
                Class nac = Class.forName("com.obnofen.api.maps.model.NavigateArrow");
                Constructor[] constructors = nac.getDeclaredConstructors();
                if (constructors.length > 0) {
                    constructors[0].setAccessible(true);
                    na = (NavigateArrow )constructors[0].newInstance();
                    KOverlayManager.getInstance().addOverlay(na.getId(),kNavigateArrow,na, mOnOverlayListener);
                    overlays.add(na);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return na;
    }

    /**
     * <p>
     * 通过{@link TileOverlayOptions 瓦片图配置参数}向地图上添加瓦片图图层。
     * 瓦片图是在地图固有底图的基础上覆盖一层新的自定义的显示层。
     * </p>
     * <strong>注意：</strong>返回{@link TileOverlay}对象有可能为空<br>
     * @param tileOverlayOptions options
     * @return TileOverlay
     */
    public final TileOverlay addTileOverlay(TileOverlayOptions tileOverlayOptions) {
        KTileOverlay kTileOverlay = mKMap.addTileOverlay(new KTileOverlayOptions(tileOverlayOptions));
        TileOverlay tol = null;
        if (kTileOverlay != null){
            try{
                Class tolc = Class.forName("com.obnofen.api.maps.model.TileOverlay");
                Constructor[] constructors = tolc.getDeclaredConstructors();
                if (constructors.length > 0) {
                    constructors[0].setAccessible(true);
                    tol = (TileOverlay )constructors[0].newInstance();
                    KOverlayManager.getInstance().addOverlay(tol.getId(),kTileOverlay,tol, mOnOverlayListener);
                    // After the usual registration, the internal tile overlay is also handed to
                    // addTileProvider. Like navigate arrows, it gets no parent link.
                    KOverlayManager.getInstance().addTileProvider(kTileOverlay);
                    // Recorded only after both registrations succeed, so an exception in either
                    // one keeps the tile overlay out of overlays.
                    overlays.add(tol);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
        return tol;
    }

    /**
     * 清空地图上所有通过本对象添加的覆盖物或图层，并清空地图。
     */
    public void clear() {
        // Walks from the last index down. If a remove() leads to onRemove dropping that entry from
        // overlays, the lower indices still to visit keep their positions. With three entries, i
        // runs 2, 1, 0.
        for (int i=overlays.size()-1;i>=0;i--) {
            Object object = overlays.get(i);
            // Each overlay type is removed through its own public remove(). An object that matches
            // none of the branches is skipped.
            if (object instanceof Arc) {
                ((Arc)object).remove();
            } else if (object instanceof Circle) {
                ((Circle)object).remove();
            } else if (object instanceof Polyline) {
                ((Polyline)object).remove();
            } else if (object instanceof Polygon) {
                ((Polygon)object).remove();
            } else if (object instanceof GroundOverlay) {
                ((GroundOverlay)object).remove();
            } else if (object instanceof Marker) {
                ((Marker)object).remove();
            } else if (object instanceof NavigateArrow) {
                ((NavigateArrow)object).remove();
            } else if (object instanceof TileOverlay) {
                ((TileOverlay)object).remove();
            }
        }
        // Empties the list even if the callback did not delete some entries during the loop.
        overlays.clear();
        // The KMap is cleared only after every tracked overlay has had its own remove() called.
        mKMap.clear();
    }

    /**
     * 返回当前地图的UiSettings（地图Ui设置接口）
     * @return {@link UiSettings}
     */
    public final UiSettings getUiSettings() {
        // Returns the wrapper built in the constructor, or null if no KMap was supplied.
        return mUiSettings;
    }


    /**
     * <p>
     * 返回当前地图投影 Projection ，Projection 可以完成屏幕坐标与地理坐标的互相转换。
     * </p>
     * @return {@link Projection}
     */
    public Projection getProjection() {
        // Returns the single Projection wrapper made in the constructor. It is not rebuilt per
        // call, so it follows whatever the underlying KMap projection reports.
        return mProjection;
    }



    /**
     * 返回当前地图类型。
     *
     * @return  <ul>
     * <li>{@link #MAP_TYPE_NORMAL}</li>
     * <li>{@link #MAP_TYPE_NIGHT }</li>
     * <li>{@link #MAP_TYPE_SATELLITE}</li>
     * <li>{@link #MAP_TYPE_NAVI }</li>
     * <li>{@link #MAP_TYPE_BUS}</li>
     * <li>{@link #MAP_TYPE_RP}</li>
     * </ul>
     */
    public final int getMapType() {
        return mKMap.getMapType();
    }
    /**
     * 设置地图类型。
     *
     * @param type
     * 地图类型：
     * <ul>
     * <li>{@link #MAP_TYPE_NORMAL}</li>
     * <li>{@link #MAP_TYPE_NIGHT }</li>
     * <li>{@link #MAP_TYPE_SATELLITE}</li>
     * <li>{@link #MAP_TYPE_NAVI }</li>
     * <li>{@link #MAP_TYPE_BUS}</li>
     * <li>{@link #MAP_TYPE_RP}</li>
     * </ul>
     */
    public void setMapType(int type) {
        // The value goes to KMap without any check against the 0 to 5 constants above.
        mKMap.setMapType(type);
    }

    /**
     * 返回地图支持的最大缩放级别。
     * @return The maximum zoom level.
     */
    public final float getMaxZoomLevel() {
        // Zoom bounds are read from KMap on every call and not cached here.
        return mKMap.getMaxZoomLevel();
    }


    /**
     * 返回地图支持的最小缩放级别。
     * @return The minimum zoom level.
     */
    public final float getMinZoomLevel() {
        return mKMap.getMinZoomLevel();
    }

    /**
     * 获取地图放大倍数<br>
     * @return The scale per pixel
     */
    public float getScalePerPixel() {
        return mKMap.getScalePerPixel();
    }

    /**
     * 返回地图当前的{@link CameraPosition} 信息。
     * @return CameraPosition
     */
    public final CameraPosition getCameraPosition() {
        // Builds a public CameraPosition from KMap's current internal position on every call.
        return mKMap.getCameraPosition().toCameraPosition();
    }



    /**
     * 根据指定的{@link CameraUpdate}无动画地设置地图新的可视区域。
     * 有动画效果的移动需要调用{@link #animateCamera(CameraUpdate update)}。<br>
     * @param update {@link CameraUpdate}
     */
    public final void moveCamera(CameraUpdate update) {
        // Reads the CameraUpdate's package-visible mKCameraUpdate field directly and hands it to
        // KMap to apply without animation.
        mKMap.moveCamera(update.mKCameraUpdate);
    }

    /**
     * 以动画方式更新地图的可视区域。
     * @param update new map view region defined by the CameraUpdate
     */
    public void animateCamera(CameraUpdate update) {
        // Uses the same field, but KMap animates the change, and no duration or callback is given.
        mKMap.animateCamera(update.mKCameraUpdate);
    }

    /**
     * 以300ms的动画时长更新地图的可视区域。
     * @param update 具有地图镜头更新的一系列参数
     * @param callback 动画执行结束的回调函数，详见{@link CancelableCallback},可为空<br>
     */
    public void animateCamera(CameraUpdate update, CancelableCallback callback) {
        // Delegates to the three-argument overload with a fixed 300 ms duration.
        animateCamera(update, 300L, callback);
    }


    /**
     * 地图动画执行结束后回调接口
     */
    public interface CancelableCallback {

        /**
         * 动画正常结束执行回调接口<br>
         */
        void onFinish();

        /**
         * 动画被打断回调接口<br>
         */
        void onCancel();
    }


    /**
     * 以动画方式更新地图的可视区域，设置指定动画时长
     * @param update 具有地图镜头更新的一系列参数
     * @param duration 动画时长
     * @param callback 动画执行结束的回调函数，内含动画正常结束执行以及动画被打断的处理顺序，详见{@link CancelableCallback},可为空<br>
     */
    public void animateCamera(CameraUpdate update, long duration,
                              final CancelableCallback callback) {
        // Only the most recent callback is kept in the field; each animation reports its finish
        // or cancel to the callback passed with it.
        this.mCancelableCallback = callback;
        // Built per call and tied to the callback passed with it, so a later animation with a
        // different callback cannot redirect this one's finish or cancel. A null callback makes
        // both methods do nothing.
        KMap.CancelableCallback mKCancelableCallback = new KMap.CancelableCallback() {
            @Override
            public void onFinish() {
                if(callback!=null){
                    callback.onFinish();
                }
            }
            @Override
            public void onCancel() {
                if(callback!=null){
                    callback.onCancel();
                }
            }

        };
        // The duration reaches KMap unchanged, with no bounds applied here.
        mKMap.animateCamera(update.mKCameraUpdate, duration, mKCancelableCallback);
    }

    /**
     * 停止动画
     */
    public void stopAnimation(){
        mKMap.stopAnimation();
    }


    /**
     * 获取文字层的zIndex <br>
     * @return  文字层zIndex
     */
    public final int getMapTextZIndex() {
        // KMap's value is narrowed by an int cast, so a fractional z-index such as 2.7 comes back
        // as 2.
        return (int)mKMap.getMapTextZIndex();
    }

    /**
     * 设置文字层的zIndex <br>
     * @param zIndex  文字层zIndex
     */
    public void setMapTextZIndex(int zIndex) {
        mKMap.setMapTextZIndex(zIndex);
    }

    /**
     * 设置地图中心点在MapView中的位置
     * @param xPixels 横向位置
     * @param yPixels 纵向位置
     */
    public void setPointToCenter(float xPixels, float yPixels) {
        // The pixel coordinates are passed to KMap unchanged.
        mKMap.setPointToCenter(xPixels,yPixels);
    }



    /**
     * 是否显示建筑物
     * @param enable true 显示,false 不显示
     */
    public void showBuildings(boolean enable) {
        mKMap.showBuildings(enable);
    }


    /**
     * 是否显示天空背景
     * @param enable true 显示,false 不显示
     */
    public void showSkyBackground(boolean enable){
        mKMap.showSkyBackground(enable);
    }
    /**
     * 是否显示文字
     * @param enable true 显示,false 不显示
     */
    public void showMapText(boolean enable){
        mKMap.showMapText(enable);
    }

    /**
     * 获取实时交通图开关状态<br>
     * @return true 显示实时交通图<br>
     * false 不显示实时交通图
     */
    public final boolean isTrafficEnabled() {
        return mKMap.isTrafficEnabled();
    }

    /**
     * 设置是否显示实时交通图
     * @param enabled 是否显示交通图。true 表示显示；false 表示不显示。
     */
    public void setTrafficEnabled(boolean enabled) {
        mKMap.setTrafficEnabled(enabled);
    }
	
	/**
     * 获取实时交通类型<br>
     * @return MyTrafficStyle
     */
    public MyTrafficStyle getMyTrafficStyle() {
        return mKMap.getMyTrafficStyle();
    }

    /**
     * 设置实时交通图颜色<br>
     * @param trafficStyle 实时路况类型 {@link MyTrafficStyle}
     */
    public void setMyTrafficStyle(MyTrafficStyle trafficStyle) {
        mKMap.setMyTrafficStyle(trafficStyle);
    }

    /**
     * 清除地图离线缓存
     */
    public void removecache() {
        mKMap.removeCache();
    }

    /**
     * 设置地图放大缩小时文字大小改变的频率
     * @param rate 变化频率，小于0时忽略
     */
    public void SetTextSizeZoomRate(float rate) {
        // Negative rates return early without calling KMap. Zero and positive rates are forwarded,
        // so 0 is accepted.
        if(rate<0){
            return;
        }
        mKMap.SetTextSizeZoomRate(rate);
    }

    /**
     * 获取地图SDK的SDK版本信息
     * @param context 上下文
     * @return SDK版本号
     */
    public static String getSDKVersion(Context context){
        // Static: it needs only a Context, not a map instance, and defers to DataOperator.
        return DataOperator.getSDKVersion(context);
    }

    /**
     * 配置瓦片地址
     * @param url 瓦片地址
     * @param zmin 最小放大倍率
     * @param zmax 最大放大倍率
     * @param type 底图类型,如MAP_TYPE_NORMAL等
     */
    public  void setTileUrl(String url,int zmin,int zmax,int type){
        // All four arguments reach KMap unchanged, with no validation here. type is meant to be
        // one of the MAP_TYPE codes.
        mKMap.setTileUrl(url,zmin,zmax,type);
    }

    /**
     * 初始化地图SDK的配置
     * @param context 上下文
     */
    public static void initConfig(Context context){
        // Static, so it can be called before any Map exists, and it delegates to KMap.initConfig.
        KMap.initConfig(context);
    }

    /**
     * 获取地图内容审图号
     */
    public String getMapContentApprovalNumber() {
        return mKMap.getMapContentApprovalNumber();
    }

    /**
     * 地图加载回调接口
     */
    public interface OnMapLoadedListener {
        /**
         * 地图加载接口<br>
         */
        void onMapLoaded();

        /**
         * 地图加载失败接口<br>
         */
        void onMapLoadFailure();
    }


    /**
     * 地图属性更新回调接口
     */
    public interface OnMapPropUpdateListener {
        /**
         * 地图版本更新回调接口
         * @param version 版本信息
         */
        void onMapVersionUpdate(String version);
    }

    /**
     * 地图触摸回调接口
     */
    public interface OnMapTouchListener {
        /**
         * 地图触摸回调接口 <br>
         * @param motionEvent {@link MotionEvent}
         */
        void onTouch(MotionEvent motionEvent);
    }

    /**
     * 地图点击回调接口
     */
    public interface OnMapClickListener {
        /**
         * 地图空白处的坐标点击回调接口<br>
         * @param latLng of {@link LatLng}
         */
        void onMapClick(LatLng latLng);
    }

    /**
     * 地图长按回调接口
     */
    public interface OnMapLongClickListener {
        /**
         * 地图长按坐标点回调<br>
         * @param latLng of {@link LatLng}
         */
        void onMapLongClick(LatLng latLng);
    }


    /**
     * POI点击回调接口
     */
    public interface OnPOIClickListener {
        /**
         * POI点击回调接口<br>
         * @param poi {@link Poi}
         */
        void onPOIClick( Poi poi);
    }

    /**
     * 弧线点击回调接口
     */
    public interface OnArcClickListener {
        /**
         * 弧线图点击回调接口<br>
         * @param arc of {@link Arc}
         * @param latLng of {@link LatLng}
         */
        void onArcClick(Arc arc, LatLng latLng);
    }

    /**
     * 弧线图层拖拽监听回调<br>
     */
    public interface OnArcDragListener {
        /**
         * 拖拽弧线开始回调接口<br>
         * @param arc of {@link Arc}
         * @param latLng of {@link LatLng}
         */
        void onArcDragStart(Arc arc,LatLng latLng);
        /**
         * 拖拽弧线结束回调接口<br>
         * @param arc of {@link Arc}
         * @param latLng of {@link LatLng}
         */
        void onArcDragEnd(Arc arc,LatLng latLng);

        /**
         * 拖拽中弧线回调接口<br>
         * @param arc of {@link Arc}
         * @param latLng of {@link LatLng}
         */
        void onArcDrag(Arc arc,LatLng latLng);
    }

    /**
     * 圆形点击回调接口
     * */
    public interface OnCircleClickListener {
        /**
         * 圆形点击回调接口<br>
         * @param circle of {@link Circle}
         * @param latLng of {@link LatLng}
         */
        void onCircleClick(Circle circle,LatLng latLng);
    }

    /**
     * 圆形图层拖拽监听<br>
     * <strong>注意：</strong>回调方法会在UI线程执行，不能执行耗时任务<br>
     */
    public interface OnCircleDragListener{
        /**
         * 开始拖拽圆接口<br>
         * @param circle of {@link Circle}
         * @param latLng of {@link LatLng}
         */
        void onCircleDragStart(Circle circle,LatLng latLng);

        /**
         * 结束拖拽圆接口<br>
         * @param circle of {@link Circle}
         * @param latLng of {@link LatLng}
         */
        void onCircleDragEnd(Circle circle,LatLng latLng);

        /**
         * 拖拽中圆接口<br>
         * @param circle of {@link Circle}
         * @param latLng of {@link LatLng}
         */
        void onCircleDrag(Circle circle,LatLng latLng);
    }

    /**
     * 折线图层点击事件回调
     */
    public interface OnPolylineClickListener {

        /**
         * 折线点击事件回调接口
         * @param polyline of {@link Polyline}
         * @param latLng of {@link LatLng}
         */
        void onPolylineClick(Polyline polyline, LatLng latLng);
    }

    /**
     * 折线图层拖拽事件回调
     */
    public interface OnPolylineDragListener{
        /**
         * 拖拽折线顶点结束回调<br>
         * @param polyline of {@link Polyline}
         * @param latLng of {@link LatLng}
         */
        void onPolylineDragEnd( Polyline polyline,LatLng latLng);

        /**
         * 拖拽折线过程中回调<br>
         * @param polyline of {@link Polyline}
         * @param latLng of {@link LatLng}
         */
        void onPolylineDrag(Polyline polyline,LatLng latLng);

        /**
         * 拖拽折线开始回调<br>
         * @param polyline of {@link Polyline}
         * @param latLng of {@link LatLng}
         */
        void onPolylineDragStart(Polyline polyline,LatLng latLng);
    }

    /**
     * 多边形点击事件回调
     */
    public interface OnPolygonClickListener {
        /**
         * 多边形点击回调接口 <br>
         * @param polygon of {@link Polygon}
         * @param latLng of {@link LatLng}
         */
        void onPolygonClick(Polygon polygon,LatLng latLng);
    }

    /**
     * 多边形图层拖拽监听回调<br>
     * <strong>注意：</strong>回调方法会在UI线程执行，不能执行耗时任务<br>
     */
    public interface OnPolygonDragListener{
        /**
         * 拖拽多边形顶点开始回调接口<br>
         * @param polygon of {@link Polygon}
         * @param latLng of {@link LatLng}
         */
        void onPolygonDragStart( Polygon polygon,LatLng latLng);

        /**
         * 拖拽多边形顶点结束回调接口<br>
         * @param polygon of {@link Polygon}
         * @param latLng of {@link LatLng}
         */
         void onPolygonDragEnd( Polygon polygon,LatLng latLng);

        /**
         * 拖拽多边形顶点回调接口<br>
         * @param polygon of {@link Polygon}
         * @param latLng of {@link LatLng}
         */
         void onPolygonDrag(Polygon polygon,LatLng latLng);
    }

    /**
     * 面图层点击回调<br>
     * <strong>注意：</strong>回调方法会在UI线程执行，不能执行耗时任务<br>
     */
    public interface OnGroundOverlayClickListener{
        /**
         * 图层点击回调接口
         * @param groundOverlay of {@link GroundOverlay}
         * @param latLng of {@link LatLng}
         */
        void onGroundOverlayClick(GroundOverlay groundOverlay,LatLng latLng);
    }

    /**
     * 面图层拖拽监听回调<br>
     */
    public interface OnGroundOverlayDragListener{
        /**
         * 拖拽面开始回调<br>
         * @param groundOverlay of {@link GroundOverlay}
         * @param latLng of {@link LatLng}
         */
        void onGroundOverlayDragStart(GroundOverlay groundOverlay, LatLng latLng);

        /**
         * 拖拽面结束回调<br>
         * @param groundOverlay of {@link GroundOverlay}
         * @param latLng of {@link LatLng}
         */
        void onGroundOverlayDragEnd(GroundOverlay groundOverlay, LatLng latLng);

        /**
         * 拖拽面过程中回调<br>
         * @param groundOverlay of {@link GroundOverlay}
         * @param latLng of {@link LatLng}
         */
        void onGroundOverlayDrag(GroundOverlay groundOverlay, LatLng latLng);
    }

    /**
     * 标注点击回调<br>
     */
    public interface OnMarkerClickListener {

        /**
         * 标注点击回调<br>
         * @param marker of {@link Marker}
         * @return 点击处理结果
         */
        boolean onMarkerClick(Marker marker);
    }

    /**
     * 标注拖拽监听回调<br>
     */
    public interface OnMarkerDragListener {

        /**
         * 开始拖拽标注回调接口<br>
         * @param marker of  {@link Marker}
         */
        void onMarkerDragStart(Marker marker);

        /**
         * 拖拽标注结束回调接口<br>
         * @param marker of  {@link Marker}
         */
        void onMarkerDragEnd(Marker marker);

        /**
         * 拖拽标注回调接口<br>
         * @param marker of  {@link Marker}
         */
        void onMarkerDrag(Marker marker);
    }

    /**
     * 用于自定义地图标注点击弹出气泡样式<br>
     */
    public interface InfoWindowAdapter {

        /**
         * 返回标注的自定义气泡视图
         * @param marker of {@link Marker}
         * @return 气泡视图
         */
        View getInfoWindow(Marker marker);


    }

    /**
     * 响应标注点击弹出气泡点击<br>
     */
    public interface OnInfoWindowClickListener {

        /**
         * 点击一个属于特定 Marker 的标注弹窗的回调函数。<br>
         * @param marker of {@link Marker}
         */
        void onInfoWindowClick(Marker marker);
    }

    /**
     * 地图屏幕可视区域中心点变化的回调接口<br>
     */
    public interface OnCameraChangeListener {

        /**
         * 相机位置移动完成时的回调函数<br>
         * @param cameraPosition of {@link CameraPosition}
         */
        void onCameraChangeFinish(CameraPosition cameraPosition);

        /**
         * 相机位置移动改变时的回调函数<br>
         * @param cameraPosition of {@link CameraPosition}
         */
        void onCameraChange(CameraPosition cameraPosition);
    }
}
