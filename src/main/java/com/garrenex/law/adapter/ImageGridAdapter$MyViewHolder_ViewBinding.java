/*
 * Binds an image grid row holder's image view to its layout view and clears that reference again
 * on unbind.
 */
package com.garrenex.law.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrenex.law.R;

public class ImageGridAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private ImageGridAdapter.MyViewHolder target;

  @UiThread
  public ImageGridAdapter$MyViewHolder_ViewBinding(ImageGridAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // Throws if the layout has no iv view or if that view is not an ImageView, and names the field
    // in the message.
    target.mIv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'mIv'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ImageGridAdapter.MyViewHolder target = this.target;
    // The target is nulled on the first unbind, so a second call fails at once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIv = null;
  }
}
