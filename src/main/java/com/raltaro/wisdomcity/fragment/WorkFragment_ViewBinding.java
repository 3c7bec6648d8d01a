/*
 * Looks up the work screen's news list, its more label and four row layouts in a root view, and
 * stores them into WorkFragment's fields. The five clickable views all feed
 * WorkFragment.onViewClicked, which receives the clicked view and must branch on its id. The
 * clicked views are kept here so that unbind can remove their listeners after it clears the
 * fragment's fields. unbind works once and throws on a second call.
 */
package com.raltaro.wisdomcity.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.raltaro.wisdomcity.view.ScrollRecycleView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.raltaro.wisdomcity.R;

/**
 * Binds the views of WorkFragment and routes its clickable views to target.onViewClicked (what ButterKnife's processor makes from its annotations).
 */
public class WorkFragment_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and unbind; unbind uses it as the already-cleared flag.
   */
  private WorkFragment target;

  /**
   * Separate copies of the clickable views, needed because unbind nulls the fragment's fields
   * before it detaches the listeners.
   */
  private View llFourClickView;
  private View llTwoClickView;
  private View llThreeClickView;
  private View llOneClickView;
  private View tvMoreClickView;

  @UiThread
  public WorkFragment_ViewBinding(final WorkFragment target, View source) {
    this.target = target;

    View view;
    // recyclerViewNews gets no listener, so it needs no click-view field, and only its fragment
    // field is cleared on unbind.
    target.recyclerViewNews = Utils.findRequiredViewAsType(source, R.id.recyclerViewNews, "field 'recyclerViewNews'", ScrollRecycleView.class);
    // Throws IllegalStateException naming the field and method if tvMore is missing from the
    // source layout; a missing id aborts the constructor and leaves every later field unset.
    view = Utils.findRequiredView(source, R.id.tvMore, "field 'tvMore' and method 'onViewClicked'");
    target.tvMore = Utils.castView(view, R.id.tvMore, "field 'tvMore'", TextView.class);
    tvMoreClickView = view;
    // Each listener delegates to the same method; a repeat click that arrives before the debounce
    // resets is dropped rather than delivered.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llOne, "field 'llOne' and method 'onViewClicked'");
    target.llOne = Utils.castView(view, R.id.llOne, "field 'llOne'", LinearLayout.class);
    llOneClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llTwo, "field 'llTwo' and method 'onViewClicked'");
    target.llTwo = Utils.castView(view, R.id.llTwo, "field 'llTwo'", LinearLayout.class);
    llTwoClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llThree, "field 'llThree' and method 'onViewClicked'");
    target.llThree = Utils.castView(view, R.id.llThree, "field 'llThree'", LinearLayout.class);
    llThreeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llFour, "field 'llFour' and method 'onViewClicked'");
    target.llFour = Utils.castView(view, R.id.llFour, "field 'llFour'", LinearLayout.class);
    llFourClickView = view;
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
    WorkFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerViewNews = null;
    target.tvMore = null;
    target.llOne = null;
    target.llTwo = null;
    target.llThree = null;
    target.llFour = null;

    // Detach order does not matter, but each listener holds the fragment, so skipping one would
    // keep the fragment reachable from that view.
    llFourClickView.setOnClickListener(null);
    llFourClickView = null;
    llTwoClickView.setOnClickListener(null);
    llTwoClickView = null;
    llThreeClickView.setOnClickListener(null);
    llThreeClickView = null;
    llOneClickView.setOnClickListener(null);
    llOneClickView = null;
    tvMoreClickView.setOnClickListener(null);
    tvMoreClickView = null;
  }
}
