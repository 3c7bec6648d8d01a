/*
 * Shows MenuEntity items as icon-and-title cells in a RecyclerView using the item_menu_t_b layout.
 * Binding stores each cell's adapter position as its view tag. The adapter is the shared click
 * listener for all cells and passes that tag to OnItemClickListener. Menu codes equal to the
 * "more" or "edit" constants get bundled images, and all others load their icon URL through
 * Picasso.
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
import com.raltaro.wisdomcity.entity.menu.MenuEntity;

import java.util.List;

public class MyMenuTBAdapter extends RecyclerView.Adapter<MyMenuTBAdapter.ViewHolder>
        implements View.OnClickListener {

    private OnItemClickListener mItemClickListener;

    private List<MenuEntity> homeList;

    private Context context;

    /**
     * Swaps in the caller's list by reference and redraws all rows; the list is not copied.
     */
    public void setHomeList(List<MenuEntity> homeList) {
        this.homeList = homeList;
        notifyDataSetChanged();
    }

    public MyMenuTBAdapter(Context context, List<MenuEntity> homeList) {
        this.context = context;
        this.homeList = homeList;
    }

    @Override
    public MyMenuTBAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_menu_t_b, parent, false);
        MyMenuTBAdapter.ViewHolder viewHolder = new MyMenuTBAdapter.ViewHolder(view);
        // One listener handles every cell, so it tells them apart only by the position tag from
        // onBindViewHolder.
        view.setOnClickListener(this);
        return viewHolder;
    }

    @Override
    public void onClick(View v) {
        if (mItemClickListener != null) {
            // The reported position is the one from the cell's most recent bind.
            mItemClickListener.onItemClick((int) v.getTag());
        }
    }

    @Override
    public void onBindViewHolder(MyMenuTBAdapter.ViewHolder holder, int position) {

        MenuEntity bean = homeList.get(position);

        // The constant is on the left of equals, so a null code loads the icon URL instead of
        // throwing.
        if (CODE.CUSTOM_TYPE_MORE.equals(bean.getMuCode())) {
            Picasso.get().load(R.drawable.ic_more).into(holder.ivNavImage);
        } else if (CODE.CUSTOM_TYPE_EDIT.equals(bean.getMuCode())) {
            Picasso.get().load(R.mipmap.menu_edit).into(holder.ivNavImage);
        } else {
            Picasso.get().load(bean.getIconUrl()).into(holder.ivNavImage);
        }

        holder.tvNavTitle.setText(bean.getMuName());

        // onClick casts this tag to int, so it must be set on every bind.
        holder.itemView.setTag(position);

    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty.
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
