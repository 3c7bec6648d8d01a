/*
 * Binds the four views of a CallPliceAdapter row into its holder's fields by resource id, and sets
 * them back to null in unbind. A missing or wrongly typed view throws at bind time with the field
 * name in the message.
 */
package com.garrenex.zhxl.videoplay.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrenex.zhxl.videoplay.R;

public class CallPliceAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private CallPliceAdapter.MyViewHolder target;

  @UiThread
  public CallPliceAdapter$MyViewHolder_ViewBinding(CallPliceAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    target.mIvImages = Utils.findRequiredViewAsType(source, R.id.image, "field 'mIvImages'", ImageView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    // Fills mTvContent, which onBindViewHolder sets from the item's key.
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
    target.mTvSum = Utils.findRequiredViewAsType(source, R.id.tv_sum, "field 'mTvSum'", TextView.class);
  }

  /**
   * Nulls each field so the holder stops referencing the row's views.
   */
  @Override
  @CallSuper
  public void unbind() {
    CallPliceAdapter.MyViewHolder target = this.target;
    // Throws on repeat calls; target becomes null after the first unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvImages = null;
    target.mTvTitle = null;
    target.mTvContent = null;
    target.mTvSum = null;
  }
}
