/*
 * Connects LoginAuthInfoActivity to its layout in the same way. Each annotated view is found under
 * a root view and written into the activity's field. Four views forward taps to the activity's
 * onViewClicked: the ID-card front image, the street row, the submit row and the community row.
 * The email and verification-code inputs are bound as EditText and the code button as Button,
 * while the rest are TextView or layout containers. unbind reverses all of this once and throws if
 * called again.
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

public class LoginAuthInfoActivity_ViewBinding implements Unbinder {
  private LoginAuthInfoActivity target;

  /**
   * These four fields hold the ID-card front image, street row, submit row and community row. They
   * are kept only so that unbind can detach their listeners.
   */
  private View view7f0903ac;

  private View view7f090535;

  private View view7f09079b;

  private View view7f090511;

  @UiThread
  public LoginAuthInfoActivity_ViewBinding(LoginAuthInfoActivity target) {
    // Delegates with the window's decor view as the search root, so the activity's content must be
    // set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginAuthInfoActivity_ViewBinding(final LoginAuthInfoActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws, naming the quoted field, if the id is missing or the view has
    // another class. Layout and activity fields must therefore stay in step.
    target.commonNavigationBar = Utils.findRequiredViewAsType(source, R.id.commonNavigationBar, "field 'commonNavigationBar'", CommonNavigationBar.class);
    target.tvTest = Utils.findRequiredViewAsType(source, R.id.tvTest, "field 'tvTest'", TextView.class);
    target.rlIdcard = Utils.findRequiredViewAsType(source, R.id.rlIdcard, "field 'rlIdcard'", RelativeLayout.class);
    // The image is found as a plain View, kept for unbind and given a listener, and only then cast
    // to ImageView for the field.
    view = Utils.findRequiredView(source, R.id.ivIdcardFront, "field 'ivIdcardFront' and method 'onViewClicked'");
    target.ivIdcardFront = Utils.castView(view, R.id.ivIdcardFront, "field 'ivIdcardFront'", ImageView.class);
    view7f0903ac = view;
    // Forwards to the shared onViewClicked once the debouncing base class has filtered a rapid
    // second tap. The activity tells the four sources apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llIdcard = Utils.findRequiredViewAsType(source, R.id.llIdcard, "field 'llIdcard'", LinearLayout.class);
    target.tvUsername = Utils.findRequiredViewAsType(source, R.id.tvUsername, "field 'tvUsername'", TextView.class);
    target.etUsername = Utils.findRequiredViewAsType(source, R.id.etUsername, "field 'etUsername'", TextView.class);
    target.tvIdcard = Utils.findRequiredViewAsType(source, R.id.tvIdcard, "field 'tvIdcard'", TextView.class);
    target.etIdcard = Utils.findRequiredViewAsType(source, R.id.etIdcard, "field 'etIdcard'", TextView.class);
    target.tvSex = Utils.findRequiredViewAsType(source, R.id.tvSex, "field 'tvSex'", TextView.class);
    target.etSex = Utils.findRequiredViewAsType(source, R.id.etSex, "field 'etSex'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tvAddress, "field 'tvAddress'", TextView.class);
    target.etAddress = Utils.findRequiredViewAsType(source, R.id.etAddress, "field 'etAddress'", TextView.class);
    target.tvStreet = Utils.findRequiredViewAsType(source, R.id.tvStreet, "field 'tvStreet'", TextView.class);
    target.tvStreetType = Utils.findRequiredViewAsType(source, R.id.tvStreetType, "field 'tvStreetType'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llStreet, "field 'llStreet' and method 'onViewClicked'");
    target.llStreet = Utils.castView(view, R.id.llStreet, "field 'llStreet'", LinearLayout.class);
    view7f090535 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvEmail = Utils.findRequiredViewAsType(source, R.id.tvEmail, "field 'tvEmail'", TextView.class);
    // The two inputs are typed as EditText and the code button as Button. If the layout gives any
    // of them another class, this bind throws.
    target.etEmail = Utils.findRequiredViewAsType(source, R.id.etEmail, "field 'etEmail'", EditText.class);
    target.tvVerCode = Utils.findRequiredViewAsType(source, R.id.tvVerCode, "field 'tvVerCode'", TextView.class);
    target.etVerCode = Utils.findRequiredViewAsType(source, R.id.etVerCode, "field 'etVerCode'", EditText.class);
    // The button is only assigned to its field here; this binding attaches no listener to it.
    target.btnVerCode = Utils.findRequiredViewAsType(source, R.id.btnVerCode, "field 'btnVerCode'", Button.class);
    target.rlVercode = Utils.findRequiredViewAsType(source, R.id.rlVercode, "field 'rlVercode'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.rlSubmit, "field 'rlSubmit' and method 'onViewClicked'");
    target.rlSubmit = Utils.castView(view, R.id.rlSubmit, "field 'rlSubmit'", RelativeLayout.class);
    view7f09079b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvCommunity = Utils.findRequiredViewAsType(source, R.id.tvCommunity, "field 'tvCommunity'", TextView.class);
    target.tvCommunityType = Utils.findRequiredViewAsType(source, R.id.tvCommunityType, "field 'tvCommunityType'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llCommunity, "field 'llCommunity' and method 'onViewClicked'");
    target.llCommunity = Utils.castView(view, R.id.llCommunity, "field 'llCommunity'", LinearLayout.class);
    view7f090511 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginAuthInfoActivity target = this.target;
    // target is nulled before the fields are cleared, so a repeated call is detected and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every injected field, including the inputs and the button, so the activity holds no
    // views after unbinding.
    target.commonNavigationBar = null;
    target.tvTest = null;
    target.rlIdcard = null;
    target.ivIdcardFront = null;
    target.llIdcard = null;
    target.tvUsername = null;
    target.etUsername = null;
    target.tvIdcard = null;
    target.etIdcard = null;
    target.tvSex = null;
    target.etSex = null;
    target.tvAddress = null;
    target.etAddress = null;
    target.tvStreet = null;
    target.tvStreetType = null;
    target.llStreet = null;
    target.tvEmail = null;
    target.etEmail = null;
    target.tvVerCode = null;
    target.etVerCode = null;
    target.btnVerCode = null;
    target.rlVercode = null;
    target.rlSubmit = null;
    target.tvCommunity = null;
    target.tvCommunityType = null;
    target.llCommunity = null;

    // Each of the four listeners captures the activity as target, so they are detached before the
    // kept views are dropped.
    view7f0903ac.setOnClickListener(null);
    view7f0903ac = null;
    view7f090535.setOnClickListener(null);
    view7f090535 = null;
    view7f09079b.setOnClickListener(null);
    view7f09079b = null;
    view7f090511.setOnClickListener(null);
    view7f090511 = null;
  }
}
