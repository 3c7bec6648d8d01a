/*
 * Looks up each view of a list row by id, casts it to its declared type and stores it in the
 * matching field of the row holder. Unbind later drops every one of those references. The
 * constructor needs the row's inflated view as source. Unbind may run only once per binding,
 * because it nulls target before clearing the fields.
 */
package com.garrenex.zhxl.videoplay.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrenex.zhxl.videoplay.R;

public class CallPliceList1Adapter$MyViewHolder_ViewBinding implements Unbinder {
  private CallPliceList1Adapter.MyViewHolder target;

  @UiThread
  public CallPliceList1Adapter$MyViewHolder_ViewBinding(CallPliceList1Adapter.MyViewHolder target,
      View source) {
    this.target = target;

    // Each lookup is required, so a missing id or a view of another type fails here rather than
    // later, while rows are being filled.
    target.mTv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'mTv1'", TextView.class);
    target.mTv2 = Utils.findRequiredViewAsType(source, R.id.tv2, "field 'mTv2'", TextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTv3 = Utils.findRequiredViewAsType(source, R.id.tv3, "field 'mTv3'", TextView.class);
    target.mTv4 = Utils.findRequiredViewAsType(source, R.id.tv4, "field 'mTv4'", TextView.class);
    target.mTv5 = Utils.findRequiredViewAsType(source, R.id.tv5, "field 'mTv5'", TextView.class);
    target.mTv6 = Utils.findRequiredViewAsType(source, R.id.tv6, "field 'mTv6'", TextView.class);
    target.mIv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'mIv'", ImageView.class);
    target.mPbProgressbar = Utils.findRequiredViewAsType(source, R.id.pb_progressbar, "field 'mPbProgressbar'", ProgressBar.class);
    target.mTvProgress = Utils.findRequiredViewAsType(source, R.id.tv_progress, "field 'mTvProgress'", TextView.class);
    target.mTvBjxq = Utils.findRequiredViewAsType(source, R.id.tv_bjxq, "field 'mTvBjxq'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CallPliceList1Adapter.MyViewHolder target = this.target;
    // Target is read into a local and the field is nulled before the views are cleared, so a
    // second call reaches this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTv1 = null;
    target.mTv2 = null;
    target.mTvTime = null;
    target.mTvTitle = null;
    target.mTv3 = null;
    target.mTv4 = null;
    target.mTv5 = null;
    target.mTv6 = null;
    target.mIv = null;
    target.mPbProgressbar = null;
    target.mTvProgress = null;
    target.mTvBjxq = null;
  }
}
