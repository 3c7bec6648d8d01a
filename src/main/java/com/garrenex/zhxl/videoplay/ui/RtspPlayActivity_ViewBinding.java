/*
 * Binds RtspPlayActivity's TextureView and ProgressBar and routes clicks on the back view to the
 * activity's onClick. unbind nulls those fields and detaches the back listener, and a second call
 * throws because target is cleared first.
 */
package com.garrenex.zhxl.videoplay.ui;

import android.view.TextureView;
import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garrenex.zhxl.videoplay.R;

public class RtspPlayActivity_ViewBinding implements Unbinder {
  private RtspPlayActivity target;

  private View backView;

  @UiThread
  public RtspPlayActivity_ViewBinding(RtspPlayActivity target) {
    // Looks up ids under the window decor view, which requires setContentView to have run first,
    // as RtspPlayActivity does.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RtspPlayActivity_ViewBinding(final RtspPlayActivity target, View source) {
    this.target = target;

    View view;
    target.mSv = Utils.findRequiredViewAsType(source, R.id.sv, "field 'mSv'", TextureView.class);
    target.mPbLoading = Utils.findRequiredViewAsType(source, R.id.pb_loading, "field 'mPbLoading'", ProgressBar.class);
    // The back view has a listener but no field on the activity, so it is kept here for unbind.
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    backView = view;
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
    RtspPlayActivity target = this.target;
    // Clearing target first makes a repeated unbind fail instead of touching released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSv = null;
    target.mPbLoading = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
