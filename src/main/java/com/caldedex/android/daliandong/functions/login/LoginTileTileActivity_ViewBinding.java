/*
 * Binds the login screen's two edit texts to the activity's fields and sends clicks on the login
 * and back views to its onClick. The clickable views are kept so unbind can remove their
 * listeners; unbind can run once.
 */
package com.caldedex.android.daliandong.functions.login;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caldedex.android.daliandong.R;

public class LoginTileTileActivity_ViewBinding implements Unbinder {
  private LoginTileTileActivity target;

  private View loginView;

  private View backView;

  @UiThread
  public LoginTileTileActivity_ViewBinding(LoginTileTileActivity target) {
    // Searches the whole window through its decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginTileTileActivity_ViewBinding(final LoginTileTileActivity target, View source) {
    this.target = target;

    View view;
    target.userNameEv = Utils.findRequiredViewAsType(source, R.id.userNameEt, "field 'userNameEv'", EditText.class);
    target.passwordEv = Utils.findRequiredViewAsType(source, R.id.passwordEt, "field 'passwordEv'", EditText.class);
    // The login button has no field on the activity, so loginView is its only reference here.
    view = Utils.findRequiredView(source, R.id.loginTv, "method 'onClick'");
    loginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.loginBackImg, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginTileTileActivity target = this.target;
    // A second unbind throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.userNameEv = null;
    target.passwordEv = null;

    // Detaching the listeners stops the views from keeping the activity reachable.
    loginView.setOnClickListener(null);
    loginView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
