/*
 * Binds the five views of a CallListAdapter row into its holder's fields by resource id, and nulls
 * them in unbind. Each lookup checks both that the view exists and that it has the expected class,
 * and throws if it does not. The field named in the message makes a missing view easy to find.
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

public class CallListAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private CallListAdapter.MyViewHolder target;

  @UiThread
  public CallListAdapter$MyViewHolder_ViewBinding(CallListAdapter.MyViewHolder target, View source) {
    this.target = target;

    // The image view fills mIvIcon, which onBindViewHolder sets from the item's picture resource.
    target.mIvIcon = Utils.findRequiredViewAsType(source, R.id.image, "field 'mIvIcon'", ImageView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    target.mTvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'mTvStatus'", TextView.class);
    target.mTvRank = Utils.findRequiredViewAsType(source, R.id.tv_rank, "field 'mTvRank'", TextView.class);
  }

  /**
   * Releases the row's views; after this the holder's view fields are null.
   */
  @Override
  @CallSuper
  public void unbind() {
    CallListAdapter.MyViewHolder target = this.target;
    // Guards against a second unbind, since target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvIcon = null;
    target.mTvTitle = null;
    target.mTvTime = null;
    target.mTvStatus = null;
    target.mTvRank = null;
  }
}
