/*
 * Abstract hooks, one no-argument method per menu or toolbar action, which subclasses implement;
 * each instance holds the application Context for them to use.
 */
package com.drabefen.fastmeetingcloud.model.umsuser;

import android.content.Context;

import com.drabefen.fastmeetingcloud.receiver.HstApplication;

public abstract class UmsBaseUser {
    protected Context context = HstApplication.getContext();
    public abstract void moreMainSpeakerEvent();
    public abstract void moreMeetingInfoEvent();
    public abstract void bottomToolbarUsersEvent();
    public abstract void bottomToolbarChatEvent();
    public abstract void bottomToolbarSpeechEvent();
    public abstract void bottomToolbarVideoEvent();
    public abstract void bottomToolbarMoreEvent();
    public abstract void bottomToolbarShareEvent();
}
