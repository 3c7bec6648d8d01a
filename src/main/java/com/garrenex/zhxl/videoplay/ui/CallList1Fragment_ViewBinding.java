/*
 * Assigns CallList1Fragment's three view fields from its inflated layout and clears them on
 * unbind. There are no click handlers, so unbind only nulls the fields and throws if it is called
 * twice.
 */
package com.garrenex.zhxl.videoplay.ui;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrenex.zhxl.videoplay.R;

public class CallList1Fragment_ViewBinding implements Unbinder {
  private CallList1Fragment target;

  @UiThread
  public CallList1Fragment_ViewBinding(CallList1Fragment target, View source) {
    this.target = target;

    target.mRv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRv'", RecyclerView.class);
    target.mSrl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'mSrl'", SwipeRefreshLayout.class);
    target.mLLNoData = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'mLLNoData'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CallList1Fragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call fail the null check.
    this.target = null;

    target.mRv = null;
    target.mSrl = null;
    target.mLLNoData = null;
  }
}
