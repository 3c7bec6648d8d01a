/*
 * Connects SelfHandleDetailTileActivity to its layout. The constructor looks up seven views and
 * stores them in the activity's fields. It then puts a debounced click listener on eleven more
 * views, each forwarding to the activity's single onClick handler. Those eleven views are also
 * kept here so that unbind can later clear their listeners. Construct this only after the
 * activity's content view is in place, and call unbind exactly once; after that the activity's
 * bound fields are null.
 */
package com.caldedex.android.daliandong.functions.cases.casesdetail;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caldedex.android.daliandong.R;

/**
 * Holds the activity and the eleven clickable views it wired, so unbind can detach exactly those
 * listeners; a non-null target means the bindings are still live.
 */
public class SelfHandleDetailTileActivity_ViewBinding implements Unbinder {
  private SelfHandleDetailTileActivity target;

  /**
   * Kept only so unbind can clear this view's listener; the same holds for the ten View fields
   * that follow.
   */
  private View backImgView;

  private View goPrevTvView;

  private View commitTvView;

  private View saveTempTvView;

  private View cancelTvView;

  private View beforePhotoTvView;

  private View afterPhotoTvView;

  private View videoBeforeTvView;

  private View videoAfterTvView;

  private View bVideoPlayImgView;

  private View aVideoPlayImgView;

  /**
   * Uses the window's decor view as the lookup root, so the activity's content must already be set
   * or every required lookup fails.
   */
  @UiThread
  public SelfHandleDetailTileActivity_ViewBinding(SelfHandleDetailTileActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelfHandleDetailTileActivity_ViewBinding(final SelfHandleDetailTileActivity target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup throws IllegalStateException naming the field when the id is absent
    // from source or the view is not the declared type, so a layout missing any of these seven ids
    // fails here rather than later.
    target.resultEt = Utils.findRequiredViewAsType(source, R.id.resultEt, "field 'resultEt'", EditText.class);
    target.beforeRecyclerView = Utils.findRequiredViewAsType(source, R.id.beforeRecyclerView, "field 'beforeRecyclerView'", RecyclerView.class);
    target.afterRecyclerView = Utils.findRequiredViewAsType(source, R.id.afterRecyclerView, "field 'afterRecyclerView'", RecyclerView.class);
    target.beforeThumbImg = Utils.findRequiredViewAsType(source, R.id.beforeThumbImg, "field 'beforeThumbImg'", ImageView.class);
    target.afterThumbImg = Utils.findRequiredViewAsType(source, R.id.afterThumbImg, "field 'afterThumbImg'", ImageView.class);
    target.bVideoLayout = Utils.findRequiredViewAsType(source, R.id.bVideolayout, "field 'bVideoLayout'", FrameLayout.class);
    target.aVideoLayout = Utils.findRequiredViewAsType(source, R.id.aVideoLayout, "field 'aVideoLayout'", FrameLayout.class);
    // All eleven clickable views send clicks to the one target.onClick, which has to tell them
    // apart by view id. DebouncingOnClickListener ignores further clicks, on this or any other
    // such listener, until the main looper runs the re-enable posted after the first click, so a
    // quick double tap on commitTv reaches onClick once.
    view = Utils.findRequiredView(source, R.id.backImg, "method 'onClick'");
    backImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.goPrevTv, "method 'onClick'");
    goPrevTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.commitTv, "method 'onClick'");
    commitTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.saveTempTv, "method 'onClick'");
    saveTempTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cancelTv, "method 'onClick'");
    cancelTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.beforePhotoTv, "method 'onClick'");
    beforePhotoTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.afterPhotoTv, "method 'onClick'");
    afterPhotoTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.videoBeforeTv, "method 'onClick'");
    videoBeforeTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.videoAfterTv, "method 'onClick'");
    videoAfterTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bVideoPlayImg, "method 'onClick'");
    bVideoPlayImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.aVideoPlayImg, "method 'onClick'");
    aVideoPlayImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Must run once, on the UI thread: a second call finds target null and throws. Clearing
   * this.target first marks the binding dead before any view is released.
   */
  @Override
  @CallSuper
  public void unbind() {
    SelfHandleDetailTileActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields lets it drop its view references; code in the activity that
    // reads them after unbind gets null.
    target.resultEt = null;
    target.beforeRecyclerView = null;
    target.afterRecyclerView = null;
    target.beforeThumbImg = null;
    target.afterThumbImg = null;
    target.bVideoLayout = null;
    target.aVideoLayout = null;

    // Removing each listener breaks the path from the view back to the activity through the
    // anonymous listener, which captured target.
    backImgView.setOnClickListener(null);
    backImgView = null;
    goPrevTvView.setOnClickListener(null);
    goPrevTvView = null;
    commitTvView.setOnClickListener(null);
    commitTvView = null;
    saveTempTvView.setOnClickListener(null);
    saveTempTvView = null;
    cancelTvView.setOnClickListener(null);
    cancelTvView = null;
    beforePhotoTvView.setOnClickListener(null);
    beforePhotoTvView = null;
    afterPhotoTvView.setOnClickListener(null);
    afterPhotoTvView = null;
    videoBeforeTvView.setOnClickListener(null);
    videoBeforeTvView = null;
    videoAfterTvView.setOnClickListener(null);
    videoAfterTvView = null;
    bVideoPlayImgView.setOnClickListener(null);
    bVideoPlayImgView = null;
    aVideoPlayImgView.setOnClickListener(null);
    aVideoPlayImgView = null;
  }
}
