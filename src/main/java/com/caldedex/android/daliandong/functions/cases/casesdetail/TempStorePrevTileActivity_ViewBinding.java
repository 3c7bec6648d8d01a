/*
 * Wires TempStorePrevTileActivity to its layout. The constructor fills the activity's twelve text
 * and edit fields by id. It also hangs a debounced click listener on the back and cancel views,
 * and both listeners call the activity's onClick. unbind reverses this by nulling those fields and
 * listeners, and it may run only once.
 */
package com.caldedex.android.daliandong.functions.cases.casesdetail;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caldedex.android.daliandong.R;

/**
 * target is non-null exactly while the bindings are live; unbind relies on that to reject a second
 * call.
 */
public class TempStorePrevTileActivity_ViewBinding implements Unbinder {
  private TempStorePrevTileActivity target;

  /**
   * Both click views are kept only so unbind can remove their listeners.
   */
  private View backImgView;

  private View cancelTvView;

  /**
   * Searches the whole window through its decor view, so it belongs after the activity has set its
   * content layout.
   */
  @UiThread
  public TempStorePrevTileActivity_ViewBinding(TempStorePrevTileActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TempStorePrevTileActivity_ViewBinding(final TempStorePrevTileActivity target, View source) {
    this.target = target;

    View view;
    // A missing id, or a view that is not the declared type, throws IllegalStateException naming
    // the field. A layout lacking any of these twelve ids therefore stops the screen here.
    target.happenDateTv = Utils.findRequiredViewAsType(source, R.id.happenDateTv, "field 'happenDateTv'", TextView.class);
    target.streetTv = Utils.findRequiredViewAsType(source, R.id.streetTv, "field 'streetTv'", TextView.class);
    target.commonityTv = Utils.findRequiredViewAsType(source, R.id.commonityTv, "field 'commonityTv'", TextView.class);
    target.gridTv = Utils.findRequiredViewAsType(source, R.id.gridTv, "field 'gridTv'", TextView.class);
    target.addressEt = Utils.findRequiredViewAsType(source, R.id.addressEt, "field 'addressEt'", EditText.class);
    target.describeEt = Utils.findRequiredViewAsType(source, R.id.describeEt, "field 'describeEt'", EditText.class);
    target.propertyTv = Utils.findRequiredViewAsType(source, R.id.propertyTv, "field 'propertyTv'", TextView.class);
    target.bigCategoryTv = Utils.findRequiredViewAsType(source, R.id.bigCategoryTv, "field 'bigCategoryTv'", TextView.class);
    target.smallCategoryTv = Utils.findRequiredViewAsType(source, R.id.smallCategoryTv, "field 'smallCategoryTv'", TextView.class);
    target.childCategoryTv = Utils.findRequiredViewAsType(source, R.id.childCategoryTv, "field 'childCategoryTv'", TextView.class);
    target.longitudeTv = Utils.findRequiredViewAsType(source, R.id.longitudeTv, "field 'longitudeTv'", TextView.class);
    target.latitudeTv = Utils.findRequiredViewAsType(source, R.id.latitudeTv, "field 'latitudeTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.backImg, "method 'onClick'");
    backImgView = view;
    // The debounced listener drops a repeat tap until the main looper runs the re-enable posted by
    // the first, so a double tap on back calls onClick, and hence finish, only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cancelTv, "method 'onClick'");
    cancelTvView = view;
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
    // Clearing this.target before anything else makes a repeated unbind throw instead of touching
    // released views.
    TempStorePrevTileActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity's fields are null; any code that reads them later sees null.
    target.happenDateTv = null;
    target.streetTv = null;
    target.commonityTv = null;
    target.gridTv = null;
    target.addressEt = null;
    target.describeEt = null;
    target.propertyTv = null;
    target.bigCategoryTv = null;
    target.smallCategoryTv = null;
    target.childCategoryTv = null;
    target.longitudeTv = null;
    target.latitudeTv = null;

    backImgView.setOnClickListener(null);
    backImgView = null;
    cancelTvView.setOnClickListener(null);
    cancelTvView = null;
  }
}
