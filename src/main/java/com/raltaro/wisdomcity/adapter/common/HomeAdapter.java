/*
 * Shows a list of Home entries, each as an icon loaded by Picasso plus a title, and reports taps
 * by position. Every row view shares the adapter as its click listener. onBindViewHolder stores
 * the row's position in the view tag, and onClick reads it back and passes it to the listener
 * registered with setmItemClickListener, if one is set.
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

public class HomeAdapter extends RecyclerView.Adapter<HomeAdapter.ViewHolder> implements View.OnClickListener {

    private Context context;
    private List<Home> homeList;
    private OnItemClickListener mItemClickListener;

    public HomeAdapter(Context context, List<Home> homeList) {
        this.context = context;
        this.homeList = homeList;
    }

    /**
     * Callback for taps, given the adapter position captured when the row was last bound.
     */
    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        /*核心view*/
        private ImageView ivNavImage;
        private TextView tvNavTitle;

        public ViewHolder(View view) {
            super(view);
            ivNavImage = view.findViewById(R.id.ivNavImage);
            tvNavTitle = view.findViewById(R.id.tvNavTitle);

        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.home_item, parent, false);
        final ViewHolder holder = new ViewHolder(view);
        // One listener instance serves all rows, so a row can only be told apart by its tag.
        view.setOnClickListener(this);
        return holder;
    }

    @Override
    public void onClick(View v) {
        if (mItemClickListener != null) {
            // The cast relies on the Integer tag written in onBindViewHolder, and the call is
            // skipped when no listener is registered.
            mItemClickListener.onItemClick((Integer) v.getTag());
        }
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final Home home = homeList.get(position);
        // Loads the icon URL asynchronously and shows the getImageUrl value as a placeholder until
        // the image arrives.
        Picasso.get()
                .load(home.getIconUrl())
                .placeholder(home.getImageUrl())
                .into(holder.ivNavImage);
        holder.tvNavTitle.setText(home.getTitle());
        holder.itemView.setTag(position);
    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty, which gives zero rows.
        return homeList == null ? 0 : homeList.size();
    }


    public void setmItemClickListener(OnItemClickListener mItemClickListener) {
        this.mItemClickListener = mItemClickListener;
    }

}
