/*
 * Wires MainTileActivity to its layout. It fills the viewPager, bottomNavigationBar and toolbar
 * fields and sends taps on the notepad and back views to the activity's onClick. The two clicked
 * views are kept in fields so that unbind can remove their listeners and drop every reference to
 * the activity. unbind works only once.
 */
package com.caldedex.android.daliandong.functions.main;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.caldedex.android.daliandong.R;

public class MainTileActivity_ViewBinding implements Unbinder {
  private MainTileActivity target;

  private View view2131493303;

  private View view2131492910;

  @UiThread
  public MainTileActivity_ViewBinding(MainTileActivity target) {
    // Searches from the decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainTileActivity_ViewBinding(final MainTileActivity target, View source) {
    this.target = target;

    View view;
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.bottomNavigationBar = Utils.findRequiredViewAsType(source, R.id.navigationbar, "field 'bottomNavigationBar'", BottomNavigationBar.class);
    // Bound as a plain View with no cast, unlike the two typed lookups above.
    target.toolbar = Utils.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    view = Utils.findRequiredView(source, R.id.notepadImg, "method 'onClick'");
    view2131493303 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.backImg, "method 'onClick'");
    view2131492910 = view;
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
    MainTileActivity target = this.target;
    // target is nulled on the first call, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.bottomNavigationBar = null;
    target.toolbar = null;

    view2131493303.setOnClickListener(null);
    view2131493303 = null;
    view2131492910.setOnClickListener(null);
    view2131492910 = null;
  }
}
