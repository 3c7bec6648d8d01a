/*
 * Binds the activity's title, two text fields and two RecyclerViews, and wires the back view to
 * its onClick through a debouncing listener. unbind clears the fields and the listener, and it
 * throws if called a second time.
 */
package com.garrenex.zhxl.videoplay.ui;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garrenex.zhxl.videoplay.R;

public class CallWgtc1Activity_ViewBinding implements Unbinder {
    private CallWgtc1Activity target;

    private View backView;

    @UiThread
    public CallWgtc1Activity_ViewBinding(CallWgtc1Activity target) {
        // Searches from the decor view, so the content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CallWgtc1Activity_ViewBinding(final CallWgtc1Activity target, View source) {
        this.target = target;

        View view;
        // Each lookup throws if the id is missing or the view is not the expected type.
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.mTv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'mTv1'", TextView.class);
        target.mTv2 = Utils.findRequiredViewAsType(source, R.id.tv2, "field 'mTv2'", TextView.class);
        target.mRv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRv'", RecyclerView.class);
        target.mRv1 = Utils.findRequiredViewAsType(source, R.id.rv1, "field 'mRv1'", RecyclerView.class);
        
        // The back view has no activity field. It is kept only so unbind can detach its listener.
        view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
        backView = view;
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
        CallWgtc1Activity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvTitle = null;
        target.mTv1 = null;
        target.mTv2 = null;
        target.mRv = null;
        target.mRv1 = null;

        backView.setOnClickListener(null);
        backView = null;
    }
}
