/*
 * Feeds a RecyclerView with channel records. setData copies records into the adapter's own list,
 * and onCreateViewHolder inflates item_zpaj and hands the base adapter's click and long-click
 * listeners to each MyViewHolder. onBindViewHolder then fills a row from the record at its
 * position. The type given at construction decides what a row shows, and setData makes no notify
 * call of its own.
 */
package com.garrenex.zhxl.videoplay.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garrenex.zhxl.videoplay.R;
import com.garrenex.zhxl.videoplay.utils.DialogListItem;

import java.util.ArrayList;
import java.util.List;

public class WgtcAdapter extends BaseRecyclerViewAdapter implements BaseRecyclerViewAdapter.OnItemClickListener {
    private Context context;
    private List<DialogListItem.BodyBean.ChannelListBean> list = new ArrayList<>();
    private String type;

    public WgtcAdapter(Context context, String type) {
        this.context = context;
        this.type = type;

    }

    /**
     * Clearing before adding makes each call replace the previous records rather than append to
     * them; a null argument makes addAll throw after the old records are already gone.
     */
    public void setData(List<DialogListItem.BodyBean.ChannelListBean> list) {
        this.list.clear();
        this.list.addAll(list);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_zpaj, parent, false), mOnItemClickListener, mOnLongItemClickListener);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MyViewHolder holderChannel = (MyViewHolder) holder;
        DialogListItem.BodyBean.ChannelListBean bean = list.get(position);
        // Only type "01" writes any text, showing the camera name and the count followed by 件; the
        // "" + prefix turns a null camera name into the text null instead of failing.
        if ("01".equals(type)) {
            holderChannel.mTv.setText("" + bean.getCamera_name());
            holderChannel.mTv1.setText(bean.getCount()+"件");
        } else if ("02".equals(type)) {

        }


    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public void onItemClick(View view, int position) {

    }

    class MyViewHolder extends OnItemClickViewHolder {


        @BindView(R.id.tv)
        TextView mTv;
        @BindView(R.id.tv1)
        TextView mTv1;

        public MyViewHolder(View view, OnItemClickListener onItemClickListener, OnLongItemClickListener onLongItemClickListener) {
            super(view, onItemClickListener, onLongItemClickListener);
            ButterKnife.bind(this, view);
        }
    }
}
