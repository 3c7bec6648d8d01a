/*
 * Holds one chat message for display: the raw ChatMsgInfo, the sender nickname, a formatted title,
 * the text content and the direction, which is TYPE_MSG_IN by default or TYPE_MSG_OUT.
 */
package com.drabefen.fastmeetingcloud.model;

import android.text.SpannableStringBuilder;

import com.drabefen.nativeapi.adaptor.ChatMsgInfo;

public class DetailMsg {

    public static final int TYPE_MSG_IN = 0;

    public static final int TYPE_MSG_OUT = 1;

    public int msgType = TYPE_MSG_IN;

    // 发送者昵称
    public String srcNickName;

    private ChatMsgInfo fsChatMsg;

    public SpannableStringBuilder msgTitle;

    public String msgContent;

    /**
     * fsChatMsg must be non-null; msgContent is built once here from its msg field.
     */
    public DetailMsg(ChatMsgInfo fsChatMsg, String srcNickName, SpannableStringBuilder msgTitle, int type) {
        this.fsChatMsg = fsChatMsg;
        this.srcNickName = srcNickName;
        this.msgTitle = msgTitle;
        this.msgType = type;
        this.msgContent = new String(this.fsChatMsg.msg);
    }

    public ChatMsgInfo getFsChatMsg() {
        return fsChatMsg;
    }
}
