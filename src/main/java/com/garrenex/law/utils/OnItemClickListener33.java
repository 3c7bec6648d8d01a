package com.garrenex.law.utils;

import com.garrenex.zhxl.videoplay.utils.DialogListItem;

/**
 * Callback fired when a channel entry is clicked.
 */
public interface OnItemClickListener33 {
    //item 点击事件 回调
    void click(DialogListItem.BodyBean.ChannelListBean bean);
}
