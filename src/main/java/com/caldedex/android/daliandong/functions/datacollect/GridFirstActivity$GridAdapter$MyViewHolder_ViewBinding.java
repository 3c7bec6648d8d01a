/*
 * Looks up the seven views of one neighborhood row and assigns them into the row's view holder:
 * the community, grid and neighborhood labels, the nested building list, the arrow image, and the
 * collapsible and clickable layouts. unbind nulls the same fields. Each lookup throws an exception
 * naming the field if the row layout lacks that id or the view has the wrong type.
 */
package com.caldedex.android.daliandong.functions.datacollect;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caldedex.android.daliandong.R;

public class GridFirstActivity$GridAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private GridFirstActivity.GridAdapter.MyViewHolder target;

  @UiThread
  public GridFirstActivity$GridAdapter$MyViewHolder_ViewBinding(GridFirstActivity.GridAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    target.tvComnunity = Utils.findRequiredViewAsType(source, R.id.tv_community, "field 'tvComnunity'", TextView.class);
    target.mTvGrid = Utils.findRequiredViewAsType(source, R.id.tv_grid, "field 'mTvGrid'", TextView.class);
    target.mTvNeighborhoods = Utils.findRequiredViewAsType(source, R.id.tv_neighborhoods, "field 'mTvNeighborhoods'", TextView.class);
    // The nested list uses the same rv id as the activity's outer list, but the search covers only
    // this row's view.
    target.mRv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRv'", RecyclerView.class);
    target.mIvSq = Utils.findRequiredViewAsType(source, R.id.iv_sq, "field 'mIvSq'", ImageView.class);
    target.mLLShow = Utils.findRequiredViewAsType(source, R.id.ll_show, "field 'mLLShow'", LinearLayout.class);
    target.mLLExpand = Utils.findRequiredViewAsType(source, R.id.ll_expand, "field 'mLLExpand'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GridFirstActivity.GridAdapter.MyViewHolder target = this.target;
    // target is cleared before the fields are nulled, so a repeated unbind throws instead of
    // running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvComnunity = null;
    target.mTvGrid = null;
    target.mTvNeighborhoods = null;
    target.mRv = null;
    target.mIvSq = null;
    target.mLLShow = null;
    target.mLLExpand = null;
  }
}
