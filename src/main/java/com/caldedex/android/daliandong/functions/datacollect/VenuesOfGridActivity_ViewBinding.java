/*
 * Wires a VenuesOfGridActivity to its layout: the constructor looks up each required view by id
 * under a source view, casts it and stores it in the activity's field, and sends clicks on the
 * save, add and back views to the activity's single onClick. The three clickable views are also
 * kept here so that unbind can detach their listeners after it has nulled the activity's fields.
 * unbind may run only once per binding.
 */
package com.caldedex.android.daliandong.functions.datacollect;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caldedex.android.daliandong.R;
import com.caldedex.android.daliandong.widget.ClearEditText;

public class VenuesOfGridActivity_ViewBinding implements Unbinder {
  private VenuesOfGridActivity target;

  /**
   * saveView, addView and backView are kept only so unbind can remove their click listeners.
   */
  private View saveView;

  private View addView;

  private View backView;

  @UiThread
  public VenuesOfGridActivity_ViewBinding(VenuesOfGridActivity target) {
    // Uses the window's decor view as the root, so the whole activity layout is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VenuesOfGridActivity_ViewBinding(final VenuesOfGridActivity target, View source) {
    this.target = target;

    View view;
    target.mSrl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'mSrl'", SwipeRefreshLayout.class);
    target.mRv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRv'", RecyclerView.class);
    target.mLLNoData = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'mLLNoData'", LinearLayout.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    // findRequiredView throws if the id is missing; the text names the field and method for that
    // error message.
    view = Utils.findRequiredView(source, R.id.iv_save, "field 'saveTv' and method 'onClick'");
    target.saveTv = Utils.castView(view, R.id.iv_save, "field 'saveTv'", TextView.class);
    saveView = view;
    // ButterKnife's debouncing listener drops a second click that arrives before the first has
    // been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mEt = Utils.findRequiredViewAsType(source, R.id.et_keywords, "field 'mEt'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.iv_add, "field 'mIvAdd' and method 'onClick'");
    target.mIvAdd = Utils.castView(view, R.id.iv_add, "field 'mIvAdd'", ImageView.class);
    addView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mLlKeywords = Utils.findRequiredViewAsType(source, R.id.ll_keywords, "field 'mLlKeywords'", LinearLayout.class);
    // The back view has no field on the activity, so this binding holds the only reference to it.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    VenuesOfGridActivity target = this.target;
    // Guards against a second unbind; target is cleared first, so a repeat call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSrl = null;
    target.mRv = null;
    target.mLLNoData = null;
    target.mTvTitle = null;
    target.saveTv = null;
    target.mEt = null;
    target.mIvAdd = null;
    target.mLlKeywords = null;

    // Removing the listeners stops the views from holding the anonymous listeners, which reference
    // the activity.
    saveView.setOnClickListener(null);
    saveView = null;
    addView.setOnClickListener(null);
    addView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
