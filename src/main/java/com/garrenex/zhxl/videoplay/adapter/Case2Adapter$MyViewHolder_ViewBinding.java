/*
 * Connects a Case2Adapter row's category TextView, its LinearLayout and its sum TextView to the
 * MyViewHolder fields, and clears them on unbind. The lookups are required, so a missing id or a
 * wrong widget type throws during holder creation.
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

public class Case2Adapter$MyViewHolder_ViewBinding implements Unbinder {
  private Case2Adapter.MyViewHolder target;

  @UiThread
  public Case2Adapter$MyViewHolder_ViewBinding(Case2Adapter.MyViewHolder target, View source) {
    this.target = target;

    // The category field is bound to the view with id tv, not to a category-named id.
    target.mTvCategory = Utils.findRequiredViewAsType(source, R.id.tv, "field 'mTvCategory'", TextView.class);
    target.mLl = Utils.findRequiredViewAsType(source, R.id.ll, "field 'mLl'", LinearLayout.class);
    target.mTvSum = Utils.findRequiredViewAsType(source, R.id.tv_sum, "field 'mTvSum'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Case2Adapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvCategory = null;
    target.mLl = null;
    target.mTvSum = null;
  }
}
