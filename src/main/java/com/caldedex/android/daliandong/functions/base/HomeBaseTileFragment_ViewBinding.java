/*
 * Binds the home fragment's views for ButterKnife. The constructor looks up five required views,
 * casts them into the target's fields and gives both title labels a debounced click listener that
 * calls the target's onClick. unbind reverses this by nulling the fields and detaching both
 * listeners, and a second call throws IllegalStateException because target is already null.
 */
package com.caldedex.android.daliandong.functions.base;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caldedex.android.daliandong.R;
import com.youth.banner.Banner;

public class HomeBaseTileFragment_ViewBinding implements Unbinder {
  private HomeBaseTileFragment target;

  /**
   * Kept so unbind can detach this view's listener.
   */
  private View tileNameClickView;

  private View tileNameTv2ClickView;

  @UiThread
  public HomeBaseTileFragment_ViewBinding(HomeBaseTileFragment target, View source) {
    this.target = target;

    target.mBanner = Utils.findRequiredViewAsType(source, R.id.banner_head, "field 'mBanner'", Banner.class);
    target.mLoginNameTv = Utils.findRequiredViewAsType(source, R.id.loginNameTv, "field 'mLoginNameTv'", TextView.class);
    View view;
    // tileNameTv is both a field and a click target, so it is found once and then cast, with a
    // message naming both uses.
    view = Utils.findRequiredView(source, R.id.tileNameTv, "field 'mTileNameTv' and method 'onClick'");
    target.mTileNameTv = Utils.castView(view, R.id.tileNameTv, "field 'mTileNameTv'", TextView.class);
    tileNameClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mRefreshImg = Utils.findRequiredViewAsType(source, R.id.refreshImg, "field 'mRefreshImg'", ImageView.class);
    target.mFuncRecyclerView = Utils.findRequiredViewAsType(source, R.id.func_recyclerView, "field 'mFuncRecyclerView'", RecyclerView.class);
    // tileNameTv2 has no field; only its click is bound.
    view = Utils.findRequiredView(source, R.id.tileNameTv2, "method 'onClick'");
    tileNameTv2ClickView = view;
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
    HomeBaseTileFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBanner = null;
    target.mLoginNameTv = null;
    target.mTileNameTv = null;
    target.mRefreshImg = null;
    target.mFuncRecyclerView = null;

    tileNameClickView.setOnClickListener(null);
    tileNameClickView = null;
    tileNameTv2ClickView.setOnClickListener(null);
    tileNameTv2ClickView = null;
  }
}
