/*
 * Binds the three views of a grid item holder to its fields by resource id. A missing view, or one
 * of the wrong type for radioBtn or shortcutImg, throws an error naming the field. unbind nulls
 * those fields and the target, so the holder stops referencing the views.
 */
package com.caldedex.android.daliandong.widget;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caldedex.android.daliandong.R;

public class SelectableGridDialog$Adapter$ItemView_ViewBinding implements Unbinder {
  private SelectableGridDialog.Adapter.ItemView target;

   @UiThread
  public SelectableGridDialog$Adapter$ItemView_ViewBinding(
      SelectableGridDialog.Adapter.ItemView target, View source) {
    this.target = target;
    target.itemView = Utils.findRequiredView(source, R.id.ll_item_view, "field 'itemView'");
    target.radioBtn = Utils.findRequiredViewAsType(source, R.id.iv_radio_btn, "field 'radioBtn'", ImageView.class);
    target.shortcutImg = Utils.findRequiredViewAsType(source, R.id.shotcutImg, "field 'shortcutImg'", ImageView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    SelectableGridDialog.Adapter.ItemView target = this.target;
    // The target is nulled on the first call, so a second unbind on the same binding throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.itemView = null;
    target.radioBtn = null;
    target.shortcutImg = null;
  }
}
