/*
 * ButterKnife binding for LawyerMainActivity. The constructor finds btnClick in the source view,
 * assigns it to the activity's field and attaches a click listener that calls onViewClicked.
 * unbind() clears the field and the listener, and a second call throws.
 */
package com.raltaro.wisdomcity.ui.activity.law;

import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.raltaro.wisdomcity.R;

public class LawyerMainActivity_ViewBinding implements Unbinder {
  private LawyerMainActivity target;

  /**
   * Kept so that unbind() can detach the click listener.
   */
  private View view7f0900b9;

  @UiThread
  public LawyerMainActivity_ViewBinding(LawyerMainActivity target) {
    // Uses the window's decor view as the source, so the lookup searches the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LawyerMainActivity_ViewBinding(final LawyerMainActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing, with a message naming the field and method that need it.
    view = Utils.findRequiredView(source, R.id.btnClick, "field 'btnClick' and method 'onViewClicked'");
    target.btnClick = Utils.castView(view, R.id.btnClick, "field 'btnClick'", Button.class);
    view7f0900b9 = view;
    // The debouncing listener drops rapid repeated clicks, so onViewClicked is not run twice for a
    // double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LawyerMainActivity target = this.target;
    // The target is nulled below, so a second unbind() reaches this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnClick = null;

    view7f0900b9.setOnClickListener(null);
    view7f0900b9 = null;
  }
}
