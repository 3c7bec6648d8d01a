/*
 * Connects SelectLineActivity's view fields and click handling to its layout. The constructor
 * looks up each view by id, failing if one is missing or of the wrong type, and stores it in the
 * activity field. Each clickable view gets a DebouncingOnClickListener that forwards to the
 * activity's onClick. The binding keeps its own reference to every clickable view so that unbind
 * can remove their listeners. unbind clears the activity fields and may be called only once.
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

public class SelectLineActivity_ViewBinding implements Unbinder {
  /**
   * Nulled in unbind; a null value marks the binding as already released.
   */
  private SelectLineActivity target;

  /**
   * Clickable views are held here so their listeners can be removed in unbind. This includes
   * iv_change, tv_search, ll_start and ll_end, which have no activity field.
   */
  private View ivBackView;

  private View mTvTitleView;

  private View mTvWalkView;

  private View mTvTimeView;

  private View mTvRecyView;

  private View ivChangeView;

  private View tvSearchView;

  private View llStartView;

  private View llEndView;

  @UiThread
  public SelectLineActivity_ViewBinding(SelectLineActivity target) {
    // Uses the window's decor view as the root, so ids are looked up across the whole activity
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectLineActivity_ViewBinding(final SelectLineActivity target, View source) {
    this.target = target;

    View view;
    // The description text appears in the exception message if the view is absent.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // The debouncing listener suppresses repeated clicks in quick succession and passes the
    // clicked view to onClick, which branches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'mTvLocation'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_title, "field 'mTvTitle' and method 'onClick'");
    target.mTvTitle = Utils.castView(view, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    mTvTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvStart = Utils.findRequiredViewAsType(source, R.id.tv_start, "field 'mTvStart'", TextView.class);
    target.mTvEnd = Utils.findRequiredViewAsType(source, R.id.tv_end, "field 'mTvEnd'", TextView.class);
    target.mRv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRv'", RecyclerView.class);
    target.mLLNoData = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'mLLNoData'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_walk, "field 'mTvWalk' and method 'onClick'");
    target.mTvWalk = Utils.castView(view, R.id.tv_walk, "field 'mTvWalk'", TextView.class);
    mTvWalkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_time, "field 'mTvTime' and method 'onClick'");
    target.mTvTime = Utils.castView(view, R.id.tv_time, "field 'mTvTime'", TextView.class);
    mTvTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_recy, "field 'mTvRecy' and method 'onClick'");
    target.mTvRecy = Utils.castView(view, R.id.tv_recy, "field 'mTvRecy'", TextView.class);
    mTvRecyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These four views are only clickable; the activity has no field for them, so only the
    // listener is set.
    view = Utils.findRequiredView(source, R.id.iv_change, "method 'onClick'");
    ivChangeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_search, "method 'onClick'");
    tvSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_start, "method 'onClick'");
    llStartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_end, "method 'onClick'");
    llEndView = view;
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
    SelectLineActivity target = this.target;
    // A second call throws, since the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.mTvLocation = null;
    target.mTvTitle = null;
    target.mTvStart = null;
    target.mTvEnd = null;
    target.mRv = null;
    target.mLLNoData = null;
    target.mTvWalk = null;
    target.mTvTime = null;
    target.mTvRecy = null;

    // Removing each listener drops the forwarding object that refers to the activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    mTvTitleView.setOnClickListener(null);
    mTvTitleView = null;
    mTvWalkView.setOnClickListener(null);
    mTvWalkView = null;
    mTvTimeView.setOnClickListener(null);
    mTvTimeView = null;
    mTvRecyView.setOnClickListener(null);
    mTvRecyView = null;
    ivChangeView.setOnClickListener(null);
    ivChangeView = null;
    tvSearchView.setOnClickListener(null);
    tvSearchView = null;
    llStartView.setOnClickListener(null);
    llStartView = null;
    llEndView.setOnClickListener(null);
    llEndView = null;
  }
}
