/*
 * Callback invoked with the DialogListItem that was clicked.
 */
package com.garrenex.zhxl.videoplay.utils;

public interface OnItemClickListener {
    void click(DialogListItem listItem);
}
