/*
 * Looks up a history row's four TextViews by id, assigns them to a PatrolSearchListIAdapter's
 * fields, and clears those fields on unbind. findRequiredViewAsType fails when an id is absent or
 * the view is not a TextView, and the quoted field name is used in that error. unbind may run only
 * once; a second call throws IllegalStateException because target is already null.
 */
package com.caldedex.android.daliandong.functions.patrol.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caldedex.android.daliandong.R;

/**
 * Binds the four text views of a patrol history row.
 */
public class PatrolSearchListIAdapter_ViewBinding implements Unbinder {
  /**
   * Becomes null on unbind and so doubles as the already-unbound flag.
   */
  private PatrolSearchListIAdapter target;

  @UiThread
  public PatrolSearchListIAdapter_ViewBinding(final PatrolSearchListIAdapter target, View source) {
    this.target = target;

    target.startTime = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'startTime'", TextView.class);
    target.endTime = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'endTime'", TextView.class);
    target.dintance = Utils.findRequiredViewAsType(source, R.id.tv_dintance, "field 'dintance'", TextView.class);
    target.frequency = Utils.findRequiredViewAsType(source, R.id.tv_frequency, "field 'frequency'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PatrolSearchListIAdapter target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.startTime = null;
    target.endTime = null;
    target.dintance = null;
    target.frequency = null;
  }
}

