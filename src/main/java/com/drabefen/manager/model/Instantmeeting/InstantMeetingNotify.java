/*
 * Listener registered with the OnlineManager in InstantMeetingModel's constructor. It receives
 * native user-status and invite events and hands each one, with its arguments unchanged, to the
 * matching method on the model it was built with. All threading and callback dispatch happens in
 * the model.
 */
package com.drabefen.manager.model.Instantmeeting;

import com.drabefen.nativeapi.adaptor.InviteData;
import com.drabefen.nativeapi.interfaces.OnlineManagerNotify;

public class InstantMeetingNotify implements OnlineManagerNotify {

    private InstantMeetingModel instantMeetingModel;

    public InstantMeetingNotify(InstantMeetingModel instantMeetingModel) {
        this.instantMeetingModel = instantMeetingModel;
    }

    @Override
    public void onUserStatusChanged(long[] users) {
        instantMeetingModel.onUserStatusChanged(users);
    }

    @Override
    public void onRefreshUserStatusFinished(long userId, int result) {
        // The second argument arrives as result and is handed on in the model's companyId
        // position; the model's method body is empty.
        instantMeetingModel.onRefreshUserStatusFinished(userId, result);

    }

    @Override
    public void onInviteIncome(long fromID, long inviteID, InviteData inviteData) {
        instantMeetingModel.onInviteIncome(fromID, inviteID, inviteData);
    }

    @Override
    public void onInviteAccepted(long acceptUser, long inviteID) {
        instantMeetingModel.onInviteAccepted(acceptUser, inviteID);
    }

    @Override
    public void onInviteRejected(long rejectUser, long inviteID, int reason) {
        instantMeetingModel.onInviteRejected(rejectUser, inviteID, reason);
    }

    @Override
    public void onInviteCanceled(long fromID, long inviteID, int reason) {
        instantMeetingModel.onInviteCanceled(fromID, inviteID, reason);
    }


}
