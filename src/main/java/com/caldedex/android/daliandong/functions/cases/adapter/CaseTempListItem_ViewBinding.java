/*
 * Finds the four views of a temporarily saved case row by id, including the delete TextView, and
 * assigns them to the CaseTempListItem fields; unbind nulls them again.
 */
package com.caldedex.android.daliandong.functions.cases.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caldedex.android.daliandong.R;

public class CaseTempListItem_ViewBinding implements Unbinder {
  private CaseTempListItem target;

  @UiThread
  public CaseTempListItem_ViewBinding(CaseTempListItem target, View source) {
    this.target = target;

    target.timeTv = Utils.findRequiredViewAsType(source, R.id.caseTimeTv, "field 'timeTv'", TextView.class);
    target.descTv = Utils.findRequiredViewAsType(source, R.id.caseDescTv, "field 'descTv'", TextView.class);
    target.adressTv = Utils.findRequiredViewAsType(source, R.id.caseAddressTv, "field 'adressTv'", TextView.class);
    // Throws if the layout has no caseDelTv or it is not a TextView.
    target.deleteTv = Utils.findRequiredViewAsType(source, R.id.caseDelTv, "field 'deleteTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CaseTempListItem target = this.target;
    // Unbind works once: target is cleared right after this check, so a repeated call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.timeTv = null;
    target.descTv = null;
    target.adressTv = null;
    target.deleteTv = null;
  }
}
