/*
 * Binds the smart-video row holder's one text field to the tv_content view and clears it again in
 * unbind(). unbind() may run once per instance; a second call throws IllegalStateException.
 */
package com.garrenex.zhxl.videoplay.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrenex.zhxl.videoplay.R;

public class SmartVideoAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private SmartVideoAdapter.MyViewHolder target;

  @UiThread
  public SmartVideoAdapter$MyViewHolder_ViewBinding(SmartVideoAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // Throws, naming mTvContent, when the row layout has no matching TextView.
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SmartVideoAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvContent = null;
  }
}
