/*
 * Connects the activity's views and click handling. The two-argument constructor finds four
 * required views, assigns them to the activity's fields, and gives seven views debounced click
 * listeners that all forward to the activity's onClick, which dispatches by view ID. unbind clears
 * those fields and listeners; a second unbind throws IllegalStateException.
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

public class UnselfHandleDetailTileActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private UnselfHandleDetailTileActivity target;

  /**
   * Each clickable view is kept so unbind can detach its listener.
   */
  private View view2131492910;
  private View view2131493098;
  private View view2131492981;
  private View view2131492940;
  private View view2131493608;
  private View view2131493611;
  private View view2131493623;

  @UiThread
  public UnselfHandleDetailTileActivity_ViewBinding(UnselfHandleDetailTileActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UnselfHandleDetailTileActivity_ViewBinding(final UnselfHandleDetailTileActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with an exception if the view is missing or of the wrong type;
    // the quoted text names the field in that message.
    target.resultEt = Utils.findRequiredViewAsType(source, R.id.resultEt, "field 'resultEt'", EditText.class);
    target.thumbImg = Utils.findRequiredViewAsType(source, R.id.thumbImg, "field 'thumbImg'", ImageView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.picRecyclerView, "field 'recyclerView'", RecyclerView.class);
    target.thumbFrameLayout = Utils.findRequiredViewAsType(source, R.id.thumbFrameLayout, "field 'thumbFrameLayout'", FrameLayout.class);
    // The method description only labels the error if the view is missing.
    view = Utils.findRequiredView(source, R.id.backImg, "method 'onClick'");
    view2131492910 = view;
    // DebouncingOnClickListener drops rapid repeated taps, so a double tap on commit does not call
    // onClick twice in a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.goPrevTv, "method 'onClick'");
    view2131493098 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.commitTv, "method 'onClick'");
    view2131492981 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cancelTv, "method 'onClick'");
    view2131492940 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.uploadPicTv, "method 'onClick'");
    view2131493608 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.uploadVideoTv, "method 'onClick'");
    view2131493611 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.videoPlayImg, "method 'onClick'");
    view2131493623 = view;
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
    // The target is read into a local and cleared before the fields are nulled, so the
    // IllegalStateException check catches any later call.
    UnselfHandleDetailTileActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.resultEt = null;
    target.thumbImg = null;
    target.recyclerView = null;
    target.thumbFrameLayout = null;

    // Listeners are removed before the references are dropped, so a view that outlives the
    // activity no longer calls back into it.
    view2131492910.setOnClickListener(null);
    view2131492910 = null;
    view2131493098.setOnClickListener(null);
    view2131493098 = null;
    view2131492981.setOnClickListener(null);
    view2131492981 = null;
    view2131492940.setOnClickListener(null);
    view2131492940 = null;
    view2131493608.setOnClickListener(null);
    view2131493608 = null;
    view2131493611.setOnClickListener(null);
    view2131493611 = null;
    view2131493623.setOnClickListener(null);
    view2131493623 = null;
  }
}
