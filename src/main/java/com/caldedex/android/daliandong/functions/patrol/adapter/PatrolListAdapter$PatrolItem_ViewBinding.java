/*
 * Connects a PatrolListAdapter row holder to its row layout's views and releases them later. The
 * constructor stores seven views on the holder and routes clicks on the modify-type, delete and
 * view-location buttons to the holder's single onClick. It keeps its own references to those three
 * buttons so unbind can detach their listeners. unbind may run once; a second call throws
 * IllegalStateException.
 */
package com.caldedex.android.daliandong.functions.patrol.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caldedex.android.daliandong.R;

public class PatrolListAdapter$PatrolItem_ViewBinding implements Unbinder {
  private PatrolListAdapter.PatrolItem target;

  private View modifyTypeView;

  private View deleteView;

  private View modifyLocationView;

  @UiThread
  public PatrolListAdapter$PatrolItem_ViewBinding(final PatrolListAdapter.PatrolItem target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws IllegalStateException naming the field if the row layout lacks the id or
    // holds a view of another type.
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'titleTv'", TextView.class);
    target.lngTv = Utils.findRequiredViewAsType(source, R.id.tv_lng, "field 'lngTv'", TextView.class);
    target.latTv = Utils.findRequiredViewAsType(source, R.id.tv_lat, "field 'latTv'", TextView.class);
    target.typeLayout = Utils.findRequiredViewAsType(source, R.id.tv_type_layout, "field 'typeLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_modify_type, "field 'modifyTypeBtn' and method 'onClick'");
    target.modifyTypeBtn = Utils.castView(view, R.id.tv_modify_type, "field 'modifyTypeBtn'", TextView.class);
    modifyTypeView = view;
    // All three buttons use the same kind of debouncing listener, so a rapid repeat tap is
    // dropped. The holder's onClick decides the action by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_delete, "field 'deleteBtn' and method 'onClick'");
    target.deleteBtn = Utils.castView(view, R.id.tv_delete, "field 'deleteBtn'", TextView.class);
    deleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_view_location, "field 'modifyLocationTv' and method 'onClick'");
    target.modifyLocationTv = Utils.castView(view, R.id.tv_view_location, "field 'modifyLocationTv'", TextView.class);
    modifyLocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PatrolListAdapter.PatrolItem target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTv = null;
    target.lngTv = null;
    target.latTv = null;
    target.typeLayout = null;
    target.modifyTypeBtn = null;
    target.deleteBtn = null;
    target.modifyLocationTv = null;

    // Clearing the listeners removes the anonymous listeners' references to the holder, and
    // through it to the adapter it belongs to.
    modifyTypeView.setOnClickListener(null);
    modifyTypeView = null;
    deleteView.setOnClickListener(null);
    deleteView = null;
    modifyLocationView.setOnClickListener(null);
    modifyLocationView = null;
  }
}
