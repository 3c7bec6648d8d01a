/*
 * Binds BaseUser rows to item views built by UserItemViewHolder, and the adapter acts as its own
 * row builder for CustomAdapter. A holder is created only when no recycled view is passed in.
 * Otherwise the holder saved in the view's tag is rebound to the user at that position.
 */
package com.drabefen.fastmeetingcloud.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.drabefen.fastmeetingcloud.view.UserItemViewHolder;
import com.drabefen.manager.adapter.CustomAdapter;
import com.drabefen.manager.model.BaseUser;

import java.util.List;

public class UserListAdapter extends CustomAdapter<BaseUser> implements CustomAdapter.LayoutView {

    private Context context;
    private boolean isHidePic;

    public UserListAdapter(Context context, List<BaseUser> users) {
        super(users);
        this.context = context;
        this.isHidePic = false;
        // Hands this object to CustomAdapter as the LayoutView, whose setView builds each row.
        setLayoutView(this);
    }

    /**
     * constructor
     * @param context    context Object
     * @param users      data source
     * @param hidePic    don't show the user logo
     */
    public UserListAdapter(Context context, List<BaseUser> users, boolean hidePic) {
        super(users);
        this.context = context;
        this.isHidePic = hidePic;
        setLayoutView(this);
    }

    @Override
    public View setView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // hidePic is applied only when a holder is first built; it is fixed for the adapter's
            // lifetime, so recycled holders already carry the same setting.
            UserItemViewHolder viewHolder = new UserItemViewHolder(context, mObjects.get(position), parent, isHidePic);
            convertView = viewHolder.getRootView();
            convertView.setTag(viewHolder);
        } else {
            // The tag set when the view was first built holds its holder, so a recycled row skips
            // building a new holder and only swaps in the user at this position.
            UserItemViewHolder viewHolder = (UserItemViewHolder) convertView.getTag();
            viewHolder.setUserAndView(mObjects.get(position));
        }
        return convertView;
    }
}
