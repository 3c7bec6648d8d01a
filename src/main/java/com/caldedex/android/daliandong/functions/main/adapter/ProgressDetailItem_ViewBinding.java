/*
 * Looks up the title, types container and checkbox of a ProgressDetailItem row by id and stores
 * them in the item's fields. unbind clears them, and a second unbind throws.
 */
package com.caldedex.android.daliandong.functions.main.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caldedex.android.daliandong.R;

public class ProgressDetailItem_ViewBinding implements Unbinder {
  private ProgressDetailItem target;

  @UiThread
  public ProgressDetailItem_ViewBinding(ProgressDetailItem target, View source) {
    this.target = target;

    target.titleTv = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'titleTv'", TextView.class);
    // typesLayout is bound like the others, so the row layout must contain ll_types as a
    // LinearLayout or the binding fails.
    target.typesLayout = Utils.findRequiredViewAsType(source, R.id.ll_types, "field 'typesLayout'", LinearLayout.class);
    target.checkbox = Utils.findRequiredViewAsType(source, R.id.cb, "field 'checkbox'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProgressDetailItem target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTv = null;
    target.typesLayout = null;
    target.checkbox = null;
  }
}
