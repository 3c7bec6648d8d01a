/*
 * Third callback type for a clicked channel entry.
 */
package com.garrenex.zhxl.videoplay.utils;

public interface OnItemClickListener3 {
    public void click(DialogListItem.BodyBean.ChannelListBean channelListBean);
}
