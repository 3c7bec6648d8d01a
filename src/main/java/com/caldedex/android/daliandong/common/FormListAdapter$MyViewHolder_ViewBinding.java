/*
 * Fills a list row holder's views from its inflated row and sends taps on the edit icon to the
 * holder's onClick. Most lookups are optional, so one holder class serves both row layouts; a view
 * that a layout lacks stays null. Only the edit icon is required. unbind nulls every field and
 * removes the icon's listener, and it throws if called twice.
 */
package com.caldedex.android.daliandong.common;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caldedex.android.daliandong.R;

public class FormListAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private FormListAdapter.MyViewHolder target;

  /**
   * Keeps the edit icon so that unbind can detach the click listener it was given.
   */
  private View view2131493170;

  @UiThread
  public FormListAdapter$MyViewHolder_ViewBinding(final FormListAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    View view;
    // An optional lookup returns null when the id is absent. Rows bound by FormListAdapter must
    // therefore only touch the views their layout actually has.
    target.tvTitle = Utils.findOptionalViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvPhone = Utils.findOptionalViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.ivPhone = Utils.findOptionalViewAsType(source, R.id.iv_phone, "field 'ivPhone'", ImageView.class);
    target.tvPlace = Utils.findOptionalViewAsType(source, R.id.tv_place, "field 'tvPlace'", TextView.class);
    target.llPlace = Utils.findOptionalViewAsType(source, R.id.ll_place, "field 'llPlace'", LinearLayout.class);
    target.tvName = Utils.findOptionalViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.mTvCommunity = Utils.findOptionalViewAsType(source, R.id.tv_community, "field 'mTvCommunity'", TextView.class);
    target.tvRelation = Utils.findOptionalViewAsType(source, R.id.tv_relation, "field 'tvRelation'", TextView.class);
    target.tvIdNo = Utils.findOptionalViewAsType(source, R.id.tv_id_no, "field 'tvIdNo'", TextView.class);
    // This lookup is required, so both row layouts must contain iv_edit, or binding throws before
    // the holder is usable.
    view = Utils.findRequiredView(source, R.id.iv_edit, "method 'onClick'");
    target.ivEdit = Utils.castView(view, R.id.iv_edit, "field 'ivEdit'", ImageView.class);
    view2131493170 = view;
    // ButterKnife's debouncing listener passes the tap on to target.onClick. That method reports
    // the row's adapter position to the adapter's edit listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FormListAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvPhone = null;
    target.ivPhone = null;
    target.tvPlace = null;
    target.llPlace = null;
    target.tvName = null;
    target.mTvCommunity = null;
    target.tvRelation = null;
    target.tvIdNo = null;
    target.ivEdit = null;

    // Removing the listener drops the anonymous class's reference to the holder after unbinding.
    view2131493170.setOnClickListener(null);
    view2131493170 = null;
  }
}
