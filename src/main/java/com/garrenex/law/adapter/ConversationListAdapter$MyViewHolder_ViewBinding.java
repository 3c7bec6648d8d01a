/*
 * Binds a conversation row holder's name text view to its layout view and clears that reference
 * again on unbind.
 */
package com.garrenex.law.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrenex.law.R;

public class ConversationListAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private ConversationListAdapter.MyViewHolder target;

  @UiThread
  public ConversationListAdapter$MyViewHolder_ViewBinding(ConversationListAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // Throws if the layout has no tv_name view or if that view is not a TextView, and puts the
    // field name in the message.
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ConversationListAdapter.MyViewHolder target = this.target;
    // The target is nulled on the first unbind, so a second call fails at once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvName = null;
  }
}
