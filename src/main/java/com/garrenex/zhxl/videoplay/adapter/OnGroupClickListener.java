/*
 * Callback for a click on a group row, given the view and its group position.
 */
package com.garrenex.zhxl.videoplay.adapter;

import android.view.View;

public interface OnGroupClickListener {
    void onGroupItemClick(View view, int groupPos);
}
