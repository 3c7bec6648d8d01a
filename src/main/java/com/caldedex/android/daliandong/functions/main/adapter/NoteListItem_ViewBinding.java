/*
 * Fills the four TextView fields of a NoteListItem from its row view by id, and clears them again
 * on unbind. The target is held only until the first unbind, and a second call throws.
 */
package com.caldedex.android.daliandong.functions.main.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caldedex.android.daliandong.R;

public class NoteListItem_ViewBinding implements Unbinder {
  private NoteListItem target;

  @UiThread
  public NoteListItem_ViewBinding(NoteListItem target, View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field if the row layout lacks the id or the
    // view there is not a TextView.
    target.contentTv = Utils.findRequiredViewAsType(source, R.id.contentTv, "field 'contentTv'", TextView.class);
    target.dateTv = Utils.findRequiredViewAsType(source, R.id.dateTv, "field 'dateTv'", TextView.class);
    target.modifyTv = Utils.findRequiredViewAsType(source, R.id.modifyTv, "field 'modifyTv'", TextView.class);
    target.deleteTv = Utils.findRequiredViewAsType(source, R.id.deleteTv, "field 'deleteTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NoteListItem target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.contentTv = null;
    target.dateTv = null;
    target.modifyTv = null;
    target.deleteTv = null;
  }
}
