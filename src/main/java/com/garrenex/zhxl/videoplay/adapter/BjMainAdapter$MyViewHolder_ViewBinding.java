/*
 * Binds the three views of a BjMainAdapter row into its holder's fields by resource id, and clears
 * them again in unbind. Utils.findRequiredViewAsType throws if an id is missing from the layout or
 * the view is not of the expected type. The error messages name the holder field.
 */
package com.garrenex.zhxl.videoplay.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrenex.zhxl.videoplay.R;

public class BjMainAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private BjMainAdapter.MyViewHolder target;

  @UiThread
  public BjMainAdapter$MyViewHolder_ViewBinding(BjMainAdapter.MyViewHolder target, View source) {
    this.target = target;

    // The tv_content view fills mTvCategory, so the field name and the id differ.
    target.mTvCategory = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvCategory'", TextView.class);
    target.mTv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'mTv'", TextView.class);
    target.mLl = Utils.findRequiredViewAsType(source, R.id.ll, "field 'mLl'", LinearLayout.class);
  }

  /**
   * Drops the references to the row's views so the holder no longer keeps them.
   */
  @Override
  @CallSuper
  public void unbind() {
    BjMainAdapter.MyViewHolder target = this.target;
    // A second call fails, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvCategory = null;
    target.mTv = null;
    target.mLl = null;
  }
}
