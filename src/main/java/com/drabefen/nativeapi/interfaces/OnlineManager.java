/*
 * A Java face for native functions of the meeting core: every method here is native, so all
 * behaviour lives in the loaded library. init takes the request handler and the PassNotify that
 * reports connection state. Login, listener registration, presence queries and invitation calls go
 * through the remaining methods.
 */
package com.drabefen.nativeapi.interfaces;

import com.drabefen.nativeapi.adaptor.InviteData;
import com.drabefen.nativeapi.adaptor.PaasOnlineParam;

/**
 * Presence and invitation service of the meeting core (library onlinemanager): login to the PaaS
 * online service, user presence and meeting invitations.
 */
public class OnlineManager {

    public native void init(OnlineManagerRequest request, PassNotify passNotify);

    public native boolean loginOnlinePaas(PaasOnlineParam param, boolean enableAutoReconnect);

    public native boolean reLogin(boolean enableAutoReconnect);

    public native void logoutOnlinePaas();

    public native boolean isInMeeting();

    /**
     * Returns an id that removeNotify takes to drop that listener; removeAllNotify drops them all.
     */
    public native int addNotify(OnlineManagerNotify notify);

    public native void removeNotify(int notifyId);

    public native void removeAllNotify();

    /**
     * Results arrive through the given OnlineUserStateNotify, not through the return value.
     */
    public native boolean queryUserStatus(long[] userIds, OnlineUserStateNotify notify);

    public native void refreshCompanyUserStatus(int companyId);

    public native void refreshUserStatus(long[] userIds, int companyId);

    public native void setOnlineState(boolean online);

    /**
     * Takes an InviteData filled through its setters, including the inviter and invite code.
     */
    public native int inviteUsers(long[] userIds, InviteData inviteData);

    public native void acceptInvite(long userId, long inviteId, boolean accept);

    public native void rejectAllInvite(int reason, long[] inviteIds);

    public native void abandonInvite(int reason, long[] userIds);
}
