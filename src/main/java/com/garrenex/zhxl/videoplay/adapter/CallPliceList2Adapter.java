/*
 * Shows a list of event rows plus a load-more footer, reading status, level, times, type and
 * address straight from each item rather than from a nested event record. Data comes in through
 * setData. View type 0 picks the row layout and any other type picks the footer, and
 * onBindViewHolder fills the holder. The row's progress views and end-time text are hidden on
 * every bind. Row count comes from getActualItemCount, and view types and the more flag come from
 * the inherited getItemViewType and isHasMore.
 */
package com.garrenex.zhxl.videoplay.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garrenex.zhxl.videoplay.R;
import com.garrenex.zhxl.videoplay.entity.NewModuleResponse;

import java.util.ArrayList;
import java.util.List;

public class CallPliceList2Adapter extends LoadMoreRecyclerViewAdapter implements BaseRecyclerViewAdapter.OnItemClickListener{
    private List<NewModuleResponse.BodyBean.ItemListBean> list = new ArrayList<>();
    private Context context;

    public CallPliceList2Adapter(Context context, RecyclerView.LayoutManager manager) {
        super(manager);
        this.context=context;
    }

    /**
     * Copies the given items into the adapter's own list, so later edits to data do not show, and
     * redraws all rows. Null data throws from addAll.
     */
    public void setData(List<NewModuleResponse.BodyBean.ItemListBean> data) {
        list.clear();
        list.addAll(data);
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        if (viewType == 0) {
            // Uses the second row layout, whose holder has no image view, and hands it the
            // inherited click listeners.
            return new CallPliceList2Adapter.MyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_call_list_msg3, parent, false), mOnItemClickListener, mOnLongItemClickListener );
        } else {
            return new LoadMoreViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.loadmore, parent,false));
        }
    }

   @Override
   public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int viewType = getItemViewType(position);
        if (viewType==0){
            MyViewHolder myViewHolder = (MyViewHolder) holder;
            NewModuleResponse.BodyBean.ItemListBean entity=list.get(position);
            // A missing status shows the fallback label, and the check below turns that same text
            // red.
            if (!TextUtils.isEmpty(entity.getStatus())){
                myViewHolder.mTv1.setText(""+entity.getStatus());
            }else{
                myViewHolder.mTv1.setText("未处理");
            }
            myViewHolder.mTv2.setText(""+entity.getEvent_level());
            myViewHolder.mTvTime.setText(""+entity.getCreate_time());
            myViewHolder.mTvTitle.setText(""+entity.getCustom_type());
            // Happen time is shown whole here, and "" + shows a null field as "null".
            myViewHolder.mTv4.setText(""+entity.getHappen_time());
            myViewHolder.mTv5.setText(""+entity.getCamera_address());
            // These views are hidden on every bind and never shown again, so a recycled holder
            // always stays hidden.
            myViewHolder.mTv6.setVisibility(View.GONE);
            myViewHolder.mPbProgressbar.setVisibility(View.GONE);
            myViewHolder.mTvProgress.setVisibility(View.GONE);
            // Red marks the fallback label or any status spelled the same way; every other status
            // is green.
            if ("未处理".equals(myViewHolder.mTv1.getText().toString())) {
                myViewHolder.mTv1.setBackgroundResource(R.drawable.ic_red);
            } else {
                myViewHolder.mTv1.setBackgroundResource(R.drawable.ic_green);
            }
        }else {
            LoadMoreViewHolder loadMoreViewHolder = (LoadMoreViewHolder) holder;
            // The footer text shows only while isHasMore() is true.
            loadMoreViewHolder.tvLoadmore.setVisibility(isHasMore()?View.VISIBLE:View.GONE);
        }
   }

    @Override
    protected int getActualItemCount() {
        return list.size();
    }

    @Override
    public void onItemClick(View view, int position) {

    }

    /**
     * Row holder for this layout; its fields stay null until ButterKnife.bind runs in the
     * constructor.
     */
    class MyViewHolder extends OnItemClickViewHolder {

        @BindView(R.id.tv1)
        TextView mTv1;
        @BindView(R.id.tv2)
        TextView mTv2;
        @BindView(R.id.tv_time)
        TextView mTvTime;
        @BindView(R.id.tv_title)
        TextView mTvTitle;
        @BindView(R.id.tv3)
        TextView mTv3;
        @BindView(R.id.tv4)
        TextView mTv4;
        @BindView(R.id.tv5)
        TextView mTv5;
        @BindView(R.id.tv6)
        TextView mTv6;
        @BindView(R.id.pb_progressbar)
        ProgressBar mPbProgressbar;
        @BindView(R.id.tv_progress)
        TextView mTvProgress;
        @BindView(R.id.tv_bjxq)
        TextView mTvBjxq;

        public MyViewHolder(View view, BaseRecyclerViewAdapter.OnItemClickListener itemClickListener, BaseRecyclerViewAdapter.OnLongItemClickListener longItemClickListener) {
            super(view, itemClickListener, longItemClickListener);
            ButterKnife.bind(this, view);
        }
    }

    class LoadMoreViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.tv_loadmore)
        TextView tvLoadmore;
        public LoadMoreViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
