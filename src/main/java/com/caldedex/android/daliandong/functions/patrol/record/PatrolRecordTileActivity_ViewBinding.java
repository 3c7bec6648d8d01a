/*
 * Binds PatrolRecordTileActivity's fields to the views in its layout by id. It sends clicks on
 * five views (back, edit, start, finish, cancel) to the activity's click(View). The constructor
 * looks up each view, casts it and stores it in the activity. Every click view is also kept here
 * so unbind can remove its listener and null both sides.
 */
package com.caldedex.android.daliandong.functions.patrol.record;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caldedex.android.daliandong.R;
import com.google.android.material.tabs.TabLayout;

public class PatrolRecordTileActivity_ViewBinding implements Unbinder {
    /**
     * Null after unbind; that is how a second unbind is detected.
     */
    private PatrolRecordTileActivity target;

    /**
     * Kept only so unbind can detach the click listeners.
     */
    private View editImgView;
    private View startView;
    private View finishView;
    private View cancelView;
    private View backImgView;

    @UiThread
    public PatrolRecordTileActivity_ViewBinding(PatrolRecordTileActivity target) {
        // Uses the window's decor view as the root for every lookup.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PatrolRecordTileActivity_ViewBinding(final PatrolRecordTileActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is absent, and the description string goes into the
        // error message.
        view = Utils.findRequiredView(source, R.id.editImg, "field 'editBtn' and method 'click'");
        target.editBtn = Utils.castView(view, R.id.editImg, "field 'editBtn'", TextView.class);
        editImgView = view;
        // The debouncing listener drops rapid repeat clicks before they reach click.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_start, "field 'startBtn' and method 'click'");
        target.startBtn = Utils.castView(view, R.id.tv_start, "field 'startBtn'", TextView.class);
        startView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_finish, "field 'finishBtn' and method 'click'");
        target.finishBtn = Utils.castView(view, R.id.tv_finish, "field 'finishBtn'", TextView.class);
        finishView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'cancelBtn' and method 'click'");
        target.cancelBtn = Utils.castView(view, R.id.tv_cancel, "field 'cancelBtn'", TextView.class);
        cancelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tl_tabs, "field 'tabLayout'", TabLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.vp, "field 'viewPager'", ViewPager.class);
        target.tvLng = Utils.findRequiredViewAsType(source, R.id.tv_lng, "field 'tvLng'", TextView.class);
        target.tvlat = Utils.findRequiredViewAsType(source, R.id.tv_lat, "field 'tvlat'", TextView.class);
        // The back view gets a listener but no field.
        view = Utils.findRequiredView(source, R.id.backImg, "method 'click'");
        backImgView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        PatrolRecordTileActivity target = this.target;
        // A second call fails fast instead of nulling fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.editBtn = null;
        target.titleTv = null;
        target.startBtn = null;
        target.finishBtn = null;
        target.cancelBtn = null;
        target.tabLayout = null;
        target.viewPager = null;
        target.tvLng = null;
        target.tvlat = null;

        // Removing the listeners stops these views from holding the activity through their
        // callbacks.
        editImgView.setOnClickListener(null);
        editImgView = null;
        startView.setOnClickListener(null);
        startView = null;
        finishView.setOnClickListener(null);
        finishView = null;
        cancelView.setOnClickListener(null);
        cancelView = null;
        backImgView.setOnClickListener(null);
        backImgView = null;
    }
}
