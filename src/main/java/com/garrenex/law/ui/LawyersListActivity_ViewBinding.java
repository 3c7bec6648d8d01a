/*
 * Binds LawyersListActivity's list, title and empty-state views into its fields and routes taps on
 * the back view to its onClick method. The constructor must run before those fields are used.
 * unbind nulls the fields and removes the back listener through the kept view reference, and it
 * may be called only once.
 */
package com.garrenex.law.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garrenex.law.R;

public class LawyersListActivity_ViewBinding implements Unbinder {
    private LawyersListActivity target;

    private View view7f0b016a;

    @UiThread
    public LawyersListActivity_ViewBinding(LawyersListActivity target) {
        // Looks views up from the window's decor view, which covers the whole activity layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LawyersListActivity_ViewBinding(final LawyersListActivity target, View source) {
        this.target = target;

        View view;
        target.mRv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRv'", RecyclerView.class);
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.mLLNoData = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'mLLNoData'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
        // Held only so unbind can detach this listener; iv_back has no field on the activity.
        view7f0b016a = view;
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
        LawyersListActivity target = this.target;
        // A repeat call throws here because the first call already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRv = null;
        target.mTvTitle = null;
        target.mLLNoData = null;

        view7f0b016a.setOnClickListener(null);
        view7f0b016a = null;
    }
}
