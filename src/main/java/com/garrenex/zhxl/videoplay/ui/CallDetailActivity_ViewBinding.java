/*
 * Connects a CallDetailActivity's view fields to views looked up by id under a root view, and
 * sends clicks on four of those views to the activity's single onClick method. The constructor
 * resolves every field and installs a debouncing listener on each clickable view, keeping those
 * views in fields so unbind can detach them later. unbind nulls every field and listener and may
 * run only once; a second call throws.
 */
package com.garrenex.zhxl.videoplay.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.garrenex.zhxl.videoplay.R;
import com.garrenex.zhxl.videoplay.view.MapContainer;

public class CallDetailActivity_ViewBinding implements Unbinder {
  private CallDetailActivity target;

  /**
   * Holds the tv_aj view so unbind can remove its listener; the three fields below do the same for
   * back, tv_last and tv_next.
   */
  private View view7f0c0195;

  private View view7f0c0022;

  private View view7f0c01a8;

  private View view7f0c01ac;

  @UiThread
  public CallDetailActivity_ViewBinding(CallDetailActivity target) {
    // Uses the window's decor view as the root, so ids are searched across the whole activity
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CallDetailActivity_ViewBinding(final CallDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent or the view is not of the given class; the
    // quoted text names the field in that error.
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.map_route, "field 'mMapView'", MapView.class);
    target.mEtComment = Utils.findRequiredViewAsType(source, R.id.et_comment, "field 'mEtComment'", EditText.class);
    target.mScr = Utils.findRequiredViewAsType(source, R.id.scr, "field 'mScr'", ScrollView.class);
    target.mMapContainer = Utils.findRequiredViewAsType(source, R.id.map_container, "field 'mMapContainer'", MapContainer.class);
    target.mIv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'mIv'", ImageView.class);
    target.mTv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'mTv1'", TextView.class);
    target.mTv2 = Utils.findRequiredViewAsType(source, R.id.tv2, "field 'mTv2'", TextView.class);
    target.mTv3 = Utils.findRequiredViewAsType(source, R.id.tv3, "field 'mTv3'", TextView.class);
    target.mTv4 = Utils.findRequiredViewAsType(source, R.id.tv4, "field 'mTv4'", TextView.class);
    target.mTv5 = Utils.findRequiredViewAsType(source, R.id.tv5, "field 'mTv5'", TextView.class);
    target.mTv6 = Utils.findRequiredViewAsType(source, R.id.tv6, "field 'mTv6'", TextView.class);
    target.mRb1 = Utils.findRequiredViewAsType(source, R.id.rb1, "field 'mRb1'", RadioButton.class);
    target.mRb2 = Utils.findRequiredViewAsType(source, R.id.rb2, "field 'mRb2'", RadioButton.class);
    target.mRb3 = Utils.findRequiredViewAsType(source, R.id.rb3, "field 'mRb3'", RadioButton.class);
    target.mRb4 = Utils.findRequiredViewAsType(source, R.id.rb4, "field 'mRb4'", RadioButton.class);
    target.mRg = Utils.findRequiredViewAsType(source, R.id.rg, "field 'mRg'", RadioGroup.class);
    // tv_aj is found once and then cast, so the same view both fills mTvAj and receives the click
    // listener.
    view = Utils.findRequiredView(source, R.id.tv_aj, "field 'mTvAj' and method 'onClick'");
    target.mTvAj = Utils.castView(view, R.id.tv_aj, "field 'mTvAj'", TextView.class);
    view7f0c0195 = view;
    // DebouncingOnClickListener drops clicks that come in quick succession before forwarding the
    // view to target.onClick, which must tell the four clickable views apart by the view it
    // receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mLlSuggest = Utils.findRequiredViewAsType(source, R.id.ll_suggest, "field 'mLlSuggest'", LinearLayout.class);
    target.mLlSuggest1 = Utils.findRequiredViewAsType(source, R.id.ll_suggest1, "field 'mLlSuggest1'", LinearLayout.class);
    target.mLlSm = Utils.findRequiredViewAsType(source, R.id.ll_sm, "field 'mLlSm'", LinearLayout.class);
    target.mLlComment = Utils.findRequiredViewAsType(source, R.id.ll_comment, "field 'mLlComment'", LinearLayout.class);
    target.mTvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'mTvRemark'", TextView.class);
    target.mTvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'mTvLocation'", TextView.class);
    // back, tv_last and tv_next have no field on the activity, so they are looked up only to
    // attach the click handler.
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    view7f0c0022 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_last, "method 'onClick'");
    view7f0c01a8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_next, "method 'onClick'");
    view7f0c01ac = view;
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
    // The target is copied to a local and this.target is cleared first, so a repeated unbind hits
    // the null check and throws.
    CallDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields leaves the activity holding no views after unbinding.
    target.mMapView = null;
    target.mEtComment = null;
    target.mScr = null;
    target.mMapContainer = null;
    target.mIv = null;
    target.mTv1 = null;
    target.mTv2 = null;
    target.mTv3 = null;
    target.mTv4 = null;
    target.mTv5 = null;
    target.mTv6 = null;
    target.mRb1 = null;
    target.mRb2 = null;
    target.mRb3 = null;
    target.mRb4 = null;
    target.mRg = null;
    target.mTvAj = null;
    target.mLlSuggest = null;
    target.mLlSuggest1 = null;
    target.mLlSm = null;
    target.mLlComment = null;
    target.mTvRemark = null;
    target.mTvLocation = null;

    // Listeners are removed before the references are dropped, because each anonymous listener
    // captures the activity through target.
    view7f0c0195.setOnClickListener(null);
    view7f0c0195 = null;
    view7f0c0022.setOnClickListener(null);
    view7f0c0022 = null;
    view7f0c01a8.setOnClickListener(null);
    view7f0c01a8 = null;
    view7f0c01ac.setOnClickListener(null);
    view7f0c01ac = null;
  }
}
