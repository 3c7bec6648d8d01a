/*
 * Binds and releases the one text view of a SelectAdapterItem. The constructor looks up contentTv
 * in the given root, and unbind sets it back to null.
 */
package com.garrenex.job.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrenex.job.R;

public class SelectAdapterItem_ViewBinding implements Unbinder {
    private SelectAdapterItem target;

    @UiThread
    public SelectAdapterItem_ViewBinding(SelectAdapterItem target, View source) {
        this.target = target;

        // Fails with an exception naming field 'contentTv' if the layout lacks the id or holds a
        // view of another type there.
        target.contentTv = Utils.findRequiredViewAsType(source, R.id.contentTv, "field 'contentTv'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        SelectAdapterItem target = this.target;
        // A second unbind throws, since target was cleared on the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.contentTv = null;
    }
}
