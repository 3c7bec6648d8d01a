/*
 * Binds a search result row's text view to its holder and later releases it; the row layout must
 * contain a TextView with id car_name under the given source view.
 */
package com.garrenex.zhxl.common.ui;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrenex.zhxl.common.R;

public class SearchLineListActivity$TravelMainAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private SearchLineListActivity.TravelMainAdapter.MyViewHolder target;

  @UiThread
  public SearchLineListActivity$TravelMainAdapter$MyViewHolder_ViewBinding(SearchLineListActivity.TravelMainAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    target.tvText = Utils.findRequiredViewAsType(source, R.id.car_name, "field 'tvText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchLineListActivity.TravelMainAdapter.MyViewHolder target = this.target;
    // A second unbind fails here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvText = null;
  }
}
