/*
 * Fills each @BindView field of TemporaryIdcardDetailActivity by finding its view by id under a
 * root view, and nulls them all again on unbind. The one-argument constructor uses the window's
 * decor view as the root, and the two-argument one accepts any root. Each lookup goes through
 * ButterKnife's findRequiredViewAsType, which throws if a view is missing or has the wrong type.
 * unbind works once, because it clears the stored target before the fields.
 */
package com.raltaro.wisdomcity.ui.activity.idcard;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raltaro.wisdomcity.R;
import com.raltaro.wisdomcity.view.CommonNavigationBar;

public class TemporaryIdcardDetailActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity from construction until unbind; null means the bindings have already been
   * cleared.
   */
  private TemporaryIdcardDetailActivity target;

  @UiThread
  public TemporaryIdcardDetailActivity_ViewBinding(TemporaryIdcardDetailActivity target) {
    // The decor view is the window's top view, so every view in the activity's layout is found
    // under it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TemporaryIdcardDetailActivity_ViewBinding(TemporaryIdcardDetailActivity target,
                                                   View source) {
    this.target = target;

    // The quoted field description appears in the error thrown when the id is missing from the
    // layout or the view is not a CommonNavigationBar.
    target.commonNavigationBar = Utils.findRequiredViewAsType(source, R.id.commonNavigationBar, "field 'commonNavigationBar'", CommonNavigationBar.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.etName, "field 'etName'", TextView.class);
    target.tvSex = Utils.findRequiredViewAsType(source, R.id.tvSex, "field 'tvSex'", TextView.class);
    target.llSex = Utils.findRequiredViewAsType(source, R.id.llSex, "field 'llSex'", LinearLayout.class);
    target.tvSexValue = Utils.findRequiredViewAsType(source, R.id.tvSexValue, "field 'tvSexValue'", TextView.class);
    target.tvNation = Utils.findRequiredViewAsType(source, R.id.tvNation, "field 'tvNation'", TextView.class);
    target.etNation = Utils.findRequiredViewAsType(source, R.id.etNation, "field 'etNation'", TextView.class);
    target.tvIdcard = Utils.findRequiredViewAsType(source, R.id.tvIdcard, "field 'tvIdcard'", TextView.class);
    target.etIdcard = Utils.findRequiredViewAsType(source, R.id.etIdcard, "field 'etIdcard'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tvPhone, "field 'tvPhone'", TextView.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.etPhone, "field 'etPhone'", TextView.class);
    target.tvNationAddress = Utils.findRequiredViewAsType(source, R.id.tvNationAddress, "field 'tvNationAddress'", TextView.class);
    target.etNationAddress = Utils.findRequiredViewAsType(source, R.id.etNationAddress, "field 'etNationAddress'", TextView.class);
    target.tvStreet = Utils.findRequiredViewAsType(source, R.id.tvStreet, "field 'tvStreet'", TextView.class);
    target.etStreet = Utils.findRequiredViewAsType(source, R.id.etStreet, "field 'etStreet'", TextView.class);
    target.tvCommunity = Utils.findRequiredViewAsType(source, R.id.tvCommunity, "field 'tvCommunity'", TextView.class);
    target.etCommunity = Utils.findRequiredViewAsType(source, R.id.etCommunity, "field 'etCommunity'", TextView.class);
    target.tvApplyDate = Utils.findRequiredViewAsType(source, R.id.tvApplyDate, "field 'tvApplyDate'", TextView.class);
    target.etApplyDate = Utils.findRequiredViewAsType(source, R.id.etApplyDate, "field 'etApplyDate'", TextView.class);
    target.tvApplyForReason = Utils.findRequiredViewAsType(source, R.id.tvApplyForReason, "field 'tvApplyForReason'", TextView.class);
    target.etApplyForReason = Utils.findRequiredViewAsType(source, R.id.etApplyForReason, "field 'etApplyForReason'", TextView.class);
    target.tvGetWayValue = Utils.findRequiredViewAsType(source, R.id.tvGetWayValue, "field 'tvGetWayValue'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TemporaryIdcardDetailActivity target = this.target;
    // A second unbind call fails here instead of quietly clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the stored target first makes any later unbind hit the guard above.
    this.target = null;

    // Nulling each bound field drops the activity's references to its views; the fields are read
    // again only after a new bind.
    target.commonNavigationBar = null;
    target.tvName = null;
    target.etName = null;
    target.tvSex = null;
    target.llSex = null;
    target.tvSexValue = null;
    target.tvNation = null;
    target.etNation = null;
    target.tvIdcard = null;
    target.etIdcard = null;
    target.tvPhone = null;
    target.etPhone = null;
    target.tvNationAddress = null;
    target.etNationAddress = null;
    target.tvStreet = null;
    target.etStreet = null;
    target.tvCommunity = null;
    target.etCommunity = null;
    target.tvApplyDate = null;
    target.etApplyDate = null;
    target.tvApplyForReason = null;
    target.etApplyForReason = null;
    target.tvGetWayValue = null;
  }
}
