/*
 * Feeds a RecyclerView list of event rows, each built from an item whose nested current-event info
 * supplies status, level, times, type, address and image. setData copies a new list in and
 * redraws. onCreateViewHolder picks the row layout for view type 0 and the load-more footer for
 * any other type, and onBindViewHolder fills the matching holder. Row count comes from
 * getActualItemCount, while view types and the footer flag come from the inherited getItemViewType
 * and isHasMore. ButterKnife fills each holder's fields in its constructor, so they are ready at
 * the first bind.
 */
package com.garrenex.zhxl.videoplay.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garrenex.zhxl.videoplay.R;
import com.garrenex.zhxl.videoplay.entity.NewModuleResponse;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class CallPliceList1Adapter extends LoadMoreRecyclerViewAdapter implements BaseRecyclerViewAdapter.OnItemClickListener{
    private List<NewModuleResponse.BodyBean.ItemListBean> list = new ArrayList<>();
    private Context context;

    public CallPliceList1Adapter(Context context, RecyclerView.LayoutManager manager) {
        super(manager);
        this.context=context;
    }

    /**
     * Replaces all content with a copy of data and refreshes every row. Null data throws from
     * addAll, and an empty list clears the view.
     */
    public void setData(List<NewModuleResponse.BodyBean.ItemListBean> data) {
        list.clear();
        list.addAll(data);
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        // Type 0 gets a data row wired to the adapter's click and long-click listeners, and every
        // other type gets the footer. Inflating with attachToRoot false lets RecyclerView attach
        // the view itself while still taking layout params from parent.
        if (viewType == 0) {
            return new MyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_call_list_msg1, parent, false), mOnItemClickListener, mOnLongItemClickListener );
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
            // An empty or null status shows a fixed fallback label, and the background choice
            // below compares against that label.
            if (!TextUtils.isEmpty(entity.getCurrentEventInfo().getStatus())){
                myViewHolder.mTv1.setText(""+entity.getCurrentEventInfo().getStatus());
            }else{
                myViewHolder.mTv1.setText("未处理");
            }
            // The "" + prefix turns a null value into the text "null" instead of throwing.
            myViewHolder.mTv2.setText(""+entity.getCurrentEventInfo().getEvent_level());
            myViewHolder.mTvTime.setText(""+entity.getCurrentEventInfo().getCreate_time());
            myViewHolder.mTvTitle.setText(""+entity.getCurrentEventInfo().getCustom_type());
            // A 19-character happen time containing a space shows only what follows the first
            // space, so a value shaped like "yyyy-MM-dd HH:mm:ss" shows its "HH:mm:ss" part. Any
            // other value is shown whole after the same label.
            if (entity.getCurrentEventInfo().getHappen_time().length()==19&&entity.getCurrentEventInfo().getHappen_time().contains(" ")){
                String[] split1 = entity.getCurrentEventInfo().getHappen_time().split(" ");
                myViewHolder.mTv4.setText("报警时间  "+split1[1]);
            }else{
                myViewHolder.mTv4.setText("报警时间  "+entity.getCurrentEventInfo().getHappen_time());
            }
            myViewHolder.mTv5.setText(""+entity.getCurrentEventInfo().getCamera_address());
            // This text shows checked_percent as sent, while the bar below is computed from the
            // counts, so the two can differ.
            myViewHolder.mTvProgress.setText(""+entity.getChecked_percent());
            // Progress is checked/count as a percent, e.g. 3 of 12 gives 25. Both fields are
            // parsed as floats; an empty or null value counts as 0, other non-numeric values throw.
            float pro=0;
            float CheckedCount = TextUtils.isEmpty(entity.getChecked_count()) ? 0 : Float.parseFloat(entity.getChecked_count());
            float Count = TextUtils.isEmpty(entity.getCount()) ? 0 : Float.parseFloat(entity.getCount());
            if (CheckedCount>0) {
                pro=CheckedCount / Count;
                pro=pro*100;
            } else {
                pro=0;
            }
            // The cast drops the fraction, e.g. 1 of 3 gives 33.33 and shows 33.
            myViewHolder.mPbProgressbar.setProgress((int) pro);
            // Both branches resize to 240 by 180 and center-crop, so rows look the same with or
            // without an image. With no URL, the default drawable itself is loaded. Picasso
            // cancels any earlier request for a recycled ImageView before starting this one.
            if (TextUtils.isEmpty(entity.getCurrentEventInfo().getImage_url())){
                Picasso.get()
                        .load(R.drawable.aio_image_default_round)
                        .error(R.drawable.aio_image_default_round)
                        .placeholder(R.drawable.aio_image_default_round)
                        .resize(240, 180)
                        .centerCrop()
                        .into(myViewHolder.mIv);
            }else{
                Picasso.get()
                        .load(entity.getCurrentEventInfo().getImage_url())
                        .error(R.drawable.aio_image_default_round)
                        .placeholder(R.drawable.aio_image_default_round)
                        .resize(240, 180)
                        .centerCrop()
                        .into(myViewHolder.mIv);
            }
            // Only the end time is shown. When both times are 19 characters, the date and the
            // seconds are dropped, e.g. "2000-01-01 08:30:00" becomes "08:30". Otherwise the text
            // is cut at its last colon, and a value with no colon is shown whole.
            if (entity.getStart_time().length()==19&&entity.getEnd_time().length()==19){
                String[] split1 = entity.getStart_time().split(" ");
                String[] split2 = entity.getEnd_time().split(" ");
                String s1 = split2[1].substring(0, split2[1].lastIndexOf(":"));
                myViewHolder.mTv6.setText("到"+s1+"  总数"+entity.getCount());
            }else{
                String s1 = entity.getEnd_time().contains(":") ? entity.getEnd_time().substring(0, entity.getEnd_time().lastIndexOf(":")) : entity.getEnd_time();
                myViewHolder.mTv6.setText("到"+s1+"  总数"+entity.getCount());
            }
            // The color is chosen from the shown text, so a missing status and a status equal to
            // the fallback label both get the red background. Every other status gets green.
            if ("未处理".equals(myViewHolder.mTv1.getText().toString())) {
                myViewHolder.mTv1.setBackgroundResource(R.drawable.ic_red);
            } else {
                myViewHolder.mTv1.setBackgroundResource(R.drawable.ic_green);
            }
        }else {
            LoadMoreViewHolder loadMoreViewHolder = (LoadMoreViewHolder) holder;
            // The footer text is visible only while isHasMore() is true; otherwise it is removed
            // from layout.
            loadMoreViewHolder.tvLoadmore.setVisibility(isHasMore()?View.VISIBLE:View.GONE);
        }
   }

    @Override
    protected int getActualItemCount() {
        // Counts only the data rows, and a row position passed to onBindViewHolder indexes list
        // directly.
        return list.size();
    }

    @Override
    public void onItemClick(View view, int position) {

    }

    /**
     * Holds the row views. ButterKnife.bind fills the annotated fields after the base holder has
     * been built with the listeners.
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
        @BindView(R.id.iv)
        ImageView mIv;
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

    /**
     * Footer holder whose only view is the load-more text.
     */
    class LoadMoreViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.tv_loadmore)
        TextView tvLoadmore;
        public LoadMoreViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
