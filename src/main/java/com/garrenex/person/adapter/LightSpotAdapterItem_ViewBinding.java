/*
 * Binds LightSpotAdapterItem's single TextView field to the view with that id in a source view,
 * and nulls the field on unbind. A second unbind throws because the stored target is already
 * cleared.
 */
package com.garrenex.person.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrenex.person.R;

public class LightSpotAdapterItem_ViewBinding implements Unbinder {
  private LightSpotAdapterItem target;

  @UiThread
  public LightSpotAdapterItem_ViewBinding(LightSpotAdapterItem target, View source) {
    this.target = target;

    target.lightSpotTv = Utils.findRequiredViewAsType(source, R.id.lightSpotTv, "field 'lightSpotTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LightSpotAdapterItem target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lightSpotTv = null;
  }
}
