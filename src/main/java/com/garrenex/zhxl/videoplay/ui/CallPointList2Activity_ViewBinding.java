/*
 * Connects CallPointList2Activity's four annotated view fields and its back button to the layout
 * through ButterKnife, and disconnects them in unbind. The activity may use those fields only
 * after the two-argument constructor returns, and unbind may be called only once.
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

public class CallPointList2Activity_ViewBinding implements Unbinder {
  private CallPointList2Activity target;

  private View view2131492898;

  @UiThread
  public CallPointList2Activity_ViewBinding(CallPointList2Activity target) {
    // The decor view is the lookup root, so the activity's content has to be set already, or the
    // required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CallPointList2Activity_ViewBinding(final CallPointList2Activity target, View source) {
    this.target = target;

    View view;
    target.mRv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRv'", RecyclerView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mSrl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'mSrl'", SwipeRefreshLayout.class);
    target.mLLNoData = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'mLLNoData'", LinearLayout.class);
    // The back button is a click target only. Its view is kept in this field so unbind can detach
    // the listener.
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    view2131492898 = view;
    // The anonymous listener captures the activity, so it must be removed in unbind to drop that
    // reference.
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
    CallPointList2Activity target = this.target;
    // Once target is cleared, a repeated call throws instead of touching fields that are already
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRv = null;
    target.mTvTitle = null;
    target.mSrl = null;
    target.mLLNoData = null;

    view2131492898.setOnClickListener(null);
    view2131492898 = null;
  }
}
