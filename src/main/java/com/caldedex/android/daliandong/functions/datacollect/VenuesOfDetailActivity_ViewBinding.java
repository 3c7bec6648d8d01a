/*
 * Binds the views of an activity's layout into fields of VenuesOfDetailActivity, wires its back
 * button to the activity's onClick, and later releases them through unbind. The constructor
 * searches a source view for each required id, casts the match to the expected widget type and
 * assigns it straight onto the activity. A view that is missing or of the wrong type makes
 * ButterKnife's Utils throw, so the layout must contain every listed id. unbind clears the fields
 * and the listener, and may run only once per binding.
 */
package com.caldedex.android.daliandong.functions.datacollect;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caldedex.android.daliandong.R;

public class VenuesOfDetailActivity_ViewBinding implements Unbinder {
    /**
     * Holds the bound activity until unbind, and a null value marks the binding as already
     * cleared.
     */
    private VenuesOfDetailActivity target;

    /**
     * Kept apart from target.ivBack so unbind can still detach the listener after that field has
     * been nulled.
     */
    private View ivBackView;

    @UiThread
    public VenuesOfDetailActivity_ViewBinding(VenuesOfDetailActivity target) {
        // Uses the window's decor view as the search root, so the activity's content must already
        // be set when this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public VenuesOfDetailActivity_ViewBinding(final VenuesOfDetailActivity target, View source) {
        this.target = target;

        View view;
        // The description string only appears in the exception message if the id is not found.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        ivBackView = view;
        // ButterKnife's debouncing listener drops clicks that follow too closely on one already
        // being handled, so a quick double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Each lookup throws IllegalStateException if the id is absent or the view is not a
        // TextView.
        target.mTvCsmc = Utils.findRequiredViewAsType(source, R.id.tv_csmc, "field 'mTvCsmc'", TextView.class);
        target.mTvCsdz = Utils.findRequiredViewAsType(source, R.id.tv_csdz, "field 'mTvCsdz'", TextView.class);
        target.mTvJyxz = Utils.findRequiredViewAsType(source, R.id.tv_jyxz, "field 'mTvJyxz'", TextView.class);
        target.mTvCsfzr = Utils.findRequiredViewAsType(source, R.id.tv_csfzr, "field 'mTvCsfzr'", TextView.class);
        target.mTvLxdh = Utils.findRequiredViewAsType(source, R.id.tv_lxdh, "field 'mTvLxdh'", TextView.class);
        target.mTvWgyxm = Utils.findRequiredViewAsType(source, R.id.tv_wgyxm, "field 'mTvWgyxm'", TextView.class);
        target.mTvLxfs = Utils.findRequiredViewAsType(source, R.id.tv_lxfs, "field 'mTvLxfs'", TextView.class);
        target.mTvJdfgld = Utils.findRequiredViewAsType(source, R.id.tv_jdfgld, "field 'mTvJdfgld'", TextView.class);
        target.mTvLxdh1 = Utils.findRequiredViewAsType(source, R.id.tv_lxdh1, "field 'mTvLxdh1'", TextView.class);
        target.mTvQywz = Utils.findRequiredViewAsType(source, R.id.tv_qywz, "field 'mTvQywz'", TextView.class);
        target.mTvGnxzsydwmc = Utils.findRequiredViewAsType(source, R.id.tv_gnxzsydwmc, "field 'mTvGnxzsydwmc'", TextView.class);
        target.mTvBz = Utils.findRequiredViewAsType(source, R.id.tv_bz, "field 'mTvBz'", TextView.class);
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.mLlQywz = Utils.findRequiredViewAsType(source, R.id.ll_qywz, "field 'mLlQywz'", LinearLayout.class);
        target.mLlGnxzsydwmc = Utils.findRequiredViewAsType(source, R.id.ll_gnxzsydwmc, "field 'mLlGnxzsydwmc'", LinearLayout.class);
        target.mLlBz = Utils.findRequiredViewAsType(source, R.id.ll_bz, "field 'mLlBz'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        VenuesOfDetailActivity target = this.target;
        // A second unbind call fails here instead of silently clearing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivBack = null;
        target.mTvCsmc = null;
        target.mTvCsdz = null;
        target.mTvJyxz = null;
        target.mTvCsfzr = null;
        target.mTvLxdh = null;
        target.mTvWgyxm = null;
        target.mTvLxfs = null;
        target.mTvJdfgld = null;
        target.mTvLxdh1 = null;
        target.mTvQywz = null;
        target.mTvGnxzsydwmc = null;
        target.mTvBz = null;
        target.mTvTitle = null;
        target.mLlQywz = null;
        target.mLlGnxzsydwmc = null;
        target.mLlBz = null;

        // Removes the listener so the view no longer holds a reference back to the activity.
        ivBackView.setOnClickListener(null);
        ivBackView = null;
    }
}
