/*
 * Binds the two text views of a route-list row onto its holder by resource id, failing at
 * construction if either view is missing or of another type, and clears them again on unbind.
 */
package com.garrenex.zhxl.common.ui;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrenex.zhxl.common.R;

public class SelectLineActivity$PathsAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private SelectLineActivity.PathsAdapter.MyViewHolder target;

  @UiThread
  public SelectLineActivity$PathsAdapter$MyViewHolder_ViewBinding(SelectLineActivity.PathsAdapter.MyViewHolder target, View source) {
    this.target = target;

    target.tvCar = Utils.findRequiredViewAsType(source, R.id.bus_path_title, "field 'tvCar'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.path_content, "field 'tvContent'", TextView.class);
  }

  /**
   * A second unbind throws, because the first call nulls the target and every call checks it.
   */
  @Override
  @CallSuper
  public void unbind() {
    SelectLineActivity.PathsAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCar = null;
    target.tvContent = null;
  }
}
