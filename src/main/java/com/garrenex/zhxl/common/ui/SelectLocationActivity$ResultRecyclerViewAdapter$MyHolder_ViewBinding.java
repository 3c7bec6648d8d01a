/*
 * Binds the five views of one search-result row to the holder's fields and clears them again. The
 * constructor looks up each view by id under the row's root view and casts it to the declared
 * widget type. unbind drops the holder reference first, so a second unbind call finds it null and
 * throws IllegalStateException.
 */
package com.garrenex.zhxl.common.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrenex.zhxl.common.R;

public class SelectLocationActivity$ResultRecyclerViewAdapter$MyHolder_ViewBinding implements Unbinder {
  /**
   * Set only between construction and unbind; null marks the bindings as already cleared.
   */
  private SelectLocationActivity.ResultRecyclerViewAdapter.MyHolder target;

  @UiThread
  public SelectLocationActivity$ResultRecyclerViewAdapter$MyHolder_ViewBinding(SelectLocationActivity.ResultRecyclerViewAdapter.MyHolder target,
      View source) {
    this.target = target;

    // Each lookup throws with the field name in its message if the id is missing from the row
    // layout or the view has a different type.
    target.mIvCarIcon = Utils.findRequiredViewAsType(source, R.id.car_icon, "field 'mIvCarIcon'", ImageView.class);
    target.mTvCarName = Utils.findRequiredViewAsType(source, R.id.car_name, "field 'mTvCarName'", TextView.class);
    target.mTvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'mTvLocation'", TextView.class);
    target.mIvXs = Utils.findRequiredViewAsType(source, R.id.iv_xs, "field 'mIvXs'", ImageView.class);
    target.mLLItem = Utils.findRequiredViewAsType(source, R.id.ll_item, "field 'mLLItem'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectLocationActivity.ResultRecyclerViewAdapter.MyHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvCarIcon = null;
    target.mTvCarName = null;
    target.mTvLocation = null;
    target.mIvXs = null;
    target.mLLItem = null;
  }
}
