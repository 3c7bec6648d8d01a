/*
 * Finds LawMainActivity's views in the source view by id and stores five of them in the activity's
 * fields. Clicks on four views (back, tv_msg, btn_more1, btn_more2) all go to the activity's
 * single onClick, which has to tell them apart by the clicked view's id. The constructor needs the
 * inflated layout, since each lookup throws when its id is missing. unbind undoes both halves and
 * may be called only once.
 */
package com.garrenex.law.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garrenex.law.R;

/**
 * Binds the views of a LawMainActivity and routes its clicks to target.onClick.
 */
public class LawMainActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind relies on null here to detect a second call.
   */
  private LawMainActivity target;

  /**
   * The clickable views are kept so unbind can remove their listeners; viewBack is the same view
   * as target.ivBack.
   */
  private View viewBack;

  private View viewTvMsg;

  private View viewBtnMore1;

  private View viewBtnMore2;

  @UiThread
  public LawMainActivity_ViewBinding(final LawMainActivity target, View source) {
    this.target = target;

    View view;
    // The description text names the field and the method in the exception findRequiredView throws
    // when the id is absent.
    view = Utils.findRequiredView(source, R.id.back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.back, "field 'ivBack'", ImageView.class);
    viewBack = view;
    // DebouncingOnClickListener ignores a click that follows another before the main thread has
    // moved on, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mRv1 = Utils.findRequiredViewAsType(source, R.id.rv_view1, "field 'mRv1'", RecyclerView.class);
    target.mRv2 = Utils.findRequiredViewAsType(source, R.id.rv_view2, "field 'mRv2'", RecyclerView.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
    target.mLayoutDot = Utils.findRequiredViewAsType(source, R.id.layout_dot, "field 'mLayoutDot'", LinearLayout.class);
    // tv_msg gets only a click binding and no field, so the activity sees it only as the view
    // passed to onClick.
    view = Utils.findRequiredView(source, R.id.tv_msg, "method 'onClick'");
    viewTvMsg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_more1, "method 'onClick'");
    viewBtnMore1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_more2, "method 'onClick'");
    viewBtnMore2 = view;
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
    LawMainActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so from here on the binding no longer holds the activity.
    this.target = null;

    target.ivBack = null;
    target.mRv1 = null;
    target.mRv2 = null;
    target.mViewPager = null;
    target.mLayoutDot = null;

    // Removing the listeners stops these views from calling into the activity after unbind.
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewTvMsg.setOnClickListener(null);
    viewTvMsg = null;
    viewBtnMore1.setOnClickListener(null);
    viewBtnMore1 = null;
    viewBtnMore2.setOnClickListener(null);
    viewBtnMore2 = null;
  }
}
