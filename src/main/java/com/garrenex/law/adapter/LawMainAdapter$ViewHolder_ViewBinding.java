/*
 * Looks up iconImg and nameTv in a row view and writes them into a LawMainAdapter.ViewHolder's
 * fields, throwing if either id is missing or has the wrong type, and unbind later sets both
 * fields back to null, once.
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

public class LawMainAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind, so a null target means the bindings were already
   * released.
   */
  private LawMainAdapter.ViewHolder target;

  @UiThread
  public LawMainAdapter$ViewHolder_ViewBinding(LawMainAdapter.ViewHolder target, View source) {
    this.target = target;

    target.iconImg = Utils.findRequiredViewAsType(source, R.id.iconImg, "field 'iconImg'", ImageView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.nameTv, "field 'nameTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LawMainAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iconImg = null;
    target.nameTv = null;
  }
}
