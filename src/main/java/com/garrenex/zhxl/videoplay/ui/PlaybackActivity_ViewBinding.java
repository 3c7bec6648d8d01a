/*
 * Binds no views; it only reads a dimension resource into the activity's mImageSpacing, so unbind
 * has nothing to release.
 */
package com.garrenex.zhxl.videoplay.ui;

import android.content.Context;
import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.garrenex.zhxl.videoplay.R;

public class PlaybackActivity_ViewBinding implements Unbinder {
  @UiThread
  public PlaybackActivity_ViewBinding(PlaybackActivity target) {
    // The activity itself is the Context that resolves the resource.
    this(target, target);
  }

  @Deprecated
  @UiThread
  public PlaybackActivity_ViewBinding(PlaybackActivity target, View source) {
    this(target, source.getContext());
  }

  @UiThread
  public PlaybackActivity_ViewBinding(PlaybackActivity target, Context context) {
    // getDimensionPixelSize converts the dimension to whole pixels, so the stored value depends on
    // screen density.
    target.mImageSpacing = context.getResources().getDimensionPixelSize(R.dimen.dimen_10dp);
  }

  @Override
  @CallSuper
  public void unbind() {
  }
}
