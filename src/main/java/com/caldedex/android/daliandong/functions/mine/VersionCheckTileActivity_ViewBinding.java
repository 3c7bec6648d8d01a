/*
 * Connects VersionCheckTileActivity's annotated fields and click method to views in its layout.
 * The constructor looks up the title and version labels and stores them in the activity's fields.
 * It wires the back image and the update label to the activity's onClick through debouncing
 * listeners. unbind reverses all of this once and drops the references so the views no longer
 * point at the activity.
 */
package com.caldedex.android.daliandong.functions.mine;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caldedex.android.daliandong.R;

public class VersionCheckTileActivity_ViewBinding implements Unbinder {
  private VersionCheckTileActivity target;

  private View backImgView;

  private View handUpdateTvView;

  @UiThread
  public VersionCheckTileActivity_ViewBinding(VersionCheckTileActivity target) {
    // Looks views up from the window's decor view, so the activity's content must be set before
    // binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VersionCheckTileActivity_ViewBinding(final VersionCheckTileActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view is of another type; the
    // quoted text names the field in that error.
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.versionTv = Utils.findRequiredViewAsType(source, R.id.versionTv, "field 'versionTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.backImg, "method 'onClick'");
    backImgView = view;
    // DebouncingOnClickListener filters rapid repeat clicks before they reach onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.handUpdateTv, "method 'onClick'");
    handUpdateTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    VersionCheckTileActivity target = this.target;
    // A second unbind call fails here, because target was set to null on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTv = null;
    target.versionTv = null;

    // Listeners are cleared so the views no longer hold the anonymous classes that reference the
    // activity.
    backImgView.setOnClickListener(null);
    backImgView = null;
    handUpdateTvView.setOnClickListener(null);
    handUpdateTvView = null;
  }
}
