/*
 * Binds InputField's title label and edit box to its fields by id, and clears them on unbind. The
 * one-argument constructor searches the field's own view tree.
 */
package com.caldedex.android.daliandong.widgets;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caldedex.android.daliandong.R;

public class InputField_ViewBinding implements Unbinder {
  private InputField target;

  @UiThread
  public InputField_ViewBinding(InputField target) {
    this(target, target);
  }

  @UiThread
  public InputField_ViewBinding(InputField target, View source) {
    this.target = target;

    // A missing id, or a view of another type, makes the lookup throw with the field named in the
    // message.
    target.titleView = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'titleView'", TextView.class);
    target.contentView = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'contentView'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InputField target = this.target;
    // unbind nulls the target, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleView = null;
    target.contentView = null;
  }
}
