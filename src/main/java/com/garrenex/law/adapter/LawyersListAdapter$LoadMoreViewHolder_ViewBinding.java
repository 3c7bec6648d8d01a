/*
 * Connects the load-more footer holder's tvLoadmore field to the R.id.tv_loadmore view when
 * constructed, and clears that field again on unbind.
 */
package com.garrenex.law.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrenex.law.R;

public class LawyersListAdapter$LoadMoreViewHolder_ViewBinding implements Unbinder {
  private LawyersListAdapter.LoadMoreViewHolder target;

  @UiThread
  public LawyersListAdapter$LoadMoreViewHolder_ViewBinding(LawyersListAdapter.LoadMoreViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the view is missing or is not a TextView, and names the
    // field in its message.
    target.tvLoadmore = Utils.findRequiredViewAsType(source, R.id.tv_loadmore, "field 'tvLoadmore'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LawyersListAdapter.LoadMoreViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLoadmore = null;
  }
}
