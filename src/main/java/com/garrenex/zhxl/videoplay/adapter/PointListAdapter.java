/*
 * Shows a list of point entries followed by a load-more footer, on top of a base adapter that
 * takes the layout manager and supplies the view types. setData replaces the list and redraws, and
 * getActualItemCount gives the number of data rows. View type 0 selects a point row, and any other
 * type selects the footer. onBindViewHolder repeats the view-type check so each holder is cast to
 * the class onCreateViewHolder made for it.
 */
package com.garrenex.zhxl.videoplay.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garrenex.zhxl.videoplay.R;
import com.garrenex.zhxl.videoplay.entity.NewModuleResponse;

import java.util.ArrayList;
import java.util.List;

public class PointListAdapter extends LoadMoreRecyclerViewAdapter implements
        BaseRecyclerViewAdapter.OnItemClickListener {
    /**
     * Holds data rows only. The footer has no entry here, and positions of view type 0 index
     * straight into this list.
     */
    private List<NewModuleResponse.BodyBean.ItemListBean> list=new ArrayList<>();
    private Context context;
    public PointListAdapter(Context context, RecyclerView.LayoutManager layoutManager){
        super(layoutManager);
        this.context = context;
    }

    public void setData(List<NewModuleResponse.BodyBean.ItemListBean> data){
        list.clear();
        list.addAll(data);
        notifyDataSetChanged();
    }
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        // The layout and holder class chosen here must match what onBindViewHolder casts to for
        // the same view type, or the cast there throws ClassCastException.
        if (viewType == 0) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_point_list, parent, false);
            viewHolder = new MyViewHolder(view, mOnItemClickListener, mOnLongItemClickListener);
        } else{
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.loadmore, parent, false);
            viewHolder = new LoadMoreViewHolder(view);
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (getItemViewType(position) == 0) {
            MyViewHolder myViewHolder = (MyViewHolder) holder;
            NewModuleResponse.BodyBean.ItemListBean moduleBean = list.get(position);
            // Concatenating with "" turns a null install place into the text "null" instead of
            // failing.
            myViewHolder.mTvName.setText("" + moduleBean.getInstallPlace());
            // The location view always gets the same fixed label in red, whatever the entry holds.
            myViewHolder.mTvLocation.setText("在线");
            myViewHolder.mTvLocation.setTextColor(Color.RED);
        } else {
            LoadMoreViewHolder loadMoreViewHolder = (LoadMoreViewHolder) holder;
            // The footer text shows only while the base class reports more data. Otherwise it is
            // GONE and takes no space.
            loadMoreViewHolder.tvLoadmore.setVisibility(isHasMore()? View.VISIBLE:View.GONE);
        }
    }


    /**
     * Number of point entries, without the footer.
     */
    @Override
    protected int getActualItemCount() {
        return list.size();
    }

    @Override
    public void onItemClick(View view, int position) {

    }

    class MyViewHolder extends OnItemClickViewHolder{
        @BindView(R.id.tv_name)
        TextView mTvName;
        @BindView(R.id.tv_location)
        TextView mTvLocation;

        public MyViewHolder(View itemView,
                                 OnItemClickListener onItemClickListener,
                                 OnLongItemClickListener onLongItemClickListener) {
            super(itemView, onItemClickListener, onLongItemClickListener);
            ButterKnife.bind(this, itemView);
        }
    }
    /**
     * Footer holder with no click listeners, unlike MyViewHolder.
     */
    class LoadMoreViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_loadmore)
        TextView tvLoadmore;

        public LoadMoreViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
