/*
 * Connects PersonFloorInfoActivity's annotated fields to views found by id under a root view, and
 * routes clicks on back, add and submit to its onClick. The one-argument constructor uses the
 * window's decor view as that root. unbind reverses the work, clearing the fields and listeners,
 * and may be called only once.
 */
package com.caldedex.android.daliandong.functions.datacollect;

import android.content.Context;
import android.content.res.Resources;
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

import com.caldedex.android.daliandong.R;
import com.caldedex.android.daliandong.widget.NoScrollGridView;

public class PersonFloorInfoActivity_ViewBinding implements Unbinder {
  private PersonFloorInfoActivity target;

  /**
   * The clickable views are kept here only so unbind can remove their listeners.
   */
  private View ivBackView;
  private View tvAddView;
  private View tvSubmitView;

  @UiThread
  public PersonFloorInfoActivity_ViewBinding(PersonFloorInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonFloorInfoActivity_ViewBinding(final PersonFloorInfoActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // The debouncing listener drops a repeat click that arrives before the previous one has been
    // handled, so a double tap does not run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvNeighborhoods = Utils.findRequiredViewAsType(source, R.id.tv_neighborhoods, "field 'mTvNeighborhoods'", TextView.class);
    target.mTvFloor = Utils.findRequiredViewAsType(source, R.id.tv_floor, "field 'mTvFloor'", TextView.class);
    target.mRv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRv'", RecyclerView.class);
    target.mLLNoData = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'mLLNoData'", LinearLayout.class);
    target.mRvImages = Utils.findRequiredViewAsType(source, R.id.rv_images, "field 'mRvImages'", RecyclerView.class);
    target.mGvAvatar = Utils.findRequiredViewAsType(source, R.id.gv_images, "field 'mGvAvatar'", NoScrollGridView.class);
    view = Utils.findRequiredView(source, R.id.tv_add, "field 'mIvAdd' and method 'onClick'");
    target.mIvAdd = Utils.castView(view, R.id.tv_add, "field 'mIvAdd'", ImageView.class);
    tvAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Submit has no field; only its click is routed to onClick.
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onClick'");
    tvSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    Context context = source.getContext();
    Resources res = context.getResources();
    // The dimension is converted to a whole pixel size for the current screen.
    target.mImageSpacing = res.getDimensionPixelSize(R.dimen.dimen_5dp);
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonFloorInfoActivity target = this.target;
    // A second call throws, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.mTvNeighborhoods = null;
    target.mTvFloor = null;
    target.mRv = null;
    target.mLLNoData = null;
    target.mRvImages = null;
    target.mGvAvatar = null;
    target.mIvAdd = null;

    // Listeners are detached before the view references are dropped, so the views no longer call
    // back into the activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvAddView.setOnClickListener(null);
    tvAddView = null;
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
  }
}
