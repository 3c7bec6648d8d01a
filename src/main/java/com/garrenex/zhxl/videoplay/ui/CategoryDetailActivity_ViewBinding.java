/*
 * Generated ButterKnife binding for CategoryDetailActivity. It binds no fields. It attaches
 * debouncing click listeners to back, tv_hf and tv_aj, each forwarding to the same onClick, and
 * unbind detaches them.
 */
package com.garrenex.zhxl.videoplay.ui;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garrenex.zhxl.videoplay.R;

public class CategoryDetailActivity_ViewBinding implements Unbinder {
  private CategoryDetailActivity target;

  private View backView;

  private View tvHfView;

  private View tvAjView;

  @UiThread
  public CategoryDetailActivity_ViewBinding(CategoryDetailActivity target) {
    // The decor view is searched, so this must run after the content view is set, and each id must
    // exist or findRequiredView throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CategoryDetailActivity_ViewBinding(final CategoryDetailActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_hf, "method 'onClick'");
    tvHfView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_aj, "method 'onClick'");
    tvAjView = view;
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
    CategoryDetailActivity target = this.target;
    // A second call throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing each listener releases the activity that its anonymous class captured.
    backView.setOnClickListener(null);
    backView = null;
    tvHfView.setOnClickListener(null);
    tvHfView = null;
    tvAjView.setOnClickListener(null);
    tvAjView = null;

  }
}
