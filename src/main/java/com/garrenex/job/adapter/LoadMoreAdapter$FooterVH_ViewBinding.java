/*
 * Connects the footer holder's load-more TextView by id and releases it on unbind. A second unbind
 * throws because the target is cleared first.
 */
package com.garrenex.job.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrenex.job.R;

public class LoadMoreAdapter$FooterVH_ViewBinding implements Unbinder {
  private LoadMoreAdapter.FooterVH target;

  @UiThread
  public LoadMoreAdapter$FooterVH_ViewBinding(LoadMoreAdapter.FooterVH target, View source) {
    this.target = target;

    // Fails if tv_loadmore is missing from the footer view or is not a TextView.
    target.tvLoadmore = Utils.findRequiredViewAsType(source, R.id.tv_loadmore, "field 'tvLoadmore'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind () {
    LoadMoreAdapter.FooterVH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLoadmore = null;
  }
}
