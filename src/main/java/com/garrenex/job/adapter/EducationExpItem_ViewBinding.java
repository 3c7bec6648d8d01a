/*
 * Connects EducationExpItem's three TextView fields to views in a row layout by id, and clears
 * them again on unbind.
 */
package com.garrenex.job.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrenex.job.R;

public class EducationExpItem_ViewBinding implements Unbinder {
  private EducationExpItem target;

  @UiThread
  public EducationExpItem_ViewBinding(EducationExpItem target, View source) {
    this.target = target;

    // Each lookup fails with an exception if the id is missing or the view is not a TextView. The
    // quoted field name names the field in that message.
    target.schoolNameTv = Utils.findRequiredViewAsType(source, R.id.schoolNameTv, "field 'schoolNameTv'", TextView.class);
    target.schoolTimeTv = Utils.findRequiredViewAsType(source, R.id.schoolTimeTv, "field 'schoolTimeTv'", TextView.class);
    target.majorInfoTv = Utils.findRequiredViewAsType(source, R.id.majorInfoTv, "field 'majorInfoTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind () {
    EducationExpItem target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is dropped before its fields are nulled, so a second unbind throws instead of
    // repeating.
    this.target = null;

    target.schoolNameTv = null;
    target.schoolTimeTv = null;
    target.majorInfoTv = null;
  }
}
