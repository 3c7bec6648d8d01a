/*
 * Finds the photo ImageView and the delete TextView by id and assigns them to a PhotoListItem;
 * unbind clears both fields.
 */
package com.caldedex.android.daliandong.functions.cases.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caldedex.android.daliandong.R;

public class PhotoListItem_ViewBinding implements Unbinder {
  private PhotoListItem target;

  @UiThread
  public PhotoListItem_ViewBinding(PhotoListItem target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has the wrong type.
    target.photoImg = Utils.findRequiredViewAsType(source, R.id.photoTv, "field 'photoImg'", ImageView.class);
    target.deletePhotoTv = Utils.findRequiredViewAsType(source, R.id.deletePhotoTv, "field 'deletePhotoTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PhotoListItem target = this.target;
    // Repeated unbind throws, since target is nulled on the next line.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.photoImg = null;
    target.deletePhotoTv = null;
  }
}
