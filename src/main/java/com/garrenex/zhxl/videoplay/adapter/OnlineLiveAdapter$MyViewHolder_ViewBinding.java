/*
 * Wires the five view fields of an online-live row holder to views found by id in the row's
 * layout, and clears them again on request. The constructor fills every field at once, and
 * unbind() nulls them; unbind() may run only once per binding instance.
 */
package com.garrenex.zhxl.videoplay.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrenex.zhxl.videoplay.R;

public class OnlineLiveAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private OnlineLiveAdapter.MyViewHolder target;

  @UiThread
  public OnlineLiveAdapter$MyViewHolder_ViewBinding(OnlineLiveAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // Each lookup searches source by id and casts the view to the given widget class. The quoted
    // text names the field in the error raised when the id is missing or the type does not match.
    target.mIvImages = Utils.findRequiredViewAsType(source, R.id.iv_images, "field 'mIvImages'", ImageView.class);
    target.mTvOnline = Utils.findRequiredViewAsType(source, R.id.tv_online, "field 'mTvOnline'", TextView.class);
    target.mTvPlace = Utils.findRequiredViewAsType(source, R.id.tv_place, "field 'mTvPlace'", TextView.class);
    target.mTvFree = Utils.findRequiredViewAsType(source, R.id.tv_free, "field 'mTvFree'", TextView.class);
    target.mTvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'mTvStatus'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OnlineLiveAdapter.MyViewHolder target = this.target;
    // A second unbind() finds the target already cleared and throws, so the owner must drop or
    // guard the Unbinder after one call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvImages = null;
    target.mTvOnline = null;
    target.mTvPlace = null;
    target.mTvFree = null;
    target.mTvStatus = null;
  }
}
