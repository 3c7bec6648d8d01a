/*
 * Binds the building cell holder's tvText field to the tv_search view when the holder is created,
 * and nulls it on unbind. The binding keeps a reference to its holder until unbind is called.
 */
package com.caldedex.android.daliandong.functions.datacollect;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caldedex.android.daliandong.R;

public class GridFirstActivity$BuildAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private GridFirstActivity.BuildAdapter.MyViewHolder target;

  @UiThread
  public GridFirstActivity$BuildAdapter$MyViewHolder_ViewBinding(GridFirstActivity.BuildAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    target.tvText = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tvText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GridFirstActivity.BuildAdapter.MyViewHolder target = this.target;
    // A second unbind finds target already null and throws, so unbind may run only once per
    // binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvText = null;
  }
}
