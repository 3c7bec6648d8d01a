package com.garrenex.zhxl.videoplay.utils;

import android.view.View;

/**
 * EventBus message between the video dialogs, lists and VideoPlayFragment: msg names the action,
 * msg1..msg3 carry extra text, channelListBean the camera or folder it is about.
 */
public class ChangeEvent {
    /**
     * Receivers compare msg as plain text, such as "refreshResource" or "refreshCollection" from
     * VideoCollectionPathActiviy.
     */
    private String msg;
    private String msg1;
    private String msg2;
    private String msg3;
    /**
     * The row object itself travels with the event, so the receiver gets the same instance the
     * sender holds.
     */
    private DialogListItem.BodyBean.ChannelListBean channelListBean;
    private View view;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getMsg1() {
        return msg1;
    }

    public void setMsg1(String msg1) {
        this.msg1 = msg1;
    }

    public String getMsg2() {
        return msg2;
    }

    public String getMsg3() {
        return msg3;
    }

    public DialogListItem.BodyBean.ChannelListBean getChannelListBean() {
        return channelListBean;
    }

    public void setChannelListBean(DialogListItem.BodyBean.ChannelListBean channelListBean) {
        this.channelListBean = channelListBean;
    }

    public View getView() {
        return view;
    }

    public void setView(View view) {
        this.view = view;
    }
}
