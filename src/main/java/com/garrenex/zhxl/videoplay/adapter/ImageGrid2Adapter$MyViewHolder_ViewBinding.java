/*
 * Wires an ImageGrid2Adapter.MyViewHolder's image and text fields to views found by id in its row
 * view, and unbind sets them back to null. Utils.findRequiredViewAsType fails at once if the row
 * view lacks an id.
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

public class ImageGrid2Adapter$MyViewHolder_ViewBinding implements Unbinder {
  private ImageGrid2Adapter.MyViewHolder target;

  @UiThread
  public ImageGrid2Adapter$MyViewHolder_ViewBinding(ImageGrid2Adapter.MyViewHolder target,
      View source) {
    this.target = target;

    target.mIv = Utils.findRequiredViewAsType(source, R.id.iv11, "field 'mIv'", ImageView.class);
    target.mTv = Utils.findRequiredViewAsType(source, R.id.tv11, "field 'mTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ImageGrid2Adapter.MyViewHolder target = this.target;
    // A second call finds target already null and throws, so each binding instance can be released
    // only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIv = null;
    target.mTv = null;
  }
}
