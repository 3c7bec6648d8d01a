/*
 * Shows one menu tile for each Home entry with a Picasso-loaded icon and a title, and decorates
 * the first eight positions with a background and a fixed icon resource. Positions 0 to 6 share
 * the blue background, position 7 uses purple, and each position has its own icon. The adapter is
 * the click listener for every tile, and the position stored in the tag at bind time is passed to
 * the registered OnItemClickListener.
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

public class HomeHorWorkMenuAdapter extends RecyclerView.Adapter<HomeHorWorkMenuAdapter.ViewHolder> implements View.OnClickListener {

    private Context context;
    private List<Home> homeList;
    private OnItemClickListener mItemClickListener;

    public HomeHorWorkMenuAdapter(Context context, List<Home> homeList) {
        this.context = context;
        this.homeList = homeList;
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    /**
     * Looks up every child view once for each inflated tile. ivNavImage receives the remote icon,
     * while ivBgIcon receives the fixed icon for that position.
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
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.home_item_hor_work_menu, parent, false);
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
        // The remote icon goes into ivNavImage, separately from the ivBgIcon resource chosen by
        // position below.
        Picasso.get()
                .load(home.getIconUrl())
                .placeholder(home.getImageUrl())
                .into(holder.ivNavImage);
        holder.tvNavTitle.setText(home.getTitle());


        // Decoration depends on position only. For example, position 3 gets the blue background
        // and ic_banshuituishui whatever item sits at index 3, so the list order has to match the
        // intended icons.
        switch (position) {
            case 0:
                holder.rlBgMain.setBackground(context.getDrawable(R.drawable.bg_more_menu_blue));
                holder.ivBgIcon.setImageResource(R.mipmap.ic_jiuzhijiuye);
                break;

            case 1:
                holder.rlBgMain.setBackground(context.getDrawable(R.drawable.bg_more_menu_blue));
                holder.ivBgIcon.setImageResource(R.mipmap.ic_zigerenzheng);
                break;

            case 2:
                holder.rlBgMain.setBackground(context.getDrawable(R.drawable.bg_more_menu_blue));
                holder.ivBgIcon.setImageResource(R.mipmap.ic_zhufangbaozhang);
                break;

            case 3:
                holder.rlBgMain.setBackground(context.getDrawable(R.drawable.bg_more_menu_blue));
                holder.ivBgIcon.setImageResource(R.mipmap.ic_banshuituishui);
                break;


            case 4:
                holder.rlBgMain.setBackground(context.getDrawable(R.drawable.bg_more_menu_blue));
                holder.ivBgIcon.setImageResource(R.mipmap.ic_zixunfuwu);
                break;

            case 5:
                holder.rlBgMain.setBackground(context.getDrawable(R.drawable.bg_more_menu_blue));
                holder.ivBgIcon.setImageResource(R.mipmap.ic_gerenzhengming);
                break;

            case 6:
                holder.rlBgMain.setBackground(context.getDrawable(R.drawable.bg_more_menu_blue));
                holder.ivBgIcon.setImageResource(R.mipmap.ic_ruyuanruxue);
                break;

            // Index 7 is the last case handled and the only one with the purple background.
            case 7:
                holder.rlBgMain.setBackground(context.getDrawable(R.drawable.bg_more_menu_purple));
                holder.ivBgIcon.setImageResource(R.mipmap.ic_gengduofuwu);
                break;

        }


        // Positions from 8 up match no case and get no background or icon here. The tag is still
        // set, so their clicks resolve.
        holder.itemView.setTag(position);
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return homeList == null ? 0 : homeList.size();
    }


    /**
     * Replaces any earlier listener. Passing null turns off tap reporting, since onClick checks
     * for null.
     */
    public void setmItemClickListener(OnItemClickListener mItemClickListener) {
        this.mItemClickListener = mItemClickListener;
    }

}
