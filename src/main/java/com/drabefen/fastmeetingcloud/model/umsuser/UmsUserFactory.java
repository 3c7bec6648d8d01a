/*
 * Chooses an analytics reporter from the local user's role at the moment of the call.
 * createUmsUser returns a UmsListener when a local user exists and is a listener, and otherwise a
 * UmsSpeaker. Each UmsSpeaker override sends one UmsAgent event for a toolbar or more-menu action,
 * using the context inherited from UmsBaseUser.
 */
package com.drabefen.fastmeetingcloud.model.umsuser;

import com.drabefen.manager.model.BaseUser;
import com.drabefen.manager.model.UserModel;
import com.wbtech.ums.UmsAgent;

/**
 * Picks the analytics reporter for the local user's role: listeners report with the "_visitor"
 * suffix (UmsListener), chairs and attenders without it.
 */
public class UmsUserFactory {

    public static UmsBaseUser createUmsUser() {
        // The role is read on each call, so a reporter made before a role change keeps reporting
        // for the old role.
        BaseUser localUser = UserModel.getInstance().getLocalUser();
        if (localUser != null && localUser.isListener()) {
            return new UmsListener();
        }
        // A null local user also falls through to the speaker reporter.
        return new UmsSpeaker();
    }

    /** Chair or attender: every action is reported. */
    private static class UmsSpeaker extends UmsBaseUser {
        @Override
        public void moreMainSpeakerEvent() {
            UmsAgent.onEvent(context, "more_mainspeaker");
        }

        @Override
        public void moreMeetingInfoEvent() {
            UmsAgent.onEvent(context, "more_roominfo");
        }

        @Override
        public void bottomToolbarUsersEvent() {
            UmsAgent.onEvent(context, "attendees");
        }

        @Override
        public void bottomToolbarChatEvent() {
            UmsAgent.onEvent(context, "chat");
        }

        @Override
        public void bottomToolbarSpeechEvent() {
            UmsAgent.onEvent(context, "speech");
        }

        @Override
        public void bottomToolbarVideoEvent() {
            UmsAgent.onEvent(context, "video");
        }

        @Override
        public void bottomToolbarMoreEvent() {
            UmsAgent.onEvent(context, "more");
        }

        @Override
        public void bottomToolbarShareEvent() {
            UmsAgent.onEvent(context, "share");
        }
    }
}
