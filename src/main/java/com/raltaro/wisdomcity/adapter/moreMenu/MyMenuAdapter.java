/*
 * Shows menu entries as icon-and-title cells in a RecyclerView, reading from a list of
 * MoreMenuBean.AddListBean. Each bound cell stores its adapter position as its view tag. The
 * adapter is the click listener for every cell, and it reads that tag back to pass the position to
 * OnItemClickListener. Entries whose code matches the "more" or "edit" constants get bundled
 * images, and all others load their icon URL through Picasso.
 */
package com.raltaro.wisdomcity.adapter.moreMenu;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;
import com.raltaro.wisdomcity.R;
import com.raltaro.wisdomcity.constants.CODE;
import com.raltaro.wisdomcity.entity.menu.MoreMenuBean;

import java.util.List;

public class MyMenuAdapter extends RecyclerView.Adapter<MyMenuAdapter.ViewHolder>
        implements View.OnClickListener {

    private OnItemClickListener mItemClickListener;

    private List<MoreMenuBean.AddListBean> homeList;

    private Context context;

    /**
     * Replaces the list reference and redraws every row. The adapter keeps the caller's list
     * rather than a copy, so later edits to it show only after a notify.
     */
    public void setHomeList(List<MoreMenuBean.AddListBean> homeList) {
        this.homeList = homeList;
        notifyDataSetChanged();
    }

    public MyMenuAdapter(Context context, List<MoreMenuBean.AddListBean> homeList) {
        this.context = context;
        this.homeList = homeList;
    }

    @Override
    public MyMenuAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.home_item_top_hor, parent, false);
        MyMenuAdapter.ViewHolder viewHolder = new MyMenuAdapter.ViewHolder(view);
        // One listener serves every item view, so it can only tell cells apart by the position tag
        // set in onBindViewHolder.
        view.setOnClickListener(this);
        return viewHolder;
    }

    @Override
    public void onClick(View v) {
        if (mItemClickListener != null) {
            // The tag holds the position from the cell's last bind, so a click reports where the
            // cell was when it was last bound.
            mItemClickListener.onItemClick((int) v.getTag());
        }
    }

    @Override
    public void onBindViewHolder(MyMenuAdapter.ViewHolder holder, int position) {

        MoreMenuBean.AddListBean bean = homeList.get(position);

        // The constant is the receiver of equals, so a null menu code falls through to the icon
        // URL branch instead of throwing.
        if (CODE.CUSTOM_TYPE_MORE.equals(bean.getMuCode())) {
            Picasso.get().load(R.drawable.ic_more).into(holder.ivNavImage);
        } else if (CODE.CUSTOM_TYPE_EDIT.equals(bean.getMuCode())) {
            Picasso.get().load(R.mipmap.menu_edit).into(holder.ivNavImage);
        } else {
            Picasso.get().load(bean.getIconUrl()).into(holder.ivNavImage);
        }

        holder.tvNavTitle.setText(bean.getMuName());

        // Without this tag, the cast in onClick would fail for this cell.
        holder.itemView.setTag(position);

    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can be built before data arrives.
        return homeList == null ? 0 : homeList.size();
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public void setmItemClickListener(OnItemClickListener itemClickListener) {
        mItemClickListener = itemClickListener;
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        private ImageView ivNavImage;
        private TextView tvNavTitle;

        public ViewHolder(View view) {
            super(view);
            ivNavImage = view.findViewById(R.id.ivNavImage);
            tvNavTitle = view.findViewById(R.id.tvNavTitle);
        }
    }

}
