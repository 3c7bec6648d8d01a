/*
 * Wires AddNoteTileActivity to its layout. The constructor looks up the title and text fields and
 * hooks the back, cancel and commit views, so every tap lands in the activity's single onClick.
 * Each clicked view is kept in a field so that unbind can later detach its listener. unbind clears
 * everything and may be called only once.
 */
package com.caldedex.android.daliandong.functions.main;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caldedex.android.daliandong.R;

public class AddNoteTileActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses null here to detect a second call.
   */
  private AddNoteTileActivity target;

  private View view2131492910;

  private View view2131492981;

  private View view2131492940;

  /**
   * Searches from the window's decor view, so the activity's content view must be set before
   * binding.
   */
  @UiThread
  public AddNoteTileActivity_ViewBinding(AddNoteTileActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddNoteTileActivity_ViewBinding(final AddNoteTileActivity target, View source) {
    this.target = target;

    View view;
    target.title_tv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
    target.conditionDescEt = Utils.findRequiredViewAsType(source, R.id.conditionDescEt, "field 'conditionDescEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.backImg, "method 'onClick'");
    view2131492910 = view;
    // A debouncing listener, so a quick double tap does not run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.commitTv, "method 'onClick'");
    view2131492981 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cancelTv, "method 'onClick'");
    view2131492940 = view;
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
    AddNoteTileActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title_tv = null;
    target.conditionDescEt = null;

    view2131492910.setOnClickListener(null);
    view2131492910 = null;
    view2131492981.setOnClickListener(null);
    view2131492981 = null;
    view2131492940.setOnClickListener(null);
    view2131492940 = null;
  }
}
