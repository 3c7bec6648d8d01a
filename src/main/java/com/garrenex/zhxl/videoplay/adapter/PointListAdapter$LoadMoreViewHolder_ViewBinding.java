/*
 * Connects the load-more footer holder's single text field to the tv_loadmore view in its layout,
 * and clears it in unbind(). unbind() throws if it is called a second time on the same instance.
 */
package com.garrenex.zhxl.videoplay.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrenex.zhxl.videoplay.R;

public class PointListAdapter$LoadMoreViewHolder_ViewBinding implements Unbinder {
  private PointListAdapter.LoadMoreViewHolder target;

  @UiThread
  public PointListAdapter$LoadMoreViewHolder_ViewBinding(PointListAdapter.LoadMoreViewHolder target,
      View source) {
    this.target = target;

    // The lookup fails with a message naming tvLoadmore if the footer layout lacks this id or the
    // view is not a TextView.
    target.tvLoadmore = Utils.findRequiredViewAsType(source, R.id.tv_loadmore, "field 'tvLoadmore'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PointListAdapter.LoadMoreViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLoadmore = null;
  }
}
