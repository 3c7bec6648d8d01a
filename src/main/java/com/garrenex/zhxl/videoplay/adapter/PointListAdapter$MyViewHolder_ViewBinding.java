/*
 * Connects the point-list row holder's name and location text fields to their views by id, and
 * nulls both in unbind(). The target reference is cleared first, so a repeat unbind() throws
 * instead of running twice.
 */
package com.garrenex.zhxl.videoplay.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrenex.zhxl.videoplay.R;

public class PointListAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private PointListAdapter.MyViewHolder target;

  @UiThread
  public PointListAdapter$MyViewHolder_ViewBinding(PointListAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // Both lookups are required: a missing id stops holder creation with an error naming the
    // field.
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'mTvLocation'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PointListAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvName = null;
    target.mTvLocation = null;
  }
}
