/*
 * Looks up the title, back and web views in the activity's window and stores them in its fields,
 * then clears them on unbind; a second unbind throws because the target is dropped after the
 * first.
 */
package com.caldedex.android.daliandong.functions.cases;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caldedex.android.daliandong.R;

public class ProgressWebTileActivity_ViewBinding implements Unbinder {
  private ProgressWebTileActivity target;

  @UiThread
  public ProgressWebTileActivity_ViewBinding(ProgressWebTileActivity target) {
    // Using the decor view as the root searches the whole activity window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProgressWebTileActivity_ViewBinding(ProgressWebTileActivity target, View source) {
    this.target = target;

    // Each lookup fails if the id is absent or the view has another type, so the layout must hold
    // all three views.
    target.title_tv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
    target.backImg = Utils.findRequiredViewAsType(source, R.id.backImg, "field 'backImg'", LinearLayout.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProgressWebTileActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title_tv = null;
    target.backImg = null;
    target.webView = null;
  }
}
