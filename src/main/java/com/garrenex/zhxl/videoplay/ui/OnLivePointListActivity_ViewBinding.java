/*
 * Fills OnLivePointListActivity's list, title, swipe layout and no-data fields from the view tree,
 * and sends clicks on the back view to its onClick. unbind clears those fields and detaches the
 * listener. It can run once per instance.
 */
package com.garrenex.zhxl.videoplay.ui;

import android.view.View;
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

public class OnLivePointListActivity_ViewBinding implements Unbinder {
  private OnLivePointListActivity target;

  private View view7f080104;

  @UiThread
  public OnLivePointListActivity_ViewBinding(OnLivePointListActivity target) {
    // Searches the whole window via the decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OnLivePointListActivity_ViewBinding(final OnLivePointListActivity target, View source) {
    this.target = target;

    View view;
    target.mRv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRv'", RecyclerView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mSrl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'mSrl'", SwipeRefreshLayout.class);
    target.mLLNoData = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'mLLNoData'", LinearLayout.class);
    // The back view is used only for its listener. It is stored here, not on the activity.
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    view7f080104 = view;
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
    OnLivePointListActivity target = this.target;
    // A second unbind throws, because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRv = null;
    target.mTvTitle = null;
    target.mSrl = null;
    target.mLLNoData = null;

    // Detaching the listener removes the anonymous listener's reference to the activity.
    view7f080104.setOnClickListener(null);
    view7f080104 = null;
  }
}
