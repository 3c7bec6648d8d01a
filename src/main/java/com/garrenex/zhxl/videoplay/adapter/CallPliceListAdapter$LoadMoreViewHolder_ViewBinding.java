/*
 * Wires the load-more footer's TextView into a CallPliceListAdapter.LoadMoreViewHolder and
 * releases it later. The constructor looks up R.id.tv_loadmore in the row view and throws if that
 * id is absent. unbind clears the held target before nulling the field, so calling unbind twice
 * throws.
 */
package com.garrenex.zhxl.videoplay.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrenex.zhxl.videoplay.R;

public class CallPliceListAdapter$LoadMoreViewHolder_ViewBinding implements Unbinder {
  private CallPliceListAdapter.LoadMoreViewHolder target;

  @UiThread
  public CallPliceListAdapter$LoadMoreViewHolder_ViewBinding(
      CallPliceListAdapter.LoadMoreViewHolder target, View source) {
    this.target = target;

    target.tvLoadmore = Utils.findRequiredViewAsType(source, R.id.tv_loadmore, "field 'tvLoadmore'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CallPliceListAdapter.LoadMoreViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLoadmore = null;
  }
}
