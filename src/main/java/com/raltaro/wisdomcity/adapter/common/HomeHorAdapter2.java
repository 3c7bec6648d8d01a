/*
 * Shows Home entries as rows with a Picasso-loaded icon, a title and a description, and reports
 * taps by position through OnItemClickListener. The adapter itself is the click listener for every
 * row. Binding writes the position into the row's tag, and onClick reads it back and forwards it
 * when a listener has been set.
 */
package com.raltaro.wisdomcity.adapter.common;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;
import com.raltaro.wisdomcity.R;
import com.raltaro.wisdomcity.entity.common.Home;

import java.util.List;

public class HomeHorAdapter2 extends RecyclerView.Adapter<HomeHorAdapter2.ViewHolder> implements View.OnClickListener {

    private Context context;
    private List<Home> homeList;
    private OnItemClickListener mItemClickListener;

    public HomeHorAdapter2(Context context, List<Home> homeList) {
        this.context = context;
        this.homeList = homeList;
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        /*核心view*/
        private ImageView ivNavImage;
        private TextView tvNavTitle;
        private TextView tvDes;

        public ViewHolder(View view) {
            super(view);
            ivNavImage = view.findViewById(R.id.ivNavImage);
            tvNavTitle = view.findViewById(R.id.tvNavTitle);
            tvDes = view.findViewById(R.id.tvDes);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {
        // The parent is passed only for layout params, and the false flag leaves adding the view
        // to RecyclerView itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.home_item_hor2, parent, false);
        final ViewHolder holder = new ViewHolder(view);
        view.setOnClickListener(this);
        return holder;
    }

    @Override
    public void onClick(View v) {
        if (mItemClickListener != null) {
            // Unboxes the position stored at bind time. No call is made when no listener is
            // registered.
            mItemClickListener.onItemClick((Integer) v.getTag());
        }
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final Home home = homeList.get(position);
        Picasso.get()
                .load(home.getIconUrl())
                .placeholder(home.getImageUrl())
                .into(holder.ivNavImage);
        holder.tvNavTitle.setText(home.getTitle());
        // The description is set on every bind, so a recycled row never keeps the previous item's
        // text.
        holder.tvDes.setText(home.getDes());
        holder.itemView.setTag(position);
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return homeList == null ? 0 : homeList.size();
    }


    public void setmItemClickListener(OnItemClickListener mItemClickListener) {
        this.mItemClickListener = mItemClickListener;
    }

}
