/*
 * Binds the views of IdcardApprovalDetailActivity's layout to its fields, and connects four action
 * rows (back, accept, work, finish) to the activity's click handlers. The constructor finds each
 * required id under the root view and casts it into the matching field. For each clickable row it
 * also keeps the view privately and installs a debouncing listener. The finish row differs from
 * the others: its listener calls onViewClicked(View) and then the no-argument onViewClicked().
 * unbind() clears every field and detaches the four listeners, and only the first call is allowed.
 */
package com.raltaro.wisdomcity.ui.activity.idcard;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.raltaro.wisdomcity.R;
import com.raltaro.wisdomcity.view.CommonNavigationBar;

/**
 * Unbinder whose private view fields let unbind() still reach the clickable rows after the
 * activity's own fields are cleared.
 */
public class IdcardApprovalDetailActivity_ViewBinding implements Unbinder {
  /**
   * Null once unbind() has run.
   */
  private IdcardApprovalDetailActivity target;

  private View rlBackView;

  private View rlAcceptView;

  private View rlWorkView;

  private View rlFinishView;

  /**
   * Binds against the decor view, so the layout must already be set on the window.
   */
  @UiThread
  public IdcardApprovalDetailActivity_ViewBinding(IdcardApprovalDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup throws IllegalStateException with the quoted field description if the id is
   * missing or the view's class does not match.
   */
  @UiThread
  public IdcardApprovalDetailActivity_ViewBinding(final IdcardApprovalDetailActivity target,
      View source) {
    this.target = target;

    View view;
    target.commonNavigationBar = Utils.findRequiredViewAsType(source, R.id.commonNavigationBar, "field 'commonNavigationBar'", CommonNavigationBar.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    // The et fields on this screen are bound as TextView rather than EditText, so the layout may
    // use plain TextViews for these entries.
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
    // Each action row is found untyped, cast into its field, saved for unbind() and given a
    // listener that forwards to onViewClicked(View), so that handler must tell the rows apart by
    // the view passed in.
    view = Utils.findRequiredView(source, R.id.rlBack, "field 'rlBack' and method 'onViewClicked'");
    target.rlBack = Utils.castView(view, R.id.rlBack, "field 'rlBack'", RelativeLayout.class);
    rlBackView = view;
    // The listener captures the final target parameter rather than reading this.target, so it
    // keeps the activity reachable until unbind() removes it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlAccept, "field 'rlAccept' and method 'onViewClicked'");
    target.rlAccept = Utils.castView(view, R.id.rlAccept, "field 'rlAccept'", RelativeLayout.class);
    rlAcceptView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // llBottome sits between the accept and work rows in binding order and is a plain field with
    // no listener.
    target.llBottome = Utils.findRequiredViewAsType(source, R.id.llBottome, "field 'llBottome'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.rlWork, "field 'rlWork' and method 'onViewClicked'");
    target.rlWork = Utils.castView(view, R.id.rlWork, "field 'rlWork'", RelativeLayout.class);
    rlWorkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The description names onViewClicked twice because two handler methods are attached to this
    // one view.
    view = Utils.findRequiredView(source, R.id.rlFinish, "field 'rlFinish', method 'onViewClicked', and method 'onViewClicked'");
    target.rlFinish = Utils.castView(view, R.id.rlFinish, "field 'rlFinish'", RelativeLayout.class);
    rlFinishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both handlers run on the same click, in this order: the View overload first, then the
        // no-argument overload.
        target.onViewClicked(p0);
        target.onViewClicked();
      }
    });
    // llBottomeTwo and llBottomeFinish are fields only, so unbind() has no listeners to remove for
    // them.
    target.llBottomeTwo = Utils.findRequiredViewAsType(source, R.id.llBottomeTwo, "field 'llBottomeTwo'", LinearLayout.class);
    target.llBottomeFinish = Utils.findRequiredViewAsType(source, R.id.llBottomeFinish, "field 'llBottomeFinish'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IdcardApprovalDetailActivity target = this.target;
    // A second unbind() fails here because the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these resets the activity's view fields are null, so the activity must not touch them
    // once it is unbound.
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
    target.rlBack = null;
    target.rlAccept = null;
    target.llBottome = null;
    target.rlWork = null;
    target.rlFinish = null;
    target.llBottomeTwo = null;
    target.llBottomeFinish = null;

    // The saved views are the only remaining way to reach these rows, and detaching drops each
    // listener's captured reference to the activity.
    rlBackView.setOnClickListener(null);
    rlBackView = null;
    rlAcceptView.setOnClickListener(null);
    rlAcceptView = null;
    rlWorkView.setOnClickListener(null);
    rlWorkView = null;
    rlFinishView.setOnClickListener(null);
    rlFinishView = null;
  }
}
