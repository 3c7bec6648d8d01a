/*
 * Looks up the car_name view inside a list row's view and assigns it to the holder's text field.
 * It also clears that field again when the binding is released.
 */
package com.garrenex.zhxl.common.ui;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrenex.zhxl.common.R;

public class SearchLineListMoreActivity$TravelMainAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private SearchLineListMoreActivity.TravelMainAdapter.MyViewHolder target;

  @UiThread
  public SearchLineListMoreActivity$TravelMainAdapter$MyViewHolder_ViewBinding(SearchLineListMoreActivity.TravelMainAdapter.MyViewHolder target, View source) {
    this.target = target;

    target.tvText = Utils.findRequiredViewAsType(source, R.id.car_name, "field 'tvText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchLineListMoreActivity.TravelMainAdapter.MyViewHolder target = this.target;
    // Release works only once: the first call sets target to null, so a second call throws instead
    // of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvText = null;
  }
}
