/*
 * Finds the five TextViews of a CaseListItem row by id and stores them into its package-private
 * fields, then clears them again in unbind.
 */
package com.caldedex.android.daliandong.functions.cases.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caldedex.android.daliandong.R;

public class CaseListItem_ViewBinding implements Unbinder {
  private CaseListItem target;

  @UiThread
  public CaseListItem_ViewBinding(CaseListItem target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type; the quoted
    // field name goes into that error message.
    target.timeTv = Utils.findRequiredViewAsType(source, R.id.caseTimeTv, "field 'timeTv'", TextView.class);
    target.orginTv = Utils.findRequiredViewAsType(source, R.id.caseOriginTv, "field 'orginTv'", TextView.class);
    target.flagTv = Utils.findRequiredViewAsType(source, R.id.caseFlagTv, "field 'flagTv'", TextView.class);
    target.descTv = Utils.findRequiredViewAsType(source, R.id.caseDescTv, "field 'descTv'", TextView.class);
    target.addressTv = Utils.findRequiredViewAsType(source, R.id.caseAddressTv, "field 'addressTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CaseListItem target = this.target;
    // Because target is nulled on the next line, a second unbind call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the row's views from the item object.
    target.timeTv = null;
    target.orginTv = null;
    target.flagTv = null;
    target.descTv = null;
    target.addressTv = null;
  }
}
