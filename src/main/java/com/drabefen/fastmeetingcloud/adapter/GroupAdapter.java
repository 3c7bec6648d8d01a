/*
 * Supplies a list view with one row per group, showing its name and user count in parentheses,
 * inside a SwipeMenuLayout that has a delete button. Clicks on the delete button and on the group
 * body go to the OnGroupClickLister with the row position. Reused rows are closed and their click
 * handlers set again on every getView call.
 */
package com.drabefen.fastmeetingcloud.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.drabefen.fastmeetingcloud.R;
import com.drabefen.fastmeetingcloud.view.SwipeMenuLayout;
import com.drabefen.manager.beans.GroupDto;

import java.util.List;

public class GroupAdapter extends BaseAdapter {

    /**
     * Holds the list passed to the constructor without copying it, so updateData clears and
     * refills the caller's own list.
     */
    private List<GroupDto.GroupInfo> groupsBeans;
    private LayoutInflater inflater;
    private OnGroupClickLister myClickListener;

    public GroupAdapter(Context context, List<GroupDto.GroupInfo> groupsBeans) {
        inflater = LayoutInflater.from(context);
        this.groupsBeans = groupsBeans;
    }

    /**
     * Replaces the contents and redraws; the groups list must not be null, since addAll would
     * throw.
     */
    public void updateData(List<GroupDto.GroupInfo> groups) {
        groupsBeans.clear();
        groupsBeans.addAll(groups);
        notifyDataSetChanged();
    }

    public void setOnGroupClickListener(OnGroupClickLister myClickListener) {
        this.myClickListener = myClickListener;
    }

    @Override
    public int getCount() {
        return groupsBeans.size();
    }

    @Override
    public Object getItem(int position) {
        return groupsBeans.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position is used as the id, so ids are not stable across updateData calls.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        ViewHolder viewHolder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_group, parent, false);
            convertView.setTag(new ViewHolder(convertView));
        }
        // Read from the tag for both new and reused rows; the holder was stored when the row was
        // inflated.
        viewHolder = (ViewHolder) convertView.getTag();
        /*防止listview复用时没有重置位置*/
        viewHolder.swipeMenuLayout.quickClose();
        viewHolder.groupNameTextView.setText(groupsBeans.get(position).getName());
        viewHolder.groupCountTextView.setText("(" + groupsBeans.get(position).getUserNum() + ")");
        // Set again on each bind so the captured position matches this row. The listener field is
        // read at click time, so a listener set later still receives the click.
        viewHolder.deleteButton.setOnClickListener(view -> {
            OnGroupClickLister listener = myClickListener;
            if (listener != null) {
                listener.onDeleteClick(view, position);
            }
        });
        viewHolder.groupRelativeLayout.setOnClickListener(view -> {
            OnGroupClickLister listener = myClickListener;
            if (listener != null) {
                listener.onGroupViewClick(view, position);
            }
        });
        return convertView;
    }

    class ViewHolder {
        TextView groupNameTextView, groupCountTextView;
        Button deleteButton;
        RelativeLayout groupRelativeLayout;
        SwipeMenuLayout swipeMenuLayout;

        ViewHolder(View view) {
            groupNameTextView = view.findViewById(R.id.tv_group_name);
            groupCountTextView = view.findViewById(R.id.tv_group_count);
            groupRelativeLayout = view.findViewById(R.id.rl_group);
            deleteButton = view.findViewById(R.id.tv_delete);
            swipeMenuLayout = view.findViewById(R.id.item_group_swipel);
        }
    }

    public interface OnGroupClickLister {
        /**
         * Gets the clicked view and the row position; the position indexes the adapter's list as
         * it was when the row was last bound.
         */
        void onDeleteClick(View v, int position);

        void onGroupViewClick(View v, int position);
    }
}
