/*
 * Binds the avatar, name, skill and consult-count views of a main-list row holder to their ids
 * when constructed, and nulls those four fields on unbind.
 */
package com.garrenex.law.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrenex.law.R;

public class LawyersMainAdapter$ViewHolder_ViewBinding implements Unbinder {
  private LawyersMainAdapter.ViewHolder target;

  @UiThread
  public LawyersMainAdapter$ViewHolder_ViewBinding(LawyersMainAdapter.ViewHolder target, View source) {
    this.target = target;

    target.iconImg = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'iconImg'", ImageView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'nameTv'", TextView.class);
    // mTvSkil comes from R.id.tv_skill; as with the other lookups, a missing or wrongly typed view
    // throws at construction.
    target.mTvSkil = Utils.findRequiredViewAsType(source, R.id.tv_skill, "field 'mTvSkil'", TextView.class);
    target.mTvSum = Utils.findRequiredViewAsType(source, R.id.tv_sum, "field 'mTvSum'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LawyersMainAdapter.ViewHolder target = this.target;
    // Clearing target before the fields means a repeated unbind fails at once rather than running
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iconImg = null;
    target.nameTv = null;
    target.mTvSkil = null;
    target.mTvSum = null;
  }
}
