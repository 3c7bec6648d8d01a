/*
 * Shows Home entries using home_item_top_hor, each with a Picasso-loaded icon and a title, and
 * reports taps by adapter position. Binding puts the position into each item view's tag. The
 * adapter's shared onClick handler then passes it on to the listener registered through
 * setmItemClickListener, if one is set.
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

public class HomeTopHorAdapter1 extends RecyclerView.Adapter<HomeTopHorAdapter1.ViewHolder> implements View.OnClickListener {

    private Context context;
    private List<Home> homeList;
    private OnItemClickListener mItemClickListener;

    public HomeTopHorAdapter1(Context context, List<Home> homeList) {
        this.context = context;
        this.homeList = homeList;
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    /**
     * Keeps the icon and title views, found once at inflate time, for reuse on each rebind.
     */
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
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.home_item_top_hor, parent, false);
        final ViewHolder holder = new ViewHolder(view);
        view.setOnClickListener(this);
        return holder;
    }

    @Override
    public void onClick(View v) {
        // Taps made before a listener is set are ignored. Otherwise the Integer tag from binding
        // is unboxed and passed on.
        if (mItemClickListener != null) {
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
        // The tag must be rewritten on each bind because a recycled view keeps the tag from its
        // earlier position.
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
