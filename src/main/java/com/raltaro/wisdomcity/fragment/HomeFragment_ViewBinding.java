/*
 * Looks up the home screen's views in a root view, stores them into HomeFragment's fields, and
 * hooks six clickable views to one shared onViewClicked handler. The constructor does all lookups
 * at once, so every listed id must exist in the layout passed as source. Each clicked view is also
 * kept here so that unbind can detach its listener. unbind then clears the fragment's fields and
 * may run only once.
 */
package com.raltaro.wisdomcity.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.raltaro.wisdomcity.R;

/**
 * Binds the views of HomeFragment and routes its clickable views to target.onViewClicked (what ButterKnife's processor makes from its annotations).
 */
public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null here is how a second unbind call is
   * detected.
   */
  private HomeFragment target;

  /**
   * Clicked views are kept apart from the fragment fields because rlNews has no field of its own,
   * yet unbind must still reach every listener.
   */
  private View ivScanClickView;
  private View ivMessageClickView;
  private View ll_searchClickView;
  private View et_contentClickView;
  private View rlNewsClickView;
  private View tvMoreClickView;

  @UiThread
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    // Reused for each clickable view: it is looked up once, then cast into the fragment field and
    // given its listener.
    View view;
    // findRequiredViewAsType throws an IllegalStateException naming the field when the id is
    // absent or the view has another type, so a layout change shows up here rather than as a later
    // null.
    target.tvAppName = Utils.findRequiredViewAsType(source, R.id.tvAppName, "field 'tvAppName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ivMessage, "field 'ivMessage' and method 'onViewClicked'");
    target.ivMessage = Utils.castView(view, R.id.ivMessage, "field 'ivMessage'", ImageView.class);
    ivMessageClickView = view;
    // Every listener passes the clicked view itself, so onViewClicked must tell the six sources
    // apart by the view's id. DebouncingOnClickListener ignores further clicks until its posted
    // re-enable step has run.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.vTypeC = Utils.findRequiredViewAsType(source, R.id.vTypeC, "field 'vTypeC'", TextView.class);
    // The description names the field etContent, while the id and the click-view field use
    // et_content; both refer to the same view.
    view = Utils.findRequiredView(source, R.id.et_content, "field 'etContent' and method 'onViewClicked'");
    target.etContent = Utils.castView(view, R.id.et_content, "field 'etContent'", EditText.class);
    et_contentClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_search, "field 'llSearch' and method 'onViewClicked'");
    target.llSearch = Utils.castView(view, R.id.ll_search, "field 'llSearch'", LinearLayout.class);
    ll_searchClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivScan, "field 'ivScan' and method 'onViewClicked'");
    target.ivScan = Utils.castView(view, R.id.ivScan, "field 'ivScan'", ImageView.class);
    ivScanClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivLeft = Utils.findRequiredViewAsType(source, R.id.ivLeft, "field 'ivLeft'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tvContent, "field 'tvContent'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvMore, "field 'tvMore' and method 'onViewClicked'");
    target.tvMore = Utils.castView(view, R.id.tvMore, "field 'tvMore'", TextView.class);
    tvMoreClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // rlNews is only clicked and never stored in the fragment, so there is no cast and the
    // reference lives only in rlNewsClickView.
    view = Utils.findRequiredView(source, R.id.rlNews, "method 'onViewClicked'");
    rlNewsClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying to a local first lets this.target be nulled before the fields are cleared, so the
    // guard on the next line rejects a repeated call.
    HomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the fragment holds no references into this view tree, so code running after
    // unbind must not touch these fields.
    target.tvAppName = null;
    target.ivMessage = null;
    target.vTypeC = null;
    target.etContent = null;
    target.llSearch = null;
    target.ivScan = null;
    target.ivLeft = null;
    target.tvTitle = null;
    target.tvContent = null;
    target.tvTime = null;
    target.tvMore = null;

    // Each listener captures target, so removing it stops the view from keeping the fragment
    // reachable; the stored view reference is then dropped too.
    ivScanClickView.setOnClickListener(null);
    ivScanClickView = null;
    ivMessageClickView.setOnClickListener(null);
    ivMessageClickView = null;
    ll_searchClickView.setOnClickListener(null);
    ll_searchClickView = null;
    et_contentClickView.setOnClickListener(null);
    et_contentClickView = null;
    rlNewsClickView.setOnClickListener(null);
    rlNewsClickView = null;
    tvMoreClickView.setOnClickListener(null);
    tvMoreClickView = null;
  }
}
