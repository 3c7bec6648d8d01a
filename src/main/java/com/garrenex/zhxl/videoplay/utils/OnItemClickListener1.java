/*
 * Callback invoked with the channel entry that was clicked.
 */
package com.garrenex.zhxl.videoplay.utils;

public interface OnItemClickListener1 {
    public void click(DialogListItem.BodyBean.ChannelListBean channelListBean);
}
