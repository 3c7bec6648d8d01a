/*
 * Connects LineDetailActivity to its layout. The constructor looks up each view by id, assigns it
 * to the activity's fields, and gives four clickable views debounced listeners that all forward to
 * target.onClick. unbind reverses this by clearing those fields and listeners, and can succeed
 * only once per binding.
 */
package com.garrenex.zhxl.common.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garrenex.zhxl.common.R;

public class LineDetailActivity_ViewBinding implements Unbinder {
  private LineDetailActivity target;

  /**
   * Click-only views are kept here, not on the activity, so unbind can detach their listeners.
   */
  private View view7f0c0054;

  private View view7f0c00d6;

  private View view7f0c00c9;

  private View view7f0c0065;

  @UiThread
  public LineDetailActivity_ViewBinding(LineDetailActivity target) {
    // The one-argument form searches the activity window's decor view, which holds the whole
    // content tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LineDetailActivity_ViewBinding(final LineDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type; the quoted
    // text names the field in that error.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mRv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRv'", RecyclerView.class);
    target.mTvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'mTvStatus'", TextView.class);
    target.mTvLeftStation = Utils.findRequiredViewAsType(source, R.id.tv_left_station, "field 'mTvLeftStation'", TextView.class);
    target.mTvLeftTime = Utils.findRequiredViewAsType(source, R.id.tv_left_time, "field 'mTvLeftTime'", TextView.class);
    target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'mTvPrice'", TextView.class);
    target.mTvFirstTime = Utils.findRequiredViewAsType(source, R.id.tv_first_time, "field 'mTvFirstTime'", TextView.class);
    target.mTvLastTime = Utils.findRequiredViewAsType(source, R.id.tv_last_time, "field 'mTvLastTime'", TextView.class);
    target.mTvStartStation = Utils.findRequiredViewAsType(source, R.id.tv_start_station, "field 'mTvStartStation'", TextView.class);
    target.mTvEndStation = Utils.findRequiredViewAsType(source, R.id.tv_end_station, "field 'mTvEndStation'", TextView.class);
    target.mIvStar = Utils.findRequiredViewAsType(source, R.id.tv_star, "field 'mIvStar'", ImageView.class);
    target.mTvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'mTvLocation'", TextView.class);
    // Each of the four click views forwards to the single onClick, which tells them apart by id.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view7f0c0054 = view;
    // DebouncingOnClickListener filters rapid repeated clicks before calling doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_refresh, "method 'onClick'");
    view7f0c00d6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_exchange, "method 'onClick'");
    view7f0c00c9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_star, "method 'onClick'");
    view7f0c0065 = view;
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
    LineDetailActivity target = this.target;
    // A second unbind fails here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mRv = null;
    target.mTvStatus = null;
    target.mTvLeftStation = null;
    target.mTvLeftTime = null;
    target.mTvPrice = null;
    target.mTvFirstTime = null;
    target.mTvLastTime = null;
    target.mTvStartStation = null;
    target.mTvEndStation = null;
    target.mIvStar = null;
    target.mTvLocation = null;

    // Detaching the listeners drops their references to the activity, and nulling the fields
    // releases the views.
    view7f0c0054.setOnClickListener(null);
    view7f0c0054 = null;
    view7f0c00d6.setOnClickListener(null);
    view7f0c00d6 = null;
    view7f0c00c9.setOnClickListener(null);
    view7f0c00c9 = null;
    view7f0c0065.setOnClickListener(null);
    view7f0c0065 = null;
  }
}
