/*
 * Connects the name, time and content TextViews and the ImageView of a CallPointListAdapter row to
 * its MyViewHolder, then clears them on unbind. Every id must exist in the row with the expected
 * widget type, or construction throws.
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

public class CallPointListAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private CallPointListAdapter.MyViewHolder target;

  @UiThread
  public CallPointListAdapter$MyViewHolder_ViewBinding(CallPointListAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
    target.mIv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'mIv'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CallPointListAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first means a repeated unbind fails the null check instead of silently
    // doing nothing.
    this.target = null;

    target.mTvName = null;
    target.mTvTime = null;
    target.mTvContent = null;
    target.mIv = null;
  }
}
