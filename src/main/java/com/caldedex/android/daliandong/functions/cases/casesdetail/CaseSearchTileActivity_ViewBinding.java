/*
 * Binds the case search screen's views to fields on its activity and sends clicks on eight views
 * to the activity's single onClick handler, which must tell them apart by the clicked view. The
 * constructor finds each view by resource ID under one root view, stores the views the activity
 * needs as fields, and keeps its own reference to every clickable view. unbind undoes this by
 * clearing the activity's fields and detaching every listener, and it may run only once for a
 * given binding.
 */
package com.caldedex.android.daliandong.functions.cases.casesdetail;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caldedex.android.daliandong.R;

/**
 * Implements Butter Knife's Unbinder so the owner can release every binding made here with one
 * call.
 */
public class CaseSearchTileActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind; a null value marks this binding as already
     * released.
     */
    private CaseSearchTileActivity target;

    /**
     * References to every clickable view, kept here because the activity holds no field for
     * caseSearchTv, backImg, selfcaseSearchTv or cancelTv, yet unbind must still detach their
     * listeners.
     */
    private View propertyTvView;
    private View bigCategoryTvView;
    private View smallCategoryTvView;
    private View childCategoryTvView;
    private View caseSearchTvView;
    private View backImgView;
    private View selfcaseSearchTvView;
    private View cancelTvView;

    @UiThread
    public CaseSearchTileActivity_ViewBinding(CaseSearchTileActivity target) {
        // Uses the window's decor view as the root, so each ID is searched across the whole
        // activity layout, which must already be inflated when this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CaseSearchTileActivity_ViewBinding(final CaseSearchTileActivity target, View source) {
        this.target = target;

        View view;
        // Each find call throws an IllegalStateException that quotes its description string when
        // the ID is missing or the view has the wrong type, so a layout without any of these views
        // fails during binding rather than later.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.resultRecyclerView, "field 'recyclerView'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.propertyTv, "field 'propertyTv' and method 'onClick'");
        target.propertyTv = Utils.castView(view, R.id.propertyTv, "field 'propertyTv'", TextView.class);
        propertyTvView = view;
        // Butter Knife's debouncing listener drops a click that arrives while an earlier click on
        // any bound view is still pending, so a quick double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.bigCategoryTv, "field 'bigCategoryTv' and method 'onClick'");
        target.bigCategoryTv = Utils.castView(view, R.id.bigCategoryTv, "field 'bigCategoryTv'", TextView.class);
        bigCategoryTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.smallCategoryTv, "field 'smallCategoryTv' and method 'onClick'");
        target.smallCategoryTv = Utils.castView(view, R.id.smallCategoryTv, "field 'smallCategoryTv'", TextView.class);
        smallCategoryTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.childCategoryTv, "field 'childCategoryTv' and method 'onClick'");
        target.childCategoryTv = Utils.castView(view, R.id.childCategoryTv, "field 'childCategoryTv'", TextView.class);
        childCategoryTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.numberEt = Utils.findRequiredViewAsType(source, R.id.numberEt, "field 'numberEt'", EditText.class);
        target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nestedScrollView, "field 'nestedScrollView'", NestedScrollView.class);
        target.startTv = Utils.findRequiredViewAsType(source, R.id.startDateTv, "field 'startTv'", TextView.class);
        target.endTv = Utils.findRequiredViewAsType(source, R.id.endDateTv, "field 'endTv'", TextView.class);
        // From here on the views are bound for clicks only, so the activity gets no field for
        // them.
        view = Utils.findRequiredView(source, R.id.caseSearchTv, "method 'onClick'");
        caseSearchTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.backImg, "method 'onClick'");
        backImgView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.selfcaseSearchTv, "method 'onClick'");
        selfcaseSearchTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.cancelTv, "method 'onClick'");
        cancelTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        CaseSearchTileActivity target = this.target;
        // A second call fails fast instead of touching views that were already released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the views are released, so the guard above still trips on a later call
        // even if a line below throws.
        this.target = null;

        target.recyclerView = null;
        target.propertyTv = null;
        target.bigCategoryTv = null;
        target.smallCategoryTv = null;
        target.childCategoryTv = null;
        target.numberEt = null;
        target.nestedScrollView = null;
        target.startTv = null;
        target.endTv = null;

        // Detaching each listener drops the anonymous listener that captures the activity, so the
        // views no longer keep it reachable.
        propertyTvView.setOnClickListener(null);
        propertyTvView = null;
        bigCategoryTvView.setOnClickListener(null);
        bigCategoryTvView = null;
        smallCategoryTvView.setOnClickListener(null);
        smallCategoryTvView = null;
        childCategoryTvView.setOnClickListener(null);
        childCategoryTvView = null;
        caseSearchTvView.setOnClickListener(null);
        caseSearchTvView = null;
        backImgView.setOnClickListener(null);
        backImgView = null;
        selfcaseSearchTvView.setOnClickListener(null);
        selfcaseSearchTvView = null;
        cancelTvView.setOnClickListener(null);
        cancelTvView = null;
    }
}
