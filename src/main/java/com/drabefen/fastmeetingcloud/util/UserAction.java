/*
 * Starts or toggles video for a user: for the local user it broadcasts the opposite of
 * isVideoDone, a remote user with more than one channel gets a channel-picker dialog, one with
 * exactly one channel is broadcast directly, and zero channels does nothing.
 */
package com.drabefen.fastmeetingcloud.util;

import android.content.Context;

import com.drabefen.fastmeetingcloud.dialog.VideoChannelListDialog;
import com.drabefen.manager.model.BaseUser;
import com.drabefen.manager.model.CameraDeviceController;
import com.drabefen.manager.model.VideoModel;

public class UserAction {

    public static void onVideo(Context context, BaseUser user) {
        if (user.isLocalUser()) {
            CameraDeviceController.getInstance().broadcastLocalVideo(!user.isVideoDone());
        } else if (user.getVideoManager().getChannelCount() > 1) {
            VideoChannelListDialog videoChannelListDialog = new VideoChannelListDialog(context, user);
            videoChannelListDialog.show();
        } else if (user.getVideoManager().getChannelCount() == 1) {
            VideoModel.getInstance().broadcastVideoByUser(user);
        }
    }
}
