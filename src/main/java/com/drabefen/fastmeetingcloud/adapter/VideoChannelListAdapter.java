/*
 * Lists one user's video channels. Each row shows the channel name and a camera icon, and the icon
 * and text colour depend on whether that user reports the channel as done. A row's layout is
 * inflated only once, and its subviews are cached in a ViewHolder kept in the view's tag. initUI
 * then rebinds the name and state on every call, so recycled rows never keep another channel's
 * data.
 */
package com.drabefen.fastmeetingcloud.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.drabefen.fastmeetingcloud.R;
import com.drabefen.manager.adapter.CustomAdapter;
import com.drabefen.manager.model.BaseUser;
import com.drabefen.manager.util.ResUtils;
import com.drabefen.nativeapi.adaptor.VideoChannel;

import java.util.List;

public class VideoChannelListAdapter extends CustomAdapter<VideoChannel> implements CustomAdapter.LayoutView {
    private Context context;
    /**
     * The single user whose per-channel state, looked up by channel id, decides how every row is
     * drawn.
     */
    private BaseUser user;

    public VideoChannelListAdapter(Context context, List<VideoChannel> objects, BaseUser user) {
        super(objects);
        this.context = context;
        this.user = user;
        setLayoutView(this);
    }

    @Override
    public View setView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_video_channel, parent, false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        initUI(viewHolder, position);
        return convertView;
    }

    private void initUI(ViewHolder viewHolder, int position) {
        VideoChannel videoChannel = mObjects.get(position);
        // The done state is asked for on each bind rather than stored in the row, so a refresh of
        // the list picks up changes on the user.
        setVideoViewState(viewHolder, user.isVideoChannelDone(videoChannel.id));
        viewHolder.titleTextView.setText(videoChannel.name);
    }

    private void setVideoViewState(ViewHolder viewHolder, boolean isDone) {
        // Each branch sets both the icon and the text colour, so a recycled row never keeps half
        // of the other state's look.
        if (isDone) {
            viewHolder.cameraImageView.setImageResource(R.drawable.hst_ul_camera_applied);
            viewHolder.titleTextView.setTextColor(ResUtils.getColor(R.color.item_open_color));
        } else {
            viewHolder.cameraImageView.setImageResource(R.drawable.hst_ul_camera);
            viewHolder.titleTextView.setTextColor(ResUtils.getColor(R.color.item_close_color));
        }
    }

    /**
     * Caches the row's two subviews, so findViewById runs only when a row is first inflated.
     */
    static class ViewHolder {
        public ImageView cameraImageView;
        public TextView titleTextView;

        public ViewHolder(View view) {
            cameraImageView = view.findViewById(R.id.iv_camera);
            titleTextView = view.findViewById(R.id.tv_title);
        }
    }
}
