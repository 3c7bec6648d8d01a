/*
 * Assigns WisdomCityMagHomeActivity's @BindView fields from views found under a root view and
 * routes clicks on the four tab labels to onViewClicked through debouncing listeners. The
 * constructor throws on any required view that is missing or of the wrong type. unbind reverses
 * every field assignment and click listener so the activity and its views are no longer linked.
 */
package com.raltaro.wisdomcity.ui.activity.cityMag;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.raltaro.wisdomcity.R;
import com.raltaro.wisdomcity.view.CommonNavigationBar;

public class WisdomCityMagHomeActivity_ViewBinding implements Unbinder {
  private WisdomCityMagHomeActivity target;

  /**
   * The label views are kept here so unbind can remove their listeners after the target's fields
   * have been cleared.
   */
  private View tvAllView;
  private View tvFinishView;
  private View tvDoingView;
  private View tvWaitView;

  @UiThread
  public WisdomCityMagHomeActivity_ViewBinding(WisdomCityMagHomeActivity target) {
    // Uses the window's decor view as the root, so the content view must already be set; onCreate
    // calls setContentView before ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WisdomCityMagHomeActivity_ViewBinding(final WisdomCityMagHomeActivity target, View source) {
    this.target = target;

    View view;
    target.commonNavigationBar = Utils.findRequiredViewAsType(source, R.id.commonNavigationBar, "field 'commonNavigationBar'", CommonNavigationBar.class);
    // The message names both the field and the method, so an error for a missing view reports both
    // of its uses.
    view = Utils.findRequiredView(source, R.id.tv_all, "field 'tvAll' and method 'onViewClicked'");
    target.tvAll = Utils.castView(view, R.id.tv_all, "field 'tvAll'", TextView.class);
    tvAllView = view;
    // DebouncingOnClickListener collapses rapid repeated clicks before they reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_finish, "field 'tvFinish' and method 'onViewClicked'");
    target.tvFinish = Utils.castView(view, R.id.tv_finish, "field 'tvFinish'", TextView.class);
    tvFinishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_doing, "field 'tvDoing' and method 'onViewClicked'");
    target.tvDoing = Utils.castView(view, R.id.tv_doing, "field 'tvDoing'", TextView.class);
    tvDoingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_wait, "field 'tvWait' and method 'onViewClicked'");
    target.tvWait = Utils.castView(view, R.id.tv_wait, "field 'tvWait'", TextView.class);
    tvWaitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.viewAll = Utils.findRequiredView(source, R.id.view_all, "field 'viewAll'");
    target.viewFinish = Utils.findRequiredView(source, R.id.view_finish, "field 'viewFinish'");
    target.viewDoing = Utils.findRequiredView(source, R.id.view_doing, "field 'viewDoing'");
    target.viewWait = Utils.findRequiredView(source, R.id.view_wait, "field 'viewWait'");
    target.myViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'myViewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WisdomCityMagHomeActivity target = this.target;
    // A second unbind throws instead of quietly running over fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Drops the reference to the activity before its fields are cleared.
    this.target = null;

    target.commonNavigationBar = null;
    target.tvAll = null;
    target.tvFinish = null;
    target.tvDoing = null;
    target.tvWait = null;
    target.viewAll = null;
    target.viewFinish = null;
    target.viewDoing = null;
    target.viewWait = null;
    target.myViewPager = null;

    // Listeners are removed through the saved views because the target's label fields are already
    // null at this point.
    tvAllView.setOnClickListener(null);
    tvAllView = null;
    tvFinishView.setOnClickListener(null);
    tvFinishView = null;
    tvDoingView.setOnClickListener(null);
    tvDoingView = null;
    tvWaitView.setOnClickListener(null);
    tvWaitView = null;
  }
}
