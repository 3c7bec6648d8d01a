/*
 * Binds views from the report editing layout into the activity's fields and sends clicks on
 * thirteen views to the activity's single onClick method. The two-argument constructor finds each
 * required view under the source view, casts it where the target field is a TextView, and keeps
 * every clickable view in a private field after attaching a DebouncingOnClickListener. The two
 * EditTexts and the two coordinate TextViews are bound as fields only. unbind nulls the target's
 * twelve view fields, removes all thirteen listeners and drops the held views; a second call
 * throws.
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
 * Holds the activity and its clickable views from construction until unbind.
 */
public class ReportEditTileActivity_ViewBinding implements Unbinder {
  /**
   * Doubles as the live flag: unbind reads it, refuses to run on null and then sets it to null.
   */
  private ReportEditTileActivity target;

  /**
   * The view fields exist only so unbind can reach each clickable view and remove its listener.
   */
  private View view7f0801f8;

  private View view7f0801ff;

  private View view7f0801f7;

  private View view7f0801fb;

  private View view7f0801fd;

  private View view7f0801f3;

  private View view7f0801f1;

  private View view7f0801f6;

  private View view7f080050;

  private View view7f0801f9;

  private View view7f080114;

  private View view7f080113;

  private View view7f080184;

  @UiThread
  public ReportEditTileActivity_ViewBinding(ReportEditTileActivity target) {
    // The decor view is the search root here, so setContentView must run before this constructor
    // or the required lookups will throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReportEditTileActivity_ViewBinding(ReportEditTileActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id cannot be found under the source; the string argument
    // only names the field and method in that message.
    view = Utils.findRequiredView(source, R.id.happenDateTv, "field 'happenDateTv' and method 'onClick'");
    // castView throws if the view is not a TextView, so a widget type change in the layout shows
    // up at bind time.
    target.happenDateTv = Utils.castView(view, R.id.happenDateTv, "field 'happenDateTv'", TextView.class);
    view7f0801f8 = view;
    // While a debounced click is being handled, later clicks are ignored until the main thread
    // re-enables them, which stops one tap from reaching onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All thirteen listeners call the same onClick, so the activity must branch on the view
        // id.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.streetTv, "field 'streetTv' and method 'onClick'");
    target.streetTv = Utils.castView(view, R.id.streetTv, "field 'streetTv'", TextView.class);
    view7f0801ff = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.commonityTv, "field 'commonityTv' and method 'onClick'");
    target.commonityTv = Utils.castView(view, R.id.commonityTv, "field 'commonityTv'", TextView.class);
    view7f0801f7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.gridTv, "field 'gridTv' and method 'onClick'");
    target.gridTv = Utils.castView(view, R.id.gridTv, "field 'gridTv'", TextView.class);
    view7f0801fb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // addressEt and describeEt get no listener, so there is no view field for them and unbind only
    // nulls the target fields.
    target.addressEt = Utils.findRequiredViewAsType(source, R.id.addressEt, "field 'addressEt'", EditText.class);
    target.describeEt = Utils.findRequiredViewAsType(source, R.id.describeEt, "field 'describeEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.propertyTv, "field 'propertyTv' and method 'onClick'");
    target.propertyTv = Utils.castView(view, R.id.propertyTv, "field 'propertyTv'", TextView.class);
    view7f0801fd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bigCategoryTv, "field 'bigCategoryTv' and method 'onClick'");
    target.bigCategoryTv = Utils.castView(view, R.id.bigCategoryTv, "field 'bigCategoryTv'", TextView.class);
    view7f0801f3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.smallCategoryTv, "field 'smallCategoryTv' and method 'onClick'");
    target.smallCategoryTv = Utils.castView(view, R.id.smallCategoryTv, "field 'smallCategoryTv'", TextView.class);
    view7f0801f1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.childCategoryTv, "field 'childCategoryTv' and method 'onClick'");
    target.childCategoryTv = Utils.castView(view, R.id.childCategoryTv, "field 'childCategoryTv'", TextView.class);
    view7f0801f6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The longitude and latitude labels are display-only bindings with no click handling.
    target.longitudeTv = Utils.findRequiredViewAsType(source, R.id.longitudeTv, "field 'longitudeTv'", TextView.class);
    target.latitudeTv = Utils.findRequiredViewAsType(source, R.id.latitudeTv, "field 'latitudeTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.backImg, "method 'onClick'");
    view7f080050 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.coordinateTv, "method 'onClick'");
    view7f0801f9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // selfHandleTv and nonSelfHandleTv, like backImg, coordinateTv and cancelTv, are bound for
    // clicks only and set no field on the target.
    view = Utils.findRequiredView(source, R.id.selfHandleTv, "method 'onClick'");
    view7f080114 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.nonSelfHandleTv, "method 'onClick'");
    view7f080113 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cancelTv, "method 'onClick'");
    view7f080184 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * After this runs, every bound field on the activity is null, so code that reads them afterwards
   * gets a NullPointerException.
   */
  @Override
  @CallSuper
  public void unbind() {
    ReportEditTileActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the field first makes any repeated call fail at the guard above.
    this.target = null;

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

    // Each anonymous listener holds the activity, so removing it lets the views drop their
    // reference to the target.
    view7f0801f8.setOnClickListener(null);
    view7f0801f8 = null;
    view7f0801ff.setOnClickListener(null);
    view7f0801ff = null;
    view7f0801f7.setOnClickListener(null);
    view7f0801f7 = null;
    view7f0801fb.setOnClickListener(null);
    view7f0801fb = null;
    view7f0801fd.setOnClickListener(null);
    view7f0801fd = null;
    view7f0801f3.setOnClickListener(null);
    view7f0801f3 = null;
    view7f0801f1.setOnClickListener(null);
    view7f0801f1 = null;
    view7f0801f6.setOnClickListener(null);
    view7f0801f6 = null;
    view7f080050.setOnClickListener(null);
    view7f080050 = null;
    view7f0801f9.setOnClickListener(null);
    view7f0801f9 = null;
    // The two extra click views are released the same way as the rest, listener first and then the
    // field.
    view7f080114.setOnClickListener(null);
    view7f080114 = null;
    view7f080113.setOnClickListener(null);
    view7f080113 = null;
    view7f080184.setOnClickListener(null);
    view7f080184 = null;
  }
}
