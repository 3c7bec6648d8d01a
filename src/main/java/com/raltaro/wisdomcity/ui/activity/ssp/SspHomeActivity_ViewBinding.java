/*
 * Assigns SspHomeActivity's view fields from the source view and sends taps on its two rows to
 * target.onViewClicked. The constructor looks up each required view by id and casts it, so a
 * missing id or a wrong type throws at bind time. unbind nulls those fields and detaches both
 * click listeners so the views no longer reference the activity.
 */
package com.raltaro.wisdomcity.ui.activity.ssp;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.raltaro.wisdomcity.view.CommonNavigationBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.raltaro.wisdomcity.R;

/**
 * Binds the views of SspHomeActivity and routes its clickable views to target.onViewClicked (what ButterKnife's processor makes from its annotations).
 */
public class SspHomeActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind, which is how a second unbind is detected.
   */
  private SspHomeActivity target;

  /**
   * The clickable views are kept here so unbind can remove their listeners even after the target's
   * fields have been cleared.
   */
  private View rlOneClickView;
  private View rlTwoClickView;

  @UiThread
  public SspHomeActivity_ViewBinding(SspHomeActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must be set before
    // this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SspHomeActivity_ViewBinding(final SspHomeActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException naming the field when the id is missing
    // from the layout, so a layout that drops a view fails at bind time, not later with a null
    // field.
    target.ivLeftOne = Utils.findRequiredViewAsType(source, R.id.ivLeftOne, "field 'ivLeftOne'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvDes = Utils.findRequiredViewAsType(source, R.id.tvDes, "field 'tvDes'", TextView.class);
    target.viewOne = Utils.findRequiredViewAsType(source, R.id.viewOne, "field 'viewOne'", View.class);
    // The row is looked up once as a plain View so the same instance can be cast into the field,
    // stored for unbind, and given the click listener.
    view = Utils.findRequiredView(source, R.id.rlOne, "field 'rlOne' and method 'onViewClicked'");
    target.rlOne = Utils.castView(view, R.id.rlOne, "field 'rlOne'", RelativeLayout.class);
    rlOneClickView = view;
    // DebouncingOnClickListener ignores a second tap that arrives before the first has been
    // handled, so one quick double tap on a row starts one screen, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivLeftTwo = Utils.findRequiredViewAsType(source, R.id.ivLeftTwo, "field 'ivLeftTwo'", ImageView.class);
    target.tvTitleShengqing = Utils.findRequiredViewAsType(source, R.id.tvTitleShengqing, "field 'tvTitleShengqing'", TextView.class);
    target.tvDesShengqing = Utils.findRequiredViewAsType(source, R.id.tvDesShengqing, "field 'tvDesShengqing'", TextView.class);
    target.viewTwo = Utils.findRequiredViewAsType(source, R.id.viewTwo, "field 'viewTwo'", View.class);
    view = Utils.findRequiredView(source, R.id.rlTwo, "field 'rlTwo' and method 'onViewClicked'");
    target.rlTwo = Utils.castView(view, R.id.rlTwo, "field 'rlTwo'", RelativeLayout.class);
    rlTwoClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.commonNavigationBar = Utils.findRequiredViewAsType(source, R.id.commonNavigationBar, "field 'commonNavigationBar'", CommonNavigationBar.class);
  }

  /**
   * Calling unbind a second time throws, because target is already null. Callers must unbind
   * exactly once, typically when the activity is destroyed.
   */
  @Override
  @CallSuper
  public void unbind() {
    SspHomeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivLeftOne = null;
    target.tvTitle = null;
    target.tvDes = null;
    target.viewOne = null;
    target.rlOne = null;
    target.ivLeftTwo = null;
    target.tvTitleShengqing = null;
    target.tvDesShengqing = null;
    target.viewTwo = null;
    target.rlTwo = null;
    target.commonNavigationBar = null;

    // Removing the listeners drops their references to the activity. The stored views are then
    // nulled so this binding holds nothing.
    rlOneClickView.setOnClickListener(null);
    rlOneClickView = null;
    rlTwoClickView.setOnClickListener(null);
    rlTwoClickView = null;
  }
}
