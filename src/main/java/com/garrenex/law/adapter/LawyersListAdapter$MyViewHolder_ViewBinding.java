/*
 * Fills the nine view fields of a lawyer row holder from its item view when constructed, and nulls
 * them on unbind so the holder stops referencing those views. The target reference is dropped
 * before the fields are cleared, so unbind can succeed only once.
 */
package com.garrenex.law.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrenex.law.R;

public class LawyersListAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private LawyersListAdapter.MyViewHolder target;

  @UiThread
  public LawyersListAdapter$MyViewHolder_ViewBinding(LawyersListAdapter.MyViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if its id is absent from the row layout or the view has another type, so
    // the layout must contain all nine ids.
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    target.mIvIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'mIvIcon'", ImageView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvSum = Utils.findRequiredViewAsType(source, R.id.tv_sum, "field 'mTvSum'", TextView.class);
    target.mTvJxlx = Utils.findRequiredViewAsType(source, R.id.tv_jxlx, "field 'mTvJxlx'", TextView.class);
    target.mTvCxbz = Utils.findRequiredViewAsType(source, R.id.tv_cxbz, "field 'mTvCxbz'", TextView.class);
    target.mTvIntro = Utils.findRequiredViewAsType(source, R.id.tv_intro, "field 'mTvIntro'", TextView.class);
    target.mIvConsultation = Utils.findRequiredViewAsType(source, R.id.iv_consultation, "field 'mIvConsultation'", ImageView.class);
    // The field mIvCollection is bound to the iv_collect id, not to an id of the same name.
    target.mIvCollection = Utils.findRequiredViewAsType(source, R.id.iv_collect, "field 'mIvCollection'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LawyersListAdapter.MyViewHolder target = this.target;
    // A second unbind finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTime = null;
    target.mIvIcon = null;
    target.mTvName = null;
    target.mTvSum = null;
    target.mTvJxlx = null;
    target.mTvCxbz = null;
    target.mTvIntro = null;
    target.mIvConsultation = null;
    target.mIvCollection = null;
  }
}
