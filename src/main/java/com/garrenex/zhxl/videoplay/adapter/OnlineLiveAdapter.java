/*
 * Shows a list of OnlineLive entries in a RecyclerView, one item_live row per entry. setData
 * copies entries into the adapter's own list. onCreateViewHolder inflates a row and hands the base
 * class's click and long-click listeners to a MyViewHolder. onBindViewHolder then pushes the entry
 * at the holder's position into that holder's views, and getItemCount reports the size of the same
 * list.
 */
package com.garrenex.zhxl.videoplay.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garrenex.zhxl.videoplay.R;
import com.garrenex.zhxl.videoplay.entity.OnlineLive;

import java.util.ArrayList;
import java.util.List;

public class OnlineLiveAdapter extends BaseRecyclerViewAdapter implements
        BaseRecyclerViewAdapter.OnItemClickListener {
    /**
     * The adapter's own list. setData replaces its contents rather than the reference, so the
     * caller's list can change later without affecting rows.
     */
    private List<OnlineLive> list=new ArrayList<>();
    private Context context;
    public OnlineLiveAdapter(Context context){
        this.context = context;
    }

    /**
     * A null argument makes addAll throw, and an empty one leaves no rows.
     */
    public void setData(List<OnlineLive> data){
        list.clear();
        list.addAll(data);
    }
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_live, parent, false);
        return new MyViewHolder(view, mOnItemClickListener, mOnLongItemClickListener);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MyViewHolder myViewHolder = (MyViewHolder) holder;
        OnlineLive onlineLive = list.get(position);
        // Image, free and online views are set GONE on every bind, so a recycled holder never
        // keeps them visible. Only the status and place texts stay shown, though all fields still
        // receive their values below.
        myViewHolder.mIvImages.setVisibility(View.GONE);
        myViewHolder.mTvFree.setVisibility(View.GONE);
        myViewHolder.mTvOnline.setVisibility(View.GONE);
        // getPic is used as a drawable resource id.
        myViewHolder.mIvImages.setImageResource(onlineLive.getPic());
        myViewHolder.mTvStatus.setText(onlineLive.getStatus());
        myViewHolder.mTvFree.setText(onlineLive.getFree());
        myViewHolder.mTvOnline.setText(onlineLive.getOnline());
        myViewHolder.mTvPlace.setText(onlineLive.getPlace());
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public void onItemClick(View view, int position) {

    }

    /**
     * Its fields are filled by ButterKnife.bind in the constructor, through the matching binding
     * class that looks each id up in the row view.
     */
    class MyViewHolder extends OnItemClickViewHolder{

        @BindView(R.id.iv_images)
        ImageView mIvImages;
        @BindView(R.id.tv_free)
        TextView mTvFree;
        @BindView(R.id.tv_status)
        TextView mTvStatus;
        @BindView(R.id.tv_online)
        TextView mTvOnline;
        @BindView(R.id.tv_place)
        TextView mTvPlace;

        public MyViewHolder(View itemView,
                                 OnItemClickListener onItemClickListener,
                                 OnLongItemClickListener onLongItemClickListener) {
            super(itemView, onItemClickListener, onLongItemClickListener);
            // Binding here means every field is non-null by the time onBindViewHolder touches it.
            ButterKnife.bind(this, itemView);
        }
    }
}
