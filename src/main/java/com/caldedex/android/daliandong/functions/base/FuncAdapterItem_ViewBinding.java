/*
 * ButterKnife binding for FuncAdapterItem: the constructor finds the four views by id and stores
 * them in the item's fields, and unbind clears them. unbind is one-shot, because it drops its
 * target and throws if called again.
 */
package com.caldedex.android.daliandong.functions.base;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caldedex.android.daliandong.R;

public class FuncAdapterItem_ViewBinding implements Unbinder {
    private FuncAdapterItem target;

    @UiThread
    public FuncAdapterItem_ViewBinding(FuncAdapterItem target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when the id is missing from the layout or the view has
        // another type, so the layout must contain all four ids.
        target.funcImg = Utils.findRequiredViewAsType(source, R.id.functionImg, "field 'funcImg'", ImageView.class);
        target.funcNameTv = Utils.findRequiredViewAsType(source, R.id.functionNameTv, "field 'funcNameTv'", TextView.class);
        target.countCardView = Utils.findRequiredViewAsType(source,R.id.countCardView,"field 'countCardView'", CardView.class);
        target.countTv = Utils.findRequiredViewAsType(source,R.id.countTv,"field 'countTv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FuncAdapterItem target = this.target;
        // A second unbind call finds the target already null and fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.funcImg = null;
        target.funcNameTv = null;
        target.countCardView = null;
        target.countTv = null;
    }
}
