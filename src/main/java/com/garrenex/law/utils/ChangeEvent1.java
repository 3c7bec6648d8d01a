package com.garrenex.law.utils;

/**
 * EventBus message of the category dialog (BottomDialog1): msg names the action, channelListBean
 * the row it is about.
 */
public class ChangeEvent1 {
    /**
     * Both fields start null. A sender sets the ones its action needs.
     */
    private String msg;
    private DialogListItem1.BodyBean.ChannelListBean channelListBean;

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setChannelListBean(DialogListItem1.BodyBean.ChannelListBean channelListBean) {
        this.channelListBean = channelListBean;
    }
}
