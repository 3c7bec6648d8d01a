/*
 * Links every @BindView field of BindAccountActivity to its view under a given root, wires
 * btnSure's clicks to onViewClicked, and undoes both in unbind. The one-argument constructor uses
 * the activity's window decor view as root. Each lookup throws if its id is absent or the view has
 * the wrong type, and the message names the field. unbind works once; a second call throws
 * IllegalStateException.
 */
package com.raltaro.wisdomcity.ui.activity.setting;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.raltaro.wisdomcity.R;
import com.raltaro.wisdomcity.view.CommonNavigationBar;

public class BindAccountActivity_ViewBinding implements Unbinder {
  private BindAccountActivity target;

  private View btnSureView;

  @UiThread
  public BindAccountActivity_ViewBinding(BindAccountActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BindAccountActivity_ViewBinding(final BindAccountActivity target, View source) {
    this.target = target;

    target.commonNavigationBar = Utils.findRequiredViewAsType(source, R.id.commonNavigationBar, "field 'commonNavigationBar'", CommonNavigationBar.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvPhoneTitle = Utils.findRequiredViewAsType(source, R.id.tvPhoneTitle, "field 'tvPhoneTitle'", TextView.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.etPhone, "field 'etPhone'", EditText.class);
    target.llUsername = Utils.findRequiredViewAsType(source, R.id.llUsername, "field 'llUsername'", RelativeLayout.class);
    // Fields typed as plain View need no cast, so only the required lookup is done.
    target.lineUsername = Utils.findRequiredView(source, R.id.lineUsername, "field 'lineUsername'");
    target.tvVercodeTitle = Utils.findRequiredViewAsType(source, R.id.tvVercodeTitle, "field 'tvVercodeTitle'", TextView.class);
    target.etVerCode = Utils.findRequiredViewAsType(source, R.id.etVerCode, "field 'etVerCode'", EditText.class);
    target.btnVerCode = Utils.findRequiredViewAsType(source, R.id.btnVerCode, "field 'btnVerCode'", Button.class);
    target.llVercode = Utils.findRequiredViewAsType(source, R.id.llVercode, "field 'llVercode'", RelativeLayout.class);
    target.lineVercode = Utils.findRequiredView(source, R.id.lineVercode, "field 'lineVercode'");
    View view;
    // btnSure is found once as a plain View and then cast to Button for the field. The uncast
    // reference is kept in btnSureView so unbind can still detach the listener after
    // target.btnSure is nulled.
    view = Utils.findRequiredView(source, R.id.btnSure, "field 'btnSure' and method 'onViewClicked'");
    target.btnSure = Utils.castView(view, R.id.btnSure, "field 'btnSure'", Button.class);
    btnSureView = view;
    // DebouncingOnClickListener filters rapid repeated clicks, so a quick double tap on confirm
    // leads to a single sureAction call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BindAccountActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.commonNavigationBar = null;
    target.tvTitle = null;
    target.tvPhoneTitle = null;
    target.etPhone = null;
    target.llUsername = null;
    target.lineUsername = null;
    target.tvVercodeTitle = null;
    target.etVerCode = null;
    target.btnVerCode = null;
    target.llVercode = null;
    target.lineVercode = null;
    target.btnSure = null;

    // Detaching the listener stops the button from calling onViewClicked on an activity whose view
    // fields are now null.
    btnSureView.setOnClickListener(null);
    btnSureView = null;
  }
}
