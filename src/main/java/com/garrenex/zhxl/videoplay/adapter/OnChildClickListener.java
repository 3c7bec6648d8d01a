/*
 * Callback for a click on a child row, given the view and its group and child positions.
 */
package com.garrenex.zhxl.videoplay.adapter;

import android.view.View;

public interface OnChildClickListener {
    void onChildClick(View view, int groupPos, int childPos);
}
