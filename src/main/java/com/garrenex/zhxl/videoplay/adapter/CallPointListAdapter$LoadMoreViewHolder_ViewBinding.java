/*
 * Wires the load-more footer's TextView into a CallPointListAdapter.LoadMoreViewHolder and
 * releases it on unbind. The lookup of R.id.tv_loadmore is required and throws if the row lacks
 * it. unbind nulls the target first, so a second call throws an IllegalStateException.
 */
package com.garrenex.zhxl.videoplay.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrenex.zhxl.videoplay.R;

public class CallPointListAdapter$LoadMoreViewHolder_ViewBinding implements Unbinder {
  private CallPointListAdapter.LoadMoreViewHolder target;

  @UiThread
  public CallPointListAdapter$LoadMoreViewHolder_ViewBinding(
      CallPointListAdapter.LoadMoreViewHolder target, View source) {
    this.target = target;

    target.tvLoadmore = Utils.findRequiredViewAsType(source, R.id.tv_loadmore, "field 'tvLoadmore'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CallPointListAdapter.LoadMoreViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLoadmore = null;
  }
}
