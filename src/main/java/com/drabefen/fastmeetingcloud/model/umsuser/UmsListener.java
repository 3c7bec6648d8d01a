/*
 * Implements the hooks by sending a UmsAgent event with a fixed id ending in "_visitor" for the
 * meeting-info, attendees, chat and more actions; the main-speaker, speech, video and share hooks
 * are empty, so those actions send nothing here.
 */
package com.drabefen.fastmeetingcloud.model.umsuser;

import com.wbtech.ums.UmsAgent;

public class UmsListener extends UmsBaseUser {
    @Override
    public void moreMainSpeakerEvent() {

    }

    @Override
    public void moreMeetingInfoEvent() {
        UmsAgent.onEvent(context, "more_roominfo_visitor");
    }

    @Override
    public void bottomToolbarUsersEvent() {
        UmsAgent.onEvent(context, "attendees_visitor");
    }

    @Override
    public void bottomToolbarChatEvent() {
        UmsAgent.onEvent(context, "chat_visitor");
    }

    @Override
    public void bottomToolbarSpeechEvent() {

    }

    @Override
    public void bottomToolbarVideoEvent() {

    }

    @Override
    public void bottomToolbarMoreEvent() {
        UmsAgent.onEvent(context, "more_visitor");
    }

    @Override
    public void bottomToolbarShareEvent() {

    }
}
