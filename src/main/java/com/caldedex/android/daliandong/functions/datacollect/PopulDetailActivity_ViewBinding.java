/*
 * Binds PopulDetailActivity's title text and list to views found by id under a root view, and
 * routes clicks on the back view to its onClick. The one-argument constructor uses the window's
 * decor view as that root. unbind clears both fields and the back listener; a second call throws.
 */
package com.caldedex.android.daliandong.functions.datacollect;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caldedex.android.daliandong.R;

public class PopulDetailActivity_ViewBinding implements Unbinder {
  private PopulDetailActivity target;

  /**
   * The back view is kept only so unbind can remove its listener.
   */
  private View backView;

  @UiThread
  public PopulDetailActivity_ViewBinding(PopulDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PopulDetailActivity_ViewBinding(final PopulDetailActivity target, View source) {
    this.target = target;

    View view;
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'titleTv'", TextView.class);
    target.populRcv = Utils.findRequiredViewAsType(source, R.id.populRcv, "field 'populRcv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PopulDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTv = null;
    target.populRcv = null;

    // The listener is removed before the reference is dropped, so the view stops calling into the
    // activity.
    backView.setOnClickListener(null);
    backView = null;
  }
}
