/*
 * Connects AddQuickReportTileActivity's annotated view fields to the views in its layout and sends
 * taps on eight views to the activity's onClick. The constructor looks each view up by id inside
 * source. It fills the seven fields and keeps every clickable view in its own field, so that
 * unbind can later clear both the activity's fields and the click listeners.
 */
package com.caldedex.android.daliandong.functions.quickreport;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caldedex.android.daliandong.R;

public class AddQuickReportTileActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind, and is null afterwards, which is how a second unbind is
   * detected.
   */
  private AddQuickReportTileActivity target;

  private View propertyView;

  private View bigCategoryView;

  private View smallCategoryView;

  private View childCategoryView;

  private View backImgView;

  private View selectIconLayoutView;

  private View commitTvView;

  private View cancelTvView;

  @UiThread
  public AddQuickReportTileActivity_ViewBinding(AddQuickReportTileActivity target) {
    // Without an explicit source view, lookups search the activity's whole window decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddQuickReportTileActivity_ViewBinding(final AddQuickReportTileActivity target,
      View source) {
    this.target = target;

    View view;
    // The required lookups throw if the id is missing or the view has the wrong type, and the
    // string names the field in that error.
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    // propertyTv is both a bound field and a click source, so it is looked up once, cast for the
    // field, and kept for listener removal.
    view = Utils.findRequiredView(source, R.id.propertyTv, "field 'propertyTv' and method 'onClick'");
    target.propertyTv = Utils.castView(view, R.id.propertyTv, "field 'propertyTv'", TextView.class);
    propertyView = view;
    // ButterKnife's debouncing listener drops repeated taps that come too close together, so
    // double taps do not start two requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.bigCategoryTv, "field 'bigCategoryTv' and method 'onClick'");
    target.bigCategoryTv = Utils.castView(view, R.id.bigCategoryTv, "field 'bigCategoryTv'", TextView.class);
    bigCategoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.smallCategoryTv, "field 'smallCategoryTv' and method 'onClick'");
    target.smallCategoryTv = Utils.castView(view, R.id.smallCategoryTv, "field 'smallCategoryTv'", TextView.class);
    smallCategoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.childCategoryTv, "field 'childCategoryTv' and method 'onClick'");
    target.childCategoryTv = Utils.castView(view, R.id.childCategoryTv, "field 'childCategoryTv'", TextView.class);
    childCategoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.nameEt = Utils.findRequiredViewAsType(source, R.id.nameEt, "field 'nameEt'", EditText.class);
    target.shortcutIMG = Utils.findRequiredViewAsType(source, R.id.shortcutIMG, "field 'shortcutIMG'", ImageView.class);
    // backImg only has a click handler and no field on the activity, so only the listener
    // reference is kept.
    view = Utils.findRequiredView(source, R.id.backImg, "method 'onClick'");
    backImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.selectIconLayout, "method 'onClick'");
    selectIconLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.commitTv, "method 'onClick'");
    commitTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.cancelTv, "method 'onClick'");
    cancelTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddQuickReportTileActivity target = this.target;
    // A second call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so even a partly failed unbind counts as done.
    this.target = null;

    // Nulls the activity's view fields so the activity no longer holds references to the destroyed
    // views.
    target.titleTv = null;
    target.propertyTv = null;
    target.bigCategoryTv = null;
    target.smallCategoryTv = null;
    target.childCategoryTv = null;
    target.nameEt = null;
    target.shortcutIMG = null;

    // Removing each listener breaks the link from the view back to the activity through the
    // anonymous listener.
    propertyView.setOnClickListener(null);
    propertyView = null;
    bigCategoryView.setOnClickListener(null);
    bigCategoryView = null;
    smallCategoryView.setOnClickListener(null);
    smallCategoryView = null;
    childCategoryView.setOnClickListener(null);
    childCategoryView = null;
    backImgView.setOnClickListener(null);
    backImgView = null;
    selectIconLayoutView.setOnClickListener(null);
    selectIconLayoutView = null;
    commitTvView.setOnClickListener(null);
    commitTvView = null;
    cancelTvView.setOnClickListener(null);
    cancelTvView = null;
  }
}
