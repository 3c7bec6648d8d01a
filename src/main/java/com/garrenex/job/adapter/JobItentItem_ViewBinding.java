/*
 * Connects JobItentItem's two TextView fields to views in a row by id, and nulls them again on
 * unbind.
 */
package com.garrenex.job.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrenex.job.R;

public class JobItentItem_ViewBinding implements Unbinder {
  private JobItentItem target;

  @UiThread
  public JobItentItem_ViewBinding(JobItentItem target, View source) {
    this.target = target;

    // Throws if either id is absent from source or the view is not a TextView.
    target.jobNameTv = Utils.findRequiredViewAsType(source, R.id.jobNameTv, "field 'jobNameTv'", TextView.class);
    target.jobInfoTv = Utils.findRequiredViewAsType(source, R.id.jobInfoTv, "field 'jobInfoTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind () {
    JobItentItem target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes any later unbind call throw.
    this.target = null;

    target.jobNameTv = null;
    target.jobInfoTv = null;
  }
}
