/*
 * Binds CompanyJobItem's seven TextView fields to views looked up by id in a source view, and
 * clears them on unbind. The constructor stores the target and assigns each field. unbind may run
 * once, and after that the target reference is dropped.
 */
package com.garrenex.person.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrenex.person.R;

public class CompanyJobItem_ViewBinding implements Unbinder {
  private CompanyJobItem target;

  @UiThread
  public CompanyJobItem_ViewBinding(CompanyJobItem target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the field if the id is missing from the
    // layout or the view is not a TextView.
    target.positionTv = Utils.findRequiredViewAsType(source, R.id.positionTv, "field 'positionTv'", TextView.class);
    target.timeTv = Utils.findRequiredViewAsType(source, R.id.timeTv, "field 'timeTv'", TextView.class);
    target.salaryTv = Utils.findRequiredViewAsType(source, R.id.salaryTv, "field 'salaryTv'", TextView.class);
    target.locateTv = Utils.findRequiredViewAsType(source, R.id.locateTv, "field 'locateTv'", TextView.class);
    target.workExpTv = Utils.findRequiredViewAsType(source, R.id.workExpTv, "field 'workExpTv'", TextView.class);
    target.academicTv = Utils.findRequiredViewAsType(source, R.id.academicTv, "field 'academicTv'", TextView.class);
    target.jobNatureTv = Utils.findRequiredViewAsType(source, R.id.jobNatureTv, "field 'jobNatureTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CompanyJobItem target = this.target;
    // A second unbind call throws here, because the first call already nulled the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.positionTv = null;
    target.timeTv = null;
    target.salaryTv = null;
    target.locateTv = null;
    target.workExpTv = null;
    target.academicTv = null;
    target.jobNatureTv = null;
  }
}
