/*
 * Performs the ButterKnife view lookup for ResumesAdapterItem. The constructor finds each of the
 * seven views by id in the given root and assigns it to the item's fields, and unbind clears those
 * fields again. Each instance can be unbound once, and a second unbind call throws.
 */
package com.garrenex.job.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrenex.job.R;

public class ResumesAdapterItem_ViewBinding implements Unbinder {
    private ResumesAdapterItem target;

    @UiThread
    public ResumesAdapterItem_ViewBinding(ResumesAdapterItem target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing from the layout or the view is not of
        // the expected class. The quoted field name goes into that error message.
        target.positionTv = Utils.findRequiredViewAsType(source, R.id.positionTv, "field 'positionTv'", TextView.class);
        target.salaryTv = Utils.findRequiredViewAsType(source, R.id.salaryTv, "field 'salaryTv'", TextView.class);
        target.photoImg = Utils.findRequiredViewAsType(source, R.id.photoImg, "field 'photoImg'", ImageView.class);
        target.nameTv = Utils.findRequiredViewAsType(source, R.id.nameTv, "field 'nameTv'", TextView.class);
        target.basicInfoTv = Utils.findRequiredViewAsType(source, R.id.basicInfoTv, "field 'basicInfoTv'", TextView.class);
        target.basicInfoTv1 = Utils.findRequiredViewAsType(source, R.id.basicInfoTv1, "field 'basicInfoTv1'", TextView.class);
        target.basicInfoTv2 = Utils.findRequiredViewAsType(source, R.id.basicInfoTv2, "field 'basicInfoTv2'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        ResumesAdapterItem target = this.target;
        // Clearing target before the fields makes any repeat call hit this IllegalStateException
        // instead of running the clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.positionTv = null;
        target.salaryTv = null;
        target.photoImg = null;
        target.nameTv = null;
        target.basicInfoTv = null;
        target.basicInfoTv1 = null;
        target.basicInfoTv2 = null;
    }
}
