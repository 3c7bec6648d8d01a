/*
 * Fills OnlineLiveActivity's map view, list, image views and text views from the view tree. It
 * sends clicks from five views (iv_point, iv_switching, iv_sxt, iv_back, ll_select) to the single
 * onClick method, which receives the clicked view as its argument. Three of the clickable views
 * are also stored as fields. iv_back and ll_select are kept only here, for their listeners. Each
 * view7f field holds one clicked view so unbind can detach it after clearing the activity's
 * fields.
 */
package com.garrenex.zhxl.videoplay.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.garrenex.zhxl.videoplay.R;

public class OnlineLiveActivity_ViewBinding implements Unbinder {
  private OnlineLiveActivity target;

  private View view7f080109;

  private View view7f080123;

  private View view7f080149;

  private View view7f080112;

  private View view7f08019a;

  @UiThread
  public OnlineLiveActivity_ViewBinding(OnlineLiveActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OnlineLiveActivity_ViewBinding(final OnlineLiveActivity target, View source) {
    this.target = target;

    View view;
    // The MapView is looked up and typed like any other field.
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.map_route, "field 'mMapView'", MapView.class);
    target.mRv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRv'", RecyclerView.class);
    // A single lookup serves both the field and the listener. The description names both uses, so
    // a missing view reports both.
    view = Utils.findRequiredView(source, R.id.iv_point, "field 'mIvPoint' and method 'onClick'");
    // castView checks the type and throws if the view at iv_point is not an ImageView.
    target.mIvPoint = Utils.castView(view, R.id.iv_point, "field 'mIvPoint'", ImageView.class);
    view7f080109 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_switching, "field 'mIvSwitching' and method 'onClick'");
    target.mIvSwitching = Utils.castView(view, R.id.iv_switching, "field 'mIvSwitching'", ImageView.class);
    view7f080123 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These text and layout views get fields only, with no click handling.
    target.mLlText = Utils.findRequiredViewAsType(source, R.id.ll_text, "field 'mLlText'", LinearLayout.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
    target.mTvTc = Utils.findRequiredViewAsType(source, R.id.tv_tc, "field 'mTvTc'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_sxt, "field 'mIvSxt' and method 'onClick'");
    target.mIvSxt = Utils.castView(view, R.id.iv_sxt, "field 'mIvSxt'", ImageView.class);
    view7f080149 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // iv_back and ll_select get no field. Only their listeners are set, and the views are held in
    // view7f080112 and view7f08019a.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view7f080112 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_select, "method 'onClick'");
    view7f08019a = view;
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
    OnlineLiveActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a repeated unbind throw at the check above.
    this.target = null;

    target.mMapView = null;
    target.mRv = null;
    target.mIvPoint = null;
    target.mIvSwitching = null;
    target.mLlText = null;
    target.mTvTitle = null;
    target.mTvContent = null;
    target.mTvTc = null;
    target.mIvSxt = null;

    // All five listeners are removed, and each stored view reference is dropped.
    view7f080109.setOnClickListener(null);
    view7f080109 = null;
    view7f080123.setOnClickListener(null);
    view7f080123 = null;
    view7f080149.setOnClickListener(null);
    view7f080149 = null;
    view7f080112.setOnClickListener(null);
    view7f080112 = null;
    view7f08019a.setOnClickListener(null);
    view7f08019a = null;
  }
}
