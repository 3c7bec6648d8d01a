/*
 * Binds the load-more footer holder's single TextView from its inflated view, and clears that
 * reference again on unbind.
 */
package com.garrenex.zhxl.videoplay.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrenex.zhxl.videoplay.R;

public class CallPliceList1Adapter$LoadMoreViewHolder_ViewBinding implements Unbinder {
  private CallPliceList1Adapter.LoadMoreViewHolder target;

  @UiThread
  public CallPliceList1Adapter$LoadMoreViewHolder_ViewBinding(
      CallPliceList1Adapter.LoadMoreViewHolder target, View source) {
    this.target = target;

    // Fails here, when the holder is built, if the layout has no TextView under tv_loadmore.
    target.tvLoadmore = Utils.findRequiredViewAsType(source, R.id.tv_loadmore, "field 'tvLoadmore'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CallPliceList1Adapter.LoadMoreViewHolder target = this.target;
    // Target is nulled before the field is cleared, so a second unbind throws instead of running
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLoadmore = null;
  }
}
