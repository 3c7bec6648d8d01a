/*
 * Looks up the TextView with id tv under the activity's decor view, or a given root, and puts it
 * in the activity's tv field. unbind empties that field and this binding's target, and a second
 * call is rejected.
 */
package com.raltaro.wisdomcity.ui.login;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.raltaro.wisdomcity.R;

/**
 * Binds the views of ServicePolicyActivity (what ButterKnife's processor makes from its annotations).
 */
public class ServicePolicyActivity_ViewBinding implements Unbinder {
  private ServicePolicyActivity target;

  @UiThread
  public ServicePolicyActivity_ViewBinding(ServicePolicyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ServicePolicyActivity_ViewBinding(final ServicePolicyActivity target, View source) {
    this.target = target;

    // The view must exist and be a TextView, or findRequiredViewAsType throws with the field name
    // in its message.
    target.tv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'tv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ServicePolicyActivity target = this.target;
    // The target was cleared by an earlier unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv = null;
  }
}
