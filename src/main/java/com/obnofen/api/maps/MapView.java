package com.obnofen.api.maps;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.obnofen.internal.maps.KMapView;

/**
 * Android view that hosts an internal map view and exposes its map through a Map wrapper, both
 * created once during construction. The host must forward its lifecycle callbacks (create, resume,
 * pause, save state and destroy) to the matching methods here.
 */
public class MapView extends FrameLayout {
    private KMapView mMapView;
    private Map mMap = null;

    public MapView(Context context) {
        super(context);
        init(context);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public MapView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public Map getMap() {
        return mMap;
    }

    public final void onCreate(Bundle savedInstanceState) {
        mMapView.onCreate(savedInstanceState);
    }

    public final void onResume() {
        mMapView.onResume();
    }

    public final void onPause() {
        mMapView.onPause();
    }

    public final void onDestroy() {
        //清空覆盖物信息
        mMap.clear();
        mMapView.onDestroy();
    }

    public final void onSaveInstanceState(Bundle outState) {
        mMapView.onSaveInstanceState(outState);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // A view that still has a parent cannot be added again, so on reattach this layout's
        // children are removed first.
        if (mMapView != null && mMapView.getParent() != null) {
            removeAllViews();
        }
        addView(mMapView);
    }

    private void init(Context context) {
        mMapView = new KMapView(context);
        mMap = new Map(mMapView.getMap());
    }

}
