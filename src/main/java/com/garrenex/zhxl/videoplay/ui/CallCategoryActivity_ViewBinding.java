/*
 * Connects CallCategoryActivity to its layout. The constructor looks up each view by id, casts the
 * ones stored in fields, and routes clicks on four views to target.onClick; unbind reverses all of
 * it. The view7f0c… fields keep those four views so unbind can detach their listeners. Lookups go
 * through Utils.findRequiredView, so a layout missing any of these ids fails at bind time with a
 * message naming the field or method.
 */
package com.garrenex.zhxl.videoplay.ui;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garrenex.zhxl.videoplay.R;

public class CallCategoryActivity_ViewBinding implements Unbinder {
  private CallCategoryActivity target;

  private View view7f0c0196;

  private View view7f0c01a6;

  private View view7f0c0022;

  private View view7f0c01ba;

  @UiThread
  public CallCategoryActivity_ViewBinding(CallCategoryActivity target) {
    // With no explicit root, views are searched from the activity window's decor view, so the
    // content layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CallCategoryActivity_ViewBinding(final CallCategoryActivity target, View source) {
    this.target = target;

    View view;
    target.mRv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRv'", RecyclerView.class);
    target.mRv0 = Utils.findRequiredViewAsType(source, R.id.rv0, "field 'mRv0'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_all, "field 'mTvAll' and method 'onClick'");
    target.mTvAll = Utils.castView(view, R.id.tv_all, "field 'mTvAll'", TextView.class);
    view7f0c0196 = view;
    // DebouncingOnClickListener drops further clicks until the current one has been handled, so a
    // rapid double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_gis, "field 'mTvGis' and method 'onClick'");
    target.mTvGis = Utils.castView(view, R.id.tv_gis, "field 'mTvGis'", TextView.class);
    view7f0c01a6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // back and tv_setting have no field in the activity, so only a listener is attached to them.
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    view7f0c0022 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_setting, "method 'onClick'");
    view7f0c01ba = view;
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
    CallCategoryActivity target = this.target;
    // A second unbind throws rather than doing nothing, because the first call has already cleared
    // target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRv = null;
    target.mRv0 = null;
    target.mTvAll = null;
    target.mTvGis = null;

    // Detaching each listener removes the views' references back to target.
    view7f0c0196.setOnClickListener(null);
    view7f0c0196 = null;
    view7f0c01a6.setOnClickListener(null);
    view7f0c01a6 = null;
    view7f0c0022.setOnClickListener(null);
    view7f0c0022 = null;
    view7f0c01ba.setOnClickListener(null);
    view7f0c01ba = null;
  }
}
