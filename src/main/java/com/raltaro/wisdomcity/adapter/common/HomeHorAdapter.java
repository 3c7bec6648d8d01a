/*
 * Renders Home entries as items with an icon, a title and a description, and reports taps by
 * position. Even positions get a left margin and show the left spacer view. Odd positions get a
 * right margin and hide it, so the spacing alternates from item to item. Clicks go through the
 * shared adapter listener, which reads the position tag set at bind time and forwards it to the
 * registered OnItemClickListener.
 */
package com.raltaro.wisdomcity.adapter.common;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;
import com.raltaro.wisdomcity.R;
import com.raltaro.wisdomcity.entity.common.Home;

import java.util.List;

public class HomeHorAdapter extends RecyclerView.Adapter<HomeHorAdapter.ViewHolder> implements View.OnClickListener {

    private Context context;
    private List<Home> homeList;
    private OnItemClickListener mItemClickListener;

    public HomeHorAdapter(Context context, List<Home> homeList) {
        this.context = context;
        this.homeList = homeList;
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    /**
     * Caches the row's child views once for each inflated view, so rebinding avoids repeated
     * findViewById calls.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        /*核心view*/
        private ImageView ivNavImage;
        private TextView tvNavTitle;
        private TextView tvDes;
        private View viewLeft;
        private View viewLine;
        private LinearLayout llView;

        public ViewHolder(View view) {
            super(view);
            ivNavImage = view.findViewById(R.id.ivNavImage);
            tvNavTitle = view.findViewById(R.id.tvNavTitle);
            tvDes = view.findViewById(R.id.tvDes);
            viewLeft = view.findViewById(R.id.viewLeft);
            viewLine = view.findViewById(R.id.view_line);
            llView = view.findViewById(R.id.llView);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.home_item_hor, parent, false);
        final ViewHolder holder = new ViewHolder(view);
        // The adapter itself handles clicks for every row, and the row is identified through the
        // tag set during binding.
        view.setOnClickListener(this);
        return holder;
    }

    @Override
    public void onClick(View v) {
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
        holder.tvDes.setText(home.getDes());
        holder.itemView.setTag(position);

        // Even positions such as 0, 2 and 4 get a 20 pixel left margin and show viewLeft. Odd
        // positions such as 3 get a 20 pixel right margin and hide it.
        if (position % 2 == 0) {
            // The cast requires llView to sit inside a RelativeLayout, otherwise it throws
            // ClassCastException.
            RelativeLayout.LayoutParams mParams = (RelativeLayout.LayoutParams) holder.llView.getLayoutParams();
            mParams.leftMargin = 20;
            // Both margins are written in each branch because holders are recycled. A view bound
            // at position 1 and reused at position 2 would otherwise keep its 20 pixel right
            // margin.
            mParams.rightMargin = 0;
            // Setting the params again makes the changed margins trigger a new layout pass.
            holder.llView.setLayoutParams(mParams);
            holder.viewLeft.setVisibility(View.VISIBLE);
        } else {
            RelativeLayout.LayoutParams mParams = (RelativeLayout.LayoutParams) holder.llView.getLayoutParams();
            mParams.rightMargin = 20;
            mParams.leftMargin = 0;
            holder.llView.setLayoutParams(mParams);
            holder.viewLeft.setVisibility(View.GONE);
        }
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
