/*
 * Wires a CaseAdapter.MyViewHolder's text and layout fields to views found by id in its row view,
 * and unbind sets them back to null. Utils.findRequiredViewAsType fails at once if the row view
 * lacks an id.
 */
package com.garrenex.zhxl.videoplay.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrenex.zhxl.videoplay.R;

public class CaseAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private CaseAdapter.MyViewHolder target;

  @UiThread
  public CaseAdapter$MyViewHolder_ViewBinding(CaseAdapter.MyViewHolder target, View source) {
    this.target = target;

    target.mTvCategory = Utils.findRequiredViewAsType(source, R.id.tv, "field 'mTvCategory'", TextView.class);
    target.mLl = Utils.findRequiredViewAsType(source, R.id.ll, "field 'mLl'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CaseAdapter.MyViewHolder target = this.target;
    // A second call finds target already null and throws, so each binding instance can be released
    // only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvCategory = null;
    target.mLl = null;
  }
}
