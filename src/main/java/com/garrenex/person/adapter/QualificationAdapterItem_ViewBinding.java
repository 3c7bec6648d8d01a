/*
 * Finds the three views of a QualificationAdapterItem in its row and assigns them to its fields
 * when constructed, then sets them back to null in unbind. unbind throws if it is called a second
 * time.
 */
package com.garrenex.person.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrenex.person.R;

public class QualificationAdapterItem_ViewBinding implements Unbinder {
  private QualificationAdapterItem target;

  @UiThread
  public QualificationAdapterItem_ViewBinding(QualificationAdapterItem target, View source) {
    this.target = target;

    // Each lookup throws if source has no view with this id or the view has another class, so a
    // layout missing any of these ids fails when the row is bound.
    target.comCerValTimeTv = Utils.findRequiredViewAsType(source, R.id.comCerValTimeTv, "field 'comCerValTimeTv'", TextView.class);
    target.cerPhotoLl = Utils.findRequiredViewAsType(source, R.id.cerPhotoLl, "field 'cerPhotoLl'", LinearLayout.class);
    target.cerPhotoImg = Utils.findRequiredViewAsType(source, R.id.cerPhotoImg, "field 'cerPhotoImg'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QualificationAdapterItem target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.comCerValTimeTv = null;
    target.cerPhotoLl = null;
    target.cerPhotoImg = null;
  }
}
