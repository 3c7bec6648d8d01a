package com.garrenex.law.utils;

import com.garrenex.zhxl.videoplay.utils.DialogListItem;

/**
 * Callback fired when a DialogListItem item is clicked.
 */
public interface OnItemClickListener00 {
    //item 点击事件 回调
    void click(DialogListItem bean);
}
