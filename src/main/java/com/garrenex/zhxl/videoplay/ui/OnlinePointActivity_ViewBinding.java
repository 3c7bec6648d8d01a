/*
 * Binds the views of an OnlinePointActivity layout to the activity's fields and sends clicks on
 * five views to the activity's single onClick method. The constructor looks up each id under a
 * root view, casts it to the field's type, and keeps the clickable views in its own fields. unbind
 * later nulls the activity's fields and detaches those listeners. unbind works once: it clears
 * target first, so a second call throws IllegalStateException.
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

public class OnlinePointActivity_ViewBinding implements Unbinder {
  private OnlinePointActivity target;

  private View ivPointView;

  private View ivSwitchingView;

  private View ivSxtView;

  private View ivBackView;

  private View llSelectView;

  @UiThread
  public OnlinePointActivity_ViewBinding(OnlinePointActivity target) {
    // Searches the whole window decor view, so the activity's layout must already be inflated;
    // otherwise the required lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OnlinePointActivity_ViewBinding(final OnlinePointActivity target, View source) {
    this.target = target;

    View view;
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.map_route, "field 'mMapView'", MapView.class);
    target.mRv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRv'", RecyclerView.class);
    // These ids are both fields and click targets, so each view is found untyped and then cast,
    // and one lookup serves both purposes. The quoted description names the field and method in
    // the exception ButterKnife throws when the id is missing.
    view = Utils.findRequiredView(source, R.id.iv_point, "field 'mIvPoint' and method 'onClick'");
    target.mIvPoint = Utils.castView(view, R.id.iv_point, "field 'mIvPoint'", ImageView.class);
    // Kept here rather than read back from the activity, because unbind nulls the activity's
    // fields before it detaches the listeners.
    ivPointView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_switching, "field 'mIvSwitching' and method 'onClick'");
    target.mIvSwitching = Utils.castView(view, R.id.iv_switching, "field 'mIvSwitching'", ImageView.class);
    ivSwitchingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mLlText = Utils.findRequiredViewAsType(source, R.id.ll_text, "field 'mLlText'", LinearLayout.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
    target.mTvTc = Utils.findRequiredViewAsType(source, R.id.tv_tc, "field 'mTvTc'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_sxt, "field 'mIvSxt' and method 'onClick'");
    target.mIvSxt = Utils.castView(view, R.id.iv_sxt, "field 'mIvSxt'", ImageView.class);
    ivSxtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // iv_back and ll_select have click handling but no activity field, so this binding holds the
    // only reference to them.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_select, "method 'onClick'");
    llSelectView = view;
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
    OnlinePointActivity target = this.target;
    // target is nulled before any other work, so a repeated unbind fails fast instead of touching
    // views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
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

    // Removing the listeners drops the anonymous classes that capture target, so the views no
    // longer reach the activity.
    ivPointView.setOnClickListener(null);
    ivPointView = null;
    ivSwitchingView.setOnClickListener(null);
    ivSwitchingView = null;
    ivSxtView.setOnClickListener(null);
    ivSxtView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    llSelectView.setOnClickListener(null);
    llSelectView = null;
  }
}
