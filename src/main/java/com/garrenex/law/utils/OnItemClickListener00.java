package com.garrenex.law.utils;

/**
 * Callback fired when a DialogListItem1 item is clicked.
 */
public interface OnItemClickListener00 {
    //item 点击事件 回调
    void click(DialogListItem1 bean);
}
