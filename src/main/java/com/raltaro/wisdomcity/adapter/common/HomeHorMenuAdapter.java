/*
 * Shows one menu row for each Home entry with its title, and gives the first four positions fixed
 * colored backgrounds and icons from app resources. No remote images are loaded, and only the
 * title comes from the data. Taps reach the registered OnItemClickListener with the position
 * stored in the row's tag during binding.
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

import com.raltaro.wisdomcity.R;
import com.raltaro.wisdomcity.entity.common.Home;

import java.util.List;

public class HomeHorMenuAdapter extends RecyclerView.Adapter<HomeHorMenuAdapter.ViewHolder> implements View.OnClickListener {

    private Context context;
    private List<Home> homeList;
    private OnItemClickListener mItemClickListener;

    public HomeHorMenuAdapter(Context context, List<Home> homeList) {
        this.context = context;
        this.homeList = homeList;
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    /**
     * Looks up all views in home_item_hor_menu, but binding writes only the title, the background
     * container and the background icon.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        /*核心view*/
        private ImageView ivNavImage;
        private TextView tvNavTitle;
        private TextView tvDes;
        private ImageView ivBgIcon;
        private LinearLayout llView;
        private RelativeLayout rlBgMain;

        public ViewHolder(View view) {
            super(view);
            ivNavImage = view.findViewById(R.id.ivNavImage);
            tvNavTitle = view.findViewById(R.id.tvNavTitle);
            tvDes = view.findViewById(R.id.tvDes);
            llView = view.findViewById(R.id.llView);
            rlBgMain = view.findViewById(R.id.rlBgMain);
            ivBgIcon = view.findViewById(R.id.ivBgIcon);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.home_item_hor_menu, parent, false);
        final ViewHolder holder = new ViewHolder(view);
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
        holder.tvNavTitle.setText(home.getTitle());


        // Styling is chosen by position, not by item data: 0 is blue, 1 purple, 2 cyan and 3
        // yellow, each with its own icon. Reordering the list therefore changes which entry gets
        // which look.
        switch (position) {
            case 0:
                // getDrawable is called on the Context passed to the constructor and needs API
                // level 21 or higher.
                holder.rlBgMain.setBackground(context.getDrawable(R.drawable.bg_more_menu_blue));
                holder.ivBgIcon.setImageResource(R.mipmap.ic_zhaogongzuo);
                break;

            case 1:
                holder.rlBgMain.setBackground(context.getDrawable(R.drawable.bg_more_menu_purple));
                holder.ivBgIcon.setImageResource(R.mipmap.ic_zhaorencai);
                break;

            case 2:
                holder.rlBgMain.setBackground(context.getDrawable(R.drawable.bg_more_menu_cyan));
                holder.ivBgIcon.setImageResource(R.mipmap.ic_lvshi);
                break;

            case 3:
                holder.rlBgMain.setBackground(context.getDrawable(R.drawable.bg_more_menu_yellow));
                holder.ivBgIcon.setImageResource(R.mipmap.ic_bianmin);
                break;

        }


        // Positions outside 0 to 3 match no case, so no background or icon is set for them here.
        // The tag is still written for every position, so clicks always resolve.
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
