/*
 * Lists channel items as rows with an image, a location title, a time, a status and a rank.
 * Holders receive the base-class click and long-click listeners as they stand when each holder is
 * created. The type passed to the constructor is stored.
 */
package com.garrenex.zhxl.videoplay.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garrenex.zhxl.videoplay.R;
import com.garrenex.zhxl.videoplay.utils.DialogListItem;

import java.util.ArrayList;
import java.util.List;

public class CallListAdapter extends BaseRecyclerViewAdapter implements BaseRecyclerViewAdapter.OnItemClickListener {
    private List<DialogListItem.BodyBean.ChannelListBean> list = new ArrayList<>();
    private Context context;
    private int type;

    public CallListAdapter(Context context, int type) {
        this.context = context;
        this.type = type;
    }

    /**
     * Replaces the contents without notifying the RecyclerView; the caller must trigger any
     * refresh, or rows may show stale data or counts.
     */
    public void setData(List<DialogListItem.BodyBean.ChannelListBean> beans) {
        list.clear();
        list.addAll(beans);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Listener fields are read here, so set them before the list first lays out its rows.
        return new MyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_call_list, parent, false), mOnItemClickListener, mOnLongItemClickListener);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MyViewHolder viewHolder = (MyViewHolder) holder;
        DialogListItem.BodyBean.ChannelListBean bean = list.get(position);
        // getPic is used as a drawable resource id, so it must name an existing resource.
        viewHolder.mIvIcon.setImageResource(bean.getPic());
        viewHolder.mTvTitle.setText("位置：" + bean.getNAME());
        // Appending an empty string turns each value into text, whatever its type, so setText
        // never takes a number as a string resource id.
        viewHolder.mTvTime.setText(bean.getCREATE_TIME() + "");
        viewHolder.mTvStatus.setText(bean.getSTATUS() + "");
        viewHolder.mTvRank.setText(bean.getSORT() + "");

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Empty body, so clicks on this adapter have no effect of their own; row clicks go only to the
     * listeners given to the holders.
     */
    @Override
    public void onItemClick(View v, int pos) {

    }

    class MyViewHolder extends OnItemClickViewHolder {

        @BindView(R.id.image)
        ImageView mIvIcon;
        @BindView(R.id.tv_title)
        TextView mTvTitle;
        @BindView(R.id.tv_time)
        TextView mTvTime;
        @BindView(R.id.tv_status)
        TextView mTvStatus;
        @BindView(R.id.tv_rank)
        TextView mTvRank;

        public MyViewHolder(View itemView, BaseRecyclerViewAdapter.OnItemClickListener onItemClickListener, BaseRecyclerViewAdapter.OnLongItemClickListener onLongItemClickListener) {
            super(itemView, onItemClickListener, onLongItemClickListener);
            ButterKnife.bind(this, itemView);
        }
    }
}
