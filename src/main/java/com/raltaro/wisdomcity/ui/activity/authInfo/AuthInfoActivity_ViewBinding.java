/*
 * Binds AuthInfoActivity's view fields to the views in its layout and sends clicks on the submit
 * row and the two ID-card images to target.onViewClicked. The constructor looks up each view by id
 * and casts it to the field's type. unbind() later nulls those fields and removes the three click
 * listeners. The binding must be created after the activity's layout is set, and it must be
 * unbound only once.
 */
package com.raltaro.wisdomcity.ui.activity.authInfo;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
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

/**
 * Implements Unbinder so the owning activity can release its view references by calling unbind().
 */
public class AuthInfoActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind(); a null value marks the binding as already
   * cleared.
   */
  private AuthInfoActivity target;

  /**
   * Keeps the three clickable views in their own fields because unbind() nulls the target's fields
   * before it detaches their listeners.
   */
  private View rlSubmitView;
  private View ivIdcardBackView;
  private View ivIdcardFrontView;

  @UiThread
  public AuthInfoActivity_ViewBinding(AuthInfoActivity target) {
    // Uses the window's decor view as the root for lookups, so the activity's content view must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AuthInfoActivity_ViewBinding(final AuthInfoActivity target, View source) {
    this.target = target;

    View view;
    // A missing id makes findRequiredViewAsType throw, with the quoted description in the message.
    // A view of another type makes the cast fail, so the layout and field types must agree.
    target.commonNavigationBar = Utils.findRequiredViewAsType(source, R.id.commonNavigationBar, "field 'commonNavigationBar'", CommonNavigationBar.class);
    target.tvUsername = Utils.findRequiredViewAsType(source, R.id.tvUsername, "field 'tvUsername'", TextView.class);
    target.tvIdcard = Utils.findRequiredViewAsType(source, R.id.tvIdcard, "field 'tvIdcard'", TextView.class);
    // Clickable views are found first as plain Views so the listener can be attached to the same
    // object that is then cast into the field.
    view = Utils.findRequiredView(source, R.id.rlSubmit, "field 'rlSubmit' and method 'onViewClicked'");
    target.rlSubmit = Utils.castView(view, R.id.rlSubmit, "field 'rlSubmit'", RelativeLayout.class);
    rlSubmitView = view;
    // The debouncing listener drops a second click that arrives before the first has been handled,
    // so a double tap submits once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The back and front ID-card images both route to the same onViewClicked, which must tell them
    // apart by the view it receives.
    view = Utils.findRequiredView(source, R.id.ivIdcardBack, "field 'ivIdcardBack' and method 'onViewClicked'");
    target.ivIdcardBack = Utils.castView(view, R.id.ivIdcardBack, "field 'ivIdcardBack'", ImageView.class);
    ivIdcardBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivIdcardFront, "field 'ivIdcardFront' and method 'onViewClicked'");
    target.ivIdcardFront = Utils.castView(view, R.id.ivIdcardFront, "field 'ivIdcardFront'", ImageView.class);
    ivIdcardFrontView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvSex = Utils.findRequiredViewAsType(source, R.id.tvSex, "field 'tvSex'", TextView.class);
    // etSex, etAddress, etUsername and etIdcard are bound as TextView, so their fields must be
    // declared with that type or a supertype.
    target.etSex = Utils.findRequiredViewAsType(source, R.id.etSex, "field 'etSex'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tvAddress, "field 'tvAddress'", TextView.class);
    target.etAddress = Utils.findRequiredViewAsType(source, R.id.etAddress, "field 'etAddress'", TextView.class);
    target.etUsername = Utils.findRequiredViewAsType(source, R.id.etUsername, "field 'etUsername'", TextView.class);
    target.etIdcard = Utils.findRequiredViewAsType(source, R.id.etIdcard, "field 'etIdcard'", TextView.class);
    target.tvTest = Utils.findRequiredViewAsType(source, R.id.tvTest, "field 'tvTest'", TextView.class);
    target.rlIdcard = Utils.findRequiredViewAsType(source, R.id.rlIdcard, "field 'rlIdcard'", RelativeLayout.class);
    target.tvEmail = Utils.findRequiredViewAsType(source, R.id.tvEmail, "field 'tvEmail'", TextView.class);
    // Unlike the fields above, etEmail and etVerCode are bound as EditText.
    target.etEmail = Utils.findRequiredViewAsType(source, R.id.etEmail, "field 'etEmail'", EditText.class);
    target.tvVerCode = Utils.findRequiredViewAsType(source, R.id.tvVerCode, "field 'tvVerCode'", TextView.class);
    target.etVerCode = Utils.findRequiredViewAsType(source, R.id.etVerCode, "field 'etVerCode'", EditText.class);
    target.btnVerCode = Utils.findRequiredViewAsType(source, R.id.btnVerCode, "field 'btnVerCode'", Button.class);
    target.llIdcard = Utils.findRequiredViewAsType(source, R.id.llIdcard, "field 'llIdcard'", LinearLayout.class);
    target.rlVercode = Utils.findRequiredViewAsType(source, R.id.rlVercode, "field 'rlVercode'", RelativeLayout.class);
    target.tvStreet = Utils.findRequiredViewAsType(source, R.id.tvStreet, "field 'tvStreet'", TextView.class);
    target.tvStreetValue = Utils.findRequiredViewAsType(source, R.id.tvStreetValue, "field 'tvStreetValue'", TextView.class);
    target.tvCommunity = Utils.findRequiredViewAsType(source, R.id.tvCommunity, "field 'tvCommunity'", TextView.class);
    target.tvCommunityValue = Utils.findRequiredViewAsType(source, R.id.tvCommunityValue, "field 'tvCommunityValue'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AuthInfoActivity target = this.target;
    // A second call to unbind() throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before its fields, so a failure later in this method still leaves the
    // binding marked as cleared.
    this.target = null;

    target.commonNavigationBar = null;
    target.tvUsername = null;
    target.tvIdcard = null;
    target.rlSubmit = null;
    target.ivIdcardBack = null;
    target.ivIdcardFront = null;
    target.tvSex = null;
    target.etSex = null;
    target.tvAddress = null;
    target.etAddress = null;
    target.etUsername = null;
    target.etIdcard = null;
    target.tvTest = null;
    target.rlIdcard = null;
    target.tvEmail = null;
    target.etEmail = null;
    target.tvVerCode = null;
    target.etVerCode = null;
    target.btnVerCode = null;
    target.llIdcard = null;
    target.rlVercode = null;
    target.tvStreet = null;
    target.tvStreetValue = null;
    target.tvCommunity = null;
    target.tvCommunityValue = null;

    // Removing the listeners drops their references to the activity, which could otherwise stay
    // reachable through views that outlive this binding.
    rlSubmitView.setOnClickListener(null);
    rlSubmitView = null;
    ivIdcardBackView.setOnClickListener(null);
    ivIdcardBackView = null;
    ivIdcardFrontView.setOnClickListener(null);
    ivIdcardFrontView = null;
  }
}
