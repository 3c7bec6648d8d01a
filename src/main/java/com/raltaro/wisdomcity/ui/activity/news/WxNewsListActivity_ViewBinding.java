/*
 * ButterKnife binding that fills WxNewsListActivity's four view fields by id from a root view and
 * sets them back to null on unbind.
 */
package com.raltaro.wisdomcity.ui.activity.news;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raltaro.wisdomcity.R;
import com.raltaro.wisdomcity.view.CommonNavigationBar;
import com.raltaro.wisdomcity.view.NoDataView;

public class WxNewsListActivity_ViewBinding implements Unbinder {
  private WxNewsListActivity target;

  @UiThread
  public WxNewsListActivity_ViewBinding(WxNewsListActivity target) {
    // Uses the window's decor view as the root, so the views can only be found after
    // setContentView has run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WxNewsListActivity_ViewBinding(WxNewsListActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type; the quoted
    // field name goes into that message.
    target.commonNavigationBar = Utils.findRequiredViewAsType(source, R.id.commonNavigationBar, "field 'commonNavigationBar'", CommonNavigationBar.class);
    target.noDataView = Utils.findRequiredViewAsType(source, R.id.noDataView, "field 'noDataView'", NoDataView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WxNewsListActivity target = this.target;
    // Unbinding twice throws, since target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.commonNavigationBar = null;
    target.noDataView = null;
    target.recyclerView = null;
    target.swipeLayout = null;
  }
}
