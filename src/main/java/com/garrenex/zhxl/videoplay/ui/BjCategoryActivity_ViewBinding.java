/*
 * Finds the views of a BjCategoryActivity layout by id, stores most of them in the activity's
 * fields, and sends clicks on nine of them to the activity's single onClick(View) method. The
 * constructor does all lookups and listener setup in one pass. unbind() clears the activity fields
 * and detaches every listener. The private view fields exist only so that unbind() can reach the
 * clickable views again. Call unbind() at most once after construction, because a second call
 * throws.
 */
package com.garrenex.zhxl.videoplay.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garrenex.zhxl.videoplay.R;

public class BjCategoryActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind(), which also marks the binding as cleared.
   */
  private BjCategoryActivity target;

  /**
   * Kept only so unbind() can remove the click listener. The same holds for the other private view
   * fields.
   */
  private View mTv1View;

  private View mTv2View;

  private View mTv3View;

  private View mTv4View;

  private View mTv5View;

  private View mTv6View;

  private View mLlSortView;

  /**
   * The back and camera views have no activity field, so these two references are the only way
   * unbind() can reach them.
   */
  private View mBackView;

  private View mIvCameraView;

  @UiThread
  public BjCategoryActivity_ViewBinding(BjCategoryActivity target) {
    // Uses the window's decor view as the search root, so every id in the activity's content is
    // visible. The content view must already be set, or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BjCategoryActivity_ViewBinding(final BjCategoryActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has the wrong type. The
    // quoted description is used in that error message.
    target.mRv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRv'", RecyclerView.class);
    // The lookup and the cast are separate steps so that one View object ends up in both the
    // activity field and the listener field.
    view = Utils.findRequiredView(source, R.id.tv1, "field 'mTv1' and method 'onClick'");
    target.mTv1 = Utils.castView(view, R.id.tv1, "field 'mTv1'", TextView.class);
    mTv1View = view;
    // The debouncing listener drops repeated clicks that arrive in quick succession, so a double
    // tap triggers onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every clickable view calls the same onClick, so the View passed in is the only thing
        // that tells the sources apart.
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv2, "field 'mTv2' and method 'onClick'");
    target.mTv2 = Utils.castView(view, R.id.tv2, "field 'mTv2'", TextView.class);
    mTv2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv3, "field 'mTv3' and method 'onClick'");
    target.mTv3 = Utils.castView(view, R.id.tv3, "field 'mTv3'", TextView.class);
    mTv3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv4, "field 'mTv4' and method 'onClick'");
    target.mTv4 = Utils.castView(view, R.id.tv4, "field 'mTv4'", TextView.class);
    mTv4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv5, "field 'mTv5' and method 'onClick'");
    target.mTv5 = Utils.castView(view, R.id.tv5, "field 'mTv5'", TextView.class);
    mTv5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv6, "field 'mTv6' and method 'onClick'");
    target.mTv6 = Utils.castView(view, R.id.tv6, "field 'mTv6'", TextView.class);
    mTv6View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The sum text, sort icon, second list, refresh layout and empty-state views are bound as
    // fields only, with no click handling.
    target.mTvSum = Utils.findRequiredViewAsType(source, R.id.tv_sum, "field 'mTvSum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_sort, "field 'mLlSort' and method 'onClick'");
    target.mLlSort = Utils.castView(view, R.id.ll_sort, "field 'mLlSort'", LinearLayout.class);
    mLlSortView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mIvSort = Utils.findRequiredViewAsType(source, R.id.iv_sort, "field 'mIvSort'", ImageView.class);
    target.mRv1 = Utils.findRequiredViewAsType(source, R.id.rv1, "field 'mRv1'", RecyclerView.class);
    target.mSrl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'mSrl'", SwipeRefreshLayout.class);
    target.mLLNoData = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'mLLNoData'", LinearLayout.class);
    target.mLll = Utils.findRequiredViewAsType(source, R.id.lll, "field 'mLll'", LinearLayout.class);
    // The description names only the method, because this view is bound for clicks alone and never
    // stored on the activity.
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    mBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_camera, "method 'onClick'");
    mIvCameraView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BjCategoryActivity target = this.target;
    // The target is read and nulled before any other work, so a repeated unbind() fails fast
    // instead of clearing the views twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from holding views after unbinding.
    target.mRv = null;
    target.mTv1 = null;
    target.mTv2 = null;
    target.mTv3 = null;
    target.mTv4 = null;
    target.mTv5 = null;
    target.mTv6 = null;
    target.mTvSum = null;
    target.mLlSort = null;
    target.mIvSort = null;
    target.mRv1 = null;
    target.mSrl = null;
    target.mLLNoData = null;
    target.mLll = null;

    // Removing each listener drops the anonymous listener, which holds a reference to the
    // activity, from the view.
    mTv1View.setOnClickListener(null);
    mTv1View = null;
    mTv2View.setOnClickListener(null);
    mTv2View = null;
    mTv3View.setOnClickListener(null);
    mTv3View = null;
    mTv4View.setOnClickListener(null);
    mTv4View = null;
    mTv5View.setOnClickListener(null);
    mTv5View = null;
    mTv6View.setOnClickListener(null);
    mTv6View = null;
    mLlSortView.setOnClickListener(null);
    mLlSortView = null;
    mBackView.setOnClickListener(null);
    mBackView = null;
    mIvCameraView.setOnClickListener(null);
    mIvCameraView = null;
  }
}
