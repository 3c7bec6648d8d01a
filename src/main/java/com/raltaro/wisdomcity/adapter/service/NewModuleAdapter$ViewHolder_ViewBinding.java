/*
 * Butter Knife binding that looks up the icon ImageView and title TextView in an inflated row and
 * stores them in NewModuleAdapter.ViewHolder fields, then clears them again on unbind.
 */
package com.raltaro.wisdomcity.adapter.service;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raltaro.wisdomcity.R;

public class NewModuleAdapter$ViewHolder_ViewBinding implements Unbinder {
  private NewModuleAdapter.ViewHolder target;

  @UiThread
  public NewModuleAdapter$ViewHolder_ViewBinding(NewModuleAdapter.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, and the
    // field name appears in the message.
    target.iconImg = Utils.findRequiredViewAsType(source, R.id.ivNavImage, "field 'iconImg'", ImageView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.tvNavTitle, "field 'nameTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewModuleAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iconImg = null;
    target.nameTv = null;
  }
}
