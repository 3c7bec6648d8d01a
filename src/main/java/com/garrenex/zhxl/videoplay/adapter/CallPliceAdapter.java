/*
 * Lists channel items as rows with an image, a name, a key and a sort number. It uses the same
 * item type as CallListAdapter but reads its name, key and sort getters. setData fills the list,
 * onCreateViewHolder passes the base-class listeners to each new holder, and onBindViewHolder
 * copies one item's fields into its row.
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

public class CallPliceAdapter extends BaseRecyclerViewAdapter implements BaseRecyclerViewAdapter.OnItemClickListener {
    private List<DialogListItem.BodyBean.ChannelListBean> list = new ArrayList<>();
    private Context context;

    public CallPliceAdapter(Context context) {
        this.context = context;
    }

    /**
     * Copies the items but does not notify the RecyclerView, so the caller must trigger the redraw
     * after calling it.
     */
    public void setData(List<DialogListItem.BodyBean.ChannelListBean> beans) {
        list.clear();
        list.addAll(beans);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Each holder gets the listeners set on the base class at creation time; a listener set
        // later is not seen by holders that already exist.
        return new MyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_call, parent, false), mOnItemClickListener, mOnLongItemClickListener);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MyViewHolder viewHolder = (MyViewHolder) holder;
        DialogListItem.BodyBean.ChannelListBean bean = list.get(position);
        // The picture value is passed to setImageResource, so it must be a valid drawable id.
        viewHolder.mIvImages.setImageResource(bean.getPic());
        viewHolder.mTvTitle.setText(bean.getName());
        viewHolder.mTvContent.setText(bean.getKey());
        // Concatenating with an empty string sends text to setText, not a number that would be
        // read as a resource id.
        viewHolder.mTvSum.setText(bean.getSort() + "");
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Empty body; row clicks are handled only by the listeners passed to each holder.
     */
    @Override
    public void onItemClick(View v, int pos) {

    }

    class MyViewHolder extends OnItemClickViewHolder {

        @BindView(R.id.image)
        ImageView mIvImages;
        @BindView(R.id.tv_title)
        TextView mTvTitle;
        @BindView(R.id.tv_content)
        TextView mTvContent;
        @BindView(R.id.tv_sum)
        TextView mTvSum;

        public MyViewHolder(View itemView, BaseRecyclerViewAdapter.OnItemClickListener onItemClickListener, BaseRecyclerViewAdapter.OnLongItemClickListener onLongItemClickListener) {
            super(itemView, onItemClickListener, onLongItemClickListener);
            ButterKnife.bind(this, itemView);
        }
    }
}
