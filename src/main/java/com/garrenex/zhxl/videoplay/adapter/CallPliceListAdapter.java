/*
 * Shows a list of alarm records in a RecyclerView followed by a load-more row. setData replaces
 * the adapter's own copy of the records and refreshes the view. getActualItemCount gives that size
 * to the load-more base class, which decides each position's view type. The create and bind
 * methods then split on type 0, a record row filled from the item's current event info, times and
 * check counts, versus the footer, whose text shows only while more pages remain.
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

public class CallPliceListAdapter extends LoadMoreRecyclerViewAdapter implements BaseRecyclerViewAdapter.OnItemClickListener {
    /**
     * Adapter-owned copy of the records; positions of type 0 index into it directly.
     */
    private List<NewModuleResponse.BodyBean.ItemListBean> list=new ArrayList<>();
    private Context context;

    public CallPliceListAdapter(Context context,RecyclerView.LayoutManager recyclerLayoutManager){
        super(recyclerLayoutManager);
        this.context=context;
    }

    /**
     * Copies the elements rather than keeping the caller's list, so later changes to that list do
     * not reach the adapter until setData is called again.
     */
    public void setData(List<NewModuleResponse.BodyBean.ItemListBean> list){
        this.list.clear();
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Type 0 gets a record row wired to the click listeners held by the base adapter; every
        // other type gets the load-more footer.
        if (viewType==0){
            return  new CallPliceListAdapter.MyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_call_list_msg, parent, false), mOnItemClickListener, mOnLongItemClickListener);

        }else {
            return new LoadMoreViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.loadmore, parent, false));
        }
    }

    /**
     * Counts records only; list.size() does not include the footer row.
     */
    @Override
    protected int getActualItemCount() {
        return list.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (getItemViewType(position) == 0) {
            CallPliceListAdapter.MyViewHolder myHolder =(CallPliceListAdapter.MyViewHolder)holder;
            NewModuleResponse.BodyBean.ItemListBean bean=list.get(position);
            //处理中  未处理
            if (!TextUtils.isEmpty(bean.getCurrentEventInfo().getStatus()))myHolder.mTv1.setText(""+bean.getCurrentEventInfo().getStatus());
            else  myHolder.mTv1.setText("未处理");

            myHolder.mTv2.setText(""+bean.getCurrentEventInfo().getEvent_level());
            myHolder.mTvTime.setText(""+bean.getCurrentEventInfo().getCreate_time());
            myHolder.mTvTitle.setText(""+bean.getCurrentEventInfo().getCustom_type());

            myHolder.mTv4.setText(""+bean.getCurrentEventInfo().getHappen_time());
            myHolder.mTv5.setText(""+bean.getCurrentEventInfo().getCamera_address());
            // When both times are exactly 19 characters, each is split on spaces and only the part
            // after the first space is kept, so 'aaaaaaaaaa 08:00:00' shows as '08:00:00';
            // otherwise the full strings are joined with a hyphen, followed by the alarm total.
            if (bean.getStart_time().length()==19&&bean.getEnd_time().length()==19){
                String[] tims=bean.getStart_time().split(" ");
                String[] time2=bean.getEnd_time().split(" ");
                myHolder.mTv6.setText(tims[1]+"-"+time2[1]+"  报警总数"+bean.getCount());
            }else {
                myHolder.mTv6.setText(bean.getStart_time()+"-"+bean.getEnd_time()+"  报警总数"+bean.getCount());
            }
            myHolder.mTvProgress.setText(""+bean.getChecked_percent());
            // Both counts are parsed as text; an empty or null value counts as 0, other
            // non-numeric values throw.
            float checkCount=TextUtils.isEmpty(bean.getChecked_count()) ? 0 : Float.parseFloat(bean.getChecked_count());
            float count=TextUtils.isEmpty(bean.getCount()) ? 0 : Float.parseFloat(bean.getCount());
            // Progress is the checked share as a percentage, truncated to int: 3 checked of 12
            // gives 25.0 and a bar value of 25, and with no checks it stays 0.
            float c=0;
            if (checkCount>0)c=(checkCount/count)*100;
            else c=0;
            myHolder.mPbProgressbar.setProgress((int)c);
            // The badge colour follows the text actually shown, so a missing status and a status
            // equal to the fallback text both get red; anything else gets green.
            if ("未处理".equals(myHolder.mTv1.getText().toString())){
                myHolder.mTv1.setBackgroundResource(R.drawable.ic_red);
            }else myHolder.mTv1.setBackgroundResource(R.drawable.ic_green);
        }else {
            ((CallPliceListAdapter.LoadMoreViewHolder)holder).tvLoadmore.setVisibility(isHasMore()?View.VISIBLE:View.GONE);
        }
    }

    @Override
    public void onItemClick(View view, int position) {

    }


    /**
     * Holder for a record row; the package-private fields are assigned by the generated binding
     * class when ButterKnife.bind runs in the constructor.
     */
    class MyViewHolder extends OnItemClickViewHolder {


        @BindView(R.id.tv1)
        TextView mTv1;
        @BindView(R.id.tv2)
        TextView mTv2;
        @BindView(R.id.tv3)
        TextView mTv3;
        @BindView(R.id.tv4)
        TextView mTv4;
        @BindView(R.id.tv5)
        TextView mTv5;
        @BindView(R.id.tv6)
        TextView mTv6;
        @BindView(R.id.tv_bjxq)
        TextView mTvBjxq;
        @BindView(R.id.tv_progress)
        TextView mTvProgress;
        @BindView(R.id.tv_time)
        TextView mTvTime;
        @BindView(R.id.tv_title)
        TextView mTvTitle;
        @BindView(R.id.pb_progressbar)
        ProgressBar mPbProgressbar;


        public MyViewHolder(View itemView, BaseRecyclerViewAdapter.OnItemClickListener listener, BaseRecyclerViewAdapter.OnLongItemClickListener longListener) {
            super(itemView, listener, longListener);
            ButterKnife.bind(this, itemView);
        }
    }
    /**
     * Footer holder whose only view is the load-more text.
     */
    class LoadMoreViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_loadmore)
        TextView tvLoadmore;

        public LoadMoreViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
