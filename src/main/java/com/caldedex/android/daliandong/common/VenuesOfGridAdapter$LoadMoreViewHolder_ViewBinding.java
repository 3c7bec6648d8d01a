/*
 * Binds the load-more holder's text view by id when constructed and clears it on unbind. The
 * unbind method nulls its own target first, so a second call fails instead of silently doing
 * nothing.
 */
package com.caldedex.android.daliandong.common;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caldedex.android.daliandong.R;

public class VenuesOfGridAdapter$LoadMoreViewHolder_ViewBinding implements Unbinder {
  private VenuesOfGridAdapter.LoadMoreViewHolder target;

  @UiThread
  public VenuesOfGridAdapter$LoadMoreViewHolder_ViewBinding(
      VenuesOfGridAdapter.LoadMoreViewHolder target, View source) {
    this.target = target;

    // Butter Knife's required lookup fails with the quoted field name if the id is missing or is
    // not a TextView.
    target.tvLoadmore = Utils.findRequiredViewAsType(source, R.id.tv_loadmore, "field 'tvLoadmore'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VenuesOfGridAdapter.LoadMoreViewHolder target = this.target;
    // A second unbind finds the target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLoadmore = null;
  }
}
