/*
 * Binds the five views of a ProgressAdapterItem row to the item's fields by id, and unbind sets
 * them back to null so the item holds no views. Each binding has one target and allows one unbind.
 */
package com.caldedex.android.daliandong.functions.main.adapter;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caldedex.android.daliandong.R;

public class ProgressAdapterItem_ViewBinding implements Unbinder {
  private ProgressAdapterItem target;

  @UiThread
  public ProgressAdapterItem_ViewBinding(ProgressAdapterItem target, View source) {
    this.target = target;

    // Field names and view ids differ here. For example, progressTitleTv reads dayProgressTv and
    // percentTv reads progressPercentTv, so a layout id change must be matched in these lookups.
    target.progressTitleTv = Utils.findRequiredViewAsType(source, R.id.dayProgressTv, "field 'progressTitleTv'", TextView.class);
    target.ratioTv = Utils.findRequiredViewAsType(source, R.id.ratioTv, "field 'ratioTv'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.percentTv = Utils.findRequiredViewAsType(source, R.id.progressPercentTv, "field 'percentTv'", TextView.class);
    target.noTaskTv = Utils.findRequiredViewAsType(source, R.id.noTaskTv, "field 'noTaskTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProgressAdapterItem target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing this.target before the fields makes any later unbind throw.
    this.target = null;

    target.progressTitleTv = null;
    target.ratioTv = null;
    target.progressBar = null;
    target.percentTv = null;
    target.noTaskTv = null;
  }
}
