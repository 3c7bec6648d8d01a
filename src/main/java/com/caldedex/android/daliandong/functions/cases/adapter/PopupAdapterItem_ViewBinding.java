/*
 * Finds the single name TextView of a popup row by id and assigns it to PopupAdapterItem.nameTv.
 * unbind nulls that field and throws if it is called twice.
 */
package com.caldedex.android.daliandong.functions.cases.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caldedex.android.daliandong.R;

public class PopupAdapterItem_ViewBinding implements Unbinder {
  private PopupAdapterItem target;

  @UiThread
  public PopupAdapterItem_ViewBinding(PopupAdapterItem target, View source) {
    this.target = target;

    // Throws if nameTv is absent from the layout or is not a TextView.
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.nameTv, "field 'nameTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PopupAdapterItem target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nameTv = null;
  }
}
