/*
 * Wires the two child views of a staff-group row, a title label and a nested list, to the row
 * holder's fields, and clears them later. The constructor looks each view up by id inside the
 * inflated row, and unbind drops the target and both references.
 */
package com.caldedex.android.daliandong.widget;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caldedex.android.daliandong.R;

public class SupportStaffDialog$ListAdapter$ItemView_ViewBinding implements Unbinder {
  private SupportStaffDialog.ListAdapter.ItemView target;

  @UiThread
  public SupportStaffDialog$ListAdapter$ItemView_ViewBinding(
      SupportStaffDialog.ListAdapter.ItemView target, View source) {
    this.target = target;

    // The lookup throws if the id is absent from source or the view has another type, and the
    // message names the field.
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.titleTv, "field 'titleTv'", TextView.class);
    target.listRv = Utils.findRequiredViewAsType(source, R.id.listRv, "field 'listRv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SupportStaffDialog.ListAdapter.ItemView target = this.target;
    // The target is nulled on the first unbind, so a second call lands here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTv = null;
    target.listRv = null;
  }
}
