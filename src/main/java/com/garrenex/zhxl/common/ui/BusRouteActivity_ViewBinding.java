/*
 * Connects BusRouteActivity's annotated fields and its back-button handler to the views in its
 * layout, and undoes that in unbind. The constructor looks up each view by id and assigns it to
 * the activity's field. unbind nulls those fields and detaches the click listener, and it may run
 * only once per binding.
 */
package com.garrenex.zhxl.common.ui;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.garrenex.zhxl.common.R;
import com.rd.PageIndicatorView;

public class BusRouteActivity_ViewBinding implements Unbinder {
    private BusRouteActivity target;

    private View ivBackView;

    @UiThread
    public BusRouteActivity_ViewBinding(BusRouteActivity me) {
        // Uses the window's decor view as the root, so each id is searched across the whole
        // activity layout.
        this(me, me.getWindow().getDecorView());
    }

    @UiThread
    public BusRouteActivity_ViewBinding(final BusRouteActivity me, View mView) {
        this.target = me;
        // Each required lookup fails with the quoted field description if the view is missing or
        // is not of the given class.
        me.mNestScrollView = Utils.findRequiredViewAsType(mView, R.id.bus_paths_bottom_sheet, "field 'mNestScrollView'", NestedScrollView.class);
        me.mViewPager = Utils.findRequiredViewAsType(mView, R.id.bus_paths_viewpage, "field 'mViewPager'", ViewPager.class);
        me.mStepsList = Utils.findRequiredViewAsType(mView, R.id.bus_segment_list, "field 'mStepsList'", RecyclerView.class);
        me.mToolbar = Utils.findRequiredViewAsType(mView, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        me.mPageIndicatorView = Utils.findRequiredViewAsType(mView, R.id.piv, "field 'mPageIndicatorView'", PageIndicatorView.class);
        me.mMapView = Utils.findRequiredViewAsType(mView, R.id.route_plan_map, "field 'mMapView'", MapView.class);
        me.mTvLocation = Utils.findRequiredViewAsType(mView, R.id.tv_location, "field 'mTvLocation'", TextView.class);

        // Kept in a field so unbind can remove the listener later.
        View mView2 = Utils.findRequiredView(mView, R.id.iv_back, "method 'onClick'");
        this.ivBackView = mView2;
        // ButterKnife's debouncing listener filters rapid repeated clicks before forwarding to the
        // activity's onClick.
        mView2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View mView) {
                me.onClick(mView);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        BusRouteActivity me = target;
        // A null target means bindings were already cleared, so a second unbind call is rejected.
        if (me == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        me.mNestScrollView = null;
        me.mViewPager = null;
        me.mStepsList = null;
        me.mToolbar = null;
        me.mPageIndicatorView = null;
        me.mMapView = null;
        me.mTvLocation = null;

        // Removing the listener drops the handler's reference to the activity.
        this.ivBackView.setOnClickListener(null);
        this.ivBackView = null;
    }
}
