/*
 * A dialog lists one user's video channels under the user's nickname. Tapping a channel switches
 * that user's video to it, but only while the user is still in the meeting, and then closes the
 * dialog. While the dialog is shown, a listener registered with UserModel applies state updates
 * for this user. It reloads the channel list, renames the title or closes the dialog. The listener
 * is added in show and removed in dismiss, so it is active only while the dialog is visible.
 */
package com.drabefen.fastmeetingcloud.dialog;

import android.content.Context;
import android.widget.ListView;
import android.widget.TextView;

import com.drabefen.fastmeetingcloud.R;
import com.drabefen.fastmeetingcloud.adapter.VideoChannelListAdapter;
import com.drabefen.fastmeetingcloud.base.BaseDialog;
import com.drabefen.manager.model.BaseUser;
import com.drabefen.manager.model.UserHelper;
import com.drabefen.manager.model.UserModel;
import com.drabefen.manager.model.VideoModel;
import com.drabefen.nativeapi.adaptor.VideoChannel;

/**
 * 用户切换视频通道的List
 */
public class VideoChannelListDialog extends BaseDialog {

    ListView videoChannelListView;
    TextView titleTextView;

    VideoChannelListAdapter adapter;

    private UserStateListener listener = new UserStateListener();
    private BaseUser user;

    public VideoChannelListDialog(Context context, BaseUser user) {
        super(context);
        // The user must be stored before initViews runs, because initViews reads its nickname and
        // channel list. A null user would fail there.
        this.user = user;
        setContentView(R.layout.dialog_video_channel_list);

        initViews();
        initValues();
        initListener();
    }

    @Override
    protected void initViews() {
        titleTextView = findViewById(R.id.tv_title);
        videoChannelListView = findViewById(R.id.listview_videoChannle);

        titleTextView.setText(user.getNickName());
        adapter = new VideoChannelListAdapter(context, user.getVideoChannelList(), user);
        videoChannelListView.setAdapter(adapter);
    }

    @Override
    protected void initValues() {
    }

    @Override
    protected void initListener() {
        videoChannelListView.setOnItemClickListener((adapterView, view, i, l) -> {

            // If the user is no longer in the meeting, the tap is ignored and the dialog stays
            // open.
            if (UserModel.getInstance().isUserInMeeting(user)) {
                // The cast relies on every adapter item being a VideoChannel.
                byte channelId = ((VideoChannel) adapter.getItem(i)).id;
                VideoModel.getInstance().switchVideoState(user, channelId);
                dismiss();
            }


        });
    }

    @Override
    public void show() {
        super.show();
        UserModel.getInstance().addUserStateUpdateListener(listener);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Case 4 of the listener calls dismiss from inside its own callback, which unregisters
        // that same listener.
        UserModel.getInstance().removeUserStateUpdateListener(listener);
    }


    private class UserStateListener extends UserHelper.UserStateUpdateListener {

        /**
         * The mask combines exactly the four values that the switch in onUserStateUpdate handles.
         */
        private UserStateListener() {
            // state mask: 4 | 8 | 32 | 1024
            super(
                    1068,
                    UserHelper.UserStateUpdateListener.ThreadMode.MAIN
            );
        }

        @Override
        public void onUserStateUpdate(int updateState, BaseUser updateUser, BaseUser[] users) {
            // Updates about any other user are ignored, matched by user ID.
            if (user.getUserID() != updateUser.getUserID()) {
                return;
            }

            // Updates that arrive while the dialog is not showing are dropped.
            if (isShowing()) {
                switch (updateState) {
                    case 8:
                    case 32:
                        // Values 8 and 32 both reload the channel list from the updated user
                        // object.
                        adapter.updateDataAndNotifyDataChanged(updateUser.getVideoChannelList());
                        break;
                    case 1024:
                        titleTextView.setText(updateUser.getNickName());
                        break;
                    case 4:
                        dismiss();
                        break;
                    default:
                        break;
                }
            }
        }
    }

}
