/*
 * Shows a list of channels as folder rows, marking at most one row as checked and giving the first
 * row a different icon. setData copies the channels and redraws. onBindViewHolder picks the icons
 * by position and shows the check mark only on the row whose position equals
 * currentCheckedItemPosition. check() both moves the mark and redraws, while
 * setDefaultCheckedItemPosition only stores the position.
 */
package com.garrenex.zhxl.videoplay.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garrenex.zhxl.videoplay.R;
import com.garrenex.zhxl.videoplay.entity.NewModuleBean;

import java.util.ArrayList;
import java.util.List;

public class VideoFolderAdapter extends BaseRecyclerViewAdapter {
    /**
     * The start value -1 matches no row, since positions start at 0, so nothing is checked until a
     * position is set.
     */
    private int currentCheckedItemPosition;
    private List<NewModuleBean.BodyBean.ChannelListBean> list = new ArrayList<>();
    private Context context;

    public VideoFolderAdapter(Context context) {
        this.context = context;
        this.currentCheckedItemPosition = -1;
    }

    public void setData(List<NewModuleBean.BodyBean.ChannelListBean> data) {
        list.clear();
        list.addAll(data);
        notifyDataSetChanged();
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_collect, parent, false);
        return new MyViewHolder(view, mOnItemClickListener);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MyViewHolder myViewHolder = (MyViewHolder) holder;
        NewModuleBean.BodyBean.ChannelListBean moduleBean = list.get(position);
        myViewHolder.mTvContent.setText("" + moduleBean.getNAME());
        // Row 0 shows iconImg and hides iconImg1. Every other row shows iconImg1 and keeps iconImg
        // INVISIBLE, so it still takes its space.
        if (position == 0) {
            myViewHolder.mIconImage.setVisibility(View.VISIBLE);
            myViewHolder.mIconImage1.setVisibility(View.GONE);
        }else{
            myViewHolder.mIconImage.setVisibility(View.INVISIBLE);
            myViewHolder.mIconImage1.setVisibility(View.VISIBLE);
        }
        // Example: after check(2), row 2 shows the ic_dh mark and every other row hides ck.
        if (currentCheckedItemPosition == position) {
            myViewHolder.mCk.setImageResource(R.drawable.ic_dh);
            myViewHolder.mCk.setVisibility(View.VISIBLE);
        } else {
            myViewHolder.mCk.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }


    /**
     * Stores the position without redrawing, so rows change only at their next bind. Any value
     * outside 0 to count minus 1 leaves no row checked.
     */
    public void setDefaultCheckedItemPosition(int currentCheckedItemPosition) {
        this.currentCheckedItemPosition = currentCheckedItemPosition;
    }

    public int getCheckedItemPosition() {
        return currentCheckedItemPosition;
    }

    /**
     * notifyDataSetChanged rebinds every row, which also clears the mark from the previously
     * checked row.
     */
    public void check(int position) {
        setDefaultCheckedItemPosition(position);
        notifyDataSetChanged();
    }

    class MyViewHolder extends OnItemClickViewHolder {
        @BindView(R.id.iconImg)
        ImageView mIconImage;
        @BindView(R.id.iconImg1)
        ImageView mIconImage1;
        @BindView(R.id.tv_content)
        TextView mTvContent;
        @BindView(R.id.ck)
        ImageView mCk;

        public MyViewHolder(View itemView,
                            OnItemClickListener onItemClickListener) {
            // The long-click listener slot gets null; only the item-click listener is handed on.
            super(itemView, onItemClickListener, null);
            ButterKnife.bind(this, itemView);
        }
    }
}
