/*
 * Binds the venue row holder's three text views by id when constructed and clears all three on
 * unbind. Each lookup is required, so a layout missing any of these ids fails at bind time.
 * Because the target is nulled first, unbinding twice throws.
 */
package com.caldedex.android.daliandong.common;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caldedex.android.daliandong.R;

public class VenuesOfGridAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private VenuesOfGridAdapter.MyViewHolder target;

  @UiThread
  public VenuesOfGridAdapter$MyViewHolder_ViewBinding(VenuesOfGridAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'mTvAddress'", TextView.class);
    // Field names in the quoted strings are only used in the failure message.
    target.selectTv = Utils.findRequiredViewAsType(source, R.id.tv_select, "field 'selectTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VenuesOfGridAdapter.MyViewHolder target = this.target;
    // Guards against a second unbind after the target was released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvName = null;
    target.mTvAddress = null;
    target.selectTv = null;
  }
}
