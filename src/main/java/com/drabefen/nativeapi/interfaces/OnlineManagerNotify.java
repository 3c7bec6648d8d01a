/*
 * Listener for online-status refreshes and invitations; every method defaults to an empty body, so
 * an implementation overrides only the events it needs.
 */
package com.drabefen.nativeapi.interfaces;

import com.drabefen.nativeapi.adaptor.InviteData;

public interface OnlineManagerNotify {

    default void onUserStatusChanged(long[] userIds) {}

    default void onRefreshUserStatusFinished(long eventId, int ret) {}

    default void onInviteIncome(long selfId, long inviterId, InviteData inviteInfo) {}

    default void onInviteAccepted(long inviterId, long inviteFlag) {}

    default void onInviteCanceled(long inviteFlag, long inviterId, int result) {}

    default void onInviteRejected(long inviterId, long inviteFlag, int result) {}

}
