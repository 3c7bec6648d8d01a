/*
 * Binds the evaluation screen's widgets from a root view into the fields of an EvaluateActivity,
 * then sends clicks on the five ivXX icons and on rlSubmit to the activity's single
 * onViewClicked(View) method. That method tells the six sources apart by the View it receives. The
 * constructor must run before the activity touches any bound field. unbind() reverses the work: it
 * nulls every field, removes each click listener and can run only once.
 */
package com.raltaro.wisdomcity.ui.activity.ssp;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.raltaro.wisdomcity.R;
import com.raltaro.wisdomcity.view.CommonNavigationBar;

public class EvaluateActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind() runs; setting it to null there is also how a second unbind()
   * call is detected.
   */
  private EvaluateActivity target;

  /**
   * Each clickable view is kept here as well as in the activity, so unbind() can still reach it to
   * remove its listener after the activity's fields have been nulled.
   */
  private View ivXX1ClickView;

  private View ivXX2ClickView;

  private View ivXX3ClickView;

  private View ivXX4ClickView;

  private View ivXX5ClickView;

  private View rlSubmitClickView;

  @UiThread
  public EvaluateActivity_ViewBinding(EvaluateActivity target) {
    // With no root given, the window's decor view is used, so the lookups search the whole
    // activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EvaluateActivity_ViewBinding(final EvaluateActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws instead of returning null when the id is missing or the view
    // has the wrong class; the quoted text only names the field in that error.
    target.commonNavigationBar = Utils.findRequiredViewAsType(source, R.id.commonNavigationBar, "field 'commonNavigationBar'", CommonNavigationBar.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.etContent, "field 'etContent'", EditText.class);
    target.tvEvaluate = Utils.findRequiredViewAsType(source, R.id.tvEvaluate, "field 'tvEvaluate'", TextView.class);
    // For each icon the view is fetched once and then used three ways: cast into the activity
    // field, saved for unbind(), and given a click listener.
    view = Utils.findRequiredView(source, R.id.ivXX1, "field 'ivXX1' and method 'onViewClicked'");
    target.ivXX1 = Utils.castView(view, R.id.ivXX1, "field 'ivXX1'", ImageView.class);
    ivXX1ClickView = view;
    // The debouncing listener drops a second click that arrives before the first has been handled,
    // so a double tap does not reach onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The anonymous listener captures the final target parameter, so the view holds a
        // reference to the activity until unbind() removes the listener.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivXX2, "field 'ivXX2' and method 'onViewClicked'");
    target.ivXX2 = Utils.castView(view, R.id.ivXX2, "field 'ivXX2'", ImageView.class);
    ivXX2ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivXX3, "field 'ivXX3' and method 'onViewClicked'");
    target.ivXX3 = Utils.castView(view, R.id.ivXX3, "field 'ivXX3'", ImageView.class);
    ivXX3ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivXX4, "field 'ivXX4' and method 'onViewClicked'");
    target.ivXX4 = Utils.castView(view, R.id.ivXX4, "field 'ivXX4'", ImageView.class);
    ivXX4ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivXX5, "field 'ivXX5' and method 'onViewClicked'");
    target.ivXX5 = Utils.castView(view, R.id.ivXX5, "field 'ivXX5'", ImageView.class);
    ivXX5ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The submit area shares onViewClicked with the icons, so that method must branch on the
    // view's id.
    view = Utils.findRequiredView(source, R.id.rlSubmit, "field 'rlSubmit' and method 'onViewClicked'");
    target.rlSubmit = Utils.castView(view, R.id.rlSubmit, "field 'rlSubmit'", RelativeLayout.class);
    rlSubmitClickView = view;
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
    EvaluateActivity target = this.target;
    // Calling unbind() twice fails here rather than hitting a null pointer on the listener fields
    // below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.commonNavigationBar = null;
    target.etContent = null;
    target.tvEvaluate = null;
    target.ivXX1 = null;
    target.ivXX2 = null;
    target.ivXX3 = null;
    target.ivXX4 = null;
    target.ivXX5 = null;
    target.rlSubmit = null;

    // Removing the listeners breaks the view-to-activity reference captured by each anonymous
    // listener; nulling the saved view then drops this binder's own hold on it.
    ivXX1ClickView.setOnClickListener(null);
    ivXX1ClickView = null;
    ivXX2ClickView.setOnClickListener(null);
    ivXX2ClickView = null;
    ivXX3ClickView.setOnClickListener(null);
    ivXX3ClickView = null;
    ivXX4ClickView.setOnClickListener(null);
    ivXX4ClickView = null;
    ivXX5ClickView.setOnClickListener(null);
    ivXX5ClickView = null;
    rlSubmitClickView.setOnClickListener(null);
    rlSubmitClickView = null;
  }
}
