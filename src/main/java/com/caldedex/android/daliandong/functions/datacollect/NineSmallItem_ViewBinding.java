/*
 * Assigns NineSmallItem's four views from the given root by id and clears them on unbind. A
 * missing view, or one of the wrong type, makes the lookup throw an exception naming the field.
 */
package com.caldedex.android.daliandong.functions.datacollect;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caldedex.android.daliandong.R;

public class NineSmallItem_ViewBinding implements Unbinder {
  private NineSmallItem target;

  @UiThread
  public NineSmallItem_ViewBinding(NineSmallItem target, View source) {
    this.target = target;

    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
    target.numberLabelTv = Utils.findRequiredViewAsType(source, R.id.numberLabelTv, "field 'numberLabelTv'", TextView.class);
    target.typeNumberTv = Utils.findRequiredViewAsType(source, R.id.typeNumberTv, "field 'typeNumberTv'", TextView.class);
    target.dataNumberTv = Utils.findRequiredViewAsType(source, R.id.dataNumberTv, "field 'dataNumberTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NineSmallItem target = this.target;
    // The item reference is dropped before the fields are nulled, so a second unbind throws rather
    // than repeating the work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll = null;
    target.numberLabelTv = null;
    target.typeNumberTv = null;
    target.dataNumberTv = null;
  }
}
