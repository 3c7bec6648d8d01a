/*
 * Binds the three views of a list row holder to its fields by resource id. A missing view, or one
 * of the wrong type for radioBtn or titleTv, throws an error naming the field. unbind nulls those
 * fields and the target, so the holder no longer references the row's views.
 */
package com.caldedex.android.daliandong.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caldedex.android.daliandong.R;

public class SelectableListDialog$Adapter$ItemView_ViewBinding implements Unbinder {
  private SelectableListDialog.Adapter.ItemView target;

   @UiThread
  public SelectableListDialog$Adapter$ItemView_ViewBinding(
      SelectableListDialog.Adapter.ItemView target, View source) {
    this.target = target;
    target.itemView = Utils.findRequiredView(source, R.id.ll_item_view, "field 'itemView'");
    target.radioBtn = Utils.findRequiredViewAsType(source, R.id.iv_radio_btn, "field 'radioBtn'", ImageView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'titleTv'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    SelectableListDialog.Adapter.ItemView target = this.target;
    // The target is nulled on the first call, so a second unbind on the same binding throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.itemView = null;
    target.radioBtn = null;
    target.titleTv = null;
  }
}
