/*
 * Connects a DetailRecyclerViewAdapter.FirstHolder to the views inside its item layout and later
 * releases them. The constructor looks up each view by id inside source, casts it to the field's
 * type and stores it on the holder, with the sixteen image views gathered into the mIvImgs array.
 * unbind clears every one of those fields and drops the holder reference, so it can succeed only
 * once per binding.
 */
package com.caldedex.android.daliandong.common;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caldedex.android.daliandong.R;

public class DetailRecyclerViewAdapter$FirstHolder_ViewBinding implements Unbinder {
  /**
   * Held only so unbind can reach the holder's fields; becomes null once unbind has run.
   */
  private DetailRecyclerViewAdapter.FirstHolder target;

  @UiThread
  public DetailRecyclerViewAdapter$FirstHolder_ViewBinding(DetailRecyclerViewAdapter.FirstHolder target,
      View source) {
    this.target = target;

    // Each view is required, so a layout that lacks one of these ids, or has it on a view of a
    // different type, fails here with an exception naming the field instead of leaving the field
    // null.
    target.tv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'tv'", TextView.class);
    target.mLLView = Utils.findRequiredViewAsType(source, R.id.ll_view, "field 'mLLView'", LinearLayout.class);
    target.mTvFloorName = Utils.findRequiredViewAsType(source, R.id.tv_floor_name, "field 'mTvFloorName'", TextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    // The array keeps exactly this listed order, not numeric id order, so iv_img8 receives the
    // first icon the adapter shows, iv_img10 the second, and so on down to iv_img1.
    target.mIvImgs = Utils.arrayFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.iv_img8, "field 'mIvImgs'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.iv_img10, "field 'mIvImgs'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.iv_img14, "field 'mIvImgs'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.iv_img15, "field 'mIvImgs'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.iv_img7, "field 'mIvImgs'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.iv_img16, "field 'mIvImgs'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.iv_img2, "field 'mIvImgs'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.iv_img4, "field 'mIvImgs'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.iv_img6, "field 'mIvImgs'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.iv_img3, "field 'mIvImgs'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.iv_img12, "field 'mIvImgs'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.iv_img13, "field 'mIvImgs'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.iv_img9, "field 'mIvImgs'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.iv_img5, "field 'mIvImgs'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.iv_img11, "field 'mIvImgs'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.iv_img1, "field 'mIvImgs'", ImageView.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    DetailRecyclerViewAdapter.FirstHolder target = this.target;
    // A second unbind, or one after the first has finished, throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the item views be garbage-collected even if the holder object itself
    // is still referenced.
    target.tv = null;
    target.mLLView = null;
    target.mTvFloorName = null;
    target.mTvTime = null;
    target.mIvImgs = null;
  }
}
