/*
 * Binds the four views of a folder row holder (a check mark, a text and two icons) by id when
 * constructed, and nulls them in unbind(). The target is cleared before the fields, so calling
 * unbind() twice throws rather than silently repeating.
 */
package com.garrenex.zhxl.videoplay.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrenex.zhxl.videoplay.R;

public class VideoFolderAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private VideoFolderAdapter.MyViewHolder target;

  @UiThread
  public VideoFolderAdapter$MyViewHolder_ViewBinding(VideoFolderAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // Every lookup is required and typed. A missing id, or a view of another class, stops holder
    // creation with an error naming the field.
    target.mCk = Utils.findRequiredViewAsType(source, R.id.ck, "field 'mCk'", ImageView.class);
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
    target.mIconImage1 = Utils.findRequiredViewAsType(source, R.id.iconImg1, "field 'mIconImage1'", ImageView.class);
    target.mIconImage = Utils.findRequiredViewAsType(source, R.id.iconImg, "field 'mIconImage'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoFolderAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCk = null;
    target.mTvContent = null;
    target.mIconImage1 = null;
    target.mIconImage = null;
  }
}
