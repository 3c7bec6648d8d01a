/*
 * Connects CompanyInfoFragment's annotated fields to the views of its inflated layout, and
 * disconnects them again. The constructor looks up each view by id in the given root and stores it
 * in the fragment's package-visible field. unbind clears the same eight fields, so the fragment
 * stops holding those views.
 */
package com.garrenex.person.ui;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrenex.person.R;

public class CompanyInfoFragment_ViewBinding implements Unbinder {
  private CompanyInfoFragment target;

  @UiThread
  public CompanyInfoFragment_ViewBinding(CompanyInfoFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the layout or the view is not of the stated
    // type; the field name in the text identifies which binding failed.
    target.comIntroTv = Utils.findRequiredViewAsType(source, R.id.comIntroTv, "field 'comIntroTv'", TextView.class);
    target.enterNameTv = Utils.findRequiredViewAsType(source, R.id.enterNameTv, "field 'enterNameTv'", TextView.class);
    target.setUpTimeTv = Utils.findRequiredViewAsType(source, R.id.setUpTimeTv, "field 'setUpTimeTv'", TextView.class);
    target.regAssetsTv = Utils.findRequiredViewAsType(source, R.id.regAssetsTv, "field 'regAssetsTv'", TextView.class);
    target.legalRepTv = Utils.findRequiredViewAsType(source, R.id.legalRepTv, "field 'legalRepTv'", TextView.class);
    target.comAddressTv = Utils.findRequiredViewAsType(source, R.id.comAddressTv, "field 'comAddressTv'", TextView.class);
    target.phoneTv = Utils.findRequiredViewAsType(source, R.id.phoneTv, "field 'phoneTv'", TextView.class);
    // The list field is bound to the id recyclerView, not to an id named after the field.
    target.qualificationRcv = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'qualificationRcv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CompanyInfoFragment target = this.target;
    // Clearing target before the fields means a second unbind call fails at once instead of
    // running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.comIntroTv = null;
    target.enterNameTv = null;
    target.setUpTimeTv = null;
    target.regAssetsTv = null;
    target.legalRepTv = null;
    target.comAddressTv = null;
    target.phoneTv = null;
    target.qualificationRcv = null;
  }
}
