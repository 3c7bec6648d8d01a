/*
 * Binds the name and phone labels of one staff line to its holder's fields by id, and clears them
 * on unbind. Each lookup fails if the id is missing or the view is not a TextView.
 */
package com.caldedex.android.daliandong.widget;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caldedex.android.daliandong.R;

public class SupportStaffDialog$ListItemAdapter$ItemView_ViewBinding implements Unbinder {
  private SupportStaffDialog.ListItemAdapter.ItemView target;

  @UiThread
  public SupportStaffDialog$ListItemAdapter$ItemView_ViewBinding(
      SupportStaffDialog.ListItemAdapter.ItemView target, View source) {
    this.target = target;

    target.telTv = Utils.findRequiredViewAsType(source, R.id.telTv, "field 'telTv'", TextView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.nameTv, "field 'nameTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SupportStaffDialog.ListItemAdapter.ItemView target = this.target;
    // The target is set to null after the first unbind, so each binding can be released only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.telTv = null;
    target.nameTv = null;
  }
}
