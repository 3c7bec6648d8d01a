/*
 * Lists meeting rooms the user created, with the search keyword highlighted in each name and a
 * swipe menu for edit, share and delete. getView binds a MeetingRoomInfo into each recycled row.
 * It tags the enter-room views with the room object and the menu buttons with the row position.
 * The single onClick handler tells the views apart by id: it either starts entering the room or
 * passes the position to OnRoomItemClickListener. startEnterRoom checks the network and, when the
 * FSP config is on, the login state. It then opens LoadingActivity with the room id and, if known,
 * the node id.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.drabefen.fastmeetingcloud.R;
import com.drabefen.fastmeetingcloud.activity.LoadingActivity;
import com.drabefen.fastmeetingcloud.callback.OnMenuStateChangeListener;
import com.drabefen.fastmeetingcloud.domain.GlobalData;
import com.drabefen.fastmeetingcloud.domain.MeetingRoomInfo;
import com.drabefen.fastmeetingcloud.model.login.ServerManager;
import com.drabefen.fastmeetingcloud.util.MeetingUtils;
import com.drabefen.fastmeetingcloud.util.ToastUtils;
import com.drabefen.fastmeetingcloud.view.SwipeMenuLayout;
import com.drabefen.log.Logger;
import com.drabefen.manager.model.ConfigChannelModel;
import com.drabefen.manager.util.NetUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the click listener for every clickable view in every row and tells them apart by view
 * id.
 */
public class RoomListCreateItemAdapter extends BaseAdapter implements View.OnClickListener {

    private static final String TAG = "RoomListListViewAdapter";
    /**
     * Holds its own copy of the rooms, so later changes to the caller's list are not seen until
     * updateData is called.
     */
    private List<MeetingRoomInfo> meetingRoomInfos = new ArrayList<>();

    private Activity activity;
    private String keyWord;

    private OnRoomItemClickListener roomItemClickListener;
    private OnMenuStateChangeListener menuStateChangeListener;

    public RoomListCreateItemAdapter(Context context, List<MeetingRoomInfo> list) {
        meetingRoomInfos.addAll(list);
        // The context must be an Activity, or this cast throws; the Activity is later used to
        // start the room screen for a result.
        activity = (Activity) context;
    }

    public void setRoomItemClickListener(OnRoomItemClickListener roomItemClickListener) {
        this.roomItemClickListener = roomItemClickListener;
    }

    public void setMenuStateChangeListener(OnMenuStateChangeListener menuStateChangeListener) {
        this.menuStateChangeListener = menuStateChangeListener;
    }

    public void updateData(List<MeetingRoomInfo> list) {
        // Replaces the contents in place and makes no notifyDataSetChanged call of its own.
        meetingRoomInfos.clear();
        meetingRoomInfos.addAll(list);

    }

    @Override
    public int getCount() {
        return meetingRoomInfos.size();
    }

    @Override
    public MeetingRoomInfo getItem(int position) {
        // Positions past the end yield null instead of throwing, but a negative position still
        // reaches List.get and throws.
        if (position > meetingRoomInfos.size() - 1) {
            return null;
        }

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
            convertView = LayoutInflater.from(activity).inflate(R.layout.item_create_room_list, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // Closes any menu left open on a recycled row, so a swipe state does not carry over to
        // another room.
        viewHolder.swipeMenuLayout.quickClose();
        MeetingRoomInfo info = meetingRoomInfos.get(position);

        // The highlighted name may be null for an empty room name, which setText shows as empty
        // text.
        SpannableString spannableString = setKeyWordColor(info.getRoomName());       // 会议的名称
        viewHolder.tvRoomName.setText(spannableString);
        viewHolder.tvOnlineNumber.setText(String.format(activity.getString(R.string.hst_list_person_number),
                info.getCurUserCount() + "", info.getMaxUserCount() + ""));
        viewHolder.tvMeetingNumber.setText(String.format(activity.getString(R.string.hst_list_meeting_number),
                info.getRoomId() + ""));

        // A userRight of 0 hides the role line; any other value shows it with the name from
        // toRoleName.
        if (info.getUserRight() == 0) {
            viewHolder.tvMyRole.setVisibility(View.GONE);
        } else {
            viewHolder.tvMyRole.setVisibility(View.VISIBLE);
            viewHolder.tvMyRole.setText(String.format(activity.getString(R.string.hst_list_my_rule), toRoleName(info.getUserRight())));
        }

        // This adapter is the listener for all five views, and onClick tells them apart by id.
        viewHolder.ibRoomInfo.setOnClickListener(this);
        viewHolder.tvEdite.setOnClickListener(this);
        viewHolder.tvShare.setOnClickListener(this);
        viewHolder.llMeetingInfo.setOnClickListener(this);
        viewHolder.deleteButton.setOnClickListener(this);

        // Enter-room views carry the MeetingRoomInfo and menu buttons carry the position. onClick
        // casts each tag to match, so the two kinds must not be swapped.
        viewHolder.llMeetingInfo.setTag(info);
        viewHolder.ibRoomInfo.setTag(info);
        viewHolder.deleteButton.setTag(position);
        viewHolder.tvShare.setTag(position);
        viewHolder.tvEdite.setTag(position);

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
        // Only the first, case-sensitive match is colored. For example, name "Weekly sync" with
        // keyword "sync" gives start 7 and end 11, so characters 7 to 10 turn blue.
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
        LinearLayout llMeetingInfo;
        TextView tvEdite;
        TextView tvShare;
        Button deleteButton;
        SwipeMenuLayout swipeMenuLayout;

        private void findView(View view) {
            llMeetingInfo = view.findViewById(R.id.ll_meeting_info);
            tvRoomName = view.findViewById(R.id.tv_room_name);
            tvOnlineNumber = view.findViewById(R.id.tv_online_number);
            tvMeetingNumber = view.findViewById(R.id.tv_meeting_number);
            tvMyRole = view.findViewById(R.id.tv_my_role);
            ibRoomInfo = view.findViewById(R.id.ib_room_info);
            tvEdite = view.findViewById(R.id.tv_edit);
            tvShare = view.findViewById(R.id.tv_share);
            deleteButton = view.findViewById(R.id.btn_delete);
            swipeMenuLayout = view.findViewById(R.id.sml_room_item);

        }

        ViewHolder(View view) {
            findView(view);

            // The listener is read only when a holder is created, so it must be set before rows
            // are first built; holders made earlier get none.
            if (menuStateChangeListener != null) {
                swipeMenuLayout.setMenuStateChangeListener(menuStateChangeListener);
            }

            if (!ServerManager.getInstance().isCurFMServer()) {
                tvMyRole.setVisibility(View.GONE);
            }
        }

    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Both the row body and the info button enter the room.
        if (id == R.id.ll_meeting_info || id == R.id.ib_room_info) {
            // 点击到具体的会议室进入会议室
            MeetingRoomInfo roomInfo = (MeetingRoomInfo) v.getTag();
            // A missing tag ends the click without doing anything.
            if (roomInfo == null) {
                return;
            }
            Logger.info(TAG, "roomId = " + roomInfo.getRoomId());
            startEnterRoom(roomInfo.getRoomId(), roomInfo.getRoomNodeId());
        } else if (id == R.id.tv_share) {
            // 分享按钮
            if (roomItemClickListener != null){
                // This cast relies on getView tagging the button with its position as an Integer.
                roomItemClickListener.onShareClick( (Integer) v.getTag());
            }
        } else if (id == R.id.tv_edit) {
            // 编辑按钮
            if (roomItemClickListener != null){
                roomItemClickListener.onEditeClick((Integer) v.getTag());
            }
        } else if (id == R.id.btn_delete) {
            // 删除按钮
            if (roomItemClickListener != null){
                roomItemClickListener.onDeleteClick((Integer) v.getTag());
            }
        }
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

    /**
     * Each callback receives the adapter position stored in the tapped button's tag.
     */
    public interface OnRoomItemClickListener {
         void onDeleteClick(int position);

         void onEditeClick(int position);

         void onShareClick(int position);
    }

}
