/*
 * Fills CallMoreActivity's view fields from a source view and sends clicks on the search icon and
 * the back button to its onClick; unbind reverses all of it. The findRequired lookups throw if an
 * id is missing, so the source must already hold the inflated layout.
 */
package com.garrenex.zhxl.videoplay.ui;

import android.view.View;
import android.widget.EditText;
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

import com.garrenex.zhxl.videoplay.R;

/**
 * Connects CallMoreActivity's views and click handlers. unbind() undoes every assignment made
 * here.
 */
public class CallMoreActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; its null value marks the bindings as cleared.
   */
  private CallMoreActivity target;

  /**
   * The search icon view, kept so unbind can detach its listener.
   */
  private View view2131493020;

  /**
   * The back view, kept so unbind can detach its listener.
   */
  private View view2131492898;

  @UiThread
  public CallMoreActivity_ViewBinding(final CallMoreActivity target, View source) {
    this.target = target;

    View view;
    target.mRv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRv'", RecyclerView.class);
    target.mEtSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'mEtSearch'", EditText.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    // The search icon is both a field and a click target, so it is looked up once, cast, then
    // given the listener.
    view = Utils.findRequiredView(source, R.id.iv_search, "field 'mIvSearch' and method 'onClick'");
    target.mIvSearch = Utils.castView(view, R.id.iv_search, "field 'mIvSearch'", ImageView.class);
    view2131493020 = view;
    // A debouncing listener, so rapid repeated taps reach onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mSrl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'mSrl'", SwipeRefreshLayout.class);
    target.mLLNoData = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'mLLNoData'", LinearLayout.class);
    // The back view is only a click target and fills no field.
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    view2131492898 = view;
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
    CallMoreActivity target = this.target;
    // A second unbind throws; target is cleared first so this check catches it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRv = null;
    target.mEtSearch = null;
    target.mTvTitle = null;
    target.mIvSearch = null;
    target.mSrl = null;
    target.mLLNoData = null;

    // Listeners are removed so the views no longer hold the activity through them.
    view2131493020.setOnClickListener(null);
    view2131493020 = null;
    view2131492898.setOnClickListener(null);
    view2131492898 = null;
  }
}
