/*
 * Binds CallUserInfo contacts into a RecyclerView and tracks which of them are ticked.
 * onBindViewHolder fills each row and stores its position in the row's tag. The holder's checkbox
 * listener and click handler read that tag back to find the contact in dataList. Ticked contacts
 * are kept in the inherited selectedInfoList, and each change sends the new count to
 * onSelectUserCountChangeListener. The checkbox shows only when needSelectState is set; otherwise
 * a tap highlights the row and passes its position to onItemClickListener.
 */
package com.drabefen.fastmeetingcloud.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.drabefen.fastmeetingcloud.R;
import com.drabefen.fastmeetingcloud.base.BaseRecyclerAdapter;
import com.drabefen.fastmeetingcloud.receiver.HstApplication;
import com.drabefen.nativeapi.adaptor.CallUserInfo;

import java.util.List;

/**
 * 选择本地联系人的适配器
 */
public class LocalMemberAdapter extends BaseRecyclerAdapter<CallUserInfo> {

    public LocalMemberAdapter(Context ctx, List<CallUserInfo> dataList) {
        super(ctx, dataList);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating with the parent and attachToRoot false gives the row the RecyclerView's layout
        // params without adding it to the parent a second time.
        return new MemberInfoHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_contacts, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        MemberInfoHolder holder1 = (MemberInfoHolder) holder;
        // The tag must be set before setChecked below, because that call can fire the holder's
        // checked listener, which looks up the contact by this tag.
        holder1.itemView.setTag(position);
        holder1.tvUserName.setText(dataList.get(position).userNickname);
        holder1.tvUserPhone.setText(dataList.get(position).userPhoneNumber);
        // Colors and background are reset on every bind because onClick turns a tapped row's text
        // white on a highlight color, and a recycled holder would otherwise keep that look.
        holder1.tvUserName.setTextColor(context.getResources().getColor(R.color.solid_black));
        holder1.tvUserPhone.setTextColor(context.getResources().getColor(R.color.callCancelColor));
        holder1.rlContactsInfoItem.setBackgroundColor(HstApplication.getContext().getResources().getColor(R.color.white));
        if (needSelectState) {
            holder1.cbAddUser.setVisibility(View.VISIBLE);
            // The checkbox state comes from the current selection, not from whatever the reused
            // holder showed before.
            if (isSelectedUser(dataList.get(position))) {
                holder1.cbAddUser.setChecked(true);
            } else {
                holder1.cbAddUser.setChecked(false);
            }

        } else {
            holder1.cbAddUser.setVisibility(View.GONE);
        }
    }


    /**
     * 联系人信息的ViewHolder
     */
    class MemberInfoHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        CheckBox cbAddUser;

        TextView tvUserName;

        TextView tvUserPhone;
        // 外层layout的布局
        RelativeLayout rlContactsInfoItem;


        private void findView(View view) {
            cbAddUser = view.findViewById(R.id.cb_add_user);
            tvUserName = view.findViewById(R.id.tv_user_name);
            tvUserPhone = view.findViewById(R.id.tv_user_phone);
            rlContactsInfoItem = view.findViewById(R.id.rl_contacts_info_item);

        }

        public MemberInfoHolder(View itemView) {
            super(itemView);
            findView(itemView);
            this.itemView.setOnClickListener(this);
            cbAddUser.setOnCheckedChangeListener((buttonView, isChecked) -> {
                if (isChecked) {
                    // The contains check keeps a contact from being added twice when binding
                    // re-ticks a row that is already selected.
                    if (!selectedInfoList.contains(dataList.get(((int) itemView.getTag())))) {
                        selectedInfoList.add(dataList.get(((int) itemView.getTag())));
                    }
                } else {
                    if (selectedInfoList.indexOf(dataList.get((int) itemView.getTag())) >= 0) {
                        selectedInfoList.remove(dataList.get(((int) itemView.getTag())));
                    }
                }
                // The count is sent after both adding and removing, so the listener receives the
                // list size as it stands after the change.
                if (onSelectUserCountChangeListener != null) {
                    onSelectUserCountChangeListener.onCountChange(selectedInfoList.size());
                }
            });
        }

        @Override
        public void onClick(View v) {
            if (onItemClickListener != null) {
                // The highlight is applied only in plain click mode, when the checkbox is hidden;
                // in select mode the row keeps its bound look.
                if (cbAddUser.getVisibility() == View.GONE) {
                    rlContactsInfoItem.setBackgroundColor(HstApplication.getContext().getResources().getColor(R.color.call_contrac_title));
                    tvUserName.setTextColor(context.getResources().getColor(R.color.white));
                    tvUserPhone.setTextColor(context.getResources().getColor(R.color.white));
                }
                // The position comes from the tag written in onBindViewHolder.
                onItemClickListener.onClick(v, (Integer) v.getTag());
            }
        }
    }


}
