/*
 * Binds a text table row's title and content labels to its fields by id, and clears them on
 * unbind.
 */
package com.caldedex.android.daliandong.widgets;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caldedex.android.daliandong.R;

public class TableView$Row_ViewBinding implements Unbinder {
  private TableView.Row target;

  @UiThread
  public TableView$Row_ViewBinding(TableView.Row target) {
    this(target, target);
  }

  @UiThread
  public TableView$Row_ViewBinding(TableView.Row target, View source) {
    this.target = target;

    // Both ids must resolve to TextViews in source, or construction throws before the row can set
    // its text.
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'titleTv'", TextView.class);
    target.contentTv = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'contentTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TableView.Row target = this.target;
    // The target is cleared on the first unbind, so a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTv = null;
    target.contentTv = null;
  }
}
