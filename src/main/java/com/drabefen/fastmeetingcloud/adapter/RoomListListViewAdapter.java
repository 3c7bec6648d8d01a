/*
 * Lists meeting rooms with the search keyword highlighted in each name, the online and maximum
 * user counts, the room number and the user's role. Rows are recycled through ViewHolder objects
 * kept in each view's tag. Only the info button is clickable here; it carries its MeetingRoomInfo
 * as a tag, and onClick passes that to startEnterRoom. startEnterRoom checks the network and, when
 * the FSP config is on, the login state. It then opens LoadingActivity with the room id and, if
 * known, the node id.
 */
package com.drabefen.fastmeetingcloud.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import com.drabefen.fastmeetingcloud.R;
import com.drabefen.fastmeetingcloud.activity.LoadingActivity;
import com.drabefen.fastmeetingcloud.domain.GlobalData;
import com.drabefen.fastmeetingcloud.domain.MeetingRoomInfo;
import com.drabefen.fastmeetingcloud.model.login.ServerManager;
import com.drabefen.fastmeetingcloud.util.MeetingUtils;
import com.drabefen.fastmeetingcloud.util.ToastUtils;
import com.drabefen.log.Logger;
import com.drabefen.manager.model.ConfigChannelModel;
import com.drabefen.manager.util.NetUtils;

import java.util.ArrayList;
import java.util.List;

public class RoomListListViewAdapter extends BaseAdapter implements View.OnClickListener {

    private static final String TAG = "RoomListListViewAdapter";

    /**
     * Holds its own copy of the rooms, refilled only through updateData.
     */
    private List<MeetingRoomInfo> meetingRoomInfos = new ArrayList<>();

    private Activity activity;

    private String keyWord;

    boolean isFromMyRoom = false;       // 表示是否从我的会议列表过来

    /**
     * Defaults to true and is read on every bind, so a change applies to rows bound afterwards.
     */
    private boolean roomInfoButtonVisible = true;

    public RoomListListViewAdapter(Context context, List<MeetingRoomInfo> list) {
        meetingRoomInfos.addAll(list);
        // The context must be an Activity, or this cast throws; the Activity is needed later to
        // start the room screen for a result.
        activity = (Activity) context;
    }

    public RoomListListViewAdapter(Context context, List<MeetingRoomInfo> list, boolean isFromMyRoom) {
        meetingRoomInfos.addAll(list);
        activity = (Activity) context;
        this.isFromMyRoom = isFromMyRoom;
    }

    public void updateData(List<MeetingRoomInfo> list) {
        // Replaces the contents in place and makes no notifyDataSetChanged call of its own.
        meetingRoomInfos.clear();
        meetingRoomInfos.addAll(list);

    }

    /**
     * 控制加入会议按钮是否显示
     *
     * @param enter true显示加入会议按钮，false隐藏
     */
    public void setRoomInfoButtonVisible(boolean enter) {
        this.roomInfoButtonVisible = enter;
    }

    @Override
    public int getCount() {
        return meetingRoomInfos.size();
    }

    @Override
    public Object getItem(int position) {
        // Any index outside the list throws from List.get.
        return meetingRoomInfos.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(activity).inflate(R.layout.room_list_item_2, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        MeetingRoomInfo info = meetingRoomInfos.get(position);

        // The highlighted name may be null for an empty room name, which setText shows as empty
        // text.
        SpannableString spannableString = setKeyWordColor(info.getRoomName());       // 会议的名称
        viewHolder.tvRoomName.setText(spannableString);
        viewHolder.tvOnlineNumber.setText(String.format(activity.getString(R.string.hst_list_person_number),
                info.getCurUserCount() + "", info.getMaxUserCount() + ""));
        viewHolder.tvMeetingNumber.setText(String.format(activity.getString(R.string.hst_list_meeting_number),
                info.getRoomId() + ""));
        // The role text is always filled in; whether it shows depends on the server check in
        // ViewHolder.
        viewHolder.tvMyRole.setText(String.format(activity.getString(R.string.hst_list_my_rule), toRoleName(info.getUserRight())));

        // When shown, the button gets this adapter as its listener and the room as its tag. When
        // hidden, it is INVISIBLE and keeps its space in the row.
        if (roomInfoButtonVisible) {
            viewHolder.ibRoomInfo.setOnClickListener(this);
            viewHolder.ibRoomInfo.setTag(info);
        } else {
            viewHolder.ibRoomInfo.setVisibility(View.INVISIBLE);
        }

        return convertView;
    }

    /**
     * Values 1 and 3 get their own names; 0, 2 and any other value all fall back to roletype2.
     */
    private String toRoleName(byte roleType) {
        switch (roleType) {
            case 0:
                return activity.getString(R.string.hst_metting_roletype2);
            case 1:
                return activity.getString(R.string.hst_metting_roletype1);
            case 3:
                return activity.getString(R.string.hst_metting_roletype3);
            case 2:
                return activity.getString(R.string.hst_metting_roletype2);

        }
        return activity.getString(R.string.hst_metting_roletype2);
    }


    /* 关键字高亮变色 */
    public void setKeyWord(String key) {
        this.keyWord = key;
    }

    /* 会议名称关键字变色 */
    private SpannableString setKeyWordColor(String content) {
        // Returns null for a null or empty name.
        if (TextUtils.isEmpty(content)) {
            return null;
        }

        SpannableString spannableString = new SpannableString(content);
        if (TextUtils.isEmpty(keyWord)) {
            return spannableString;
        }
        // Only the first, case-sensitive match is colored. For example, name "Team A room" with
        // keyword "A" gives start 5 and end 6, so only the "A" turns blue.
        int start = content.indexOf(keyWord);
        if (start < 0) {
            return spannableString;
        }
        int end = start + keyWord.length();
        int color = activity.getResources().getColor(R.color.textColorBlueLight);
        ForegroundColorSpan span = new ForegroundColorSpan(color);
        // SPAN_INCLUSIVE_INCLUSIVE makes text inserted at either edge of the match take the color
        // too.
        spannableString.setSpan(span, start, end, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        return spannableString;
    }


    class ViewHolder {
        TextView tvRoomName;
        TextView tvOnlineNumber;
        TextView tvMeetingNumber;
        TextView tvMyRole;
        Button ibRoomInfo;

        private void findView(View view) {
            tvRoomName = view.findViewById(R.id.tv_room_name);
            tvOnlineNumber = view.findViewById(R.id.tv_online_number);
            tvMeetingNumber = view.findViewById(R.id.tv_meeting_number);
            tvMyRole = view.findViewById(R.id.tv_my_role);
            ibRoomInfo = view.findViewById(R.id.ib_room_info);

        }

        ViewHolder(View view) {
            findView(view);

            // On other servers the role line is hidden for the life of the holder, since getView
            // does not change its visibility.
            if (!ServerManager.getInstance().isCurFMServer()) {
                tvMyRole.setVisibility(View.GONE);
            }
        }

    }

    @Override
    public void onClick(View v) {
        // 点击到具体的会议室进入会议室
        MeetingRoomInfo roomInfo = (MeetingRoomInfo) v.getTag();
        // Only the info button uses this listener, and a missing room tag ends the click without
        // doing anything.
        if (roomInfo == null) {
            return;
        }
        Logger.info(TAG, "roomId = " + roomInfo.getRoomId());
        startEnterRoom(roomInfo.getRoomId(), roomInfo.getRoomNodeId());

    }

    /**
     * 开始进入到会议室
     *
     * @param roomId 会议id
     */
    protected void startEnterRoom(long roomId, String roomNodeId) {
        // Entry is refused with a toast when no network is available.
        if (!NetUtils.isNetworkAvailable()) {
            ToastUtils.shortToast(activity.getString(R.string.hst_netError));
            return;
        }

        // When the FSP config state is on, login must also have passed; otherwise a reconnect
        // toast is shown and nothing starts.
        if (ConfigChannelModel.getInstance().getFspConfigState()) {
            if (!GlobalData.getLoginPass()) {
                ToastUtils.shortToast(R.string.hst_loading_reconnect_paas);
                return;
            }
        }
        Intent intent = new Intent(activity, LoadingActivity.class);
        intent.setAction("INTENT_ACTION_ROOM_LIST");
        // The room id goes in as a long extra. The node id is added only when known, and is also
        // stored against the room id through MeetingUtils.
        intent.putExtra("roomId", roomId);
        if (roomNodeId != null) {
            Logger.info(TAG, "roomNodeId = " + roomNodeId);
            intent.putExtra("roomNodeId", roomNodeId);
            MeetingUtils.setRoomNodeIdByRoomId(roomId, roomNodeId);
        }

        // The transition override that follows has to come right after this start call to apply to
        // this launch.
        activity.startActivityForResult(intent, 1);
        // 两个页面进出效果
        activity.overridePendingTransition(R.anim.activity_translate6, R.anim.activity_translate5);

    }

}
