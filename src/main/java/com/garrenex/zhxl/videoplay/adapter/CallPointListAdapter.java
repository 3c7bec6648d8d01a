/*
 * Lists event points in a RecyclerView followed by a load-more footer. setData swaps in a copy of
 * the records and refreshes the view. The base load-more adapter uses getActualItemCount to assign
 * view types. Binding then fills type 0 rows with the item's type, time, level and a picture
 * loaded through Picasso, while the footer text appears only while more data exists.
 */
package com.garrenex.zhxl.videoplay.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garrenex.zhxl.videoplay.R;
import com.garrenex.zhxl.videoplay.entity.NewModuleResponse;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class CallPointListAdapter extends LoadMoreRecyclerViewAdapter implements BaseRecyclerViewAdapter.OnItemClickListener {
    private List<NewModuleResponse.BodyBean.ItemListBean> list=new ArrayList<>();
    private Context context;

    public CallPointListAdapter(Context context, RecyclerView.LayoutManager recyclerLayoutManager){
        super(recyclerLayoutManager);
        this.context=context;
    }

    /**
     * Copies the given elements into the adapter's own list and triggers a full rebind of every
     * visible row.
     */
    public void setData(List<NewModuleResponse.BodyBean.ItemListBean> list){
        this.list.clear();
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Type 0 builds a record row carrying the base adapter's click listeners; any other type
        // builds the footer.
        if (viewType==0){
            return  new CallPointListAdapter.MyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_point_list1, parent, false), mOnItemClickListener, mOnLongItemClickListener);

        }else {
            return new CallPointListAdapter.LoadMoreViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.loadmore, parent, false));
        }
    }

    @Override
    protected int getActualItemCount() {
        return list.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (getItemViewType(position) == 0) {
            CallPointListAdapter.MyViewHolder myHolder =(CallPointListAdapter.MyViewHolder)holder;
            NewModuleResponse.BodyBean.ItemListBean bean=list.get(position);
            // The empty-string prefix turns a null getter result into the text null rather than
            // failing.
            myHolder.mTvName.setText(""+bean.getCustom_type());//name
            myHolder.mTvTime.setText(""+bean.getHappen_time());//发生时间
            myHolder.mTvContent.setText(""+bean.getEvent_level());//事件等级

            // Without a URL the default drawable itself is loaded. With a URL, that drawable
            // serves as the placeholder while fetching and as the error image on failure. Loading
            // into the same ImageView replaces any earlier request, so a recycled row does not
            // show the previous item's picture.
            if (TextUtils.isEmpty(bean.getImage_url()))Picasso.get().load(R.drawable.aio_image_default_round).error(R.drawable.aio_image_default_round).placeholder(R.drawable.aio_image_default_round).into(myHolder.mIv);
            else Picasso.get().load(bean.getImage_url()).error(R.drawable.aio_image_default_round).placeholder(R.drawable.aio_image_default_round).into(myHolder.mIv);
        }else {
            ((CallPointListAdapter.LoadMoreViewHolder)holder).tvLoadmore.setVisibility(isHasMore()?View.VISIBLE:View.GONE);
        }
    }
    @Override
    public void onItemClick(View view, int position) {

    }
    class MyViewHolder extends OnItemClickViewHolder {


        @BindView(R.id.tv_content)
        TextView mTvContent;
        @BindView(R.id.tv_name)
        TextView mTvName;

        @BindView(R.id.tv_time)
        TextView mTvTime;
        @BindView(R.id.iv)
        ImageView mIv;


        public MyViewHolder(View itemView, BaseRecyclerViewAdapter.OnItemClickListener listener, BaseRecyclerViewAdapter.OnLongItemClickListener longListener) {
            super(itemView, listener, longListener);
            ButterKnife.bind(this, itemView);
        }
    }
    class LoadMoreViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_loadmore)
        TextView tvLoadmore;

        public LoadMoreViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
