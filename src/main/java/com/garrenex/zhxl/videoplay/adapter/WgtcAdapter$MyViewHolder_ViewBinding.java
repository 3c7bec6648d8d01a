/*
 * Binds the two text views of a WgtcAdapter row holder: the constructor looks up ids tv and tv1 in
 * the row view and stores them in mTv and mTv1, and unbind clears both so the holder stops
 * referencing them.
 */
package com.garrenex.zhxl.videoplay.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrenex.zhxl.videoplay.R;

public class WgtcAdapter$MyViewHolder_ViewBinding implements Unbinder {
    private WgtcAdapter.MyViewHolder target;

    @UiThread
    public WgtcAdapter$MyViewHolder_ViewBinding(WgtcAdapter.MyViewHolder target, View source) {
        this.target = target;

        target.mTv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'mTv'", TextView.class);
        target.mTv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'mTv1'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        WgtcAdapter.MyViewHolder target = this.target;
        // A second unbind finds target already null and throws, so each binding must be released
        // only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTv = null;
        target.mTv1 = null;
    }
}
