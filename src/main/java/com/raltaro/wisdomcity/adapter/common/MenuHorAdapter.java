/*
 * Shows a list of MulMenuBean items in a RecyclerView, with one inflated row per item. Each row
 * gets an icon loaded from a URL through Picasso, plus a title and description taken from the
 * item's extension attributes. When a row is bound, its root view is tagged with its position. The
 * adapter is the click listener for every row and passes that tag to an optional
 * OnItemClickListener set with setmItemClickListener. Even and odd positions get mirrored margins
 * so that neighbouring cards pair up.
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
import com.raltaro.wisdomcity.entity.common.MulMenuBean;

import java.util.List;

/**
 * describe: 横向多个菜单Adapter
 */
public class MenuHorAdapter extends RecyclerView.Adapter<MenuHorAdapter.ViewHolder> implements View.OnClickListener {

    private Context context;
    private List<MulMenuBean> homeList;

    public MenuHorAdapter(Context context, List<MulMenuBean> homeList) {
        this.context = context;
        this.homeList = homeList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Inflating with the parent but attachToRoot false gives the view parent-aware layout
        // params, while leaving RecyclerView to attach it itself.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.home_item_hor, viewGroup, false);
        ViewHolder viewHolder = new MenuHorAdapter.ViewHolder(view);
        //将创建的View注册点击事件
        view.setOnClickListener(this);
        return viewHolder;
    }

    @Override
    public void onClick(View v) {
        // Clicks are silently ignored until a listener has been set.
        if (mItemClickListener != null) {
            //注意这里使用getTag方法获取数据
            mItemClickListener.onItemClick((int) v.getTag());
        }
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int i) {
        MulMenuBean homeBean = homeList.get(i);
        Picasso.get().load(homeBean.getExtAttr().getIcon()).into(viewHolder.ivNavImage);
        viewHolder.tvNavTitle.setText(homeBean.getExtAttr().getText());
        viewHolder.tvDes.setText(homeBean.getExtAttr().getDescription());
        viewHolder.itemView.setTag(i);
        // Both margins and the visibility are set in each branch, because a recycled holder keeps
        // the params from its last position. For example, position 0 gets leftMargin 20,
        // rightMargin 0 and a visible viewLeft; position 1 gets rightMargin 20, leftMargin 0 and a
        // hidden viewLeft. The cast requires llView to sit directly in a RelativeLayout. The
        // margins are in raw pixels.
        if (i % 2 == 0) {
            RelativeLayout.LayoutParams rl = (RelativeLayout.LayoutParams) viewHolder.llView.getLayoutParams();
            rl.leftMargin = 20;
            rl.rightMargin = 0;
            viewHolder.llView.setLayoutParams(rl);
            viewHolder.viewLeft.setVisibility(View.VISIBLE);
        } else {
            RelativeLayout.LayoutParams rl = (RelativeLayout.LayoutParams) viewHolder.llView.getLayoutParams();
            rl.rightMargin = 20;
            rl.leftMargin = 0;
            viewHolder.llView.setLayoutParams(rl);
            viewHolder.viewLeft.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty, so the RecyclerView shows nothing instead of crashing.
        return homeList == null ? 0 : homeList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView ivNavImage;
        private TextView tvNavTitle;
        private TextView tvDes;
        private View viewLeft;
        private View viewLine;
        private LinearLayout llView;

        public ViewHolder(View itemView) {
            super(itemView);
            ivNavImage = itemView.findViewById(R.id.ivNavImage);
            tvNavTitle = itemView.findViewById(R.id.tvNavTitle);
            tvDes = itemView.findViewById(R.id.tvDes);
            viewLeft = itemView.findViewById(R.id.viewLeft);
            viewLine = itemView.findViewById(R.id.view_line);
            llView = itemView.findViewById(R.id.llView);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    /**
     * Stays null until setmItemClickListener is called.
     */
    private OnItemClickListener mItemClickListener;

    public void setmItemClickListener(OnItemClickListener itemClickListener) {
        this.mItemClickListener = itemClickListener;
    }
}
