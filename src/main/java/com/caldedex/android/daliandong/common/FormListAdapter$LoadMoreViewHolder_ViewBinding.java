/*
 * Binds the load-more row's text view into its holder and clears it again in unbind; a second
 * unbind throws, since the target is already null.
 */
package com.caldedex.android.daliandong.common;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caldedex.android.daliandong.R;

public class FormListAdapter$LoadMoreViewHolder_ViewBinding implements Unbinder {
  private FormListAdapter.LoadMoreViewHolder target;

  @UiThread
  public FormListAdapter$LoadMoreViewHolder_ViewBinding(FormListAdapter.LoadMoreViewHolder target,
      View source) {
    this.target = target;

    // The view is required, so a footer layout without tv_loadmore fails here when the holder is
    // created, instead of leaving tvLoadmore null.
    target.tvLoadmore = Utils.findRequiredViewAsType(source, R.id.tv_loadmore, "field 'tvLoadmore'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FormListAdapter.LoadMoreViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLoadmore = null;
  }
}
