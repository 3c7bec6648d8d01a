/*
 * Connects TileSQListActivity's fields and click handling to the views of its window. The
 * constructor looks up each required view by id, stores TextViews and the back ImageView into the
 * activity's fields, and attaches debouncing click listeners to thirteen views that all call
 * target.onClick. The clickable views are also kept in this object's own fields so that unbind can
 * later detach their listeners. unbind clears the activity's view fields and these references, and
 * it may run only once per instance.
 */
package com.caldedex.android.daliandong.functions.datacollect;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caldedex.android.daliandong.R;

public class TileSQListActivity_ViewBinding implements Unbinder {
  /**
   * Non-null means the bindings are live; unbind sets it to null and uses it to reject a second
   * call.
   */
  private TileSQListActivity target;

  /**
   * These view references are kept only so unbind can remove the listeners it attached.
   */
  private View backView;
  private View detailView;
  // 网格总人口
  private View totalLlView;
  // 残疾人
  private View totalCjLlView;
  // 低保户
  private View totalDbhLlView;
  // 刑满释放人员
  private View totalXmsfLlView;
  // 艾滋病患者
  private View totalAzbLlView;
  // 吸毒人员
  private View totalXdLlView;
  // 重点关注人群
  private View totalZdgzLlView;
  // 社区矫正人口
  private View totalSqjzLlView;
  // 流动人口
  private View totalLdLlView;
  // 房屋出租
  private View totalFwczLlView;
  // 精神障碍患者
  private View totalJszaLlView;

  /**
   * Uses the window's decor view as the search root, so every id is looked up across the whole
   * window.
   */
  @UiThread
  public TileSQListActivity_ViewBinding(TileSQListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TileSQListActivity_ViewBinding(final TileSQListActivity target, View source) {
    this.target = target;

    View view;
    // The description string names the field and method that need this view and appears in the
    // exception message if the id is missing.
    view = Utils.findRequiredView(source, R.id.back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.back, "field 'ivBack'", ImageView.class);
    backView = view;
    // The debouncing listener suppresses rapid repeat clicks before they reach target.onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // Each lookup both finds the view and checks its type, failing immediately if the view is
    // absent or not a TextView.
    target.mTvGridName = Utils.findRequiredViewAsType(source, R.id.tv_grid_name, "field 'mTvGridName'", TextView.class);
    target.mTvWg = Utils.findRequiredViewAsType(source, R.id.tv_wg, "field 'mTvWg'", TextView.class);
    target.mTvCj = Utils.findRequiredViewAsType(source, R.id.tv_cj, "field 'mTvCj'", TextView.class);
    target.mTvDbh = Utils.findRequiredViewAsType(source, R.id.tv_dbh, "field 'mTvDbh'", TextView.class);
    target.mTvXmsfry = Utils.findRequiredViewAsType(source, R.id.tv_xmsfry, "field 'mTvXmsfry'", TextView.class);
    target.mTvAzbhz = Utils.findRequiredViewAsType(source, R.id.tv_azbhz, "field 'mTvAzbhz'", TextView.class);
    target.mTvXdry = Utils.findRequiredViewAsType(source, R.id.tv_xdry, "field 'mTvXdry'", TextView.class);
    // The field mTvZdgzdx is bound to id tv_adgzrq; any rename must keep this pairing consistent
    // with the activity's @BindView annotation.
    target.mTvZdgzdx = Utils.findRequiredViewAsType(source, R.id.tv_adgzrq, "field 'mTvZdgzdx'", TextView.class);
    target.mTvSqjzrk = Utils.findRequiredViewAsType(source, R.id.tv_sqjzrk, "field 'mTvSqjzrk'", TextView.class);
    target.mTvLdrk = Utils.findRequiredViewAsType(source, R.id.tv_ldrk, "field 'mTvLdrk'", TextView.class);
    target.mTvFwcz = Utils.findRequiredViewAsType(source, R.id.tv_fwcz, "field 'mTvFwcz'", TextView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvJszahz = Utils.findRequiredViewAsType(source, R.id.tv_jszahz, "field 'mTvJszahz'", TextView.class);
    // iv_detail gets a listener but no field in the activity; only detailView keeps it so unbind
    // can detach it.
    view = Utils.findRequiredView(source, R.id.iv_detail, "method 'onClick'");
    detailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // The eleven category rows from here on follow the same pattern: find, store for unbind, then
    // forward clicks to the shared onClick.
    view = Utils.findRequiredView(source, R.id.totalLl, "method 'onClick'");
    totalLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // The id keeps the spelling totlaCjLl, which must match the activity's @OnClick list and its
    // id check.
    view = Utils.findRequiredView(source, R.id.totlaCjLl, "method 'onClick'");
    totalCjLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.totalDbhLl, "method 'onClick'");
    totalDbhLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.totalXmsfLl, "method 'onClick'");
    totalXmsfLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.totalAzbLl, "method 'onClick'");
    totalAzbLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.totalXdLl, "method 'onClick'");
    totalXdLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.totalZdgzLl, "method 'onClick'");
    totalZdgzLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.totalSqjzLl, "method 'onClick'");
    totalSqjzLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.totalLdLl, "method 'onClick'");
    totalLdLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.totalFwczLl, "method 'onClick'");
    totalFwczLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.totalJszaLl, "method 'onClick'");
    totalJszaLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // The dimension is converted to whole pixels using the source view's resources; as a primitive
    // it is not reset in unbind.
    target.mImageSpacing = source.getContext().getResources().getDimensionPixelSize(R.dimen.dimen_5dp);
  }

  /**
   * Releases the activity's view fields and detaches the listeners; a second call fails because
   * the target reference is already null.
   */
  @Override
  @CallSuper
  public void unbind() {
    TileSQListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before anything else, so later calls hit the guard above even though
    // the fields below are still being reset.
    this.target = null;

    target.ivBack = null;
    target.mTvGridName = null;
    target.mTvWg = null;
    target.mTvCj = null;
    target.mTvDbh = null;
    target.mTvXmsfry = null;
    target.mTvAzbhz = null;
    target.mTvXdry = null;
    target.mTvZdgzdx = null;
    target.mTvSqjzrk = null;
    target.mTvLdrk = null;
    target.mTvFwcz = null;
    target.mTvTitle = null;
    target.mTvJszahz = null;

    // Each listener is removed before the reference is dropped, so the views stop holding
    // listeners that capture the activity.
    backView.setOnClickListener(null);
    backView = null;
    detailView.setOnClickListener(null);
    detailView = null;
    totalLlView.setOnClickListener(null);
    totalLlView = null;
    totalCjLlView.setOnClickListener(null);
    totalCjLlView = null;
    totalDbhLlView.setOnClickListener(null);
    totalDbhLlView = null;
    totalXmsfLlView.setOnClickListener(null);
    totalXmsfLlView = null;
    totalAzbLlView.setOnClickListener(null);
    totalAzbLlView = null;
    totalXdLlView.setOnClickListener(null);
    totalXdLlView = null;
    totalZdgzLlView.setOnClickListener(null);
    totalZdgzLlView = null;
    totalSqjzLlView.setOnClickListener(null);
    totalSqjzLlView = null;
    totalLdLlView.setOnClickListener(null);
    totalLdLlView = null;
    totalFwczLlView.setOnClickListener(null);
    totalFwczLlView = null;
    totalJszaLlView.setOnClickListener(null);
    totalJszaLlView = null;
  }
}
