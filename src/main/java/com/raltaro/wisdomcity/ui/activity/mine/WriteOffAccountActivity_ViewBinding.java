/*
 * Binds WriteOffAccountActivity's views from a root view into its fields and routes clicks on the
 * submit row to the activity's no-argument onViewClicked(). Each lookup throws if the id is
 * missing or the view has another type, so binding must run after the layout is set. unbind()
 * clears the fields and the submit listener, and it throws if called a second time.
 */
package com.raltaro.wisdomcity.ui.activity.mine;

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

public class WriteOffAccountActivity_ViewBinding implements Unbinder {
  private WriteOffAccountActivity target;

  /**
   * Kept only so that unbind() can detach the submit listener.
   */
  private View rlSubmitView;

  @UiThread
  public WriteOffAccountActivity_ViewBinding(WriteOffAccountActivity target) {
    // Uses the decor view as the root, so the activity's content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WriteOffAccountActivity_ViewBinding(final WriteOffAccountActivity target, View source) {
    this.target = target;

    View view;
    target.commonNavigationBar = Utils.findRequiredViewAsType(source, R.id.commonNavigationBar, "field 'commonNavigationBar'", CommonNavigationBar.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tvPhone, "field 'tvPhone'", TextView.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.etPhone, "field 'etPhone'", TextView.class);
    target.tvVerCode = Utils.findRequiredViewAsType(source, R.id.tvVerCode, "field 'tvVerCode'", TextView.class);
    target.etVerCode = Utils.findRequiredViewAsType(source, R.id.etVerCode, "field 'etVerCode'", EditText.class);
    target.btnVerCode = Utils.findRequiredViewAsType(source, R.id.btnVerCode, "field 'btnVerCode'", Button.class);
    target.rlVercode = Utils.findRequiredViewAsType(source, R.id.rlVercode, "field 'rlVercode'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.rlSubmit, "field 'rlSubmit' and method 'onViewClicked'");
    target.rlSubmit = Utils.castView(view, R.id.rlSubmit, "field 'rlSubmit'", RelativeLayout.class);
    rlSubmitView = view;
    // Suppresses rapid repeat clicks and calls onViewClicked() without the view, since submit is
    // the only clickable binding.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Clearing target first makes a repeated unbind throw before any view is touched.
    WriteOffAccountActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.commonNavigationBar = null;
    target.tvPhone = null;
    target.etPhone = null;
    target.tvVerCode = null;
    target.etVerCode = null;
    target.btnVerCode = null;
    target.rlVercode = null;
    target.rlSubmit = null;

    rlSubmitView.setOnClickListener(null);
    rlSubmitView = null;
  }
}
