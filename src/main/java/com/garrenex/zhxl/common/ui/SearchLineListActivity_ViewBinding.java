/*
 * Connects the search screen's fields to views found under a root view, and routes clicks on the
 * back button and the more link to the activity's onClick. The one-argument constructor uses the
 * window's decor view as that root. unbind reverses the work: it nulls every bound field and
 * detaches both click listeners, and may run only once.
 */
package com.garrenex.zhxl.common.ui;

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

import com.garrenex.zhxl.common.R;
import com.garrenex.zhxl.common.view.ClearEditText;

public class SearchLineListActivity_ViewBinding implements Unbinder {
  private SearchLineListActivity target;

  private View backClickView;

  private View moreClickView;

  @UiThread
  public SearchLineListActivity_ViewBinding(SearchLineListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchLineListActivity_ViewBinding(final SearchLineListActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.back, "field 'ivBack'", ImageView.class);
    // The view is kept so that unbind can remove its listener later.
    backClickView = view;
    // DebouncingOnClickListener ignores a click that arrives right after another one, so a quick
    // double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'mTvLocation'", TextView.class);
    target.mEtEdit = Utils.findRequiredViewAsType(source, R.id.et_edit, "field 'mEtEdit'", ClearEditText.class);
    target.mRv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_more, "field 'mTvMore' and method 'onClick'");
    target.mTvMore = Utils.castView(view, R.id.tv_more, "field 'mTvMore'", TextView.class);
    moreClickView = view;
    // Same debounced routing as the back button; onClick tells the two views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mLLNoData = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'mLLNoData'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchLineListActivity target = this.target;
    // A second unbind throws here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.mTvLocation = null;
    target.mEtEdit = null;
    target.mRv = null;
    target.mTvMore = null;
    target.mLLNoData = null;

    // Removing the listeners stops later clicks from reaching the released activity.
    backClickView.setOnClickListener(null);
    backClickView = null;
    moreClickView.setOnClickListener(null);
    moreClickView = null;
  }
}
