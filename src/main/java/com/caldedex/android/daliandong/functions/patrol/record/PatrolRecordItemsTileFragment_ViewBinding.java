/*
 * ButterKnife binding that finds the RecyclerView with id listView in the given root view and
 * assigns it to the fragment's listView field. unbind clears that field and this binding's target,
 * and calling it a second time throws.
 */
package com.caldedex.android.daliandong.functions.patrol.record;

import android.view.View;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caldedex.android.daliandong.R;

/**
 * Binds the patrol item list of the fragment's view.
 */
public class PatrolRecordItemsTileFragment_ViewBinding implements Unbinder {
  private PatrolRecordItemsTileFragment target;

  @UiThread
  public PatrolRecordItemsTileFragment_ViewBinding(final PatrolRecordItemsTileFragment target, View source) {
    this.target = target;

    // ButterKnife's findRequiredViewAsType throws if the view is missing or has another type, so a
    // layout without listView fails here.
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PatrolRecordItemsTileFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes any later unbind call hit the exception above.
    this.target = null;

    target.listView = null;
  }
}

