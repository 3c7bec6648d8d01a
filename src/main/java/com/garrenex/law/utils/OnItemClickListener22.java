package com.garrenex.law.utils;

/**
 * Callback fired when a channel entry is clicked.
 */
public interface OnItemClickListener22 {
    //item 点击事件 回调
    void click(DialogListItem1.BodyBean.ChannelListBean bean);
}
