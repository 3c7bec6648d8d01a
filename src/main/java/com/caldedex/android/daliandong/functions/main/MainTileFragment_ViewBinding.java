/*
 * Binds MainTileFragment's fields to views under a given root and routes taps on gridNameTv,
 * switchGridImg, customQuickReportTv and gridNameTv2 to the fragment's onClick. gridNameTv and
 * mRefreshImg are both fields and click targets, so each is looked up once, cast, and given a
 * listener. Clicked views are held in fields so that unbind can detach their listeners after
 * clearing the fragment's view fields. unbind may run only once.
 */
package com.caldedex.android.daliandong.functions.main;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caldedex.android.daliandong.R;

public class MainTileFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; null marks the bindings as already cleared.
   */
  private MainTileFragment target;

  private View view2131493104;

  private View view2131493449;

  private View view2131493003;

  private View view2131493105;

  @UiThread
  public MainTileFragment_ViewBinding(final MainTileFragment target, View source) {
    this.target = target;

    View view;
    target.progressRecyclerView = Utils.findRequiredViewAsType(source, R.id.progress_recyclerView, "field 'progressRecyclerView'", RecyclerView.class);
    target.functionsRecyclerView = Utils.findRequiredViewAsType(source, R.id.functions_recyclerView, "field 'functionsRecyclerView'", RecyclerView.class);
    target.useNameTv = Utils.findRequiredViewAsType(source, R.id.userNameTv, "field 'useNameTv'", TextView.class);
    // One lookup serves both the field and the listener; castView then checks that the view is a
    // TextView.
    view = Utils.findRequiredView(source, R.id.gridNameTv, "field 'gridNameTv' and method 'onClick'");
    target.gridNameTv = Utils.castView(view, R.id.gridNameTv, "field 'gridNameTv'", TextView.class);
    view2131493104 = view;
    // Debounced, so a double tap does not open the support staff dialog twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.switchGridImg, "field 'mRefreshImg' and method 'onClick'");
    target.mRefreshImg = Utils.castView(view, R.id.switchGridImg, "field 'mRefreshImg'", ImageView.class);
    view2131493449 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.customQuickReportTv, "method 'onClick'");
    view2131493003 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // gridNameTv2 gets a listener only and no field.
    view = Utils.findRequiredView(source, R.id.gridNameTv2, "method 'onClick'");
    view2131493105 = view;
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
    MainTileFragment target = this.target;
    // A second unbind throws here because target was nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The view fields are cleared and the listeners detached, so neither side keeps a reference to
    // the other.
    target.progressRecyclerView = null;
    target.functionsRecyclerView = null;
    target.useNameTv = null;
    target.gridNameTv = null;
    target.mRefreshImg = null;

    view2131493104.setOnClickListener(null);
    view2131493104 = null;
    view2131493449.setOnClickListener(null);
    view2131493449 = null;
    view2131493003.setOnClickListener(null);
    view2131493003 = null;
    view2131493105.setOnClickListener(null);
    view2131493105 = null;
  }
}
