/*
 * Attaches a PatrolRecordListAdapter row holder to its title, type-icon container and checkbox
 * views, and detaches them in unbind. No click handlers are bound, so the binding holds only the
 * holder itself. unbind clears the three fields and throws if it is called a second time.
 */
package com.caldedex.android.daliandong.functions.patrol.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caldedex.android.daliandong.R;

public class PatrolRecordListAdapter$RecordItem_ViewBinding implements Unbinder {
  private PatrolRecordListAdapter.RecordItem target;

  @UiThread
  public PatrolRecordListAdapter$RecordItem_ViewBinding(PatrolRecordListAdapter.RecordItem target,
      View source) {
    this.target = target;

    // Each lookup throws IllegalStateException naming the field when the row layout lacks the id
    // or holds a different view type.
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'titleTv'", TextView.class);
    target.typesLayout = Utils.findRequiredViewAsType(source, R.id.ll_types, "field 'typesLayout'", LinearLayout.class);
    target.checkbox = Utils.findRequiredViewAsType(source, R.id.cb, "field 'checkbox'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PatrolRecordListAdapter.RecordItem target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTv = null;
    target.typesLayout = null;
    target.checkbox = null;
  }
}
