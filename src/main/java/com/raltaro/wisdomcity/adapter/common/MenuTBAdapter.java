/*
 * Shows a list of Home items in a RecyclerView. Each row shows a title and an icon loaded through
 * Picasso from the item's icon URL, with a placeholder while it loads. Each bound row is tagged
 * with its position. The adapter handles every row's click and passes that position to the
 * OnItemClickListener registered with setmItemClickListener, if there is one.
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

/**
 * describe: 多个菜单Adapter
 */
public class MenuTBAdapter extends RecyclerView.Adapter<MenuTBAdapter.ViewHolder> implements View.OnClickListener {

    private Context context;
    private List<Home> homeList;

    public MenuTBAdapter(Context context, List<Home> homeList) {
        this.context = context;
        this.homeList = homeList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_menu_t_b, viewGroup, false);
        ViewHolder viewHolder = new MenuTBAdapter.ViewHolder(view);
        //将创建的View注册点击事件
        view.setOnClickListener(this);
        return viewHolder;
    }

    @Override
    public void onClick(View v) {
        if (mItemClickListener != null) {
            //注意这里使用getTag方法获取数据
            mItemClickListener.onItemClick((int) v.getTag());
        }
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int i) {
        Home homeBean = homeList.get(i);
        // The value from getImageUrl is shown until the icon arrives, so it must be something
        // Picasso's placeholder accepts, such as a drawable resource id.
        Picasso.get().load(homeBean.getIconUrl()).placeholder(homeBean.getImageUrl()).into(viewHolder.ivNavImage);
        viewHolder.tvNavTitle.setText(homeBean.getTitle());
        // This tag is read back in onClick to report which item was tapped.
        viewHolder.itemView.setTag(i);
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero items.
        return homeList == null ? 0 : homeList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView ivNavImage;
        private TextView tvNavTitle;

        public ViewHolder(View itemView) {
            super(itemView);
            ivNavImage = itemView.findViewById(R.id.ivNavImage);
            tvNavTitle = itemView.findViewById(R.id.tvNavTitle);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    private OnItemClickListener mItemClickListener;

    public void setmItemClickListener(OnItemClickListener itemClickListener) {
        this.mItemClickListener = itemClickListener;
    }
}
