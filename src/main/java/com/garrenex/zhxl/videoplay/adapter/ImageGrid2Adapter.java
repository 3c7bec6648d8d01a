/*
 * Shows a grid of image cells, one per item, each with a label that is red for the checked cell
 * and grey for the rest. setData replaces the items and redraws, check moves the highlight and
 * redraws, and a click on a cell goes straight to the base adapter's item-click listener.
 */
package com.garrenex.zhxl.videoplay.adapter;

import android.content.Context;
import android.graphics.Color;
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

import java.util.ArrayList;
import java.util.List;

public class ImageGrid2Adapter extends BaseRecyclerViewAdapter {
    private List<NewModuleResponse.BodyBean.ItemListBean> list = new ArrayList<>();
    private Context context;
    private int currentCheckedItemPosition;//当前选择的位置
    public ImageGrid2Adapter(Context context ) {
        this.context = context;
        // -1 matches no row, so no label starts red.
        currentCheckedItemPosition = -1;
    }

    public void setData(List<NewModuleResponse.BodyBean.ItemListBean> mlist){
        list.clear();
        list.addAll(mlist);
        notifyDataSetChanged();
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.image_list_item111, parent, false), mOnItemClickListener);

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MyViewHolder myViewHolder = (MyViewHolder) holder;
        // A null name shows as "null" because of the appended "".
        myViewHolder.mTv.setText(list.get(position).getNAME()+"");
        // getPic is used directly as a drawable resource id.
        myViewHolder.mIv.setImageResource(list.get(position).getPic());
        // Both colours are set because holders are recycled; otherwise a reused cell could keep
        // the red label.
        if (currentCheckedItemPosition ==position ){
            myViewHolder.mTv.setTextColor(Color.parseColor("#CB3C3C"));
        }else{
            myViewHolder.mTv.setTextColor(Color.parseColor("#888888"));
        }
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    /**
     * Only stores the position without redrawing; check calls this and then refreshes, so visible
     * labels change.
     */
    public void setDefaultCheckedItemPosition(int currentCheckedItemPosition) {
        this.currentCheckedItemPosition = currentCheckedItemPosition;
    }

    public int getCheckedItemPosition() {
        return currentCheckedItemPosition;
    }
    public  void check(int position){
        setDefaultCheckedItemPosition(position);
        // Rebinding every row turns the old checked label grey and the new one red in one pass.
        notifyDataSetChanged();
    }
    class MyViewHolder extends OnItemClickViewHolder {
        @BindView(R.id.iv11)
        ImageView mIv;
        @BindView(R.id.tv11)
        TextView mTv;

        public MyViewHolder(View view, BaseRecyclerViewAdapter.OnItemClickListener onItemClickListener) {
            // Passing null as the long-click listener means long presses are not consumed here.
            super(view, onItemClickListener, null);
            ButterKnife.bind(this, view);
        }
    }
}
