/*
 * Wires GridFirstActivity's annotated members. The one-argument constructor searches the
 * activity's window decor view. The two-argument constructor finds back, rv, tv_title and
 * ll_no_data in the given view and reads the 5dp dimension into mImageSpacing. It also gives back
 * a debouncing click listener that calls the activity's onClick. unbind nulls the view fields and
 * removes the back listener.
 */
package com.caldedex.android.daliandong.functions.datacollect;

import android.content.Context;
import android.content.res.Resources;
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

import com.caldedex.android.daliandong.R;

public class GridFirstActivity_ViewBinding implements Unbinder {
  private GridFirstActivity target;

  private View ivBackView;

  @UiThread
  public GridFirstActivity_ViewBinding(GridFirstActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GridFirstActivity_ViewBinding(final GridFirstActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.back, "field 'ivBack'", ImageView.class);
    // The back view is kept here so that unbind can still remove its listener after the activity's
    // field has been nulled.
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mRv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRv'", RecyclerView.class);
    target.mTvTile = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTile'", TextView.class);
    target.mLLNoData = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'mLLNoData'", LinearLayout.class);

    Context context = source.getContext();
    Resources res = context.getResources();
    // getDimensionPixelSize converts the dp value to whole pixels for the current screen density.
    target.mImageSpacing = res.getDimensionPixelSize(R.dimen.dimen_5dp);
  }

  @Override
  @CallSuper
  public void unbind() {
    GridFirstActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.mRv = null;
    target.mTvTile = null;
    target.mLLNoData = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
