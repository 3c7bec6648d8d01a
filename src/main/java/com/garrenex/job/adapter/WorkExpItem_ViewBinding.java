/*
 * Performs the ButterKnife lookup for WorkExpItem. The constructor fills its four text-view fields
 * from the given root by id, and unbind nulls them so the item no longer holds the row's views.
 */
package com.garrenex.job.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrenex.job.R;

public class WorkExpItem_ViewBinding implements Unbinder {
    private WorkExpItem target;

    @UiThread
    public WorkExpItem_ViewBinding(WorkExpItem target, View source) {
        this.target = target;

        // Each lookup throws when the id is missing or the view is not a TextView, with the field
        // name in the message.
        target.comNameTv = Utils.findRequiredViewAsType(source, R.id.comNameTv, "field 'comNameTv'", TextView.class);
        target.workTimeTv = Utils.findRequiredViewAsType(source, R.id.workTimeTv, "field 'workTimeTv'", TextView.class);
        target.workInfoTv = Utils.findRequiredViewAsType(source, R.id.workInfoTv, "field 'workInfoTv'", TextView.class);
        target.dutyTv = Utils.findRequiredViewAsType(source, R.id.dutyTv, "field 'dutyTv'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        WorkExpItem target = this.target;
        // A repeat unbind throws because target is cleared on the first call. The @CallSuper on
        // unbind requires any overriding subclass to call this version.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.comNameTv = null;
        target.workTimeTv = null;
        target.workInfoTv = null;
        target.dutyTv = null;
    }
}
