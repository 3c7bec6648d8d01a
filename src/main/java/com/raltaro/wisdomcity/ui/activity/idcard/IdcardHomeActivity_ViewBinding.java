/*
 * Connects IdcardHomeActivity's @BindView fields to views found under a root view, and its
 * @OnClick handler to the three menu rows. The constructor assigns the fields in layout order. For
 * rlOne, rlTwo and rlThree it also stores the view privately and sets a debouncing listener that
 * calls onViewClicked(View). unbind() nulls the fields and removes those listeners; it must follow
 * the constructor and may run only once.
 */
package com.raltaro.wisdomcity.ui.activity.idcard;

import android.view.View;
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

public class IdcardHomeActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind(); while non-null, the bindings are live.
   */
  private IdcardHomeActivity target;

  /**
   * Saved so unbind() can still detach this row's listener after target.rlOne is nulled; the next
   * two fields do the same for rlTwo and rlThree.
   */
  private View rlOneView;

  private View rlTwoView;

  private View rlThreeView;

  /**
   * Activity form of the constructor: the decor view is the root, so setContentView must have run
   * first.
   */
  @UiThread
  public IdcardHomeActivity_ViewBinding(IdcardHomeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Throws IllegalStateException naming the field if any id is absent or its view is of the wrong
   * class.
   */
  @UiThread
  public IdcardHomeActivity_ViewBinding(final IdcardHomeActivity target, View source) {
    this.target = target;

    View view;
    target.commonNavigationBar = Utils.findRequiredViewAsType(source, R.id.commonNavigationBar, "field 'commonNavigationBar'", CommonNavigationBar.class);
    target.ivLeftOne = Utils.findRequiredViewAsType(source, R.id.ivLeftOne, "field 'ivLeftOne'", ImageView.class);
    // viewOne, viewTwo and viewThree are bound as plain View, so no class check applies to them.
    target.viewOne = Utils.findRequiredView(source, R.id.viewOne, "field 'viewOne'");
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvDes = Utils.findRequiredViewAsType(source, R.id.tvDes, "field 'tvDes'", TextView.class);
    // Found untyped so the same view can fill rlOne, be saved in rlOneView and receive the
    // listener.
    view = Utils.findRequiredView(source, R.id.rlOne, "field 'rlOne' and method 'onViewClicked'");
    target.rlOne = Utils.castView(view, R.id.rlOne, "field 'rlOne'", RelativeLayout.class);
    rlOneView = view;
    // The anonymous listener captures the final target, so the activity stays reachable from this
    // view until unbind() clears the listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivLeftTwo = Utils.findRequiredViewAsType(source, R.id.ivLeftTwo, "field 'ivLeftTwo'", ImageView.class);
    target.viewTwo = Utils.findRequiredView(source, R.id.viewTwo, "field 'viewTwo'");
    target.tvTitleShengqing = Utils.findRequiredViewAsType(source, R.id.tvTitleShengqing, "field 'tvTitleShengqing'", TextView.class);
    target.tvDesShengqing = Utils.findRequiredViewAsType(source, R.id.tvDesShengqing, "field 'tvDesShengqing'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rlTwo, "field 'rlTwo' and method 'onViewClicked'");
    target.rlTwo = Utils.castView(view, R.id.rlTwo, "field 'rlTwo'", RelativeLayout.class);
    rlTwoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivLeftThree = Utils.findRequiredViewAsType(source, R.id.ivLeftThree, "field 'ivLeftThree'", ImageView.class);
    target.viewThree = Utils.findRequiredView(source, R.id.viewThree, "field 'viewThree'");
    target.tvTitleMyShengqing = Utils.findRequiredViewAsType(source, R.id.tvTitleMyShengqing, "field 'tvTitleMyShengqing'", TextView.class);
    target.tvDesMyShengqing = Utils.findRequiredViewAsType(source, R.id.tvDesMyShengqing, "field 'tvDesMyShengqing'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rlThree, "field 'rlThree' and method 'onViewClicked'");
    target.rlThree = Utils.castView(view, R.id.rlThree, "field 'rlThree'", RelativeLayout.class);
    rlThreeView = view;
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
    IdcardHomeActivity target = this.target;
    // Guards against unbinding twice: the first call nulls target, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once these fields are null, the activity no longer holds its views and must not use them.
    target.commonNavigationBar = null;
    target.ivLeftOne = null;
    target.viewOne = null;
    target.tvTitle = null;
    target.tvDes = null;
    target.rlOne = null;
    target.ivLeftTwo = null;
    target.viewTwo = null;
    target.tvTitleShengqing = null;
    target.tvDesShengqing = null;
    target.rlTwo = null;
    target.ivLeftThree = null;
    target.viewThree = null;
    target.tvTitleMyShengqing = null;
    target.tvDesMyShengqing = null;
    target.rlThree = null;

    // Listeners are removed through the saved views because the matching target fields are already
    // null.
    rlOneView.setOnClickListener(null);
    rlOneView = null;
    rlTwoView.setOnClickListener(null);
    rlTwoView = null;
    rlThreeView.setOnClickListener(null);
    rlThreeView = null;
  }
}
