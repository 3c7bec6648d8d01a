/*
 * Binds the detail activity's view fields to views found by id under a root view, and sends clicks
 * on four row containers to the activity's onViewClicked. The constructor fills each field through
 * ButterKnife Utils lookups, which throw when a required id is missing or has the wrong view type.
 * The four clickable views are also kept in this object's own fields, so unbind can detach their
 * listeners after clearing the activity's fields. unbind may run only once per binding; a second
 * call throws IllegalStateException because target has already been set to null.
 */
package com.raltaro.wisdomcity.ui.activity.activityRecords;

import android.view.View;
import android.widget.ImageView;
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

public class ActivityApprovalDetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled and later cleared; when null it marks that unbind has already
   * run.
   */
  private ActivityApprovalDetailActivity target;

  /**
   * The four *View fields refer to the same views as target.rlBack, rlAccept, rlNo and rlFinish,
   * but they stay here after the target fields are nulled so their listeners can still be removed.
   */
  private View rlBackView;

  private View rlAcceptView;

  private View rlNoView;

  private View rlFinishView;

  @UiThread
  public ActivityApprovalDetailActivity_ViewBinding(ActivityApprovalDetailActivity target) {
    // Searches from the window's decor view, so the views are only found if the activity's layout
    // is already in its window when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityApprovalDetailActivity_ViewBinding(final ActivityApprovalDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // The quoted description goes into the exception message when a lookup fails, naming the field
    // that could not be bound.
    target.commonNavigationBar = Utils.findRequiredViewAsType(source, R.id.commonNavigationBar, "field 'commonNavigationBar'", CommonNavigationBar.class);
    target.tvActivityName = Utils.findRequiredViewAsType(source, R.id.tvActivityName, "field 'tvActivityName'", TextView.class);
    target.etActivityNameValue = Utils.findRequiredViewAsType(source, R.id.etActivityNameValue, "field 'etActivityNameValue'", TextView.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tvState, "field 'tvState'", TextView.class);
    target.tvStateValue = Utils.findRequiredViewAsType(source, R.id.tvStateValue, "field 'tvStateValue'", TextView.class);
    target.tvStartTimeDes = Utils.findRequiredViewAsType(source, R.id.tvStartTimeDes, "field 'tvStartTimeDes'", TextView.class);
    target.tvStartTime = Utils.findRequiredViewAsType(source, R.id.tvStartTime, "field 'tvStartTime'", TextView.class);
    target.tvEndTimeDes = Utils.findRequiredViewAsType(source, R.id.tvEndTimeDes, "field 'tvEndTimeDes'", TextView.class);
    target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tvEndTime, "field 'tvEndTime'", TextView.class);
    target.tvOrgDes = Utils.findRequiredViewAsType(source, R.id.tvOrgDes, "field 'tvOrgDes'", TextView.class);
    target.tvOrg = Utils.findRequiredViewAsType(source, R.id.tvOrg, "field 'tvOrg'", TextView.class);
    target.tvPeopleNumDes = Utils.findRequiredViewAsType(source, R.id.tvPeopleNumDes, "field 'tvPeopleNumDes'", TextView.class);
    target.tvPeopleNum = Utils.findRequiredViewAsType(source, R.id.tvPeopleNum, "field 'tvPeopleNum'", TextView.class);
    target.tvContactDes = Utils.findRequiredViewAsType(source, R.id.tvContactDes, "field 'tvContactDes'", TextView.class);
    target.tvContact = Utils.findRequiredViewAsType(source, R.id.tvContact, "field 'tvContact'", TextView.class);
    target.tvPhoneDes = Utils.findRequiredViewAsType(source, R.id.tvPhoneDes, "field 'tvPhoneDes'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tvPhone, "field 'tvPhone'", TextView.class);
    target.tvAddressDes = Utils.findRequiredViewAsType(source, R.id.tvAddressDes, "field 'tvAddressDes'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tvAddress, "field 'tvAddress'", TextView.class);
    target.tvRecord = Utils.findRequiredViewAsType(source, R.id.tvRecord, "field 'tvRecord'", TextView.class);
    target.etRemarkValue = Utils.findRequiredViewAsType(source, R.id.etRemarkValue, "field 'etRemarkValue'", TextView.class);
    target.tvBack = Utils.findRequiredViewAsType(source, R.id.tvBack, "field 'tvBack'", TextView.class);
    // Looked up as a plain View and cast separately because the same instance is both stored as a
    // typed field and given a click listener.
    view = Utils.findRequiredView(source, R.id.rlBack, "field 'rlBack' and method 'onViewClicked'");
    target.rlBack = Utils.castView(view, R.id.rlBack, "field 'rlBack'", RelativeLayout.class);
    rlBackView = view;
    // DebouncingOnClickListener drops further clicks until the main thread handles its next
    // message, so a quick double tap calls onViewClicked once; all four rows share one handler,
    // which tells them apart by p0.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvReceive = Utils.findRequiredViewAsType(source, R.id.tvReceive, "field 'tvReceive'", TextView.class);
    // Same lookup, cast and listener pattern as the back row; the accept row also forwards its
    // click to onViewClicked.
    view = Utils.findRequiredView(source, R.id.rlAccept, "field 'rlAccept' and method 'onViewClicked'");
    target.rlAccept = Utils.castView(view, R.id.rlAccept, "field 'rlAccept'", RelativeLayout.class);
    rlAcceptView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llBottome = Utils.findRequiredViewAsType(source, R.id.llBottome, "field 'llBottome'", LinearLayout.class);
    target.tvNo = Utils.findRequiredViewAsType(source, R.id.tvNo, "field 'tvNo'", TextView.class);
    // The "no" row is bound the same way and shares the same onViewClicked handler.
    view = Utils.findRequiredView(source, R.id.rlNo, "field 'rlNo' and method 'onViewClicked'");
    target.rlNo = Utils.castView(view, R.id.rlNo, "field 'rlNo'", RelativeLayout.class);
    rlNoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvFinish = Utils.findRequiredViewAsType(source, R.id.tvFinish, "field 'tvFinish'", TextView.class);
    // The finish row is the last of the four clickable containers; it is remembered in
    // rlFinishView for unbind.
    view = Utils.findRequiredView(source, R.id.rlFinish, "field 'rlFinish' and method 'onViewClicked'");
    target.rlFinish = Utils.castView(view, R.id.rlFinish, "field 'rlFinish'", RelativeLayout.class);
    rlFinishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llBottomeTwo = Utils.findRequiredViewAsType(source, R.id.llBottomeTwo, "field 'llBottomeTwo'", LinearLayout.class);
    target.ivState = Utils.findRequiredViewAsType(source, R.id.ivState, "field 'ivState'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local first because the field is cleared before the target's views are released.
    ActivityApprovalDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first means any later call fails at the check above instead of nulling the
    // fields a second time.
    this.target = null;

    target.commonNavigationBar = null;
    target.tvActivityName = null;
    target.etActivityNameValue = null;
    target.tvState = null;
    target.tvStateValue = null;
    target.tvStartTimeDes = null;
    target.tvStartTime = null;
    target.tvEndTimeDes = null;
    target.tvEndTime = null;
    target.tvOrgDes = null;
    target.tvOrg = null;
    target.tvPeopleNumDes = null;
    target.tvPeopleNum = null;
    target.tvContactDes = null;
    target.tvContact = null;
    target.tvPhoneDes = null;
    target.tvPhone = null;
    target.tvAddressDes = null;
    target.tvAddress = null;
    target.tvRecord = null;
    target.etRemarkValue = null;
    target.tvBack = null;
    target.rlBack = null;
    target.tvReceive = null;
    target.rlAccept = null;
    target.llBottome = null;
    target.tvNo = null;
    target.rlNo = null;
    target.tvFinish = null;
    target.rlFinish = null;
    target.llBottomeTwo = null;
    target.ivState = null;

    // Each listener captures target, so removing it keeps the views from holding the activity
    // after unbind.
    rlBackView.setOnClickListener(null);
    rlBackView = null;
    rlAcceptView.setOnClickListener(null);
    rlAcceptView = null;
    rlNoView.setOnClickListener(null);
    rlNoView = null;
    rlFinishView.setOnClickListener(null);
    rlFinishView = null;
  }
}
