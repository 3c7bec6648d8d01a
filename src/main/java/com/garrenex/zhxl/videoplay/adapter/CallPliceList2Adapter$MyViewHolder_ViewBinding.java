/*
 * Fills every annotated view field of the second list's row holder from the inflated row, matching
 * each view by id and casting it to the field's type, and clears those fields on unbind. This
 * holder has no image view, so no iv lookup is made. Unbind works only once, because the target
 * reference is dropped before the fields are cleared.
 */
package com.garrenex.zhxl.videoplay.adapter;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrenex.zhxl.videoplay.R;

public class CallPliceList2Adapter$MyViewHolder_ViewBinding implements Unbinder {
  private CallPliceList2Adapter.MyViewHolder target;

  @UiThread
  public CallPliceList2Adapter$MyViewHolder_ViewBinding(CallPliceList2Adapter.MyViewHolder target,
      View source) {
    this.target = target;

    // Each lookup must succeed, so a view missing from the row layout, or one of the wrong type,
    // fails the whole binding.
    target.mTv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'mTv1'", TextView.class);
    target.mTv2 = Utils.findRequiredViewAsType(source, R.id.tv2, "field 'mTv2'", TextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTv3 = Utils.findRequiredViewAsType(source, R.id.tv3, "field 'mTv3'", TextView.class);
    target.mTv4 = Utils.findRequiredViewAsType(source, R.id.tv4, "field 'mTv4'", TextView.class);
    target.mTv5 = Utils.findRequiredViewAsType(source, R.id.tv5, "field 'mTv5'", TextView.class);
    target.mTv6 = Utils.findRequiredViewAsType(source, R.id.tv6, "field 'mTv6'", TextView.class);
    target.mTvBjxq = Utils.findRequiredViewAsType(source, R.id.tv_bjxq, "field 'mTvBjxq'", TextView.class);
    target.mPbProgressbar = Utils.findRequiredViewAsType(source, R.id.pb_progressbar, "field 'mPbProgressbar'", ProgressBar.class);
    target.mTvProgress = Utils.findRequiredViewAsType(source, R.id.tv_progress, "field 'mTvProgress'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CallPliceList2Adapter.MyViewHolder target = this.target;
    // A second call finds target null and throws, rather than nulling the fields of a holder that
    // was already released.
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
    target.mTvBjxq = null;
    target.mPbProgressbar = null;
    target.mTvProgress = null;
  }
}
