/*
 * Fills LaMainActivity's view fields from the view tree and sends clicks on the back view to the
 * activity's onClick. The constructor looks up each id under a root view and casts it to the
 * field's type. If a view is missing or has the wrong type, ButterKnife throws an exception whose
 * message quotes the field description. The back view is kept in view7f080104 so unbind can remove
 * its listener. unbind clears every field it set. It works only once per instance.
 */
package com.garrenex.zhxl.videoplay.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lihang.chart.view.ChartCircle1View;
import com.garrenex.zhxl.videoplay.R;

public class LaMainActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind. A null value marks the binding as already
   * cleared.
   */
  private LaMainActivity target;

  /**
   * The only view that gets a listener. It is kept so unbind can detach that listener.
   */
  private View view7f080104;

  @UiThread
  public LaMainActivity_ViewBinding(LaMainActivity target) {
    // Uses the window's decor view as the root, so ids are searched across the whole window. The
    // activity's content must already be set, or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LaMainActivity_ViewBinding(final LaMainActivity target, View source) {
    this.target = target;

    View view;
    // mTv0/mTv_0 and the fields after them are separate pairs bound to distinct ids (tv0 vs tv_0,
    // and so on). Swapping the ids would quietly cross the texts.
    target.mTv0 = Utils.findRequiredViewAsType(source, R.id.tv0, "field 'mTv0'", TextView.class);
    target.mTv_0 = Utils.findRequiredViewAsType(source, R.id.tv_0, "field 'mTv_0'", TextView.class);
    target.mTv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'mTv1'", TextView.class);
    target.mTv_1 = Utils.findRequiredViewAsType(source, R.id.tv_1, "field 'mTv_1'", TextView.class);
    target.mTv2 = Utils.findRequiredViewAsType(source, R.id.tv2, "field 'mTv2'", TextView.class);
    target.mTv_2 = Utils.findRequiredViewAsType(source, R.id.tv_2, "field 'mTv_2'", TextView.class);
    target.mTv3 = Utils.findRequiredViewAsType(source, R.id.tv3, "field 'mTv3'", TextView.class);
    target.mTv_3 = Utils.findRequiredViewAsType(source, R.id.tv_3, "field 'mTv_3'", TextView.class);
    target.mTv4 = Utils.findRequiredViewAsType(source, R.id.tv4, "field 'mTv4'", TextView.class);
    target.mTv_4 = Utils.findRequiredViewAsType(source, R.id.tv_4, "field 'mTv_4'", TextView.class);
    target.mTv5 = Utils.findRequiredViewAsType(source, R.id.tv5, "field 'mTv5'", TextView.class);
    target.mTv_5 = Utils.findRequiredViewAsType(source, R.id.tv_5, "field 'mTv_5'", TextView.class);
    target.mTv6 = Utils.findRequiredViewAsType(source, R.id.tv6, "field 'mTv6'", TextView.class);
    target.mTv_6 = Utils.findRequiredViewAsType(source, R.id.tv_6, "field 'mTv_6'", TextView.class);
    // mLl0 is bound as a RelativeLayout, unlike mLl1 to mLl6. The field's declared type and the
    // layout element must agree, or the cast check throws.
    target.mLl0 = Utils.findRequiredViewAsType(source, R.id.ll0, "field 'mLl0'", RelativeLayout.class);
    target.mLl1 = Utils.findRequiredViewAsType(source, R.id.ll1, "field 'mLl1'", LinearLayout.class);
    target.mLl2 = Utils.findRequiredViewAsType(source, R.id.ll2, "field 'mLl2'", LinearLayout.class);
    target.mLl3 = Utils.findRequiredViewAsType(source, R.id.ll3, "field 'mLl3'", LinearLayout.class);
    target.mLl4 = Utils.findRequiredViewAsType(source, R.id.ll4, "field 'mLl4'", LinearLayout.class);
    target.mLl5 = Utils.findRequiredViewAsType(source, R.id.ll5, "field 'mLl5'", LinearLayout.class);
    target.mLl6 = Utils.findRequiredViewAsType(source, R.id.ll6, "field 'mLl6'", LinearLayout.class);
    target.mChartCircle1View = Utils.findRequiredViewAsType(source, R.id.charCircleView, "field 'mChartCircle1View'", ChartCircle1View.class);
    target.mRv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRv'", RecyclerView.class);
    target.mSrl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'mSrl'", SwipeRefreshLayout.class);
    // The back view is fetched only to attach the listener. No field on the activity receives it.
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    view7f080104 = view;
    // The debouncing listener ignores further clicks until the current one has been processed, so
    // a fast double tap calls onClick only once.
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
    LaMainActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTv0 = null;
    target.mTv_0 = null;
    target.mTv1 = null;
    target.mTv_1 = null;
    target.mTv2 = null;
    target.mTv_2 = null;
    target.mTv3 = null;
    target.mTv_3 = null;
    target.mTv4 = null;
    target.mTv_4 = null;
    target.mTv5 = null;
    target.mTv_5 = null;
    target.mTv6 = null;
    target.mTv_6 = null;
    target.mLl0 = null;
    target.mLl1 = null;
    target.mLl2 = null;
    target.mLl3 = null;
    target.mLl4 = null;
    target.mLl5 = null;
    target.mLl6 = null;
    target.mChartCircle1View = null;
    target.mRv = null;
    target.mSrl = null;

    // Removing the listener drops the anonymous listener's reference to the activity.
    view7f080104.setOnClickListener(null);
    view7f080104 = null;
  }
}
