/*
 * Connects a FunctionAdapterItem to the views of its inflated row. The constructor looks up each
 * view by id and stores it in the item's fields, and unbind clears those fields again. Each
 * instance serves one target and can be unbound once.
 */
package com.caldedex.android.daliandong.functions.main.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caldedex.android.daliandong.R;

public class FunctionAdapterItem_ViewBinding implements Unbinder {
  private FunctionAdapterItem target;

  @UiThread
  public FunctionAdapterItem_ViewBinding(FunctionAdapterItem target, View source) {
    this.target = target;

    target.funcImg = Utils.findRequiredViewAsType(source, R.id.functionImg, "field 'funcImg'", ImageView.class);
    target.funcNameTv = Utils.findRequiredViewAsType(source, R.id.functionNameTv, "field 'funcNameTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FunctionAdapterItem target = this.target;
    // A second unbind finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.funcImg = null;
    target.funcNameTv = null;
  }
}
