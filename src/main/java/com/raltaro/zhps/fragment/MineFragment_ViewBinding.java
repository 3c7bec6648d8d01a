/*
 * Connects MineFragment's llLogout field to its view and routes that view's clicks to
 * onViewClicked; unbind undoes both.
 */
package com.raltaro.zhps.fragment;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.raltaro.zhps.R;

public class MineFragment_ViewBinding implements Unbinder {
    private MineFragment target;

    private View view7f09015a;

    public MineFragment_ViewBinding(final MineFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the layout has no llLogout view, and its message names both
        // the field and the method.
        view = Utils.findRequiredView(source, R.id.llLogout, "field 'llLogout' and method 'onViewClicked'");
        target.llLogout = Utils.castView(view, R.id.llLogout, "field 'llLogout'", LinearLayout.class);
        view7f09015a = view;
        // DebouncingOnClickListener ignores repeat clicks that arrive too close together, so a
        // quick double tap opens one dialog.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        MineFragment target = this.target;
        // A second unbind throws because target is already null; clearing target first marks this
        // binding as spent.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.llLogout = null;

        view7f09015a.setOnClickListener(null);
        view7f09015a = null;
    }
}
