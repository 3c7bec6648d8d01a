/*
 * Assigns the single text view of a SelectAdapterItem from its row when constructed and clears it
 * in unbind; a second unbind throws, because the stored target is already null.
 */
package com.garrenex.person.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrenex.person.R;

public class SelectAdapterItem_ViewBinding implements Unbinder {
  private SelectAdapterItem target;

  @UiThread
  public SelectAdapterItem_ViewBinding(SelectAdapterItem target, View source) {
    this.target = target;

    // Throws if the row has no contentTv view or that view is not a TextView.
    target.contentTv = Utils.findRequiredViewAsType(source, R.id.contentTv, "field 'contentTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectAdapterItem target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.contentTv = null;
  }
}
