/*
 * Wires the views of AddTemporaryIdcardActivity's layout into that activity's fields, and sends
 * clicks on the submit, street and community rows to its onViewClicked(View). The constructor
 * looks up each required id under a root view and assigns the typed result to the matching target
 * field. For the three clickable rows it also keeps the raw view in a private field and attaches a
 * debouncing listener. unbind() reverses both steps, so it needs the constructor to have run, and
 * it may be called only once.
 */
package com.raltaro.wisdomcity.ui.activity.idcard;

import android.view.View;
import android.widget.EditText;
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
 * Implements ButterKnife's Unbinder, so whoever bound the activity can release its view references
 * through unbind().
 */
public class AddTemporaryIdcardActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; null after unbind(), which is how a second unbind() call is detected.
   */
  private AddTemporaryIdcardActivity target;

  /**
   * Kept so unbind() can detach the submit row's listener after target.rlSubmit is nulled;
   * rlStreetView and rlCommunityView serve the same purpose for their rows.
   */
  private View rlSubmitView;

  private View rlStreetView;

  private View rlCommunityView;

  /**
   * Uses the window's decor view as the lookup root, so the activity's content must already be
   * inflated and every id must be inside it.
   */
  @UiThread
  public AddTemporaryIdcardActivity_ViewBinding(AddTemporaryIdcardActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws IllegalStateException, naming the field from the quoted description, if the
   * id is absent or the view has a different class, so a layout that drops or retypes a view fails
   * here rather than later.
   */
  @UiThread
  public AddTemporaryIdcardActivity_ViewBinding(final AddTemporaryIdcardActivity target,
      View source) {
    this.target = target;

    // Reused slot for the three views that need both a field and a listener.
    View view;
    target.commonNavigationBar = Utils.findRequiredViewAsType(source, R.id.commonNavigationBar, "field 'commonNavigationBar'", CommonNavigationBar.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.etName, "field 'etName'", EditText.class);
    target.tvNation = Utils.findRequiredViewAsType(source, R.id.tvNation, "field 'tvNation'", TextView.class);
    target.etNation = Utils.findRequiredViewAsType(source, R.id.etNation, "field 'etNation'", EditText.class);
    target.tvIdcard = Utils.findRequiredViewAsType(source, R.id.tvIdcard, "field 'tvIdcard'", TextView.class);
    target.etIdcard = Utils.findRequiredViewAsType(source, R.id.etIdcard, "field 'etIdcard'", EditText.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tvPhone, "field 'tvPhone'", TextView.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.etPhone, "field 'etPhone'", EditText.class);
    target.tvNationAddress = Utils.findRequiredViewAsType(source, R.id.tvNationAddress, "field 'tvNationAddress'", TextView.class);
    target.etNationAddress = Utils.findRequiredViewAsType(source, R.id.etNationAddress, "field 'etNationAddress'", EditText.class);
    target.tvStreet = Utils.findRequiredViewAsType(source, R.id.tvStreet, "field 'tvStreet'", TextView.class);
    target.tvCommunity = Utils.findRequiredViewAsType(source, R.id.tvCommunity, "field 'tvCommunity'", TextView.class);
    target.tvApplyForReason = Utils.findRequiredViewAsType(source, R.id.tvApplyForReason, "field 'tvApplyForReason'", TextView.class);
    target.etApplyForReason = Utils.findRequiredViewAsType(source, R.id.etApplyForReason, "field 'etApplyForReason'", EditText.class);
    // Looked up untyped first so the same instance can be cast into the field, remembered in
    // rlSubmitView and given a listener.
    view = Utils.findRequiredView(source, R.id.rlSubmit, "field 'rlSubmit' and method 'onViewClicked'");
    target.rlSubmit = Utils.castView(view, R.id.rlSubmit, "field 'rlSubmit'", RelativeLayout.class);
    rlSubmitView = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks before forwarding; the anonymous
    // class captures the final target parameter, so it keeps the activity reachable until unbind()
    // removes it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvSex = Utils.findRequiredViewAsType(source, R.id.tvSex, "field 'tvSex'", TextView.class);
    target.llSex = Utils.findRequiredViewAsType(source, R.id.llSex, "field 'llSex'", LinearLayout.class);
    target.tvSexValue = Utils.findRequiredViewAsType(source, R.id.tvSexValue, "field 'tvSexValue'", TextView.class);
    target.tvGetWay = Utils.findRequiredViewAsType(source, R.id.tvGetWay, "field 'tvGetWay'", TextView.class);
    target.llGetWay = Utils.findRequiredViewAsType(source, R.id.llGetWay, "field 'llGetWay'", LinearLayout.class);
    target.tvGetWayValue = Utils.findRequiredViewAsType(source, R.id.tvGetWayValue, "field 'tvGetWayValue'", TextView.class);
    // etStreet and etCommunity are bound as TextView, so the layout may declare them as any
    // TextView subclass.
    target.etStreet = Utils.findRequiredViewAsType(source, R.id.etStreet, "field 'etStreet'", TextView.class);
    // The street and community rows share the submit row's handler, so onViewClicked(View) must
    // tell the three apart by the view it receives.
    view = Utils.findRequiredView(source, R.id.rlStreet, "field 'rlStreet' and method 'onViewClicked'");
    target.rlStreet = Utils.castView(view, R.id.rlStreet, "field 'rlStreet'", RelativeLayout.class);
    rlStreetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etCommunity = Utils.findRequiredViewAsType(source, R.id.etCommunity, "field 'etCommunity'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rlCommunity, "field 'rlCommunity' and method 'onViewClicked'");
    target.rlCommunity = Utils.castView(view, R.id.rlCommunity, "field 'rlCommunity'", RelativeLayout.class);
    rlCommunityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The police row is bound as a field only, with no listener, so unbind() needs no listener
    // cleanup for it.
    target.tvpoliceValue = Utils.findRequiredViewAsType(source, R.id.tvpoliceValue, "field 'tvpoliceValue'", TextView.class);
    target.rlPolice = Utils.findRequiredViewAsType(source, R.id.rlPolice, "field 'rlPolice'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddTemporaryIdcardActivity target = this.target;
    // Nulling target before the field resets makes a second unbind() throw here instead of running
    // the cleanup again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these resets the activity holds no references into the view hierarchy, and any use of
    // these fields sees null.
    target.commonNavigationBar = null;
    target.tvName = null;
    target.etName = null;
    target.tvNation = null;
    target.etNation = null;
    target.tvIdcard = null;
    target.etIdcard = null;
    target.tvPhone = null;
    target.etPhone = null;
    target.tvNationAddress = null;
    target.etNationAddress = null;
    target.tvStreet = null;
    target.tvCommunity = null;
    target.tvApplyForReason = null;
    target.etApplyForReason = null;
    target.rlSubmit = null;
    target.tvSex = null;
    target.llSex = null;
    target.tvSexValue = null;
    target.tvGetWay = null;
    target.llGetWay = null;
    target.tvGetWayValue = null;
    target.etStreet = null;
    target.rlStreet = null;
    target.etCommunity = null;
    target.rlCommunity = null;
    target.tvpoliceValue = null;
    target.rlPolice = null;

    // Listeners are removed through the saved views because target's fields for these rows are
    // already null; this drops each listener's captured reference to the activity.
    rlSubmitView.setOnClickListener(null);
    rlSubmitView = null;
    rlStreetView.setOnClickListener(null);
    rlStreetView = null;
    rlCommunityView.setOnClickListener(null);
    rlCommunityView = null;
  }
}
