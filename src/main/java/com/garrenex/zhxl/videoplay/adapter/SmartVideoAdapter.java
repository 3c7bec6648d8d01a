/*
 * Lists channels in a RecyclerView as one item_smart_video row each, showing only the channel
 * name. setData copies the given channels into the adapter's own list. onCreateViewHolder passes
 * the base class's click and long-click listeners to each new holder, and onBindViewHolder reads
 * the entry at the holder's position.
 */
package com.garrenex.zhxl.videoplay.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garrenex.zhxl.videoplay.R;
import com.garrenex.zhxl.videoplay.utils.DialogListItem;

import java.util.ArrayList;
import java.util.List;

public class SmartVideoAdapter extends BaseRecyclerViewAdapter implements
        BaseRecyclerViewAdapter.OnItemClickListener {
    /**
     * Owned by the adapter. setData clears and refills it, so a null argument throws from addAll
     * and an empty one yields no rows.
     */
    private List<DialogListItem.BodyBean.ChannelListBean> list=new ArrayList<>();
    private Context context;
    public SmartVideoAdapter(Context context){
        this.context = context;
    }

    public void setData(List<DialogListItem.BodyBean.ChannelListBean> data){
        list.clear();
        list.addAll(data);
    }
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_smart_video, parent, false);
        return new MyViewHolder(view, mOnItemClickListener, mOnLongItemClickListener);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MyViewHolder myViewHolder = (MyViewHolder) holder;
        DialogListItem.BodyBean.ChannelListBean listBean = list.get(position);
        myViewHolder.mTvContent.setText(listBean.getName());
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public void onItemClick(View view, int position) {

    }

    /**
     * Fields are bound in the constructor, so they are ready before any onBindViewHolder call.
     */
    class MyViewHolder extends OnItemClickViewHolder{
        @BindView(R.id.tv_content)
        TextView mTvContent;

        public MyViewHolder(View itemView,
                                 OnItemClickListener onItemClickListener,
                                 OnLongItemClickListener onLongItemClickListener) {
            super(itemView, onItemClickListener, onLongItemClickListener);
            ButterKnife.bind(this, itemView);
        }
    }
}
