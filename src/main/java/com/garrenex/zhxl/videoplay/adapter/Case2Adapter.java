/*
 * Shows channel entries as plain rows with no footer. setData replaces the stored entries, and
 * getItemCount reports their number. Each bound row shows the entry's name and its sort value.
 */
package com.garrenex.zhxl.videoplay.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garrenex.zhxl.videoplay.R;
import com.garrenex.zhxl.videoplay.utils.DialogListItem;

import java.util.ArrayList;
import java.util.List;

public class Case2Adapter extends BaseRecyclerViewAdapter implements BaseRecyclerViewAdapter.OnItemClickListener{
    private List<DialogListItem.BodyBean.ChannelListBean> list=new ArrayList<>();
    private Context context;

    public Case2Adapter(Context context){
        this.context=context;
    }

    /**
     * Replaces the contents without notifying the RecyclerView, so rows already on screen change
     * only after a separate notify call or rebind.
     */
    public void setData(List<DialogListItem.BodyBean.ChannelListBean> list){
        this.list.clear();
        this.list.addAll(list);

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row uses the same layout, so viewType is ignored.
        return  new MyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_category, parent, false), mOnItemClickListener, mOnLongItemClickListener);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        MyViewHolder myHolder = (MyViewHolder) holder;
        DialogListItem.BodyBean.ChannelListBean bean=list.get(position);
        myHolder.mTvCategory.setText(bean.getName());
        // Set visible on every bind so a reused row always shows this layout.
        myHolder.mLl.setVisibility(View.VISIBLE);
        // Concatenation with an empty string converts the sort value to text whatever its type.
        myHolder.mTvSum.setText(""+bean.getSort());
    }

    /**
     * The count equals the stored entries exactly, since this adapter has no footer row.
     */
    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public void onItemClick(View view, int position) {

    }
    class MyViewHolder extends OnItemClickViewHolder{
        @BindView(R.id.tv)
        TextView mTvCategory;
        @BindView(R.id.ll)
        LinearLayout mLl;
        @BindView(R.id.tv_sum)
        TextView mTvSum;

        public MyViewHolder(View itemView,  BaseRecyclerViewAdapter.OnItemClickListener listener,  BaseRecyclerViewAdapter.OnLongItemClickListener longListener) {
            super(itemView, listener, longListener);
            ButterKnife.bind(this, itemView);
        }
    }
}
