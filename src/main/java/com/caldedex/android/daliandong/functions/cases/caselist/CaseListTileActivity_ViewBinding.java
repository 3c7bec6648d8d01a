/*
 * Connects CaseListTileActivity to its layout. The constructor looks up the list, the scroll
 * container and the blank layout by id, stores them in the activity's fields, and routes clicks on
 * backImg to the activity's onClick. unbind reverses all of this.
 */
package com.caldedex.android.daliandong.functions.cases.caselist;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caldedex.android.daliandong.R;

public class CaseListTileActivity_ViewBinding implements Unbinder {
  private CaseListTileActivity target;

  private View backImgView;

  @UiThread
  public CaseListTileActivity_ViewBinding(CaseListTileActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CaseListTileActivity_ViewBinding(final CaseListTileActivity target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.caseRecyclerView, "field 'recyclerView'", RecyclerView.class);
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nestedScrollView, "field 'nestedScrollView'", NestedScrollView.class);
    target.blankLayout = Utils.findRequiredViewAsType(source, R.id.blankLayout, "field 'blankLayout'", LinearLayout.class);
    // These are required lookups, so a layout missing any of these ids fails here with an
    // exception that names the field or method.
    view = Utils.findRequiredView(source, R.id.backImg, "method 'onClick'");
    backImgView = view;
    // The debouncing listener drops clicks that arrive in quick succession, so a double tap calls
    // finish only once.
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
    CaseListTileActivity target = this.target;
    // A second unbind throws because target was cleared by the first; clearing the fields and the
    // listener releases the activity's views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.nestedScrollView = null;
    target.blankLayout = null;

    backImgView.setOnClickListener(null);
    backImgView = null;
  }
}
