/*
 * Finds each of the activity's view fields by id under a root view, throwing if a view is missing
 * or has the wrong type. It also routes back-button clicks to the activity's onClick. unbind nulls
 * every field and detaches the click listener, and it may be called only once.
 */
package com.garrenex.zhxl.common.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garrenex.zhxl.common.R;
import com.garrenex.zhxl.common.view.ClearEditText;

public class SearchLineListMoreActivity_ViewBinding implements Unbinder {
  private SearchLineListMoreActivity target;

  private View view;

  @UiThread
  public SearchLineListMoreActivity_ViewBinding(SearchLineListMoreActivity target) {
    // Uses the window's decor view as the root, so lookups search the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchLineListMoreActivity_ViewBinding(final SearchLineListMoreActivity target,
      View source) {
    this.target = target;

    View view;
    // The back view serves both as a field and as a click source, so it is found once and then
    // cast.
    view = Utils.findRequiredView(source, R.id.back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.back, "field 'ivBack'", ImageView.class);
    // The back view is kept so unbind can remove its click listener later.
    this.view = view;
    // ButterKnife's debouncing listener drops further clicks that arrive in the same burst, so
    // onClick runs once per burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'mTvLocation'", TextView.class);
    target.mRv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRv'", RecyclerView.class);
    target.mLLNoData = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'mLLNoData'", LinearLayout.class);
    target.mEtEdit = Utils.findRequiredViewAsType(source, R.id.et_edit, "field 'mEtEdit'", ClearEditText.class);
    target.mTvMore = Utils.findRequiredViewAsType(source, R.id.tv_more, "field 'mTvMore'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchLineListMoreActivity target = this.target;
    // A second release throws, because the first one has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.mToolbar = null;
    target.mTvTitle = null;
    target.mTvLocation = null;
    target.mRv = null;
    target.mLLNoData = null;
    target.mEtEdit = null;
    target.mTvMore = null;

    // Removing the listener stops the back view from holding a reference to the released activity.
    view.setOnClickListener(null);
    view = null;
  }
}
