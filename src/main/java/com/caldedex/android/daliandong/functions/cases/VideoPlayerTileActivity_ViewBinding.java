/*
 * Wires the video and overlay views into the activity's fields and routes taps on the video view
 * to its onClick through a debouncing listener. unbind clears the fields and detaches the
 * listener, and a second unbind throws because the target is dropped after the first.
 */
package com.caldedex.android.daliandong.functions.cases;

import android.view.View;
import android.widget.VideoView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caldedex.android.daliandong.R;

public class VideoPlayerTileActivity_ViewBinding implements Unbinder {
  private VideoPlayerTileActivity target;

  /**
   * Kept so unbind can detach the click listener from the same view it was set on.
   */
  private View videoViewView;

  @UiThread
  public VideoPlayerTileActivity_ViewBinding(VideoPlayerTileActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VideoPlayerTileActivity_ViewBinding(final VideoPlayerTileActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.video_view, "field 'mVideoView' and method 'onClick'");
    target.mVideoView = Utils.castView(view, R.id.video_view, "field 'mVideoView'", VideoView.class);
    videoViewView = view;
    // The debouncing listener ignores a further click that arrives before the previous one has
    // been handled, so a quick double tap does not pause and resume at once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mPlayView = Utils.findRequiredView(source, R.id.play_view, "field 'mPlayView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoPlayerTileActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mVideoView = null;
    target.mPlayView = null;

    // Detaching the listener stops later taps from reaching an activity whose fields are now null.
    videoViewView.setOnClickListener(null);
    videoViewView = null;
  }
}
