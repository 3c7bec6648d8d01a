/*
 * Binds a custom table row's title label and the frame that holds its content view. When only the
 * row is given, both are looked up within the row's own views.
 */
package com.caldedex.android.daliandong.widgets;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caldedex.android.daliandong.R;

public class TableView$CustomizeRow_ViewBinding implements Unbinder {
  private TableView.CustomizeRow target;

  @UiThread
  public TableView$CustomizeRow_ViewBinding(TableView.CustomizeRow target) {
    this(target, target);
  }

  @UiThread
  public TableView$CustomizeRow_ViewBinding(TableView.CustomizeRow target, View source) {
    this.target = target;

    target.titleTv = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'titleTv'", TextView.class);
    // The view under tv_content must be a FrameLayout and the one under tv_title must be a
    // TextView; otherwise the lookup throws.
    target.contentLayout = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'contentLayout'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TableView.CustomizeRow target = this.target;
    // unbind may run only once. After it, target is null and a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTv = null;
    target.contentLayout = null;
  }
}
